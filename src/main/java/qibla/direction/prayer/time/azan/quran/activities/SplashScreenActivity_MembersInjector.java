/*
 * Dagger calls injectMembers on a SplashScreenActivity it has created. It takes one
 * PreferencesHelper from each provider and writes them into the activity, the inherited field
 * through BaseActivity_MembersInjector.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;

/**
 * Dagger members injector. BaseActivity's prefs is filled first, then the activity's own
 * preferencesHelper field, which must stay non-private.
 */
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SplashScreenActivity_MembersInjector(Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SplashScreenActivity_MembersInjector(prefsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // get() is called once per injection, so whether both fields share one instance depends on how
    // the component binds PreferencesHelper.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(SplashScreenActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
