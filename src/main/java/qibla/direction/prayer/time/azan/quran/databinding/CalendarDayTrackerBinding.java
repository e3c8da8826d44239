/*
 * Binds the calendar_day_tracker layout to typed fields: a FrameLayout root containing a
 * calendarDayLayout FrameLayout, a day text view, and selectRing and todayDot image views. Here
 * calendarDayLayout is found by ID under the root rather than taken from the root, so it is a
 * different view from getRoot. inflate hands the tree to bind, which checks four IDs in order and
 * throws on the first missing one.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class CalendarDayTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarDayLayout;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final ImageView selectRing;

  @NonNull
  public final ImageView todayDot;

  private CalendarDayTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarDayLayout, @NonNull TextView calendarDayText,
      @NonNull ImageView selectRing, @NonNull ImageView todayDot) {
    this.rootView = rootView;
    this.calendarDayLayout = calendarDayLayout;
    this.calendarDayText = calendarDayText;
    this.selectRing = selectRing;
    this.todayDot = todayDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's FrameLayout, not the parent; bind relies on that
    // to cast it.
    View root = inflater.inflate(R.layout.calendar_day_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so this succeeds only if a descendant
      // carries the calendarDayLayout ID, even when the root itself has that ID.
      id = R.id.calendarDayLayout;
      FrameLayout calendarDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayLayout == null) {
        break missingId;
      }

      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.select_ring;
      ImageView selectRing = ViewBindings.findChildViewById(rootView, id);
      if (selectRing == null) {
        break missingId;
      }

      id = R.id.todayDot;
      ImageView todayDot = ViewBindings.findChildViewById(rootView, id);
      if (todayDot == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; any other root type throws ClassCastException here
      // after all four lookups passed.
      return new CalendarDayTrackerBinding((FrameLayout) rootView, calendarDayLayout,
          calendarDayText, selectRing, todayDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
