/*
 * Keeps a static application context, set in onCreate, along with three flags and a list of
 * integers. The flags are static and volatile, so the instance setters change state shared by
 * every caller, while checks belongs to each instance. getAppContext returns null until onCreate
 * has run.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class MyApplication extends Application {
    private static Context context;
    /**
     * The flags are boxed Booleans, so the setters accept null, and a caller that unboxes a null
     * gets a NullPointerException.
     */
    private static volatile Boolean nightmode = false;
    private static volatile Boolean highlight = false;
    private static volatile Boolean checkboxShown = false;
    private ArrayList<Integer> checks = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.context = getApplicationContext();
    }

    public static Context getAppContext() {
        return MyApplication.context;
    }

    public Boolean getNightmode() {
        return nightmode;
    }

    public void setNightmode(Boolean nightmodeChanged) {
        this.nightmode = nightmodeChanged;
    }

    public Boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(Boolean highlightChanged) {
        this.highlight = highlightChanged;
    }

    public Boolean getCheckboxShown() {
        return checkboxShown;
    }

    public void setCheckboxShown(Boolean checkboxShownChanged) {
        this.checkboxShown = checkboxShownChanged;
    }

    public ArrayList<Integer> getChecks() {
        return checks;
    }

    public void setChecks(ArrayList<Integer> checksChanged) {
        this.checks = checksChanged;
    }
}
