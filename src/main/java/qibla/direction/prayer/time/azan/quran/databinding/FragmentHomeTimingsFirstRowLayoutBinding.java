/*
 * Binds the views of the layout resource fragment_home_timings_first_row_layout to typed, final
 * fields, so callers reach each child without calling findViewById themselves. Control runs one
 * way: either inflate overload builds the view tree, hands its root to bind, and bind resolves
 * every required id below that root and passes the results to the private constructor. bind checks
 * the ids in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names that id, so a binding object exists only when every view was found. getRoot then hands
 * back the same root view that bind received.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Holds 46 public view references plus the root; the fields are assigned once, in the constructor,
 * and never change, so one instance stays tied to one inflated tree for its whole life.
 */
public final class FragmentHomeTimingsFirstRowLayoutBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot returns it, and it is what
     * a fragment or activity would attach or return as its content view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The asr group: a card, a call container and its image, two label containers, a label text
     * and a timing text. The dohr, fajr, icha and maghrib groups below follow the same shape.
     */
    @NonNull
    public final ConstraintLayout asrCallConstraintLayout;

    @NonNull
    public final ImageView asrCallImageView;

    @NonNull
    public final LinearLayout asrCard;

    @NonNull
    public final ConstraintLayout asrLabelMainLayout;

    /**
     * Suffix 1 marks the FrameLayout bound to the id with a trailing underscore,
     * asr_label_main_layout_, as distinct from the ConstraintLayout asr_label_main_layout above
     * it.
     */
    @NonNull
    public final FrameLayout asrLabelMainLayout1;

    @NonNull
    public final TextView asrLabelTextView;

    @NonNull
    public final TextView asrTimingTextView;

    /**
     * Named dhuhrCard while every other view in this group uses the dohr spelling; the names
     * follow the ids in R.id exactly.
     */
    @NonNull
    public final LinearLayout dhuhrCard;

    @NonNull
    public final ConstraintLayout dohrCallConstraintLayout;

    @NonNull
    public final ImageView dohrCallImageView;

    @NonNull
    public final ConstraintLayout dohrLabelMainLayout;

    @NonNull
    public final FrameLayout dohrLabelMainLayout1;

    @NonNull
    public final TextView dohrLabelTextView;

    @NonNull
    public final TextView dohrTimingTextView;

    /**
     * Only the fajr group has a background image view; none of the other four groups declares one.
     */
    @NonNull
    public final ImageView fajrBackgroundImageView;

    @NonNull
    public final ConstraintLayout fajrCallConstraintLayout;

    @NonNull
    public final ImageView fajrCallImageView;

    @NonNull
    public final LinearLayout fajrCard;

    @NonNull
    public final ConstraintLayout fajrLabelMainLayout;

    @NonNull
    public final FrameLayout fajrLabelMainLayout1;

    @NonNull
    public final TextView fajrLabelTextView;

    @NonNull
    public final TextView fajrTimingTextView;

    @NonNull
    public final ConstraintLayout ichaCallConstraintLayout;

    @NonNull
    public final ImageView ichaCallImageView;

    @NonNull
    public final ConstraintLayout ichaLabelMainLayout;

    @NonNull
    public final FrameLayout ichaLabelMainLayout1;

    @NonNull
    public final TextView ichaLabelTextView;

    @NonNull
    public final TextView ichaTimingTextView;

    /**
     * Named ishaaCard but paired with the icha views; the field name follows the id ishaaCard in
     * the layout.
     */
    @NonNull
    public final LinearLayout ishaaCard;

    /**
     * Four plain LinearLayout containers numbered 3, 4, 5 and 7; no linearLayout6 is bound.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final ConstraintLayout maghrebCallConstraintLayout;

    @NonNull
    public final ImageView maghrebCallImageView;

    /**
     * The timing text uses the maghreb spelling, like the call views above it, while the card and
     * label views below use maghrib; each field mirrors its own id.
     */
    @NonNull
    public final TextView maghrebTimingTextView;

    @NonNull
    public final LinearLayout maghribCard;

    @NonNull
    public final ConstraintLayout maghribLabelMainLayout;

    @NonNull
    public final FrameLayout maghribLabelMainLayout1;

    @NonNull
    public final TextView maghribLabelTextView;

    /**
     * Bound from the id praters365_timings_box; it is a required child like the rest, so its
     * absence makes bind throw.
     */
    @NonNull
    public final ConstraintLayout praters365TimingsBox;

    /**
     * Five image views with ids pray_frag_tracker0 to pray_frag_tracker4; callers index them by
     * the digit in the name.
     */
    @NonNull
    public final ImageView prayFragTracker0;

    @NonNull
    public final ImageView prayFragTracker1;

    @NonNull
    public final ImageView prayFragTracker2;

    @NonNull
    public final ImageView prayFragTracker3;

    @NonNull
    public final ImageView prayFragTracker4;

    /**
     * Private, so the only way to get an instance is through bind, which passes non-null views
     * only. Many parameters share a type, so two same-typed arguments given in the wrong order
     * would still compile and silently swap fields.
     */
    private FragmentHomeTimingsFirstRowLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout asrCallConstraintLayout, @NonNull ImageView asrCallImageView,
            @NonNull LinearLayout asrCard, @NonNull ConstraintLayout asrLabelMainLayout,
            @NonNull FrameLayout asrLabelMainLayout1, @NonNull TextView asrLabelTextView,
            @NonNull TextView asrTimingTextView, @NonNull LinearLayout dhuhrCard,
            @NonNull ConstraintLayout dohrCallConstraintLayout, @NonNull ImageView dohrCallImageView,
            @NonNull ConstraintLayout dohrLabelMainLayout, @NonNull FrameLayout dohrLabelMainLayout1,
            @NonNull TextView dohrLabelTextView, @NonNull TextView dohrTimingTextView,
            @NonNull ImageView fajrBackgroundImageView, @NonNull ConstraintLayout fajrCallConstraintLayout,
            @NonNull ImageView fajrCallImageView, @NonNull LinearLayout fajrCard,
            @NonNull ConstraintLayout fajrLabelMainLayout, @NonNull FrameLayout fajrLabelMainLayout1,
            @NonNull TextView fajrLabelTextView, @NonNull TextView fajrTimingTextView,
            @NonNull ConstraintLayout ichaCallConstraintLayout, @NonNull ImageView ichaCallImageView,
            @NonNull ConstraintLayout ichaLabelMainLayout, @NonNull FrameLayout ichaLabelMainLayout1,
            @NonNull TextView ichaLabelTextView, @NonNull TextView ichaTimingTextView, @NonNull LinearLayout ishaaCard,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
            @NonNull ConstraintLayout maghrebCallConstraintLayout, @NonNull ImageView maghrebCallImageView,
            @NonNull TextView maghrebTimingTextView, @NonNull LinearLayout maghribCard,
            @NonNull ConstraintLayout maghribLabelMainLayout, @NonNull FrameLayout maghribLabelMainLayout1,
            @NonNull TextView maghribLabelTextView, @NonNull ConstraintLayout praters365TimingsBox,
            @NonNull ImageView prayFragTracker0, @NonNull ImageView prayFragTracker1,
            @NonNull ImageView prayFragTracker2, @NonNull ImageView prayFragTracker3,
            @NonNull ImageView prayFragTracker4) {
        // Each assignment copies the reference only; the binding and the view hierarchy share the
        // same view objects.
        this.rootView = rootView;
        this.asrCallConstraintLayout = asrCallConstraintLayout;
        this.asrCallImageView = asrCallImageView;
        this.asrCard = asrCard;
        this.asrLabelMainLayout = asrLabelMainLayout;
        this.asrLabelMainLayout1 = asrLabelMainLayout1;
        this.asrLabelTextView = asrLabelTextView;
        this.asrTimingTextView = asrTimingTextView;
        this.dhuhrCard = dhuhrCard;
        this.dohrCallConstraintLayout = dohrCallConstraintLayout;
        this.dohrCallImageView = dohrCallImageView;
        this.dohrLabelMainLayout = dohrLabelMainLayout;
        this.dohrLabelMainLayout1 = dohrLabelMainLayout1;
        this.dohrLabelTextView = dohrLabelTextView;
        this.dohrTimingTextView = dohrTimingTextView;
        this.fajrBackgroundImageView = fajrBackgroundImageView;
        this.fajrCallConstraintLayout = fajrCallConstraintLayout;
        this.fajrCallImageView = fajrCallImageView;
        this.fajrCard = fajrCard;
        this.fajrLabelMainLayout = fajrLabelMainLayout;
        this.fajrLabelMainLayout1 = fajrLabelMainLayout1;
        this.fajrLabelTextView = fajrLabelTextView;
        this.fajrTimingTextView = fajrTimingTextView;
        this.ichaCallConstraintLayout = ichaCallConstraintLayout;
        this.ichaCallImageView = ichaCallImageView;
        this.ichaLabelMainLayout = ichaLabelMainLayout;
        this.ichaLabelMainLayout1 = ichaLabelMainLayout1;
        this.ichaLabelTextView = ichaLabelTextView;
        this.ichaTimingTextView = ichaTimingTextView;
        this.ishaaCard = ishaaCard;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout7 = linearLayout7;
        this.maghrebCallConstraintLayout = maghrebCallConstraintLayout;
        this.maghrebCallImageView = maghrebCallImageView;
        this.maghrebTimingTextView = maghrebTimingTextView;
        this.maghribCard = maghribCard;
        this.maghribLabelMainLayout = maghribLabelMainLayout;
        this.maghribLabelMainLayout1 = maghribLabelMainLayout1;
        this.maghribLabelTextView = maghribLabelTextView;
        this.praters365TimingsBox = praters365TimingsBox;
        this.prayFragTracker0 = prayFragTracker0;
        this.prayFragTracker1 = prayFragTracker1;
        this.prayFragTracker2 = prayFragTracker2;
        this.prayFragTracker3 = prayFragTracker3;
        this.prayFragTracker4 = prayFragTracker4;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to ConstraintLayout, so callers need no
     * cast to use layout-specific methods.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new tree is attached nowhere. With a null parent,
     * LayoutInflater cannot build layout params for the root, so the layout_ attributes on the
     * root element are not applied.
     */
    @NonNull
    public static FragmentHomeTimingsFirstRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step; with attachToParent true, parent must be non-null because
     * the root is added to it directly.
     */
    @NonNull
    public static FragmentHomeTimingsFirstRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent while still not attaching, so LayoutInflater builds layout params for
        // the root from the parent's type; the attach, if any, happens by hand just below.
        View root = inflater.inflate(R.layout.fragment_home_timings_first_row_layout, parent, false);
        // When attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            // Adds the root after inflation, so the attach happens before bind runs; if bind then
            // throws, the root stays attached to parent.
            parent.addView(root);
        }
        // Any view inflated here goes through the same id checks as a view the caller inflated
        // itself and passed to bind directly.
        return bind(root);
    }

    /**
     * Searches descendants of rootView for each required id. findChildViewById is generic, so the
     * result is cast to the local variable's type, and a view of a different class under that id
     * throws ClassCastException rather than returning null.
     */
    @NonNull
    public static FragmentHomeTimingsFirstRowLayoutBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id set, so the error below can name it.
        int id;
        // A labeled block with no loop: break leaves it early, and the only normal exit is the
        // return at the end, so reaching the lines after the block means some lookup failed.
        missingId: {
            // id is set before each lookup. If, say, the constraint layout is found but
            // asr_call_image_view is not, id still holds R.id.asr_call_image_view when the break
            // runs, and that is the name reported.
            id = R.id.asr_call_constraint_layout;
            // Every lookup starts from rootView itself; views are not searched inside previously
            // found containers, so nesting in the XML can change without touching this code.
            ConstraintLayout asrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (asrCallConstraintLayout == null) {
                break missingId;
            }

            // Checks run in field order, and only the first missing id is reported; if several
            // views are absent, fixing one and running again may reveal the next.
            id = R.id.asr_call_image_view;
            ImageView asrCallImageView = ViewBindings.findChildViewById(rootView, id);
            if (asrCallImageView == null) {
                break missingId;
            }

            id = R.id.asrCard;
            LinearLayout asrCard = ViewBindings.findChildViewById(rootView, id);
            if (asrCard == null) {
                break missingId;
            }

            id = R.id.asr_label_main_layout;
            ConstraintLayout asrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (asrLabelMainLayout == null) {
                break missingId;
            }

            // The trailing underscore is part of the resource id; removing it from the XML would
            // make this lookup fail even though asr_label_main_layout still exists.
            id = R.id.asr_label_main_layout_;
            FrameLayout asrLabelMainLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (asrLabelMainLayout1 == null) {
                break missingId;
            }

            id = R.id.asr_label_text_view;
            TextView asrLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (asrLabelTextView == null) {
                break missingId;
            }

            id = R.id.asr_timing_text_view;
            TextView asrTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (asrTimingTextView == null) {
                break missingId;
            }

            id = R.id.dhuhrCard;
            LinearLayout dhuhrCard = ViewBindings.findChildViewById(rootView, id);
            if (dhuhrCard == null) {
                break missingId;
            }

            id = R.id.dohr_call_constraint_layout;
            ConstraintLayout dohrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (dohrCallConstraintLayout == null) {
                break missingId;
            }

            id = R.id.dohr_call_image_view;
            ImageView dohrCallImageView = ViewBindings.findChildViewById(rootView, id);
            if (dohrCallImageView == null) {
                break missingId;
            }

            id = R.id.dohr_label_main_layout;
            ConstraintLayout dohrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (dohrLabelMainLayout == null) {
                break missingId;
            }

            id = R.id.dohr_label_main_layout_;
            FrameLayout dohrLabelMainLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (dohrLabelMainLayout1 == null) {
                break missingId;
            }

            id = R.id.dohr_label_text_view;
            TextView dohrLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (dohrLabelTextView == null) {
                break missingId;
            }

            id = R.id.dohr_timing_text_view;
            TextView dohrTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (dohrTimingTextView == null) {
                break missingId;
            }

            // Only fajr has a background image lookup, so a layout variant that drops it fails
            // here even when all fajr text and card views are present.
            id = R.id.fajr_background_image_view;
            ImageView fajrBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (fajrBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.fajr_call_constraint_layout;
            ConstraintLayout fajrCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (fajrCallConstraintLayout == null) {
                break missingId;
            }

            id = R.id.fajr_call_image_view;
            ImageView fajrCallImageView = ViewBindings.findChildViewById(rootView, id);
            if (fajrCallImageView == null) {
                break missingId;
            }

            id = R.id.fajrCard;
            LinearLayout fajrCard = ViewBindings.findChildViewById(rootView, id);
            if (fajrCard == null) {
                break missingId;
            }

            id = R.id.fajr_label_main_layout;
            ConstraintLayout fajrLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (fajrLabelMainLayout == null) {
                break missingId;
            }

            id = R.id.fajr_label_main_layout_;
            FrameLayout fajrLabelMainLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (fajrLabelMainLayout1 == null) {
                break missingId;
            }

            id = R.id.fajr_label_text_view;
            TextView fajrLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (fajrLabelTextView == null) {
                break missingId;
            }

            id = R.id.fajr_timing_text_view;
            TextView fajrTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (fajrTimingTextView == null) {
                break missingId;
            }

            id = R.id.icha_call_constraint_layout;
            ConstraintLayout ichaCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (ichaCallConstraintLayout == null) {
                break missingId;
            }

            id = R.id.icha_call_image_view;
            ImageView ichaCallImageView = ViewBindings.findChildViewById(rootView, id);
            if (ichaCallImageView == null) {
                break missingId;
            }

            id = R.id.icha_label_main_layout;
            ConstraintLayout ichaLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (ichaLabelMainLayout == null) {
                break missingId;
            }

            id = R.id.icha_label_main_layout_;
            FrameLayout ichaLabelMainLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (ichaLabelMainLayout1 == null) {
                break missingId;
            }

            id = R.id.icha_label_text_view;
            TextView ichaLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (ichaLabelTextView == null) {
                break missingId;
            }

            id = R.id.icha_timing_text_view;
            TextView ichaTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (ichaTimingTextView == null) {
                break missingId;
            }

            // Card ids use camelCase (asrCard, dhuhrCard, fajrCard, ishaaCard, maghribCard) while
            // the inner views use snake_case, so renaming in the XML must keep each exact
            // spelling.
            id = R.id.ishaaCard;
            LinearLayout ishaaCard = ViewBindings.findChildViewById(rootView, id);
            if (ishaaCard == null) {
                break missingId;
            }

            // The numbered containers are checked like every other view; removing one of them from
            // the XML makes bind throw even if nothing else reads it.
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.maghreb_call_constraint_layout;
            ConstraintLayout maghrebCallConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (maghrebCallConstraintLayout == null) {
                break missingId;
            }

            id = R.id.maghreb_call_image_view;
            ImageView maghrebCallImageView = ViewBindings.findChildViewById(rootView, id);
            if (maghrebCallImageView == null) {
                break missingId;
            }

            // Looked up under maghreb_timing_text_view, not a maghrib spelling; a layout that
            // spells all maghrib views alike would fail on this id.
            id = R.id.maghreb_timing_text_view;
            TextView maghrebTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (maghrebTimingTextView == null) {
                break missingId;
            }

            id = R.id.maghribCard;
            LinearLayout maghribCard = ViewBindings.findChildViewById(rootView, id);
            if (maghribCard == null) {
                break missingId;
            }

            id = R.id.maghrib_label_main_layout;
            ConstraintLayout maghribLabelMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (maghribLabelMainLayout == null) {
                break missingId;
            }

            id = R.id.maghrib_label_main_layout_;
            FrameLayout maghribLabelMainLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (maghribLabelMainLayout1 == null) {
                break missingId;
            }

            id = R.id.maghrib_label_text_view;
            TextView maghribLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (maghribLabelTextView == null) {
                break missingId;
            }

            // Checked like every other id; a missing praters365_timings_box fails bind even when
            // all five prayer groups are present.
            id = R.id.praters365_timings_box;
            ConstraintLayout praters365TimingsBox = ViewBindings.findChildViewById(rootView, id);
            if (praters365TimingsBox == null) {
                break missingId;
            }

            // The five tracker lookups run last, so a layout missing only trackers passes every
            // earlier check before failing on the lowest missing index.
            id = R.id.pray_frag_tracker0;
            ImageView prayFragTracker0 = ViewBindings.findChildViewById(rootView, id);
            if (prayFragTracker0 == null) {
                break missingId;
            }

            id = R.id.pray_frag_tracker1;
            ImageView prayFragTracker1 = ViewBindings.findChildViewById(rootView, id);
            if (prayFragTracker1 == null) {
                break missingId;
            }

            id = R.id.pray_frag_tracker2;
            ImageView prayFragTracker2 = ViewBindings.findChildViewById(rootView, id);
            if (prayFragTracker2 == null) {
                break missingId;
            }

            id = R.id.pray_frag_tracker3;
            ImageView prayFragTracker3 = ViewBindings.findChildViewById(rootView, id);
            if (prayFragTracker3 == null) {
                break missingId;
            }

            id = R.id.pray_frag_tracker4;
            ImageView prayFragTracker4 = ViewBindings.findChildViewById(rootView, id);
            if (prayFragTracker4 == null) {
                break missingId;
            }

            // Reached only after all 46 lookups return non-null. The cast means rootView must
            // itself be a ConstraintLayout, otherwise a ClassCastException is thrown here even
            // though every child was found.
            return new FragmentHomeTimingsFirstRowLayoutBinding((ConstraintLayout) rootView, asrCallConstraintLayout,
                    asrCallImageView, asrCard, asrLabelMainLayout, asrLabelMainLayout1, asrLabelTextView,
                    asrTimingTextView, dhuhrCard, dohrCallConstraintLayout, dohrCallImageView, dohrLabelMainLayout,
                    dohrLabelMainLayout1, dohrLabelTextView, dohrTimingTextView, fajrBackgroundImageView,
                    fajrCallConstraintLayout, fajrCallImageView, fajrCard, fajrLabelMainLayout, fajrLabelMainLayout1,
                    fajrLabelTextView, fajrTimingTextView, ichaCallConstraintLayout, ichaCallImageView,
                    ichaLabelMainLayout, ichaLabelMainLayout1, ichaLabelTextView, ichaTimingTextView, ishaaCard,
                    linearLayout3, linearLayout4, linearLayout5, linearLayout7, maghrebCallConstraintLayout,
                    maghrebCallImageView, maghrebTimingTextView, maghribCard, maghribLabelMainLayout,
                    maghribLabelMainLayout1, maghribLabelTextView, praters365TimingsBox, prayFragTracker0,
                    prayFragTracker1, prayFragTracker2, prayFragTracker3, prayFragTracker4);
        }
        // Only reached through a break. getResourceName turns the int id into its full package,
        // type and entry name, which makes the message readable; the id always comes from R.id, so
        // the name resolves.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resolved name; nothing is caught here, so
        // the failure goes straight to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
