/*
 * Holds typed references to the views of the item_quran_ayah layout, whose root is a CardView.
 * inflate builds the tree and passes it to bind. bind looks up the play button and three text
 * views in order. It returns an instance when all are found, and otherwise throws naming the first
 * missing ID. The root itself also serves as the content card.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

public final class ItemQuranAyahBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView btnPlayPause;

    /**
     * Holds the same CardView that getRoot returns, since bind fills both from the passed root.
     */
    public final CardView cvContentItem;

    public final AppCompatTextView tvItemAyahArab;

    public final AppCompatTextView tvItemAyahTranslate;

    public final AppCompatTextView tvItemAyahVerse;

    private ItemQuranAyahBinding(CardView rootView, ImageView btnPlayPause,
                                 CardView cvContentItem, AppCompatTextView tvItemAyahArab,
                                 AppCompatTextView tvItemAyahTranslate, AppCompatTextView tvItemAyahVerse) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.cvContentItem = cvContentItem;
        this.tvItemAyahArab = tvItemAyahArab;
        this.tvItemAyahTranslate = tvItemAyahTranslate;
        this.tvItemAyahVerse = tvItemAyahVerse;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemQuranAyahBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to parent after inflation, so parent must then
     * be non-null.
     */
    public static ItemQuranAyahBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quran_ayah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuranAyahBinding bind(View rootView) {
        int id;
        // Each failed child lookup breaks here with id naming that child; the root step between
        // them does not change id.
        missingId: {
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, so it cannot be reported as missing. It
            // throws ClassCastException at once if the root is not a CardView, even before the
            // text views are checked.
            CardView cvContentItem = (CardView) rootView;

            id = R.id.tvItemAyahArab;
            AppCompatTextView tvItemAyahArab = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAyahArab == null) {
                break missingId;
            }

            id = R.id.tvItemAyahTranslate;
            AppCompatTextView tvItemAyahTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAyahTranslate == null) {
                break missingId;
            }

            id = R.id.tvItemAyahVerse;
            AppCompatTextView tvItemAyahVerse = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAyahVerse == null) {
                break missingId;
            }

            // The root is passed twice, once as the view behind getRoot and once as cvContentItem.
            return new ItemQuranAyahBinding((CardView) rootView, btnPlayPause, cvContentItem,
                    tvItemAyahArab, tvItemAyahTranslate, tvItemAyahVerse);
        }
        // Names only the first absent view. For example, with tvItemAyahArab and tvItemAyahVerse
        // both missing, the message names tvItemAyahArab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
