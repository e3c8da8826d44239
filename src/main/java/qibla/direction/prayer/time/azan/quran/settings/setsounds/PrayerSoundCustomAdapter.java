/*
 * Shows a list of sound choices for one preference key, plays previews through one shared
 * MediaPlayer, and records the chosen item. Tapping a row's select image clears every other
 * selection, marks that row, and writes either its URI or its name to default SharedPreferences
 * under keyToPreference. Choosing the item named with the localized "none" string also notifies
 * the optional listener. Preview state lives in lastPlayedPosition, and binding compares it with
 * the player's isPlaying to choose the play or stop icon. stopMediaPlayer is public so the owner
 * of the player can halt a preview from outside.
 */
package qibla.direction.prayer.time.azan.quran.settings.setsounds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.settings.OnNoneSelectedListener;

/**
 * Provide views to RecyclerView with a list of sound items
 */
public class PrayerSoundCustomAdapter extends RecyclerView.Adapter<PrayerSoundCustomAdapter.ViewHolder> {

    /**
     * Set by PrayerSoundCustomAdapter_MembersInjector.
     */
    @Inject
    PreferencesHelper prefs;
    private Context context;
    /**
     * Kept by reference, and selectNewItem changes isSelected on these same objects, so the
     * caller's items change too.
     */
    private List<SoundVisualItemData> localDataSet;
    private String keyToPreference;
    /**
     * -1 when no preview is active; otherwise the adapter position whose preview was last started.
     */
    private int lastPlayedPosition = -1;
    /**
     * Shared by every row, so starting a new preview resets it and replaces whatever was playing.
     */
    private MediaPlayer mMediaPlayer;
    private OnNoneSelectedListener listener;

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private ImageView typeItemImage, playImage,selectImage;

        public ViewHolder(View view) {
            super(view);
            typeItemImage = view.findViewById(R.id.record_type_item);
            playImage = view.findViewById(R.id.play_btn_item_sounds);
            selectImage = view.findViewById(R.id.fajr_call_constraint_layout).findViewById(R.id.select_btn_item_sounds);
            textView = view.findViewById(R.id.label_sound_text_view);
        }

        public TextView getTextView() {
            return textView;
        }

        public ImageView getTypeItemImage() {
            return typeItemImage;
        }

        public ImageView getPlayImage() {
            return playImage;
        }

        public ImageView getSelectImage() {
            return selectImage;
        }
    }

    /**
     * Initialize the data set of the Adapter.
     *
     * @param dataSet List
     *                containing data to populate views to be used by RecyclerView.
     */
    public PrayerSoundCustomAdapter(List<SoundVisualItemData> dataSet, Context context, String keyToPreference, MediaPlayer mMediaPlayer) {
        localDataSet = dataSet;
        this.context = context;
        this.mMediaPlayer = mMediaPlayer;
        this.keyToPreference = keyToPreference;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sounds_row_item, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        SoundVisualItemData soundVisualItemData = localDataSet.get(position);

        viewHolder.getTextView().setText(soundVisualItemData.nameOfItem);
        viewHolder.getTypeItemImage().setBackgroundResource(soundVisualItemData.iconId);
        // Music-type icons are flipped 180 degrees only when the FORCE_RTL preference is true.
        if((soundVisualItemData.iconId==R.drawable.property_1_on_music||soundVisualItemData.iconId==R.drawable.property_1_off_music) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FORCE_RTL", false)){
            viewHolder.getTypeItemImage().setRotation(180);
        }
        // The lambda captures the position from this bind, and each rebind installs a new
        // listener.
        viewHolder.getSelectImage().setOnClickListener(v -> selectNewItem(viewHolder, position));

        if (soundVisualItemData.isPlayable) viewHolder.getPlayImage().setVisibility(View.VISIBLE);
        else viewHolder.getPlayImage().setVisibility(View.GONE);

        if (soundVisualItemData.isSelected)
            viewHolder.getSelectImage().setImageResource(R.drawable.property_1_on__1_);
        else viewHolder.getSelectImage().setImageResource(R.drawable.property_1_off__1_);


        // Highlight the last-played item with different image
        if (position == lastPlayedPosition && mMediaPlayer.isPlaying()) {
            viewHolder.playImage.setImageResource(R.drawable.property_1_off);
        } else {
            viewHolder.playImage.setImageResource(R.drawable.property_1_on);
        }
        // Set click listener for play/stop functionality
        viewHolder.playImage.setOnClickListener(v -> {
            // A tap on the row that is playing stops it; a tap on any other playable row starts
            // its preview and replaces any current one.
            if (mMediaPlayer.isPlaying() && position == lastPlayedPosition) {
                // If the clicked item is currently playing, stop it
                stopMediaPlayer();
                lastPlayedPosition = -1; // Reset the last-played position
                notifyDataSetChanged(); // Refresh the list
            } else {
                try {
                    // The reset returns the player to idle, which setDataSource requires, and
                    // drops the previous source.
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(context, soundVisualItemData.uri);
                    // Playback uses alarm usage and the alarm stream, so the preview plays at the
                    // alarm volume.
                    setAudioAttributes();

                    mMediaPlayer.setLooping(false);
                    // prepareAsync returns at once, so lastPlayedPosition and the icons change
                    // only when the prepared callback runs.
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.setOnPreparedListener(mp -> {
                        mMediaPlayer.start();
                        lastPlayedPosition = position; // Update the last-played position
                        notifyDataSetChanged(); // Refresh the list
                    });

                    // Listen for when playback completes
                    mMediaPlayer.setOnCompletionListener(mp -> {
                        stopMediaPlayer();
                        lastPlayedPosition = -1; // Reset the last-played position
                        notifyDataSetChanged(); // Refresh the list
                    });
                } catch (Exception e) {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return localDataSet.size();
    }

    private void setAudioAttributes() {
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setUsage(AudioAttributes.USAGE_ALARM);
        audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_ALARM);
        mMediaPlayer.setAudioAttributes(audioAttributesBuilder.build());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectNewItem(ViewHolder viewHolder, final int position) {
        // Each previously selected row is cleared and redrawn.
        for (int i = 0; i < localDataSet.size(); i++) {
            SoundVisualItemData soundVisualItemData = localDataSet.get(i);
            if (soundVisualItemData.isSelected) {
                soundVisualItemData.isSelected = false;
                notifyItemChanged(i);
            }
        }

        SoundVisualItemData soundVisualItemData = localDataSet.get(position);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Playable items are stored as their URI string and non-playable ones by display name, so
        // readers of this key must handle both forms.
        if (soundVisualItemData.isPlayable) editor.putString(keyToPreference, soundVisualItemData.uri.toString());
        else editor.putString(keyToPreference, soundVisualItemData.nameOfItem);
        // apply writes in the background and does not report failure.
        editor.apply();
        // The listener fires only when the chosen item's name equals the localized "none" string
        // and a listener has been set.
        if(Objects.equals(soundVisualItemData.nameOfItem, context.getString(R.string.none))&& this.listener!=null)this.listener.onNoneSelected();
        // The loop above cleared every selection, including this one, so this toggle always leaves
        // the tapped item selected.
        soundVisualItemData.isSelected = !soundVisualItemData.isSelected;
        notifyItemChanged(position);
    }


    /**
     * stop is called only while playing, and the reset that follows runs in every case.
     */
    public void stopMediaPlayer() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // Allow it to be reused later
        mMediaPlayer.reset();
    }
    /**
     * Optional; when it is null, choosing "none" notifies nothing.
     */
    public void setOnNoneSelectedListener(OnNoneSelectedListener listener) {
        this.listener = listener;
    }

}
