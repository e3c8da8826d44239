/*
 * Binds WorkManager's WorkerFactory type to WorkerProviderFactory, so anything injecting
 * WorkerFactory receives that implementation.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import androidx.work.WorkerFactory;

import dagger.Binds;
import dagger.Module;

import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerProviderFactory;

@Module
public abstract class WorkerFactoryModule {

    @Binds
    public abstract WorkerFactory bindWorkerFactory(WorkerProviderFactory workerFactory);

}
