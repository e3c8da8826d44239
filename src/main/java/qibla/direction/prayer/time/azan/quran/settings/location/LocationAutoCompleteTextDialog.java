/*
 * Lets the user type a place name, shows up to five matching addresses from AddressSearchService,
 * and on dismiss saves a picked address through PreferencesHelper and runs a callback. Every edit
 * restarts a 500 ms delay on a Handler. When the delay ends with more than two characters typed
 * and no suggestion picked, retrieveData runs the search on an io thread and fills
 * AutoSuggestAdapter on the main thread. Clicking a suggestion sets isSelectedText and
 * selectedAddress, which onDismiss reads. Injection happens in onAttach, the view is built once
 * and reused, and pending searches are cleared in onDestroy.
 */
package qibla.direction.prayer.time.azan.quran.settings.location;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public class LocationAutoCompleteTextDialog extends DialogFragment {
    /**
     * Only one message with this code waits at a time, because each edit removes the queued one
     * before posting a new one.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds. Typing "Par" and then "is" within 500 ms sends a single search, for
     * "Paris".
     */
    private static final long AUTO_COMPLETE_DELAY = 500;
    @Inject PreferencesHelper preferencesHelper;
    @Inject AddressSearchService addressSearchService;
    private Handler handler;
    private AutoCompleteLoading mEditText;
    private AutoSuggestAdapter autoSuggestAdapter;
    private String text;
    /**
     * True from a click on a suggestion until the next text change. While it is true, the delayed
     * message starts no search and onDismiss saves selectedAddress.
     */
    private boolean isSelectedText = false;
    private Address selectedAddress;
    /**
     * Must be set through setDismissListener before a picked suggestion is dismissed, because
     * onDismiss runs it without a null check.
     */
    private Runnable listener;
    /**
     * Passed to the search as its result limit and used as the starting capacity of the suggestion
     * lists.
     */
    private static final int SEARCH_RESULTS_LIMIT = 5;
    /**
     * Holds each search subscription so that onDestroy can cancel whatever is still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void setDismissListener(Runnable listener) {
        this.listener = listener;
    }


    @Override
    public void onAttach(Context context) {
        ((App)context.getApplicationContext()).appComponent.settingsComponent().create().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden. onResume forces it open 100 ms later, after the field
        // has focus.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Both buttons only dismiss. Whether an address is saved is decided in onDismiss by
        // isSelectedText, not by which button was pressed.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_title_edit_text_location_preference))
                .setPositiveButton(getString(R.string.ok), ((dialog, which) -> dismiss()))
                .setView(onCreateView(getLayoutInflater(), null, null))
                .setNeutralButton(getString(R.string.cancel), (dialog, which) -> dismiss())
                .create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateDialog calls this method itself, so a second call returns the same field instead
        // of building another one.
        if (mEditText != null) {
            return mEditText;
        }
        mEditText = new AutoCompleteLoading(requireContext());
        autoSuggestAdapter = new AutoSuggestAdapter(requireContext(), R.layout.dropdown_item_autotext);
        ProgressBar progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleSmall);
        progressBar.setBackgroundColor(0xFF6DE3D1);
        progressBar.setIndeterminate(true);
        // A three-character threshold matches the length check in the handler below.
        mEditText.setThreshold(3);
        // Padding is given in raw pixels, not dp.
        mEditText.setPaddingRelative(30, 30, 30, 30);
        mEditText.setHint(getString(R.string.title_edit_text_location_preference));
        mEditText.setLoadingIndicator(progressBar);
        mEditText.setAdapter(autoSuggestAdapter);
        mEditText.setOnItemClickListener((adapterView, view, i, l) -> {
            isSelectedText = true;
            // Position i indexes the Address list that setData received alongside the display
            // strings, so the two stay aligned.
            selectedAddress = ((AutoSuggestAdapter) mEditText.getAdapter()).getAddress(i);
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any change to the text, including a newly typed letter, cancels an earlier pick.
                isSelectedText = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                text = s.toString();
                // Dropping the queued message and posting a new one debounces typing: only the
                // last edit in a 500 ms quiet spell triggers a search.
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }
        });
        // Bound to the looper of the thread that builds the view, so retrieveData starts on that
        // thread.
        handler = new Handler(Looper.myLooper(), msg -> {
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // "Pa" starts no search, while "Par" does unless a suggestion was just picked.
                if (text.length() > 2 && !isSelectedText) {
                    retrieveData(text);
                }
            }
            return false;
        });
        return mEditText;
    }

    @Override
    public void onResume() {
        super.onResume();
        mEditText.requestFocus();
        // The keyboard is forced open only if the fragment is still resumed 100 ms later, so a
        // dialog closed quickly does not open it.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (isResumed()) {
                ((InputMethodManager) requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }, 100);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a picked suggestion is saved. Typed text that was never matched to a suggestion is
        // discarded.
        if (isSelectedText) {
            preferencesHelper.updateAddressPreferences(selectedAddress);
            listener.run();
        }
        // The controller is built now, while the activity is reachable, and it hides the keyboard
        // 200 ms later.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(requireActivity().getWindow(),
                requireActivity().getWindow().getDecorView());
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
                    controller.hide(WindowInsetsCompat.Type.ime());
                }
                , 200);

    }

    @Override
    public void onStart() {
        super.onStart();
        // full screen width minus a 48dp margin
        getDialog().getWindow().setLayout(
                (int) (getResources().getDisplayMetrics().widthPixels
                        - getResources().getDisplayMetrics().density * 48),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default window background with a rounded-corner drawable.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_background_corner));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A search still running when the dialog goes would otherwise fill the adapter of a gone view.
        compositeDisposable.clear();
    }

    private void retrieveData(String text) {
        Log.d("my location dialog", "ok invoke");
        // Runs the lookup on an io thread and delivers the results on the main thread, where the
        // adapter may be touched.
        compositeDisposable.add(addressSearchService.searchForLocation(text, SEARCH_RESULTS_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Address>>() {
                    @Override
                    public void onSuccess(List<Address> addresses) {
                        ArrayList<String> list = new ArrayList<>(SEARCH_RESULTS_LIMIT);
                        ArrayList<Address> listed = new ArrayList<>(SEARCH_RESULTS_LIMIT);
                        // Walks a copy, so the add to addresses further down does not disturb this
                        // loop.
                        for (Address address : new ArrayList<>(addresses)) {
                            // Entries without a locality or a country name never appear as
                            // suggestions.
                            if (address.getLocality() == null || address.getCountryName() == null) {
                                continue;
                            }
                            var addressLine = new StringBuilder(address.getLocality() + ", ");
                            if (Objects.equals(address.getSubLocality(), "-")) {
                                // skip the "-" placeholder
                            } else if (address.getSubLocality() != null) {
                                addressLine.append(address.getSubLocality()).append(", ");
                            } else if (address.getMaxAddressLineIndex() >= 1 && address.getAddressLine(1) != null) {
                                addressLine.append(address.getAddressLine(1)).append(", ");
                            }
                            addressLine.append(address.getCountryName());
                            // list and listed grow together, so the suggestion at index i is
                            // always backed by the Address at index i.
                            list.add(addressLine.toString());
                            listed.add(address);
                            boolean found = false;
                            for (Address a : addresses) {
                                if (Objects.equals(a.getLocality(), address.getLocality())
                                        && Objects.equals(a.getSubLocality(), address.getSubLocality())
                                        && Objects.equals(a.getCountryName(), address.getCountryName())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                addresses.add(address);
                            }
                            Log.d("my retrive address", address.toString());
                        }
                        // If nothing usable came back, the previous suggestions stay in the
                        // adapter.
                        if (!list.isEmpty()) {
                            autoSuggestAdapter.setData(list, listed);
                            autoSuggestAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }


}
