/*
 * Holds typed references to the views of the item_compass layout: two BlurImageView children and
 * the FrameLayout root. inflate builds the tree and passes it to bind. bind looks up the two
 * images in order and throws, naming the first missing ID, if either is absent. The root needs no
 * lookup, because it is the view that was passed in.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jgabrielfreitas.core.BlurImageView;

import qibla.direction.prayer.time.azan.quran.R;

public final class ItemCompassBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final BlurImageView imgCompass;

    public final BlurImageView imgCompassK;

    /**
     * This is the same object that getRoot returns; it is filled from the root cast and not from a
     * child lookup.
     */
    public final FrameLayout root;

    private ItemCompassBinding(FrameLayout rootView, BlurImageView imgCompass,
                               BlurImageView imgCompassK, FrameLayout root) {
        this.rootView = rootView;
        this.imgCompass = imgCompass;
        this.imgCompassK = imgCompassK;
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCompassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it after
     * inflation.
     */
    public static ItemCompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCompassBinding bind(View rootView) {
        int id;
        // A missing image breaks here with id still set to its ID, which the throw below turns
        // into a resource name.
        missingId: {
            id = R.id.img_compass;
            BlurImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            id = R.id.img_compass_k;
            BlurImageView imgCompassK = ViewBindings.findChildViewById(rootView, id);
            if (imgCompassK == null) {
                break missingId;
            }

            // Taken directly from rootView, so this step cannot fail for a missing ID; it throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout root = (FrameLayout) rootView;

            // The root is passed twice, once for getRoot and once for the public root field, so
            // both refer to one view.
            return new ItemCompassBinding((FrameLayout) rootView, imgCompass, imgCompassK, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
