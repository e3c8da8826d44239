/*
 * Binds number_picker_pref, a ConstraintLayout root that must contain one NumberPicker widget from
 * the com.travijuu.numberpicker library under ID numberPicker. inflate produces the view and
 * optionally attaches it. bind checks that the picker exists, then returns a binding or throws
 * with the ID's resource name.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.R;

public final class NumberPickerPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the library widget class, not android.widget.NumberPicker, as the import shows; code
   * that uses this field must use that library's API.
   */
  @NonNull
  public final NumberPicker numberPicker;

  private NumberPickerPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerPrefBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // Reached only after the picker lookup succeeds; the root cast fails with ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new NumberPickerPrefBinding((ConstraintLayout) rootView, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
