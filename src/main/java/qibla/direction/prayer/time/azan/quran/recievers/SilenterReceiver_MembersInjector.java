/*
 * Sets the single injected field of a SilenterReceiver, preferencesHelper, from a Dagger provider.
 * injectMembers calls get once per injection and passes the result to the static setter, which
 * assigns the field directly and can also be called alone.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class SilenterReceiver_MembersInjector implements MembersInjector<SilenterReceiver> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SilenterReceiver_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static counterpart of the constructor; the provider is only queried when injectMembers runs.
   */
  public static MembersInjector<SilenterReceiver> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SilenterReceiver_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SilenterReceiver instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(SilenterReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
