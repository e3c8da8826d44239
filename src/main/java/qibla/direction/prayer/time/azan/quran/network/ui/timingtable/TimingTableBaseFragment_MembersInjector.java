/*
 * Fills TimingTableBaseFragment's viewModelFactory field from a provider. injectMembers asks the
 * provider for a factory on every call, so whether fragments share one factory depends on how the
 * provider is scoped. The static injectViewModelFactory lets a component assign a factory it
 * already holds.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimingTableBaseFragment_MembersInjector implements MembersInjector<TimingTableBaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TimingTableBaseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TimingTableBaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TimingTableBaseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TimingTableBaseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TimingTableBaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, so the field must stay reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
