/*
 * Creates AladhanTimingsService instances for Dagger. It holds one provider for the Retrofit and
 * one for the preferences, and get() turns them into a service through newInstance.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Dagger factory. Each get() builds a new service from the "aladhan_api" Retrofit and the
 * preferences.
 */
public final class AladhanTimingsService_Factory implements Factory<AladhanTimingsService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AladhanTimingsService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AladhanTimingsService get() {
    // Each get() asks both providers again, so a provider that returns new objects gives each
    // service its own Retrofit and preferences.
    return newInstance(retrofitProvider.get(), preferencesHelperProvider.get());
  }

  public static AladhanTimingsService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AladhanTimingsService_Factory(retrofitProvider, preferencesHelperProvider);
  }

  /**
   * Builds straight from the given objects with no providers. The "aladhan_api" qualifier sits
   * only on the service constructor, so the caller picks which Retrofit is passed here.
   */
  public static AladhanTimingsService newInstance(Retrofit retrofit,
      PreferencesHelper preferencesHelper) {
    return new AladhanTimingsService(retrofit, preferencesHelper);
  }
}
