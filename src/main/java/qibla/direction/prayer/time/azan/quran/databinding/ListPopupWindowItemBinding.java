/*
 * Binds list_popup_window_item, whose whole layout is a single TextView, so the binding holds only
 * that root and bind needs no child lookups.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import qibla.direction.prayer.time.azan.quran.R;

public final class ListPopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListPopupWindowItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, or from the one-argument overload, the returned view is left
    // detached for the caller to add.
    View root = inflater.inflate(R.layout.list_popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupWindowItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because a null here would otherwise pass the cast silently and leave a
    // null root behind the @NonNull getter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListPopupWindowItemBinding((TextView) rootView);
  }
}
