/*
 * Holds the context and preferences helper that notification subclasses share, and supplies their
 * accent colour and icons, with the colour chosen from the stored theme preference.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;

import androidx.core.content.ContextCompat;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public class BaseNotification {

    protected final Context context;
    protected final PreferencesHelper preferencesHelper;

    public BaseNotification(PreferencesHelper preferencesHelper, Context context) {
        this.preferencesHelper = preferencesHelper;
        this.context = context;
    }

    protected int getNotificationColor() {
        // Theme names are matched as exact strings, so any value not listed here, including
        // "THEME_WHITE_BLUE", falls through to dodger blue.
        switch (preferencesHelper.getThemePreference()) {
            case "THEME_DARK_ORANGE":
                return ContextCompat.getColor(context, R.color.orange);
            case "THEME_DARK_TURQUOISE":
                return ContextCompat.getColor(context, R.color.turquoise_blue);
            case "THEME_WHITE_BLUE":
            default:
                return ContextCompat.getColor(context, R.color.dodger_blue);
        }
    }

    protected int getNotificationIcon() {
        return R.drawable.icon_notification_logo_app;
    }

    /**
     * Both icon getters return the same drawable, so the small icon and the action icon match
     * unless a subclass overrides one of them.
     */
    protected int getActionIcon() {
        return R.drawable.icon_notification_logo_app;
    }
}
