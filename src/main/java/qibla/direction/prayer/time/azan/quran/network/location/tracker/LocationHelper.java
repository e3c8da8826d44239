package qibla.direction.prayer.time.azan.quran.network.location.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import qibla.direction.prayer.time.azan.quran.network.location.ip.LocationIp;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import timber.log.Timber;

/**
 * Where the device is: the place the user chose by hand, the device location, or the location of
 * its IP address. A Location with provider "no_location" means none was found.
 */
public class LocationHelper {

    public static final String TAG = "LocationHelper";

    /**
     * Set when the user pressed "Locate me": the next lookup uses the device location even if a
     * place was chosen by hand before. The lookup resets it.
     */
    public static boolean UI_REQUEST = false;

    private static final int REQUEST_CHECK_SETTINGS = 1;

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Runs on the main thread, because the location listeners need a looper.
     */
    public Single<Location> getLocation() {
        return Single.defer(() -> {
            boolean uiRequest = UI_REQUEST;
            UI_REQUEST = false;
            PreferencesHelper preferencesHelper = new PreferencesHelper(context);
            if (!uiRequest && preferencesHelper.isLocationSetManually()) {
                Address address = preferencesHelper.getLastKnownAddress();
                Location location = new Location("manual");
                location.setLatitude(address.getLatitude());
                location.setLongitude(address.getLongitude());
                return Single.just(location);
            }
            GPSTracker gpsTracker = new GPSTracker(context);
            return gpsTracker.getLocation()
                    .doOnSuccess(location -> gpsTracker.stopUsingGPS());
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Location of the device's IP address. The context must be an activity (or another lifecycle
     * owner) that is started, because the answer is only delivered while it is.
     */
    public Single<Location> getLocationIp(Context context) {
        return Single.<Location>create(emitter -> LocationIp.requestLocationIp(context,
                        context instanceof LifecycleOwner ? (LifecycleOwner) context : ProcessLifecycleOwner.get(),
                        emitter::onSuccess))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the user to turn location services on: a dialog up to Android 9, the Play services
     * settings check after. The check's dialog is shown over the given activity, else over the
     * context when it is one.
     */
    public void turnLoc(@Nullable Activity activity, Context context) {
        Activity host = activity != null ? activity
                : context instanceof Activity ? (Activity) context : null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && host != null) {
            buildAlertMessageNoGps(host, context);
        } else {
            checkSettingLocation(host, context);
        }
    }

    private void checkSettingLocation(@Nullable Activity host, Context context) {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 5000).build())
                .addLocationRequest(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).build())
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(request)
                .addOnSuccessListener(response -> Timber.tag(TAG).d("Location services enabled"))
                .addOnFailureListener(e -> {
                    Timber.tag(TAG).e(e, "Cannot get location settings");
                    if (e instanceof ResolvableApiException && host != null) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(host, REQUEST_CHECK_SETTINGS);
                            return;
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            Timber.tag(TAG).e(sendIntentException, "Cannot show location settings dialog");
                        }
                    }
                    openLocationSettings(context);
                });
    }

    private void buildAlertMessageNoGps(Activity host, Context context) {
        new AlertDialog.Builder(host)
                .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    checkSettingLocation(host, context);
                    openLocationSettings(context);
                })
                .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    private static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
