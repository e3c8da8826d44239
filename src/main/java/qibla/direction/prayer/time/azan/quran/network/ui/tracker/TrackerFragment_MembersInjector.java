/*
 * Sets the two injected fields of a TrackerFragment, prefs and calendarService, from Dagger
 * providers. injectMembers takes one instance from each provider and passes it to the matching
 * static setter, which writes the field directly, so both fields must stay reachable from this
 * package.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public final class TrackerFragment_MembersInjector implements MembersInjector<TrackerFragment> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  public TrackerFragment_MembersInjector(Provider<PreferencesHelper> prefsProvider,
      Provider<CalendarService> calendarServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  /**
   * Static counterpart of the constructor, for callers that want a MembersInjector without naming
   * this class's constructor.
   */
  public static MembersInjector<TrackerFragment> create(Provider<PreferencesHelper> prefsProvider,
      Provider<CalendarService> calendarServiceProvider) {
    return new TrackerFragment_MembersInjector(prefsProvider, calendarServiceProvider);
  }

  @Override
  public void injectMembers(TrackerFragment instance) {
    // prefs is set before calendarService, and each provider's get is called once per injection.
    injectPrefs(instance, prefsProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
  }

  public static void injectPrefs(TrackerFragment instance, PreferencesHelper prefs) {
    instance.prefs = prefs;
  }

  public static void injectCalendarService(TrackerFragment instance,
      CalendarService calendarService) {
    instance.calendarService = calendarService;
  }
}
