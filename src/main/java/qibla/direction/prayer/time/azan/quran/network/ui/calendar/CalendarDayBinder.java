/*
 * Draws each day cell of the calendar: the Gregorian day number, the matching Hijri day, and a
 * background for today, the selected day or a Hijri holiday. bind reads the selected date and the
 * loaded Hijri dates from static CalendarActivity getters, so a cell changes only when it is
 * rebound. The Hijri data is a per-month list indexed by day minus one, used only when its first
 * entry's Gregorian month equals the cell's month. Cells outside the shown month are blanked, and
 * create builds the DayViewContainer that bind fills.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDate;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDateType;
import qibla.direction.prayer.time.azan.quran.network.common.HijriHoliday;

public class CalendarDayBinder implements DayBinder<DayViewContainer> {
    @Override
    public void bind(@NonNull DayViewContainer dayViewContainer, CalendarDay calendarDay) {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        dayViewContainer.setCalendarDay(calendarDay);

        TextView dayTextView = dayViewContainer.getDayTextView();
        TextView hijriDayTextView = dayViewContainer.getHijriDayTextView();
        ImageView hijriHolidayIcon = dayViewContainer.getHijriHolidayDate();
        // Cells are reused for other days, so the icon is hidden on each bind before any styling.
        hijriHolidayIcon.setVisibility(View.INVISIBLE);
        View rootView = dayViewContainer.getCalendarDayLayout();
        LocalDate selectedDate = CalendarActivity.getSelectedDate();
        List<AladhanDate> aladhanDates = CalendarActivity.getHijriDates();
        LocalDate today = LocalDate.now();

        if (calendarDay.getOwner() == DayOwner.THIS_MONTH) {
            if (calendarDay.getDate().equals(today)) {
                // updateHijriDate runs first and may set holiday styling. The lines after it then
                // override the look, so today's style wins over a holiday's.
                updateHijriDate(calendarDay, dayTextView, rootView, hijriHolidayIcon, aladhanDates);
                rootView.setBackgroundResource(R.drawable.calendar_today_bg);
                dayTextView.setTextColor(Color.BLACK);
                dayTextView.setVisibility(View.VISIBLE);
                dayTextView.setFontVariationSettings("'wght' 400");
            } else if (calendarDay.getDate().equals(selectedDate)) {
                updateHijriDate(calendarDay, dayTextView, rootView, hijriHolidayIcon, aladhanDates);
                rootView.setBackgroundResource(R.drawable.calendar_holiday_bg);
                dayTextView.setTextColor(Color.WHITE);
                dayTextView.setVisibility(View.VISIBLE);
                dayTextView.setFontVariationSettings("'wght' 700");
                dayTextView.setVisibility(View.VISIBLE);
            } else  {
                updateHijriDate(calendarDay, dayTextView, rootView, hijriHolidayIcon, aladhanDates);
            }
        } else {
            // Leading and trailing days from neighbouring months are hidden and their style reset,
            // so a reused cell shows no leftover look.
            dayTextView.setVisibility(View.INVISIBLE);
            hijriDayTextView.setVisibility(View.INVISIBLE);
            hijriHolidayIcon.setVisibility(View.INVISIBLE);
            dayTextView.setTextColor(Color.BLACK);
            dayTextView.setFontVariationSettings("'wght' 400");
            rootView.setBackground(null);
        }

        if (calendarDay.getOwner() == DayOwner.THIS_MONTH) {
            showHijriDay(hijriDayTextView, calendarDay, aladhanDates, nf);
        }
        // The day number is formatted with the default locale's NumberFormat, the same one used
        // for the Hijri day.
        dayTextView.setText(nf.format(calendarDay.getDay()));

    }

    // The Hijri day under the Gregorian one; empty while the month's Hijri dates are not loaded.
    private void showHijriDay(TextView hijriDayTextView, CalendarDay calendarDay, List<AladhanDate> aladhanDates, NumberFormat nf) {
        String text = "";
        // For day 5 of March with a list of 31 March entries, index 4 supplies the Hijri day. If
        // the list holds February, or has fewer entries than the day number, the cell shows empty
        // text.
        if (aladhanDates != null && calendarDay.getDay() <= aladhanDates.size()
                && Integer.parseInt(aladhanDates.get(0).getGregorian().getMonth().getNumber()) == calendarDay.getDate().getMonthValue()) {
            text = nf.format(Integer.parseInt(aladhanDates.get(calendarDay.getDay() - 1).getHijri().getDay()));
        }
        hijriDayTextView.setText(text);
        hijriDayTextView.setVisibility(View.VISIBLE);
    }

    private void updateHijriDate(CalendarDay calendarDay, TextView dayTextView, View rootView, ImageView hijriHolidayIcon, List<AladhanDate> aladhanDates) {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

        // A null list, or a list for another month, gives the plain black, normal-weight look.
        if (aladhanDates != null) {
            if (Integer.valueOf(aladhanDates.get(0).getGregorian().getMonth().getNumber())
                    .equals(calendarDay.getDate().getMonthValue())) {
                try {
                    // Using day minus one as the index assumes the list starts on the month's
                    // first day. A lookup or parse failure is caught, and the cell keeps the style
                    // it had.
                    AladhanDateType hijriDate = aladhanDates.get(calendarDay.getDay() - 1).getHijri();
                    HijriHoliday holiday = HijriHoliday.getHoliday(Integer.parseInt(hijriDate.getDay()),
                            Integer.parseInt(hijriDate.getMonth().getNumber()));
                    // A non-null holiday for this Hijri day and month gives white, bold text on
                    // the holiday background.
                    if (holiday != null) {
                        rootView.setBackgroundResource(R.drawable.calendar_holiday_bg);
                        dayTextView.setTextColor(Color.WHITE);
                        dayTextView.setVisibility(View.VISIBLE);
                        dayTextView.setFontVariationSettings("'wght' 700");
                    } else {
                        rootView.setBackground(null);
                        dayTextView.setTextColor(Color.BLACK);
                        dayTextView.setFontVariationSettings("'wght' 400");
                        dayTextView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            } else {
                rootView.setBackground(null);
                dayTextView.setTextColor(Color.BLACK);
                dayTextView.setFontVariationSettings("'wght' 400");
                dayTextView.setVisibility(View.VISIBLE);
            }
        } else {
            rootView.setBackground(null);
            dayTextView.setTextColor(Color.BLACK);
            dayTextView.setFontVariationSettings("'wght' 400");
            dayTextView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public DayViewContainer create(@NonNull View view) {
        return new DayViewContainer(view);
    }
}
