/*
 * Binds the recyclerview_hadith layout to twenty-three typed references: twenty-two descendants
 * found by id under a ConstraintLayout root, plus the root itself a second time. inflate builds
 * the tree detached and passes the root to bind. bind looks each descendant up in a fixed order,
 * and the first id with no view ends the sequence and is reported by name in a
 * NullPointerException. Only when every lookup succeeds are the references handed to the private
 * constructor, so a returned binding has no unresolved child.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import qibla.direction.prayer.time.azan.quran.R;

public final class RecyclerviewHadithBinding implements ViewBinding {
  /**
   * The same object as hadithRecyclerViewItemLayout. bind sets both from the one view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  /**
   * A RecyclerView nested inside this item's layout. The binding only locates it and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final ImageView copyCardView;

  /**
   * Typed RelativeLayout. If the layout declares another class under R.id.expandable_layout, the
   * generic lookup's cast fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout expandableLayout;

  @NonNull
  public final MaterialDivider gradeDivider;

  @NonNull
  public final ImageView gradesImage;

  @NonNull
  public final LinearLayout gradesLinearLayout;

  @NonNull
  public final TextView gradesTitle;

  /**
   * Found below the root by R.id.hadithConstraint, so it is a different ConstraintLayout from the
   * root held in hadithRecyclerViewItemLayout.
   */
  @NonNull
  public final ConstraintLayout hadithConstraint;

  @NonNull
  public final TextView hadithNameArabic;

  @NonNull
  public final RelativeLayout hadithNameArabicLayout;

  @NonNull
  public final TextView hadithNameEnglish;

  @NonNull
  public final RelativeLayout hadithNameEnglishLayout;

  @NonNull
  public final TextView hadithNumber;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout hadithRecyclerViewItemLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView referenceBookText;

  @NonNull
  public final TextView referenceBookTitle;

  @NonNull
  public final MaterialDivider referenceDivider;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView referenceTitle;

  @NonNull
  public final RelativeLayout relativeLayoutTitle;

  /**
   * Kept as a plain View, so the lookup accepts any view class under R.id.textView5.
   */
  @NonNull
  public final View textView5;

  /**
   * Private, so a binding can only come from bind, with its arguments in the same order as the
   * field list.
   */
  private RecyclerviewHadithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull RecyclerView childRv,
      @NonNull ImageView copyCardView, @NonNull RelativeLayout expandableLayout,
      @NonNull MaterialDivider gradeDivider, @NonNull ImageView gradesImage,
      @NonNull LinearLayout gradesLinearLayout, @NonNull TextView gradesTitle,
      @NonNull ConstraintLayout hadithConstraint, @NonNull TextView hadithNameArabic,
      @NonNull RelativeLayout hadithNameArabicLayout, @NonNull TextView hadithNameEnglish,
      @NonNull RelativeLayout hadithNameEnglishLayout, @NonNull TextView hadithNumber,
      @NonNull ConstraintLayout hadithRecyclerViewItemLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView referenceBookText, @NonNull TextView referenceBookTitle,
      @NonNull MaterialDivider referenceDivider, @NonNull TextView referenceText,
      @NonNull TextView referenceTitle, @NonNull RelativeLayout relativeLayoutTitle,
      @NonNull View textView5) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.childRv = childRv;
    this.copyCardView = copyCardView;
    this.expandableLayout = expandableLayout;
    this.gradeDivider = gradeDivider;
    this.gradesImage = gradesImage;
    this.gradesLinearLayout = gradesLinearLayout;
    this.gradesTitle = gradesTitle;
    this.hadithConstraint = hadithConstraint;
    this.hadithNameArabic = hadithNameArabic;
    this.hadithNameArabicLayout = hadithNameArabicLayout;
    this.hadithNameEnglish = hadithNameEnglish;
    this.hadithNameEnglishLayout = hadithNameEnglishLayout;
    this.hadithNumber = hadithNumber;
    this.hadithRecyclerViewItemLayout = hadithRecyclerViewItemLayout;
    this.linearLayout = linearLayout;
    this.referenceBookText = referenceBookText;
    this.referenceBookTitle = referenceBookTitle;
    this.referenceDivider = referenceDivider;
    this.referenceText = referenceText;
    this.referenceTitle = referenceTitle;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item's own ConstraintLayout rather than the
    // parent. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recyclerview_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewHadithBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id naming the view being sought. For
    // example, if both child_rv and textView5 were missing, only child_rv is reported, since it is
    // checked second and textView5 last.
    missingId: {
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.copyCardView;
      ImageView copyCardView = ViewBindings.findChildViewById(rootView, id);
      if (copyCardView == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.gradeDivider;
      MaterialDivider gradeDivider = ViewBindings.findChildViewById(rootView, id);
      if (gradeDivider == null) {
        break missingId;
      }

      id = R.id.gradesImage;
      ImageView gradesImage = ViewBindings.findChildViewById(rootView, id);
      if (gradesImage == null) {
        break missingId;
      }

      id = R.id.gradesLinearLayout;
      LinearLayout gradesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradesLinearLayout == null) {
        break missingId;
      }

      id = R.id.gradesTitle;
      TextView gradesTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradesTitle == null) {
        break missingId;
      }

      id = R.id.hadithConstraint;
      ConstraintLayout hadithConstraint = ViewBindings.findChildViewById(rootView, id);
      if (hadithConstraint == null) {
        break missingId;
      }

      id = R.id.hadithNameArabic;
      TextView hadithNameArabic = ViewBindings.findChildViewById(rootView, id);
      if (hadithNameArabic == null) {
        break missingId;
      }

      id = R.id.hadithNameArabicLayout;
      RelativeLayout hadithNameArabicLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadithNameArabicLayout == null) {
        break missingId;
      }

      id = R.id.hadithNameEnglish;
      TextView hadithNameEnglish = ViewBindings.findChildViewById(rootView, id);
      if (hadithNameEnglish == null) {
        break missingId;
      }

      id = R.id.hadithNameEnglishLayout;
      RelativeLayout hadithNameEnglishLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadithNameEnglishLayout == null) {
        break missingId;
      }

      id = R.id.hadithNumber;
      TextView hadithNumber = ViewBindings.findChildViewById(rootView, id);
      if (hadithNumber == null) {
        break missingId;
      }

      // Taken from rootView instead of a search, because the lookup helper searches below the root
      // and would not return the root for its own id. id is left unchanged here, since this step
      // has no missing-view case, though the cast fails on a non-ConstraintLayout root.
      ConstraintLayout hadithRecyclerViewItemLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.referenceBookText;
      TextView referenceBookText = ViewBindings.findChildViewById(rootView, id);
      if (referenceBookText == null) {
        break missingId;
      }

      id = R.id.referenceBookTitle;
      TextView referenceBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceBookTitle == null) {
        break missingId;
      }

      id = R.id.referenceDivider;
      MaterialDivider referenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (referenceDivider == null) {
        break missingId;
      }

      id = R.id.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.referenceTitle;
      TextView referenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTitle;
      RelativeLayout relativeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      View textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the private root and once as
      // hadithRecyclerViewItemLayout.
      return new RecyclerviewHadithBinding((ConstraintLayout) rootView, bookmarkIcon, childRv,
          copyCardView, expandableLayout, gradeDivider, gradesImage, gradesLinearLayout,
          gradesTitle, hadithConstraint, hadithNameArabic, hadithNameArabicLayout,
          hadithNameEnglish, hadithNameEnglishLayout, hadithNumber, hadithRecyclerViewItemLayout,
          linearLayout, referenceBookText, referenceBookTitle, referenceDivider, referenceText,
          referenceTitle, relativeLayoutTitle, textView5);
    }
    // Reached only through a break. getResourceName maps the failing numeric id to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
