/*
 * Fills the prayerNotification and preferencesHelper fields of a NotifierReceiver, which onReceive
 * needs before it reads any preference. injectMembers asks each Dagger provider for one instance
 * and hands it to the static setter for that field. The setters assign the fields directly, so the
 * fields must stay reachable from this package.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.notifier.PrayerNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class NotifierReceiver_MembersInjector implements MembersInjector<NotifierReceiver> {
  private final Provider<PrayerNotification> prayerNotificationProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NotifierReceiver_MembersInjector(Provider<PrayerNotification> prayerNotificationProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.prayerNotificationProvider = prayerNotificationProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static counterpart of the constructor; both providers are stored and are only queried when
   * injectMembers runs.
   */
  public static MembersInjector<NotifierReceiver> create(
      Provider<PrayerNotification> prayerNotificationProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NotifierReceiver_MembersInjector(prayerNotificationProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(NotifierReceiver instance) {
    // prayerNotification is set first, so a provider that throws on the second get leaves
    // preferencesHelper unset.
    injectPrayerNotification(instance, prayerNotificationProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPrayerNotification(NotifierReceiver instance,
      PrayerNotification prayerNotification) {
    instance.prayerNotification = prayerNotification;
  }

  public static void injectPreferencesHelper(NotifierReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
