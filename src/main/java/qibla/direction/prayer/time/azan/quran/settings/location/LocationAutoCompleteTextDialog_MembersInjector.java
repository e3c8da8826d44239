/*
 * Fills the two injectable fields of a LocationAutoCompleteTextDialog from Dagger providers. The
 * object is built through create or the constructor with one provider per field. Each
 * injectMembers call then asks every provider for a value at that moment and hands it to the
 * matching static inject method, the address search service first and the preferences helper
 * second. The static methods are public and write the dialog's fields directly, so other code can
 * set a single field without going through the providers.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class LocationAutoCompleteTextDialog_MembersInjector implements MembersInjector<LocationAutoCompleteTextDialog> {
  private final Provider<AddressSearchService> addressSearchServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LocationAutoCompleteTextDialog_MembersInjector(
      Provider<AddressSearchService> addressSearchServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.addressSearchServiceProvider = addressSearchServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<LocationAutoCompleteTextDialog> create(
      Provider<AddressSearchService> addressSearchServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LocationAutoCompleteTextDialog_MembersInjector(addressSearchServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(LocationAutoCompleteTextDialog instance) {
    // Values are fetched at each injection rather than at construction, so the dialog gets
    // whatever instance the provider returns now.
    injectAddressSearchService(instance, addressSearchServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectAddressSearchService(LocationAutoCompleteTextDialog instance,
      AddressSearchService addressSearchService) {
    instance.addressSearchService = addressSearchService;
  }

  public static void injectPreferencesHelper(LocationAutoCompleteTextDialog instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
