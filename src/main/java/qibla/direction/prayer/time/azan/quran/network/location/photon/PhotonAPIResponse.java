/*
 * Gson model of a Photon search answer, read by AddressSearchService.searchPhoton. Each feature
 * has a geometry holding coordinates and properties naming the place and its areas. Any field
 * missing from the JSON stays null, which is why the search checks each one before use.
 */
package qibla.direction.prayer.time.azan.quran.network.location.photon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GeoJSON answer of a place search: one feature per place found.
 */
public class PhotonAPIResponse {

    private List<Feature> features;

    public List<Feature> getFeatures() {
        return features;
    }

    public static class Feature {
        private Geometry geometry;
        private Properties properties;

        public Geometry getGeometry() {
            return geometry;
        }

        public Properties getProperties() {
            return properties;
        }
    }

    /**
     * GeoJSON order: longitude first, then latitude.
     */
    public static class Geometry {
        private List<Double> coordinates;

        public List<Double> getCoordinates() {
            return coordinates;
        }
    }

    public static class Properties {
        private String name;
        private String city;
        private String state;
        private String county;
        private String country;
        /**
         * The JSON key is countrycode without an underscore, unlike the country_code key in the
         * Nominatim answer.
         */
        @SerializedName("countrycode")
        private String countryCode;
        /**
         * Maps osm_value; searchPhoton does not read it.
         */
        @SerializedName("osm_value")
        private String osmValue;

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCounty() {
            return county;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getOsmValue() {
            return osmValue;
        }
    }
}
