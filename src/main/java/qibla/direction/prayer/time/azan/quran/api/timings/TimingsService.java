package qibla.direction.prayer.time.azan.quran.api.timings;

import android.location.Address;

import java.time.LocalDate;

import io.reactivex.rxjava3.core.Single;

/**
 * Gives the prayer times of one day at one place. Implementations do their blocking work off the
 * subscribing thread themselves.
 */
public interface TimingsService {
    Single<DayPrayer> getTimingsByCity(LocalDate date, Address address);
}
