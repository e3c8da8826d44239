/*
 * A Dagger factory for CalendarService. It stores both providers when it is created and reads them
 * only in get(). Each get() therefore asks both providers again and returns a new service through
 * newInstance.
 */
package qibla.direction.prayer.time.azan.quran.api.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Dagger factory. Each get() builds a new CalendarService from the "aladhan_api" Retrofit and the
 * preferences.
 */
public final class CalendarService_Factory implements Factory<CalendarService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CalendarService_Factory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CalendarService get() {
    // Whether the Retrofit instance is shared between services depends on what its provider
    // returns on each call.
    return newInstance(retrofitProvider.get(), preferencesHelperProvider.get());
  }

  public static CalendarService_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CalendarService_Factory(retrofitProvider, preferencesHelperProvider);
  }

  /**
   * Builds a service directly, for callers that already hold both values.
   */
  public static CalendarService newInstance(Retrofit retrofit, PreferencesHelper preferencesHelper) {
    return new CalendarService(retrofit, preferencesHelper);
  }
}
