/*
 * Turns HomeViewModel.mTrackerList into the "trackers" preference as one comma-separated string
 * that TrackerLoad parses back. Each map entry becomes code-month-day, with the month taken from
 * the map's position in the list.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;

import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;

public class TrackerSave extends Worker {
    private final Context context;


    public TrackerSave(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {

        StringBuilder joinedStringbuilder = new StringBuilder();
        // When no list has been loaded, nothing is stored, and the previously saved string stays
        // as it was.
        if(HomeViewModel.mTrackerList != null) {
            for (int slot = 0; slot < HomeViewModel.mTrackerList.size(); slot++) {
                Map<String, String> trackerMap = HomeViewModel.mTrackerList.get(slot);
                // The slot position is what TrackerLoad reads back as the month index.
                final int month = slot;
                if (!trackerMap.isEmpty()) {
                    // Example: slot 3 holding day "15" with code "true" appends "true-3-15,".
                    // Entries within a slot follow the map's iteration order.
                    trackerMap.forEach((day, code) -> {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(code).append("-").append(month).append("-").append(day);
                        joinedStringbuilder.append(stringBuilder).append(",");
                    });
                }
            }
            // Every entry ends in a comma, and String.split drops the trailing empty piece, so
            // TrackerLoad reads no extra entry. When every slot is empty, the empty string is
            // stored.
            final String joinedString = joinedStringbuilder.toString();
            SharedPreferencesHelper.storeValue(context, "trackers", joinedString);
        }
        return Result.success();
    }
}
