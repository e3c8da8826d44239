/*
 * Reads and updates a shared per-month prayer tracker: HomeViewModel.mTrackerList is indexed by
 * zero-based month, and each entry maps a zero-padded two-digit day string to a five-digit code.
 * Every method converts its date to that month index and day key before touching the list, while
 * loading and saving only queue WorkManager jobs.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Objects;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerLoad;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerSave;

public class TrackerHelper {

    public static void startLoadTrackers(Context context){
        // Only queues one run of TrackerLoad, so the list is not yet filled when this returns.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(TrackerLoad.class).build());
    }

    public static void startSaveTrackers(Context context){
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(TrackerSave.class).build());
    }

    //    if back day
    public static boolean isBackDay(LocalDate day, int[] calendarT){
        // True only when day is strictly earlier, and the same date gives false. Example: month
        // value 3 becomes index 2, so day 5 against {y, 2, 6} returns true.
        if (day.getYear() < calendarT[0]) return true;
        else if (day.getYear() > calendarT[0]) return false;
        else if (day.getMonthValue()-1 < calendarT[1]) return true;
        else if (day.getMonthValue()-1 > calendarT[1]) return false;
        else return day.getDayOfMonth() < calendarT[2];
    }

    //    if future day
    public static boolean isFutureDay(LocalDate day, int[] calendarT){
        // The same date also gives false here, so a date is past, future or neither.
        if (day.getYear() < calendarT[0]) return false;
        else if (day.getYear() > calendarT[0]) return true;
        else if (day.getMonthValue()-1 < calendarT[1]) return false;
        else if (day.getMonthValue()-1 > calendarT[1]) return true;
        else return day.getDayOfMonth() > calendarT[2];
    }

    // prayer_day_? image for the given sum, or null
    public static Drawable getSumDrawable(int sum) {
        // Sums 1 to 5 map to prayer_day_0 to prayer_day_4, one lower than the sum; 0, negatives
        // and values above 5 fall through to null.
        switch (sum) {
            case 1:
                return Objects.requireNonNull(App.get()).getResources().getDrawable(R.drawable.prayer_day_0, null);
            case 2:
                return Objects.requireNonNull(App.get()).getResources().getDrawable(R.drawable.prayer_day_1, null);
            case 3:
                return Objects.requireNonNull(App.get()).getResources().getDrawable(R.drawable.prayer_day_2, null);
            case 4:
                return Objects.requireNonNull(App.get()).getResources().getDrawable(R.drawable.prayer_day_3, null);
            case 5:
                return Objects.requireNonNull(App.get()).getResources().getDrawable(R.drawable.prayer_day_4, null);
        }
        return null;
    }

    public static void updateTrackers(String codePray, LocalDate date) {
        TrackerLoad.checkMonth();
        int month = date.getMonthValue()-1;

        String mDay = date.getDayOfMonth() + "";
        // Day 7 becomes "07", matching the keys the lookup methods build.
        if (mDay.length() == 1) mDay = "0" + mDay;
        Log.d("my upTrac" ,mDay);

        try {
            // A code prefixed with "m" replaces the day's entry outright, with the prefix
            // stripped: "m01100" stores "01100".
            if (codePray.startsWith("m")) {
                HomeViewModel.mTrackerList.get(month).put(mDay, codePray.substring(1));
                TrackerFragment.monthTrackers = HomeViewModel.mTrackerList.get(month);
            }
            else {
                if (HomeViewModel.mTrackerList.get(month).containsKey(mDay)) {
                    // offset both codes so leading zeros survive the addition, then drop the extra digit
                    String m1 = String.valueOf((Integer.parseInt(Objects.requireNonNull(HomeViewModel.mTrackerList.get(month).get(mDay))) + 100000)
                            + (Integer.parseInt(Objects.requireNonNull(codePray)) + 100000));

                    // Example: stored "01000" plus new "00100" gives 101000 + 100100 = 201100,
                    // stored as "01100"; a digit set in both codes becomes 2.
                    HomeViewModel.mTrackerList.get(month).put(mDay, m1.substring(1));
                    TrackerFragment.monthTrackers.put(mDay, m1.substring(1));
                } else {
                    Log.d("my upTrac put", mDay + codePray);

                    // The first code of the day is stored as given, and the fragment's month
                    // reference then points at the same map.
                    HomeViewModel.mTrackerList.get(month).put(mDay, codePray);
                    TrackerFragment.monthTrackers = HomeViewModel.mTrackerList.get(month);
                }
            }
        }
        catch (Exception e){e.fillInStackTrace();}
    }

    // return today code
    public static String getCodeToday() {
        int[] mCalendar = new int[3]; // [y, M, d]
        Calendar calendar = Calendar.getInstance();
        mCalendar[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is already zero-based, so unlike the LocalDate methods nothing is
        // subtracted.
        mCalendar[1] = calendar.get(Calendar.MONTH);
        mCalendar[2] = calendar.get(Calendar.DATE);
        int mCal = mCalendar[1];
        Log.d("my today month", mCal + "" + mCalendar[2]);

        String mDay = mCalendar[2] + "";
        if (mDay.length() == 1) mDay = "0" + mDay;

        if (HomeViewModel.mTrackerList != null) {
            Log.d("my code today", mCal + "!= null");
            if (HomeViewModel.mTrackerList.get(mCal).containsKey(mDay)) {
                Log.d("my code today2", mDay + "!= null");
                // Only the part before the first "-" is returned, so a stored "01100-x" yields
                // "01100".
                return Objects.requireNonNull(HomeViewModel.mTrackerList.get(mCal).get(mDay)).split("-")[0];
            }
        }
        // "00000" is returned when the list is null or the day has no key.
        return "00000";
    }


    public static String getCodeToDate(LocalDate date) {
        int[] mCalendar = new int[3]; // [y, M, d]
        mCalendar[0] = date.getYear();
        mCalendar[1] = date.getMonthValue();
        mCalendar[2] = date.getDayOfMonth();
        int mCal = mCalendar[1] - 1;

        String mDay = mCalendar[2] + "";
        if (mDay.length() == 1) mDay = "0" + mDay;

        // mTrackerList must be non-null here, since unlike getCodeToday this method does not check
        // it.
        if (HomeViewModel.mTrackerList.get(mCal).containsKey(mDay)) {
            return Objects.requireNonNull(HomeViewModel.mTrackerList.get(mCal).get(mDay)).split("-")[0];
        }
        return "00000";
    }


}
