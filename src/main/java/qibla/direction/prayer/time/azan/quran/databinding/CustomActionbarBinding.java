/*
 * Wraps the inflated custom_actionbar view tree so callers reach the back image and the title text
 * as typed fields instead of calling findViewById. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and builds the binding only when all are found; otherwise
 * it throws with the first missing id in the message.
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

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Binding for R.layout.custom_actionbar, the toolbar included by several screens: a back button
 * and a title under a LinearLayout root.
 */
public final class CustomActionbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists;
     * that check is what lets the NonNull fields hold.
     */
    private CustomActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from parent without adding it. The add below runs only on request, and then
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomActionbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout root must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new CustomActionbarBinding((LinearLayout) rootView, back, title);
        }
        // Reached only through a break, so id is the view that was not found; getResourceName
        // turns the int into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
