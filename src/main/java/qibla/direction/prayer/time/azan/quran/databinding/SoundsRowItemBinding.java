/*
 * Binds the sounds_row_item layout: a ConstraintLayout, a label TextView and three ImageViews
 * under a LinearLayout root. inflate builds the tree and attaches it only on request, then bind
 * resolves the five children in turn. The first missing child stops the search and is reported by
 * name in a NullPointerException. All fields of the resulting object are final.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class SoundsRowItemBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, while the children are public
   * final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fajrCallConstraintLayout;

  @NonNull
  public final TextView labelSoundTextView;

  @NonNull
  public final ImageView playBtnItemSounds;

  @NonNull
  public final ImageView recordTypeItem;

  @NonNull
  public final ImageView selectBtnItemSounds;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private SoundsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fajrCallConstraintLayout, @NonNull TextView labelSoundTextView,
      @NonNull ImageView playBtnItemSounds, @NonNull ImageView recordTypeItem,
      @NonNull ImageView selectBtnItemSounds) {
    this.rootView = rootView;
    this.fajrCallConstraintLayout = fajrCallConstraintLayout;
    this.labelSoundTextView = labelSoundTextView;
    this.playBtnItemSounds = playBtnItemSounds;
    this.recordTypeItem = recordTypeItem;
    this.selectBtnItemSounds = selectBtnItemSounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sounds_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; with, say, play_btn_item_sounds and record_type_item both
    // absent, the break fires at play_btn_item_sounds and the message names only that one.
    missingId: {
      id = R.id.fajr_call_constraint_layout;
      ConstraintLayout fajrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fajrCallConstraintLayout == null) {
        break missingId;
      }

      id = R.id.label_sound_text_view;
      TextView labelSoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelSoundTextView == null) {
        break missingId;
      }

      id = R.id.play_btn_item_sounds;
      ImageView playBtnItemSounds = ViewBindings.findChildViewById(rootView, id);
      if (playBtnItemSounds == null) {
        break missingId;
      }

      id = R.id.record_type_item;
      ImageView recordTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeItem == null) {
        break missingId;
      }

      id = R.id.select_btn_item_sounds;
      ImageView selectBtnItemSounds = ViewBindings.findChildViewById(rootView, id);
      if (selectBtnItemSounds == null) {
        break missingId;
      }

      // Casting here ties the binding to a LinearLayout root; another root type throws
      // ClassCastException, but only after all five children were found.
      return new SoundsRowItemBinding((LinearLayout) rootView, fajrCallConstraintLayout,
          labelSoundTextView, playBtnItemSounds, recordTypeItem, selectBtnItemSounds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
