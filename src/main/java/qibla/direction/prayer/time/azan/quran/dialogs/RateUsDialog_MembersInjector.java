/*
 * Fills the prefs field of an already-created RateUsDialog with a PreferencesHelper from its
 * provider. injectMembers has to run before the dialog reads prefs. The static injectPrefs lets a
 * caller set the field directly with an instance it already holds.
 */
package qibla.direction.prayer.time.azan.quran.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class RateUsDialog_MembersInjector implements MembersInjector<RateUsDialog> {
  private final Provider<PreferencesHelper> prefsProvider;

  public RateUsDialog_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RateUsDialog> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new RateUsDialog_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RateUsDialog instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(RateUsDialog instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
