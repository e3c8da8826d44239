package qibla.direction.prayer.time.azan.quran.network.ui.tracker.di;

import dagger.Subcomponent;

import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerFragment;

/**
 * Dagger subcomponent whose factory takes no arguments; inject fills the injected fields of a
 * TrackerFragment.
 */
@Subcomponent
public interface TrackerComponent {
    @Subcomponent.Factory
     interface Factory {
        TrackerComponent create();
    }

    void inject(TrackerFragment trackerFragment);
}
