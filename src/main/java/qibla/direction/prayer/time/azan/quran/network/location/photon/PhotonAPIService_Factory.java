/*
 * Dagger factory that builds a PhotonAPIService from a Retrofit provider and a PreferencesHelper
 * provider. get() queries both providers on each call and hands the values to newInstance, which
 * calls the constructor directly. create wraps the two providers without reading them yet.
 */
package qibla.direction.prayer.time.azan.quran.network.location.photon;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

public final class PhotonAPIService_Factory implements Factory<PhotonAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PhotonAPIService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PhotonAPIService get() {
    // The provider passed to create decides which Retrofit arrives here. This class does not check
    // the constructor's "photon_api" qualifier, and new providers are read on every call.
    return newInstance(retrofitProvider.get(), preferencesHelperProvider.get());
  }

  public static PhotonAPIService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PhotonAPIService_Factory(retrofitProvider, preferencesHelperProvider);
  }

  public static PhotonAPIService newInstance(Retrofit retrofit, PreferencesHelper preferencesHelper) {
    return new PhotonAPIService(retrofit, preferencesHelper);
  }
}
