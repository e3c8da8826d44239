/*
 * Sets the prefs field of a BaseActivity from a PreferencesHelper provider. create builds the
 * injector, and injectMembers asks the provider for one value on each call. The static injectPrefs
 * is shared with the subclass injectors, so they set the base field the same way.
 */
package qibla.direction.prayer.time.azan.quran.network.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  public BaseActivity_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<PreferencesHelper> prefsProvider) {
    return new BaseActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BaseActivity instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
