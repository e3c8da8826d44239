/*
 * Builds the workers that WorkManager asks for by class name from an injected map of per-worker
 * factories. createWorker finds the map key whose class name equals the requested name, asks that
 * key's provider for a ChildWorkerFactory, and has it build the worker with the given context and
 * parameters.
 */
package qibla.direction.prayer.time.azan.quran.di.factory.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * WorkManager's factory for the workers bound with {@link WorkerKey}. For any other worker it
 * returns null, so WorkManager builds that one itself.
 */
public class WorkerProviderFactory extends WorkerFactory {

    private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

    @Inject
    public WorkerProviderFactory(
            Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext,
                                         @NonNull String workerClassName,
                                         @NonNull WorkerParameters workerParameters) {
        // The map is keyed by Class, but WorkManager passes a name string, so each key is compared
        // by getName() in a linear scan; a nested worker class matches only by its binary name,
        // such as Outer$Inner.
        for (Map.Entry<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> entry
                : workerFactories.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                // The provider is asked again on every call, and the worker is built by that
                // factory's create, not by reflection.
                return entry.getValue().get().create(appContext, workerParameters);
            }
        }
        return null;
    }
}
