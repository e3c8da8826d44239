/*
 * Turns three providers into ReminderNotification objects. get() draws one value from each
 * provider and hands them to newInstance, so every call yields a new object. create only stores
 * the providers.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Dagger factory wiring ReminderNotification from the reminder player, preferences and context.
 */
@SuppressWarnings("unchecked")
public final class ReminderNotification_Factory implements Factory<ReminderNotification> {
  private final Provider<ReminderPlayer> reminderPlayerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public ReminderNotification_Factory(Provider<ReminderPlayer> reminderPlayerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.reminderPlayerProvider = reminderPlayerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderNotification get() {
    // Provider values are fetched on every call, so any sharing of the player or preferences
    // depends on how those providers are scoped.
    return newInstance(reminderPlayerProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static ReminderNotification_Factory create(Provider<ReminderPlayer> reminderPlayerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    // Stores the providers without calling them, so no dependency is built until get().
    return new ReminderNotification_Factory(reminderPlayerProvider, preferencesHelperProvider, contextProvider);
  }

  public static ReminderNotification newInstance(ReminderPlayer reminderPlayer,
      PreferencesHelper preferencesHelper, Context context) {
    // The argument order matches the constructor: player, preferences, context.
    return new ReminderNotification(reminderPlayer, preferencesHelper, context);
  }
}
