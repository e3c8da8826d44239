package qibla.direction.prayer.time.azan.quran.settings.location;

import android.content.Context;
import android.location.Address;
import android.util.AttributeSet;

import com.takisoft.preferencex.EditTextPreference;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Shows the place the app uses, "City - Country", whichever screen saved it; its only constructor
 * serves XML inflation.
 */
public class AutoCompleteTextPreference extends EditTextPreference {

    public AutoCompleteTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getText() {
        Address address = new PreferencesHelper(getContext()).getLastKnownAddress();
        return address.getLocality() != null ? address.getLocality() + " - " + address.getCountryName() : null;
    }
}
