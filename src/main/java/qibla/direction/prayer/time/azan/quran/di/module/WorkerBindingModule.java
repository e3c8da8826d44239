/*
 * Contributes two ChildWorkerFactory entries to a map keyed by worker class, pairing
 * InstantPrayerScheduler and PrayerUpdater each with its own Factory. Code that injects the map
 * finds a worker's factory by its class, and other worker classes have no entry.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import qibla.direction.prayer.time.azan.quran.di.factory.worker.ChildWorkerFactory;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerKey;
import qibla.direction.prayer.time.azan.quran.network.job.InstantPrayerScheduler;
import qibla.direction.prayer.time.azan.quran.network.job.PrayerUpdater;

@Module
public interface WorkerBindingModule {

    @Binds
    @IntoMap
    @WorkerKey(InstantPrayerScheduler.class)
    ChildWorkerFactory bindInstantPrayerSchedulerWorker(InstantPrayerScheduler.Factory factory);

    @Binds
    @IntoMap
    @WorkerKey(PrayerUpdater.class)
    ChildWorkerFactory bindPrayerUpdaterWorker(PrayerUpdater.Factory factory);

}
