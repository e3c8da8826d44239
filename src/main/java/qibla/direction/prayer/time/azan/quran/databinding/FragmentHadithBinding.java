/*
 * Binds the views of the fragment_hadith layout to final fields: a RecyclerView, a CardView, three
 * TextView fields and a RelativeLayout, under a LinearLayout root. inflate inflates that layout,
 * attaches it to parent when asked, and calls bind. bind checks six IDs in field order. It either
 * builds the instance or throws, naming the first missing ID.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentHadithBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with ID constraintLayout is typed RelativeLayout here; if the layout's view is of
     * another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout constraintLayout;

    /**
     * Only the reference is stored; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView hadithRecyclerView;

    @NonNull
    public final CardView materialCardViewIcon;

    @NonNull
    public final TextView sectionName;

    @NonNull
    public final TextView sectionNumber;

    @NonNull
    public final TextView sectionText;

    /**
     * Private; instances come only from bind, after all six lookups succeed.
     */
    private FragmentHadithBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout constraintLayout, @NonNull RecyclerView hadithRecyclerView,
            @NonNull CardView materialCardViewIcon, @NonNull TextView sectionName,
            @NonNull TextView sectionNumber, @NonNull TextView sectionText) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.hadithRecyclerView = hadithRecyclerView;
        this.materialCardViewIcon = materialCardViewIcon;
        this.sectionName = sectionName;
        this.sectionNumber = sectionNumber;
        this.sectionText = sectionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false: parent only supplies layout params, and attachment is left to
        // addView below.
        View root = inflater.inflate(R.layout.fragment_hadith, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout for the final cast and to hold all six IDs.
     */
    @NonNull
    public static FragmentHadithBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null result from any lookup breaks out here, skipping the return.
        missingId: {
            id = R.id.constraintLayout;
            RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.hadithRecyclerView;
            RecyclerView hadithRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hadithRecyclerView == null) {
                break missingId;
            }

            id = R.id.materialCardViewIcon;
            CardView materialCardViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (materialCardViewIcon == null) {
                break missingId;
            }

            // Example: if sectionName and sectionText are both missing, the checks stop at
            // sectionName, the fourth, and only it is reported.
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

            id = R.id.sectionText;
            TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break missingId;
            }

            return new FragmentHadithBinding((LinearLayout) rootView, constraintLayout,
                    hadithRecyclerView, materialCardViewIcon, sectionName, sectionNumber,
                    sectionText);
        }
        // Maps the failing ID to its resource name, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so inflate callers get it without any declared
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
