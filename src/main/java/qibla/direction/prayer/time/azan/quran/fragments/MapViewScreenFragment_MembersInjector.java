/*
 * Injects a MapViewScreenFragment with a ViewModelProvider.Factory and a PreferencesHelper. Either
 * the constructor or create stores both providers; injectMembers then calls get on each and passes
 * the values to two static methods that set the fragment's fields directly, without any null
 * check.
 */
package qibla.direction.prayer.time.azan.quran.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class MapViewScreenFragment_MembersInjector
    implements MembersInjector<MapViewScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MapViewScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MapViewScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MapViewScreenFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MapViewScreenFragment instance) {
    // Each call gets a new value from the provider, so injecting the same fragment twice
    // overwrites both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Public and static so code already holding a factory can set this one field without building an
   * injector.
   */
  public static void injectViewModelFactory(MapViewScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesHelper(MapViewScreenFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
