// Stand-in for the Aladhan prayer-times API (api.aladhan.com, not reachable from here): times and Hijri dates computed with the served adhan and Umm al-Qura libraries.
package stubs.server;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/**
 * GET /v1/timings/{dd-MM-yyyy}?latitude&longitude&method&school&latitudeAdjustmentMethod&midnightMode&tune&adjustment
 * and GET /v1/gToHCalendar/{month}/{year}?adjustment, answered in Aladhan's JSON shape. The
 * timezone of a place is that of the nearest city of the server's city table, or its longitude's hour offset
 * when no city of the table lies within 1000 km.
 */
public final class AladhanHandler implements HttpHandler {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final List<StubServer.City> cities;

    public AladhanHandler(List<StubServer.City> cities) {
        this.cities = cities;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = StubServer.localPath(exchange).split("/");
        Map<String, String> parameters = StubServer.queryParameters(exchange);
        try {
            if (path.length == 4 && path[1].equals("v1") && path[2].equals("timings")) {
                sendOk(exchange, timings(LocalDate.parse(path[3], DAY), parameters));
            } else if (path.length == 5 && path[1].equals("v1") && path[2].equals("gToHCalendar")) {
                sendOk(exchange, calendar(Integer.parseInt(path[3]), Integer.parseInt(path[4]), parameters));
            } else {
                StubServer.sendNotFound(exchange);
            }
        } catch (IllegalArgumentException | DateTimeParseException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("status", "BAD_REQUEST");
            error.addProperty("data", String.valueOf(e.getMessage()));
            StubServer.sendJson(exchange, 400, error.toString());
        }
    }

    private static void sendOk(HttpExchange exchange, com.google.gson.JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("status", "OK");
        answer.add("data", data);
        StubServer.sendJson(exchange, 200, answer.toString());
    }

    private JsonObject timings(LocalDate date, Map<String, String> parameters) {
        double latitude = number(parameters, "latitude", Double.NaN);
        double longitude = number(parameters, "longitude", Double.NaN);
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            throw new IllegalArgumentException("Please specify a latitude and longitude.");
        }
        int method = (int) number(parameters, "method", 3);
        int school = (int) number(parameters, "school", 0);
        int latitudeAdjustment = (int) number(parameters, "latitudeAdjustmentMethod", 3);
        int midnightMode = (int) number(parameters, "midnightMode", 0);
        int adjustment = (int) number(parameters, "adjustment", 0);
        int[] tune = new int[9];
        String tuneText = parameters.get("tune");
        if (tuneText != null && !tuneText.isEmpty()) {
            String[] minutes = tuneText.split(",");
            for (int i = 0; i < tune.length && i < minutes.length; i++) {
                tune[i] = Integer.parseInt(minutes[i].trim());
            }
        }
        // The timezonestring query parameter, which Aladhan honours, is not read, so the zone
        // always comes from zoneOf.
        ZoneId zone = zoneOf(latitude, longitude);
        UmmalquraCalendar hijri = hijri(date, adjustment);
        Coordinates coordinates = new Coordinates(latitude, longitude);

        CalculationParameters calculation = parameters(method, hijri.get(Calendar.MONTH) == UmmalquraCalendar.RAMADHAN);
        calculation.madhab = school == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        calculation.highLatitudeRule = latitudeAdjustment == 1 ? HighLatitudeRule.MIDDLE_OF_THE_NIGHT
                : latitudeAdjustment == 2 ? HighLatitudeRule.SEVENTH_OF_THE_NIGHT : HighLatitudeRule.TWILIGHT_ANGLE;
        calculation.adjustments = new PrayerAdjustments(tune[1], tune[2], tune[3], tune[4], tune[5], tune[7]);
        PrayerTimes today = new PrayerTimes(coordinates, components(date), calculation);
        PrayerTimes tomorrow = new PrayerTimes(coordinates, components(date.plusDays(1)), calculation);

        int maghribShift = calculation.adjustments.maghrib + calculation.methodAdjustments.maghrib;
        Instant sunset = today.maghrib.toInstant().minus(Duration.ofMinutes(maghribShift));
        Instant nightEnd = midnightMode == 1 ? tomorrow.fajr.toInstant() : tomorrow.sunrise.toInstant();
        Instant midnight = sunset.plus(Duration.between(sunset, nightEnd).dividedBy(2));

        JsonObject times = new JsonObject();
        times.addProperty("Fajr", format(today.fajr.toInstant(), zone));
        times.addProperty("Sunrise", format(today.sunrise.toInstant(), zone));
        times.addProperty("Dhuhr", format(today.dhuhr.toInstant(), zone));
        times.addProperty("Asr", format(today.asr.toInstant(), zone));
        times.addProperty("Sunset", format(sunset.plus(Duration.ofMinutes(tune[6])), zone));
        times.addProperty("Maghrib", format(today.maghrib.toInstant(), zone));
        times.addProperty("Isha", format(today.isha.toInstant(), zone));
        times.addProperty("Imsak", format(today.fajr.toInstant().minus(Duration.ofMinutes(10 - tune[0])), zone));
        times.addProperty("Midnight", format(midnight.plus(Duration.ofMinutes(tune[8])), zone));

        JsonObject dateBlock = dates(date, hijri);
        dateBlock.addProperty("readable", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        dateBlock.addProperty("timestamp", String.valueOf(date.atStartOfDay(zone).toEpochSecond()));

        // Aladhan's meta also gives the method's name and parameters, and its date blocks carry
        // more fields, such as weekday names; only the fields built here are sent.
        JsonObject methodBlock = new JsonObject();
        methodBlock.addProperty("id", method);
        JsonObject meta = new JsonObject();
        meta.addProperty("latitude", latitude);
        meta.addProperty("longitude", longitude);
        meta.addProperty("timezone", zone.getId());
        meta.add("method", methodBlock);
        meta.addProperty("latitudeAdjustmentMethod", latitudeAdjustment);
        meta.addProperty("midnightMode", midnightMode);
        meta.addProperty("school", school);

        JsonObject data = new JsonObject();
        data.add("timings", times);
        data.add("date", dateBlock);
        data.add("meta", meta);
        return data;
    }

    private static JsonArray calendar(int month, int year, Map<String, String> parameters) {
        int adjustment = (int) number(parameters, "adjustment", 0);
        LocalDate first = LocalDate.of(year, month, 1);
        JsonArray days = new JsonArray();
        for (LocalDate date = first; date.getMonthValue() == month; date = date.plusDays(1)) {
            days.add(dates(date, hijri(date, adjustment)));
        }
        return days;
    }

    /**
     * The method's parameters; Umm al-Qura puts Isha two hours after Maghrib in Ramadan.
     */
    private static CalculationParameters parameters(int method, boolean ramadan) {
        switch (method) {
            case 0: return new CalculationParameters(16, 14.0);
            case 1: return CalculationMethod.KARACHI.getParameters();
            case 2: return CalculationMethod.NORTH_AMERICA.getParameters();
            case 3: return CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
            case 4:
                CalculationParameters ummAlQura = CalculationMethod.UMM_AL_QURA.getParameters();
                if (ramadan) {
                    ummAlQura.ishaInterval = 120;
                }
                return ummAlQura;
            case 5: return CalculationMethod.EGYPTIAN.getParameters();
            case 7: return new CalculationParameters(17.7, 14.0);
            case 8: return new CalculationParameters(19.5, 90);
            case 9: return CalculationMethod.KUWAIT.getParameters();
            case 10: return CalculationMethod.QATAR.getParameters();
            case 11: return CalculationMethod.SINGAPORE.getParameters();
            case 12: return new CalculationParameters(12, 12.0);
            case 13: return new CalculationParameters(18, 17.0);
            case 14: return new CalculationParameters(16, 15.0);
            case 15: return CalculationMethod.MOON_SIGHTING_COMMITTEE.getParameters();
            case 16: return CalculationMethod.DUBAI.getParameters();
            // Aladhan also accepts method 99 with a methodSettings parameter for custom angles;
            // here 99 falls to this default and is answered with a 400.
            default: throw new IllegalArgumentException("Invalid method " + method);
        }
    }

    /**
     * The Umm al-Qura date of that Gregorian day, moved by adjustment days.
     */
    private static UmmalquraCalendar hijri(LocalDate date, int adjustment) {
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(Date.from(date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()));
        hijri.add(Calendar.DAY_OF_MONTH, adjustment);
        return hijri;
    }

    private static JsonObject dates(LocalDate date, UmmalquraCalendar hijri) {
        JsonObject gregorianMonth = new JsonObject();
        gregorianMonth.addProperty("number", date.getMonthValue());
        gregorianMonth.addProperty("en", date.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
        JsonObject gregorian = new JsonObject();
        gregorian.addProperty("date", date.format(DAY));
        gregorian.addProperty("day", String.format(Locale.ROOT, "%02d", date.getDayOfMonth()));
        gregorian.add("month", gregorianMonth);
        gregorian.addProperty("year", String.valueOf(date.getYear()));

        int hijriDay = hijri.get(Calendar.DAY_OF_MONTH);
        int hijriMonthNumber = hijri.get(Calendar.MONTH) + 1;
        int hijriYear = hijri.get(Calendar.YEAR);
        JsonObject hijriMonth = new JsonObject();
        hijriMonth.addProperty("number", hijriMonthNumber);
        hijriMonth.addProperty("en", hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH));
        hijriMonth.addProperty("ar", hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar")));
        JsonObject hijriBlock = new JsonObject();
        hijriBlock.addProperty("date", String.format(Locale.ROOT, "%02d-%02d-%04d", hijriDay, hijriMonthNumber, hijriYear));
        hijriBlock.addProperty("day", String.format(Locale.ROOT, "%02d", hijriDay));
        hijriBlock.add("month", hijriMonth);
        hijriBlock.addProperty("year", String.valueOf(hijriYear));

        JsonObject block = new JsonObject();
        block.add("gregorian", gregorian);
        block.add("hijri", hijriBlock);
        return block;
    }

    ZoneId zoneOf(double latitude, double longitude) {
        StubServer.City city = StubServer.City.nearest(cities, latitude, longitude);
        if (city.distanceTo(latitude, longitude) <= 1000) {
            return city.zone;
        }
        long hours = Math.round(longitude / 15);
        return ZoneId.of(hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours));
    }

    static DateComponents components(LocalDate date) {
        return new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    static String format(Instant instant, ZoneId zone) {
        return instant.atZone(zone).format(TIME);
    }

    private static double number(Map<String, String> parameters, String name, double defaultValue) {
        String value = parameters.get(name);
        return value == null || value.isEmpty() ? defaultValue : Double.parseDouble(value);
    }
}
