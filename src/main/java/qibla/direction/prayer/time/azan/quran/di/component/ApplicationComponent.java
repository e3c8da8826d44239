/*
 * Declares the Dagger graph's entry points: one factory accessor per screen subcomponent, the
 * worker factory, and members injection for CalendarActivity. Singleton scope ties the cached
 * bindings from the listed modules to one component instance, so building a second component
 * yields a second set of them.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.Component;

import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerProviderFactory;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.SubcomponentsModule;
import qibla.direction.prayer.time.azan.quran.di.module.ViewModelFactoryModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.di.module.WorkerBindingModule;
import qibla.direction.prayer.time.azan.quran.di.module.WorkerFactoryModule;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.di.CalendarComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.home.di.HomeComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.di.TimingTableComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.di.TrackerComponent;

/**
 * The application's main component: screens get their subcomponent from here, and WorkManager
 * gets its worker factory.
 */
@Singleton
@Component(modules = {
        AppModule.class,
        NetworkModule.class,
        WidgetModule.class,
        SubcomponentsModule.class,
        ViewModelFactoryModule.class,
        WorkerBindingModule.class,
        WorkerFactoryModule.class
})
public interface ApplicationComponent {

    // Each accessor hands out a factory; subcomponents created from it read this component's
    // cached objects but keep their own unscoped bindings.
    HomeComponent.Factory homeComponent();

    TrackerComponent.Factory trackerComponent();

    SettingsComponent.Factory settingsComponent();

    TimingTableComponent.Factory timingTableComponent();

    CalendarComponent.Factory calendarComponent();

    WorkerProviderFactory workerProviderFactory();

    // Fills the fields of an activity the framework constructs; it must run before those fields
    // are read.
    void inject(CalendarActivity calendarActivity);
}
