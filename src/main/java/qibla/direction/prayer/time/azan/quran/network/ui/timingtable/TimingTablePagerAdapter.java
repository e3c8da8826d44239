/*
 * Supplies ViewPager2 with two pages: position 0 builds a CurrentTimingTableFragment and 1 a
 * NextTimingTableFragment, each made new on demand.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Objects;

public class TimingTablePagerAdapter extends FragmentStateAdapter {

    public TimingTablePagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;

        // Any other position falls through to requireNonNull on the null local and throws
        // NullPointerException; getItemCount keeps positions at 0 and 1.
        switch (position) {
            case 0:
                return Objects.requireNonNull(CurrentTimingTableFragment.newInstance());
            case 1:
                return Objects.requireNonNull(NextTimingTableFragment.newInstance());
        }
        return Objects.requireNonNull(fragment);

    }

    @Override
    public int getItemCount() {
        // Must stay in step with the switch cases.
        return 2;
    }
}
