/*
 * Fills the prefs field of an RtlDialogPreference with a PreferencesHelper. The constructor or
 * create stores a Provider. Each injectMembers call asks that Provider for a value and passes it
 * to the static injectPrefs, which writes the field directly, so that field must be reachable from
 * this package.
 */
package qibla.direction.prayer.time.azan.quran.settings.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class RtlDialogPreference_MembersInjector implements MembersInjector<RtlDialogPreference> {
  private final Provider<PreferencesHelper> prefsProvider;

  public RtlDialogPreference_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<RtlDialogPreference> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new RtlDialogPreference_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(RtlDialogPreference instance) {
    // get() is called on every injection, so whether two preferences share one helper depends on
    // how the Provider is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(RtlDialogPreference instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
