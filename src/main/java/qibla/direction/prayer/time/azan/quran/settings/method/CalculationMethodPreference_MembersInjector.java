/*
 * Fills a CalculationMethodPreference's two PreferencesHelper fields from two separate providers.
 * One field belongs to RtlListPreference, so injectMembers hands it to that class's injector
 * through its static injectPrefs. It then sets this class's own preferencesHelper field. The two
 * fields hold whatever each provider returns, which may or may not be the same object depending on
 * the bindings.
 */
package qibla.direction.prayer.time.azan.quran.settings.method;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference_MembersInjector;

public final class CalculationMethodPreference_MembersInjector implements MembersInjector<CalculationMethodPreference> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CalculationMethodPreference_MembersInjector(Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CalculationMethodPreference> create(
      Provider<PreferencesHelper> prefsProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CalculationMethodPreference_MembersInjector(prefsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CalculationMethodPreference instance) {
    // The inherited prefs field is written through the superclass injector's static method, so
    // this class needs no access to that field.
    RtlListPreference_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(CalculationMethodPreference instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
