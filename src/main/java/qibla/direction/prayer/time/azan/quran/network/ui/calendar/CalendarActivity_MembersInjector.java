/*
 * Sets the fields of a CalendarActivity: the prefs field it inherits from BaseActivity, through
 * that class's shared static setter, and its own calendarService. Each value comes from a separate
 * provider that is asked once per injectMembers call.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  public CalendarActivity_MembersInjector(Provider<PreferencesHelper> prefsProvider,
      Provider<CalendarService> calendarServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  public static MembersInjector<CalendarActivity> create(Provider<PreferencesHelper> prefsProvider,
      Provider<CalendarService> calendarServiceProvider) {
    return new CalendarActivity_MembersInjector(prefsProvider, calendarServiceProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Reusing BaseActivity_MembersInjector.injectPrefs sets the base field the same way as for the
    // other activity subclasses.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
  }

  /**
   * This setter is static, so the service can be set without building an injector or touching
   * prefs.
   */
  public static void injectCalendarService(CalendarActivity instance,
      CalendarService calendarService) {
    instance.calendarService = calendarService;
  }
}
