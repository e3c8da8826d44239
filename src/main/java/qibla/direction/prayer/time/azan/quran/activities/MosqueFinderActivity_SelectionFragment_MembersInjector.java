/*
 * Dagger injector for MosqueFinderActivity.SelectionFragment with one dependency. injectMembers
 * gets a PreferencesHelper from the provider and hands it to the static injectPrefs, which writes
 * the fragment's prefs field.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class MosqueFinderActivity_SelectionFragment_MembersInjector implements MembersInjector<MosqueFinderActivity.SelectionFragment> {
  private final Provider<PreferencesHelper> prefsProvider;

  public MosqueFinderActivity_SelectionFragment_MembersInjector(
      Provider<PreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MosqueFinderActivity.SelectionFragment> create(
      Provider<PreferencesHelper> prefsProvider) {
    return new MosqueFinderActivity_SelectionFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MosqueFinderActivity.SelectionFragment instance) {
    // get() runs once for each fragment that is injected.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MosqueFinderActivity.SelectionFragment instance, PreferencesHelper prefs) {
    // The value is assigned as passed, with no null check.
    instance.prefs = prefs;
  }
}
