/*
 * Subclasses set tableLocalDate in setTableDate, which onCreateView calls before anything reads
 * it. loadTable shows a loader and asks TimingTableViewModel for that month. Its LiveData then
 * calls showTable with one DayPrayer per day, or showError with a message. When no place is saved,
 * showError asks for one. Either choice reloads the table, the automatic one only after the
 * location permission is granted through locationContract.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.databinding.FragmentTimingTableBinding;
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Table of one month's prayer times at the saved place: a row per day with the date, the short
 * Hijri date and the five times. Subclasses choose the month through setTableDate.
 */
public abstract class TimingTableBaseFragment extends Fragment {

    /**
     * Only its year and month are used for labels; the whole date is passed to loadMonth.
     */
    protected LocalDate tableLocalDate;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TimingTableViewModel viewModel;
    private FragmentTimingTableBinding binding;

    /**
     * Registered in a field initialiser because registerForActivityResult must be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<String> locationContract =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The permission answer can arrive after onDestroyView has set binding to null,
                // and then nothing is loaded.
                if (isGranted && binding != null) {
                    loadTable();
                }
            });

    protected abstract void setTableDate();

    @Override
    public void onAttach(@NonNull Context context) {
        ((App) context.getApplicationContext()).appComponent.timingTableComponent().create().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTimingTableBinding.inflate(inflater, container, false);
        // Must run before loadTable, which reads tableLocalDate.
        setTableDate();
        // Scoped to this fragment, so the ViewModel outlives a recreated view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TimingTableViewModel.class);
        binding.recyclerTimingTable.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Observers follow the view lifecycle, so they stop when the view goes and binding is
        // nulled.
        viewModel.getMonthPrayers().observe(getViewLifecycleOwner(), this::showTable);
        viewModel.getError().observe(getViewLifecycleOwner(), this::showError);
        loadTable();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that can outlive the view check binding for null before using it.
        binding = null;
    }

    /**
     * The table is hidden and the loader shown with the loading text. The header is set to the
     * month name until showTable adds the Hijri part.
     */
    private void loadTable() {
        binding.tableConstraintLayout.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.loadingLinearLayout.getRoot().setVisibility(View.VISIBLE);
        binding.loadingLinearLayout.progressBar.setVisibility(View.VISIBLE);
        binding.loadingLinearLayout.pbText.setText(R.string.loading_text);
        YearMonth month = YearMonth.from(tableLocalDate);
        binding.dateText.setText(month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())));
        viewModel.loadMonth(tableLocalDate);
    }

    private void showTable(List<DayPrayer> dayPrayers) {
        YearMonth month = YearMonth.from(tableLocalDate);
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("EEE d", Locale.getDefault());
        ArrayList<TimingTableEntity> rows = new ArrayList<>();
        // Row i is labelled as day i+1 of the month. Its Hijri column is "day/month", for example
        // "14/9".
        for (int i = 0; i < dayPrayers.size(); i++) {
            DayPrayer dayPrayer = dayPrayers.get(i);
            rows.add(new TimingTableEntity(
                    month.atDay(i + 1).format(dayFormat),
                    String.format(Locale.getDefault(), "%d/%d", dayPrayer.getHijriDay(), dayPrayer.getHijriMonthNumber()),
                    UiUtils.formatTiming(dayPrayer.getTimings().get(PrayerEnum.FAJR)),
                    UiUtils.formatTiming(dayPrayer.getTimings().get(PrayerEnum.DHOHR)),
                    UiUtils.formatTiming(dayPrayer.getTimings().get(PrayerEnum.ASR)),
                    UiUtils.formatTiming(dayPrayer.getTimings().get(PrayerEnum.MAGHRIB)),
                    UiUtils.formatTiming(dayPrayer.getTimings().get(PrayerEnum.ICHA))));
        }
        binding.recyclerTimingTable.setAdapter(new TimingTableListAdapter(requireContext(), rows));
        // With an empty list the header and location keep their earlier text, though an empty
        // table is still shown.
        if (!dayPrayers.isEmpty()) {
            DayPrayer first = dayPrayers.get(0);
            DayPrayer last = dayPrayers.get(dayPrayers.size() - 1);
            // For example, if the first day falls in Hijri month 8 and the last in month 9, the
            // header reads the Gregorian month and year, "·", the names of months 8 and 9 joined
            // by " - ", then the last day's Hijri year. When both days share a month, only one
            // name is shown.
            binding.dateText.setText(month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
                    + " · " + hijriMonthName(first.getHijriMonthNumber())
                    + (first.getHijriMonthNumber() != last.getHijriMonthNumber()
                    ? " - " + hijriMonthName(last.getHijriMonthNumber()) : "")
                    + " " + last.getHijriYear());
            // The place is taken from the first day's entry.
            binding.textLocation.setText(first.getCity() + " - " + first.getCountry());
        }
        binding.progress.setVisibility(View.GONE);
        binding.loadingLinearLayout.getRoot().setVisibility(View.GONE);
        binding.tableConstraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The message stays in place of the table. With no place saved yet, the user is asked for one
     * and the table loads again once it is known.
     */
    private void showError(String message) {
        binding.progress.setVisibility(View.GONE);
        binding.loadingLinearLayout.progressBar.setVisibility(View.GONE);
        binding.loadingLinearLayout.pbText.setText(message);
        PreferencesHelper prefs = new PreferencesHelper(requireContext());
        Address address = prefs.getLastKnownAddress();
        // Both coordinates being zero is the case treated as no saved place.
        if (address.getLatitude() == 0 && address.getLongitude() == 0) {
            UiLocationHelper.showLocationDialog(this,
                    () -> {
                        prefs.setLocationSetManually(false);
                        locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        // The manual choice sets the flag and reloads at once, provided the view
                        // still exists.
                        prefs.setLocationSetManually(true);
                        if (binding != null) loadTable();
                        return Unit.INSTANCE;
                    });
        }
    }

    @SuppressLint("DiscouragedApi")
    private String hijriMonthName(int monthNumber) {
        return getString(getResources().getIdentifier("hijri_month_" + monthNumber, "string",
                requireContext().getPackageName()));
    }
}
