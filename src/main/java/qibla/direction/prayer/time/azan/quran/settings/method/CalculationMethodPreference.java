/*
 * ListPreference for the prayer time calculation method. Its entries and values come from
 * CalculationMethodEnum at construction time, not from XML arrays. Its summary reads the method in
 * use from PreferencesHelper.
 */
package qibla.direction.prayer.time.azan.quran.settings.method;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference;

/**
 * The methods of CalculationMethodEnum, stored by name. The summary names the method in use with
 * its Fajr and Isha angles.
 */
public class CalculationMethodPreference extends RtlListPreference {
    /**
     * Injected from the settings component in the constructor and read on every getSummary.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    public CalculationMethodPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((App) context.getApplicationContext()).appComponent.settingsComponent().create().inject(this);
        // Entries follow the enum's declaration order.
        CalculationMethodEnum[] methods = CalculationMethodEnum.values();
        CharSequence[] entries = new CharSequence[methods.length];
        CharSequence[] entryValues = new CharSequence[methods.length];
        for (int i = 0; i < methods.length; i++) {
            entries[i] = getLabel(methods[i]);
            // The stored value is the constant's name, so renaming a constant leaves existing
            // stored values unmatched.
            entryValues[i] = methods[i].name();
        }
        setEntries(entries);
        setEntryValues(entryValues);
    }

    private String getLabel(CalculationMethodEnum method) {
        // The label is found by resource name: a constant named FOO_BAR looks up string
        // method_foo_bar. getIdentifier returns 0 when no such string exists, and getString(0)
        // then throws Resources.NotFoundException.
        return getContext().getString(getContext().getResources().getIdentifier(
                "method_" + method.name().toLowerCase(Locale.ROOT), "string", getContext().getPackageName()));
    }

    @Override
    public CharSequence getSummary() {
        // The summary is built from PreferencesHelper, not from this preference's own value.
        CalculationMethodEnum method = preferencesHelper.getCalculationMethod();
        // The Fajr angle always gets a degree sign. The Isha value gets one only when
        // isIchaAngleInMinute is false; otherwise it is printed as a bare number.
        return getLabel(method) + "\n" + getContext().getString(R.string.method_fajr_angle) + " " + method.getFajrAngle()
                + "° · " + getContext().getString(R.string.method_ichaa_angle) + " " + method.getIchaAngle()
                + (method.isIchaAngleInMinute() ? "" : "°");
    }
}
