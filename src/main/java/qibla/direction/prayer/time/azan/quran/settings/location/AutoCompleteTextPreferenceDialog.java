/*
 * Dialog for the location preference that suggests places as the user types. Each text change
 * cancels the pending search and schedules a new one 500 ms later on the main looper. The search
 * runs on the io scheduler, keeps places that have both a locality and a country, and passes
 * parallel label and Address lists to AutoSuggestAdapter. Picking a suggestion stores its Address
 * in selectedAddress, and every later edit clears it. Closing the dialog cancels pending and
 * running searches before anything is saved.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import androidx.preference.PreferenceDialogFragmentCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Place search of the location preference. OK with a picked suggestion saves that address and
 * sets the preference text to "City - Country", which marks the location as set manually.
 */
public class AutoCompleteTextPreferenceDialog extends PreferenceDialogFragmentCompat {
    /**
     * Debounce delay in milliseconds between the last edit and the search.
     */
    private static final long AUTO_COMPLETE_DELAY = 500;
    /**
     * At most five places are requested; fewer may be shown after places without a locality or
     * country are dropped.
     */
    private static final int SEARCH_RESULTS_LIMIT = 5;
    @Inject
    AddressSearchService addressSearchService;
    @Inject
    PreferencesHelper preferencesHelper;
    /**
     * Holds in-flight searches; they are cleared, not disposed, when the dialog closes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so the delayed search and its UI updates start on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AutoSuggestAdapter autoSuggestAdapter;
    /**
     * Non-null only between picking a suggestion and the next text change.
     */
    private Address selectedAddress;

    public AutoCompleteTextPreferenceDialog() {
    }

    public AutoCompleteTextPreferenceDialog(AutoCompleteTextPreference preference) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, preference.getKey());
        setArguments(bundle);
    }

    @Override
    public void onAttach(Context context) {
        ((App) context.getApplicationContext()).appComponent.settingsComponent().create().inject(this);
        // Injection runs before super.onAttach, so the fields are set before any dialog view is
        // created.
        super.onAttach(context);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        AutoCompleteLoading editText = new AutoCompleteLoading(context);
        // The id android.R.id.edit gives the view an id.
        editText.setId(android.R.id.edit);
        autoSuggestAdapter = new AutoSuggestAdapter(context, R.layout.dropdown_item_autotext);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        // Threshold 3 shows the dropdown from the third character on, which matches the length > 2
        // check before searching.
        editText.setThreshold(3);
        editText.setPaddingRelative(30, 30, 30, 30);
        editText.setHint(R.string.title_edit_text_location_preference);
        editText.setLoadingIndicator(progressBar);
        editText.setAdapter(autoSuggestAdapter);
        // The picked text is written before this listener runs, so the watcher's reset comes first.
        editText.setOnItemClickListener((parent, view, position, id) -> selectedAddress = autoSuggestAdapter.getAddress(position));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing on every edit means that a picked place, once edited, must be picked
                // again before OK will save it.
                selectedAddress = null;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Removing all callbacks drops the previous pending search, so only the last edit
                // within 500 ms searches; typing four letters 100 ms apart gives one search, for
                // all four.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    // The pick writes its text before selectedAddress is set, and this check runs
                    // 500 ms later, so a completed pick does not start a new search.
                    if (text.length() > 2 && selectedAddress == null) {
                        search(text);
                    }
                }, AUTO_COMPLETE_DELAY);
            }
        });
        return editText;
    }

    /**
     * Places without a locality or a country are left out.
     */
    private void search(String text) {
        disposables.add(addressSearchService.searchForLocation(text, SEARCH_RESULTS_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    List<String> labels = new ArrayList<>();
                    List<Address> places = new ArrayList<>();
                    for (Address address : addresses) {
                        if (address.getLocality() != null && address.getCountryName() != null) {
                            labels.add(address.getLocality() + ", " + address.getCountryName());
                            places.add(address);
                        }
                    }
                    // An empty filtered result leaves the previous suggestions in place.
                    if (!labels.isEmpty()) {
                        autoSuggestAdapter.setData(labels, places);
                        autoSuggestAdapter.notifyDataSetChanged();
                    }
                }, error -> {
                }));
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Cancels the pending debounce and any running search, so no result reaches the adapter
        // after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        // Text typed without picking a suggestion saves nothing.
        if (positiveResult && selectedAddress != null) {
            // The address is saved before the change listener is asked, so it is stored even if
            // the listener rejects the text.
            preferencesHelper.updateAddressPreferences(selectedAddress);
            // Uses " - " as separator, while the suggestion labels use ", ".
            String text = selectedAddress.getLocality() + " - " + selectedAddress.getCountryName();
            AutoCompleteTextPreference preference = (AutoCompleteTextPreference) getPreference();
            if (preference.callChangeListener(text)) {
                preference.setText(text);
            }
        }
    }
}
