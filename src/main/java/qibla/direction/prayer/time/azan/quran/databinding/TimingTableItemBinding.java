/*
 * Binds timing_table_item, a ConstraintLayout row with seven TextViews and one LinearLayout, to
 * typed public fields. inflate produces the view and passes it to bind. bind checks all eight
 * children in alphabetical field order and builds the binding only if every one is present;
 * otherwise it throws naming the first absent id. The root is reached through getRoot, typed as
 * ConstraintLayout.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class TimingTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dhuhr;

  @NonNull
  public final TextView fajr;

  @NonNull
  public final TextView isha;

  /**
   * This is the only child that is not a TextView; its lookup sits between isha and maghrib,
   * following the alphabetical order of the fields.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView maghrib;

  @NonNull
  public final TextView shortDate;

  /**
   * Parameters follow the same alphabetical order as bind's lookups, so arguments must be passed
   * in exactly this sequence; swapping two TextView arguments would still compile but bind the
   * wrong views.
   */
  private TimingTableItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asr,
      @NonNull TextView date, @NonNull TextView dhuhr, @NonNull TextView fajr,
      @NonNull TextView isha, @NonNull LinearLayout linearLayout2, @NonNull TextView maghrib,
      @NonNull TextView shortDate) {
    this.rootView = rootView;
    this.asr = asr;
    this.date = date;
    this.dhuhr = dhuhr;
    this.fajr = fajr;
    this.isha = isha;
    this.linearLayout2 = linearLayout2;
    this.maghrib = maghrib;
    this.shortDate = shortDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request; the returned binding
    // is the same either way.
    View root = inflater.inflate(R.layout.timing_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingTableItemBinding bind(@NonNull View rootView) {
    int id;
    // There are eight checks and so eight possible exits; each overwrites id first, so if only
    // shortDate is missing, the seven earlier lookups succeed and the message names
    // R.id.shortDate.
    missingId: {
      id = R.id.asr;
      TextView asr = ViewBindings.findChildViewById(rootView, id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dhuhr;
      TextView dhuhr = ViewBindings.findChildViewById(rootView, id);
      if (dhuhr == null) {
        break missingId;
      }

      id = R.id.fajr;
      TextView fajr = ViewBindings.findChildViewById(rootView, id);
      if (fajr == null) {
        break missingId;
      }

      id = R.id.isha;
      TextView isha = ViewBindings.findChildViewById(rootView, id);
      if (isha == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.maghrib;
      TextView maghrib = ViewBindings.findChildViewById(rootView, id);
      if (maghrib == null) {
        break missingId;
      }

      id = R.id.shortDate;
      TextView shortDate = ViewBindings.findChildViewById(rootView, id);
      if (shortDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another type throws
      // ClassCastException only after all eight children were found.
      return new TimingTableItemBinding((ConstraintLayout) rootView, asr, date, dhuhr, fajr, isha,
          linearLayout2, maghrib, shortDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
