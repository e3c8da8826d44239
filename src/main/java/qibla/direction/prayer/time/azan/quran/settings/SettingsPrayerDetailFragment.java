/*
 * Shows the settings for a single prayer's adhan: a reminder-interval popup, a list of selectable
 * sounds, and a reminder-call on/off toggle. onCreate reads the prayer name from the arguments and
 * loads the bundled ringtone names and titles. onViewCreated then uses the prayer name to pick a
 * preference key and builds the rows: four fixed choices, then the bundled sounds, then any files
 * in the app's custom adhan folder. The row whose stored string matches is marked as selected. The
 * popup, the toggle and setReminderDisabled all read and write the default SharedPreferences. The
 * fragment registers itself with the sound adapter as its none-selected listener.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import qibla.direction.prayer.time.azan.quran.AdsConfig;
import qibla.direction.prayer.time.azan.quran.BuildConfig;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.settings.setsounds.CustomLineDividerItemDecoration;
import qibla.direction.prayer.time.azan.quran.settings.setsounds.PrayerSoundCustomAdapter;
import qibla.direction.prayer.time.azan.quran.settings.setsounds.SoundVisualItemData;

/**
 * Implements OnNoneSelectedListener so the sound adapter can reach onNoneSelected, which may also
 * switch the reminder interval off.
 */
public class SettingsPrayerDetailFragment extends Fragment implements OnNoneSelectedListener {

    /**
     * Argument keys: ARG_PARAM1 carries the prayer name that onViewCreated switches on, ARG_PARAM2
     * is copied into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null
     * and is handed to the adapter as is.
     */
    private MediaPlayer mediaPlayer;
    private String nameOfAdhan;
    private String mParam2;

    /**
     * Parallel arrays: index i of mExtraRingtones is a raw resource name whose display title is at
     * index i of mExtraRingtoneTitles. The same Fajr arrays are used for every prayer.
     */
    private CharSequence[] mExtraRingtones;
    private CharSequence[] mExtraRingtoneTitles;

    public SettingsPrayerDetailFragment() {

    }

    public SettingsPrayerDetailFragment(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public static SettingsPrayerDetailFragment newInstance(String param1, String param2) {
        SettingsPrayerDetailFragment fragment = new SettingsPrayerDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Same as the two-argument factory, but the fragment shares the given MediaPlayer with its
     * sound adapter.
     */
    public static SettingsPrayerDetailFragment newInstance(String param1, String param2, MediaPlayer mediaPlayer) {
        SettingsPrayerDetailFragment fragment = new SettingsPrayerDetailFragment(mediaPlayer);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must supply a prayer name: a null nameOfAdhan makes the string switch in
        // onViewCreated throw NullPointerException.
        if (getArguments() != null) {
            nameOfAdhan = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
        // Must run before onViewCreated, because getAllSoundsMap reads these arrays.
        initRingtoneData();
    }

    private void initRingtoneData() {
        mExtraRingtones = getResources().getTextArray(R.array.entryvalues_fajr_adhan_list_preference);
        mExtraRingtoneTitles = getResources().getTextArray(R.array.entries_fajr_adhan_list_preference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_settings_prayer_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        View popupButton = view.findViewById(R.id.list_popup_button);
        TextView popupButtonText = view.findViewById(R.id.list_popup_button_text);
        ImageView popupButtonImage = view.findViewById(R.id.list_popup_button_image);

        ListPopupWindow listPopupWindow = new ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle);
        listPopupWindow.setAnchorView(popupButton);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Falls back to 10 minutes when the key has never been written; 0 means the reminder is
        // off.
        int reminderInterval = sharedPreferences.getInt("ADTHAN_REMINDER_INTERVAL", 10);

        // items and timeExtension are parallel, so position p shows items[p] and stores
        // timeExtension[p]. For example, position 3 shows "20 min" and stores 20.
        List<String> items = Arrays.asList(getString(R.string.none), "10 min", "15 min", "20 min", "25 min", "30 min");
        int[] timeExtension = {0, 10, 15, 20, 25, 30};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.list_popup_window_item, items);
        listPopupWindow.setAdapter(adapter);
        // The label is built from the stored number rather than looked up in items, so a stored 12
        // would still show "12 min".
        if (reminderInterval == 0) {
            popupButtonText.setText(items.get(0));
        } else {
            popupButtonText.setText(reminderInterval + " min");
        }

        // If the XML drawable fails to load, the exception is ignored and the popup keeps its
        // default background.
        try {
            listPopupWindow.setBackgroundDrawable(Drawable.createFromXml(getResources(), getResources().getXml(R.drawable.back_list_popup)));
        } catch (Exception ignored) {

        }

        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // ArrayAdapter item ids equal positions, so id indexes timeExtension directly. Picking
            // "None" (id 0) stores 0 and sets enabled to false; "15 min" (id 2) stores 15 and sets
            // enabled to true.
            editor.putInt("ADTHAN_REMINDER_INTERVAL", timeExtension[((int) id)]);
            editor.putBoolean("ADTHAN_REMINDER_ENABLED", timeExtension[((int) id)] != 0);
            editor.apply();
            // The button label is copied from the tapped row's text, so it matches the popup
            // wording exactly.
            popupButtonText.setText(((TextView) view1).getText());
            // Resets the arrow that the button click turned by 180 degrees while the list is open.
            popupButtonImage.setRotation(0);
            listPopupWindow.dismiss();
        });

        // Set up the button for showing the ListPopupWindow
        popupButton.setOnClickListener(v -> {
            popupButtonImage.setRotation(180);
            listPopupWindow.show();
        });


        //all sounds
        Map<String, Uri> sounds = getAllSoundsMap();
        List<SoundVisualItemData> itemDataList = new ArrayList<>();


        // Both stay empty if the prayer name is none of the five cases; the adapter then receives
        // an empty preference key.
        String prefKey = "";
        String selectedUri = "";

        // Used as the stored value when a prayer has never had a sound chosen.
        String DEFAULT_SHORT_PRAYER_CALL = UiUtils.uriFromRaw("short_prayer_call", requireContext()).toString();
        switch (nameOfAdhan) {
            case "FAJR":
                prefKey = "ADHAN_FAJR_CALLER_URI_NEW";
                selectedUri = sharedPreferences.getString("ADHAN_FAJR_CALLER_URI_NEW", DEFAULT_SHORT_PRAYER_CALL);
                break;
            case "DHOHR":
                prefKey = "ADHAN_DHOHR_CALLER_URI_NEW";
                selectedUri = sharedPreferences.getString("ADHAN_DHOHR_CALLER_URI_NEW", DEFAULT_SHORT_PRAYER_CALL);
                break;
            case "ASR":
                prefKey = "ADHAN_ASR_CALLER_URI_NEW";
                selectedUri = sharedPreferences.getString("ADHAN_ASR_CALLER_URI_NEW", DEFAULT_SHORT_PRAYER_CALL);
                break;
            case "MAGHRIB":
                prefKey = "ADHAN_MAGHRIB_CALLER_URI_NEW";
                selectedUri = sharedPreferences.getString("ADHAN_MAGHRIB_CALLER_URI_NEW", DEFAULT_SHORT_PRAYER_CALL);
                break;
            case "ICHA":
                prefKey = "ADHAN_ICHA_CALLER_URI_NEW";
                selectedUri = sharedPreferences.getString("ADHAN_ICHA_CALLER_URI_NEW", DEFAULT_SHORT_PRAYER_CALL);
                break;
        }

        Uri defUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The three fixed non-sound choices are stored as their localized strings, not as URIs, so
        // the match is against getString. Their first boolean is false and their Uri is null,
        // unlike the rows that carry a sound.
        if (selectedUri.equals(getString(R.string.none))) {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_off_notification, getString(R.string.none), false, true, null));
        } else {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_off_notification, getString(R.string.none), false, false, null));
        }
        if (selectedUri.equals(getString(R.string.silent))) {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_off_music, getString(R.string.silent), false, true, null));
        } else {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_off_music, getString(R.string.silent), false, false, null));
        }
        if (selectedUri.equals(getString(R.string.only_vibration))) {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_vibro, getString(R.string.only_vibration), false, true, null));
        } else {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_vibro, getString(R.string.only_vibration), false, false, null));
        }
        // The system default notification sound is matched by its URI string. It becomes the
        // fourth fixed row, after none, silent and vibration-only.
        if (selectedUri.equals(defUri.toString())) {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_on_music, getString(R.string.default_notifier_sound), true, true, defUri));
        } else {
            itemDataList.add(new SoundVisualItemData(R.drawable.property_1_on_music, getString(R.string.default_notifier_sound), true, false, defUri));
        }

        // Iteration follows the LinkedHashMap: bundled sounds in resource order first, then custom
        // files sorted by file name. Each row is selected only if its URI string equals the stored
        // one.
        for (Map.Entry<String, Uri> stringUriEntry : sounds.entrySet()) {
            if (selectedUri.equals(stringUriEntry.getValue().toString())) {
                itemDataList.add(new SoundVisualItemData(R.drawable.property_1_on_music, stringUriEntry.getKey(), true, true, stringUriEntry.getValue()));
            } else {
                itemDataList.add(new SoundVisualItemData(R.drawable.property_1_on_music, stringUriEntry.getKey(), true, false, stringUriEntry.getValue()));
            }
        }
        // The adapter gets prefKey so it can write the chosen sound under this prayer's key.
        var adapter1 = new PrayerSoundCustomAdapter(itemDataList, requireContext(), prefKey, mediaPlayer);
        adapter1.setOnNoneSelectedListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_sound_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new CustomLineDividerItemDecoration(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.items_divider)), 50, 0, 50, 0)
        );
        recyclerView.setAdapter(adapter1);

        ImageView enabledSoundMark = view.findViewById(R.id.enabled_sound_mark);
        // The icon reflects ADTHAN_REMINDER_CALL_ENABLED, which is separate from
        // ADTHAN_REMINDER_ENABLED set by the interval popup.
        if (isReminderCallEnabled()) {
            enabledSoundMark.setImageResource(R.drawable.property_1_on__1_);
        } else {
            enabledSoundMark.setImageResource(R.drawable.property_1_off__1_);
        }
        enabledSoundMark.setOnClickListener(v -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // apply() updates the in-memory preferences at once, so the isReminderCallEnabled call
            // just below already reads the flipped value.
            editor.putBoolean("ADTHAN_REMINDER_CALL_ENABLED", !isReminderCallEnabled());
            editor.apply();
            if (isReminderCallEnabled()) {
                enabledSoundMark.setImageResource(R.drawable.property_1_on__1_);
            } else {
                enabledSoundMark.setImageResource(R.drawable.property_1_off__1_);
            }
        });


    }

    /**
     * Read fresh on every call and false when unset. This lets the toggle listener re-check the
     * value right after writing it.
     */
    private boolean isReminderCallEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("ADTHAN_REMINDER_CALL_ENABLED", false);
    }

    /**
     * Bundled sounds are put first, so custom files follow them in the map's order. A custom file
     * whose name equals a bundled title overwrites that entry's URI but keeps its position.
     */
    private Map<String, Uri> getAllSoundsMap() {
        Map<String, Uri> allSounds = new LinkedHashMap<>();

        if (mExtraRingtones != null) {
            for (int i = 0; i < mExtraRingtones.length; i++) {
                // Keys are display titles, so two bundled entries with the same title leave a
                // single row with the later URI.
                Uri uri = UiUtils.uriFromRaw(mExtraRingtones[i].toString(), requireContext());
                allSounds.put(getExtraRingtoneTitle(mExtraRingtones[i]), uri);
            }
        }

        allSounds.putAll(getSounds());

        return allSounds;
    }

    /**
     * Linear search for the matching resource name. It returns an empty string when either array
     * is null or nothing matches.
     */
    private String getExtraRingtoneTitle(CharSequence extraRingtone) {
        String title = "";
        if (mExtraRingtones != null && mExtraRingtoneTitles != null) {
            for (int i = 0; i < mExtraRingtones.length; ++i) {
                if (extraRingtone.equals(mExtraRingtones[i])) {
                    title = mExtraRingtoneTitles[i].toString();
                    break;
                }
            }
        }
        return title;
    }

    private Map<String, Uri> getSounds() {
        // TreeMap keeps the custom files sorted by name, giving them a stable order across calls.
        Map<String, Uri> sounds = new TreeMap<>();
        File file = new File(requireContext().getFilesDir().getAbsolutePath() + "/" + BuildConfig.CUSTOM_ADHAN_SOUNDS_FOLDER_NAME);
        File[] files;
        // A missing folder, or listFiles returning null, yields an empty map instead of an error.
        if (file.exists()) {
            files = file.listFiles();
        } else {
            files = null;
        }
        if (files != null) {
            for (File f : files) {
                sounds.put(f.getName(), Uri.fromFile(f));
            }
        }
        return sounds;
    }

    /**
     * Has the same effect as choosing "None" in the popup: interval 0 and reminder disabled. The
     * label is found through the activity's view tree rather than the fragment's own view.
     */
    public void setReminderDisabled() {
        ((TextView) requireActivity().findViewById(R.id.list_popup_button_text)).setText(getString(R.string.none));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ADTHAN_REMINDER_INTERVAL", 0);
        editor.putBoolean("ADTHAN_REMINDER_ENABLED", false);
        editor.apply();
    }

    @Override
    public void onNoneSelected() {
        // Boolean.TRUE.equals treats a null value like false, so the reminder is cleared only when
        // this config value is exactly true.
        if (Boolean.TRUE.equals(AdsConfig.getConnectReminderPrayerDisabling().getValue())) {
            setReminderDisabled();
        }
    }
}
