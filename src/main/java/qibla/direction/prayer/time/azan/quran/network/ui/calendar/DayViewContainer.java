/*
 * Looks up the day cell's views by id once and hands them out through getters. Its calendarDay is
 * replaced whenever the container is bound to another day, and the click listener reads whichever
 * day was set last. A click on a day of the shown month posts CalendarActivity.MessageEvent on the
 * default EventBus, where CalendarFragment.onMessageEvent moves the selection. Clicks on days of
 * the neighbouring months show nothing.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.ViewContainer;

import org.greenrobot.eventbus.EventBus;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Holds the views of one day cell of the Hijri calendar. setCalendarDay must be called before the
 * cell can be clicked.
 */
public class DayViewContainer extends ViewContainer {
    private final TextView dayTextView;
    private final TextView hijriDayTextView;
    private final ImageView hijriHolidayDate;
    private final View calendarDayLayout;
    /**
     * Replaced on every rebind, since containers are reused for other days.
     */
    private CalendarDay calendarDay;

    public DayViewContainer(View view) {
        super(view);
        calendarDayLayout = view.findViewById(R.id.calendarDayLayout);
        dayTextView = view.findViewById(R.id.calendarDayText);
        hijriDayTextView = view.findViewById(R.id.hijri_calendar_date_text_view);
        hijriHolidayDate = view.findViewById(R.id.hijri_calendar_holiday_date);
        view.setOnClickListener(view1 -> {
            // Only days of the shown month post a selection event.
            if (calendarDay.getOwner() == DayOwner.THIS_MONTH) {
                EventBus.getDefault().post(new CalendarActivity.MessageEvent(calendarDay.getDate()));
            }
        });
    }

    /**
     * Must be called each time the cell is bound, or a click would report the previously bound
     * day.
     */
    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    public TextView getDayTextView() {
        return dayTextView;
    }

    public TextView getHijriDayTextView() {
        return hijriDayTextView;
    }

    public ImageView getHijriHolidayDate() {
        return hijriHolidayDate;
    }

    public View getCalendarDayLayout() {
        return calendarDayLayout;
    }
}
