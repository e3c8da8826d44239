/*
 * Reverse-geocodes a latitude and longitude through a Retrofit Nominatim resource and maps the
 * JSON answer to an android Address. reverse makes a synchronous call. A missing body or a missing
 * address object gives null, and a failed request throws IOException out of Retrofit's execute.
 */
package qibla.direction.prayer.time.azan.quran.network.location.osm;

import android.location.Address;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Retrofit;

/**
 * Reverse geocoding through OpenStreetMap. Blocking, so call it off the main thread.
 */
public class NominatimAPIService {

    /**
     * Zoom 10 asks for the city level.
     */
    private static final int CITY_ZOOM = 10;

    private final Retrofit retrofit;

    @Inject
    public NominatimAPIService(@Named("nominatim_api") Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Returns null when the service knows no place there or answers with an error status.
     */
    @Nullable
    public Address reverse(double latitude, double longitude) throws IOException {
        // A new resource proxy is created from the shared Retrofit on every call, and the request
        // asks for JSON at CITY_ZOOM.
        NominatimReverseGeocodeResponse response = retrofit.create(NominatimAPIResource.class)
                .getReverseGeocode(latitude, longitude, CITY_ZOOM, 1, "json")
                .execute()
                .body();
        if (response == null || response.getAddress() == null) {
            return null;
        }
        NominatimReverseGeocodeResponse.AddressDetails details = response.getAddress();
        Address address = new Address(Locale.getDefault());
        // Takes the first non-null of city, town, village, county and state; an answer with only a
        // village and a state gives the village name. An empty string counts as present here,
        // unlike in AddressHelper's firstNotEmpty.
        address.setLocality(firstNonNull(details.getCity(), details.getTown(), details.getVillage(),
                details.getCounty(), details.getState()));
        // The state goes into both the sub-locality and the admin area.
        address.setSubLocality(details.getState());
        address.setSubAdminArea(details.getCounty());
        address.setAdminArea(details.getState());
        address.setCountryName(details.getCountry());
        address.setCountryCode(details.getCountryCode());
        // The coordinates of the request are kept; the text lat and lon of the answer are not
        // read.
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    private static String firstNonNull(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
