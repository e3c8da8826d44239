/*
 * Supplies a Retrofit instance by pulling a Gson and an OkHttpClient from their providers and
 * passing them to NetworkModule.provideRapidGeoApiRetrofit. get() resolves both providers on every
 * call and delegates to the static method, which can also be called directly with ready values.
 * Nothing is cached here, so each get() returns whatever the module method builds from that round
 * of lookups.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRapidGeoApiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRapidGeoApiRetrofitFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRapidGeoApiRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRapidGeoApiRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRapidGeoApiRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRapidGeoApiRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null result from the module method makes this call throw instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRapidGeoApiRetrofit(gson, okHttpClient));
  }
}
