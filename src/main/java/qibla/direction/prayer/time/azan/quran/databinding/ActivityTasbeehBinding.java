/*
 * Binds the tasbeeh screen layout: a fragment container frame and the shared toolbar, each found
 * by id under the root and held in final fields. Both inflate overloads route through bind, which
 * either returns the filled holder or throws NullPointerException naming the first id it cannot
 * find.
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

public final class ActivityTasbeehBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout slot; the binding only exposes it and puts nothing in it.
   */
  @NonNull
  public final FrameLayout names99FragmentContainer;

  @NonNull
  public final CustomActionbarBinding viewToolbar;

  private ActivityTasbeehBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout names99FragmentContainer, @NonNull CustomActionbarBinding viewToolbar) {
    this.rootView = rootView;
    this.names99FragmentContainer = names99FragmentContainer;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbeehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbeehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because false is passed, so bind can cast it. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tasbeeh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbeehBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Checked first, so if both this view and view_toolbar are absent, the error names
      // names99_fragment_container.
      id = R.id.names99_fragment_container;
      FrameLayout names99FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (names99FragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Inner toolbar views are bound by CustomActionbarBinding.bind.
      CustomActionbarBinding binding_viewToolbar = CustomActionbarBinding.bind(viewToolbar);

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTasbeehBinding((ConstraintLayout) rootView, names99FragmentContainer,
          binding_viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
