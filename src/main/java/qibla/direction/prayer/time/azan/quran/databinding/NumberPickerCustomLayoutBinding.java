/*
 * Binds number_picker_custom_layout, a LinearLayout root with two MaterialButtons (decrement,
 * increment) and an EditText (display). Inflation goes through bind, which fetches the three views
 * in the order decrement, display, increment. It throws a NullPointerException naming the first
 * one it cannot find; with all three present it returns a binding exposing them as final fields.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qibla.direction.prayer.time.azan.quran.R;

public final class NumberPickerCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton decrement;

  /**
   * An EditText, so its content is user-editable text; the binding only exposes the view and holds
   * no value or range of its own.
   */
  @NonNull
  public final EditText display;

  @NonNull
  public final MaterialButton increment;

  private NumberPickerCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton decrement, @NonNull EditText display,
      @NonNull MaterialButton increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root even when attachToParent is false; the root
    // is attached only through the explicit addView below.
    View root = inflater.inflate(R.layout.number_picker_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.decrement;
      MaterialButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      MaterialButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      return new NumberPickerCustomLayoutBinding((LinearLayout) rootView, decrement, display,
          increment);
    }
    // getResourceName is called only after a failed lookup, so a successful bind does no resource
    // name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
