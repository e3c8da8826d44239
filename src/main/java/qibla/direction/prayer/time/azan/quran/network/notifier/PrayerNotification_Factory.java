/*
 * Builds PrayerNotification objects from three providers. get() draws one value from each
 * provider, in constructor order, and hands them to newInstance, so every call creates a new
 * object. create only stores the providers and builds nothing.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Dagger factory wiring PrayerNotification from the adhan player, preferences and context.
 */
@SuppressWarnings("unchecked")
public final class PrayerNotification_Factory implements Factory<PrayerNotification> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public PrayerNotification_Factory(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrayerNotification get() {
    // The providers are queried on every call, so whether the player and preferences are shared
    // depends on how those providers are scoped.
    return newInstance(adhanPlayerProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static PrayerNotification_Factory create(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new PrayerNotification_Factory(adhanPlayerProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Calls the constructor directly, bypassing the providers. The arguments follow the
   * constructor's parameter order.
   */
  public static PrayerNotification newInstance(AdhanPlayer adhanPlayer,
      PreferencesHelper preferencesHelper, Context context) {
    return new PrayerNotification(adhanPlayer, preferencesHelper, context);
  }
}
