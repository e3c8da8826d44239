/*
 * Gives typed access to the views of the fragment_book layout. Both inflate methods route through
 * bind, which finds the recycler view and the card by id before calling the private constructor,
 * so neither public field can be null. The root is a LinearLayout.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final MaterialCardView timingsFirstRowConstraintLayout;

  /**
   * Only bind calls this, once both views have been found.
   */
  private FragmentBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecyclerView,
      @NonNull MaterialCardView timingsFirstRowConstraintLayout) {
    this.rootView = rootView;
    this.bookRecyclerView = bookRecyclerView;
    this.timingsFirstRowConstraintLayout = timingsFirstRowConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent, if given, only supplies layout params; attaching
    // is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bookRecyclerView is checked first, so when both views are absent the exception names
    // bookRecyclerView.
    missingId: {
      id = R.id.bookRecyclerView;
      RecyclerView bookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerView == null) {
        break missingId;
      }

      id = R.id.timings_first_row_constraint_layout;
      MaterialCardView timingsFirstRowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingsFirstRowConstraintLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentBookBinding((LinearLayout) rootView, bookRecyclerView,
          timingsFirstRowConstraintLayout);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
