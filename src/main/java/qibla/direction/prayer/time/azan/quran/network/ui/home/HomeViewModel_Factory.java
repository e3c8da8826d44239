/*
 * Dagger factory that builds a HomeViewModel from five providers: the application, location
 * helper, address helper, timing service factory and preferences helper. get() asks each provider
 * once per call and passes the results to newInstance in constructor order, so every call yields a
 * new view model. create wraps the providers for a component, and newInstance can be called
 * directly with ready objects.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<AddressHelper> addressHelperProvider;

  private final Provider<TimingServiceFactory> timingServiceFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // The constructor only stores the providers. Nothing is requested until get() runs, so
    // dependencies are resolved when each view model is built.
    this.applicationProvider = applicationProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.addressHelperProvider = addressHelperProvider;
    this.timingServiceFactoryProvider = timingServiceFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new HomeViewModel is built on every call, and its constructor may start a load at once if
    // ALLOWED_TO_INITIALIZE_SELF is set.
    return newInstance(applicationProvider.get(), locationHelperProvider.get(), addressHelperProvider.get(), timingServiceFactoryProvider.get(), preferencesHelperProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
      return new HomeViewModel_Factory(applicationProvider, locationHelperProvider, addressHelperProvider, timingServiceFactoryProvider, preferencesHelperProvider);
  }

  public static HomeViewModel newInstance(Application application, LocationHelper locationHelper,
      AddressHelper addressHelper, TimingServiceFactory timingServiceFactory,
      PreferencesHelper preferencesHelper) {
      // The arguments must stay in the HomeViewModel constructor's order; every value is passed
      // straight through without checks.
      return new HomeViewModel(application, locationHelper, addressHelper, timingServiceFactory, preferencesHelper);
  }
}
