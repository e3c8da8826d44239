/*
 * Edits the five offsets with one number picker per prayer. onBindDialogView splits the stored
 * string into the pickers in array order, and onDialogClosed joins the picker values back in that
 * same order. The picker array is created at bind time and read at close.
 */
package qibla.direction.prayer.time.azan.quran.settings.timings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.databinding.NumberPrefBinding;

public class MultipleNumberPickerPreferenceDialog extends PreferenceDialogFragmentCompat {
    private static final int MAX_MINUTES = 60;
    private NumberPicker[] numberPickers;

    public MultipleNumberPickerPreferenceDialog() {
    }

    /**
     * Only the key goes into the arguments, which is how PreferenceDialogFragmentCompat finds the
     * preference again when the fragment is recreated through the empty constructor.
     */
    public MultipleNumberPickerPreferenceDialog(MultipleNumberPickerPreference preference) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, preference.getKey());
        setArguments(bundle);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        NumberPrefBinding binding = NumberPrefBinding.bind(view);
        numberPickers = new NumberPicker[]{binding.fajrNumberPicker, binding.dohrNumberPicker,
                binding.asrNumberPicker, binding.maghrebNumberPicker, binding.ichaNumberPicker};
        String[] minutes = ((MultipleNumberPickerPreference) getPreference()).getValue().split(",");
        for (int i = 0; i < numberPickers.length; i++) {
            numberPickers[i].setMin(-MAX_MINUTES);
            numberPickers[i].setMax(MAX_MINUTES);
            // Surrounding spaces are trimmed and missing entries become 0, so "5, 3" gives 5, 3,
            // 0, 0, 0; the ±60 limits are set before each value.
            numberPickers[i].setValue(i < minutes.length ? Integer.parseInt(minutes[i].trim()) : 0);
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult) {
            return;
        }
        String[] minutes = new String[numberPickers.length];
        for (int i = 0; i < numberPickers.length; i++) {
            minutes[i] = String.valueOf(numberPickers[i].getValue());
        }
        String value = TextUtils.join(",", minutes);
        MultipleNumberPickerPreference preference = (MultipleNumberPickerPreference) getPreference();
        // The change listener can refuse the joined string, and only an accepted string is stored
        // and shown.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }
}
