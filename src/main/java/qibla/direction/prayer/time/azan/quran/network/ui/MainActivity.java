/*
 * Sets up the main screen by injecting dependencies, colouring the system bars and starting the
 * background service. First-time users are sent to onboarding, and the navigation graph's start
 * screen depends on the launch intent. It also schedules the periodic prayer updater and can open
 * the prayer times screen on top. getNotificationPermission asks for notification permission on
 * newer Android, and onRequestPermissionsResult handles the answer by warning about exact alarms
 * and restarting the service.
 */
package qibla.direction.prayer.time.azan.quran.network.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.appopen.AppOpenAd;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.OnboardScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SalatScreenActivity;
import qibla.direction.prayer.time.azan.quran.network.job.WorkCreator;
import qibla.direction.prayer.time.azan.quran.network.notifier.CannotScheduleExactAlarmNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.services.MyService;

public class MainActivity extends BaseActivity {

    private AppOpenAd appOpenAd;
    private boolean isAdShownOnce = false;
    private boolean isAppReturningFromBackground = false;
    @Inject
    PreferencesHelper preferencesHelper;

    public static final int PERMISSION_REQUEST_CODE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((App) getApplicationContext()).defaultComponent.inject(this);
        super.onCreate(savedInstanceState);
        // Any failure here is swallowed and the bars keep their theme colours.
        try {
            getWindow().setStatusBarColor(Color.parseColor("#FFF9F9F9"));
            getWindow().setNavigationBarColor(Color.parseColor("#FFF9F9F9"));
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        setContentView(R.layout.activity_main);
        String FIRST_LAUNCH = "firstLaunch";

        // The value defaults to true when the key is absent, so only the first run on a fresh
        // install sees true; it is then stored as false.
        boolean isFirstLaunch = getSharedPreferences(FIRST_LAUNCH, MODE_PRIVATE)
                .getBoolean(FIRST_LAUNCH, true);

        if (isFirstLaunch) {
            getSharedPreferences(FIRST_LAUNCH, MODE_PRIVATE)
                    .edit().putBoolean(FIRST_LAUNCH, false).apply();
        }

        MyService.tryStartService();

        // Onboarding is chosen by PreferencesHelper's own first-launch check, which is separate
        // from the local flag above.
        if (preferencesHelper.isFirstLaunch()) {
            Intent intent = new Intent(this, OnboardScreenActivity.class);
            startActivity(intent);
            finish();
        }

        NavController navController =
                Navigation.findNavController(this, R.id.home_host_fragment);

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_graphmain);

        // An intent carrying the goTracker extra, with any value, opens on the tracker screen;
        // every other launch starts on home.
        if (getIntent() != null && getIntent().hasExtra("goTracker")) {
            navGraph.setStartDestination(R.id.nav_tracker);
        } else if (displaySettingsScreenFirst()) {
            navGraph.setStartDestination(R.id.nav_home);
        } else {
            navGraph.setStartDestination(R.id.nav_home);
        }

        // The start destination is set on the inflated graph before setGraph because the
        // controller navigates to it when the graph is installed.
        navController.setGraph(navGraph);
        WorkCreator.schedulePeriodicPrayerUpdater(this);

        // A true isShowingPrayerTimes extra puts the prayer times screen on top of this one.
        if (getIntent() != null && getIntent().getBooleanExtra("isShowingPrayerTimes", false)) {
            Intent intent = new Intent(this, SalatScreenActivity.class);
            startActivity(intent);
        }
    }

    public void getNotificationPermission() {
        try {
            // S_V2 is API 32, so the request is made only on API 33 and above, where
            // POST_NOTIFICATIONS is a runtime permission. The answer arrives in
            // onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.POST_NOTIFICATIONS},
                        PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(" my main activity", "onRequestPermResult");

        // Only the notification request is handled, and only when its first result is a grant. An
        // empty result, which an interrupted request gives, does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // When exact alarms are not allowed on API 33 and above, a notification is posted.
                // The channel is created first because newer Android needs an existing channel
                // before it shows a notification.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.SCHEDULE_EXACT_ALARM) !=
                        PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    Log.d(" my main activity", "create notif enable schedule alarm");
                    CannotScheduleExactAlarmNotification exactAlarmNotification =
                            new CannotScheduleExactAlarmNotification(new PreferencesHelper(this), this);
                    exactAlarmNotification.createNotificationChannel();
                    exactAlarmNotification.createNotification();
                }

                try {
                    // The service restarts only if the chronometer setting is on, and any failure
                    // here is swallowed.
                    if (preferencesHelper.isChronometerEnabled()) {
                        Log.d("my service", "Start from permission result in MainActivity");
                        MyService.tryStartService();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

            }
        }
    }

    /**
     * True only when both location permissions are denied and the preferences still mark a first
     * launch.
     */
    private boolean displaySettingsScreenFirst() {
        return ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED
                && preferencesHelper.isFirstLaunch();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Screens' own back handling, such as the navigation back stack, goes first. With none
        // left the task moves to the background and the activity is kept.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }


}
