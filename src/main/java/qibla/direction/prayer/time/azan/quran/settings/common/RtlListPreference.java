/*
 * ListPreference that applies the same RTL row mirroring as RtlDialogPreference. It gets its own
 * PreferencesHelper through the default component.
 */
package qibla.direction.prayer.time.azan.quran.settings.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * A list preference whose row is mirrored while RTL is forced.
 */
public class RtlListPreference extends ListPreference {
    /**
     * Injected in the constructor and read on each bind to decide the row direction.
     */
    @Inject
    PreferencesHelper prefs;

    public RtlListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((App) context.getApplicationContext()).defaultComponent.inject(this);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Called after super so it acts on a fully bound row; sharing mirror keeps list rows and
        // dialog rows consistent.
        RtlDialogPreference.mirror(holder, prefs);
    }
}
