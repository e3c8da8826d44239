package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;

/**
 * Background job that fills HomeViewModel.mTrackerList from the "trackers" preference, keeping the
 * codes already edited in memory, then clears months that fell out of the 12-month window.
 */
public class TrackerLoad extends Worker {
    private final Context context;
    private static final ArrayList<Map<String, String>> listTrackers = new ArrayList<>();
    public static boolean endLoad;


    public TrackerLoad(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {
        // Other code can poll endLoad; it turns true only after the list is published and trimmed.
        endLoad = false;
        // One map per month slot, made on the first load; saved entries address slots 0 to 11.
        for (int i = listTrackers.size(); i < 12; i++) {
            Map<String, String> trackMap = new HashMap<>();
            listTrackers.add(trackMap);
        }

        String joinedString = SharedPreferencesHelper.getValue(context, "trackers", "");

        if (!joinedString.isEmpty()) {
            String[] trackersList = joinedString.split(",");
            for (String str : trackersList) {
                Log.d("my load", str);
                // each entry is stored as value-monthIndex-key
                String[] parts = str.split("-");
                // Example: "true-3-15" puts key "15" with value "true" in slot 3 unless the slot
                // already holds that key. Neither value nor key may contain '-', and the index
                // must be 0 to 11 or parsing throws.
                int monthIndex = Integer.parseInt(parts[1]);
                Map<String, String> trackerMap = listTrackers.get(monthIndex);
                trackerMap.putIfAbsent(parts[2], parts[0]);
            }
        }

        HomeViewModel.mTrackerList = listTrackers;

        checkMonth();

        endLoad = true;

        return Result.success();
    }

    public static void checkMonth() {

        // "0-0" means no window start has been saved yet, so nothing is trimmed.
        String[] date = SharedPreferencesHelper.getValue(App.get(), "first_month", "0-0").split("-");
        if (date[0].equals("0")) return;
        int monthNum = Integer.parseInt(date[1]);
        int diff = dateDiffMonth(Integer.parseInt(date[0]), monthNum);
        // Example: a start of month 3 in year Y and now month 5 of Y+1 gives diff 14, so 3 slots
        // clear: 2, 3 and 4.
        if (diff > 11) {
            int clearCount = diff - 11;
            for (int i = 0; i < clearCount; i++) {
                int clearMonth = (monthNum - 1 + i) % 12;
                HomeViewModel.mTrackerList.get(clearMonth).clear();
                System.out.println("clear number " + clearMonth);
            }
            // Moves the start to 11 months ago so the next check counts from the trimmed window.
            saveFirstMonth();
        }
    }

    /**
     * Example: month 5 of last year to month 2 now is 12 + 2 - 5 = 9.
     */
    public static int dateDiffMonth(int startYear, int startMonth) {
        return (LocalDate.now().getYear() - startYear) * 12 + LocalDate.now().getMonthValue() - startMonth;
    }

    /**
     * Stored as "year-month" with no zero padding, the form checkMonth splits on '-'.
     */
    public static void saveFirstMonth() {
        LocalDate firstMonth = LocalDate.now().minusMonths(11);
        StringBuilder firstDate = new StringBuilder();
        firstDate.append(firstMonth.getYear()).append("-").append(firstMonth.getMonthValue());
        SharedPreferencesHelper.storeValue(App.get(), "first_month", firstDate.toString());

    }
}
