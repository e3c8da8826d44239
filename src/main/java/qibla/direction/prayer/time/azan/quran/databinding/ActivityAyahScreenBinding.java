/*
 * Wraps the activity_ayah_screen layout, exposing its root ConstraintLayout and nine children as
 * typed fields: a RecyclerView, a media PlayerView, a card, image views, loading and progress
 * indicators, a text view and a nested toolbar binding. Both inflate overloads inflate unattached
 * and then call bind, so every route to an instance passes through the same lookups. bind checks
 * the children in a fixed order and stops at the first one absent, so that order decides which id
 * an error names when several are missing.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivityAyahScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ayahRecycler;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final MaterialCardView fab;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final AppCompatImageView playAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView verseNumber;

  /**
   * Exposed as a binding built from the view_toolbar child, so the toolbar's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final CustomActionbarBinding viewToolbar;

  private ActivityAyahScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ayahRecycler, @NonNull PlayerView exoplayerView,
      @NonNull MaterialCardView fab, @NonNull ImageView imageView4,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull AppCompatImageView playAll,
      @NonNull ProgressBar progressBar, @NonNull TextView verseNumber,
      @NonNull CustomActionbarBinding viewToolbar) {
    this.rootView = rootView;
    this.ayahRecycler = ayahRecycler;
    this.exoplayerView = exoplayerView;
    this.fab = fab;
    this.imageView4 = imageView4;
    this.loadingIndicator = loadingIndicator;
    this.playAll = playAll;
    this.progressBar = progressBar;
    this.verseNumber = verseNumber;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyahScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyahScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and is attached by hand below,
    // so bind always receives the layout root, never the parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ayah_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyahScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ayah_recycler;
      // findChildViewById is generic, so the declared type acts as a cast: a view under this id of
      // another class would throw ClassCastException here.
      RecyclerView ayahRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ayahRecycler == null) {
        break missingId;
      }

      id = R.id.exoplayer_view;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.fab;
      MaterialCardView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.play_all;
      AppCompatImageView playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.verse_number;
      TextView verseNumber = ViewBindings.findChildViewById(rootView, id);
      if (verseNumber == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // Kept as a plain View because it is only passed on to CustomActionbarBinding.bind.
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      CustomActionbarBinding binding_viewToolbar = CustomActionbarBinding.bind(viewToolbar);

      // Reached only when all nine lookups succeed; the cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityAyahScreenBinding((ConstraintLayout) rootView, ayahRecycler, exoplayerView,
          fab, imageView4, loadingIndicator, playAll, progressBar, verseNumber,
          binding_viewToolbar);
    }
    // id still holds the failed lookup, so a missing play_all child produces a message ending in
    // id/play_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
