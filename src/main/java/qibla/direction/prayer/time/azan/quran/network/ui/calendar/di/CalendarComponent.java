/*
 * Dagger subcomponent whose factory takes no arguments and builds a component that fills the
 * injected fields of the calendar fragment.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar.di;

import dagger.Subcomponent;

import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;

@Subcomponent
public interface CalendarComponent {
    void inject(CalendarActivity.CalendarFragment fragment);
    @Subcomponent.Factory
    interface Factory {
        CalendarComponent create();
    }
}
