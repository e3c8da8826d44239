// Stand-in for kizitonwose CalendarView 1.x (old package com.kizitonwose.calendarview, not served on Maven Central): one month page.
package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.time.YearMonth;

public final class CalendarMonth implements Serializable {
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }

    /** 1 (January) to 12. */
    public int getMonth() {
        return yearMonth.getMonthValue();
    }

    @Override
    public String toString() {
        return "CalendarMonth(yearMonth=" + yearMonth + ")";
    }
}
