/*
 * Implements DefaultComponent by wiring one shared PreferencesHelper into activities, fragments,
 * preferences and a dialog. The builder requires an AppModule, whose application context feeds the
 * helper's factory. initialize wraps both factories in DoubleCheck, so each object is created on
 * the first get() and then reused. Every inject overload forwards to a private method that writes
 * the cached helper into the target's fields through the matching generated MembersInjector.
 * Caching is per component instance, so two built components hold two separate helpers.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity;
import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity_FinderMapFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity_SelectionFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule_ProvideApplicationContextFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.dialogs.RateUsDialog;
import qibla.direction.prayer.time.azan.quran.dialogs.RateUsDialog_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper_Factory;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlDialogPreference;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlDialogPreference_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference_MembersInjector;

public final class DaggerDefaultComponent implements DefaultComponent {
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Holds the DoubleCheck-wrapped helper provider; every injector below reads it, so all targets
   * of one component share one helper.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appModule is set.
   */
  private DaggerDefaultComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  /**
   * Entry point; callers must chain appModule before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // The context provider must be assigned before the next statement, because the helper's
    // factory captures this field; swapping the two would hand it null.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideApplicationContextProvider));
  }

  /**
   * Each public inject entry returns nothing; the private helpers return the same instance they
   * fill, and the overloads discard it.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(RtlListPreference rtlListPreference) {
    injectRtlListPreference(rtlListPreference);
  }

  @Override
  public void inject(RtlDialogPreference rtlDialogPreference) {
    injectRtlDialogPreference(rtlDialogPreference);
  }

  @Override
  public void inject(MosqueFinderActivity.SelectionFragment selectionFragment) {
    injectSelectionFragment(selectionFragment);
  }

  @Override
  public void inject(MosqueFinderActivity.FinderMapFragment finderMapFragment) {
    injectFinderMapFragment(finderMapFragment);
  }

  @Override
  public void inject(RateUsDialog rateUsDialog) {
    injectRateUsDialog(rateUsDialog);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity gets the helper twice, once into the prefs field it inherits from BaseActivity
    // and once into its own field; both calls read the same cached instance.
    BaseActivity_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    MainActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  private RtlListPreference injectRtlListPreference(RtlListPreference instance) {
    RtlListPreference_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  private RtlDialogPreference injectRtlDialogPreference(RtlDialogPreference instance) {
    RtlDialogPreference_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  private MosqueFinderActivity.SelectionFragment injectSelectionFragment(MosqueFinderActivity.SelectionFragment instance) {
    MosqueFinderActivity_SelectionFragment_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  private MosqueFinderActivity.FinderMapFragment injectFinderMapFragment(MosqueFinderActivity.FinderMapFragment instance) {
    MosqueFinderActivity_FinderMapFragment_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  private RateUsDialog injectRateUsDialog(RateUsDialog instance) {
    RateUsDialog_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DefaultComponent build() {
      // Fails with IllegalStateException when appModule was never supplied, because the context
      // binding, and through it the helper, cannot be created without it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerDefaultComponent(appModule);
    }
  }
}
