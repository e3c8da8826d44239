/*
 * Supplies WorkerProviderFactory objects to the dependency graph. create only stores the provider
 * of the worker-factory map, and each get() reads the map and passes it to newInstance, which
 * calls the injected constructor. Nothing is cached here, so each get() returns a new
 * WorkerProviderFactory.
 */
package qibla.direction.prayer.time.azan.quran.di.factory.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerProviderFactory_Factory implements Factory<WorkerProviderFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public WorkerProviderFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public WorkerProviderFactory get() {
    // The map is fetched only now, so building this object does not build any worker factories.
    return newInstance(workerFactoriesProvider.get());
  }

  public static WorkerProviderFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new WorkerProviderFactory_Factory(workerFactoriesProvider);
  }

  public static WorkerProviderFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new WorkerProviderFactory(workerFactories);
  }
}
