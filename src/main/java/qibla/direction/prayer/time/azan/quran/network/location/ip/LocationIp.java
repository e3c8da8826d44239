/*
 * Runs a one-shot IP geolocation lookup in the background and hands the result to a callback.
 * requestLocationIp enqueues a RequestIpLocation request and observes its WorkInfo through
 * LiveData tied to the lifecycle owner. When the work finishes, the callback gets either a
 * Location holding the worker's coordinates or one with provider "no_location".
 */
package qibla.direction.prayer.time.azan.quran.network.location.ip;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils;

public class LocationIp {
    public static void requestLocationIp(Context context, LifecycleOwner lifecycleOwner,  LocationCallback callback) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RequestIpLocation.class).build();

        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(workRequest);

        LiveData<WorkInfo> workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.getId());

        // The observer fires on the main thread, and only while the owner is at least started. If
        // the owner is destroyed first, no result is delivered.
        workInfoLiveData.observe(lifecycleOwner, workInfo -> {
            if (workInfo != null && workInfo.getState().isFinished()) {
                Location location = null;
                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                    Data output = workInfo.getOutputData();
                    // The NaN defaults tell missing keys apart from real values. The worker's
                    // success with no data lands in the else branch below.
                    double latitude = output.getDouble("lat", Double.NaN);
                    double longitude = output.getDouble("lon", Double.NaN);

                    if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                        location = new Location("ip_location"); // Создаём объект Location
                        location.setLatitude(latitude);
                        location.setLongitude(longitude);
                        AnalyticsUtils.getCoordinatesIp();

                    } else {
                        location = new Location("no_location");
                    }
                }else
                    location = new Location("no_location");
                callback.onLocationReady(location); // ✅ Передаём координаты через callback

            }
        });

    }

}
