/*
 * Binds the recyclerview_book layout to six typed references found below a ConstraintLayout root:
 * three TextView, a RelativeLayout, a MaterialCardView and a plain View. inflate creates the tree
 * detached and hands it to bind. bind resolves each child by id in a fixed order and, at the first
 * id with no view, throws a NullPointerException naming that id instead of building the binding.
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

public final class RecyclerviewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookIconText;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookScholar;

  /**
   * Typed as RelativeLayout. The generic lookup in bind casts to that type, so a different view
   * class under R.id.constraintLayout fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final MaterialCardView materialCardViewIcon;

  /**
   * Held as a plain View, so bind accepts any view class under R.id.textView5.
   */
  @NonNull
  public final View textView5;

  private RecyclerviewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookIconText, @NonNull TextView bookName, @NonNull TextView bookScholar,
      @NonNull RelativeLayout constraintLayout, @NonNull MaterialCardView materialCardViewIcon,
      @NonNull View textView5) {
    this.rootView = rootView;
    this.bookIconText = bookIconText;
    this.bookName = bookName;
    this.bookScholar = bookScholar;
    this.constraintLayout = constraintLayout;
    this.materialCardViewIcon = materialCardViewIcon;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view, as bind expects. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.recyclerview_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewBookBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view not found. If bookName and
    // textView5 were both absent, only bookName would be reported, because it is checked first.
    missingId: {
      id = R.id.bookIconText;
      TextView bookIconText = ViewBindings.findChildViewById(rootView, id);
      if (bookIconText == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bookScholar;
      TextView bookScholar = ViewBindings.findChildViewById(rootView, id);
      if (bookScholar == null) {
        break missingId;
      }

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

      id = R.id.textView5;
      View textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Runs only after all six lookups returned views. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new RecyclerviewBookBinding((ConstraintLayout) rootView, bookIconText, bookName,
          bookScholar, constraintLayout, materialCardViewIcon, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
