/*
 * Builds three helpers by plain construction from objects the graph already supplies.
 * AddressHelper takes the context, the Nominatim service and the preferences. LocationHelper takes
 * the context alone. TimingServiceFactory takes both timing services. Every injection of these
 * types gets a freshly built object.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Helpers the screens and workers share: where the device is, what the place is called, and which
 * service gives its prayer times. Nothing here is scoped.
 */
@Module
public class WidgetModule {

    @Provides
    AddressHelper providesAddressHelper(Context context, NominatimAPIService nominatimAPIService,
                                        PreferencesHelper preferencesHelper) {
        // NominatimAPIService and PreferencesHelper are not built in this module, so the component
        // must get them from another module for this to resolve.
        return new AddressHelper(context, nominatimAPIService, preferencesHelper);
    }

    @Provides
    LocationHelper providesLocationHelper(Context context) {
        return new LocationHelper(context);
    }

    @Provides
    TimingServiceFactory providesTimingServiceFactory(
            LondonUnifiedPrayerTimingsService londonUnifiedPrayerTimingsService,
            AladhanTimingsService aladhanTimingsService) {
        // Both timing services are handed over together; which one serves a request is decided
        // inside TimingServiceFactory, not here.
        return new TimingServiceFactory(londonUnifiedPrayerTimingsService, aladhanTimingsService);
    }
}
