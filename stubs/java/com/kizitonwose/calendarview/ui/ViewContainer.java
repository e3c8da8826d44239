// Stand-in for kizitonwose CalendarView 1.x (old package com.kizitonwose.calendarview, not served on Maven Central): holder of one day or header view.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
