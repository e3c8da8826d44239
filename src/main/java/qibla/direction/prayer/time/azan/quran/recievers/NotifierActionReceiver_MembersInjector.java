/*
 * Sets the single injected field of a NotifierActionReceiver, adhanPlayer, from a Dagger provider.
 * injectMembers calls get once and passes the result to the static setter, which assigns the field
 * directly.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;

public final class NotifierActionReceiver_MembersInjector implements MembersInjector<NotifierActionReceiver> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  public NotifierActionReceiver_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
  }

  public static MembersInjector<NotifierActionReceiver> create(
      Provider<AdhanPlayer> adhanPlayerProvider) {
    return new NotifierActionReceiver_MembersInjector(adhanPlayerProvider);
  }

  @Override
  public void injectMembers(NotifierActionReceiver instance) {
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
  }

  /**
   * Can be called alone to place a given AdhanPlayer, overwriting any earlier one.
   */
  public static void injectAdhanPlayer(NotifierActionReceiver instance, AdhanPlayer adhanPlayer) {
    instance.adhanPlayer = adhanPlayer;
  }
}
