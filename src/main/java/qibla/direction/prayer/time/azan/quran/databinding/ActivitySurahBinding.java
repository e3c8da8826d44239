/*
 * Binds the surah screen layout to typed fields. inflate builds the view tree from activity_surah,
 * and bind finds each required child by id and wraps the included toolbar in its own binding. It
 * returns one holder whose fields never change. Both inflate overloads end in bind, so a layout
 * that lacks any of the four ids fails the same way whichever entry point is used.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class ActivitySurahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView surahRecycler;

  @NonNull
  public final MaterialCardView timingsFirstRowConstraintLayout;

  /**
   * Holds a binding object for the included toolbar rather than a raw View, so the toolbar's inner
   * views are reached through this field.
   */
  @NonNull
  public final CustomActionbarBinding viewToolbar;

  private ActivitySurahBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchEdit,
      @NonNull RecyclerView surahRecycler,
      @NonNull MaterialCardView timingsFirstRowConstraintLayout,
      @NonNull CustomActionbarBinding viewToolbar) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.surahRecycler = surahRecycler;
    this.timingsFirstRowConstraintLayout = timingsFirstRowConstraintLayout;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurahBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind
    // receives the view it must cast; the parent, when given, still supplies layout params. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurahBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if search_edit
      // exists but surah_recycler does not, id still holds surah_recycler's id when the block is
      // left, and the message names that id.
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.surah_recycler;
      RecyclerView surahRecycler = ViewBindings.findChildViewById(rootView, id);
      if (surahRecycler == null) {
        break missingId;
      }

      id = R.id.timings_first_row_constraint_layout;
      MaterialCardView timingsFirstRowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingsFirstRowConstraintLayout == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by CustomActionbarBinding.bind, not by this
      // method.
      CustomActionbarBinding binding_viewToolbar = CustomActionbarBinding.bind(viewToolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySurahBinding((ConstraintLayout) rootView, searchEdit, surahRecycler,
          timingsFirstRowConstraintLayout, binding_viewToolbar);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
