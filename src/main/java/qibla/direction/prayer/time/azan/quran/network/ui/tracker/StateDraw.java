/*
 * Holds shared drawables for the prayer tracker, built once when the class first loads. Index
 * constants select a box state from dwState, and dwDot and dwPrayers are parallel arrays of
 * images.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;

public class StateDraw {
    /**
     * dwOFF, dwWAIT and dwON index dwState and dwPrayers, which each hold three entries at indexes
     * 0 to 2.
     */
    public static final int dwOFF = 0, dwWAIT = 1, dwON = 2, dwDEF_TODAY = 3;
    public static final Drawable[] dwState;
    public static final Drawable[] dwDot ;
    public static final Drawable[] dwPrayers ;
    /**
     * App.get() must already return a context when this class loads; otherwise requireNonNull
     * throws and class initialisation fails.
     */
    private static Context context =  Objects.requireNonNull(App.get());

    static {
        // The drawables are loaded with a null theme, so theme attributes are not resolved.
        dwState = new Drawable[]{

                context.getResources().getDrawable(R.drawable.prayer_off, null),
                context.getResources().getDrawable(R.drawable.prayer_uncheck, null),
                context.getResources().getDrawable(R.drawable.property_1_on__1_, null)};
         // Index 1 is the today marker used when the day has ticks, and index 0 is the one used
         // when it has none.
         dwDot = new Drawable[] {
                context.getResources().getDrawable(R.drawable.today_dot_b, null),
                context.getResources().getDrawable(R.drawable.today_dot_w, null)};



         dwPrayers = new Drawable[] {
                context.getResources().getDrawable(R.drawable.prayer_off, null),
                context.getResources().getDrawable(R.drawable.check_circle_white, null),
                context.getResources().getDrawable(R.drawable.property_1_on__1_, null)};
    }

}
