/*
 * Produces TimingServiceFactory by handing WidgetModule.providesTimingServiceFactory two concrete
 * timing services taken from their providers: the London unified prayer timings service and the
 * Aladhan timings service. get() resolves both providers and forwards to the static method, which
 * can also be called with instances already in hand. How the two services are combined is decided
 * by the module method, not by this class.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;

public final class WidgetModule_ProvidesTimingServiceFactoryFactory implements Factory<TimingServiceFactory> {
  private final WidgetModule module;

  private final Provider<LondonUnifiedPrayerTimingsService> londonUnifiedPrayerTimingsServiceProvider;

  private final Provider<AladhanTimingsService> aladhanTimingsServiceProvider;

  public WidgetModule_ProvidesTimingServiceFactoryFactory(WidgetModule module,
      Provider<LondonUnifiedPrayerTimingsService> londonUnifiedPrayerTimingsServiceProvider,
      Provider<AladhanTimingsService> aladhanTimingsServiceProvider) {
    this.module = module;
    this.londonUnifiedPrayerTimingsServiceProvider = londonUnifiedPrayerTimingsServiceProvider;
    this.aladhanTimingsServiceProvider = aladhanTimingsServiceProvider;
  }

  @Override
  public TimingServiceFactory get() {
    // Both services are fetched on every call, even if the resulting factory later uses only one,
    // because the module method takes both as arguments.
    return providesTimingServiceFactory(module, londonUnifiedPrayerTimingsServiceProvider.get(), aladhanTimingsServiceProvider.get());
  }

  public static WidgetModule_ProvidesTimingServiceFactoryFactory create(WidgetModule module,
      Provider<LondonUnifiedPrayerTimingsService> londonUnifiedPrayerTimingsServiceProvider,
      Provider<AladhanTimingsService> aladhanTimingsServiceProvider) {
    return new WidgetModule_ProvidesTimingServiceFactoryFactory(module, londonUnifiedPrayerTimingsServiceProvider, aladhanTimingsServiceProvider);
  }

  public static TimingServiceFactory providesTimingServiceFactory(WidgetModule instance,
      LondonUnifiedPrayerTimingsService londonUnifiedPrayerTimingsService,
      AladhanTimingsService aladhanTimingsService) {
    // A null result from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesTimingServiceFactory(londonUnifiedPrayerTimingsService, aladhanTimingsService));
  }
}
