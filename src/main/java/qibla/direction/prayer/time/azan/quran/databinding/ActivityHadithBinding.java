/*
 * Wraps the activity_hadith layout, exposing its root ConstraintLayout, three ImageButtons and a
 * FrameLayout as typed fields. Both inflate overloads inflate the layout unattached and hand the
 * root to bind, which looks the four children up in order and either builds the binding or throws
 * naming the first missing id.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivityHadithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionbarBookmark;

  @NonNull
  public final ImageButton actionbarSearch;

  @NonNull
  public final ImageButton actionbarSettings;

  @NonNull
  public final FrameLayout fragment;

  private ActivityHadithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionbarBookmark, @NonNull ImageButton actionbarSearch,
      @NonNull ImageButton actionbarSettings, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.actionbarBookmark = actionbarBookmark;
    this.actionbarSearch = actionbarSearch;
    this.actionbarSettings = actionbarSettings;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, then adding by hand, keeps the returned root as the
    // layout's own top view; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHadithBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A break leaves this block before the constructor runs, so no partly filled binding is
    // returned.
    missingId: {
      id = R.id.actionbar_bookmark;
      ImageButton actionbarBookmark = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBookmark == null) {
        break missingId;
      }

      id = R.id.actionbar_search;
      ImageButton actionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSearch == null) {
        break missingId;
      }

      // If both the settings button and the fragment container are absent, the error names
      // actionbar_settings because it is checked first.
      id = R.id.actionbar_settings;
      ImageButton actionbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSettings == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the root only after all four children are found.
      return new ActivityHadithBinding((ConstraintLayout) rootView, actionbarBookmark,
          actionbarSearch, actionbarSettings, fragment);
    }
    // getResourceName maps id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
