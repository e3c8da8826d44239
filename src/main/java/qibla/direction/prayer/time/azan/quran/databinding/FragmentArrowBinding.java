/*
 * Gives typed access to the views of the fragment_arrow layout, so callers do not repeat id
 * lookups. Both inflate methods inflate the layout and pass the result to bind, which looks up
 * nine child views by id and only then calls the private constructor. Every public field therefore
 * holds a view that was found, and getRoot returns the ConstraintLayout that was inflated or
 * passed to bind.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentArrowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, while the public fields
   * hold views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardDistance;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView indicatorDirection;

  @NonNull
  public final ImageView location;

  @NonNull
  public final LinearLayout locationClickable;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final ImageView navigationImage;

  @NonNull
  public final TextView tvDistance;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so none of the
   * fields can hold null.
   */
  private FragmentArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardDistance, @NonNull ImageView imageView6,
      @NonNull ImageView indicator, @NonNull ImageView indicatorDirection,
      @NonNull ImageView location, @NonNull LinearLayout locationClickable,
      @NonNull TextView locationTextView, @NonNull ImageView navigationImage,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.cardDistance = cardDistance;
    this.imageView6 = imageView6;
    this.indicator = indicator;
    this.indicatorDirection = indicatorDirection;
    this.location = location;
    this.locationClickable = locationClickable;
    this.locationTextView = locationTextView;
    this.navigationImage = navigationImage;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params during inflation without attaching the view;
    // the addView call below does the attaching. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so if both indicator and tvDistance are absent, only
    // indicator is reported; reordering these steps changes which id the message names.
    missingId: {
      id = R.id.card_distance;
      MaterialCardView cardDistance = ViewBindings.findChildViewById(rootView, id);
      if (cardDistance == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_direction;
      ImageView indicatorDirection = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDirection == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_clickable;
      LinearLayout locationClickable = ViewBindings.findChildViewById(rootView, id);
      if (locationClickable == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.navigationImage;
      ImageView navigationImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationImage == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentArrowBinding((ConstraintLayout) rootView, cardDistance, imageView6,
          indicator, indicatorDirection, location, locationClickable, locationTextView,
          navigationImage, tvDistance);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
