/*
 * Holds the prayer times for one selected day and exposes them, along with any error text, as
 * LiveData for the home screen. Each load chains a location lookup (device or IP-based), an
 * address lookup and a timings request built for the stored calculation method. On success the
 * result is posted, a one-time prayer updater is scheduled, and the saved place and background
 * service are brought up to date. todayDate starts at the current date, and previousDay/nextDay
 * shift it by one day before reloading. Pending loads share one CompositeDisposable, which each
 * new load clears and onCleared disposes.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.network.job.WorkCreator;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.services.MyService;

public class HomeViewModel extends AndroidViewModel {
    private final LocationHelper locationHelper;
    private final AddressHelper addressHelper;
    private final TimingServiceFactory timingServiceFactory;
    private final PreferencesHelper preferencesHelper;
    /**
     * Latest successfully loaded day; it keeps its last value when a later load fails.
     */
    private final MutableLiveData<DayPrayer> mDayPrayers;
    /**
     * Message of the last failed load; it can be null when the Throwable carries no message.
     */
    private final MutableLiveData<String> mErrorMessage;
    /**
     * Day whose timings are requested; it is shifted by previousDay and nextDay and read when the
     * timings step runs.
     */
    private LocalDate todayDate;
    /**
     * Static switch shared by every instance. When it is true at construction, the constructor
     * starts a device-location load at once; otherwise a caller must start a load itself.
     */
    public static boolean ALLOWED_TO_INITIALIZE_SELF;

    public static ArrayList<Map<String, String>> mTrackerList;
    final int PERMISSION_REQUEST_CODE = 112;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private List<DayPrayer> mCalendar;

    @Inject
    public HomeViewModel(
            Application application,
            LocationHelper locationHelper,
            AddressHelper addressHelper,
            TimingServiceFactory timingServiceFactory,
            PreferencesHelper preferencesHelper
    ) {
        super(application);
        this.locationHelper = locationHelper;
        this.addressHelper = addressHelper;
        this.timingServiceFactory = timingServiceFactory;
        this.preferencesHelper = preferencesHelper;
        // Taken from the system clock in the default time zone at construction.
        todayDate = LocalDate.now();
        mDayPrayers = new MutableLiveData<>();
        mErrorMessage = new MutableLiveData<>();
        // This must follow the LiveData setup above, because the load's callbacks post into those
        // fields.
        if (ALLOWED_TO_INITIALIZE_SELF) {
            setLiveData(application);
        }
    }

    public LiveData<DayPrayer> getDayPrayers() {
        return mDayPrayers;

    }

    public LiveData<String> getError() {
        return mErrorMessage;

    }

    @Override
    protected void onCleared() {
        // Disposing, not just clearing, stops the in-flight load so its callbacks no longer run,
        // and any disposable added later is disposed immediately.
        compositeDisposable.dispose();
        super.onCleared();
    }

    // Resolves the device location to an address and loads the prayer times for todayDate.
    public void setLiveData(Context c) {
        // A new service is built for each load from the calculation method stored at that moment,
        // so a changed method takes effect on the next load.
        TimingsService timingsService = timingServiceFactory.create(
                preferencesHelper.getCalculationMethod()
        );
        // Every load first disposes the loads before it, so an older day's result cannot
        // overwrite a newer one.
        compositeDisposable.clear();
        // Location, address and timings run in sequence; a failure at any step skips the rest and
        // reaches onError. subscribeOn places the subscription on the main thread.
        final Single<DayPrayer> prayerObservable = locationHelper
                .getLocation()
                .flatMap(addressHelper::getAddressFromLocation)
                .flatMap(address -> timingsService.getTimingsByCity(todayDate, address))
                .subscribeOn(AndroidSchedulers.mainThread());

        final DisposableSingleObserver<DayPrayer> singleObserver = new DisposableSingleObserver<DayPrayer>() {
            @Override
            public void onSuccess(DayPrayer dayPrayer) {
                // A null context, as passed by previousDay and nextDay, falls back to the
                // application context.
                WorkCreator.scheduleOneTimePrayerUpdater(c != null ? c : getApplication(), dayPrayer);
                // postValue accepts the update from any thread; observers receive it on the main
                // thread.
                mDayPrayers.postValue(dayPrayer);
                // Coordinates and city are saved only for a new place, whose today and tomorrow the
                // updater then arms at once. The service is then started unconditionally; for a
                // known place it is started only when no instance exists.
                if (LocationSave.isNewPlace(dayPrayer.getLatitude(),dayPrayer.getLongitude())) {
                    LocationSave.putCoordinates(dayPrayer.getLatitude(),
                            dayPrayer.getLongitude());
                    LocationSave.setCityNotif(dayPrayer.getCity());
                    WorkCreator.scheduleNewPlacePrayerUpdater(getApplication());
                    MyService.tryStartService();
                } else {
                    if (MyService.instance == null)

                        MyService.tryStartService();
                }

            }


            @Override
            public void onError(Throwable e) {
                Log.d("my set livedata", "err" + e.getMessage());
                // The error is logged and then exposed, while mDayPrayers keeps the previous day's
                // value.
                mErrorMessage.postValue(e.getMessage());
            }
        };
        // subscribeWith returns the observer itself, and this is the handle that the next load or
        // onCleared disposes.
        compositeDisposable.add(prayerObservable.subscribeWith(singleObserver));

    }

    // Same as setLiveData, but the location comes from the IP-based lookup.
    public void setLiveDataIp(Context c) {
        TimingsService timingsService = timingServiceFactory.create(
                preferencesHelper.getCalculationMethod()
        );
        // As in setLiveData, earlier loads are dropped before this one starts.
        compositeDisposable.clear();
        final Single<DayPrayer> prayerObservable = locationHelper
                .getLocationIp(c)
                .flatMap(addressHelper::getAddressFromLocation)
                .flatMap(address -> timingsService.getTimingsByCity(todayDate, address))
                .subscribeOn(AndroidSchedulers.mainThread());
        final DisposableSingleObserver<DayPrayer> singleObserver = new DisposableSingleObserver<DayPrayer>() {
            @Override
            public void onSuccess(DayPrayer dayPrayer) {
                // Here the context is passed on as given, without the application fallback used in
                // setLiveData.
                WorkCreator.scheduleOneTimePrayerUpdater(c,dayPrayer);
                mDayPrayers.postValue(dayPrayer);
                if (LocationSave.isNewPlace(dayPrayer.getLatitude(),dayPrayer.getLongitude())) {
                    LocationSave.putCoordinates(dayPrayer.getLatitude(),
                            dayPrayer.getLongitude());
                    LocationSave.setCityNotif(dayPrayer.getCity());
                    WorkCreator.scheduleNewPlacePrayerUpdater(getApplication());
                    MyService.tryStartService();
                } else {
                    if (MyService.instance == null)

                        MyService.tryStartService();
                }

            }


            @Override
            public void onError(Throwable e) {
                Log.d("my set livedata", "err" + e.getMessage());
                mErrorMessage.postValue(e.getMessage());
            }
        };
        compositeDisposable.add(prayerObservable.subscribeWith(singleObserver));

    }

    public void previousDay() {
        // The date moves one day back, and the reload uses the device-location path with a null
        // context, even when the shown day came from the IP path.
        todayDate = todayDate.minusDays(1);
        setLiveData(null);
    }

    public void nextDay() {
        // plusDays rolls over month and year ends, so the last day of a month moves to the first
        // day of the next.
        todayDate = todayDate.plusDays(1);
        setLiveData(null);
    }

    /**
     * This can differ from the day last posted while a load is in flight or after a load has
     * failed.
     */
    public LocalDate getTodayDate() {
        return todayDate;
    }
}
