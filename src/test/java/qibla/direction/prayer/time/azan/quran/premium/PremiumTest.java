/*
 * Drives the premium purchase screen and the once-a-day offer on the splash screen under
 * Robolectric. It checks the plan texts and selection, what happens when billing is absent, the
 * subscription-management link, and that a paid purchase closes the screen, turns ads off and
 * unlocks premium compass skins. PremiumUtils and AdsConfig keep values set with setValue on
 * objects that outlive a single test, so the After method returns them to the unpaid state. The
 * main looper is idled after clicks and billing callbacks so that work the app posts to it has run
 * before anything is asserted.
 */
package qibla.direction.prayer.time.azan.quran.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import qibla.direction.prayer.time.azan.quran.AdsConfig;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.WorkManagerReset;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.adapters.CompassAdapter;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;

/**
 * The premium screen and the daily offer. Billing is the served library, which finds no Play Store
 * here and so answers that billing is unavailable; only the purchase test hands the app a paid
 * purchase itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Rule from the app's test code; every test class in this document declares it so that it runs
     * around each test.
     */
    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    /** A new process starts unpaid, with ads on and no price from billing. */
    @After
    public void newProcess() {
        // PremiumUtils is a singleton, so without this reset the paid state from the purchase test
        // would carry into any test that runs after it.
        PremiumUtils.INSTANCE.isUserPremium().setValue(false);
        // Puts back "...", the price text the first test expects inside its plan descriptions,
        // such as "then ... / month".
        PremiumUtils.INSTANCE.getYearlyPrice().setValue("...");
        // Lets observers of the two values above run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plansShowTheirTextsAndWithoutBillingTheUserStaysUnpaid() {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // bound.
        BuyPremiumActivity screen = Robolectric.buildActivity(BuyPremiumActivity.class).setup().get();
        // With no plan clicked yet, textInfo shows the yearly plan's 5-day trial, so the yearly
        // plan is the starting choice.
        assertEquals("Get 3 days free trial", text(screen, R.id.textMonthlyTrialInfo));
        assertEquals("then ... / month, cancel anytime", text(screen, R.id.textMonthlyPriceInfo));
        assertEquals("Get 5 days free trial", text(screen, R.id.textYearlyTrialInfo));
        assertEquals("then ... / year, cancel anytime", text(screen, R.id.textYearlyPriceInfo));
        assertEquals("5 days free, then .... Cancel anytime.", text(screen, R.id.textInfo));

        // Selecting monthly deselects yearly and rewrites textInfo with the monthly plan's 3-day
        // trial.
        screen.findViewById(R.id.btnMonthlyPlan).performClick();
        assertTrue(screen.findViewById(R.id.btnMonthlyPlan).isSelected());
        assertFalse(screen.findViewById(R.id.btnYearlyPlan).isSelected());
        assertEquals("3 days free, then .... Cancel anytime.", text(screen, R.id.textInfo));

        // With no Play Store, the billing client never becomes ready, so Continue starts nothing,
        // leaves the screen open and leaves the user unpaid.
        screen.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingWrapper.INSTANCE.getClient().isReady());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(PremiumUtils.INSTANCE.isUserPremium().getValue());

        // Restore still shows its toast when billing returns no purchases; both the live value and
        // the last stored value stay false.
        screen.findViewById(R.id.btnRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Restored!", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumUtils.INSTANCE.isUserPremium().getValue());
        assertFalse(PremiumUtils.INSTANCE.getLastPremiumValue());

        // Because monthly was picked above, the view intent names the "month" product together
        // with this app's package name.
        screen.findViewById(R.id.btnManagement).performClick();
        Intent manage = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?product=month&package="
                + screen.getPackageName(), manage.getDataString());
    }

    @Test
    public void aPaidPurchaseTurnsAdsOffUnlocksTheSkinsAndClosesTheScreen() throws Exception {
        BuyPremiumActivity screen = Robolectric.buildActivity(BuyPremiumActivity.class).setup().get();
        // Idled before the ads check so the values the screen posts on creation are already in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsConfig.isAdEnabled().getValue());
        // Continue is clicked before the purchase arrives, in the same order a user would follow.
        screen.findViewById(R.id.btnContinue).performClick();

        // What Play billing would deliver after the user paid.
        Purchase paid = new Purchase("{\"productId\":\"year\",\"purchaseToken\":\"token\",\"purchaseState\":0,"
                + "\"acknowledged\":false}", "");
        // The billing listener is called directly with an OK result and a one-item mutable list,
        // which stands in for the library delivering a completed purchase.
        BillingWrapper.INSTANCE.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), new ArrayList<>(Collections.singletonList(paid)));
        shadowOf(Looper.getMainLooper()).idle();

        // After the purchase is handled, the screen is finishing, premium is stored as true, and
        // ads are reported as off.
        assertTrue(screen.isFinishing());
        assertTrue(PremiumUtils.INSTANCE.getLastPremiumValue());
        assertFalse(AdsConfig.isAdEnabled().getValue());
        // Starts at true, so reading false afterwards shows that the click reached itemClick with
        // the skin unlocked.
        boolean[] locked = {true};
        // itemClick is overridden only to record the locked flag that the adapter passes in.
        CompassAdapter skins = new CompassAdapter(screen) {
            @Override
            public void itemClick(int compassRes, int compassKRes, boolean lockedCompass) {
                locked[0] = lockedCompass;
            }
        };
        // Creates a holder of view type 0 inside a throwaway FrameLayout parent.
        RecyclerView.ViewHolder premiumSkin = skins.createViewHolder(new FrameLayout(screen), 0);
        // Binds the skin at position 3, which this test treats as a premium skin that a paid user
        // may pick.
        skins.bindViewHolder((CompassAdapter.ViewHolder) premiumSkin, 3);
        premiumSkin.itemView.performClick();
        assertFalse(locked[0]);
    }

    @Test
    public void offerComesOnceADayBeforeTheMainScreenWithTheYearlyPrice() {
        Application app = ApplicationProvider.getApplicationContext();
        // The price is set before the splash is built, so the offer text already includes it.
        PremiumUtils.INSTANCE.getYearlyPrice().setValue("$29.99");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the clock two seconds lets the splash delay pass; the offer is then showing,
        // and no other activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Try a FREE trial, then $29.99 per year", text(splash, R.id.textDesc));
        // Closing the offer starts MainActivity and finishes the splash.
        splash.findViewById(R.id.btnClose).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash on the same day shows no offer view (textDesc is absent) and goes
        // straight to MainActivity.
        Activity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(again.findViewById(R.id.textDesc));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the text of a TextView by id; an id that is missing from the activity gives a
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
