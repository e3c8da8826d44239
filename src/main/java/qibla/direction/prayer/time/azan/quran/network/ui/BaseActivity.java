package qibla.direction.prayer.time.azan.quran.network.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.helper.LocaleHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Base of the app's screens: shows them in the chosen theme, language, locale and numerals, right
 * to left when that is forced, and hands the next activity result to a one-time interceptor.
 */
public class BaseActivity extends AppCompatActivity {
    @Inject
    protected PreferencesHelper prefs;

    private ActivityResultInterceptor activityResultInterceptor;

    /**
     * Told about the next activity result only.
     */
    public interface ActivityResultInterceptor {
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // prefs is injected only in onCreate, so the settings are read through a helper of their own.
        super.attachBaseContext(new LocaleHelper(new PreferencesHelper(base)).setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so subclasses can read prefs right after calling it.
        ((App) getApplicationContext()).defaultComponent.inject(this);
        // The styles are named as the theme setting stores them.
        setTheme(getResources().getIdentifier(prefs.getThemePreference(), "style", getPackageName()));
        super.onCreate(savedInstanceState);
        if (prefs.isForceRTL()) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public void setOneTimeActivityResultInterceptor(ActivityResultInterceptor interceptor) {
        activityResultInterceptor = interceptor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultInterceptor != null) {
            ActivityResultInterceptor interceptor = activityResultInterceptor;
            activityResultInterceptor = null;
            interceptor.onActivityResult(requestCode, resultCode, data);
        }
    }
}
