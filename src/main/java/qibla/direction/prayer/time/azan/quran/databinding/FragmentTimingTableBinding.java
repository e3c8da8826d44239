/*
 * Holds typed references to the views of the fragment_timing_table layout, so callers reach them
 * without repeated lookups. A caller either inflates, which builds the view tree and passes it to
 * bind, or calls bind on a tree it already has. bind checks each required child in a fixed order.
 * It then returns a filled instance, or throws an exception naming the first ID it could not find.
 * Beyond these final references the instance keeps no state.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentTimingTableBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the passed
     * root to that type.
     */
    private final ConstraintLayout rootView;

    public final TextView dateText;

    /**
     * Unlike the other fields this is a nested binding, not a view, so the children of the
     * included layout are reached through it.
     */
    public final LayoutLoadingWithTextBinding loadingLinearLayout;

    public final MaterialCardView materialCardView2;

    public final CircularProgressIndicator progress;

    public final RecyclerView recyclerTimingTable;

    public final ConstraintLayout tableConstraintLayout;

    public final TextView textLocation;

    public final MaterialCardView timingsFirstRowConstraintLayout;

    private FragmentTimingTableBinding(ConstraintLayout rootView, TextView dateText,
                                       LayoutLoadingWithTextBinding loadingLinearLayout, MaterialCardView materialCardView2,
                                       CircularProgressIndicator progress, RecyclerView recyclerTimingTable,
                                       ConstraintLayout tableConstraintLayout, TextView textLocation,
                                       MaterialCardView timingsFirstRowConstraintLayout) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.loadingLinearLayout = loadingLinearLayout;
        this.materialCardView2 = materialCardView2;
        this.progress = progress;
        this.recyclerTimingTable = recyclerTimingTable;
        this.tableConstraintLayout = tableConstraintLayout;
        this.textLocation = textLocation;
        this.timingsFirstRowConstraintLayout = timingsFirstRowConstraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is inflated detached and never added anywhere; the caller must
     * attach getRoot() itself.
     */
    public static FragmentTimingTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and adds the root afterwards, so bind always receives the
     * layout's own root and not the parent the inflater would return when attaching. When
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static FragmentTimingTableBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_timing_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimingTableBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after any break it names exactly the view
        // that was absent.
        int id;
        // Each failed lookup breaks out of this labeled block; running to its end without a break
        // is the only path that returns.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.loading_linear_layout;
            View loadingLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLinearLayout == null) {
                break missingId;
            }
            // An exception thrown by the nested bind leaves this method directly and skips the
            // missing-ID report below.
            LayoutLoadingWithTextBinding binding_loadingLinearLayout = LayoutLoadingWithTextBinding.bind(loadingLinearLayout);

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerTimingTable;
            RecyclerView recyclerTimingTable = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTimingTable == null) {
                break missingId;
            }

            id = R.id.table_constraint_layout;
            ConstraintLayout tableConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableConstraintLayout == null) {
                break missingId;
            }

            id = R.id.textLocation;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.timings_first_row_constraint_layout;
            MaterialCardView timingsFirstRowConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (timingsFirstRowConstraintLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root of another type, even
            // when every child ID is present.
            return new FragmentTimingTableBinding((ConstraintLayout) rootView, dateText,
                    binding_loadingLinearLayout, materialCardView2, progress, recyclerTimingTable,
                    tableConstraintLayout, textLocation, timingsFirstRowConstraintLayout);
        }
        // Only the first missing ID in lookup order is reported. For example, if both progress and
        // textLocation are absent, the message names progress, because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
