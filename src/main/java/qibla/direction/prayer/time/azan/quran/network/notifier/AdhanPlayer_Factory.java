/*
 * Builds AdhanPlayer objects for Dagger from two providers, one for the preferences helper and one
 * for the Android context. The static create method wraps both providers in a factory. get reads
 * both providers and passes the values to newInstance, which calls the AdhanPlayer constructor
 * directly.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

@SuppressWarnings("unchecked")
public final class AdhanPlayer_Factory implements Factory<AdhanPlayer> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public AdhanPlayer_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdhanPlayer get() {
    // Each call reads both providers again and constructs a new AdhanPlayer, so nothing is cached
    // at this level.
    return newInstance(preferencesHelperProvider.get(), contextProvider.get());
  }

  public static AdhanPlayer_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new AdhanPlayer_Factory(preferencesHelperProvider, contextProvider);
  }

  public static AdhanPlayer newInstance(PreferencesHelper preferencesHelper, Context context) {
    return new AdhanPlayer(preferencesHelper, context);
  }
}
