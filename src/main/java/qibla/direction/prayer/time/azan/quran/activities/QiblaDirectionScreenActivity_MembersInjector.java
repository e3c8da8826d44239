/*
 * Dagger injector for QiblaDirectionScreenActivity with two providers. injectMembers writes the
 * base-class prefs field through BaseActivity_MembersInjector and then the activity's
 * viewModelFactory field. The static injectViewModelFactory sets only that second field and leaves
 * prefs as it is.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;

public final class QiblaDirectionScreenActivity_MembersInjector
    implements MembersInjector<QiblaDirectionScreenActivity> {
  private final Provider<PreferencesHelper> prefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QiblaDirectionScreenActivity_MembersInjector(
      Provider<PreferencesHelper> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QiblaDirectionScreenActivity> create(
      Provider<PreferencesHelper> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QiblaDirectionScreenActivity_MembersInjector(
        prefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QiblaDirectionScreenActivity instance) {
    // prefs is set before viewModelFactory, and each provider is asked once per call.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      QiblaDirectionScreenActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Assigned with no null check. The activity's onCreate passes this factory to
    // ViewModelProvider right after injection.
    instance.viewModelFactory = viewModelFactory;
  }
}
