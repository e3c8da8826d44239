/*
 * Gson model of a Nominatim reverse geocoding answer. It holds the point found as text
 * coordinates, a display name, and a nested AddressDetails with the place levels.
 * NominatimAPIService reads only the address part.
 */
package qibla.direction.prayer.time.azan.quran.network.location.osm;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a reverse geocoding request. Coordinates come as text.
 */
public class NominatimReverseGeocodeResponse {

    private String lat;

    private String lon;

    /**
     * Maps the JSON key display_name.
     */
    @SerializedName("display_name")
    private String displayName;

    private AddressDetails address;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AddressDetails getAddress() {
        return address;
    }

    /**
     * Any level absent from the answer stays null; which levels are filled depends on the place
     * found.
     */
    public static class AddressDetails {
        private String city;
        private String town;
        private String village;
        private String county;
        private String state;
        private String country;
        /**
         * Maps the JSON key country_code.
         */
        @SerializedName("country_code")
        private String countryCode;

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getVillage() {
            return village;
        }

        public String getCounty() {
            return county;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
