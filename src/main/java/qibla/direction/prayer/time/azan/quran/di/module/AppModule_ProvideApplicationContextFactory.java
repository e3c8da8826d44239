/*
 * Supplies the Context bound by AppModule. get() delegates to the static
 * provideApplicationContext, which calls the module method and checks the result.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing Application fails here and not in the code that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
