// Stand-in for the London Unified prayer timetable API (www.londonprayertimes.com, not reachable from here): the day's London times computed with the served adhan library.
package stubs.server;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.PrayerTimes;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * GET /api/times/?format=json&key&date=yyyy-MM-dd&24hours=true. A request without a key is
 * refused, like the real service does.
 */
public final class LondonHandler implements HttpHandler {
    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    public LondonHandler() {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!StubServer.localPath(exchange).equals("/api/times/")) {
            StubServer.sendNotFound(exchange);
            return;
        }
        Map<String, String> parameters = StubServer.queryParameters(exchange);
        JsonObject answer = new JsonObject();
        String key = parameters.get("key");
        // Any non-empty key is accepted, whereas the real service checks the key it is given
        // against its registered keys.
        if (key == null || key.isEmpty()) {
            answer.addProperty("error", "API key required");
            StubServer.sendJson(exchange, 401, answer.toString());
            return;
        }
        LocalDate date;
        try {
            String text = parameters.get("date");
            date = text == null ? LocalDate.now(LONDON) : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            answer.addProperty("error", "Invalid date");
            StubServer.sendJson(exchange, 400, answer.toString());
            return;
        }
        CalculationParameters calculation = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        calculation.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
        PrayerTimes times = new PrayerTimes(new Coordinates(51.5074, -0.1278), AladhanHandler.components(date), calculation);
        answer.addProperty("city", "london");
        answer.addProperty("date", date.toString());
        answer.addProperty("fajr", AladhanHandler.format(times.fajr.toInstant(), LONDON));
        answer.addProperty("sunrise", AladhanHandler.format(times.sunrise.toInstant(), LONDON));
        answer.addProperty("dhuhr", AladhanHandler.format(times.dhuhr.toInstant(), LONDON));
        answer.addProperty("asr", AladhanHandler.format(times.asr.toInstant(), LONDON));
        answer.addProperty("magrib", AladhanHandler.format(times.maghrib.toInstant(), LONDON));
        answer.addProperty("isha", AladhanHandler.format(times.isha.toInstant(), LONDON));
        StubServer.sendJson(exchange, 200, answer.toString());
    }
}
