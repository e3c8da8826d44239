/*
 * Makes any request for ViewModelProvider.Factory resolve to ViewModelProviderFactory, so code
 * that depends on the interface receives that implementation.
 */
package qibla.direction.prayer.time.azan.quran.di.module;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

import qibla.direction.prayer.time.azan.quran.di.factory.viewmodel.ViewModelProviderFactory;

@Module
public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelProviderFactory factory);



}
