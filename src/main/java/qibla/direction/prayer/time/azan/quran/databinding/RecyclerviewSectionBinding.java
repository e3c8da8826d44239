/*
 * Binds the recyclerview_section layout to five required child references found below a
 * ConstraintLayout root: a RelativeLayout, a MaterialCardView, two TextView and a plain View.
 * inflate creates the tree detached and hands it to bind. bind resolves each child by id in a
 * fixed order and, at the first absent one, throws a NullPointerException naming that id instead
 * of returning a binding.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class RecyclerviewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RelativeLayout. The generic lookup in bind casts to it, so another view class under
   * R.id.constraintLayout fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final MaterialCardView materialCardViewIcon;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView sectionNumber;

  /**
   * Held as a plain View, so any view class under R.id.textView5 is accepted.
   */
  @NonNull
  public final View textView5;

  /**
   * Private, so instances come only from bind once each child lookup has returned a view.
   */
  private RecyclerviewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout constraintLayout, @NonNull MaterialCardView materialCardViewIcon,
      @NonNull TextView sectionName, @NonNull TextView sectionNumber, @NonNull View textView5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.materialCardViewIcon = materialCardViewIcon;
    this.sectionName = sectionName;
    this.sectionNumber = sectionNumber;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top ConstraintLayout, as bind expects.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.recyclerview_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the id that was searched. If sectionName and
    // sectionNumber were both missing, only sectionName would be named, since it is checked first.
    missingId: {
      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.materialCardViewIcon;
      MaterialCardView materialCardViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewIcon == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.sectionNumber;
      TextView sectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (sectionNumber == null) {
        break missingId;
      }

      id = R.id.textView5;
      View textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new RecyclerviewSectionBinding((ConstraintLayout) rootView, constraintLayout,
          materialCardViewIcon, sectionName, sectionNumber, textView5);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
