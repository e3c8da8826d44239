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
        if(HomeViewModel.mTrackerList != null) {
            for (Map<String, String> trackerMap : HomeViewModel.mTrackerList) {
                if (!trackerMap.isEmpty()) {
                    trackerMap.forEach((s, aBoolean) -> {
                        StringBuilder stringBuilder = new StringBuilder();
                        // indexOf gives the slot position, which TrackerLoad reads back as the
                        // month index.
                        stringBuilder.append(aBoolean).append("-").append(HomeViewModel.mTrackerList.indexOf(trackerMap)).append("-").append(s);
                        joinedStringbuilder.append(stringBuilder.toString()).append(",");
                    });
                }
            }
            final String joinedString = joinedStringbuilder.toString();
            SharedPreferencesHelper.storeValue(context, "trackers", joinedString);
        }
        return Result.success();
    }
}
