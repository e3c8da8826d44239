/*
 * Binds the calendar_day_layout item, a FrameLayout root containing a day text view, a Hijri date
 * text view and two image views, to typed fields. Unlike the child views, the calendarDayLayout
 * field is not looked up: bind casts the root itself, so calendarDayLayout and getRoot return the
 * same object. inflate produces the tree and passes it to bind. bind fails with a
 * NullPointerException naming the first of the four child IDs it cannot find.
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

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarDayLayout;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final ImageView hijriCalendarDateMonthTextView;

  @NonNull
  public final TextView hijriCalendarDateTextView;

  @NonNull
  public final ImageView hijriCalendarHolidayDate;

  private CalendarDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarDayLayout, @NonNull TextView calendarDayText,
      @NonNull ImageView hijriCalendarDateMonthTextView, @NonNull TextView hijriCalendarDateTextView,
      @NonNull ImageView hijriCalendarHolidayDate) {
    this.rootView = rootView;
    this.calendarDayLayout = calendarDayLayout;
    this.calendarDayText = calendarDayText;
    this.hijriCalendarDateMonthTextView = hijriCalendarDateMonthTextView;
    this.hijriCalendarDateTextView = hijriCalendarDateTextView;
    this.hijriCalendarHolidayDate = hijriCalendarHolidayDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated FrameLayout root, so attachment is never left to the inflater, which
    // would return the parent instead.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is needed here because the root itself is the calendarDayLayout view; this
      // cast throws ClassCastException before any child lookup if the root is another type.
      FrameLayout calendarDayLayout = (FrameLayout) rootView;

      // The four child lookups run in this order, and the first one that returns null decides
      // which resource name appears in the error.
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.hijri_calendar_date_month_text_view;
      ImageView hijriCalendarDateMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (hijriCalendarDateMonthTextView == null) {
        break missingId;
      }

      id = R.id.hijri_calendar_date_text_view;
      TextView hijriCalendarDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hijriCalendarDateTextView == null) {
        break missingId;
      }

      id = R.id.hijri_calendar_holiday_date;
      ImageView hijriCalendarHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (hijriCalendarHolidayDate == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both FrameLayout fields reference
      // the same view.
      return new CalendarDayLayoutBinding((FrameLayout) rootView, calendarDayLayout, calendarDayText,
          hijriCalendarDateMonthTextView, hijriCalendarDateTextView, hijriCalendarHolidayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
