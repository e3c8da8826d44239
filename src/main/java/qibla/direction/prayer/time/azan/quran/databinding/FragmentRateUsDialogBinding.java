/*
 * Turns the rate-us dialog layout into an object with typed fields for its card, rate button and
 * star rating bar. inflate creates the view tree, optionally attaches it, and delegates to bind.
 * bind finds the three views in a fixed order and throws as soon as one is missing, so the binding
 * is never returned incomplete.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.BaseRatingBar;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Binds R.layout.fragment_rate_us_dialog: the card, its star rating bar and the rate button under
 * a FrameLayout root.
 */
public final class FragmentRateUsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final BaseRatingBar ratingBar;

  /**
   * Private; instances are made only by bind once all three lookups have returned non-null views.
   */
  private FragmentRateUsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton rateBtn,
      @NonNull BaseRatingBar ratingBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rateBtn = rateBtn;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params only; attaching happens below, and a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is checked before rateBtn and ratingBar, so if several are absent only the first
      // in that order is reported.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The result is assigned to BaseRatingBar, so a view under this id of another class throws
      // ClassCastException here instead of breaking out.
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentRateUsDialogBinding((FrameLayout) rootView, cardView, rateBtn, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
