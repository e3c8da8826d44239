/*
 * Gives typed access to the views of the fragment_calendar layout, whose root is a
 * NestedScrollView holding a CalendarView, month and year expanders, left and right image views, a
 * loading card and text views. Both inflate methods pass the inflated view to bind, which looks up
 * eleven child views by id in a fixed order and calls the private constructor only if every one is
 * present. A missing view raises a NullPointerException naming it, so a constructed instance never
 * has a null field.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendarview.CalendarView;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView expandMonth;

  /**
   * Looked up separately from expandMonth, so both the text view and the LinearLayout carrying the
   * same prefix must exist in the layout.
   */
  @NonNull
  public final LinearLayout expandMonthParent;

  @NonNull
  public final AppCompatTextView expandYear;

  @NonNull
  public final LinearLayout expandYearParent;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final MaterialCardView loadingIndicator;

  @NonNull
  public final AppCompatTextView monthName;

  @NonNull
  public final AppCompatTextView overview;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final MaterialCardView timingsFirstRowConstraintLayout;

  /**
   * Only bind calls this, once all eleven lookups have returned non-null views.
   */
  private FragmentCalendarBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatTextView expandMonth,
      @NonNull LinearLayout expandMonthParent, @NonNull AppCompatTextView expandYear,
      @NonNull LinearLayout expandYearParent, @NonNull AppCompatImageView left,
      @NonNull MaterialCardView loadingIndicator, @NonNull AppCompatTextView monthName,
      @NonNull AppCompatTextView overview, @NonNull AppCompatImageView right,
      @NonNull MaterialCardView timingsFirstRowConstraintLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.expandMonth = expandMonth;
    this.expandMonthParent = expandMonthParent;
    this.expandYear = expandYear;
    this.expandYearParent = expandYearParent;
    this.left = left;
    this.loadingIndicator = loadingIndicator;
    this.monthName = monthName;
    this.overview = overview;
    this.right = right;
    this.timingsFirstRowConstraintLayout = timingsFirstRowConstraintLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; parent, if given, only supplies layout params, and the
    // addView below attaches it, which throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from calendarView to timingsFirstRowConstraintLayout; the first absent one ends
    // the search, so several missing views produce a message about the earliest only.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.expand_month;
      AppCompatTextView expandMonth = ViewBindings.findChildViewById(rootView, id);
      if (expandMonth == null) {
        break missingId;
      }

      id = R.id.expand_month_parent;
      LinearLayout expandMonthParent = ViewBindings.findChildViewById(rootView, id);
      if (expandMonthParent == null) {
        break missingId;
      }

      id = R.id.expand_year;
      AppCompatTextView expandYear = ViewBindings.findChildViewById(rootView, id);
      if (expandYear == null) {
        break missingId;
      }

      id = R.id.expand_year_parent;
      LinearLayout expandYearParent = ViewBindings.findChildViewById(rootView, id);
      if (expandYearParent == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // The loading indicator is a MaterialCardView; the layout must declare this id with that
      // type, or the assignment fails at runtime with ClassCastException.
      id = R.id.loadingIndicator;
      MaterialCardView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.month_name;
      AppCompatTextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.overview;
      AppCompatTextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.timings_first_row_constraint_layout;
      MaterialCardView timingsFirstRowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingsFirstRowConstraintLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentCalendarBinding((NestedScrollView) rootView, calendarView, expandMonth,
          expandMonthParent, expandYear, expandYearParent, left, loadingIndicator, monthName,
          overview, right, timingsFirstRowConstraintLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
