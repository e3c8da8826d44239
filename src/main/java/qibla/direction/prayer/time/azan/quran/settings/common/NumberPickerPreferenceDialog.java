/*
 * Dialog fragment that edits a NumberPickerPreference. When bound, it loads the preference's range
 * and value into a picker. On OK, it writes the picked value back, provided the change listener
 * accepts it.
 */
package qibla.direction.prayer.time.azan.quran.settings.common;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.databinding.NumberPickerPrefBinding;

public class NumberPickerPreferenceDialog extends PreferenceDialogFragmentCompat {
    /**
     * Set in onBindDialogView and read in onDialogClosed, so it is valid only after the dialog
     * view has been bound.
     */
    private NumberPicker numberPicker;

    /**
     * Used by the framework when it restores the dialog.
     */
    public NumberPickerPreferenceDialog() {
    }

    /**
     * Only the key goes into the arguments, and getPreference resolves the preference from it.
     */
    public NumberPickerPreferenceDialog(NumberPickerPreference preference) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, preference.getKey());
        setArguments(bundle);
    }

    /**
     * Hook that subclasses override to take the picker from a different layout; by default it
     * binds number_picker_pref.
     */
    protected NumberPicker findNumberPicker(View view) {
        return NumberPickerPrefBinding.bind(view).numberPicker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        NumberPickerPreference preference = (NumberPickerPreference) getPreference();
        numberPicker = findNumberPicker(view);
        numberPicker.setMin(preference.min);
        numberPicker.setMax(preference.max);
        numberPicker.setValue(preference.getValue());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        NumberPickerPreference preference = (NumberPickerPreference) getPreference();
        // On Cancel, or if the listener returns false, the stored value stays unchanged.
        if (positiveResult && preference.callChangeListener(numberPicker.getValue())) {
            preference.setValue(numberPicker.getValue());
        }
    }
}
