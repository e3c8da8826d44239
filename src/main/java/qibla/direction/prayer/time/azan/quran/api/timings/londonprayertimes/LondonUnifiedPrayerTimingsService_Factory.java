/*
 * Creates LondonUnifiedPrayerTimingsService instances for Dagger. It holds one provider for the
 * Retrofit and one for the preferences, and get() turns them into a service through newInstance.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Dagger factory. Each get() builds a new service from the "london_api" Retrofit and the
 * preferences.
 */
public final class LondonUnifiedPrayerTimingsService_Factory implements Factory<LondonUnifiedPrayerTimingsService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LondonUnifiedPrayerTimingsService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LondonUnifiedPrayerTimingsService get() {
    // Each call asks both providers again, so the result is a new service every time.
    return newInstance(retrofitProvider.get(), preferencesHelperProvider.get());
  }

  public static LondonUnifiedPrayerTimingsService_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LondonUnifiedPrayerTimingsService_Factory(retrofitProvider, preferencesHelperProvider);
  }

  /**
   * Skips the providers. The "london_api" qualifier sits only on the service constructor, so this
   * method takes whatever Retrofit it is handed.
   */
  public static LondonUnifiedPrayerTimingsService newInstance(Retrofit retrofit,
      PreferencesHelper preferencesHelper) {
    return new LondonUnifiedPrayerTimingsService(retrofit, preferencesHelper);
  }
}
