/*
 * Wires dependencies into a CompasKabaabaScreenFragment. The ViewModelProvider.Factory and
 * PreferencesHelper providers passed in at construction are read once per injectMembers call, and
 * each result is assigned to the fragment's field by a static helper. The helpers can also be
 * called alone to set one field, for example in a test that builds the fragment by hand.
 */
package qibla.direction.prayer.time.azan.quran.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class CompasKabaabaScreenFragment_MembersInjector
    implements MembersInjector<CompasKabaabaScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CompasKabaabaScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CompasKabaabaScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CompasKabaabaScreenFragment_MembersInjector(viewModelFactoryProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CompasKabaabaScreenFragment instance) {
    // The factory is set before the helper, but each setter only assigns one field, so neither
    // depends on the other having run.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectViewModelFactory(CompasKabaabaScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesHelper(CompasKabaabaScreenFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
