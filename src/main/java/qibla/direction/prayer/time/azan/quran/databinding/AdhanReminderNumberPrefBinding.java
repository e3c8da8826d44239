/*
 * Binds the adhan_reminder_number_pref layout, a LinearLayout root holding one NumberPicker from
 * the com.travijuu library, to a typed holder. inflate builds the tree and binds it. bind returns
 * the holder or throws NullPointerException naming AdhanReminderNumberPicker if that view is
 * absent.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.R;

public final class AdhanReminderNumberPrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the id exactly, capital first letter included.
   */
  @NonNull
  public final NumberPicker AdhanReminderNumberPicker;

  private AdhanReminderNumberPrefBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker AdhanReminderNumberPicker) {
    this.rootView = rootView;
    this.AdhanReminderNumberPicker = AdhanReminderNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdhanReminderNumberPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdhanReminderNumberPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the LinearLayout root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adhan_reminder_number_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdhanReminderNumberPrefBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.AdhanReminderNumberPicker;
      // A view with this id that is not the library's NumberPicker throws ClassCastException here,
      // not the missing-view error.
      NumberPicker AdhanReminderNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (AdhanReminderNumberPicker == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new AdhanReminderNumberPrefBinding((LinearLayout) rootView,
          AdhanReminderNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
