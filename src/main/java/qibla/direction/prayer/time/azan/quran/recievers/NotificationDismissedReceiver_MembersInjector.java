/*
 * Fills the adhanPlayer and reminderPlayer fields of a NotificationDismissedReceiver from Dagger
 * providers. injectMembers takes one instance from each provider and passes it to a static setter
 * that assigns the field directly. Either setter can also be called alone to set just one field.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderPlayer;

public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<ReminderPlayer> reminderPlayerProvider;

  public NotificationDismissedReceiver_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<ReminderPlayer> reminderPlayerProvider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.reminderPlayerProvider = reminderPlayerProvider;
  }

  /**
   * Static counterpart of the constructor; the providers are stored and are only queried when
   * injectMembers runs.
   */
  public static MembersInjector<NotificationDismissedReceiver> create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<ReminderPlayer> reminderPlayerProvider) {
    return new NotificationDismissedReceiver_MembersInjector(adhanPlayerProvider, reminderPlayerProvider);
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    // adhanPlayer is set before reminderPlayer, so a provider that throws on the second get leaves
    // reminderPlayer unset.
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
    injectReminderPlayer(instance, reminderPlayerProvider.get());
  }

  public static void injectAdhanPlayer(NotificationDismissedReceiver instance,
      AdhanPlayer adhanPlayer) {
    // Overwrites any earlier value, and no null check is made.
    instance.adhanPlayer = adhanPlayer;
  }

  public static void injectReminderPlayer(NotificationDismissedReceiver instance,
      ReminderPlayer reminderPlayer) {
    instance.reminderPlayer = reminderPlayer;
  }
}
