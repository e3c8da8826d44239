/*
 * Sets the prefs field of a PrayerSoundCustomAdapter from a PreferencesHelper provider.
 * injectMembers takes one value from the provider on each call and passes it to the public static
 * injectPrefs, which other code can also call directly.
 */
package qibla.direction.prayer.time.azan.quran.settings.setsounds;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class PrayerSoundCustomAdapter_MembersInjector implements MembersInjector<PrayerSoundCustomAdapter> {
  private final Provider<PreferencesHelper> prefsProvider;

  public PrayerSoundCustomAdapter_MembersInjector(Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PrayerSoundCustomAdapter> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new PrayerSoundCustomAdapter_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(PrayerSoundCustomAdapter instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(PrayerSoundCustomAdapter instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
