// Stand-in for the Quran text and recitation service the app calls, answering from stubs/server/quran-sample.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * GET /api.alquran.cloud/v1/surah/{number}/{edition} answers {"data": surah with its ayahs} for the
 * sample surahs: edition "ar.alafasy" gives the Arabic text with an audio address on this server,
 * any "en." edition the English translation. Other surahs or editions answer 404.
 */
final class QuranHandler implements HttpHandler {

    private final JsonObject sample;

    QuranHandler() throws IOException {
        String file = System.getProperty("stub.quran", "stubs/server/quran-sample.json");
        sample = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", host, "v1", "surah", number, edition
        if (parts.length != 6 || !"surah".equals(parts[3]) || !sample.has(parts[4])) {
            StubServer.sendNotFound(exchange);
            return;
        }
        JsonObject surah = sample.getAsJsonObject(parts[4]);
        String edition = parts[5];
        boolean arabic = edition.equals("ar.alafasy");
        if (!arabic && !edition.startsWith("en.")) {
            StubServer.sendNotFound(exchange);
            return;
        }
        JsonArray texts = surah.getAsJsonArray(arabic ? "ar" : "en");
        int first = surah.has("first") ? surah.get("first").getAsInt() : 1;
        JsonArray ayahs = new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            JsonObject ayah = new JsonObject();
            ayah.addProperty("number", first + i);
            ayah.addProperty("numberInSurah", i + 1);
            ayah.addProperty("text", texts.get(i).getAsString());
            if (arabic) {
                ayah.addProperty("audio", "http://127.0.0.1:" + exchange.getLocalAddress().getPort()
                        + "/audio/" + (first + i) + ".mp3");
            }
            ayahs.add(ayah);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"number", "name", "englishName", "englishNameTranslation", "revelationType"}) {
            data.add(key, surah.get(key));
        }
        data.addProperty("numberOfAyahs", texts.size());
        data.add("ayahs", ayahs);
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.add("data", data);
        StubServer.sendJson(exchange, 200, root.toString());
    }
}
