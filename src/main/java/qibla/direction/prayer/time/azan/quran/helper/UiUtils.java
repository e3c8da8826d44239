/*
 * Formats prayer times, countdowns, Hijri and Gregorian dates and zone offsets for display in the
 * default locale. It also builds URIs that point at raw resources.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.net.Uri;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public class UiUtils {

    /**
     * "HH:mm", or "h:mm AM/PM" when the 24-hour setting is off, in the default locale's digits as the
     * timer is.
     */
    public static String formatTiming(LocalDateTime time) {
        // The 24-hour setting is read again on each call, so a change applies to the next
        // formatted time.
        String pattern = new PreferencesHelper(App.get()).is24HourFormat() ? "HH:mm" : "h:mm a";
        return time.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withDecimalStyle(DecimalStyle.ofDefaultLocale()));
    }

    /**
     * "HH:mm:ss" of a duration in milliseconds.
     */
    public static String formatTimeForTimer(long millis) {
        // Sub-second remainders are dropped and hours are not wrapped at 24: 90,061,000 ms gives
        // 90,061 s, printed as 25:01:01.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatFullHijriDate(String dayName, int day, String monthName, int year) {
        // The day and year are printed with %d, so they take the default locale's digits, while
        // the names are used as given.
        return String.format(Locale.getDefault(), "%s, %d %s %d", dayName, day, monthName, year);
    }

    public static String formatReadableGregorianDate(ZonedDateTime dateTime) {
        // Month names come from the default locale, which LocaleHelper.setLocale sets.
        return dateTime.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()));
    }

    /**
     * The zone's offset, like "GMT+03:00".
     */
    public static String formatReadableTimezone(ZonedDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ofPattern("OOOO", Locale.getDefault()));
    }

    public static Uri uriFromRaw(String rawName, Context context) {
        // The URI names the resource by type and name, so rawName is the file name in res/raw
        // without its extension.
        return Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + rawName);
    }
}
