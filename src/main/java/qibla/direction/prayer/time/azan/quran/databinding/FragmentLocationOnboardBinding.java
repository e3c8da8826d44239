/*
 * Gives typed access to the location onboarding layout: an image, a circular progress indicator,
 * three text views and a material button under a ConstraintLayout root. Each inflate path inflates
 * without attaching, adds the root to parent only when asked, and passes the root to bind. bind
 * checks the six views in field order and stops at the first one not found. A layout missing
 * several ids therefore reports only the earliest in that order; for example, if both
 * imageView5Progress and manualyText are absent, only imageView5Progress is named.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Binding for R.layout.fragment_location_onboard (used by AllowAccessToLocationActivity).
 */
public final class FragmentLocationOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5Img;

  @NonNull
  public final CircularProgressIndicator imageView5Progress;

  @NonNull
  public final TextView locationAccessText;

  @NonNull
  public final TextView locationAccessTitle;

  @NonNull
  public final TextView manualyText;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * Private, so the only way to get an instance is through bind after all six lookups succeeded;
   * callers never see a half-filled binding.
   */
  private FragmentLocationOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5Img, @NonNull CircularProgressIndicator imageView5Progress,
      @NonNull TextView locationAccessText, @NonNull TextView locationAccessTitle,
      @NonNull TextView manualyText, @NonNull MaterialButton materialButton) {
    this.rootView = rootView;
    this.imageView5Img = imageView5Img;
    this.imageView5Progress = imageView5Progress;
    this.locationAccessText = locationAccessText;
    this.locationAccessTitle = locationAccessTitle;
    this.manualyText = manualyText;
    this.materialButton = materialButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the step below so the root View is returned either way.
    View root = inflater.inflate(R.layout.fragment_location_onboard, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationOnboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; reordering them changes which id a broken
      // layout reports.
      id = R.id.imageView5Img;
      ImageView imageView5Img = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Img == null) {
        break missingId;
      }

      id = R.id.imageView5Progress;
      CircularProgressIndicator imageView5Progress = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Progress == null) {
        break missingId;
      }

      id = R.id.location_access_text;
      TextView locationAccessText = ViewBindings.findChildViewById(rootView, id);
      if (locationAccessText == null) {
        break missingId;
      }

      id = R.id.location_access_title;
      TextView locationAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationAccessTitle == null) {
        break missingId;
      }

      id = R.id.manualyText;
      TextView manualyText = ViewBindings.findChildViewById(rootView, id);
      if (manualyText == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new FragmentLocationOnboardBinding((ConstraintLayout) rootView, imageView5Img,
          imageView5Progress, locationAccessText, locationAccessTitle, manualyText,
          materialButton);
    }
    // Only a break reaches this point, so id still holds the lookup that failed; for example, a
    // missing button gives a name ending in id/materialButton.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; inflation fails at once with the
    // missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
