/*
 * Wraps the activity_calendar layout, giving typed access to its root ConstraintLayout and nine
 * children: an image view, a title text view, two LinearLayouts, two tab text views, a ViewPager2
 * and views of the AdSwitch and AdText types. Callers obtain it only through inflate or bind,
 * because the constructor is private; inflate hands its freshly inflated root to bind. bind fills
 * every field in one pass and never returns a partly bound object.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionbarLeft;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout calendarToolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as AdSwitch, so the view under switchLine must be that class or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final AdSwitch switchLine;

  @NonNull
  public final AppCompatTextView tabCalendar;

  @NonNull
  public final AppCompatTextView tabConverter;

  @NonNull
  public final LinearLayout tabbar;

  @NonNull
  public final AdText textView2;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionbarLeft, @NonNull TextView actionbarTitle,
      @NonNull LinearLayout calendarToolbar, @NonNull ViewPager2 pager,
      @NonNull AdSwitch switchLine, @NonNull AppCompatTextView tabCalendar,
      @NonNull AppCompatTextView tabConverter, @NonNull LinearLayout tabbar,
      @NonNull AdText textView2) {
    this.rootView = rootView;
    this.actionbarLeft = actionbarLeft;
    this.actionbarTitle = actionbarTitle;
    this.calendarToolbar = calendarToolbar;
    this.pager = pager;
    this.switchLine = switchLine;
    this.tabCalendar = tabCalendar;
    this.tabConverter = tabConverter;
    this.tabbar = tabbar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the root take parent's layout params
    // while inflate returns the root itself; the manual addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Every step below either continues toward the return or breaks out to the throw, so no field
    // of a returned binding is null.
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

      id = R.id.calendar_toolbar;
      LinearLayout calendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbar == null) {
        break missingId;
      }

      // Lookups run in this order, so if both pager and tabbar are absent the error names pager.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.switchLine;
      AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
      if (switchLine == null) {
        break missingId;
      }

      id = R.id.tab_calendar;
      AppCompatTextView tabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tabCalendar == null) {
        break missingId;
      }

      id = R.id.tab_converter;
      AppCompatTextView tabConverter = ViewBindings.findChildViewById(rootView, id);
      if (tabConverter == null) {
        break missingId;
      }

      id = R.id.tabbar;
      LinearLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      AdText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine children are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new ActivityCalendarBinding((ConstraintLayout) rootView, actionbarLeft, actionbarTitle,
          calendarToolbar, pager, switchLine, tabCalendar, tabConverter, tabbar, textView2);
    }
    // getResourceName converts the int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
