/*
 * Binds the analog_clock layout, a RelativeLayout root holding image views for the face and the
 * hour, minute and second hands, to typed fields. Both inflate overloads funnel into bind. bind
 * looks each view up by ID under the root. It either builds the binding or throws, naming the
 * first ID it could not find.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class AnalogClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final AppCompatImageView hourHand;

  @NonNull
  public final AppCompatImageView minuteHand;

  @NonNull
  public final AppCompatImageView secondHand;

  private AnalogClockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView face,
      @NonNull AppCompatImageView hourHand, @NonNull AppCompatImageView minuteHand,
      @NonNull AppCompatImageView secondHand) {
    this.rootView = rootView;
    this.face = face;
    this.hourHand = hourHand;
    this.minuteHand = minuteHand;
    this.secondHand = secondHand;
  }

  /**
   * Returns the RelativeLayout that bind received and cast, the same object callers add to a
   * window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while parent still supplies layout params; the view is added by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.analog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it at the failing ID; for example, with face
    // present but hour_hand absent, the message names hour_hand.
    int id;
    missingId: {
      id = R.id.face;
      AppCompatImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.hour_hand;
      AppCompatImageView hourHand = ViewBindings.findChildViewById(rootView, id);
      if (hourHand == null) {
        break missingId;
      }

      id = R.id.minute_hand;
      AppCompatImageView minuteHand = ViewBindings.findChildViewById(rootView, id);
      if (minuteHand == null) {
        break missingId;
      }

      id = R.id.second_hand;
      AppCompatImageView secondHand = ViewBindings.findChildViewById(rootView, id);
      if (secondHand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AnalogClockBinding((RelativeLayout) rootView, face, hourHand, minuteHand,
          secondHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
