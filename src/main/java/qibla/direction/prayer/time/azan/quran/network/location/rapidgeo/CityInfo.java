/*
 * Gson model of one RapidAPI city result: a display name, coordinates as text, and a nested
 * country code.
 */
package qibla.direction.prayer.time.azan.quran.network.location.rapidgeo;

import com.google.gson.annotations.SerializedName;

/**
 * One place of the forward search answer. Coordinates come as text.
 */
public class CityInfo {

    public String display_name;

    private String lat;

    private String lon;

    private AddressDetails address;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getCountryCode() {
        // Returns null when the answer had no address object.
        return address == null ? null : address.countryCode;
    }

    static class AddressDetails {
        @SerializedName("country_code")
        String countryCode;
    }
}
