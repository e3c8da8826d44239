/*
 * Sets the two fields an AutoCompleteTextPreferenceDialog needs: an AddressSearchService used for
 * lookups and a PreferencesHelper for saved settings. The constructor or create stores one
 * Provider for each. injectMembers pulls a fresh value from each Provider and passes it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * on their own to set a single field. Nothing here checks for null, so a Provider that returns
 * null leaves that field null.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class AutoCompleteTextPreferenceDialog_MembersInjector implements MembersInjector<AutoCompleteTextPreferenceDialog> {
  private final Provider<AddressSearchService> addressSearchServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AutoCompleteTextPreferenceDialog_MembersInjector(
      Provider<AddressSearchService> addressSearchServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.addressSearchServiceProvider = addressSearchServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<AutoCompleteTextPreferenceDialog> create(
      Provider<AddressSearchService> addressSearchServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AutoCompleteTextPreferenceDialog_MembersInjector(addressSearchServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AutoCompleteTextPreferenceDialog instance) {
    // The two steps can run in either order: each writes a separate field and neither reads the
    // other.
    injectAddressSearchService(instance, addressSearchServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectAddressSearchService(AutoCompleteTextPreferenceDialog instance,
      AddressSearchService addressSearchService) {
    // Direct field assignment, so the field must not be private.
    instance.addressSearchService = addressSearchService;
  }

  public static void injectPreferencesHelper(AutoCompleteTextPreferenceDialog instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
