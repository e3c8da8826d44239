/*
 * Reminder version of the number picker dialog. It uses the picker from the reminder layout and
 * sets its step; range, value and saving stay with the base class.
 */
package qibla.direction.prayer.time.azan.quran.settings.adhan;

import android.view.View;

import com.travijuu.numberpicker.library.NumberPicker;

import qibla.direction.prayer.time.azan.quran.databinding.AdhanReminderNumberPrefBinding;
import qibla.direction.prayer.time.azan.quran.settings.common.NumberPickerPreferenceDialog;

/**
 * The reminder preference sets R.layout.adhan_reminder_number_pref as its dialog layout, and this
 * subclass binds that layout instead of the base one.
 */
public class AdhanReminderPreferenceDialog extends NumberPickerPreferenceDialog {

    /**
     * No-argument constructor that the fragment framework uses when it recreates the dialog.
     */
    public AdhanReminderPreferenceDialog() {
    }

    public AdhanReminderPreferenceDialog(AdhanReminderPreference preference) {
        super(preference);
    }

    /**
     * Steps of 5 minutes.
     */
    @Override
    protected NumberPicker findNumberPicker(View view) {
        // The base onBindDialogView still applies min, max and the stored value to this picker
        // after it is returned.
        NumberPicker numberPicker = AdhanReminderNumberPrefBinding.bind(view).AdhanReminderNumberPicker;
        numberPicker.setUnit(5);
        return numberPicker;
    }
}
