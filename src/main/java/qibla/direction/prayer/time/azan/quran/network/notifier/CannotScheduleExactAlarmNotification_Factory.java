/*
 * Supplies CannotScheduleExactAlarmNotification objects to Dagger, taking the preferences helper
 * and the context from providers. create wraps the providers. get reads them on each call and
 * passes the values to newInstance, which calls the injected constructor.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

@SuppressWarnings("unchecked")
public final class CannotScheduleExactAlarmNotification_Factory implements Factory<CannotScheduleExactAlarmNotification> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public CannotScheduleExactAlarmNotification_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CannotScheduleExactAlarmNotification get() {
    // Each call builds a new object. Any single-instance behaviour has to come from whoever caches
    // the result, because this method does not cache it.
    return newInstance(preferencesHelperProvider.get(), contextProvider.get());
  }

  public static CannotScheduleExactAlarmNotification_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new CannotScheduleExactAlarmNotification_Factory(preferencesHelperProvider, contextProvider);
  }

  public static CannotScheduleExactAlarmNotification newInstance(PreferencesHelper preferencesHelper,
      Context context) {
    return new CannotScheduleExactAlarmNotification(preferencesHelper, context);
  }
}
