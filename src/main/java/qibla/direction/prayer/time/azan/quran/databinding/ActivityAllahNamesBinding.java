/*
 * Wraps the activity_allah_names layout so callers get its root LinearLayout, a nested toolbar
 * binding and a FrameLayout container as typed fields. Both inflate overloads end in bind, which
 * finds each child once and either builds the object or throws naming the first id it could not
 * find.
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

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivityAllahNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final CustomActionbarBinding customToolbar;

  @NonNull
  public final FrameLayout names99FragmentContainer;

  private ActivityAllahNamesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionbarBinding customToolbar,
      @NonNull FrameLayout names99FragmentContainer) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.names99FragmentContainer = names99FragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllahNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-based layout params while inflate
    // still returns the root, not the parent; parent must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_allah_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllahNamesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A break skips the return and lands on the throw, leaving id on the failed lookup.
    missingId: {
      id = R.id.custom_toolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomActionbarBinding binding_customToolbar = CustomActionbarBinding.bind(customToolbar);

      id = R.id.names99_fragment_container;
      FrameLayout names99FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (names99FragmentContainer == null) {
        break missingId;
      }

      return new ActivityAllahNamesBinding((LinearLayout) rootView, binding_customToolbar,
          names99FragmentContainer);
    }
    // getResourceName gives a package:id/entry name, such as one ending in id/custom_toolbar when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
