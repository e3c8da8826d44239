/*
 * Defines the Dagger subcomponent for the timing-table screen. Its factory's create() takes no
 * arguments, and inject fills the fields of a TimingTableBaseFragment from TimingTableModule's
 * bindings.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable.di;

import dagger.Subcomponent;

import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableBaseFragment;

@Subcomponent(modules = {TimingTableModule.class})
public interface TimingTableComponent {

    @Subcomponent.Factory
    interface Factory {
        TimingTableComponent create();
    }

    // Populates the fragment's injectable members from this subcomponent's graph.
    void inject(TimingTableBaseFragment timingTableBaseFragment);
}
