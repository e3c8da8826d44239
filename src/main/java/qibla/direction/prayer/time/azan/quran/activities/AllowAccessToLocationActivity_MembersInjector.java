/*
 * Dagger members injector for AllowAccessToLocationActivity. It holds six providers, and
 * injectMembers asks each one for a value once per call and writes it into the matching field of
 * the activity. The prefs field is written through BaseActivity_MembersInjector.injectPrefs, so
 * the base-class injector sets it first, and the subclass fields follow in declaration order. The
 * static inject methods each set one field alone, so a caller can also assign a single dependency
 * directly.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;

public final class AllowAccessToLocationActivity_MembersInjector implements MembersInjector<AllowAccessToLocationActivity> {
  /**
   * Feeds the prefs field that BaseActivity_MembersInjector sets. It is kept apart from
   * preferencesHelperProvider, even though both supply a PreferencesHelper.
   */
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds the activity's own preferencesHelper field, not the base-class prefs field.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<AddressHelper> addressHelperProvider;

  private final Provider<TimingServiceFactory> timingServiceFactoryProvider;

  public AllowAccessToLocationActivity_MembersInjector(
      Provider<PreferencesHelper> prefsProvider, 
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.addressHelperProvider = addressHelperProvider;
    this.timingServiceFactoryProvider = timingServiceFactoryProvider;
  }

  /**
   * Static factory that returns a new injector. The six providers must be passed in the same order
   * the constructor takes them, because the two PreferencesHelper providers share a type and
   * swapping them would still compile.
   */
  public static MembersInjector<AllowAccessToLocationActivity> create(
      Provider<PreferencesHelper> prefsProvider, 
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider, 
      Provider<LocationHelper> locationHelperProvider,
      Provider<AddressHelper> addressHelperProvider,
      Provider<TimingServiceFactory> timingServiceFactoryProvider) {
    return new AllowAccessToLocationActivity_MembersInjector(prefsProvider, viewModelFactoryProvider, preferencesHelperProvider, locationHelperProvider, addressHelperProvider, timingServiceFactoryProvider);
  }

  @Override
  public void injectMembers(AllowAccessToLocationActivity instance) {
    // The base-class field is injected before the subclass fields. Each get() runs once per
    // injection, so what the activity receives depends on how each provider is bound.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectAddressHelper(instance, addressHelperProvider.get());
    injectTimingServiceFactory(instance, timingServiceFactoryProvider.get());
  }

  /**
   * This and the setters below assign the value as given, with no null check, and leave every
   * other field untouched.
   */
  public static void injectViewModelFactory(AllowAccessToLocationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesHelper(AllowAccessToLocationActivity instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectLocationHelper(AllowAccessToLocationActivity instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectAddressHelper(AllowAccessToLocationActivity instance,
      AddressHelper addressHelper) {
    instance.addressHelper = addressHelper;
  }

  public static void injectTimingServiceFactory(AllowAccessToLocationActivity instance,
      TimingServiceFactory timingServiceFactory) {
    instance.timingServiceFactory = timingServiceFactory;
  }
}
