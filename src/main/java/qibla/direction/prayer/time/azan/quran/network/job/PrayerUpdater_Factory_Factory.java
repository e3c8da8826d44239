/*
 * Dagger factory for PrayerUpdater.Factory. create stores a TimingServiceFactory provider and a
 * PreferencesHelper provider, and each get() returns a new PrayerUpdater.Factory that holds those
 * same providers.
 */
package qibla.direction.prayer.time.azan.quran.network.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Hands the providers themselves to PrayerUpdater.Factory, which asks them once per worker it
 * creates.
 */
public final class PrayerUpdater_Factory_Factory implements Factory<PrayerUpdater.Factory> {
  private final Provider<TimingServiceFactory> timingServiceFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PrayerUpdater_Factory_Factory(Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.timingServiceFactoryProvider = timingServiceFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PrayerUpdater.Factory get() {
    // Building the Factory creates no TimingServiceFactory or PreferencesHelper; only the
    // providers are passed along.
    return newInstance(timingServiceFactoryProvider, preferencesHelperProvider);
  }

  public static PrayerUpdater_Factory_Factory create(
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PrayerUpdater_Factory_Factory(timingServiceFactoryProvider, preferencesHelperProvider);
  }

  public static PrayerUpdater.Factory newInstance(
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Makes a fresh Factory on every call; no instance is kept.
    return new PrayerUpdater.Factory(timingServiceFactoryProvider, preferencesHelperProvider);
  }
}
