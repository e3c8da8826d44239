/*
 * Builds TimingTableViewModel for Dagger by gathering its five dependencies from providers and
 * passing them to the constructor. get makes a new view model on every call and pulls each
 * dependency from its provider at that moment, so scoping is decided by the providers, not here.
 * create wraps the providers once, and newInstance is the direct path when the values are already
 * in hand.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class TimingTableViewModel_Factory implements Factory<TimingTableViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<AddressHelper> addressHelperProvider;

  private final Provider<TimingServiceFactory> timingServiceFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency.
   */
  public TimingTableViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.addressHelperProvider = addressHelperProvider;
    this.timingServiceFactoryProvider = timingServiceFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public TimingTableViewModel get() {
    // Providers are called in declaration order, application first, so any work done while
    // resolving them follows that order; nothing is cached between calls.
    return newInstance(applicationProvider.get(), locationHelperProvider.get(), addressHelperProvider.get(), timingServiceFactoryProvider.get(), preferencesHelperProvider.get());
  }

  public static TimingTableViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TimingTableViewModel_Factory(applicationProvider, locationHelperProvider, addressHelperProvider, timingServiceFactoryProvider, preferencesHelperProvider);
  }

  /**
   * Stateless helper that passes the arguments to the constructor in the same order with no null
   * checks, so nulls reach the view model unchanged.
   */
  public static TimingTableViewModel newInstance(Application application,
      LocationHelper locationHelper, AddressHelper addressHelper,
      TimingServiceFactory timingServiceFactory, PreferencesHelper preferencesHelper) {
    return new TimingTableViewModel(application, locationHelper, addressHelper, timingServiceFactory, preferencesHelper);
  }
}
