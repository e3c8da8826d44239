/*
 * Binds each calendar-view day cell for the tracker screen. bind resets the recycled cell's ring
 * and today dot, then shows them only for the current-month date that matches today or the
 * fragment's selected date. It then delegates colouring to TrackerFragment.setDayBg, so the
 * fragment's static mainDate and selection must be set before cells are bound.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.util.Locale;

public class TrackerDayBinder implements DayBinder<TrackerViewContainer> {

    public TrackerDayBinder() {
        super();
    }

    @Override
    public TrackerViewContainer create(View view) {
        // Wraps the inflated day view so bind can reach its child views.
        return new TrackerViewContainer(view);
    }


    @Override
    public void bind(TrackerViewContainer container, CalendarDay day) {

        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        container.setCalendarDay(day);
        TextView textView = container.getDayTextView();
        ImageView todayDot = container.getTodayDot();
        View calendarDayLayout = container.getCalendarDayLayout();
        ImageView selectRing = container.getSelectRing();
        // Cells are recycled, so both markers are hidden first; otherwise a ring or dot from an
        // earlier date would remain.
        selectRing.setVisibility(View.INVISIBLE);
        todayDot.setVisibility(View.INVISIBLE);
        // This can be null after a month scroll, and then no cell matches for the ring.
        LocalDate selectedDate = TrackerFragment.getSelectedDate();
        LocalDate today = LocalDate.now();
        if (day.getOwner() == DayOwner.THIS_MONTH) {

            if (day.getDate().equals(today)) {
                Log.d("my bind" , "today");
                // mainDate holds a zero-based month from Calendar.MONTH, so the one-based
                // getMonthValue() is reduced by 1 before comparing; for March, 3 - 1 matches
                // mainDate[1] = 2.
                if (day.getDate().getYear() == TrackerFragment.mainDate[0] && (day.getDate().getMonthValue() - 1) == TrackerFragment.mainDate[1]) {
                    todayDot.setVisibility(View.VISIBLE);
                }
            }
            if (day.getDate().equals(selectedDate)) {
                Log.d("my bind selday" ,selectedDate.toString());
                selectRing.setVisibility(View.VISIBLE);
            }
            // This also stores the cell's text and layout in the fragment's statics, so later box
            // taps repaint this cell.
            TrackerFragment.setDayBg(day, calendarDayLayout, textView, todayDot);
            textView.setVisibility(View.VISIBLE);
        } else {
            Log.d("my bind" , "no dayOwner this.Month");
            // Days that belong to a neighbouring month stay in the grid but get no number and no
            // background.
            textView.setVisibility(View.INVISIBLE);
            calendarDayLayout.setBackground(null);
        }
        // The number is formatted with the default locale, so locales with their own digits show
        // them.
        textView.setText(nf.format(day.getDay()));
    }

}
