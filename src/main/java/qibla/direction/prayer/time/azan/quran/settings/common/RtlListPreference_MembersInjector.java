/*
 * Fills the prefs field of an RtlListPreference with a PreferencesHelper. The constructor or
 * create keeps a Provider. injectMembers asks it for a value on each call and hands it to the
 * static injectPrefs, which assigns the field directly, so the field must be visible within this
 * package.
 */
package qibla.direction.prayer.time.azan.quran.settings.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class RtlListPreference_MembersInjector implements MembersInjector<RtlListPreference> {
  private final Provider<PreferencesHelper> prefsProvider;

  public RtlListPreference_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RtlListPreference> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new RtlListPreference_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RtlListPreference instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(RtlListPreference instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
