/*
 * Binds the views of the fragment_compas layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up eleven IDs in a fixed order
 * and stops at the first one that is absent. In that case it throws, naming that ID's resource.
 * Otherwise it passes every view to the private constructor, and each field then keeps that
 * reference for the object's life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentCompasBinding implements ViewBinding {
    /**
     * The layout's top view: bind casts it to ConstraintLayout and getRoot hands it back, and only
     * getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardDistance;

    @NonNull
    public final AppCompatImageView compass;

    @NonNull
    public final AppCompatImageView compassK;

    @NonNull
    public final AppCompatImageView compassLockedOverlay;

    @NonNull
    public final ImageView indicatorDirection;

    @NonNull
    public final ImageView location;

    @NonNull
    public final LinearLayout locationClickable;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final RecyclerView rcvCompass;

    @NonNull
    public final AppCompatTextView tvDistance;

    /**
     * Private, so instances come only from bind, which passes each argument only after its null
     * check succeeds.
     */
    private FragmentCompasBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardDistance, @NonNull AppCompatImageView compass,
            @NonNull AppCompatImageView compassK,
            @NonNull AppCompatImageView compassLockedOverlay,
            @NonNull ImageView indicatorDirection, @NonNull ImageView location,
            @NonNull LinearLayout locationClickable, @NonNull TextView locationTextView,
            @NonNull MaterialButton materialButton, @NonNull RecyclerView rcvCompass,
            @NonNull AppCompatTextView tvDistance) {
        this.rootView = rootView;
        this.cardDistance = cardDistance;
        this.compass = compass;
        this.compassK = compassK;
        this.compassLockedOverlay = compassLockedOverlay;
        this.indicatorDirection = indicatorDirection;
        this.location = location;
        this.locationClickable = locationClickable;
        this.locationTextView = locationTextView;
        this.materialButton = materialButton;
        this.rcvCompass = rcvCompass;
        this.tvDistance = tvDistance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received; after inflate, this is the freshly inflated layout's top
        // view.
        return rootView;
    }

    @NonNull
    public static FragmentCompasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the view unattached, so the addView below is the only attachment.
        View root = inflater.inflate(R.layout.fragment_compas, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or parent.addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has already been added, so if an ID is missing the exception is
        // thrown while the view stays inside parent.
        return bind(root);
    }

    /**
     * The views only have to be found under rootView, but the cast at the end requires rootView
     * itself to be a ConstraintLayout, otherwise a ClassCastException is thrown.
     */
    @NonNull
    public static FragmentCompasBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below, and the return inside
        // is reached only when every lookup succeeds.
        missingId: {
            // Order decides the error: if both compass and tv_distance are absent, the break fires
            // at compass, the second check, so only compass is named.
            id = R.id.card_distance;
            MaterialCardView cardDistance = ViewBindings.findChildViewById(rootView, id);
            if (cardDistance == null) {
                break missingId;
            }

            id = R.id.compass;
            AppCompatImageView compass = ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }

            id = R.id.compass_k;
            AppCompatImageView compassK = ViewBindings.findChildViewById(rootView, id);
            if (compassK == null) {
                break missingId;
            }

            id = R.id.compass_locked_overlay;
            AppCompatImageView compassLockedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (compassLockedOverlay == null) {
                break missingId;
            }

            id = R.id.indicator_direction;
            ImageView indicatorDirection = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDirection == null) {
                break missingId;
            }

            id = R.id.location;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.location_clickable;
            LinearLayout locationClickable = ViewBindings.findChildViewById(rootView, id);
            if (locationClickable == null) {
                break missingId;
            }

            id = R.id.location_text_view;
            TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.material_button;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.rcv_compass;
            RecyclerView rcvCompass = ViewBindings.findChildViewById(rootView, id);
            if (rcvCompass == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null.
            return new FragmentCompasBinding((ConstraintLayout) rootView, cardDistance, compass,
                    compassK, compassLockedOverlay, indicatorDirection, location, locationClickable,
                    locationTextView, materialButton, rcvCompass, tvDistance);
        }
        // getResourceName turns the int ID into a resource name of the form package:id/entry,
        // ending in id/rcv_compass when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers of inflate and bind do not
        // have to declare or catch anything.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
