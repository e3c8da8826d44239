package qibla.direction.prayer.time.azan.quran.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Each get() builds a new LocaleHelper2 from whatever PreferencesHelper the provider returns.
 * Nothing is cached here.
 */
public final class LocaleHelper2_Factory implements Factory<LocaleHelper2> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LocaleHelper2_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LocaleHelper2 get() {
    return newInstance(preferencesHelperProvider.get());
  }

  public static LocaleHelper2_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LocaleHelper2_Factory(preferencesHelperProvider);
  }

  public static LocaleHelper2 newInstance(PreferencesHelper preferencesHelper) {
    return new LocaleHelper2(preferencesHelper);
  }
}
