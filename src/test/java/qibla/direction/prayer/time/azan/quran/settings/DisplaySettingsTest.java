/*
 * Changes display preferences through the settings screen and checks that they are stored and
 * applied: 24-hour time, app language with right-to-left layout, the Arabic locale and numeral
 * system, and theme colours. Each list choice goes through the UI via choose, which clicks the
 * preference and then the row in its dialog, idling the main looper after each click so that the
 * dialog shows and the change handlers run. The app changes the JVM default locale, so the After
 * method puts back the one captured when the test object was created.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SalatScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * 3,723,000 ms is 3,600,000 + 120,000 + 3,000, that is 1 h 2 min 3 s, formatted as 01:02:03.
     */
    private static final long ONE_HOUR_TWO_MINUTES_THREE_SECONDS = 3723000;
    /**
     * Captured when the test object is created, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void choicesAreStoredAndFollowedAfterRestart() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        ActivityController<SettingsScreenActivity> controller = Robolectric.buildActivity(SettingsScreenActivity.class).setup();
        LocalDateTime evening = LocalDateTime.of(2024, 3, 1, 18, 5);
        // The default is 24-hour time; after the click, formatTiming gives "6:05 PM" at once,
        // while a toast asks for a restart.
        assertEquals("18:05", UiUtils.formatTiming(evening));
        settings(controller).findPreference("24H_FORMAT").performClick();
        assertEquals(app.getString(R.string.restart_required), ShadowToast.getTextOfLatestToast());
        assertEquals("6:05 PM", UiUtils.formatTiming(evening));

        // The settings view made anew while the fragment stays, as on a return from a back stack.
        controller.get().getSupportFragmentManager().beginTransaction().detach(settings(controller)).commitNow();
        // choose looks up the fragment again, so it works on the preferences of the recreated
        // view.
        controller.get().getSupportFragmentManager().beginTransaction().attach(settings(controller)).commitNow();
        // Choosing Urdu also turns on forced right-to-left layout.
        choose(controller, "APP_LANGUAGE", "ur");
        assertTrue(prefs.isForceRTL());
        choose(controller, "THEME_PREFERENCE", "THEME_DARK_ORANGE");
        assertEquals("THEME_DARK_ORANGE", prefs.getThemePreference());

        // A freshly built activity stands for the restart; its resources use Urdu and its window
        // lays out right to left.
        controller = Robolectric.buildActivity(SettingsScreenActivity.class).setup();
        Activity restarted = controller.get();
        assertEquals("ur", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());

        // Turning the Arabic locale on makes the timer use Arabic-Indic digits; choosing latn as
        // the numeral type switches it back to 01:02:03.
        settings(controller).findPreference("USE_ARABIC_LOCALE").performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("ar", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("٠١:٠٢:٠٣", UiUtils.formatTimeForTimer(ONE_HOUR_TWO_MINUTES_THREE_SECONDS));
        choose(controller, "ARABIC_NUMERALS_TYPE", "latn");
        assertEquals("01:02:03", UiUtils.formatTimeForTimer(ONE_HOUR_TWO_MINUTES_THREE_SECONDS));
    }

    @Test
    public void chosenThemeColoursTheScreensAndWhiteBlueBringsBackTheDefault() {
        ActivityController<SettingsScreenActivity> controller = Robolectric.buildActivity(SettingsScreenActivity.class).setup();
        // The expected colour is read from resources before the theme changes.
        int orange = controller.get().getColor(R.color.orange);
        choose(controller, "THEME_PREFERENCE", "THEME_DARK_ORANGE");
        // The settings screen and the Main and Salat screens built afterwards all resolve the
        // orange theme; the salat screen is checked through mainColorTextSecondary.
        assertEquals(orange, themeColour(controller.get(), R.attr.colorPrimary));
        assertEquals(orange, themeColour(Robolectric.buildActivity(MainActivity.class).setup().get(), R.attr.colorPrimary));
        assertEquals(orange, themeColour(Robolectric.buildActivity(SalatScreenActivity.class).setup().get(), R.attr.mainColorTextSecondary));

        // Switching back to white-blue makes colorPrimary resolve to dodger_blue again.
        choose(controller, "THEME_PREFERENCE", "THEME_WHITE_BLUE");
        assertEquals(controller.get().getColor(R.color.dodger_blue), themeColour(controller.get(), R.attr.colorPrimary));
    }

    private static int themeColour(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows attribute and resource references until data holds the colour
        // value; an attribute that does not resolve leaves data at 0.
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    private static SettingsFragment settings(ActivityController<SettingsScreenActivity> controller) {
        // The cast fails if the settings container holds some other fragment.
        return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /**
     * Taps the list preference's row, then the entry of that value.
     */
    private static void choose(ActivityController<SettingsScreenActivity> controller, String key, String value) {
        // Looked up on each call, so it always uses the fragment that is currently attached.
        Preference preference = settings(controller).findPreference(key);
        preference.performClick();
        shadowOf(getMainLooper()).idle();
        // findIndexOfValue turns the value into its entry position, which is also the row index in
        // the dialog's list.
        int index = ((ListPreference) preference).findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // Idled so the preference change listeners and any recreation the choice causes have run
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
