/*
 * Binds notification_type_1, a RelativeLayout root with six required views: a Chronometer, three
 * TextViews (city_date, name_time_pray, tv_see) and two ImageViews (delim, ic_loc). Callers get a
 * binding by inflating through an inflate overload or by passing an already inflated root to bind.
 * bind resolves each view in declaration order, keeping the current ID in id. The first lookup
 * that returns null leaves the labeled block, and that ID becomes the exception's resource name;
 * the binding is built only when all six are found.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class NotificationType1Binding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot; the public fields are views found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView cityDate;

  @NonNull
  public final ImageView delim;

  @NonNull
  public final ImageView icLoc;

  @NonNull
  public final TextView nameTimePray;

  @NonNull
  public final TextView tvSee;

  private NotificationType1Binding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull TextView cityDate, @NonNull ImageView delim,
      @NonNull ImageView icLoc, @NonNull TextView nameTimePray, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.cityDate = cityDate;
    this.delim = delim;
    this.icLoc = icLoc;
    this.nameTimePray = nameTimePray;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationType1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // Example: if the layout has a chronometer but no city_date, this assignment is the last
      // before the break. The message then reports the city_date name, and the later four views
      // are never looked up.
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

      id = R.id.name_time_pray;
      TextView nameTimePray = ViewBindings.findChildViewById(rootView, id);
      if (nameTimePray == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new NotificationType1Binding((RelativeLayout) rootView, chronometer, cityDate, delim,
          icLoc, nameTimePray, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
