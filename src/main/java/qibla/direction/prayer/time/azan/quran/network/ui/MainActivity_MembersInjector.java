/*
 * Sets both PreferencesHelper fields of a MainActivity: the prefs field it inherits from
 * BaseActivity and its own preferencesHelper. Each comes from its own provider, so whether the two
 * are the same instance depends on how those providers are bound.
 */
package qibla.direction.prayer.time.azan.quran.network.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MainActivity_MembersInjector(Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MainActivity_MembersInjector(prefsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited field is set first through BaseActivity's static helper, then the subclass
    // field. Each provider is asked once per call.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(MainActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
