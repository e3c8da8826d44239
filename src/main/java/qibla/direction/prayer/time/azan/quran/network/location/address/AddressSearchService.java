/*
 * Forward place search by name, returning android Address objects. searchForLocation tries three
 * sources in order and stops at the first that yields any address: RapidGeoApiService cities
 * turned into addresses by DissectionDisplayName, Photon features mapped by searchPhoton, and the
 * device Geocoder. All of it runs inside Single.fromCallable with no scheduler of its own, so it
 * runs on whatever thread subscribes.
 */
package qibla.direction.prayer.time.azan.quran.network.location.address;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;

import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIResponse;
import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIService;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.CityInfo;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.DissectionDisplayName;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiService;

import timber.log.Timber;

/**
 * Finds places by name for the manual location dialogs.
 */
public class AddressSearchService {

    private static final String TAG = "AddressSearchService";

    private final RapidGeoApiService rapidGeoApiService;
    private final PhotonAPIService photonAPIService;
    private final Context context;

    @Inject
    public AddressSearchService(RapidGeoApiService rapidGeoApiService,
                                PhotonAPIService photonAPIService,
                                Context context) {
        this.rapidGeoApiService = rapidGeoApiService;
        this.photonAPIService = photonAPIService;
        this.context = context;
    }

    /**
     * Asks the RapidAPI search, then Photon, then the device geocoder, until one finds places.
     * Blocking: the caller picks the scheduler. An empty query or one nothing matches gives an
     * empty list; the list can be added to.
     */
    public Single<List<Address>> searchForLocation(String query, int limit) {
        return Single.fromCallable(() -> {
            List<Address> addresses = new ArrayList<>();
            // A null or blank query returns before any service is called.
            if (query == null || query.trim().isEmpty()) {
                return addresses;
            }
            // Unlike the other two sources, an exception here is not caught. It fails the Single,
            // and Photon and the geocoder are never tried.
            List<CityInfo> cities = rapidGeoApiService.search(query, limit);
            if (cities != null) {
                for (CityInfo city : cities) {
                    // Cities that DissectionDisplayName turns into null are dropped.
                    Address address = DissectionDisplayName.startDissection(city);
                    if (address != null) {
                        addresses.add(address);
                    }
                }
            }
            // Photon is asked whenever RapidAPI left the list empty, including when it returned
            // cities but every one was dropped above.
            if (addresses.isEmpty()) {
                addresses.addAll(searchPhoton(query, limit));
            }
            // The device geocoder runs only if the platform has one; with limit 5, for example, it
            // adds at most five matches.
            if (addresses.isEmpty() && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(query, limit);
                    if (found != null) {
                        addresses.addAll(found);
                    }
                } catch (IOException e) {
                    Timber.tag(TAG).e(e, "Geocoder search failed");
                }
            }
            return addresses;
        });
    }

    /**
     * Maps each usable Photon feature to an Address. It returns an empty list on an IOException or
     * on an answer without features.
     */
    private List<Address> searchPhoton(String query, int limit) {
        List<Address> addresses = new ArrayList<>();
        PhotonAPIResponse response;
        try {
            response = photonAPIService.search(query, limit);
        } catch (IOException e) {
            Timber.tag(TAG).e(e, "Photon search failed");
            return addresses;
        }
        if (response == null || response.getFeatures() == null) {
            return addresses;
        }
        for (PhotonAPIResponse.Feature feature : response.getFeatures()) {
            PhotonAPIResponse.Properties properties = feature.getProperties();
            // A feature is skipped when it has no properties or fewer than two coordinates,
            // because both latitude and longitude are needed.
            if (properties == null || feature.getGeometry() == null
                    || feature.getGeometry().getCoordinates() == null
                    || feature.getGeometry().getCoordinates().size() < 2) {
                continue;
            }
            Address address = new Address(Locale.getDefault());
            // name is preferred over city; when both are null, the locality stays null.
            address.setLocality(properties.getName() != null ? properties.getName() : properties.getCity());
            // The sub-locality gets the state, or "-" when there is none. The admin area below
            // gets the state as it is, null included.
            address.setSubLocality(properties.getState() != null ? properties.getState() : "-");
            address.setSubAdminArea(properties.getCounty());
            address.setAdminArea(properties.getState());
            address.setCountryName(properties.getCountry());
            address.setCountryCode(properties.getCountryCode());
            // Index 0 goes to longitude and index 1 to latitude; for example, coordinates [2.35,
            // 48.85] give latitude 48.85 and longitude 2.35.
            address.setLongitude(feature.getGeometry().getCoordinates().get(0));
            address.setLatitude(feature.getGeometry().getCoordinates().get(1));
            addresses.add(address);
        }
        return addresses;
    }
}
