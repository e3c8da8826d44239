/*
 * Declares a Dagger subcomponent whose HomeModule bindings serve member injection into the listed
 * activities and fragments. Each inject method fills the injectable fields of the screen passed to
 * it, so a screen must call its matching method before it reads those fields. The nested Factory
 * builds the subcomponent with no arguments, so everything it supplies comes from HomeModule or
 * the parent component.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home.di;

import dagger.Subcomponent;

import qibla.direction.prayer.time.azan.quran.activities.AllowAccessToLocationActivity;
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.fragments.ArrowKabaabaScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.CompasKabaabaScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.MapViewScreenFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.home.PrayersFragment;
import qibla.direction.prayer.time.azan.quran.settings.SettingsFragment;

/**
 * Bindings from HomeModule, such as the HomeViewModel map entry, are visible to this subcomponent
 * and its children, not to its parent.
 */
@Subcomponent(modules = {HomeModule.class})
public interface HomeComponent {

    void inject(PrayersFragment prayersFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ArrowKabaabaScreenFragment arrowKabaabaScreenFragment);

    void inject(CompasKabaabaScreenFragment compasKabaabaScreenFragment);

    void inject(MapViewScreenFragment mapViewScreenFragment);

    void inject(QiblaDirectionScreenActivity qiblaDirectionScreenActivity);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(AllowAccessToLocationActivity allowAccessToLocationActivity);

    void inject(HomeFragment homeFragment);

    // The parent exposes this factory; create takes no parameters, so no runtime instance is bound
    // when the subcomponent is built.
    @Subcomponent.Factory
    interface Factory {
        HomeComponent create();
    }
}
