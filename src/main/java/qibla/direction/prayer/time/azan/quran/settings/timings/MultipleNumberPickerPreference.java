/*
 * Keeps the preference's comma-separated string in one field, in storage and in the summary
 * together: setValue updates all three. MultipleNumberPickerPreferenceDialog fills its pickers
 * from getValue and writes back through setValue.
 */
package qibla.direction.prayer.time.azan.quran.settings.timings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlDialogPreference;

/**
 * Minutes added to Fajr, Dhuhr, Asr, Maghrib and Isha, stored comma separated in that order.
 */
public class MultipleNumberPickerPreference extends RtlDialogPreference {
    private String value;

    public MultipleNumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.number_pref);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        persistString(value);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // Five zeros are used only when the XML gives no default, and any string saved earlier
        // still wins through getPersistedString.
        setValue(getPersistedString(defaultValue == null ? "0,0,0,0,0" : (String) defaultValue));
    }

    @Override
    public CharSequence getSummary() {
        // For example "5,0,-3,0,10" shows as "5 · 0 · -3 · 0 · 10".
        return value.replace(",", " · ");
    }
}
