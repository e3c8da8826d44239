/*
 * Binds notification_type_3, a RelativeLayout root whose four required children are a Chronometer,
 * TextViews city_date and name_time_pray, and a LinearLayout ll_0. bind walks those IDs in order,
 * storing each in id before its lookup. A null result breaks out of the labeled block to the
 * throw, and a full set of views yields the binding. The inflate overloads only create the view
 * tree and optionally attach it before calling bind.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class NotificationType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same chronometer ID is used in notification_type_1 and notification_type_2; each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView cityDate;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final TextView nameTimePray;

  private NotificationType3Binding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull TextView cityDate, @NonNull LinearLayout ll0,
      @NonNull TextView nameTimePray) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.cityDate = cityDate;
    this.ll0 = ll0;
    this.nameTimePray = nameTimePray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned binding's root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationType3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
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

      // Example: with chronometer and city_date present but ll_0 absent, id holds ll_0's value
      // when the break happens, so the message ends with ll_0's resource name.
      id = R.id.ll_0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.name_time_pray;
      TextView nameTimePray = ViewBindings.findChildViewById(rootView, id);
      if (nameTimePray == null) {
        break missingId;
      }

      return new NotificationType3Binding((RelativeLayout) rootView, chronometer, cityDate, ll0,
          nameTimePray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
