/*
 * Holds typed references to the views of the item_quran_surah layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, or a caller can bind an
 * existing tree. bind looks up eight child IDs in a fixed order and stops at the first absent one,
 * throwing with its resource name. When all are present it returns an instance holding the final
 * references.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ItemQuranSurahBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout layoutNumber;

    public final LinearLayout linearLayout1;

    /**
     * Typed as a plain View, so callers need a cast to use any text methods on it; the lookup in
     * bind accepts a view of any class for this ID.
     */
    public final View textView5;

    public final TextView tvItemSurahArab;

    public final TextView tvItemSurahNumber;

    public final TextView tvItemSurahRevelationType;

    public final TextView tvItemSurahSurah;

    public final TextView tvItemSurahTotalAyah;

    private ItemQuranSurahBinding(ConstraintLayout rootView, RelativeLayout layoutNumber,
                                  LinearLayout linearLayout1, View textView5, TextView tvItemSurahArab,
                                  TextView tvItemSurahNumber, TextView tvItemSurahRevelationType,
                                  TextView tvItemSurahSurah, TextView tvItemSurahTotalAyah) {
        this.rootView = rootView;
        this.layoutNumber = layoutNumber;
        this.linearLayout1 = linearLayout1;
        this.textView5 = textView5;
        this.tvItemSurahArab = tvItemSurahArab;
        this.tvItemSurahNumber = tvItemSurahNumber;
        this.tvItemSurahRevelationType = tvItemSurahRevelationType;
        this.tvItemSurahSurah = tvItemSurahSurah;
        this.tvItemSurahTotalAyah = tvItemSurahTotalAyah;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached until the caller adds getRoot()
     * somewhere.
     */
    public static ItemQuranSurahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach set to false, and the root is added afterwards only on
     * request, so bind gets the layout root and not the parent. parent must be non-null when
     * attachToParent is true.
     */
    public static ItemQuranSurahBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quran_surah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuranSurahBinding bind(View rootView) {
        // Updated before each lookup, so whichever lookup breaks leaves its own ID here for the
        // error message.
        int id;
        // A failed lookup breaks out of this block; the return inside it is reached only after all
        // eight succeed.
        missingId: {
            id = R.id.layout_number;
            RelativeLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            // Because the target type is View, this lookup can fail only through absence, never
            // through a class mismatch.
            id = R.id.textView5;
            View textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tvItemSurahArab;
            TextView tvItemSurahArab = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSurahArab == null) {
                break missingId;
            }

            id = R.id.tvItemSurahNumber;
            TextView tvItemSurahNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSurahNumber == null) {
                break missingId;
            }

            id = R.id.tvItemSurahRevelationType;
            TextView tvItemSurahRevelationType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSurahRevelationType == null) {
                break missingId;
            }

            id = R.id.tvItemSurahSurah;
            TextView tvItemSurahSurah = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSurahSurah == null) {
                break missingId;
            }

            id = R.id.tvItemSurahTotalAyah;
            TextView tvItemSurahTotalAyah = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSurahTotalAyah == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all lookups, so a missing child is reported
            // before a wrong root type would raise ClassCastException.
            return new ItemQuranSurahBinding((ConstraintLayout) rootView, layoutNumber, linearLayout1,
                    textView5, tvItemSurahArab, tvItemSurahNumber, tvItemSurahRevelationType,
                    tvItemSurahSurah, tvItemSurahTotalAyah);
        }
        // Only the first missing ID is named. If layout_number and tvItemSurahTotalAyah are both
        // absent, the message names layout_number, the first ID searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
