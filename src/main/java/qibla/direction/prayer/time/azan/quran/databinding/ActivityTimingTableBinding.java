/*
 * Binds the timing table screen layout. It exposes a fragment container, the toolbar binding, and
 * the root itself under a second field name. Both inflate overloads end in bind, which searches
 * for two ids and throws NullPointerException naming whichever is missing first.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivityTimingTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout names99FragmentContainer;

  /**
   * The same object that getRoot returns; both fields point at the layout root.
   */
  @NonNull
  public final ConstraintLayout timingTableActivityLayout;

  @NonNull
  public final CustomActionbarBinding viewToolbar;

  private ActivityTimingTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout names99FragmentContainer,
      @NonNull ConstraintLayout timingTableActivityLayout,
      @NonNull CustomActionbarBinding viewToolbar) {
    this.rootView = rootView;
    this.names99FragmentContainer = names99FragmentContainer;
    this.timingTableActivityLayout = timingTableActivityLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timing_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.names99_fragment_container;
      FrameLayout names99FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (names99FragmentContainer == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id lookup, so this field can never be the reason
      // bind fails. findChildViewById searches below the root and would not match the root itself.
      ConstraintLayout timingTableActivityLayout = (ConstraintLayout) rootView;

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      CustomActionbarBinding binding_viewToolbar = CustomActionbarBinding.bind(viewToolbar);

      // rootView is cast again here; it is the same instance stored in timingTableActivityLayout.
      return new ActivityTimingTableBinding((ConstraintLayout) rootView, names99FragmentContainer,
          timingTableActivityLayout, binding_viewToolbar);
    }
    // The id reported is the last one assigned before the break, either names99_fragment_container
    // or view_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
