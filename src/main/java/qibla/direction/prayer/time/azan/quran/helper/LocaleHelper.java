package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Turns the language and numerals settings into the locale a screen is shown in.
 */
public class LocaleHelper {
    private final PreferencesHelper preferencesHelper;

    @Inject
    public LocaleHelper(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * The chosen language ("-" keeps the system's), or Arabic when the Arabic locale is on; an
     * Arabic locale writes its digits in the chosen numbering system.
     */
    private Locale getLocale() {
        String language = preferencesHelper.getAppLanguage();
        Locale locale = "-".equals(language)
                ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(language);
        if (preferencesHelper.isUseArabicLocale()) {
            locale = new Locale("ar");
        }
        if ("ar".equals(locale.getLanguage())) {
            locale = new Locale.Builder().setLocale(locale)
                    .setUnicodeLocaleKeyword("nu", preferencesHelper.getArabicNumeralsType())
                    .build();
        }
        return locale;
    }

    /**
     * A context whose resources and formats use getLocale().
     */
    public Context setLocale(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
