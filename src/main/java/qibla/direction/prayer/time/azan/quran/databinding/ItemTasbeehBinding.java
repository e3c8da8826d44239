/*
 * Binds the item_tasbeeh layout: a FrameLayout root holding one AppCompatImageView with ID
 * img_tasbeeh. Both inflate overloads lead into bind. bind looks the image up under the root and
 * either returns a binding holding it or throws a NullPointerException naming the missing ID.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ItemTasbeehBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgTasbeeh;

  /**
   * Holds the same FrameLayout instance as rootView, because bind passes the one cast root view
   * for both constructor arguments.
   */
  @NonNull
  public final FrameLayout root;

  private ItemTasbeehBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgTasbeeh, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.imgTasbeeh = imgTasbeeh;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasbeehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasbeehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // from it, while the actual add is left to the next lines. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tasbeeh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasbeehBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_tasbeeh;
      AppCompatImageView imgTasbeeh = ViewBindings.findChildViewById(rootView, id);
      if (imgTasbeeh == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ItemTasbeehBinding((FrameLayout) rootView, imgTasbeeh, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
