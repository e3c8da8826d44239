package qibla.direction.prayer.time.azan.quran.settings.location;

import android.content.Context;
import android.util.AttributeSet;

import com.takisoft.preferencex.EditTextPreference;

/**
 * Adds nothing to EditTextPreference; its only constructor serves XML inflation.
 */
public class AutoCompleteTextPreference extends EditTextPreference {

    public AutoCompleteTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
