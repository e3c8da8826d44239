/*
 * Dagger factory that builds a NominatimAPIService from a Retrofit provider. get() asks the
 * provider on every call and passes the result to newInstance, so whether instances share one
 * Retrofit depends on the provider's scope. create and newInstance are static entry points that
 * need no factory instance.
 */
package qibla.direction.prayer.time.azan.quran.network.location.osm;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NominatimAPIService_Factory implements Factory<NominatimAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public NominatimAPIService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NominatimAPIService get() {
    return newInstance(retrofitProvider.get());
  }

  public static NominatimAPIService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NominatimAPIService_Factory(retrofitProvider);
  }

  public static NominatimAPIService newInstance(Retrofit retrofit) {
    return new NominatimAPIService(retrofit);
  }
}
