/*
 * Fills the viewModelFactory and prefs fields of a HomeFragment from two Dagger providers. The
 * providers are stored once and asked again on every injectMembers call. The static inject methods
 * let a component set a single field when it already holds the value.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  public HomeFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> prefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> prefsProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The view model factory is set before prefs. Each get() is a fresh request to the provider,
    // so whether the object is shared depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field cannot be private in HomeFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(HomeFragment instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
