/*
 * Binds the nav_header layout, a LinearLayout root that must contain a MaterialCardView with ID
 * btnPremium. Inflation goes through bind, which either returns a binding for both views or throws
 * a NullPointerException carrying the ID's resource name.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnPremium;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnPremium) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied to the inflated root, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPremium;
      // findChildViewById searches the descendants of rootView, so btnPremium may sit at any depth
      // below the root, but not be the root itself.
      MaterialCardView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      return new NavHeaderBinding((LinearLayout) rootView, btnPremium);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, which is what
    // the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
