/*
 * Settings screen built from one of two preference XML resources, chosen by a "salat" fragment
 * argument. onAttach injects the helper and view-model factory, onCreateView creates the
 * HomeViewModel, and onViewCreated registers this fragment as a SharedPreferences listener and
 * observes the view model's error and day-prayer data. The location preference gets a custom
 * dialog whose GPS choice requests the fine-location permission; a grant starts a lookup in
 * HomeViewModel, and the observers then close the loading dialog, log analytics and write the
 * found place into the preference. Preference changes are handled in onSharedPreferenceChanged,
 * which may recreate the activity, show a restart toast, toggle FORCE_RTL or start or notify
 * MyService. The static instantGeoDialog flag, shared by all instances, opens the location dialog
 * at once and leaves the screen after a manual pick; onDestroy clears it.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.takisoft.preferencex.PreferenceFragmentCompat;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils;
import qibla.direction.prayer.time.azan.quran.helper.RateUtils;
import qibla.direction.prayer.time.azan.quran.helper.TypefaceSpanCompat;
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import qibla.direction.prayer.time.azan.quran.services.MyService;
import qibla.direction.prayer.time.azan.quran.settings.adhan.AdhanAudioPreference;
import qibla.direction.prayer.time.azan.quran.settings.adhan.AdhanAudioPreferenceDialog;
import qibla.direction.prayer.time.azan.quran.settings.adhan.AdhanReminderPreference;
import qibla.direction.prayer.time.azan.quran.settings.adhan.AdhanReminderPreferenceDialog;
import qibla.direction.prayer.time.azan.quran.settings.common.NumberPickerPreference;
import qibla.direction.prayer.time.azan.quran.settings.common.NumberPickerPreferenceDialog;
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreference;
import qibla.direction.prayer.time.azan.quran.settings.timings.MultipleNumberPickerPreference;
import qibla.direction.prayer.time.azan.quran.settings.timings.MultipleNumberPickerPreferenceDialog;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * When true, onCreatePreferencesFix opens the location dialog immediately, and a manual
     * location change presses back and logs success. Static, so it outlives a single fragment
     * until onDestroy resets it.
     */
    public static boolean instantGeoDialog = false;
    private static final String DIALOG_FRAGMENT_TAG = "PreferencesDialogFragment";
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private HomeViewModel homeViewModel;
    /**
     * Set when a GPS lookup is requested so that exactly one success or failure event is logged
     * when the result arrives; each observer clears it after logging.
     */
    private boolean waitingToLogLocationGps = false;
    /**
     * Loading dialog shown while a granted GPS lookup runs; both observers dismiss it and set it
     * to null, so a non-null value means a lookup is still pending.
     */
    private MaterialDialog locationDialog;
    private boolean waitingToLogLocationManual = false;
    /**
     * Set only when the location dialog is displayed; until then the day-prayer observer returns
     * early and writes nothing.
     */
    private AutoCompleteTextPreference locationPreference;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. On a grant it shows the loading dialog, clears the stored
     * address, lets HomeViewModel initialize itself and starts the lookup whose result reaches the
     * observers in onViewCreated; on denial nothing happens.
     */
    private final ActivityResultLauncher<String> locationContract = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
                    preferencesHelper.resetLastKnownAddress();
                    HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                    homeViewModel.setLiveData(requireContext());
                }
            });

    public SettingsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        ((App) requireContext().getApplicationContext()).appComponent.homeComponent().create().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The factory is called directly rather than through a ViewModelProvider, so the instance
        // is not kept in this fragment's ViewModelStore. It must exist before onViewCreated
        // observes it and before the permission callback calls setLiveData.
        homeViewModel = viewModelFactory.create(HomeViewModel.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
        // Missing arguments or a missing "salat" key count as false and select the full settings
        // XML.
        setPreferencesFromResource(getArguments() != null && getArguments().getBoolean("salat", false) ?
                R.xml.salat_settings : R.xml.settings, rootKey);
        // Opens the location dialog through the same path a tap would take, which also sets
        // locationPreference.
        if (instantGeoDialog) {
            onDisplayPreferenceDialog(getPreferenceScreen().findPreference("LOCATION_PREFERENCE"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Light grey divider, one pixel high.
        setDivider(new ColorDrawable(0xFFECECEC));
        setDividerHeight(1);
        // Unregistered in onDestroyView, so registered again with each new view.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // The message is only shown when this screen started the lookup, i.e. when the loading
        // dialog was open.
        homeViewModel.getError().observe(getViewLifecycleOwner(), s -> {
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
                Toast.makeText(requireContext(), s, Toast.LENGTH_SHORT).show();
            }

            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false;
                AnalyticsUtils.logFailedGpsGeoSetting();
            }
            Spannable addLocation = new SpannableStringBuilder(getString(R.string.add_location));
            addLocation.setSpan(
                    new UnderlineSpan(),
                    0,
                    getString(R.string.add_location).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            addLocation.setSpan(
                    new ForegroundColorSpan(0xFFFFCA28),
                    0,
                    getString(R.string.add_location).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            addLocation.setSpan(new TypefaceSpanCompat(ResourcesCompat.getFont(requireContext(), R.font.jost_bold)),
                    0,
                    getString(R.string.add_location).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        });

        // Fires with each new day-prayer result; turns it into a "City - Country" label for the
        // location preference.
        homeViewModel.getDayPrayers().observe(getViewLifecycleOwner(), dayPrayer -> {
            if (locationPreference == null) {
                return;
            }
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }

            if (waitingToLogLocationManual) {
                waitingToLogLocationManual = false;
                AnalyticsUtils.logSuccessManualGeoSetting();
            }
            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false;
                AnalyticsUtils.logSuccessGpsGeoSetting();
            }
            // Examples: a null city gives the offline label. City "cairo" and country "egypt" give
            // "Cairo - Egypt".
            String location = dayPrayer.getCity() != null ? StringUtils.capitalize(dayPrayer.getCity()) : getString(R.string.common_offline);
            // With a null country the city part stays unchanged, e.g. "Cairo".
            location = dayPrayer.getCountry() != null ? location + " - " + StringUtils.capitalize(dayPrayer.getCountry()) : location;
            // A found location is no manual choice, so the listener that marks one is off meanwhile.
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            locationPreference.setText(location
            );
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            // Asks for an in-app review each time a location result is applied here.
            RateUtils.requestReviewFlow(requireActivity());
        });
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // The location preference skips the standard dialog. The first callback (GPS) arms the GPS
        // analytics flag, marks the location as not manual and asks for permission; the second
        // callback does nothing.
        if (preference instanceof AutoCompleteTextPreference) {
            locationPreference = (AutoCompleteTextPreference) preference;
            UiLocationHelper.showLocationDialog(this, preference, () -> {
                waitingToLogLocationGps = true;
                preferencesHelper.setLocationSetManually(false);
                locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE);
            return;
        }
        // Checks are not exclusive, so if a preference matched several types the last matching
        // check would decide the dialog.
        DialogFragment f = null;
        if (preference instanceof NumberPickerPreference) {
            f = new NumberPickerPreferenceDialog((NumberPickerPreference) preference);
        }
        if (preference instanceof MultipleNumberPickerPreference) {
            f = new MultipleNumberPickerPreferenceDialog((MultipleNumberPickerPreference) preference);
        }
        if (preference instanceof AdhanAudioPreference) {
            f = new AdhanAudioPreferenceDialog((AdhanAudioPreference) preference);
        }
        if (preference instanceof AdhanReminderPreference) {
            f = new AdhanReminderPreferenceDialog((AdhanReminderPreference) preference);
        }
        if (f != null) {
            // Links the dialog back to this fragment as its target before it is shown under one
            // shared tag.
            f.setTargetFragment(this, 0);
            f.show(getParentFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            // Types not handled here fall back to the library's own dialogs.
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A theme change needs the activity rebuilt for the new theme to apply.
        if ("THEME_PREFERENCE".equals(key)) {
            requireActivity().recreate();
        }
        // Any write to this key while the listener is registered counts as a manual choice; the
        // observer unregisters around its own write so GPS results do not.
        if (Objects.equals(key, "LOCATION_PREFERENCE")) {
            preferencesHelper.setLocationSetManually(true);
            if (instantGeoDialog) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                AnalyticsUtils.logSuccessManualGeoSetting();
            }
        }
        if (Objects.equals(key, "CHRONOMETER_ENABLED")) {
            // No running instance means the service is started; start failures are caught and not
            // rethrown. Otherwise the running service is asked to recheck the setting.
            if (MyService.instance == null) {
                try {
                    Log.d("my service", "Start try from check chronometer");
                    Intent intent = new Intent(App.get(), MyService.class);
                    Objects.requireNonNull(App.get()).startService(intent);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            } else {
                MyService.instance.checkChronometerEnabled();
            }
        }
        // These three settings only take effect after a restart, so a toast is shown. Clicking
        // FORCE_RTL writes that key and re-enters this method, so a second toast can follow.
        if (Objects.equals(key, "24H_FORMAT") || Objects.equals(key, "APP_LANGUAGE") || Objects.equals(key, "FORCE_RTL")) {
            Toast.makeText(getContext(), getString(R.string.restart_required), Toast.LENGTH_SHORT).show();
            if (Objects.equals(key, "APP_LANGUAGE")) {
                // Keeps FORCE_RTL in line with the language: "ar" or "ur" with RTL off clicks it
                // on; any other language with RTL on clicks it off; otherwise no click.
                switch (preferencesHelper.getAppLanguage()) {
                    case "ar":
                    case "ur":
                        if (!preferencesHelper.isForceRTL()) {
                            findPreference("FORCE_RTL").performClick();
                        }
                        break;
                    default:
                        if (preferencesHelper.isForceRTL()) {
                            findPreference("FORCE_RTL").performClick();
                        }
                        break;
                }
            }
        }
        if (Objects.equals(key, "APP_LANGUAGE")) {
            // Records that a language has been chosen, on every change of this key.
            preferencesHelper.setLanguageSet(true);
        }
        if ("USE_ARABIC_LOCALE".equals(key) || "ARABIC_NUMERALS_TYPE".equals(key)) {
            //rebuild screen
            requireActivity().recreate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks once the view is gone, pairing with the registration in onViewCreated
        // that runs again for each new view.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag so the next settings screen opens without the immediate location
        // dialog.
        instantGeoDialog = false;
    }
}
