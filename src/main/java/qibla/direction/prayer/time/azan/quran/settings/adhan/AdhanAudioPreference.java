package qibla.direction.prayer.time.azan.quran.settings.adhan;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.BuildConfig;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlDialogPreference;
import qibla.direction.prayer.time.azan.quran.settings.setsounds.SoundVisualItemData;

/**
 * The adhan sound of one prayer, stored as the sound list stores it: a sound Uri, or the shown
 * text of "none", "silent" or "only vibration". The summary is the title of the stored sound.
 */
public class AdhanAudioPreference extends RtlDialogPreference {

    public AdhanAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        updateSummary();
    }

    String getSelectedUri() {
        return getPersistedString(UiUtils.uriFromRaw("short_prayer_call", getContext()).toString());
    }

    void updateSummary() {
        for (SoundVisualItemData item : sounds(getContext(), getSelectedUri())) {
            if (item.isSelected) {
                setSummary(item.nameOfItem);
            }
        }
    }

    /**
     * The rows of the sound list, in the order of the per-prayer screen: none, silent, only
     * vibration, the default notification sound, the built-in adhans, then custom files by name.
     */
    static List<SoundVisualItemData> sounds(Context context, String selectedUri) {
        List<SoundVisualItemData> items = new ArrayList<>();
        int[] icons = {R.drawable.property_1_off_notification, R.drawable.property_1_off_music, R.drawable.property_1_vibro};
        int[] names = {R.string.none, R.string.silent, R.string.only_vibration};
        for (int i = 0; i < names.length; i++) {
            String name = context.getString(names[i]);
            items.add(new SoundVisualItemData(icons[i], name, false, selectedUri.equals(name), null));
        }
        Map<String, Uri> sounds = new LinkedHashMap<>();
        sounds.put(context.getString(R.string.default_notifier_sound), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        String[] values = context.getResources().getStringArray(R.array.entryvalues_fajr_adhan_list_preference);
        String[] titles = context.getResources().getStringArray(R.array.entries_fajr_adhan_list_preference);
        for (int i = 0; i < values.length; i++) {
            sounds.put(titles[i], UiUtils.uriFromRaw(values[i], context));
        }
        File[] files = new File(context.getFilesDir(), String.valueOf(BuildConfig.CUSTOM_ADHAN_SOUNDS_FOLDER_NAME)).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                sounds.put(file.getName(), Uri.fromFile(file));
            }
        }
        for (Map.Entry<String, Uri> sound : sounds.entrySet()) {
            items.add(new SoundVisualItemData(R.drawable.property_1_on_music, sound.getKey(), true,
                    selectedUri.equals(sound.getValue().toString()), sound.getValue()));
        }
        return items;
    }
}
