/*
 * Dagger factory that builds RapidGeoApiService from a Retrofit provider and a PreferencesHelper
 * provider. get pulls one value from each and calls the constructor. It keeps no instance, so any
 * reuse comes from the component's scoping.
 */
package qibla.direction.prayer.time.azan.quran.network.location.rapidgeo;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

public final class RapidGeoApiService_Factory implements Factory<RapidGeoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RapidGeoApiService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Resolves both providers on every call, so each get yields a new service.
   */
  @Override
  public RapidGeoApiService get() {
    return newInstance(retrofitProvider.get(), preferencesHelperProvider.get());
  }

  public static RapidGeoApiService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RapidGeoApiService_Factory(retrofitProvider, preferencesHelperProvider);
  }

  /**
   * Lets callers with ready dependencies build the service without providers.
   */
  public static RapidGeoApiService newInstance(Retrofit retrofit,
      PreferencesHelper preferencesHelper) {
    return new RapidGeoApiService(retrofit, preferencesHelper);
  }
}
