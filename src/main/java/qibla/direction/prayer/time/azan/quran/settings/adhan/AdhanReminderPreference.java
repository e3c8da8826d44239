package qibla.direction.prayer.time.azan.quran.settings.adhan;

import android.content.Context;
import android.util.AttributeSet;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.settings.common.NumberPickerPreference;

/**
 * Minutes of the reminder before each adhan; 0 turns the reminder off.
 */
public class AdhanReminderPreference extends NumberPickerPreference {

    public AdhanReminderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.adhan_reminder_number_pref);
    }

    /**
     * Writes the enabled flag with the interval, as the per-prayer screen does.
     */
    @Override
    public void setValue(int value) {
        super.setValue(value);
        getSharedPreferences().edit().putBoolean("ADTHAN_REMINDER_ENABLED", value != 0).apply();
    }

    @Override
    public CharSequence getSummary() {
        return getValue() == 0 ? getContext().getString(R.string.none) : getValue() + " min";
    }
}
