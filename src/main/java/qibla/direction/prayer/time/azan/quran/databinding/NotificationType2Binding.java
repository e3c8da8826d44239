/*
 * Binds notification_type_2, a RelativeLayout root with seven required children: ImageViews
 * arrow_notif, delim and ic_loc, a Chronometer, TextViews city_date and name_time_pray, and a
 * LinearLayout ll_city_date. Both inflate overloads inflate the layout without attaching, attach
 * it manually when asked, then delegate to bind. bind looks up the seven IDs one after another and
 * breaks out of the labeled block at the first null, so id names the culprit. Otherwise it builds
 * the binding with all views.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class NotificationType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowNotif;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView cityDate;

  @NonNull
  public final ImageView delim;

  @NonNull
  public final ImageView icLoc;

  /**
   * Typed as LinearLayout, so a view with this ID of another type fails with ClassCastException at
   * the assignment in bind, not with the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout llCityDate;

  @NonNull
  public final TextView nameTimePray;

  private NotificationType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowNotif, @NonNull Chronometer chronometer, @NonNull TextView cityDate,
      @NonNull ImageView delim, @NonNull ImageView icLoc, @NonNull LinearLayout llCityDate,
      @NonNull TextView nameTimePray) {
    this.rootView = rootView;
    this.arrowNotif = arrowNotif;
    this.chronometer = chronometer;
    this.cityDate = cityDate;
    this.delim = delim;
    this.icLoc = icLoc;
    this.llCityDate = llCityDate;
    this.nameTimePray = nameTimePray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_type_2, parent, false);
    if (attachToParent) {
      // Must run after inflate returns and before bind. A null parent with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationType2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // arrow_notif is checked first, so when several IDs are absent the exception always names
      // the earliest one in this sequence.
      id = R.id.arrow_notif;
      ImageView arrowNotif = ViewBindings.findChildViewById(rootView, id);
      if (arrowNotif == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.city_date;
      TextView cityDate = ViewBindings.findChildViewById(rootView, id);
      if (cityDate == null) {
        break missingId;
      }

      id = R.id.delim;
      ImageView delim = ViewBindings.findChildViewById(rootView, id);
      if (delim == null) {
        break missingId;
      }

      id = R.id.ic_loc;
      ImageView icLoc = ViewBindings.findChildViewById(rootView, id);
      if (icLoc == null) {
        break missingId;
      }

      id = R.id.ll_city_date;
      LinearLayout llCityDate = ViewBindings.findChildViewById(rootView, id);
      if (llCityDate == null) {
        break missingId;
      }

      id = R.id.name_time_pray;
      TextView nameTimePray = ViewBindings.findChildViewById(rootView, id);
      if (nameTimePray == null) {
        break missingId;
      }

      return new NotificationType2Binding((RelativeLayout) rootView, arrowNotif, chronometer,
          cityDate, delim, icLoc, llCityDate, nameTimePray);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
