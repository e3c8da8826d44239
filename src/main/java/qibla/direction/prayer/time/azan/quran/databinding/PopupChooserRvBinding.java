/*
 * Binds the popup_chooser_rv layout, whose root is itself a RecyclerView, so bind performs no
 * child lookups. It casts the root once per field, storing the same object both as the private
 * root and as the public parent field.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import qibla.direction.prayer.time.azan.quran.R;

public final class PopupChooserRvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so anything done through parent acts on the root RecyclerView.
   */
  @NonNull
  public final RecyclerView parent;

  private PopupChooserRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooserRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooserRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chooser_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooserRvBinding bind(@NonNull View rootView) {
    // The explicit check stands in for the missing-view failure the other bindings get from their
    // lookups. Passing null throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a RecyclerView.
    RecyclerView parent = (RecyclerView) rootView;

    return new PopupChooserRvBinding((RecyclerView) rootView, parent);
  }
}
