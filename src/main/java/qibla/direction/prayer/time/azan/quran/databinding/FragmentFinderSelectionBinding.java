/*
 * Binds the views of the fragment_finder_selection layout to typed final fields: a toolbar group,
 * two MaterialCardView fields named halal and mosque, and the app's AdSwitch and AdText. inflate
 * inflates that layout, attaches it to parent when asked, and passes it to bind. bind checks the
 * seven IDs in order and throws, naming the first one that is absent. Otherwise it calls the
 * private constructor. The toolbar and ad IDs are the same ones bound for fragment_finder_map, so
 * each of those layouts has to define them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

public final class FragmentFinderSelectionBinding implements ViewBinding {
    /**
     * Top view; bind casts rootView to LinearLayout, so this layout's root has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionbarLeft;

    @NonNull
    public final TextView actionbarTitle;

    @NonNull
    public final LinearLayout customToolbar;

    /**
     * halal and mosque are plain references to the cards; this class sets no listeners on them.
     */
    @NonNull
    public final MaterialCardView halal;

    @NonNull
    public final MaterialCardView mosque;

    @NonNull
    public final AdSwitch switchLine;

    @NonNull
    public final AdText textView2;

    /**
     * Callable only from bind, which passes every argument after its null check.
     */
    private FragmentFinderSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionbarLeft, @NonNull TextView actionbarTitle,
            @NonNull LinearLayout customToolbar, @NonNull MaterialCardView halal,
            @NonNull MaterialCardView mosque, @NonNull AdSwitch switchLine,
            @NonNull AdText textView2) {
        this.rootView = rootView;
        this.actionbarLeft = actionbarLeft;
        this.actionbarTitle = actionbarTitle;
        this.customToolbar = customToolbar;
        this.halal = halal;
        this.mosque = mosque;
        this.switchLine = switchLine;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given layout params from a parent nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinderSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater never attaches the view; this method attaches
        // it once, with addView, instead.
        View root = inflater.inflate(R.layout.fragment_finder_selection, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a view already added to parent stays there.
        return bind(root);
    }

    /**
     * Fails with ClassCastException if rootView is not a LinearLayout, but only after all seven
     * lookups pass.
     */
    @NonNull
    public static FragmentFinderSelectionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out of this block, and the throw after it is reached only that
        // way.
        missingId: {
            id = R.id.actionbar_left;
            ImageView actionbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLeft == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            LinearLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            // Example: a layout with the toolbar views but neither card passes three checks and
            // breaks here, so the error names halal, not mosque.
            id = R.id.halal;
            MaterialCardView halal = ViewBindings.findChildViewById(rootView, id);
            if (halal == null) {
                break missingId;
            }

            id = R.id.mosque;
            MaterialCardView mosque = ViewBindings.findChildViewById(rootView, id);
            if (mosque == null) {
                break missingId;
            }

            id = R.id.switchLine;
            AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
            if (switchLine == null) {
                break missingId;
            }

            id = R.id.textView2;
            AdText textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new FragmentFinderSelectionBinding((LinearLayout) rootView, actionbarLeft,
                    actionbarTitle, customToolbar, halal, mosque, switchLine, textView2);
        }
        // getResourceName maps the failing int ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
