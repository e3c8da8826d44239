/*
 * Fills the two injected fields of an ArrowKabaabaScreenFragment, its ViewModelProvider.Factory
 * and PreferencesHelper, from Dagger providers. The providers are held from construction, and
 * injectMembers pulls one value from each and hands it to the matching static setter, which writes
 * straight into the fragment's field. The fields must be visible to this package, since the
 * setters assign them directly.
 */
package qibla.direction.prayer.time.azan.quran.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class ArrowKabaabaScreenFragment_MembersInjector
    implements MembersInjector<ArrowKabaabaScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ArrowKabaabaScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ArrowKabaabaScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ArrowKabaabaScreenFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ArrowKabaabaScreenFragment instance) {
    // A value is taken from each provider on every injectMembers call, so the provider's scoping
    // decides whether fragments share one instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectViewModelFactory(ArrowKabaabaScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesHelper(ArrowKabaabaScreenFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
