/*
 * Binds the offer layout so a screen can reach its close button, continue button and description
 * text without searching the tree. inflate creates the views from R.layout.fragment_offer,
 * optionally adds the root to a parent, and hands the root to bind. bind resolves btnClose, then
 * btnContinue, then textDesc, and throws on the first that is absent. The root must be a
 * ConstraintLayout.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Holds the views of R.layout.fragment_offer: the close and continue buttons and the offer text.
 */
public final class FragmentOfferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatTextView textDesc;

    /**
     * Private, so every instance has passed bind's checks and all three view fields are non-null.
     */
    private FragmentOfferBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageButton btnClose,
                                 @NonNull MaterialButton btnContinue,
                                 @NonNull AppCompatTextView textDesc) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attaching is done separately so bind always receives the root itself.
        View root = inflater.inflate(R.layout.fragment_offer, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfferBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as an early exit: each failed lookup breaks out with id set, and
        // the block's last statement returns, so code after it runs only on failure.
        missingId:
        {
            id = R.id.btnClose;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.textDesc;
            AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentOfferBinding((ConstraintLayout) rootView, btnClose, btnContinue,
                    textDesc);
        }
        // id names the lookup that failed, turned into its resource name for the message; for
        // example, a missing description gives a name ending in id/textDesc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
