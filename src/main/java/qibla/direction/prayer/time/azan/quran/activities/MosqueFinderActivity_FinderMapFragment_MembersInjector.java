/*
 * Dagger injector for MosqueFinderActivity.FinderMapFragment. injectMembers takes one
 * PreferencesHelper from its single provider and stores it in the fragment's prefs field through
 * injectPrefs, which other code can also call directly.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class MosqueFinderActivity_FinderMapFragment_MembersInjector implements MembersInjector<MosqueFinderActivity.FinderMapFragment> {
  private final Provider<PreferencesHelper> prefsProvider;

  public MosqueFinderActivity_FinderMapFragment_MembersInjector(
      Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MosqueFinderActivity.FinderMapFragment> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new MosqueFinderActivity_FinderMapFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MosqueFinderActivity.FinderMapFragment instance) {
    // The provider is asked again on every injection.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MosqueFinderActivity.FinderMapFragment instance, PreferencesHelper prefs) {
    // Stores the argument as given, with no null check.
    instance.prefs = prefs;
  }
}
