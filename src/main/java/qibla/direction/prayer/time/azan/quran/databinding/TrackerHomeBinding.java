/*
 * Holds typed references to the views of the tracker_home layout so callers can reach them without
 * their own findViewById calls. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up every child id in a
 * fixed order. It either builds the holder with all of them or throws naming the first id it could
 * not find, so a constructed instance never carries a null view. The instance keeps no other state
 * and does not change after construction.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class TrackerHomeBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to FrameLayout; getRoot returns it so callers can
   * add it to a screen or a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields below are set once by bind and never reassigned; the annotations hold
   * because bind throws before construction when any of them is missing.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CardView moreTrackerHome;

  /**
   * prayCircle0 to prayCircle4 and textPray0 to textPray4 have five entries each, while prayLine0
   * to prayLine3 has four, so code that loops over these groups by index cannot use one bound for
   * all three.
   */
  @NonNull
  public final ImageView prayCircle0;

  @NonNull
  public final ImageView prayCircle1;

  @NonNull
  public final ImageView prayCircle2;

  @NonNull
  public final ImageView prayCircle3;

  @NonNull
  public final ImageView prayCircle4;

  @NonNull
  public final TextView prayLine0;

  @NonNull
  public final TextView prayLine1;

  @NonNull
  public final TextView prayLine2;

  @NonNull
  public final TextView prayLine3;

  @NonNull
  public final TextView textPray0;

  @NonNull
  public final TextView textPray1;

  @NonNull
  public final TextView textPray2;

  @NonNull
  public final TextView textPray3;

  @NonNull
  public final TextView textPray4;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView titleTrackerHome;

  /**
   * Private so that bind is the only way to get an instance; most parameters share the type
   * TextView or ImageView, so a reordered argument list would still compile but store views in the
   * wrong fields.
   */
  private TrackerHomeBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull CardView moreTrackerHome, @NonNull ImageView prayCircle0,
      @NonNull ImageView prayCircle1, @NonNull ImageView prayCircle2, @NonNull ImageView prayCircle3,
      @NonNull ImageView prayCircle4, @NonNull TextView prayLine0, @NonNull TextView prayLine1,
      @NonNull TextView prayLine2, @NonNull TextView prayLine3, @NonNull TextView textPray0,
      @NonNull TextView textPray1, @NonNull TextView textPray2, @NonNull TextView textPray3,
      @NonNull TextView textPray4, @NonNull TextView textSubTitle,
      @NonNull TextView titleTrackerHome) {
    this.rootView = rootView;
    this.card = card;
    this.moreTrackerHome = moreTrackerHome;
    this.prayCircle0 = prayCircle0;
    this.prayCircle1 = prayCircle1;
    this.prayCircle2 = prayCircle2;
    this.prayCircle3 = prayCircle3;
    this.prayCircle4 = prayCircle4;
    this.prayLine0 = prayLine0;
    this.prayLine1 = prayLine1;
    this.prayLine2 = prayLine2;
    this.prayLine3 = prayLine3;
    this.textPray0 = textPray0;
    this.textPray1 = textPray1;
    this.textPray2 = textPray2;
    this.textPray3 = textPray3;
    this.textPray4 = textPray4;
    this.textSubTitle = textSubTitle;
    this.titleTrackerHome = titleTrackerHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes take no effect until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters for the root, while false
    // keeps inflate returning the root itself rather than parent, which bind needs; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.tracker_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // For example, if pray_circle2 and textPray0 are both absent, pray_circle2 is checked first
    // and is the id reported.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.more_tracker_home;
      CardView moreTrackerHome = ViewBindings.findChildViewById(rootView, id);
      if (moreTrackerHome == null) {
        break missingId;
      }

      id = R.id.pray_circle0;
      ImageView prayCircle0 = ViewBindings.findChildViewById(rootView, id);
      if (prayCircle0 == null) {
        break missingId;
      }

      id = R.id.pray_circle1;
      ImageView prayCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (prayCircle1 == null) {
        break missingId;
      }

      id = R.id.pray_circle2;
      ImageView prayCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (prayCircle2 == null) {
        break missingId;
      }

      id = R.id.pray_circle3;
      ImageView prayCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (prayCircle3 == null) {
        break missingId;
      }

      id = R.id.pray_circle4;
      ImageView prayCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (prayCircle4 == null) {
        break missingId;
      }

      id = R.id.pray_line0;
      TextView prayLine0 = ViewBindings.findChildViewById(rootView, id);
      if (prayLine0 == null) {
        break missingId;
      }

      id = R.id.pray_line1;
      TextView prayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (prayLine1 == null) {
        break missingId;
      }

      id = R.id.pray_line2;
      TextView prayLine2 = ViewBindings.findChildViewById(rootView, id);
      if (prayLine2 == null) {
        break missingId;
      }

      id = R.id.pray_line3;
      TextView prayLine3 = ViewBindings.findChildViewById(rootView, id);
      if (prayLine3 == null) {
        break missingId;
      }

      id = R.id.textPray0;
      TextView textPray0 = ViewBindings.findChildViewById(rootView, id);
      if (textPray0 == null) {
        break missingId;
      }

      id = R.id.textPray1;
      TextView textPray1 = ViewBindings.findChildViewById(rootView, id);
      if (textPray1 == null) {
        break missingId;
      }

      id = R.id.textPray2;
      TextView textPray2 = ViewBindings.findChildViewById(rootView, id);
      if (textPray2 == null) {
        break missingId;
      }

      id = R.id.textPray3;
      TextView textPray3 = ViewBindings.findChildViewById(rootView, id);
      if (textPray3 == null) {
        break missingId;
      }

      id = R.id.textPray4;
      TextView textPray4 = ViewBindings.findChildViewById(rootView, id);
      if (textPray4 == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.title_tracker_home;
      TextView titleTrackerHome = ViewBindings.findChildViewById(rootView, id);
      if (titleTrackerHome == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a FrameLayout; it runs only after all 18
      // child lookups succeed, so a wrong root type fails with a ClassCastException instead of the
      // missing-view message.
      return new TrackerHomeBinding((FrameLayout) rootView, card, moreTrackerHome, prayCircle0,
          prayCircle1, prayCircle2, prayCircle3, prayCircle4, prayLine0, prayLine1, prayLine2,
          prayLine3, textPray0, textPray1, textPray2, textPray3, textPray4, textSubTitle,
          titleTrackerHome);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
