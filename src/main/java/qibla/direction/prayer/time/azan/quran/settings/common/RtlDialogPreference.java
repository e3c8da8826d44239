package qibla.direction.prayer.time.azan.quran.settings.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Base of the settings dialog preferences: its row is mirrored while RTL is forced.
 */
public class RtlDialogPreference extends DialogPreference {
    @Inject
    PreferencesHelper prefs;

    public RtlDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((App) context.getApplicationContext()).defaultComponent.inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        mirror(holder, prefs);
    }

    /**
     * Rows are recycled, so a row is set back to the inherited direction when RTL is not forced.
     */
    static void mirror(PreferenceViewHolder holder, PreferencesHelper prefs) {
        holder.itemView.setLayoutDirection(prefs.isForceRTL() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_INHERIT);
    }
}
