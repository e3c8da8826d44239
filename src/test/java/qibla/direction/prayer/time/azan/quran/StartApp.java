/*
 * Follows the app's start sequence activity by activity. It builds the launcher activity with
 * Robolectric and then keeps taking the next activity the application shadow recorded as started,
 * building it from that Intent. It stops after ten activities or when one starts nothing within
 * its waiting rounds. The last one built counts as in front, and its window's view tree is walked
 * for visible texts. Nothing is asserted; the printed lines are the result.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import stubs.server.StubServer;

/**
 * Starts the app under Robolectric the way Android would: from the launcher activity the manifest
 * names, with the stand-in server of stubs/ running, location permission granted and an optional
 * device location (-Dstart.lat=.. -Dstart.lon=..). It lets the start sequence run and prints which
 * activity is in front and the texts its screen shows. Run: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 binds any free port; the chosen base URL goes into the system property before any
        // activity is built.
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // POST_NOTIFICATIONS is granted along with location so the start sequence does not
            // stop at a permission request.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
            // Both properties must be given; if either one is missing, no location is simulated.
            String lat = System.getProperty("start.lat"), lon = System.getProperty("start.lon");
            if (lat != null && lon != null) {
                // A malformed value makes Double.parseDouble throw NumberFormatException and ends
                // the run.
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(lat));
                location.setLongitude(Double.parseDouble(lon));
                location.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                        .simulateLocation(location);
            }

            // setPackage limits the query to this app's own activities.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Takes the first match; with no launcher activity in the manifest, get(0) throws.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // Gives the Intent an explicit component, which the loop reads through getComponent()
            // to load the class.
            launcher.setClassName(app, info.activityInfo.name);

            Activity front = null;
            Intent next = launcher;
            // Capped at ten activities so that activities which keep starting one another cannot
            // loop forever.
            for (int i = 0; i < 10 && next != null; i++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // The activity is built with the Intent that started it, so its extras reach it.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                front = controller.get();
                System.out.println("started: " + cls.getName());
                // getNextStartedActivity consumes the recorded start. Each of up to 20 rounds
                // advances the simulated clock 500 ms, sleeps 100 ms for background threads and
                // runs what they posted, so an activity gets about 10 s of simulated time to start
                // the next one. If all rounds find nothing, next stays null and the outer loop
                // ends.
                for (int s = 0; s < 20 && (next = shadowOf(app).getNextStartedActivity()) == null; s++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            System.out.println("in front: " + front.getClass().getName());
            StringBuilder texts = new StringBuilder();
            // Starting at the decor view covers the whole window.
            collect(front.getWindow().getDecorView(), texts);
            System.out.println("texts:" + texts);
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, StringBuilder out) {
        // Any visibility other than VISIBLE skips the view and its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; each text goes on its own line, indented two spaces.
            if (text != null && text.length() > 0) out.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
