/*
 * Binds the views of the home screen layout to typed fields. One of the two inflate methods builds
 * R.layout.fragment_home into a view tree. bind then looks up each required child by resource ID
 * and passes them all, with the root, to a private constructor. Lookups run in a fixed order, and
 * the first ID with no matching view ends the search and is reported in a NullPointerException
 * naming that resource. The root must be a DrawerLayout, because it is both returned by getRoot
 * and stored as skeletonLayout, and a built instance holds only final references with no other
 * state.
 */
package qibla.direction.prayer.time.azan.quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.views.AdSwitch;
import qibla.direction.prayer.time.azan.quran.views.AdText;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding;
 * instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Every public field is final and set once in the constructor; bind checks each lookup for
     * null before it builds the object, so none of these references is null on an instance.
     */
    @NonNull
    public final ImageView calendarImage;
    @NonNull
    public final CircularProgressBar circularProgressBar;
    @NonNull
    public final CircularProgressBar circularProgressBarBack;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout flFoot;
    @NonNull
    public final FrameLayout flTracker;
    @NonNull
    public final MaterialCardView hadithBooks;
    @NonNull
    public final ImageView imgSoon;
    @NonNull
    public final ImageView islamicCalender;
    @NonNull
    public final ImageView location;
    @NonNull
    public final LinearLayout locationClickable;
    @NonNull
    public final AppCompatTextView locationTextView;
    @NonNull
    public final LottieAnimationView mBgAnim;
    @NonNull
    public final LottieAnimationView mBirdsAnim;
    @NonNull
    public final ScrollView mainScrollView;
    @NonNull
    public final MaterialCardView materialCardView10;
    @NonNull
    public final MaterialCardView materialCardView8;
    @NonNull
    public final MaterialCardView meccaLive;
    @NonNull
    public final MaterialCardView medinaLive;
    @NonNull
    public final MaterialCardView nativeAd;
    @NonNull
    public final ImageView navImage;
    @NonNull
    public final MaterialCardView nextPrayerConstraintContainer;
    @NonNull
    public final NavigationView nvView;
    @NonNull
    public final MaterialCardView prayerCalender;
    @NonNull
    public final TextView prayerNametextView;
    @NonNull
    public final TextView prayerTimetextView;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final MaterialCardView qiblaDirection;
    @NonNull
    public final MaterialCardView readQuran;
    @NonNull
    public final MaterialCardView salat;
    @NonNull
    public final RelativeLayout seeMoreButton;
    @NonNull
    public final TextView seeMoreTextView;
    /**
     * Holds the same object as rootView: bind casts the root to DrawerLayout for this field
     * instead of looking it up by ID.
     */
    @NonNull
    public final DrawerLayout skeletonLayout;
    @NonNull
    public final TextView sunriseTimingTextView;
    @NonNull
    public final TextView sunsetTimingTextView;
    @NonNull
    public final LottieAnimationView swipeAnimationView;
    @NonNull
    public final AdSwitch switchLine;
    @NonNull
    public final MaterialCardView tasbeeh;
    @NonNull
    public final AdText textView2;
    @NonNull
    public final TextView timeRemainingTextView;
    @NonNull
    public final TextView todayDateTextView;
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, which after inflate
     * is the top of the inflated tree.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Takes the root plus one argument per public field, in the same order as the field
     * declarations. bind is its only caller and passes arguments by position, so adding a view
     * means keeping this parameter list, the assignments and the call in bind in step.
     */
    private FragmentHomeBinding(
        @NonNull DrawerLayout rootView,
        @NonNull ImageView calendarImage,
        @NonNull CircularProgressBar circularProgressBar,
        @NonNull CircularProgressBar circularProgressBarBack,
        @NonNull ConstraintLayout container,
        @NonNull FrameLayout flFoot,
        @NonNull FrameLayout flTracker,
        @NonNull MaterialCardView hadithBooks,
        @NonNull ImageView imgSoon,
        @NonNull ImageView islamicCalender,
        @NonNull ImageView location,
        @NonNull LinearLayout locationClickable,
        @NonNull AppCompatTextView locationTextView,
        @NonNull LottieAnimationView mBgAnim,
        @NonNull LottieAnimationView mBirdsAnim,
        @NonNull ScrollView mainScrollView,
        @NonNull MaterialCardView materialCardView10,
        @NonNull MaterialCardView materialCardView8,
        @NonNull MaterialCardView meccaLive,
        @NonNull MaterialCardView medinaLive,
        @NonNull MaterialCardView nativeAd,
        @NonNull ImageView navImage,
        @NonNull MaterialCardView nextPrayerConstraintContainer,
        @NonNull NavigationView nvView,
        @NonNull MaterialCardView prayerCalender,
        @NonNull TextView prayerNametextView,
        @NonNull TextView prayerTimetextView,
        @NonNull TextView privacyPolicy,
        @NonNull MaterialCardView qiblaDirection,
        @NonNull MaterialCardView readQuran,
        @NonNull MaterialCardView salat,
        @NonNull RelativeLayout seeMoreButton,
        @NonNull TextView seeMoreTextView,
        @NonNull DrawerLayout skeletonLayout,
        @NonNull TextView sunriseTimingTextView,
        @NonNull TextView sunsetTimingTextView,
        @NonNull LottieAnimationView swipeAnimationView,
        @NonNull AdSwitch switchLine,
        @NonNull MaterialCardView tasbeeh,
        @NonNull AdText textView2,
        @NonNull TextView timeRemainingTextView,
        @NonNull TextView todayDateTextView) {
        // Plain assignments only; no view is configured here, so listeners and content are left to
        // the code that uses the binding.
        this.rootView = rootView;
        this.calendarImage = calendarImage;
        this.circularProgressBar = circularProgressBar;
        this.circularProgressBarBack = circularProgressBarBack;
        this.container = container;
        this.flFoot = flFoot;
        this.flTracker = flTracker;
        this.hadithBooks = hadithBooks;
        this.imgSoon = imgSoon;
        this.islamicCalender = islamicCalender;
        this.location = location;
        this.locationClickable = locationClickable;
        this.locationTextView = locationTextView;
        this.mBgAnim = mBgAnim;
        this.mBirdsAnim = mBirdsAnim;
        this.mainScrollView = mainScrollView;
        this.materialCardView10 = materialCardView10;
        this.materialCardView8 = materialCardView8;
        this.meccaLive = meccaLive;
        this.medinaLive = medinaLive;
        this.nativeAd = nativeAd;
        this.navImage = navImage;
        this.nextPrayerConstraintContainer = nextPrayerConstraintContainer;
        this.nvView = nvView;
        this.prayerCalender = prayerCalender;
        this.prayerNametextView = prayerNametextView;
        this.prayerTimetextView = prayerTimetextView;
        this.privacyPolicy = privacyPolicy;
        this.qiblaDirection = qiblaDirection;
        this.readQuran = readQuran;
        this.salat = salat;
        this.seeMoreButton = seeMoreButton;
        this.seeMoreTextView = seeMoreTextView;
        this.skeletonLayout = skeletonLayout;
        this.sunriseTimingTextView = sunriseTimingTextView;
        this.sunsetTimingTextView = sunsetTimingTextView;
        this.swipeAnimationView = swipeAnimationView;
        this.switchLine = switchLine;
        this.tasbeeh = tasbeeh;
        this.textView2 = textView2;
        this.timeRemainingTextView = timeRemainingTextView;
        this.todayDateTextView = todayDateTextView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to DrawerLayout, so callers get the drawer
     * without a cast.
     */
    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * parent until something adds it to one.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false for attachToParent keeps this overload away from the addView call, which
        // would otherwise run on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the root is then
     * added to it with addView.
     */
    @NonNull
    public static FragmentHomeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always passes false for attaching, even when attachToParent is true. A non-null parent
        // still lets LayoutInflater build layout parameters for the root, and the actual add
        // happens below as a separate step.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // addView places the root after any existing children of parent; with attachToParent true
        // and parent null this throws a NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns whatever bind builds from the inflated root, so a layout that lacks a required
        // ID fails here instead of at the first use of a field.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as its root is a DrawerLayout and
     * every required ID is found beneath it; otherwise it throws instead of returning a partial
     * binding.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // The labelled block replaces a chain of nested checks. Each lookup first stores its ID in
        // id, so when a null result jumps out with break, id still names the view that was not
        // found.
        missingId: {
            id = R.id.calendarImage;
            // findChildViewById returns null when no view with this ID is found under rootView,
            // which triggers the break. The result type is inferred from the variable, so a view
            // with this ID but an unrelated class makes the assignment throw ClassCastException.
            ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
            if (calendarImage == null) {
                break missingId;
            }

            id = R.id.circularProgressBar;
            CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.circularProgressBarBack;
            CircularProgressBar circularProgressBarBack = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBarBack == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_foot;
            FrameLayout flFoot = ViewBindings.findChildViewById(rootView, id);
            if (flFoot == null) {
                break missingId;
            }

            // Worked case: if every lookup through fl_foot succeeds and fl_tracker is absent, id
            // is R.id.fl_tracker at the break, the views after it are never looked up, and the
            // exception names fl_tracker.
            id = R.id.fl_tracker;
            FrameLayout flTracker = ViewBindings.findChildViewById(rootView, id);
            if (flTracker == null) {
                break missingId;
            }

            id = R.id.hadith_books;
            MaterialCardView hadithBooks = ViewBindings.findChildViewById(rootView, id);
            if (hadithBooks == null) {
                break missingId;
            }

            id = R.id.img_soon;
            ImageView imgSoon = ViewBindings.findChildViewById(rootView, id);
            if (imgSoon == null) {
                break missingId;
            }

            id = R.id.islamic_Calender;
            ImageView islamicCalender = ViewBindings.findChildViewById(rootView, id);
            if (islamicCalender == null) {
                break missingId;
            }

            id = R.id.location;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.locationClickable;
            LinearLayout locationClickable = ViewBindings.findChildViewById(rootView, id);
            if (locationClickable == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            AppCompatTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.mBgAnim;
            LottieAnimationView mBgAnim = ViewBindings.findChildViewById(rootView, id);
            if (mBgAnim == null) {
                break missingId;
            }

            id = R.id.mBirdsAnim;
            LottieAnimationView mBirdsAnim = ViewBindings.findChildViewById(rootView, id);
            if (mBirdsAnim == null) {
                break missingId;
            }

            id = R.id.mainScrollView;
            ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainScrollView == null) {
                break missingId;
            }

            id = R.id.materialCardView10;
            MaterialCardView materialCardView10 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView10 == null) {
                break missingId;
            }

            id = R.id.materialCardView8;
            MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView8 == null) {
                break missingId;
            }

            id = R.id.mecca_live;
            MaterialCardView meccaLive = ViewBindings.findChildViewById(rootView, id);
            if (meccaLive == null) {
                break missingId;
            }

            id = R.id.medina_live;
            MaterialCardView medinaLive = ViewBindings.findChildViewById(rootView, id);
            if (medinaLive == null) {
                break missingId;
            }

            id = R.id.native_ad;
            MaterialCardView nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.navImage;
            ImageView navImage = ViewBindings.findChildViewById(rootView, id);
            if (navImage == null) {
                break missingId;
            }

            id = R.id.next_prayer_constraint_container;
            MaterialCardView nextPrayerConstraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextPrayerConstraintContainer == null) {
                break missingId;
            }

            id = R.id.nvView;
            NavigationView nvView = ViewBindings.findChildViewById(rootView, id);
            if (nvView == null) {
                break missingId;
            }

            id = R.id.prayer_Calender;
            MaterialCardView prayerCalender = ViewBindings.findChildViewById(rootView, id);
            if (prayerCalender == null) {
                break missingId;
            }

            id = R.id.prayerNametextView;
            TextView prayerNametextView = ViewBindings.findChildViewById(rootView, id);
            if (prayerNametextView == null) {
                break missingId;
            }

            id = R.id.prayerTimetextView;
            TextView prayerTimetextView = ViewBindings.findChildViewById(rootView, id);
            if (prayerTimetextView == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.qibla_direction;
            MaterialCardView qiblaDirection = ViewBindings.findChildViewById(rootView, id);
            if (qiblaDirection == null) {
                break missingId;
            }

            id = R.id.read_quran;
            MaterialCardView readQuran = ViewBindings.findChildViewById(rootView, id);
            if (readQuran == null) {
                break missingId;
            }

            id = R.id.salat;
            MaterialCardView salat = ViewBindings.findChildViewById(rootView, id);
            if (salat == null) {
                break missingId;
            }

            id = R.id.seeMoreButton;
            RelativeLayout seeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreButton == null) {
                break missingId;
            }

            id = R.id.seeMoreTextView;
            TextView seeMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreTextView == null) {
                break missingId;
            }

            // No lookup or null check here, because the root itself serves as the skeleton layout;
            // a root of another class fails with ClassCastException, not the NullPointerException
            // at the end.
            DrawerLayout skeletonLayout = (DrawerLayout) rootView;

            id = R.id.sunrise_timing_text_view;
            TextView sunriseTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (sunriseTimingTextView == null) {
                break missingId;
            }

            id = R.id.sunset_timing_text_view;
            TextView sunsetTimingTextView = ViewBindings.findChildViewById(rootView, id);
            if (sunsetTimingTextView == null) {
                break missingId;
            }

            id = R.id.swipeAnimationView;
            LottieAnimationView swipeAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (swipeAnimationView == null) {
                break missingId;
            }

            id = R.id.switchLine;
            // The app's own view classes go through the same lookup, so the view with this ID in
            // the layout must be of this class or a subclass.
            AdSwitch switchLine = ViewBindings.findChildViewById(rootView, id);
            if (switchLine == null) {
                break missingId;
            }

            id = R.id.tasbeeh;
            MaterialCardView tasbeeh = ViewBindings.findChildViewById(rootView, id);
            if (tasbeeh == null) {
                break missingId;
            }

            id = R.id.textView2;
            // Like switchLine, this lookup only succeeds if the view with this ID is an AdText or
            // a subclass; the field name does not match the ID pattern of the others, so renaming
            // the ID in the layout also changes this line.
            AdText textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.timeRemainingTextView;
            TextView timeRemainingTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeRemainingTextView == null) {
                break missingId;
            }

            id = R.id.todayDateTextView;
            TextView todayDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (todayDateTextView == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the root is cast to DrawerLayout again for
            // the rootView argument, so rootView and skeletonLayout end up as the same reference.
            return new FragmentHomeBinding((DrawerLayout) rootView, calendarImage, circularProgressBar,
                circularProgressBarBack, container, flFoot, flTracker, hadithBooks, imgSoon, islamicCalender,
                location, locationClickable, locationTextView, mBgAnim, mBirdsAnim, mainScrollView,
                materialCardView10, materialCardView8, meccaLive, medinaLive, nativeAd, navImage,
                nextPrayerConstraintContainer, nvView, prayerCalender, prayerNametextView, prayerTimetextView,
                privacyPolicy, qiblaDirection, readQuran, salat, seeMoreButton, seeMoreTextView, skeletonLayout,
                sunriseTimingTextView, sunsetTimingTextView, swipeAnimationView, switchLine, tasbeeh, textView2,
                timeRemainingTextView, todayDateTextView);
        }
        // Only reached through a break, so id holds the failing lookup; getResourceName turns the
        // integer into its full package:type/entry name, so the message is readable instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException with the fixed prefix followed
        // by that resource name, for example ending in id/fl_tracker in the case traced above;
        // callers cannot tell which view is missing except by reading the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
