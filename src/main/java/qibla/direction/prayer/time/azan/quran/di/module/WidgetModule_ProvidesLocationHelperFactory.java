/*
 * Supplies LocationHelper by resolving a Context from its provider and passing it to
 * WidgetModule.providesLocationHelper on each get() call.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;

public final class WidgetModule_ProvidesLocationHelperFactory implements Factory<LocationHelper> {
  private final WidgetModule module;

  private final Provider<Context> contextProvider;

  public WidgetModule_ProvidesLocationHelperFactory(WidgetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelper get() {
    // The Context is looked up again on every call, and this factory keeps no helper between
    // calls.
    return providesLocationHelper(module, contextProvider.get());
  }

  public static WidgetModule_ProvidesLocationHelperFactory create(WidgetModule module,
      Provider<Context> contextProvider) {
    return new WidgetModule_ProvidesLocationHelperFactory(module, contextProvider);
  }

  public static LocationHelper providesLocationHelper(WidgetModule instance, Context context) {
    // The module method must return a non-null helper, because a null result makes this call
    // throw.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationHelper(context));
  }
}
