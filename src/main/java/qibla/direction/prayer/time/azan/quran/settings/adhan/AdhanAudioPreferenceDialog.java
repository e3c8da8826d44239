/*
 * Dialog fragment that lists an AdhanAudioPreference's sounds in a RecyclerView and plays previews
 * with a MediaPlayer it owns for as long as the dialog is open.
 */
package qibla.direction.prayer.time.azan.quran.settings.adhan;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qibla.direction.prayer.time.azan.quran.databinding.PopupChooserRvBinding;
import qibla.direction.prayer.time.azan.quran.settings.setsounds.PrayerSoundCustomAdapter;

/**
 * The sound list of one prayer. A tapped row is stored at once by the adapter; closing the dialog
 * stops the preview and refreshes the summary.
 */
public class AdhanAudioPreferenceDialog extends PreferenceDialogFragmentCompat {
    /**
     * Created in onCreateDialogView, shared with the adapter for previews, and released in
     * onDialogClosed.
     */
    private MediaPlayer mediaPlayer;
    private PrayerSoundCustomAdapter adapter;

    /**
     * No-argument constructor that the fragment framework uses when it recreates the dialog.
     */
    public AdhanAudioPreferenceDialog() {
    }

    /**
     * Only the key is stored in the arguments, and getPreference uses it to find the preference
     * again, including after recreation.
     */
    public AdhanAudioPreferenceDialog(AdhanAudioPreference preference) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, preference.getKey());
        setArguments(bundle);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        AdhanAudioPreference preference = (AdhanAudioPreference) getPreference();
        RecyclerView recyclerView = PopupChooserRvBinding.inflate(LayoutInflater.from(context)).getRoot();
        mediaPlayer = new MediaPlayer();
        // The list is built from the currently stored sound, so the matching row starts selected.
        adapter = new PrayerSoundCustomAdapter(AdhanAudioPreference.sounds(context, preference.getSelectedUri()),
                context, preference.getKey(), mediaPlayer);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // The preview is stopped before the player is released; doing it the other way round would
        // call into a released player.
        adapter.stopMediaPlayer();
        mediaPlayer.release();
        ((AdhanAudioPreference) getPreference()).updateSummary();
    }
}
