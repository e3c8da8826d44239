/*
 * Wraps the holiday_item_view layout, a FrameLayout root holding one TextView. inflate builds the
 * tree and passes it to bind. bind either returns an instance holding that view, or throws naming
 * its ID when the view is absent.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class HolidayItemViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView itemHolidayTextView;

    private HolidayItemViewBinding(FrameLayout rootView, TextView itemHolidayTextView) {
        this.rootView = rootView;
        this.itemHolidayTextView = itemHolidayTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HolidayItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added to parent after inflation, so parent must be
     * non-null in that case.
     */
    public static HolidayItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.holiday_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolidayItemViewBinding bind(View rootView) {
        int id;
        // The single lookup either falls through to the return or breaks to the throw, which then
        // names item_holiday_text_view.
        missingId: {
            id = R.id.item_holiday_text_view;
            TextView itemHolidayTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemHolidayTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a FrameLayout.
            return new HolidayItemViewBinding((FrameLayout) rootView, itemHolidayTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
