/*
 * Dialog preference for an int, range read from XML attributes. The value is kept in a field and
 * persisted on every set. Its summary shows the value with a sign.
 */
package qibla.direction.prayer.time.azan.quran.settings.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * An int between android:min and android:max, chosen in a number picker dialog.
 */
public class NumberPickerPreference extends RtlDialogPreference {
    /**
     * Attributes are read by this namespace, so android:min="-30" and android:max="30" give that
     * range; when an attribute is absent, the range is 0 to 100.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    final int min;
    final int max;
    private int value;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        setDialogLayoutResource(R.layout.number_picker_pref);
    }

    public int getValue() {
        return value;
    }

    /**
     * The value is not clamped to min and max here. notifyChanged makes the row redraw, so the
     * summary shows the new value.
     */
    public void setValue(int value) {
        this.value = value;
        persistInt(value);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The int from android:defaultValue, or 0 when it is not an int.
        return a.getInt(index, 0);
    }

    /**
     * Called with null when a value is already stored.
     */
    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // getPersistedInt returns the stored int if there is one; otherwise it returns the XML
        // default, or 0 when that is null.
        setValue(getPersistedInt(defaultValue == null ? 0 : (Integer) defaultValue));
    }

    @Override
    public CharSequence getSummary() {
        // The sign is always printed: 5 gives "+5", -3 gives "-3" and 0 gives "+0".
        return String.format(Locale.getDefault(), "%+d", value);
    }
}
