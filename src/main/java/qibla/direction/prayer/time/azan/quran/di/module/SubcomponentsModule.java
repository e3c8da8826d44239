/*
 * Declares five subcomponents as children of whichever component installs this module: home,
 * timing table, calendar, tracker and settings. Each child can then be created from that parent
 * and use the parent's bindings.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import dagger.Module;

import qibla.direction.prayer.time.azan.quran.di.component.SettingsComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.di.CalendarComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.home.di.HomeComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.di.TimingTableComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.di.TrackerComponent;

@Module(
    subcomponents = {
        HomeComponent.class,
        TimingTableComponent.class,
        CalendarComponent.class,
        TrackerComponent.class,
        SettingsComponent.class
    }
)

public class SubcomponentsModule {
}
