/*
 * Builds one radio button for each entry of the parallel arrays hadith_language_codes and
 * hadith_language_names, tagging each with its code, and checks the one whose code matches the
 * stored language. Each later check writes the checked button's tag back under language through
 * SharedPreferencesHelper.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

/**
 * Hadith settings: the translation the section and hadith screens read, stored as the language
 * code under "language" (Urdu until one is picked).
 */
public class SettingsSalatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_salat);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(R.string.hadith_settings);
        if (prefs.isForceRTL()) {
            back.setImageResource(R.drawable.ic_back_rtl);
        }

        String[] codes = getResources().getStringArray(R.array.hadith_language_codes);
        String[] names = getResources().getStringArray(R.array.hadith_language_names);
        String language = SharedPreferencesHelper.getValue(this, "language", "urd");
        RadioGroup group = findViewById(R.id.languageGroup);
        for (int i = 0; i < codes.length; i++) {
            RadioButton button = new RadioButton(this);
            // Generated ids let group.check and the listener find buttons created at run time.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            button.setTag(codes[i]);
            group.addView(button);
            // A stored code that is not in the array leaves no button checked.
            if (codes[i].equals(language)) {
                group.check(button.getId());
            }
        }
        // Set after the loop, so the initial group.check does not write the preference again.
        group.setOnCheckedChangeListener((g, checkedId) ->
                SharedPreferencesHelper.storeValue(this, "language", (String) findViewById(checkedId).getTag()));
    }
}
