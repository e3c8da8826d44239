/*
 * Gives the dependency graph LocaleHelper instances: create() wraps a PreferencesHelper provider
 * in a factory, and get() takes one PreferencesHelper from that provider and hands it to
 * newInstance().
 */
package qibla.direction.prayer.time.azan.quran.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Each get() builds a new LocaleHelper from whatever PreferencesHelper the provider returns.
 * Nothing is cached here.
 */
public final class LocaleHelper_Factory implements Factory<LocaleHelper> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LocaleHelper_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LocaleHelper get() {
    return newInstance(preferencesHelperProvider.get());
  }

  public static LocaleHelper_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LocaleHelper_Factory(preferencesHelperProvider);
  }

  /**
   * Builds a LocaleHelper straight from a PreferencesHelper the caller already holds, the same as
   * calling its injected constructor.
   */
  public static LocaleHelper newInstance(PreferencesHelper preferencesHelper) {
    return new LocaleHelper(preferencesHelper);
  }
}
