/*
 * Binds table_view_corner_layout, whose root is a RelativeLayout, and its single TextView under
 * R.id.corner_title_text_view. inflate creates the view and attaches it only on request, then bind
 * verifies the TextView exists before building the binding.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class TableViewCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cornerTitleTextView;

  private TableViewCornerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cornerTitleTextView) {
    this.rootView = rootView;
    this.cornerTitleTextView = cornerTitleTextView;
  }

  /**
   * Returns RelativeLayout, narrowing ViewBinding's View return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewCornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_view_corner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewCornerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one child the labeled block has a single exit: if corner_title_text_view is missing, id
    // still equals R.id.corner_title_text_view and that name goes into the exception.
    missingId: {
      id = R.id.corner_title_text_view;
      TextView cornerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after the child was found.
      return new TableViewCornerLayoutBinding((RelativeLayout) rootView, cornerTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
