/*
 * Binds the bottomsheet_copy layout to final typed fields: a ScrollView root with a close button,
 * a title text view, four check boxes (Arabic, translated, reference, grades) and a copy button.
 * inflate creates the view tree and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind fetches the seven children in a fixed order and stops at the first one that is
 * absent. It then throws a NullPointerException that carries that view's resource name, so every
 * field of a returned binding refers to a found view.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import qibla.direction.prayer.time.azan.quran.R;

public final class BottomsheetCopyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeBottomsheetButton;

  @NonNull
  public final MaterialCheckBox copyArabic;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialCheckBox copyGrades;

  @NonNull
  public final MaterialCheckBox copyReference;

  @NonNull
  public final MaterialCheckBox copyTranslated;

  @NonNull
  public final TextView titleFilter;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found.
   */
  private BottomsheetCopyBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton closeBottomsheetButton, @NonNull MaterialCheckBox copyArabic,
      @NonNull MaterialButton copyButton, @NonNull MaterialCheckBox copyGrades,
      @NonNull MaterialCheckBox copyReference, @NonNull MaterialCheckBox copyTranslated,
      @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.closeBottomsheetButton = closeBottomsheetButton;
    this.copyArabic = copyArabic;
    this.copyButton = copyButton;
    this.copyGrades = copyGrades;
    this.copyReference = copyReference;
    this.copyTranslated = copyTranslated;
    this.titleFilter = titleFilter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent while still returning the ScrollView itself to bind.
    View root = inflater.inflate(R.layout.bottomsheet_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCopyBinding bind(@NonNull View rootView) {
    // Every lookup sets id before searching, so a break at any step leaves exactly the failing ID
    // for the message built after the block.
    int id;
    missingId: {
      id = R.id.closeBottomsheetButton;
      ImageButton closeBottomsheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomsheetButton == null) {
        break missingId;
      }

      id = R.id.copyArabic;
      MaterialCheckBox copyArabic = ViewBindings.findChildViewById(rootView, id);
      if (copyArabic == null) {
        break missingId;
      }

      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyGrades;
      MaterialCheckBox copyGrades = ViewBindings.findChildViewById(rootView, id);
      if (copyGrades == null) {
        break missingId;
      }

      id = R.id.copyReference;
      MaterialCheckBox copyReference = ViewBindings.findChildViewById(rootView, id);
      if (copyReference == null) {
        break missingId;
      }

      id = R.id.copyTranslated;
      MaterialCheckBox copyTranslated = ViewBindings.findChildViewById(rootView, id);
      if (copyTranslated == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      return new BottomsheetCopyBinding((ScrollView) rootView, closeBottomsheetButton, copyArabic,
          copyButton, copyGrades, copyReference, copyTranslated, titleFilter);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as the
    // title_filter view if only the last step fails; it throws NotFoundException itself if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
