/*
 * Plays the device's default notification sound once through a single MediaPlayer held in a field.
 * play releases any earlier player first and starts playback after asynchronous preparation. The
 * player is released again on completion or on any setup failure.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Plays the device's notification sound once for a reminder.
 */
@Singleton
public class ReminderPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;

    @Inject
    public ReminderPlayer(Context context) {
        this.context = context;
    }

    public void play() {
        stop();
        mediaPlayer = new MediaPlayer();
        // Notification usage routes the sound through the notification stream, so it follows that
        // stream's volume.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        try {
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Covers an unreadable default sound and player state errors, releasing the partly
            // set-up player.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
