/*
 * Binds the add_ringtone_item layout: a LinearLayout root holding one TextView found by id
 * add_ringtone_text. Both inflate overloads lead to bind, which throws NullPointerException naming
 * that id if the layout lacks it.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class AddRingtoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addRingtoneText;

  private AddRingtoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addRingtoneText) {
    this.rootView = rootView;
    this.addRingtoneText = addRingtoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRingtoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRingtoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root for bind to cast; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_ringtone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRingtoneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.add_ringtone_text;
      TextView addRingtoneText = ViewBindings.findChildViewById(rootView, id);
      if (addRingtoneText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new AddRingtoneItemBinding((LinearLayout) rootView, addRingtoneText);
    }
    // Only one id is checked, so this message can only name add_ringtone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
