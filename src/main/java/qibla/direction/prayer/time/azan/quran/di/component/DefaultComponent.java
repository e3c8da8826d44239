/*
 * Declares the singleton-scoped Dagger component that fills preference-helper fields in
 * activities, the map and selection fragments, the RTL preferences and the rate dialog;
 * DaggerDefaultComponent implements it.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.Component;

import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.dialogs.RateUsDialog;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlDialogPreference;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface DefaultComponent {

    void inject(MainActivity mainActivity);
    // Overloads are chosen by static type, so a MainActivity passed as BaseActivity gets only its
    // inherited prefs field, not its own helper field.
    void inject(BaseActivity baseActivity);
    void inject(RtlListPreference rtlListPreference);
    void inject(RtlDialogPreference rtlDialogPreference);
    void inject(MosqueFinderActivity.SelectionFragment selectionFragment);
    void inject(MosqueFinderActivity.FinderMapFragment finderMapFragment);
    void inject(RateUsDialog rateUsDialog);
}
