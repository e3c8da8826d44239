/*
 * Binds the settings_activity layout, exposing a FrameLayout under R.id.settings and a
 * MaterialCardView under R.id.timings_first_row_constraint_layout beneath a LinearLayout root.
 * bind checks both children before constructing anything, so a returned binding has every field
 * filled.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settings;

  /**
   * The field type follows what bind assigns from the lookup; a view of another type under that id
   * fails at the assignment with ClassCastException.
   */
  @NonNull
  public final MaterialCardView timingsFirstRowConstraintLayout;

  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings,
      @NonNull MaterialCardView timingsFirstRowConstraintLayout) {
    this.rootView = rootView;
    this.settings = settings;
    this.timingsFirstRowConstraintLayout = timingsFirstRowConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // The view is attached here after inflation instead of by the inflater, so inflate returns the
    // layout's own root, which bind then casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips construction; the two checks run in field order, so a
    // missing settings frame is reported even when the card view is missing too.
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.timings_first_row_constraint_layout;
      MaterialCardView timingsFirstRowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingsFirstRowConstraintLayout == null) {
        break missingId;
      }

      return new SettingsActivityBinding((LinearLayout) rootView, settings,
          timingsFirstRowConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
