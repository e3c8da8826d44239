/*
 * Shows the settings for a single prayer. onCreate reads the prayer key from the "adhan" intent
 * extra, with an empty string when it is missing, and loads SettingsPrayerDetailFragment into the
 * container together with a MediaPlayer that the activity creates and passes in. It then titles
 * the screen by comparing the key with the PrayerEnum names. The back arrow stops and resets that
 * same player, opens SalatScreenActivity and finishes this activity.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;
import qibla.direction.prayer.time.azan.quran.settings.SettingsPrayerDetailFragment;

public class DetailSalatSettingsActivity extends BaseActivity {
    /**
     * Created in onCreate, and the fragment receives this exact instance, so stopping it here
     * affects any sound the fragment started on it.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_salat_settings);
        String settings;
        // A missing extra becomes "", which is still passed to the fragment and makes the title
        // block below get skipped.
        if (getIntent().getStringExtra("adhan") != null) {
            settings = getIntent().getStringExtra("adhan");
        } else {
            settings = "";
        }
        mediaPlayer = new MediaPlayer();
        loadFragment(SettingsPrayerDetailFragment.newInstance(settings, "", mediaPlayer));
        ImageView back_details = findViewById(R.id.back_details);
        back_details.setOnClickListener(v -> {
            // Stops the shared player before navigating away, so no sound on it carries on once
            // this screen has finished.
            stopMediaPlayer(mediaPlayer);
            startActivity(new Intent(this, SalatScreenActivity.class));
            finish();
        });
        // The key is matched against PrayerEnum.toString(). A key that equals none of the five
        // names leaves the title from the layout in place.
        if (!Objects.equals(settings, "")) {
            TextView title = findViewById(R.id.title_detail);
            if (Objects.equals(settings, PrayerEnum.FAJR.toString())) {
                title.setText(getResources().getString(R.string.FAJR));
            } else if (Objects.equals(settings, PrayerEnum.DHOHR.toString())) {
                title.setText(getResources().getString(R.string.DHOHR));
            } else if (Objects.equals(settings, PrayerEnum.ASR.toString())) {
                title.setText(getResources().getString(R.string.ASR));
            } else if (Objects.equals(settings, PrayerEnum.MAGHRIB.toString())) {
                title.setText(getResources().getString(R.string.MAGHRIB));
            } else if (Objects.equals(settings, PrayerEnum.ICHA.toString())) {
                title.setText(getResources().getString(R.string.ICHA));
            }
        }

        Window window = getWindow();
        // setStatusBarColor takes effect only with this flag set and translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The colour is ARGB: alpha FF makes it fully opaque, and RGB F9F9F9 is a very light grey.
        window.setStatusBarColor(0xFFF9F9F9);


        // prefs comes from BaseActivity. When forced RTL is on, the back icon is swapped for
        // ic_back_rtl.
        if(prefs.isForceRTL()){
            back_details.setImageResource(R.drawable.ic_back_rtl);
        }
    }

    /**
     * replace removes whatever fragment is in the container, and a null fragment is ignored.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.names99_settings_fragment_container, fragment)
                    .commit();
        }
    }

    /**
     * stop is only called while the player is playing. reset runs in both cases and returns the
     * player to its idle state, ready to be given a new data source.
     */
    public void stopMediaPlayer(MediaPlayer mMediaPlayer) {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.reset();
    }


}
