/*
 * Adds TimingTableViewModel to the multibound map of ViewModel instances. The entry is keyed by
 * its class, so code that looks up that map by class can build this ViewModel without a dedicated
 * provider method.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import qibla.direction.prayer.time.azan.quran.di.factory.viewmodel.ViewModelKey;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableViewModel;

@Module
public abstract class TimingTableModule {
    @Binds
    @IntoMap
    @ViewModelKey(TimingTableViewModel.class)
    public abstract ViewModel bindsTimingTableViewModel(TimingTableViewModel timingTableViewModel);
}
