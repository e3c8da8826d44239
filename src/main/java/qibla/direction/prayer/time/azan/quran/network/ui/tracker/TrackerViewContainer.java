/*
 * Holds the views of one day cell in the calendar and posts a CalendarActivity.MessageEvent with
 * that day's date when a cell of the shown month is tapped. The binder must call setCalendarDay
 * before any click can happen, because the listener reads calendarDay. The getters let the binder
 * style the day text, the today dot and the selection ring.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.ViewContainer;

import org.greenrobot.eventbus.EventBus;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;

public class TrackerViewContainer extends ViewContainer {
    private TextView dayTextView;
    private ImageView todayDot;
    private final View calendarDayLayout;
    private CalendarDay calendarDay;
    private ImageView selectRing;

    public TrackerViewContainer(View view) {
        super(view);
        calendarDayLayout = view.findViewById(R.id.calendarDayLayout);
        dayTextView = view.findViewById(R.id.calendarDayText);
        todayDot = view.findViewById(R.id.todayDot);
        selectRing = view.findViewById(R.id.select_ring);
        view.setOnClickListener(view1 -> {
            // Days owned by the previous or next month, shown only as padding, ignore clicks.
            if (calendarDay.getOwner() == DayOwner.THIS_MONTH) {
                EventBus.getDefault().post(new CalendarActivity.MessageEvent(calendarDay.getDate()));
            }
        });
    }

    public TextView getDayTextView() {
        return dayTextView;
    }

    /**
     * Call this on every bind, so that a reused cell posts the date it currently shows rather than
     * an older one.
     */
    public void setCalendarDay(CalendarDay calendarDay) {
        this.calendarDay = calendarDay;
    }

    public View getCalendarDayLayout() {
        return calendarDayLayout;
    }

    public ImageView getSelectRing() {
        return selectRing;
    }

    public ImageView getTodayDot() {
        return todayDot;
    }
}
