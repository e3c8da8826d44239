/*
 * Wraps the activity_live layout, exposing its root LinearLayout, a nested toolbar binding and a
 * media PlayerView. inflate produces the tree and passes its root to bind, which looks up both
 * children in order and either builds the binding or throws naming the first id it could not find.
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

import com.google.android.exoplayer2.ui.PlayerView;

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final PlayerView liveView;

  private ActivityLiveBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionbarBinding customToolbar, @NonNull PlayerView liveView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params and attached afterwards, so bind gets the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar view is bound into its own binding before live_view is checked, so this step
      // runs even when live_view turns out to be missing.
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.live_view;
      PlayerView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      return new ActivityLiveBinding((LinearLayout) rootView, binding_customToolbar, liveView);
    }
    // For example, a missing live_view gives a message ending in id/live_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
