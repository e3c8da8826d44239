/*
 * Gives typed access to the views of the fragment_buy_premium layout: close and continue buttons,
 * two plan containers with their checkboxes, text views for prices, trial info, restore and
 * management, and the root. Each inflate path hands the inflated view to bind, which looks up
 * fourteen child views by id in a fixed order and calls the private constructor only when all are
 * found. The public field root and the private rootView refer to the same ConstraintLayout,
 * because bind casts the given view once for root and again for rootView.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import qibla.direction.prayer.time.azan.quran.R;

public final class FragmentBuyPremiumBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final AppCompatTextView btnManagement;
    @NonNull
    public final ConstraintLayout btnMonthlyPlan;
    @NonNull
    public final AppCompatTextView btnRestore;
    @NonNull
    public final ConstraintLayout btnYearlyPlan;
    @NonNull
    public final AppCompatCheckBox checkboxMonthly;
    @NonNull
    public final AppCompatCheckBox checkboxYearly;
    /**
     * Not found by id: bind fills it by casting the view it was given, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView textInfo;
    @NonNull
    public final AppCompatTextView textMonthlyPriceInfo;
    @NonNull
    public final AppCompatTextView textMonthlyTrialInfo;
    @NonNull
    public final AppCompatTextView textScreenTitle;
    @NonNull
    public final AppCompatTextView textYearlyPriceInfo;
    @NonNull
    public final AppCompatTextView textYearlyTrialInfo;

    /**
     * Only bind calls this, after each looked-up view has passed its null check, so no field holds
     * null.
     */
    private FragmentBuyPremiumBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnContinue,
                                      @NonNull AppCompatTextView btnManagement,
                                      @NonNull ConstraintLayout btnMonthlyPlan,
                                      @NonNull AppCompatTextView btnRestore,
                                      @NonNull ConstraintLayout btnYearlyPlan,
                                      @NonNull AppCompatCheckBox checkboxMonthly,
                                      @NonNull AppCompatCheckBox checkboxYearly,
                                      @NonNull ConstraintLayout root, @NonNull AppCompatTextView textInfo,
                                      @NonNull AppCompatTextView textMonthlyPriceInfo,
                                      @NonNull AppCompatTextView textMonthlyTrialInfo,
                                      @NonNull AppCompatTextView textScreenTitle,
                                      @NonNull AppCompatTextView textYearlyPriceInfo,
                                      @NonNull AppCompatTextView textYearlyTrialInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnManagement = btnManagement;
        this.btnMonthlyPlan = btnMonthlyPlan;
        this.btnRestore = btnRestore;
        this.btnYearlyPlan = btnYearlyPlan;
        this.checkboxMonthly = checkboxMonthly;
        this.checkboxYearly = checkboxYearly;
        this.root = root;
        this.textInfo = textInfo;
        this.textMonthlyPriceInfo = textMonthlyPriceInfo;
        this.textMonthlyTrialInfo = textMonthlyTrialInfo;
        this.textScreenTitle = textScreenTitle;
        this.textYearlyPriceInfo = textYearlyPriceInfo;
        this.textYearlyTrialInfo = textYearlyTrialInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only provides layout params; the addView below
        // attaches it, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_buy_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuyPremiumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order matters for the message: if btnClose and textInfo are both absent, only btnClose
        // is named, and later views are never searched.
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

            id = R.id.btnManagement;
            AppCompatTextView btnManagement = ViewBindings.findChildViewById(rootView, id);
            if (btnManagement == null) {
                break missingId;
            }

            id = R.id.btnMonthlyPlan;
            ConstraintLayout btnMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.btnRestore;
            AppCompatTextView btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }

            id = R.id.btnYearlyPlan;
            ConstraintLayout btnYearlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnYearlyPlan == null) {
                break missingId;
            }

            id = R.id.checkboxMonthly;
            AppCompatCheckBox checkboxMonthly = ViewBindings.findChildViewById(rootView, id);
            if (checkboxMonthly == null) {
                break missingId;
            }

            id = R.id.checkboxYearly;
            AppCompatCheckBox checkboxYearly = ViewBindings.findChildViewById(rootView, id);
            if (checkboxYearly == null) {
                break missingId;
            }

            // This cast sits between the lookups, so a rootView that is not a ConstraintLayout
            // throws ClassCastException only after the first eight views were found; if one of
            // those is missing, the NullPointerException below comes first instead.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.textInfo;
            AppCompatTextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.textMonthlyPriceInfo;
            AppCompatTextView textMonthlyPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyPriceInfo == null) {
                break missingId;
            }

            id = R.id.textMonthlyTrialInfo;
            AppCompatTextView textMonthlyTrialInfo = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyTrialInfo == null) {
                break missingId;
            }

            id = R.id.textScreenTitle;
            AppCompatTextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (textScreenTitle == null) {
                break missingId;
            }

            id = R.id.textYearlyPriceInfo;
            AppCompatTextView textYearlyPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (textYearlyPriceInfo == null) {
                break missingId;
            }

            id = R.id.textYearlyTrialInfo;
            AppCompatTextView textYearlyTrialInfo = ViewBindings.findChildViewById(rootView, id);
            if (textYearlyTrialInfo == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; rootView is cast again, giving the
            // same object as root.
            return new FragmentBuyPremiumBinding((ConstraintLayout) rootView, btnClose, btnContinue,
                    btnManagement, btnMonthlyPlan, btnRestore, btnYearlyPlan, checkboxMonthly,
                    checkboxYearly, root, textInfo, textMonthlyPriceInfo, textMonthlyTrialInfo,
                    textScreenTitle, textYearlyPriceInfo, textYearlyTrialInfo);
        }
        // Turns the id of the first missing view into its full resource name; an id that is not a
        // known resource makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
