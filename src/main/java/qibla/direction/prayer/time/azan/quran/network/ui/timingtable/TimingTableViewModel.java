/*
 * Loads one month of prayer times for the place found by the location helper and hands the result,
 * or the failure message, to the UI through two LiveData fields. loadMonth builds one Single:
 * location, then reverse geocoding, then one timing request per day. The result or error is posted
 * into those fields. Every subscription goes into a CompositeDisposable, which onCleared disposes,
 * so an unfinished load is cancelled when the view model is cleared.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Holds the prayer times of every day of one month at the place the home screen uses, and the last
 * error message. Both are published with postValue.
 */
public class TimingTableViewModel extends AndroidViewModel {
    private final LocationHelper locationHelper;
    private final AddressHelper addressHelper;
    private final TimingServiceFactory timingServiceFactory;
    private final PreferencesHelper preferencesHelper;
    private final MutableLiveData<List<DayPrayer>> mMonthPrayers;
    private final MutableLiveData<String> mErrorMessage;
    /**
     * Holds the subscriptions that loadMonth starts; each call adds one, and nothing removes it
     * before onCleared.
     */
    private final CompositeDisposable compositeDisposable;

    @Inject
    public TimingTableViewModel(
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
        mMonthPrayers = new MutableLiveData<>();
        mErrorMessage = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
    }

    public LiveData<List<DayPrayer>> getMonthPrayers() {
        return mMonthPrayers;
    }

    public LiveData<String> getError() {
        return mErrorMessage;
    }

    @Override
    protected void onCleared() {
        // Disposing first cancels any load still running, so no callback posts a value after the
        // view model is cleared.
        compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Location, then address, then the times of each day of the month holding dayOfMonth, the 1st
     * first. A failure at any step ends in getError.
     */
    public void loadMonth(LocalDate dayOfMonth) {
        // The service is built on each call from the calculation method stored at that moment, so
        // a changed method takes effect on the next loadMonth.
        TimingsService timingsService = timingServiceFactory.create(
                preferencesHelper.getCalculationMethod()
        );
        // Any day of the month selects the whole month; for example, a February in a leap year
        // gives lengthOfMonth 29, so days 1 to 29 are requested.
        YearMonth month = YearMonth.from(dayOfMonth);
        // concatMapSingle waits for each day's request before starting the next, so the list stays
        // in day order; a single failing day fails the whole Single and no partial list is posted.
        final Single<List<DayPrayer>> monthObservable = locationHelper
                .getLocation()
                .flatMap(addressHelper::getAddressFromLocation)
                .flatMap(address -> Observable.range(1, month.lengthOfMonth())
                        .concatMapSingle(day -> timingsService.getTimingsByCity(month.atDay(day), address))
                        .toList());

        // subscribeWith returns the observer itself, which is a Disposable, so it can be added to
        // the composite for cancellation.
        compositeDisposable.add(monthObservable.subscribeWith(new DisposableSingleObserver<List<DayPrayer>>() {
            @Override
            public void onSuccess(List<DayPrayer> dayPrayers) {
                // postValue may be called from any thread and delivers the list on the main
                // thread.
                mMonthPrayers.postValue(dayPrayers);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("my timing table", "err" + e.getMessage());
                // The posted text is the throwable's message as it is, so it can be null.
                mErrorMessage.postValue(e.getMessage());
            }
        }));
    }
}
