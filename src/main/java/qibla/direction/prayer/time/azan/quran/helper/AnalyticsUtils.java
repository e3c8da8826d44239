/*
 * Sends one analytics event per public method, each with a fixed event name and no parameters.
 * Every method funnels into logEvent, which looks up the App instance on each call. An event
 * raised while App.get() is null is dropped, not queued.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import com.google.firebase.analytics.FirebaseAnalytics;

import qibla.direction.prayer.time.azan.quran.App;

/**
 * Hands named events to Firebase Analytics. Before the App exists nothing is logged.
 */
public class AnalyticsUtils {

    private static void logEvent(String name) {
        App app = App.get();
        if (app != null) {
            // The Firebase instance is fetched per call rather than cached, so this class holds no
            // state; the null bundle means the event carries no parameters.
            FirebaseAnalytics.getInstance(app).logEvent(name, null);
        }
    }

    public static void logFailedGpsGeoSetting() {
        logEvent("failed_gps_geo_setting");
    }

    public static void logSuccessManualGeoSetting() {
        logEvent("success_manual_geo_setting");
    }

    public static void logSuccessGpsGeoSetting() {
        logEvent("success_gps_geo_setting");
    }

    public static void newPlaceOk() {
        logEvent("new_place_ok");
    }

    public static void logShareBtnClick() {
        logEvent("share_btn_click");
    }

    public static void getCoordinatesIp() {
        logEvent("get_coordinates_ip");
    }

    public static void permissionGeoGranted() {
        logEvent("permission_geo_granted");
    }

    public static void logGpsGeoClick() {
        logEvent("gps_geo_click");
    }

    public static void logManualGeoClick() {
        logEvent("manual_geo_click");
    }

    public static void logLocateMe() {
        logEvent("locate_me");
    }

    public static void logEnterManually() {
        logEvent("enter_manually");
    }
}
