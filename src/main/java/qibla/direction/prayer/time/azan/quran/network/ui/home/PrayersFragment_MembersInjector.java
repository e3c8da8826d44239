/*
 * Sets the viewModelFactory and prefs fields of a PrayersFragment from two stored Dagger
 * providers, asking each provider once per injectMembers call. The static methods set a single
 * field when a component already holds the value.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class PrayersFragment_MembersInjector implements MembersInjector<PrayersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  public PrayersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> prefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PrayersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> prefsProvider) {
    return new PrayersFragment_MembersInjector(viewModelFactoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(PrayersFragment instance) {
    // The fields are set in a fixed order, factory first, and neither value is checked for null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectViewModelFactory(PrayersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field must be at least package-visible in
    // PrayersFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(PrayersFragment instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
