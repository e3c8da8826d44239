/*
 * Implements the application graph by wiring generated factories together. initialize builds every
 * provider once, when the component is constructed. The five subcomponent implementations reach
 * those providers through their applicationComponent reference instead of owning copies. Providers
 * wrapped in DoubleCheck return one cached object per component, and the rest call their factory
 * on each get(). A screen obtains a subcomponent from a factory and calls inject, which fills its
 * fields from the shared providers and, for view-model screens, from a newly built
 * ViewModelProvider.Factory.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import qibla.direction.prayer.time.azan.quran.activities.AllowAccessToLocationActivity;
import qibla.direction.prayer.time.azan.quran.activities.AllowAccessToLocationActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService_Factory;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService_Factory;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService_Factory;
import qibla.direction.prayer.time.azan.quran.di.factory.viewmodel.ViewModelProviderFactory_Factory;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.ChildWorkerFactory;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerProviderFactory;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.WorkerProviderFactory_Factory;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule_ProvideApplicationContextFactory;
import qibla.direction.prayer.time.azan.quran.di.module.AppModule_ProvideApplicationFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideAladhanApiRetrofitFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideGsonFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideLondonApiRetrofitFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideNominatimApiRetrofitFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideOkHttpClientFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvidePhotonApiRetrofitFactory;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule_ProvideRapidGeoApiRetrofitFactory;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesAddressHelperFactory;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesLocationHelperFactory;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesTimingServiceFactoryFactory;
import qibla.direction.prayer.time.azan.quran.fragments.ArrowKabaabaScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.ArrowKabaabaScreenFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.fragments.CompasKabaabaScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.CompasKabaabaScreenFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.fragments.MapViewScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.MapViewScreenFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.job.InstantPrayerScheduler;
import qibla.direction.prayer.time.azan.quran.network.job.InstantPrayerScheduler_Factory_Factory;
import qibla.direction.prayer.time.azan.quran.network.job.PrayerUpdater;
import qibla.direction.prayer.time.azan.quran.network.job.PrayerUpdater_Factory_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIService;
import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiService;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.notifier.CannotScheduleExactAlarmNotification;
import qibla.direction.prayer.time.azan.quran.network.notifier.CannotScheduleExactAlarmNotification_Factory;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper_Factory;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity_CalendarFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.di.CalendarComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel_Factory;
import qibla.direction.prayer.time.azan.quran.network.ui.home.PrayersFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.home.PrayersFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.home.di.HomeComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableBaseFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableBaseFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableViewModel;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableViewModel_Factory;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.di.TimingTableComponent;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.di.TrackerComponent;
import qibla.direction.prayer.time.azan.quran.settings.SettingsFragment;
import qibla.direction.prayer.time.azan.quran.settings.SettingsFragment_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.common.RtlListPreference_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreferenceDialog;
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreferenceDialog_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.location.LocationAutoCompleteTextDialog;
import qibla.direction.prayer.time.azan.quran.settings.location.LocationAutoCompleteTextDialog_MembersInjector;
import qibla.direction.prayer.time.azan.quran.settings.method.CalculationMethodPreference;
import qibla.direction.prayer.time.azan.quran.settings.method.CalculationMethodPreference_MembersInjector;

import retrofit2.Retrofit;

/**
 * Singletons (context, preferences, HTTP client, Retrofits, Photon service) are cached once per
 * built component. Everything else, including the view models of each subcomponent, is created
 * anew on every request.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Self reference handed to every subcomponent factory; the subcomponents read the parent's
   * provider fields through it.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Every provider field is assigned only in initialize, which the constructor runs, so none is
   * null once build returns the component.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideNominatimApiRetrofitProvider;

  private Provider<NominatimAPIService> nominatimAPIServiceProvider;

  /**
   * Unscoped: each get() runs the WidgetModule method again, so every injection site receives its
   * own AddressHelper.
   */
  private Provider<AddressHelper> providesAddressHelperProvider;

  /**
   * Also unscoped, so each request produces a new LocationHelper built from the shared context.
   */
  private Provider<LocationHelper> providesLocationHelperProvider;

  private Provider<Retrofit> provideLondonApiRetrofitProvider;

  private Provider<LondonUnifiedPrayerTimingsService> londonUnifiedPrayerTimingsServiceProvider;

  private Provider<Retrofit> provideAladhanApiRetrofitProvider;

  private Provider<AladhanTimingsService> aladhanTimingsServiceProvider;

  /**
   * Unscoped like the two helpers above; view models and AllowAccessToLocationActivity each get a
   * separate TimingServiceFactory.
   */
  private Provider<TimingServiceFactory> providesTimingServiceFactoryProvider;

  private Provider<CalendarService> calendarServiceProvider;

  private Provider<Retrofit> provideRapidGeoApiRetrofitProvider;

  private Provider<RapidGeoApiService> rapidGeoApiServiceProvider;

  private Provider<Retrofit> providePhotonApiRetrofitProvider;

  private Provider<PhotonAPIService> photonAPIServiceProvider;

  private Provider<AddressSearchService> addressSearchServiceProvider;

  private Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider;

  /**
   * Provider of InstantPrayerScheduler's worker factory, registered in the worker map under
   * InstantPrayerScheduler.class.
   */
  private Provider<InstantPrayerScheduler.Factory> factoryProvider;

  /**
   * Provider of PrayerUpdater's worker factory, registered in the worker map under
   * PrayerUpdater.class.
   */
  private Provider<PrayerUpdater.Factory> factoryProvider2;

  /**
   * Private: the only way in is Builder.build, which has already supplied defaults for the two
   * optional modules.
   */
  private DaggerApplicationComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      WidgetModule widgetModuleParam) {

    initialize(appModuleParam, networkModuleParam, widgetModuleParam);

  }

  /**
   * Each call returns a fresh Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned after the providers they are built from; a factory keeps the provider
   * it was given, so an earlier assignment would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final WidgetModule widgetModuleParam) {
    // The context provider comes first because the preferences, address, location and notification
    // providers are built from it.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Cached, so every screen, service and worker factory that asks for PreferencesHelper shares
    // one instance for the life of this component.
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideApplicationContextProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    // Each of the five Retrofit providers is cached and built from the same cached Gson and
    // OkHttpClient providers, so all API clients share one HTTP client and one Gson.
    this.provideNominatimApiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNominatimApiRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Not cached: each get() creates a NominatimAPIService, though every one wraps the same cached
    // Nominatim Retrofit.
    this.nominatimAPIServiceProvider =
        NominatimAPIService_Factory.create(provideNominatimApiRetrofitProvider);
    // Bundles context, the unscoped Nominatim service and the cached preferences; each
    // AddressHelper built from it also gets its own NominatimAPIService.
    this.providesAddressHelperProvider =
        WidgetModule_ProvidesAddressHelperFactory.create(
            widgetModuleParam, provideApplicationContextProvider, nominatimAPIServiceProvider,
            preferencesHelperProvider);
    this.providesLocationHelperProvider =
        WidgetModule_ProvidesLocationHelperFactory.create(
            widgetModuleParam, provideApplicationContextProvider);
    this.provideLondonApiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLondonApiRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // New London timing service per get(), sharing the cached London Retrofit and
    // PreferencesHelper.
    this.londonUnifiedPrayerTimingsServiceProvider =
        LondonUnifiedPrayerTimingsService_Factory.create(
            provideLondonApiRetrofitProvider, preferencesHelperProvider);
    this.provideAladhanApiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAladhanApiRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // New Aladhan timing service per get(), over the cached Aladhan Retrofit.
    this.aladhanTimingsServiceProvider =
        AladhanTimingsService_Factory.create(
            provideAladhanApiRetrofitProvider, preferencesHelperProvider);
    // Receives providers for both the London and the Aladhan timing services; nothing in this
    // component chooses between them.
    this.providesTimingServiceFactoryProvider =
        WidgetModule_ProvidesTimingServiceFactoryFactory.create(
            widgetModuleParam, londonUnifiedPrayerTimingsServiceProvider,
            aladhanTimingsServiceProvider);
    // CalendarService reuses the Aladhan Retrofit instead of a Retrofit of its own, and a new
    // CalendarService is made per get().
    this.calendarServiceProvider =
        CalendarService_Factory.create(provideAladhanApiRetrofitProvider, preferencesHelperProvider);
    this.provideRapidGeoApiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRapidGeoApiRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // RapidGeo service is unscoped, so each AddressSearchService gets its own.
    this.rapidGeoApiServiceProvider =
        RapidGeoApiService_Factory.create(provideRapidGeoApiRetrofitProvider, preferencesHelperProvider);
    this.providePhotonApiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePhotonApiRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Unlike the other API services, Photon's is cached, so every AddressSearchService shares one
    // PhotonAPIService while getting a new RapidGeoApiService each time.
    this.photonAPIServiceProvider =
        DoubleCheck.provider(
            PhotonAPIService_Factory.create(providePhotonApiRetrofitProvider, preferencesHelperProvider));
    this.addressSearchServiceProvider =
        AddressSearchService_Factory.create(
            rapidGeoApiServiceProvider, photonAPIServiceProvider, provideApplicationContextProvider);
    // Built from the cached preferences and context; a new notification object per get().
    this.cannotScheduleExactAlarmNotificationProvider =
        CannotScheduleExactAlarmNotification_Factory.create(
            preferencesHelperProvider, provideApplicationContextProvider);
    // Unscoped: each get() gives a new InstantPrayerScheduler factory, wired to the shared
    // preferences and a fresh notification object.
    this.factoryProvider =
        InstantPrayerScheduler_Factory_Factory.create(
            preferencesHelperProvider, cannotScheduleExactAlarmNotificationProvider);
    // Each PrayerUpdater factory gets the timing service factory provider itself, not an instance,
    // so it can obtain new timing service factories later.
    this.factoryProvider2 =
        PrayerUpdater_Factory_Factory.create(
            providesTimingServiceFactoryProvider, preferencesHelperProvider);
  }

  /**
   * Returns a new factory object on every call; it holds only the parent reference, so any two are
   * interchangeable.
   */
  @Override
  public HomeComponent.Factory homeComponent() {
    return new HomeComponentFactory(applicationComponent);
  }

  @Override
  public TrackerComponent.Factory trackerComponent() {
    return new TrackerComponentFactory(applicationComponent);
  }

  @Override
  public SettingsComponent.Factory settingsComponent() {
    return new SettingsComponentFactory(applicationComponent);
  }

  @Override
  public TimingTableComponent.Factory timingTableComponent() {
    return new TimingTableComponentFactory(applicationComponent);
  }

  @Override
  public CalendarComponent.Factory calendarComponent() {
    return new CalendarComponentFactory(applicationComponent);
  }

  /**
   * A new factory on every call. Workers outside the map (RequestIpLocation, TrackerLoad,
   * TrackerSave) are left to WorkManager's default factory.
   */
  @Override
  public WorkerProviderFactory workerProviderFactory() {
    // newInstance calls the constructor directly with a map built for this call, so each returned
    // factory owns its own map.
    return WorkerProviderFactory_Factory.newInstance(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @Override
  public void inject(CalendarActivity calendarActivity) {
    // Delegates to the private helper, which returns the instance for chaining that this void
    // method drops.
    injectCalendarActivity(calendarActivity);
  }

  /**
   * Sized for its two entries. The raw Provider casts are needed because Java generics are
   * invariant: a Provider of a worker's Factory type is not a Provider<ChildWorkerFactory> at
   * compile time.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(2)
        .put(InstantPrayerScheduler.class, (Provider) factoryProvider)
        .put(PrayerUpdater.class, (Provider) factoryProvider2)
        .build();
  }

  /**
   * Base-class fields are injected before the activity's own, following Dagger's superclass-first
   * order; prefs are the shared instance and CalendarService is new per injection.
   */
  private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, preferencesHelperProvider.get());
    CalendarActivity_MembersInjector.injectCalendarService(instance, calendarServiceProvider.get());
    return instance;
  }

  /**
   * Only appModule is required; networkModule and widgetModule default to new instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private WidgetModule widgetModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException, so a bad module is caught at the setter
     * and not later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: if never called, build creates a NetworkModule with its no-argument constructor.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional like networkModule; build falls back to a new WidgetModule.
     */
    public Builder widgetModule(WidgetModule widgetModule) {
      this.widgetModule = Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule was never set. Every
     * build() returns a new component with its own DoubleCheck caches, so singletons are per
     * component, not per process.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (widgetModule == null) {
        this.widgetModule = new WidgetModule();
      }
      return new DaggerApplicationComponent(appModule, networkModule, widgetModule);
    }
  }

  /**
   * Each create() returns a new HomeComponentImpl, which builds its own HomeViewModel provider;
   * the parent's cached objects are still shared.
   */
  private static final class HomeComponentFactory implements HomeComponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private HomeComponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeComponent create() {
      return new HomeComponentImpl(applicationComponent);
    }
  }

  /**
   * Each create() gives a new TrackerComponentImpl; it holds nothing but the parent reference.
   */
  private static final class TrackerComponentFactory implements TrackerComponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private TrackerComponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TrackerComponent create() {
      return new TrackerComponentImpl(applicationComponent);
    }
  }

  /**
   * create() makes a new SettingsComponentImpl per call; all of them read the parent's providers.
   */
  private static final class SettingsComponentFactory implements SettingsComponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SettingsComponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingsComponent create() {
      return new SettingsComponentImpl(applicationComponent);
    }
  }

  /**
   * Each TimingTableComponentImpl from create() builds its own TimingTableViewModel provider in
   * its constructor.
   */
  private static final class TimingTableComponentFactory implements TimingTableComponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private TimingTableComponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TimingTableComponent create() {
      return new TimingTableComponentImpl(applicationComponent);
    }
  }

  /**
   * create() returns a new CalendarComponentImpl per call, holding only the parent reference.
   */
  private static final class CalendarComponentFactory implements CalendarComponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private CalendarComponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalendarComponent create() {
      return new CalendarComponentImpl(applicationComponent);
    }
  }

  /**
   * Each subcomponent instance has its own HomeViewModel provider; every view model factory it
   * injects creates a new HomeViewModel per create() call.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final DaggerApplicationComponent applicationComponent;

    private final HomeComponentImpl homeComponentImpl = this;

    /**
     * Unscoped: each get() constructs a HomeViewModel with the shared Application and
     * PreferencesHelper but a new LocationHelper, AddressHelper and TimingServiceFactory.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    private HomeComponentImpl(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;

      initialize();

    }

    /**
     * HomeViewModel is the only key. The raw cast lets a Provider<HomeViewModel> sit under the
     * Provider<ViewModel> value type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeViewModel.class, (Provider) homeViewModelProvider);
    }

    /**
     * A new map and factory on every call, so each injected screen holds its own factory object
     * over the same view model provider.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return ViewModelProviderFactory_Factory.newInstance(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Built from the parent's providers, which initialize in the outer class has already
      // assigned before any subcomponent can exist.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              applicationComponent.provideApplicationProvider,
              applicationComponent.providesLocationHelperProvider,
              applicationComponent.providesAddressHelperProvider,
              applicationComponent.providesTimingServiceFactoryProvider,
              applicationComponent.preferencesHelperProvider);
    }

    @Override
    public void inject(PrayersFragment prayersFragment) {
      injectPrayersFragment(prayersFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ArrowKabaabaScreenFragment azimuthScreenFragment) {
      injectArrowKabaabaScreenFragment(azimuthScreenFragment);
    }

    @Override
    public void inject(CompasKabaabaScreenFragment compasKabaabaScreenFragment) {
      injectCompasKabaabaScreenFragment(compasKabaabaScreenFragment);
    }

    @Override
    public void inject(MapViewScreenFragment mapViewScreenFragment) {
      injectMapViewScreenFragment(mapViewScreenFragment);
    }

    @Override
    public void inject(QiblaDirectionScreenActivity qiblaDirectionScreenActivity) {
      injectQiblaDirectionScreenActivity(qiblaDirectionScreenActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }

    @Override
    public void inject(AllowAccessToLocationActivity allowAccessToLocationActivity) {
      injectAllowAccessToLocationActivity(allowAccessToLocationActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Every screen injected by this component, including SettingsFragment and the three qibla
     * fragments, receives a factory keyed only by HomeViewModel.
     */
    private PrayersFragment injectPrayersFragment(PrayersFragment instance) {
      PrayersFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      PrayersFragment_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      SettingsFragment_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private ArrowKabaabaScreenFragment injectArrowKabaabaScreenFragment(
        ArrowKabaabaScreenFragment instance) {
      ArrowKabaabaScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      ArrowKabaabaScreenFragment_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private CompasKabaabaScreenFragment injectCompasKabaabaScreenFragment(
        CompasKabaabaScreenFragment instance) {
      CompasKabaabaScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      CompasKabaabaScreenFragment_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private MapViewScreenFragment injectMapViewScreenFragment(MapViewScreenFragment instance) {
      MapViewScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      MapViewScreenFragment_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private QiblaDirectionScreenActivity injectQiblaDirectionScreenActivity(
        QiblaDirectionScreenActivity instance) {
      // BaseActivity's field is set first, then the activity's own view model factory.
      BaseActivity_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      QiblaDirectionScreenActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      // The same cached PreferencesHelper goes into both the base-class field and the activity's
      // own field.
      SplashScreenActivity_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private AllowAccessToLocationActivity injectAllowAccessToLocationActivity(
        AllowAccessToLocationActivity instance) {
      // Gets the widest set of dependencies here. Its location helper, address helper and timing
      // service factory are new objects, separate from the ones any HomeViewModel built by its
      // factory receives.
      BaseActivity_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      AllowAccessToLocationActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      AllowAccessToLocationActivity_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      AllowAccessToLocationActivity_MembersInjector.injectLocationHelper(instance, applicationComponent.providesLocationHelperProvider.get());
      AllowAccessToLocationActivity_MembersInjector.injectAddressHelper(instance, applicationComponent.providesAddressHelperProvider.get());
      AllowAccessToLocationActivity_MembersInjector.injectTimingServiceFactory(instance, applicationComponent.providesTimingServiceFactoryProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      HomeFragment_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Has no providers of its own: TrackerFragment gets the shared PreferencesHelper and a
   * CalendarService created for that injection.
   */
  private static final class TrackerComponentImpl implements TrackerComponent {
    private final DaggerApplicationComponent applicationComponent;

    private final TrackerComponentImpl trackerComponentImpl = this;

    private TrackerComponentImpl(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;


    }

    @Override
    public void inject(TrackerFragment trackerFragment) {
      injectTrackerFragment(trackerFragment);
    }

    private TrackerFragment injectTrackerFragment(TrackerFragment instance) {
      TrackerFragment_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      TrackerFragment_MembersInjector.injectCalendarService(instance, applicationComponent.calendarServiceProvider.get());
      return instance;
    }
  }

  /**
   * The preference and both dialogs get the application's single PreferencesHelper.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private SettingsComponentImpl(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;


    }

    @Override
    public void inject(CalculationMethodPreference calculationMethodPreference) {
      injectCalculationMethodPreference(calculationMethodPreference);
    }

    @Override
    public void inject(LocationAutoCompleteTextDialog locationAutoCompleteTextDialog) {
      injectLocationAutoCompleteTextDialog(locationAutoCompleteTextDialog);
    }

    @Override
    public void inject(AutoCompleteTextPreferenceDialog autoCompleteTextPreferenceDialog) {
      injectAutoCompleteTextPreferenceDialog(autoCompleteTextPreferenceDialog);
    }

    private CalculationMethodPreference injectCalculationMethodPreference(
        CalculationMethodPreference instance) {
      // Prefs are injected through the superclass field and again through the preference's own
      // field; both get the same cached instance.
      RtlListPreference_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      CalculationMethodPreference_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private LocationAutoCompleteTextDialog injectLocationAutoCompleteTextDialog(
        LocationAutoCompleteTextDialog instance) {
      // AddressSearchService is unscoped, so each dialog gets its own, though all share the cached
      // PhotonAPIService.
      LocationAutoCompleteTextDialog_MembersInjector.injectAddressSearchService(instance, applicationComponent.addressSearchServiceProvider.get());
      LocationAutoCompleteTextDialog_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }

    private AutoCompleteTextPreferenceDialog injectAutoCompleteTextPreferenceDialog(
        AutoCompleteTextPreferenceDialog instance) {
      AutoCompleteTextPreferenceDialog_MembersInjector.injectAddressSearchService(instance, applicationComponent.addressSearchServiceProvider.get());
      AutoCompleteTextPreferenceDialog_MembersInjector.injectPreferencesHelper(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the home subcomponent, but the only registered view model is
   * TimingTableViewModel.
   */
  private static final class TimingTableComponentImpl implements TimingTableComponent {
    private final DaggerApplicationComponent applicationComponent;

    private final TimingTableComponentImpl timingTableComponentImpl = this;

    /**
     * Unscoped: each get() makes a TimingTableViewModel with the same five dependencies as
     * HomeViewModel, the helpers and timing service factory new each time.
     */
    private Provider<TimingTableViewModel> timingTableViewModelProvider;

    private TimingTableComponentImpl(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;

      initialize();

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(TimingTableViewModel.class, (Provider) timingTableViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return ViewModelProviderFactory_Factory.newInstance(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.timingTableViewModelProvider =
          TimingTableViewModel_Factory.create(
              applicationComponent.provideApplicationProvider,
              applicationComponent.providesLocationHelperProvider,
              applicationComponent.providesAddressHelperProvider,
              applicationComponent.providesTimingServiceFactoryProvider,
              applicationComponent.preferencesHelperProvider);
    }

    @Override
    public void inject(TimingTableBaseFragment timingTableBaseFragment) {
      injectTimingTableBaseFragment(timingTableBaseFragment);
    }

    private TimingTableBaseFragment injectTimingTableBaseFragment(
        TimingTableBaseFragment instance) {
      // The fragment receives nothing but the view model factory; preferences and services are not
      // injected into it here.
      TimingTableBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Holds no providers; the calendar fragment reads the parent's.
   */
  private static final class CalendarComponentImpl implements CalendarComponent {
    private final DaggerApplicationComponent applicationComponent;

    private final CalendarComponentImpl calendarComponentImpl = this;

    private CalendarComponentImpl(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;


    }

    @Override
    public void inject(CalendarActivity.CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    private CalendarActivity.CalendarFragment injectCalendarFragment(
        CalendarActivity.CalendarFragment instance) {
      // A new CalendarService for each fragment, while prefs are the component-wide cached
      // instance.
      CalendarActivity_CalendarFragment_MembersInjector.injectCalendarService(instance, applicationComponent.calendarServiceProvider.get());
      CalendarActivity_CalendarFragment_MembersInjector.injectPrefs(instance, applicationComponent.preferencesHelperProvider.get());
      return instance;
    }
  }
}
