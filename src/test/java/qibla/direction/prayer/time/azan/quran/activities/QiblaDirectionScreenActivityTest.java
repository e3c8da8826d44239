/*
 * Tests the qibla screen's three pages (compass, arrow and map) against a place saved in
 * preferences before each test. Headings come from a rotation-vector sensor registered with
 * Robolectric's sensor manager. Each test opens the activity through open(), moves between pages
 * with showPage() and reaches page fragments through page(). Bearing asserts add the sent heading
 * to the view's rotation, so they hold for any heading chosen. Tests that reach the network start
 * a StubServer and point NetworkModule at it through a system property, and waitFor() polls for
 * results that come from background work.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.dialogs.CalibrateCompassDialog;
import qibla.direction.prayer.time.azan.quran.fragments.ArrowKabaabaScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.MapViewScreenFragment;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import qibla.direction.prayer.time.azan.quran.premium.BuyPremiumActivity;
import stubs.server.StubServer;

/**
 * The qibla screen for a place saved by hand (London), with the phone's rotation-vector sensor
 * played by Robolectric's sensor manager.
 */
@RunWith(RobolectricTestRunner.class)
public class QiblaDirectionScreenActivityTest {
    /**
     * Saved as the user's place in setup; the map's line must also start at this point.
     */
    private static final LatLng LONDON = new LatLng(51.5074, -0.1278);
    /**
     * The map's second marker and the line's end must sit here, compared with equals, so the
     * coordinates must match exactly.
     */
    private static final LatLng KAABA = new LatLng(21.42251, 39.82616);
    /** Initial great-circle bearing from London to the Kaaba, degrees clockwise from north. */
    private static final float QIBLA_BEARING = 118.99f;
    /**
     * Expected bearing once the place becomes the first match for "New Y"; checked the same way as
     * QIBLA_BEARING.
     */
    private static final float NEW_YORK_QIBLA_BEARING = 58.48f;

    private Context context;
    private SensorManager sensorManager;
    private Sensor rotationSensor;

    /** Activities get a display-bound context of their own, as on a device: the pages read the display's rotation. */
    @BeforeClass
    public static void giveActivitiesTheirOwnContext() {
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @AfterClass
    public static void restoreActivityContexts() {
        // Clearing the property after the class keeps it from reaching other test classes run in
        // the same JVM.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    @Before
    public void saveLondonAndAddTheSensor() {
        // Runs before each test, so every test starts with London as a place set by hand unless it
        // overwrites the address itself.
        context = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(context);
        Address london = new Address(Locale.UK);
        london.setLatitude(LONDON.latitude);
        london.setLongitude(LONDON.longitude);
        london.setLocality("London");
        london.setCountryName("United Kingdom");
        prefs.updateAddressPreferences(london);
        prefs.setLocationSetManually(true);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager lists only sensors added to it, so this must happen before any
        // activity opens for the screen to find a rotation-vector sensor to listen to.
        rotationSensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensorManager).addSensor(rotationSensor);
    }

    @Test
    public void compassShowsTheDistanceAndTurnsTheNeedleToTheQibla() {
        QiblaDirectionScreenActivity activity = open().get();

        String distance = ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString();
        // The number is the text up to the first space, and it must be within 1.0 of 4790.5, so
        // display rounding does not matter.
        assertEquals(4790.5, Double.parseDouble(distance.substring(0, distance.indexOf(' '))), 1.0);

        ImageView dial = activity.findViewById(R.id.compass);
        ImageView needle = activity.findViewById(R.id.compass_k);
        ImageView indicator = activity.findViewById(R.id.indicator_direction);
        // At heading 60 the dial turns back by the same amount (-60). The needle must sit at
        // 118.99 - 60 = 58.99 relative to the phone, so heading plus needle rotation gives back
        // the bearing.
        turnPhoneTo(60);
        assertEquals(-60f, dial.getRotation(), 0.5f);
        assertEquals(QIBLA_BEARING, 60f + needle.getRotation(), 0.5f);
        // About 59 degrees off the qibla, the direction indicator is tinted red.
        assertEquals(tint(R.color.thumb_red), indicator.getColorFilter());

        // At 110 the phone is about 9 degrees off and the indicator turns green; the exact
        // boundary between the two tints is not tested.
        turnPhoneTo(110);
        assertEquals(QIBLA_BEARING, 110f + needle.getRotation(), 0.5f);
        assertEquals(tint(R.color.thumb_green), indicator.getColorFilter());

        // Calls each registered listener directly, as the sensor would on an accuracy change; the
        // screen must answer by showing CalibrateCompassDialog.
        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            listener.onAccuracyChanged(rotationSensor, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalibrateCompassDialog && dialog.isShowing());
        // The dialog's accuracy line is compass_accuracy_s formatted with the low-accuracy word.
        assertEquals(context.getString(R.string.compass_accuracy_s, context.getString(R.string.compass_accuracy_low)),
                ((TextView) dialog.findViewById(R.id.calibrate_accuracy)).getText().toString());
    }

    @Test
    public void freeSkinIsKeptAndPremiumSkinAsksForPremium() {
        ActivityController<QiblaDirectionScreenActivity> first = open();
        QiblaDirectionScreenActivity activity = first.get();
        RecyclerView skins = activity.findViewById(R.id.rcv_compass);

        // Position 1 is a free skin: one click swaps the dial drawable at once, with no overlay.
        skins.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.drawable.compass_dial_2, drawableOf(activity.findViewById(R.id.compass)));

        // Position 2 is locked: the click shows the overlay, and the overlay's button opens
        // BuyPremiumActivity instead of applying the skin.
        skins.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.compass_locked_overlay).getVisibility());
        activity.findViewById(R.id.material_button).performClick();
        assertEquals(BuyPremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Destroying and reopening checks what was saved: the free skin comes back, and the tap on
        // the locked skin left nothing behind, so the overlay is gone.
        first.pause().stop().destroy();
        QiblaDirectionScreenActivity again = open().get();
        assertEquals(R.drawable.compass_dial_2, drawableOf(again.findViewById(R.id.compass)));
        assertEquals(View.GONE, again.findViewById(R.id.compass_locked_overlay).getVisibility());
    }

    @Test
    public void arrowPagePointsAtTheQibla() {
        QiblaDirectionScreenActivity activity = open().get();
        showPage(activity, 1);

        ImageView arrow = activity.findViewById(R.id.navigationImage);
        ImageView indicator = activity.findViewById(R.id.indicator);
        turnPhoneTo(200);
        // At heading 200 the arrow must rotate by 118.99 - 200 = -81.01, and being that far off
        // shows the negative indicator image.
        assertEquals(QIBLA_BEARING, 200f + arrow.getRotation(), 0.5f);
        assertEquals(R.drawable.img_negative_indicator, drawableOf(indicator));

        // At 125 the phone is about 6 degrees off, and the positive image shows.
        turnPhoneTo(125);
        assertEquals(QIBLA_BEARING, 125f + arrow.getRotation(), 0.5f);
        assertEquals(R.drawable.img_positive_indicator, drawableOf(indicator));
    }

    @Test
    public void mapPageMarksBothPlacesAndTheLineBetweenThem() {
        QiblaDirectionScreenActivity activity = open().get();
        showPage(activity, 2);

        MapView mapView = activity.findViewById(R.id.map);
        // Obtained through getMapAsync, so it is the map instance the page drew on.
        GoogleMap map = mapOf(activity);

        // Exactly two markers, one at the Kaaba and one at the saved place, each found by exact
        // position.
        assertEquals(2, map.getMarkers().size());
        Marker kaaba = markerAt(map, KAABA);
        Marker user = markerAt(map, LONDON);
        // Both markers must carry custom bitmap icons.
        assertTrue(kaaba.getIcon().getBitmap() != null && user.getIcon().getBitmap() != null);

        assertEquals(1, map.getPolylines().size());
        Polyline line = map.getPolylines().get(0);
        assertTrue(line.isGeodesic());
        // The line runs from the user's place to the Kaaba in that order, geodesic and dashed,
        // with a dash and then a gap.
        assertEquals(Arrays.asList(LONDON, KAABA), line.getPoints());
        assertTrue(line.getPattern().get(0) instanceof Dash && line.getPattern().get(1) instanceof Gap);

        CameraPosition camera = map.getCameraPosition();
        // The camera must frame both ends, checked by projecting them with onScreen().
        assertTrue(onScreen(camera, LONDON, mapView) && onScreen(camera, KAABA, mapView));
    }

    @Test
    public void locationLinePicksAPlaceAndTheQiblaFollowsIt() throws Exception {
        // Port 0 lets the server take any free port; its base URL reaches NetworkModule through
        // the property before the activity is built.
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        try {
            // With GPS on, the location dialog offers locating as well as entering a place;
            // choosePlace checks that the locate button is shown.
            shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ActivityController<QiblaDirectionScreenActivity> controller = open();
            QiblaDirectionScreenActivity activity = controller.get();
            choosePlace(activity.findViewById(R.id.location_clickable), "New Y");

            TextView distance = activity.findViewById(R.id.tv_distance);
            // The distance for the new place comes after a lookup over the network, so the test
            // polls instead of asserting at once.
            waitFor(() -> distance.getText().toString().startsWith("10299."));
            ImageView needle = activity.findViewById(R.id.compass_k);
            turnPhoneTo(60);
            // Same check as for London: heading 60 plus the needle rotation must give the New York
            // bearing, and about 1.5 degrees off tints the indicator green.
            assertEquals(NEW_YORK_QIBLA_BEARING, 60f + needle.getRotation(), 0.5f);
            assertEquals(tint(R.color.thumb_green), ((ImageView) activity.findViewById(R.id.indicator_direction)).getColorFilter());

            // The new place rebuilt the page in front, whose pause still stops its sensor; so on the arrow page.
            controller.pause();
            turnPhoneTo(200);
            // While paused, the turn to 200 must not move the needle, so the bearing check still
            // holds for heading 60.
            assertEquals(NEW_YORK_QIBLA_BEARING, 60f + needle.getRotation(), 0.5f);
            controller.resume();
            showPage(activity, 1);
            View arrowPage = page(activity, ArrowKabaabaScreenFragment.class).requireView();
            // The arrow page has its own location line; after London is picked, its label must
            // start with the place name.
            choosePlace(arrowPage.findViewById(R.id.location_clickable), "Lond");
            waitFor(() -> ((TextView) arrowPage.findViewById(R.id.locationTextView)).getText().toString().startsWith("London"));
            controller.pause();
            turnPhoneTo(200);
            // The arrow had taken no heading since this page came up, so a rotation still at 0
            // after a turn while paused shows no listener on the page handled the event.
            assertEquals(0f, arrowPage.findViewById(R.id.navigationImage).getRotation(), 0f);
        } finally {
            // Runs even when an assert fails, so neither the property nor the server outlives this
            // test.
            System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
            server.stop();
        }
    }

    @Test
    public void atTheKaabaEachPageSaysSoAlsoAfterTheScreenTurns() throws Exception {
        Address kaaba = new Address(Locale.UK);
        kaaba.setLatitude(KAABA.latitude);
        kaaba.setLongitude(KAABA.longitude);
        // Overwrites the London address from setup with the Kaaba's coordinates and keeps the
        // place marked as set by hand.
        new PreferencesHelper(context).updateAddressPreferences(kaaba);
        ActivityController<QiblaDirectionScreenActivity> controller = open();
        HomeViewModel model = controller.get().homeViewModel;
        // The phone turns: the screen keeps its view model and the distance needs no fraction digits.
        QiblaDirectionScreenActivity activity = controller.recreate().get();
        // recreate() destroys and rebuilds the activity as a configuration change does; the view
        // model must be the very same instance.
        assertSame(model, activity.homeViewModel);

        String inRange = context.getString(R.string.you_are_within_the_range_of_qibla);
        // At the Kaaba the distance line is replaced by the in-range message, on the compass page
        // and on the arrow page.
        assertEquals(inRange, ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        showPage(activity, 1);
        assertEquals(inRange, ((TextView) activity.findViewById(R.id.tvDistance)).getText().toString());
        showPage(activity, 2);
        GoogleMap map = mapOf(activity);
        CameraPosition before = map.getCameraPosition();
        // Location permissions are granted only now, so the map page's own locate action can run.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        page(activity, MapViewScreenFragment.class).myLocationClick(false);
        // A reference comparison: any new CameraPosition object counts as the camera having moved.
        waitFor(() -> map.getCameraPosition() != before);
    }

    @Test
    public void withNoPlaceAndLocationOffLocateMeOnlyAsksToTurnItOnAndTheMapsLateFixIsHarmless() throws Exception {
        // Clears the saved place, so the screen starts with no place at all.
        new PreferencesHelper(context).resetLastKnownAddress();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<QiblaDirectionScreenActivity> controller = open();
        QiblaDirectionScreenActivity activity = controller.get();
        // Both providers are switched off through the activity's context after it opens, so locate
        // me finds location disabled.
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity.findViewById(R.id.location_clickable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLocateMe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With location off only the prompt to turn it on shows, no empty loading dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Only MaterialDialog instances are checked, and each must contain the close button
            // imgClose.
            assertTrue(!(shown instanceof MaterialDialog) || shown.findViewById(R.id.imgClose) != null);
        }

        showPage(activity, 2);
        // The map's own fix arrives after the user has left, with no place ever marked.
        page(activity, MapViewScreenFragment.class).myLocationClick(false);
        // The activity is torn down while the map's location request may still be pending.
        controller.pause().stop().destroy();
        // A fix asked for later arrives after the page's one.
        Task<Location> later = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
        // Polls with real sleeps until the later task completes. The last idle runs whatever was
        // posted to the main thread, and the test passes only if none of it throws on the
        // destroyed page.
        waitFor(later::isComplete);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and fully starts a new activity on each call; idling runs work posted to the main
     * thread during setup before any view is read.
     */
    private ActivityController<QiblaDirectionScreenActivity> open() {
        ActivityController<QiblaDirectionScreenActivity> controller =
                Robolectric.buildActivity(QiblaDirectionScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void showPage(QiblaDirectionScreenActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.qibla_tabs);
        // Clicking the tab's view goes through the same listener as a user tap; the idle lets the
        // page switch finish.
        tabs.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A phone lying flat, its top turned headingDegrees clockwise from north: a turn about the z
     * axis, given (as the sensor does) by the half of the quaternion whose scalar part is positive.
     */
    private void turnPhoneTo(double headingDegrees) {
        // IEEEremainder brings the angle into -180..180, so the half angle stays within -90..90
        // and the scalar part is positive. For heading 60, -60 gives sin(-30°) = -0.5. For heading
        // 200, -200 becomes 160 and gives sin(80°) ≈ 0.985. x and y stay 0 for a flat phone.
        float z = (float) Math.sin(Math.toRadians(Math.IEEEremainder(-headingDegrees, 360)) / 2);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotationSensor)
                .setValues(new float[]{0f, 0f, z})
                .setTimestamp(System.nanoTime())
                .build());
    }

    /** Taps a page's location line, chooses to enter the place by hand and picks the first match for the text. */
    private static void choosePlace(View locationLine, String typed) throws InterruptedException {
        locationLine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The first dialog must show the locate button, so this also fails if locating is not
        // offered.
        assertTrue(choice.findViewById(R.id.btnLocateMe).isShown());
        choice.findViewById(R.id.btnEnterManually).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView text = findText(search.getWindow().getDecorView());
        text.setText(typed);
        // Advances the looper clock by 600 ms so delayed work queued by typing runs; matches then
        // come from the server on another thread, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> text.getAdapter().getCount() > 0);
        // Calls the item listener directly for position 0 with a null parent and view, so the pick
        // depends on the position alone.
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The pages are children of the fragment in qibla_fragment_container, so the search goes
     * through its child fragment manager. The first fragment of the class is returned, and finding
     * none fails the test.
     */
    private static <T extends Fragment> T page(QiblaDirectionScreenActivity activity, Class<T> type) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.qibla_fragment_container);
        for (Fragment fragment : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static GoogleMap mapOf(QiblaDirectionScreenActivity activity) {
        // A one-element array because the lambda can only write through an effectively final
        // reference. The idle runs the callback; had it not run, the result would be null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Depth-first search of the view tree for the first AutoCompleteTextView, returning null when
     * there is none.
     */
    private static AutoCompleteTextView findText(View view) {
        if (view instanceof AutoCompleteTextView) return (AutoCompleteTextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AutoCompleteTextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 checks 20 ms apart, about 10 s of real time. Sleeping lets background threads
        // progress, and the idle runs what they post to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the tries.
        assertTrue(condition.getAsBoolean());
    }

    private PorterDuffColorFilter tint(int colorRes) {
        // The expected tint is the resource's colour with SRC_IN, compared with the indicator's
        // filter by assertEquals.
        return new PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }

    private static int drawableOf(ImageView image) {
        // The resource id the shadow recorded when the drawable was loaded, so drawables are
        // compared by resource, not by instance.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static Marker markerAt(GoogleMap map, LatLng position) {
        // LatLng equals is exact, so the marker must sit on precisely the given coordinates.
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().equals(position)) return marker;
        }
        throw new AssertionError("no marker at " + position);
    }

    /** Whether the point lies inside the map view for that camera, on the 256 dp Web Mercator world. */
    private static boolean onScreen(CameraPosition camera, LatLng point, View mapView) {
        // World width in pixels at this zoom: 256 dp scaled by density and doubled for each zoom
        // level. At zoom 3 with density 1 this is 2048 px, so London and the Kaaba, 39.95 degrees
        // of longitude apart, lie about 227 px apart horizontally.
        double world = 256 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double dx = (point.longitude - camera.target.longitude) / 360 * world;
        // Mercator y grows southward, so a point north of the target gives a negative dy; only its
        // size is used.
        double dy = (mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * world;
        // A point counts as inside when both offsets from the centred target are within half the
        // view's width and height.
        return Math.abs(dx) <= mapView.getWidth() / 2.0 && Math.abs(dy) <= mapView.getHeight() / 2.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        // Normalised Web Mercator y, falling toward 0 to the north; at latitude 0, sin is 0 and
        // the log is 0, so y = 0.5.
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
