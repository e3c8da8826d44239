package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

import java.util.Map;

/**
 * Answer of the Aladhan timings endpoint. Timings are "HH:mm" texts keyed by name (Fajr, Sunrise,
 * Dhuhr, Asr, Sunset, Maghrib, Isha, ...), local to the timezone in the meta block.
 */
public class AladhanTimingsResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Map<String, String> timings;
        private AladhanDate date;
        private Meta meta;

        public Map<String, String> getTimings() {
            return timings;
        }

        public AladhanDate getDate() {
            return date;
        }

        public Meta getMeta() {
            return meta;
        }
    }

    public static class Meta {
        private String timezone;

        public String getTimezone() {
            return timezone;
        }
    }
}
