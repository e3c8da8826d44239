/*
 * Builds a ReminderPlayer from a context provider. get() draws a context and constructs a new
 * player on each call, while create only stores the provider.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory wiring ReminderPlayer from its context provider.
 */
@SuppressWarnings("unchecked")
public final class ReminderPlayer_Factory implements Factory<ReminderPlayer> {
  private final Provider<Context> contextProvider;

  public ReminderPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static ReminderPlayer_Factory create(Provider<Context> contextProvider) {
    return new ReminderPlayer_Factory(contextProvider);
  }

  /**
   * Constructs a player directly from the given context, bypassing the provider.
   */
  public static ReminderPlayer newInstance(Context context) {
    return new ReminderPlayer(context);
  }
}
