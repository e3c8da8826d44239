/*
 * Builds the Retrofit client for the Photon API. On each get() it reads Gson and then OkHttpClient
 * from their providers and hands them to NetworkModule.providePhotonApiRetrofit. It mirrors the
 * Nominatim factory exactly, so the two clients differ only in what the module's two methods set
 * up.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePhotonApiRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePhotonApiRetrofitFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePhotonApiRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePhotonApiRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePhotonApiRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providePhotonApiRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // The module's result goes through Dagger's null check, which throws if the provides method
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.providePhotonApiRetrofit(gson, okHttpClient));
  }
}
