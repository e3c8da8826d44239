/*
 * Wraps the activity_detail_salat_settings layout, exposing its root ConstraintLayout plus six
 * children as typed fields: an image view, a LinearLayout, a FrameLayout container, a title text
 * view and views of the AdSwitch and AdText types. inflate produces the view tree and passes the
 * root to bind, which resolves each child by id and either returns a full binding or throws for
 * the first id it cannot find.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

public final class ActivityDetailSalatSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backDetails;

  /**
   * custom_toolbar is bound here as a plain LinearLayout; a view with that id of another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final FrameLayout names99SettingsFragmentContainer;

  @NonNull
  public final AdSwitch switchLine;

  @NonNull
  public final AdText textView2;

  @NonNull
  public final TextView titleDetail;

  private ActivityDetailSalatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backDetails, @NonNull LinearLayout customToolbar,
      @NonNull FrameLayout names99SettingsFragmentContainer, @NonNull AdSwitch switchLine,
      @NonNull AdText textView2, @NonNull TextView titleDetail) {
    this.rootView = rootView;
    this.backDetails = backDetails;
    this.customToolbar = customToolbar;
    this.names99SettingsFragmentContainer = names99SettingsFragmentContainer;
    this.switchLine = switchLine;
    this.textView2 = textView2;
    this.titleDetail = titleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailSalatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailSalatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so the returned object wraps the layout
    // root; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_salat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailSalatSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A failed check breaks out of this block, skipping the constructor call, and falls through to
    // the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.back_details;
      ImageView backDetails = ViewBindings.findChildViewById(rootView, id);
      if (backDetails == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      LinearLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // For example, if only this container is missing, the two earlier lookups succeed and the
      // error names names99_settings_fragment_container.
      id = R.id.names99_settings_fragment_container;
      FrameLayout names99SettingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (names99SettingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.switchLine;
      AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
      if (switchLine == null) {
        break missingId;
      }

      id = R.id.textView2;
      AdText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_detail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDetailSalatSettingsBinding((ConstraintLayout) rootView, backDetails,
          customToolbar, names99SettingsFragmentContainer, switchLine, textView2, titleDetail);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
