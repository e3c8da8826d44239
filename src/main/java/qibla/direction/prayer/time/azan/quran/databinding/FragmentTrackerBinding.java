/*
 * Holds typed references to the views of the fragment_tracker layout, whose root is a ScrollView.
 * inflate builds the tree and passes it to bind, or a caller can bind a tree it already has. bind
 * looks up each of the ten child IDs in turn. If all of them are found it returns an instance
 * holding them; otherwise it throws, naming the first ID that was missing. Afterwards the instance
 * only keeps these final references.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

public final class FragmentTrackerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ScrollView, so a different root type
     * fails there.
     */
    private final ScrollView rootView;

    public final ImageView actionbarLeft;

    public final TextView actionbarTitle;

    public final CalendarView calendarView;

    public final AppCompatImageView left;

    public final AppCompatTextView monthName;

    public final AppCompatTextView monthNameGrig;

    public final AppCompatImageView right;

    /**
     * This field and textView2 use the app's own AdSwitch and AdText classes. If the layout gives
     * one of these IDs a view of another class, the assignment in bind throws ClassCastException
     * instead of reporting a missing view.
     */
    public final AdSwitch switchLine;

    public final AdText textView2;

    public final LinearLayout trackerToolbar;

    private FragmentTrackerBinding(ScrollView rootView, ImageView actionbarLeft,
                                   TextView actionbarTitle, CalendarView calendarView, AppCompatImageView left,
                                   AppCompatTextView monthName, AppCompatTextView monthNameGrig,
                                   AppCompatImageView right, AdSwitch switchLine, AdText textView2,
                                   LinearLayout trackerToolbar) {
        this.rootView = rootView;
        this.actionbarLeft = actionbarLeft;
        this.actionbarTitle = actionbarTitle;
        this.calendarView = calendarView;
        this.left = left;
        this.monthName = monthName;
        this.monthNameGrig = monthNameGrig;
        this.right = right;
        this.switchLine = switchLine;
        this.textView2 = textView2;
        this.trackerToolbar = trackerToolbar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root stays detached and the caller must attach getRoot()
     * itself.
     */
    public static FragmentTrackerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach set to false and the root is added afterwards, so bind gets
     * the layout root and not the parent. When attachToParent is true, parent must not be null.
     */
    public static FragmentTrackerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTrackerBinding bind(View rootView) {
        // Tracks the ID under lookup, so that after a break it identifies the absent view.
        int id;
        // A failed lookup breaks out of this block to the throw below; only a run with no break
        // reaches the constructor call.
        missingId: {
            id = R.id.actionbar_left;
            ImageView actionbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLeft == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.left;
            AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.month_name;
            AppCompatTextView monthName = ViewBindings.findChildViewById(rootView, id);
            if (monthName == null) {
                break missingId;
            }

            id = R.id.month_name_grig;
            AppCompatTextView monthNameGrig = ViewBindings.findChildViewById(rootView, id);
            if (monthNameGrig == null) {
                break missingId;
            }

            id = R.id.right;
            AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.switchLine;
            AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
            if (switchLine == null) {
                break missingId;
            }

            id = R.id.textView2;
            AdText textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tracker_toolbar;
            LinearLayout trackerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (trackerToolbar == null) {
                break missingId;
            }

            // The ScrollView cast is made only after every child has been found, so a missing
            // child is reported before a wrong root type would be.
            return new FragmentTrackerBinding((ScrollView) rootView, actionbarLeft, actionbarTitle,
                    calendarView, left, monthName, monthNameGrig, right, switchLine, textView2, trackerToolbar);
        }
        // Only the first missing ID is named. If both left and right are absent, the message names
        // left, since its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
