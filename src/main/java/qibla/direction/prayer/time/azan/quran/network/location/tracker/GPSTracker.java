/*
 * Supplies the device position as an RxJava Single, trying several sources in turn. These are a
 * fix cached less than five seconds ago, saved coordinates when neither the GPS nor the network
 * provider is enabled, the LocationManager's last known network or GPS fix, and then the fused
 * client's last location followed by one live fused request. The constructor subscribes once to
 * fill the shared location field and its timestamp, which later calls and the coordinate getters
 * read. Failure paths emit a Location whose provider is "no_location" rather than an error. The
 * Single keeps only its first success, so later emissions from a fallback are dropped.
 */
package qibla.direction.prayer.time.azan.quran.network.location.tracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.rxjava3.core.Single;

import qibla.direction.prayer.time.azan.quran.helper.LocationSave;

import timber.log.Timber;

public class GPSTracker extends Service implements LocationListener {

    /**
     * Context used to reach the LocationManager and the fused client.
     */
    private final Context mContext;
    private static final String TAG = " my DebugLocation_GPSTracker";

    // flag for GPS status
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // flag for whether a location can be obtained
    boolean canGetLocation = false;

    /**
     * Last fix, shared by the constructor's subscription, getLocation, the fused listeners and the
     * getters; the fused last-location listener can set it to null.
     */
    Location location; // location
    double latitude; // latitude
    double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000;

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 0;

    // Declaring a Location Manager
    protected LocationManager locationManager;

    /**
     * Set only by the constructor's subscription, so the five-second reuse window in getLocation
     * is measured from that first fix, not from later writes to location.
     */
    long timeLocation = 0;

    /**
     * Subscribing here runs the lookup at once on the constructing thread, as Single.create does
     * without a scheduler. The asynchronous fused paths complete later, and the subscriber stamps
     * the time when a success arrives.
     */
    public GPSTracker(Context context) {

        mContext = context;
        getLocation().subscribe(loc -> {
            timeLocation = System.currentTimeMillis();
            Log.d("my create gps tracker", "ok");
            location = loc;
        });

    }

    public Single<Location> getLocation() {
        // Failures are reported through onSuccess with a "no_location" provider, so subscribers
        // check the provider name rather than rely on onError.
        return Single.create(emitter -> {

            try {
                // Example: a fix stamped at 10 000 ms is reused for a call at 13 000 ms, while a
                // call at 16 000 ms queries again. abs also accepts a clock that moved back by
                // less than five seconds.
                if (location != null && Math.abs(System.currentTimeMillis() - timeLocation) < 5000) {
                    Log.d("my gps tracker", "return this location");
                    emitter.onSuccess(location);
                } else {
                    // LOCATION_SERVICE is the Context constant inherited through Service.
                    locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
                    Log.d("my gps tracker", "Location manager: start get loc");
                    if (locationManager != null) {
                        // getting GPS status
                        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                        // getting network status
                        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                        Log.d("my gps tracker1", isGPSEnabled + "isGPSEnabled");
                        Log.d("my gps tracker2", isNetworkEnabled + "isNetworkEnabled");

                    }

                    // The flags are fields and are not reset, so with a null manager this test
                    // uses whatever the previous call left in them.
                    if (!isGPSEnabled && !isNetworkEnabled) {
                        try {
                            double latCoord = LocationSave.getLatCoord();
                            double lonCoord = LocationSave.getLonCoord();
                            // Zero on either axis counts as no saved position; that case yields
                            // "no_location" and clears canGetLocation.
                            if (latCoord != 0 && lonCoord != 0) {
                                location = new Location("saveLocation");
                                latitude = latCoord;
                                longitude = lonCoord;
                                location.setLatitude(latCoord);
                                location.setLongitude(lonCoord);
                                Log.d("my gps00", "Obtained Location: Lat: " + latitude + " Long: " + longitude);
                                emitter.onSuccess(location);
                            } else {

                                // no network provider is enabled
                                Log.d("my gps99", "No provider enabled");
                                canGetLocation = false;
                                emitter.onSuccess(new Location("no_location"));
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();

                        }
                    } else {
                        Log.d("my gps tracker3", "Seems like we're able to obtain location...");
                        this.canGetLocation = true;
                        // First get location from Network Provider
                        if (isNetworkEnabled) {
                            Log.d("my gps tracker4", "...through network");
                            if (locationManager != null) {
                                // Registering needs location permission and, with this overload, a
                                // Looper on the calling thread. A failure here reaches the outer
                                // catch and emits "no_location".
                                locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER,
                                        MIN_TIME_BW_UPDATES,
                                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                                Log.d("my gps tracker5", "Network Enabled");

                                // The last known fix may be null or old, and it replaces any
                                // cached location, even with null.
                                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                                if (location != null) {
                                    Log.d("my gps tracker6", "Location lat: " + location.getLatitude());
                                    Log.d("my gps tracker6", "Location lon: " + location.getLongitude());
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    Timber.tag(TAG).i("Obtained Location: Lat: " + latitude +
                                            " Long: " + longitude);
                                    emitter.onSuccess(location);
                                } else Log.d("my gps tracker6.1", "Location == null");
                            }
                        }
                        // if GPS Enabled get lat/long using GPS Services
                        else if (isGPSEnabled) {

                            Log.d("my gps tracker7", "...through GPS");

                            // Skipped when a fix is already cached but older than five seconds,
                            // which leaves the fused lookup to supply a new one.
                            if (locationManager != null && location == null) {
                                try {
                                    locationManager.requestLocationUpdates(
                                            LocationManager.GPS_PROVIDER,
                                            MIN_TIME_BW_UPDATES,
                                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                                    Log.d("my gps tracker8", "GPS Enabled");
                                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    Log.d("my gps tracker9", "Location: " + location);
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                        Timber.tag(TAG).i("Obtained Location: Lat: " + latitude +
                                                " Long: " + longitude);
                                        emitter.onSuccess(location);

                                    }
                                } catch (SecurityException e) {
                                    // Only a permission failure is caught here. Emitting
                                    // "no_location" still lets the fused lookup below run, but its
                                    // later success is ignored.
                                    Timber.tag(TAG).e(e, "Cannot get location from providers : No permission found !");
                                    emitter.onSuccess(new Location("no_location"));
                                }
                            }
                        }

                        // Reached after either provider branch, even when one already emitted.
                        // Because the Single keeps only its first success, the fused lookup then
                        // only refreshes the location field.
                        Timber.tag(TAG).i("Last location is unknown neither for GPS nor network, requesint a fused client");

                        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
                        LocationCallback locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // With a single update requested, the first entry is the fix used.
                                final Location fix = locationResult.getLocations().get(0);
                                location = fix;
                                Timber.tag(TAG).i("Obtained fused location: " + fix);
                                emitter.onSuccess(fix);
                            }

                            @Override
                            public void onLocationAvailability(LocationAvailability locationAvailability) {
                            }
                        };
                        // Disposing the Single, as its first success does, removes the live fused request.
                        emitter.setCancellable(() -> fusedLocationClient.removeLocationUpdates(locationCallback));


                        LocationRequest locationRequest = new LocationRequest.Builder(102).build();
                        // Limits the live request to one delivery.
                        locationRequest.setNumUpdates(1);
                        // Play services runs these listeners on the main thread, so
                        // Looper.myLooper() there delivers the live fix on the main looper.
                        fusedLocationClient.getLastLocation()
                                .addOnSuccessListener(loc -> {
                                    // Assigned before the null check, so a null last location also
                                    // clears the cached fix.
                                    location = loc;
                                    if (loc != null) {
                                        Timber.tag(TAG).i("Obtained fused last location: " + location);
                                        emitter.onSuccess(location);
                                    } else {
                                        Timber.tag(TAG).i("Fused last location is unavailable, requesting live one");
                                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                                    }
                                })
                                .addOnFailureListener(exception -> {
                                    Timber.tag(TAG).i("Fused last location is unavailable, requesting live one");
                                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                                });
                    }
                }

            } catch (Exception e) {
                // Exceptions thrown synchronously in this body are logged and turned into
                // "no_location"; exceptions inside the asynchronous listeners are not caught here.
                Timber.tag(TAG).e(e, "Cannot get location from providers");
                emitter.onSuccess(new Location("no_location"));
            }
        });
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        // Removes only the LocationManager registrations; a live fused request is ended by
        // disposing the Single instead.
        if (locationManager != null) {
            locationManager.removeUpdates(GPSTracker.this);
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        // Returns the current fix's latitude, or else the last stored value, which is 0.0 before
        // any fix.
        if (location != null) {
            latitude = location.getLatitude();
        }

        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        // Same fallback as getLatitude, for longitude.
        if (location != null) {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Function to check whether a location can be obtained
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        // True once any provider was found enabled. Only the branch with no saved position sets it
        // false, and the saved-coordinates branch leaves it unchanged.
        return this.canGetLocation;
    }

    /**
     * Left empty, so updates registered with the LocationManager do not change location.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so clients cannot bind to it.
        return null;
    }
}
