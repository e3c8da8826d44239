package qibla.direction.prayer.time.azan.quran.helper;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class TimingUtils {

    /**
     * Milliseconds from one time to the next occurrence of the other. A time of day already
     * passed counts for the next day, so Isha to Fajr or now to tomorrow's Fajr stays positive.
     */
    public static long getTimeBetweenTwoPrayer(LocalDateTime from, LocalDateTime to) {
        while (to.isBefore(from)) {
            to = to.plusDays(1);
        }
        return Duration.between(from, to).toMillis();
    }

    /**
     * The instant in the given zone; a missing or unknown zone gives the device's zone.
     */
    public static ZonedDateTime getZonedDateTimeFromTimestamps(long epochSeconds, String zoneId) {
        ZoneId zone;
        try {
            zone = ZoneId.of(zoneId);
        } catch (DateTimeException | NullPointerException e) {
            zone = ZoneId.systemDefault();
        }
        return Instant.ofEpochSecond(epochSeconds).atZone(zone);
    }
}
