/*
 * Sets the reminderNotification and preferencesHelper fields of a ReminderReceiver from Dagger
 * providers; onReceive uses these to check the reminder flag and build the notification.
 * injectMembers asks each provider for one instance and passes it to the matching static setter,
 * which assigns the field directly.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class ReminderReceiver_MembersInjector implements MembersInjector<ReminderReceiver> {
  private final Provider<ReminderNotification> reminderNotificationProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReminderReceiver_MembersInjector(
      Provider<ReminderNotification> reminderNotificationProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.reminderNotificationProvider = reminderNotificationProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static counterpart of the constructor; the providers are stored and are only queried when
   * injectMembers runs.
   */
  public static MembersInjector<ReminderReceiver> create(
      Provider<ReminderNotification> reminderNotificationProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReminderReceiver_MembersInjector(reminderNotificationProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ReminderReceiver instance) {
    // Each call to injectMembers calls get on both providers again, so injecting the same receiver
    // twice overwrites both fields.
    injectReminderNotification(instance, reminderNotificationProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectReminderNotification(ReminderReceiver instance,
      ReminderNotification reminderNotification) {
    instance.reminderNotification = reminderNotification;
  }

  public static void injectPreferencesHelper(ReminderReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
