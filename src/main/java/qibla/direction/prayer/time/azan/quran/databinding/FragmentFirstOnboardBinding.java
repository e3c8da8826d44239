/*
 * Binds the three views of the fragment_first_onboard layout (imageView3, textView4, textView6) to
 * final fields under a ConstraintLayout root. inflate inflates the layout, optionally attaches it,
 * and calls bind. bind checks each ID in order and throws, naming the first one that is absent.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentFirstOnboardBinding implements ViewBinding {
    /**
     * Top view, cast to ConstraintLayout in bind; a root of another type causes a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView6;

    private FragmentFirstOnboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView3, @NonNull TextView textView4, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.textView4 = textView4;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstOnboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstOnboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching the view; addView below attaches it
        // when requested.
        View root = inflater.inflate(R.layout.fragment_first_onboard, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstOnboardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each null lookup breaks to the throw below; for example, if only textView6 is missing,
        // the first two checks pass and the message names textView6.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new FragmentFirstOnboardBinding((ConstraintLayout) rootView, imageView3, textView4,
                    textView6);
        }
        // Converts the failing ID into its resource name, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
