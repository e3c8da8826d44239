/*
 * Holds the legend row of a month header view, found by id once when the container is created, so
 * each bind reuses it without another lookup.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.view.View;
import android.widget.LinearLayout;

import com.kizitonwose.calendarview.ui.ViewContainer;

import qibla.direction.prayer.time.azan.quran.R;

public class MonthViewContainer extends ViewContainer {
    private final LinearLayout legendLayout;

    public MonthViewContainer(View view) {
        super(view);
        legendLayout = view.findViewById(R.id.legendLayout);
    }

    public LinearLayout getLegendLayout() {
        return legendLayout;
    }
}
