/*
 * Holds typed references to the views of the item_names99 layout, whose root is a LinearLayout.
 * inflate builds the tree and hands it to bind, or a caller can bind an existing tree. bind looks
 * up the six child IDs in a fixed order. It returns an instance when all are present, and
 * otherwise throws naming the first missing one.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ItemNames99Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView arabicName;

    /**
     * indexRow and layoutIndexDetails are containers, so they are exposed as layouts rather than
     * text views.
     */
    public final RelativeLayout indexRow;

    public final LinearLayout layoutIndexDetails;

    public final TextView makiMadni;

    public final TextView tvEnglishName;

    public final TextView tvSurahNo;

    private ItemNames99Binding(LinearLayout rootView, TextView arabicName,
                               RelativeLayout indexRow, LinearLayout layoutIndexDetails, TextView makiMadni,
                               TextView tvEnglishName, TextView tvSurahNo) {
        this.rootView = rootView;
        this.arabicName = arabicName;
        this.indexRow = indexRow;
        this.layoutIndexDetails = layoutIndexDetails;
        this.makiMadni = makiMadni;
        this.tvEnglishName = tvEnglishName;
        this.tvSurahNo = tvSurahNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is returned detached, and the caller must add getRoot() to a
     * container.
     */
    public static ItemNames99Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root only when asked, so bind
     * always sees the layout root. A null parent with attachToParent true makes addView throw.
     */
    public static ItemNames99Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_names99, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a break leaves id naming the view that was not found.
     */
    public static ItemNames99Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.arabic_name;
            TextView arabicName = ViewBindings.findChildViewById(rootView, id);
            if (arabicName == null) {
                break missingId;
            }

            id = R.id.index_row;
            RelativeLayout indexRow = ViewBindings.findChildViewById(rootView, id);
            if (indexRow == null) {
                break missingId;
            }

            id = R.id.layout_index_details;
            LinearLayout layoutIndexDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndexDetails == null) {
                break missingId;
            }

            id = R.id.maki_madni;
            TextView makiMadni = ViewBindings.findChildViewById(rootView, id);
            if (makiMadni == null) {
                break missingId;
            }

            id = R.id.tvEnglishName;
            TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishName == null) {
                break missingId;
            }

            id = R.id.tv_surah_no;
            TextView tvSurahNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSurahNo == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast fails if the root is not a
            // LinearLayout.
            return new ItemNames99Binding((LinearLayout) rootView, arabicName, indexRow,
                    layoutIndexDetails, makiMadni, tvEnglishName, tvSurahNo);
        }
        // Reports just one ID. If arabic_name and tv_surah_no are both absent, only arabic_name is
        // named, because its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
