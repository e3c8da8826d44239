/*
 * Plays the sound or vibration chosen for a prayer. play reads the choice through the static
 * getAdhanCaller, then does one of three things: it returns quietly, starts a one-shot vibration,
 * or prepares a MediaPlayer on the alarm stream from the stored Uri. The player and vibrator
 * fields are the only state. stop releases both, and it runs before each play, on completion and
 * on failure, so at most one of each is held.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Plays the caller chosen for a prayer. The stored choice is a sound Uri, or the localized text of
 * "none", "silent" or "only vibration".
 */
@Singleton
public class AdhanPlayer {

    /**
     * Timings alternate off and on in milliseconds: no delay, then three 800 ms buzzes separated
     * by two 400 ms pauses.
     */
    private static final long[] VIBRATION_PATTERN = {0, 800, 400, 800, 400, 800};

    private final PreferencesHelper preferencesHelper;
    private final Context context;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Inject
    public AdhanPlayer(PreferencesHelper preferencesHelper, Context context) {
        this.preferencesHelper = preferencesHelper;
        this.context = context;
    }

    /**
     * The caller stored for a PrayerEnum name.
     */
    public static String getAdhanCaller(PreferencesHelper preferencesHelper, String prayerKey) {
        // valueOf needs an exact constant name such as "FAJR", and any other text or null throws.
        // Any constant not listed below reads the Icha setting.
        switch (PrayerEnum.valueOf(prayerKey)) {
            case FAJR:
                return preferencesHelper.getFajrAdhanCaller();
            case DHOHR:
                return preferencesHelper.getDhohrAdhanCaller();
            case ASR:
                return preferencesHelper.getAsrAdhanCaller();
            case MAGHRIB:
                return preferencesHelper.getMachribAdhanCaller();
            default:
                return preferencesHelper.getIchaAdhanCaller();
        }
    }

    public void play(String prayerKey) {
        stop();
        String caller = getAdhanCaller(preferencesHelper, prayerKey);
        if (caller == null || caller.equals(context.getString(R.string.none))
                || caller.equals(context.getString(R.string.silent))) {
            return;
        }
        if (caller.equals(context.getString(R.string.only_vibration))) {
            vibrator = context.getSystemService(Vibrator.class);
            // A repeat index of -1 plays the pattern once instead of looping.
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, -1));
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            mediaPlayer.setDataSource(context, Uri.parse(caller));
            // Playback starts only when asynchronous preparation finishes, in this listener, and
            // completion releases the player.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // An unreadable Uri or a player in the wrong state lands here, and the half-set-up
            // player is released.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
