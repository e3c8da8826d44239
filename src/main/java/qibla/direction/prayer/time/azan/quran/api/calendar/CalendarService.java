/*
 * Builds one month of paired Gregorian and Hijri dates. getHijriCalendar asks the Aladhan calendar
 * endpoint on the io scheduler. On any error it builds the same list locally, one day at a time,
 * from OfflineTimingsService. Both paths use the Hijri adjustment read from PreferencesHelper when
 * the Single is created.
 */
package qibla.direction.prayer.time.azan.quran.api.calendar;

import com.aminography.primecalendar.hijri.HijriCalendar;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanAPIResource;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanCalendarResponse;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDate;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDateType;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanMonth;
import qibla.direction.prayer.time.azan.quran.api.timings.offline.OfflineTimingsService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Gregorian and Hijri dates side by side, with the user's Hijri adjustment.
 */
public class CalendarService {
    private final Retrofit retrofit;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public CalendarService(@Named("aladhan_api") final Retrofit retrofit,
                           final PreferencesHelper preferencesHelper) {
        this.retrofit = retrofit;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * One date per day of the Gregorian month, the 1st first. Asks Aladhan; when that fails the
     * dates come from the Umm al-Qura calendar on the device.
     */
    public Single<List<AladhanDate>> getHijriCalendar(YearMonth month) {
        // Read when getHijriCalendar is called, not when the Single is subscribed, so a later
        // change to the setting needs a new call.
        int adjustment = preferencesHelper.getHijriAdjustment();
        return Single.fromCallable(() -> {
                    AladhanCalendarResponse response = retrofit.create(AladhanAPIResource.class)
                            .getHijriCalendar(month.getMonthValue(), month.getYear(), adjustment)
                            .execute()
                            .body();
                    // A missing body or missing data is turned into an error, so onErrorReturn
                    // takes the offline path for these cases too.
                    if (response == null || response.getData() == null) {
                        throw new IOException("No calendar from Aladhan");
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(error -> getOfflineHijriCalendar(month, adjustment));
    }

    private List<AladhanDate> getOfflineHijriCalendar(YearMonth month, int adjustment) {
        OfflineTimingsService offlineTimingsService = new OfflineTimingsService(preferencesHelper);
        List<AladhanDate> dates = new ArrayList<>();
        // One entry per day of the month: February 2024 gives 29 entries, with day 1 first.
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            HijriCalendar hijriCalendar = offlineTimingsService.getHijriCalendar(date, adjustment);
            // The Hijri month gets +1 so that it counts from 1, like the Gregorian month from
            // getMonthValue.
            dates.add(new AladhanDate(
                    new AladhanDateType(String.valueOf(day), new AladhanMonth(String.valueOf(date.getMonthValue())),
                            String.valueOf(date.getYear())),
                    new AladhanDateType(String.valueOf(hijriCalendar.getDayOfMonth()),
                            new AladhanMonth(String.valueOf(hijriCalendar.getMonth() + 1)),
                            String.valueOf(hijriCalendar.getYear()))));
        }
        return dates;
    }
}
