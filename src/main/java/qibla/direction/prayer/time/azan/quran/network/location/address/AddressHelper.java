/*
 * Reverse-geocodes a Location into an android Address and saves it through PreferencesHelper.
 * getAddressFromLocation wraps the blocking findAddress in a Single, and any failure reaches the
 * subscriber as an IOException error. findAddress tries fromGeocoder, then Nominatim, then
 * AddressReverse, stopping at the first non-null result. A manual place or a "no_location"
 * Location skips all lookups and reuses the saved address.
 */
package qibla.direction.prayer.time.azan.quran.network.location.address;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import qibla.direction.prayer.time.azan.quran.network.location.georeverse.AddressReverse;
import qibla.direction.prayer.time.azan.quran.network.location.georeverse.ReversUtils;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import timber.log.Timber;

/**
 * Turns a location into the place it is in and keeps that place as the last known address.
 */
public class AddressHelper {

    private static final String TAG = "AddressHelper";

    private final Context context;
    private final NominatimAPIService nominatimAPIService;
    private final PreferencesHelper preferencesHelper;

    public AddressHelper(Context context, NominatimAPIService nominatimAPIService,
                         PreferencesHelper preferencesHelper) {
        this.context = context;
        this.nominatimAPIService = nominatimAPIService;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * A place chosen by hand, or a location that could not be found ("no_location"), gives the
     * last known address. Otherwise the device geocoder, then Nominatim, then the RapidAPI
     * reverse geocoder are asked, and the place found is saved. Runs on the io scheduler.
     */
    public Single<Address> getAddressFromLocation(Location location) {
        return Single.fromCallable(() -> findAddress(location)).subscribeOn(Schedulers.io());
    }

    private Address findAddress(Location location) throws IOException {
        // The manual setting wins even over a real device location, and this branch never calls
        // updateAddressPreferences, so the saved manual place is left untouched.
        if (preferencesHelper.isLocationSetManually() || "no_location".equals(location.getProvider())) {
            Address lastKnownAddress = preferencesHelper.getLastKnownAddress();
            // A saved address at exactly latitude 0 and longitude 0 counts as none saved, the same
            // test PrayerUpdater uses.
            if (lastKnownAddress.getLatitude() == 0 && lastKnownAddress.getLongitude() == 0) {
                throw new IOException("Your location could not be found");
            }
            return lastKnownAddress;
        }
        Address address = fromGeocoder(location);
        if (address == null) {
            try {
                // Only an IOException is caught here; a runtime error from Nominatim fails the
                // whole Single.
                address = nominatimAPIService.reverse(location.getLatitude(), location.getLongitude());
            } catch (IOException e) {
                Timber.tag(TAG).e(e, "Nominatim reverse geocoding failed");
            }
        }
        // The last lookup runs only when ReversUtils allows it. If it does not, a place the other
        // two missed ends in the IOException below.
        if (address == null && ReversUtils.canCallReverseGeocoder()) {
            address = AddressReverse.callAddress(location);
        }
        if (address == null) {
            throw new IOException("No place was found for your location");
        }
        // Fills an empty locality from the first non-empty of sub-admin area, admin area and
        // country. For example, a result with only an admin area and a country takes the admin
        // area; if all three are empty, the locality is set to null.
        if (TextUtils.isEmpty(address.getLocality())) {
            address.setLocality(firstNotEmpty(address.getSubAdminArea(), address.getAdminArea(),
                    address.getCountryName()));
        }
        // The device's coordinates overwrite the geocoder's, so the saved address points where the
        // device is, not wherever the service placed the result.
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        preferencesHelper.updateAddressPreferences(address);
        return address;
    }

    private Address fromGeocoder(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // With maxResults 1 there is at most one match; a null or empty list returns null so
            // findAddress moves on to Nominatim.
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            Timber.tag(TAG).e(e, "Geocoder failed");
            return null;
        }
    }

    /**
     * Returns null when every value is null or empty.
     */
    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
