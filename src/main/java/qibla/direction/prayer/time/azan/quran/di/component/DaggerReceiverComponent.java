/*
 * Implements ReceiverComponent, building the player, notification and preferences objects that the
 * broadcast receivers take. From the AppModule's application context it derives a
 * PreferencesHelper, then AdhanPlayer and ReminderPlayer, then PrayerNotification and
 * ReminderNotification, each built on the providers before it. Every provider is wrapped in
 * DoubleCheck, so an object is constructed on its first get() and reused for the life of this
 * component instance. The inject overloads forward to private methods that write those cached
 * objects into receiver fields through generated MembersInjectors.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule_ProvideApplicationContextFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;
import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer_Factory;
import qibla.direction.prayer.time.azan.quran.network.notifier.PrayerNotification;
import qibla.direction.prayer.time.azan.quran.network.notifier.PrayerNotification_Factory;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderNotification;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderNotification_Factory;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderPlayer;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderPlayer_Factory;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper_Factory;
import qibla.direction.prayer.time.azan.quran.recievers.NotifReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotificationDismissedReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotificationDismissedReceiver_MembersInjector;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierActionReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierActionReceiver_MembersInjector;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver_MembersInjector;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver_MembersInjector;
import qibla.direction.prayer.time.azan.quran.recievers.SilenterReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.SilenterReceiver_MembersInjector;

public final class DaggerReceiverComponent implements ReceiverComponent {
  /**
   * Six providers, assigned once in initialize and never reassigned; every later read depends on
   * initialize having run in the constructor.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<AdhanPlayer> adhanPlayerProvider;

  private Provider<ReminderPlayer> reminderPlayerProvider;

  private Provider<PrayerNotification> prayerNotificationProvider;

  private Provider<ReminderNotification> reminderNotificationProvider;

  /**
   * Private; reached only through Builder.build after appModule has been checked.
   */
  private DaggerReceiverComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  /**
   * Entry point; callers must supply appModule before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Assignment order follows the dependency graph: each factory captures fields already set
    // above it, so moving a line upward would pass a null provider into a factory.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideApplicationContextProvider));
    // The player takes both the helper and the context providers; nothing is constructed here,
    // only wired, because DoubleCheck defers creation to the first get().
    this.adhanPlayerProvider =
        DoubleCheck.provider(
            AdhanPlayer_Factory.create(
                preferencesHelperProvider, provideApplicationContextProvider));
    this.reminderPlayerProvider =
        DoubleCheck.provider(ReminderPlayer_Factory.create(provideApplicationContextProvider));
    // Both notification factories receive the DoubleCheck-wrapped player providers, so a
    // notification and a receiver injected from this component are handed the same cached player.
    this.prayerNotificationProvider =
        DoubleCheck.provider(
            PrayerNotification_Factory.create(
                adhanPlayerProvider, preferencesHelperProvider, provideApplicationContextProvider));
    this.reminderNotificationProvider =
        DoubleCheck.provider(
            ReminderNotification_Factory.create(
                reminderPlayerProvider, preferencesHelperProvider, provideApplicationContextProvider));
  }

  @Override
  public void inject(NotifReceiver notifReceiver) {
  }

  @Override
  public void inject(NotificationDismissedReceiver notificationDismissedReceiver) {
    injectNotificationDismissedReceiver(notificationDismissedReceiver);
  }

  @Override
  public void inject(NotifierActionReceiver notifierActionReceiver) {
    injectNotifierActionReceiver(notifierActionReceiver);
  }

  @Override
  public void inject(NotifierReceiver notifierReceiver) {
    injectNotifierReceiver(notifierReceiver);
  }

  @Override
  public void inject(ReminderReceiver beforeAdhanAlertReceiver) {
    injectReminderReceiver(beforeAdhanAlertReceiver);
  }

  @Override
  public void inject(SilenterReceiver silenterReceiver) {
    injectSilenterReceiver(silenterReceiver);
  }

  private NotificationDismissedReceiver injectNotificationDismissedReceiver(
      NotificationDismissedReceiver instance) {
    // Gets both players, the same cached instances whose providers also feed the two notification
    // factories.
    NotificationDismissedReceiver_MembersInjector.injectAdhanPlayer(
        instance, adhanPlayerProvider.get());
    NotificationDismissedReceiver_MembersInjector.injectReminderPlayer(
        instance, reminderPlayerProvider.get());
    return instance;
  }

  private NotifierActionReceiver injectNotifierActionReceiver(NotifierActionReceiver instance) {
    // Only the adhan player is injected here, so a component used just for this receiver never
    // constructs either notification object.
    NotifierActionReceiver_MembersInjector.injectAdhanPlayer(instance, adhanPlayerProvider.get());
    return instance;
  }

  private NotifierReceiver injectNotifierReceiver(NotifierReceiver instance) {
    // Calling prayerNotificationProvider.get() first may already create the helper through the
    // nested providers; the later helper get() then returns that same cached object.
    NotifierReceiver_MembersInjector.injectPrayerNotification(
        instance, prayerNotificationProvider.get());
    NotifierReceiver_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  private ReminderReceiver injectReminderReceiver(ReminderReceiver instance) {
    ReminderReceiver_MembersInjector.injectReminderNotification(
        instance, reminderNotificationProvider.get());
    ReminderReceiver_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  private SilenterReceiver injectSilenterReceiver(SilenterReceiver instance) {
    // Needs only the helper, so this path leaves every player and notification unbuilt.
    SilenterReceiver_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder widgetModule(WidgetModule widgetModule) {
      Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ReceiverComponent build() {
      // Throws IllegalStateException if appModule was never set; every provider depends on the
      // context it supplies.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerReceiverComponent(appModule);
    }
  }
}
