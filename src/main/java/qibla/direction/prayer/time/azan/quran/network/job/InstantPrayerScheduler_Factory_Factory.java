/*
 * Dagger factory that builds InstantPrayerScheduler.Factory from a PreferencesHelper provider and
 * a CannotScheduleExactAlarmNotification provider. The component calls create once with both
 * providers. Each later get() goes through newInstance and returns a new Factory holding those
 * same provider objects, so no dependency is resolved until a worker is made.
 */
package qibla.direction.prayer.time.azan.quran.network.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.notifier.CannotScheduleExactAlarmNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Hands the providers themselves to InstantPrayerScheduler.Factory, which asks them once per
 * worker it creates.
 */
public final class InstantPrayerScheduler_Factory_Factory implements Factory<InstantPrayerScheduler.Factory> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider;

  public InstantPrayerScheduler_Factory_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cannotScheduleExactAlarmNotificationProvider = cannotScheduleExactAlarmNotificationProvider;
  }

  @Override
  public InstantPrayerScheduler.Factory get() {
    // Neither provider is asked here, so building the Factory creates no PreferencesHelper or
    // notification instance.
    return newInstance(preferencesHelperProvider, cannotScheduleExactAlarmNotificationProvider);
  }

  public static InstantPrayerScheduler_Factory_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider) {
    return new InstantPrayerScheduler_Factory_Factory(preferencesHelperProvider, cannotScheduleExactAlarmNotificationProvider);
  }

  public static InstantPrayerScheduler.Factory newInstance(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider) {
    // Makes a fresh Factory on every call; nothing is cached in this class.
    return new InstantPrayerScheduler.Factory(preferencesHelperProvider, cannotScheduleExactAlarmNotificationProvider);
  }
}
