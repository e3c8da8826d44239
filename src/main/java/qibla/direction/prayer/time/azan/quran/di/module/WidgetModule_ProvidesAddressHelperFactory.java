/*
 * Builds the AddressHelper binding from WidgetModule. get() fetches a Context, a
 * NominatimAPIService and a PreferencesHelper from their providers and passes them, in that order,
 * to the static providesAddressHelper, which calls the module and checks the result. The
 * constructor and create() only store the four references. Nothing is cached, so each get() yields
 * whatever the module returns for a fresh round of provider lookups.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class WidgetModule_ProvidesAddressHelperFactory implements Factory<AddressHelper> {
  /**
   * This module instance's providesAddressHelper does the actual construction, and every get()
   * call on this factory shares it.
   */
  private final WidgetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NominatimAPIService> nominatimAPIServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public WidgetModule_ProvidesAddressHelperFactory(WidgetModule module,
      Provider<Context> contextProvider,
      Provider<NominatimAPIService> nominatimAPIServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nominatimAPIServiceProvider = nominatimAPIServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AddressHelper get() {
    // Providers are resolved when get() is called rather than at construction, so the three
    // dependencies need to be available only when an AddressHelper is first requested.
    return providesAddressHelper(module, contextProvider.get(), nominatimAPIServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static WidgetModule_ProvidesAddressHelperFactory create(WidgetModule module,
      Provider<Context> contextProvider,
      Provider<NominatimAPIService> nominatimAPIServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new WidgetModule_ProvidesAddressHelperFactory(module, contextProvider, nominatimAPIServiceProvider, preferencesHelperProvider);
  }

  public static AddressHelper providesAddressHelper(WidgetModule instance, Context context,
      NominatimAPIService nominatimAPIService, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesAddressHelper(context, nominatimAPIService, preferencesHelper));
  }
}
