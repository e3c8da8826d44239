/*
 * Background worker that reads the last saved address and builds a timings service for the saved
 * calculation method. For today and tomorrow it fetches that day's prayer times and passes each
 * result to WorkCreator.scheduleOneTimePrayerUpdater. A runtime failure in either fetch makes
 * WorkManager retry the whole run. The nested Factory lets the app's worker factory build the
 * worker, taking its dependencies from providers at the moment each worker is created.
 */
package qibla.direction.prayer.time.azan.quran.network.job;

import android.content.Context;
import android.location.Address;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.LocalDate;

import javax.inject.Inject;
import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.ChildWorkerFactory;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Periodic work, and once for a new place: computes today's and tomorrow's prayer times for the
 * last saved place and re-arms their alarms, so they are set even when the app is not opened.
 */
public class PrayerUpdater extends Worker {

    private final TimingServiceFactory timingServiceFactory;
    private final PreferencesHelper preferencesHelper;

    public PrayerUpdater(@NonNull Context context, @NonNull WorkerParameters workerParams,
                         TimingServiceFactory timingServiceFactory, PreferencesHelper preferencesHelper) {
        super(context, workerParams);
        this.timingServiceFactory = timingServiceFactory;
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public Result doWork() {
        Address address = preferencesHelper.getLastKnownAddress();
        // No place has been saved yet: there is nothing to compute.
        if (address.getLatitude() == 0 && address.getLongitude() == 0) {
            return Result.success();
        }
        // The service is built on every run, so a calculation method changed in the settings since
        // the last run takes effect.
        TimingsService timingsService = timingServiceFactory.create(preferencesHelper.getCalculationMethod());
        // LocalDate.now() uses the device's default zone. WorkCreator then checks each day against
        // the DayPrayer's own zone and skips any day that is neither today nor tomorrow there.
        LocalDate today = LocalDate.now();
        try {
            for (LocalDate day : new LocalDate[]{today, today.plusDays(1)}) {
                // blockingGet is acceptable because Worker.doWork runs off the main thread. An
                // error from the Single surfaces here as a RuntimeException and is caught below.
                DayPrayer dayPrayer = timingsService.getTimingsByCity(day, address).blockingGet();
                WorkCreator.scheduleOneTimePrayerUpdater(getApplicationContext(), dayPrayer);
            }
        } catch (RuntimeException e) {
            // A retry reruns both days. If today succeeded and tomorrow failed, today is enqueued
            // again, but the per-day unique name with REPLACE in WorkCreator keeps only one
            // request per day.
            return Result.retry();
        }
        return Result.success();
    }

    public static class Factory implements ChildWorkerFactory {
        private final Provider<TimingServiceFactory> timingServiceFactoryProvider;
        private final Provider<PreferencesHelper> preferencesHelperProvider;

        @Inject
        public Factory(Provider<TimingServiceFactory> timingServiceFactoryProvider,
                       Provider<PreferencesHelper> preferencesHelperProvider) {
            this.timingServiceFactoryProvider = timingServiceFactoryProvider;
            this.preferencesHelperProvider = preferencesHelperProvider;
        }

        @Override
        public ListenableWorker create(Context appContext, WorkerParameters params) {
            // Each worker gets the providers' instances as they are when WorkManager asks for the
            // worker, not when this Factory was built.
            return new PrayerUpdater(appContext, params, timingServiceFactoryProvider.get(),
                    preferencesHelperProvider.get());
        }
    }
}
