/*
 * A timing-table page whose table date is today, set through the base class's setTableDate hook.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.os.Bundle;

import java.time.LocalDate;

public class CurrentTimingTableFragment extends TimingTableBaseFragment {

    public static CurrentTimingTableFragment newInstance() {
        CurrentTimingTableFragment fragment = new CurrentTimingTableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the device clock in the default time zone each time the hook runs.
     */
    @Override
    protected void setTableDate() {
        tableLocalDate = LocalDate.now();
    }
}
