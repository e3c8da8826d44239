/*
 * Supplies the OkHttpClient by calling NetworkModule.provideOkHttpClient on every get(). It has no
 * other dependencies, so the module is its only state.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    // A null client from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
