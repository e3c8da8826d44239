/*
 * Sets the calendarService and prefs fields of a CalendarActivity.CalendarFragment from two
 * providers. create wraps the providers, and injectMembers fetches one value from each on every
 * call and hands it to the static setters. The setters can also be called on their own to set a
 * single field.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class CalendarActivity_CalendarFragment_MembersInjector implements MembersInjector<CalendarActivity.CalendarFragment> {
  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<PreferencesHelper> prefsProvider;

  public CalendarActivity_CalendarFragment_MembersInjector(
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferencesHelper> prefsProvider) {
    this.calendarServiceProvider = calendarServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CalendarActivity.CalendarFragment> create(
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferencesHelper> prefsProvider) {
    return new CalendarActivity_CalendarFragment_MembersInjector(calendarServiceProvider, prefsProvider);
  }

  @Override
  public void injectMembers(CalendarActivity.CalendarFragment instance) {
    // The service is set first, then prefs. The two writes are independent, so the order only
    // decides when each provider is asked.
    injectCalendarService(instance, calendarServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectCalendarService(CalendarActivity.CalendarFragment instance,
      CalendarService calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectPrefs(CalendarActivity.CalendarFragment instance,
      PreferencesHelper prefs) {
    instance.prefs = prefs;
  }
}
