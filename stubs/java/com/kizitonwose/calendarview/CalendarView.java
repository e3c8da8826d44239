// Stand-in for kizitonwose CalendarView 1.x (old package com.kizitonwose.calendarview, not served on Maven Central): a horizontal, paged list of month grids whose day cells and headers come from the app's layouts and binders.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * XML: app:cv_dayViewResource (required) and app:cv_monthHeaderResource name the layouts of a day
 * cell and of a month header. Each page shows the header and as many week rows as the month needs;
 * days of the neighbouring months fill the first and last row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CalendarView extends RecyclerView {
    private static final int MAX_WEEKS = 6;

    private int dayViewResource;
    private int monthHeaderResource;
    private DayBinder dayBinder;
    private MonthHeaderFooterBinder monthHeaderBinder;
    private Function1<CalendarMonth, Unit> monthScrollListener;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private YearMonth reportedMonth;
    private final LinearLayoutManager monthLayoutManager;
    private final MonthAdapter monthAdapter = new MonthAdapter();

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only attributes written on this element are read, matched by bare name; unlike the real
        // view, which reads styled attributes, values that come from a style or theme are missed
        // here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("cv_dayViewResource".equals(name)) {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0);
                } else if ("cv_monthHeaderResource".equals(name)) {
                    monthHeaderResource = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        // Always horizontal with one month per page; the real view's cv_orientation and
        // cv_scrollMode attributes are not read here.
        monthLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(monthLayoutManager);
        // rebinding a month must not swap its view for a cross-fade copy
        setItemAnimator(null);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    reportMonth();
                }
            }
        });
    }

    public void setDayBinder(DayBinder<?> dayBinder) {
        this.dayBinder = dayBinder;
        monthAdapter.notifyDataSetChanged();
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder<?> monthHeaderBinder) {
        this.monthHeaderBinder = monthHeaderBinder;
        monthAdapter.notifyDataSetChanged();
    }

    /** Called with the month shown each time scrolling settles on another month. */
    public void setMonthScrollListener(Function1<CalendarMonth, Unit> monthScrollListener) {
        this.monthScrollListener = monthScrollListener;
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        if (dayViewResource == 0) {
            throw new IllegalStateException("No value set for `cv_dayViewResource` attribute.");
        }
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        reportedMonth = null;
        setAdapter(monthAdapter);
        monthAdapter.notifyDataSetChanged();
    }

    public void scrollToMonth(YearMonth month) {
        int position = positionOf(month);
        if (position != NO_POSITION) {
            monthLayoutManager.scrollToPositionWithOffset(position, 0);
            post(this::reportMonth);
        }
    }

    public void smoothScrollToMonth(YearMonth month) {
        int position = positionOf(month);
        if (position != NO_POSITION) {
            smoothScrollToPosition(position);
        }
    }

    public void notifyMonthChanged(YearMonth month) {
        int position = positionOf(month);
        if (position != NO_POSITION) {
            monthAdapter.notifyItemChanged(position);
        }
    }

    /** Rebinds only the cell of that date in its own month. */
    public void notifyDateChanged(LocalDate date) {
        int position = positionOf(YearMonth.from(date));
        if (position != NO_POSITION) {
            monthAdapter.notifyItemChanged(position, date);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // the listener may notify changes, which is not allowed while laying out
        post(this::reportMonth);
    }

    private int positionOf(YearMonth month) {
        if (startMonth == null || month.isBefore(startMonth) || month.isAfter(endMonth)) {
            return NO_POSITION;
        }
        return (int) ChronoUnit.MONTHS.between(startMonth, month);
    }

    private void reportMonth() {
        if (startMonth == null || getScrollState() != SCROLL_STATE_IDLE) return;
        int position = monthLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == NO_POSITION) position = monthLayoutManager.findFirstVisibleItemPosition();
        if (position == NO_POSITION) return;
        YearMonth month = startMonth.plusMonths(position);
        if (month.equals(reportedMonth)) return;
        reportedMonth = month;
        if (monthScrollListener != null) {
            monthScrollListener.invoke(new CalendarMonth(month));
        }
    }

    private final class MonthAdapter extends Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.bind(startMonth.plusMonths(position));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty() || holder.month == null
                    || !holder.month.equals(startMonth.plusMonths(position))) {
                onBindViewHolder(holder, position);
                return;
            }
            for (Object payload : payloads) {
                if (payload instanceof LocalDate) {
                    holder.bindDate((LocalDate) payload);
                } else {
                    onBindViewHolder(holder, position);
                    return;
                }
            }
        }

        @Override
        public int getItemCount() {
            if (startMonth == null || dayBinder == null) return 0;
            return (int) ChronoUnit.MONTHS.between(startMonth, endMonth) + 1;
        }
    }

    private final class MonthHolder extends ViewHolder {
        private ViewContainer headerContainer;
        private final LinearLayout[] weeks = new LinearLayout[MAX_WEEKS];
        private final ViewContainer[] dayContainers = new ViewContainer[MAX_WEEKS * 7];
        private final CalendarDay[] days = new CalendarDay[MAX_WEEKS * 7];
        private YearMonth month;

        MonthHolder(LinearLayout page) {
            super(page);
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            if (monthHeaderResource != 0) {
                View header = inflater.inflate(monthHeaderResource, page, false);
                page.addView(header);
                if (monthHeaderBinder != null) headerContainer = monthHeaderBinder.create(header);
            }
            for (int w = 0; w < MAX_WEEKS; w++) {
                LinearLayout week = new LinearLayout(page.getContext());
                week.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                weeks[w] = week;
                for (int d = 0; d < 7; d++) {
                    View dayView = inflater.inflate(dayViewResource, week, false);
                    ViewGroup.LayoutParams inflated = dayView.getLayoutParams();
                    int height = inflated != null ? inflated.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                    week.addView(dayView, new LinearLayout.LayoutParams(0, height, 1f));
                    dayContainers[w * 7 + d] = dayBinder.create(dayView);
                }
            }
        }

        void bind(YearMonth month) {
            this.month = month;
            if (headerContainer != null) {
                monthHeaderBinder.bind(headerContainer, new CalendarMonth(month));
            }
            LocalDate first = month.atDay(1);
            int inDays = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
            int weekCount = (inDays + month.lengthOfMonth() + 6) / 7;
            LocalDate gridStart = first.minusDays(inDays);
            for (int w = 0; w < MAX_WEEKS; w++) {
                weeks[w].setVisibility(w < weekCount ? View.VISIBLE : View.GONE);
                for (int d = 0; d < 7; d++) {
                    int index = w * 7 + d;
                    if (w >= weekCount) {
                        days[index] = null;
                        continue;
                    }
                    LocalDate date = gridStart.plusDays(index);
                    DayOwner owner = date.isBefore(first) ? DayOwner.PREVIOUS_MONTH
                            : YearMonth.from(date).equals(month) ? DayOwner.THIS_MONTH : DayOwner.NEXT_MONTH;
                    days[index] = new CalendarDay(date, owner);
                    dayBinder.bind(dayContainers[index], days[index]);
                }
            }
        }

        void bindDate(LocalDate date) {
            for (int i = 0; i < days.length; i++) {
                CalendarDay day = days[i];
                if (day != null && day.getOwner() == DayOwner.THIS_MONTH && day.getDate().equals(date)) {
                    dayBinder.bind(dayContainers[i], day);
                }
            }
        }
    }
}
