/*
 * Declares a singleton-scoped Dagger component over AppModule and NetworkModule that exposes no
 * injection methods or provided objects.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.Component;

import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AdapterComponent {

}
