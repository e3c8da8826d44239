/*
 * Fills the weekday legend in each month header. A MonthViewContainer exposes the legend row, and
 * bind labels its children once. It marks the row by storing the bound month in its tag, so later
 * binds of the same header view leave the row alone.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;

public class CalendarMonthBinder implements MonthHeaderFooterBinder<MonthViewContainer> {

    @Override
    public void bind(@NonNull MonthViewContainer monthViewContainer, @NonNull CalendarMonth calendarMonth) {
        LinearLayout legendLayout = monthViewContainer.getLegendLayout();
        DayOfWeek firstDOW = DayOfWeek.MONDAY;

        // The tag serves only as an "already filled" marker. The labels never depend on the month,
        // so an older month stored in it does no harm.
        if (legendLayout.getTag() == null) {
            legendLayout.setTag(calendarMonth.getYearMonth());
            for (int i = 0; i < legendLayout.getChildCount(); i++) {
                TextView textView = (TextView) legendLayout.getChildAt(i);
                // Child i is Monday plus i days, wrapping after Sunday: child 0 reads Monday and
                // child 6 Sunday, in the locale's short form.
                DayOfWeek dayOfWeek = firstDOW.plus(i);
                textView.setText(dayOfWeek.getDisplayName(
                        TextStyle.SHORT,
                        Locale.getDefault()
                ));
                // If the font cannot be loaded, the stack trace is printed and the default
                // typeface stays.
                try {
                    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(),
                            R.font.jost_bold));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textView.setTextSize(14f);
                textView.setAllCaps(false);
            }
        }
    }

    @NonNull
    @Override
    public MonthViewContainer create(@NonNull View view) {
        return new MonthViewContainer(view);
    }
}
