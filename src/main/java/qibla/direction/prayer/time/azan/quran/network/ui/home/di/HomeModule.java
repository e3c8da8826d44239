/*
 * Adds HomeViewModel to the class-keyed ViewModel map for the home subcomponent.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import qibla.direction.prayer.time.azan.quran.di.factory.viewmodel.ViewModelKey;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;

/**
 * Module to include view model
 * into view model factory
 */

@Module
public abstract class HomeModule {

    /**
     * Binds needs HomeViewModel to be injectable itself, and Dagger rejects a second entry under
     * the same class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindsHomeViewModel(HomeViewModel viewModel);

}
