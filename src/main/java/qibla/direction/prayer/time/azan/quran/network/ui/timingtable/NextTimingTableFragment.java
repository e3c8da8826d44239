/*
 * A timing-table page whose table date is one month after today.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.os.Bundle;

import java.time.LocalDate;

public class NextTimingTableFragment extends TimingTableBaseFragment {

    public static NextTimingTableFragment newInstance() {
        NextTimingTableFragment fragment = new NextTimingTableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setTableDate() {
        LocalDate today = LocalDate.now();
        // plusMonths clamps the day, so a 31st followed by a 30-day month becomes the 30th.
        tableLocalDate = today.plusMonths(1);
    }
}
