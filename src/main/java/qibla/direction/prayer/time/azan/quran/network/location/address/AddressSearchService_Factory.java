/*
 * Dagger factory for AddressSearchService built from three providers. Unlike the worker factory
 * factories above, get() resolves every provider on each call and passes the values into a new
 * AddressSearchService, so each get returns a separate service.
 */
package qibla.direction.prayer.time.azan.quran.network.location.address;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIService;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiService;

public final class AddressSearchService_Factory implements Factory<AddressSearchService> {
  private final Provider<RapidGeoApiService> rapidGeoApiServiceProvider;

  private final Provider<PhotonAPIService> photonAPIServiceProvider;

  private final Provider<Context> contextProvider;

  public AddressSearchService_Factory(Provider<RapidGeoApiService> rapidGeoApiServiceProvider,
      Provider<PhotonAPIService> photonAPIServiceProvider, Provider<Context> contextProvider) {
    this.rapidGeoApiServiceProvider = rapidGeoApiServiceProvider;
    this.photonAPIServiceProvider = photonAPIServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressSearchService get() {
    // Java evaluates arguments left to right, so the providers are asked in order:
    // RapidGeoApiService, then PhotonAPIService, then Context.
    return newInstance(rapidGeoApiServiceProvider.get(), photonAPIServiceProvider.get(), contextProvider.get());
  }

  public static AddressSearchService_Factory create(
      Provider<RapidGeoApiService> rapidGeoApiServiceProvider,
      Provider<PhotonAPIService> photonAPIServiceProvider, Provider<Context> contextProvider) {
    return new AddressSearchService_Factory(rapidGeoApiServiceProvider, photonAPIServiceProvider, contextProvider);
  }

  public static AddressSearchService newInstance(RapidGeoApiService rapidGeoApiService,
      PhotonAPIService photonAPIService, Context context) {
    // Takes the dependencies themselves, so a service can be built without any provider.
    return new AddressSearchService(rapidGeoApiService, photonAPIService, context);
  }
}
