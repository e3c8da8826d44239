// Stand-in for the web services the app calls (prayer timings, Hijri calendar, geocoding, place search, IP location,
// Quran text, recitation audio and live streams), served on 127.0.0.1.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app reaches it when the system property {@code qibla.stub.server} holds {@link #baseUrl()}:
 * a request to https://host/path?query then arrives here as /host/path?query, and one handler
 * answers per original host.
 *
 * <p>Places come from a table of cities (stubs/server/cities.csv, or the file named by the system
 * property {@code stub.cities}): reverse geocoding gives the nearest city, search gives the cities
 * whose name starts with the text. The IP location is the system property
 * {@code stub.ip.location} ("lat,lon"), London when unset.
 */
public final class StubServer {

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts on 127.0.0.1 at the given port; 0 takes a free one.
     */
    public static StubServer start(int port) throws IOException {
        List<City> cities = City.load();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.aladhan.com/", new AladhanHandler(cities));
        server.createContext("/www.londonprayertimes.com/", new LondonHandler());
        server.createContext("/nominatim.openstreetmap.org/", new NominatimHandler(cities));
        server.createContext("/forward-reverse-geocoding.p.rapidapi.com/", new RapidGeoHandler(cities));
        server.createContext("/photon.komoot.io/", new PhotonHandler(cities));
        server.createContext("/api.ipgeolocation.io/", new IpLocationHandler(cities));
        server.createContext("/api.alquran.cloud/", new QuranHandler());
        MediaHandler media = new MediaHandler();
        for (String path : new String[]{"/audio/", "/m.live.net.sa/", "/media2.streambrothers.com/"}) {
            server.createContext(path, media);
        }
        server.start();
        return new StubServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Usage: StubServer [port]. Prints the base URL to give the app as qibla.stub.server.
     */
    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stubServer.baseUrl());
    }

    /**
     * Decoded query parameters of the request; a repeated name keeps its last value.
     */
    static Map<String, String> queryParameters(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null || query.isEmpty()) {
            return parameters;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            parameters.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return parameters;
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The request path below the host's context, e.g. "/v1/reverse".
     */
    static String localPath(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String context = exchange.getHttpContext().getPath();
        return "/" + path.substring(Math.min(path.length(), context.length()));
    }

    static double parseDouble(String text) {
        try {
            return text == null ? Double.NaN : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static void sendNotFound(HttpExchange exchange) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", "Unknown path " + exchange.getRequestURI().getPath());
        sendJson(exchange, 404, error.toString());
    }

    static final class City {
        final String name;
        final String state;
        final String country;
        final String countryCode;
        final double latitude;
        final double longitude;
        final ZoneId zone;

        private City(String[] columns) {
            name = columns[0];
            state = columns[1];
            country = columns[2];
            countryCode = columns[3];
            latitude = Double.parseDouble(columns[4]);
            longitude = Double.parseDouble(columns[5]);
            zone = ZoneId.of(columns[6]);
        }

        static List<City> load() throws IOException {
            Path file = Paths.get(System.getProperty("stub.cities", "stubs/server/cities.csv"));
            List<City> cities = new ArrayList<>();
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            for (String line : lines.subList(1, lines.size())) {
                if (!line.isBlank()) {
                    cities.add(new City(line.split(",")));
                }
            }
            return cities;
        }

        String displayName() {
            return name + ", " + state + ", " + country;
        }

        /**
         * Great-circle distance in kilometres.
         */
        double distanceTo(double lat, double lon) {
            double dLat = Math.toRadians(lat - latitude);
            double dLon = Math.toRadians(lon - longitude);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat))
                    * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        static City nearest(List<City> cities, double lat, double lon) {
            return cities.stream().min(Comparator.comparingDouble(city -> city.distanceTo(lat, lon))).orElseThrow();
        }

        /**
         * Cities whose name starts with the text, ignoring case; none for an empty text.
         */
        static List<City> search(List<City> cities, String text, int limit) {
            List<City> found = new ArrayList<>();
            String prefix = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
            if (prefix.isEmpty()) {
                return found;
            }
            for (City city : cities) {
                if (found.size() < limit && city.name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    found.add(city);
                }
            }
            return found;
        }

        /**
         * A place in the shape OpenStreetMap's search and reverse answers use.
         */
        JsonObject toOsmPlace() {
            JsonObject address = new JsonObject();
            address.addProperty("city", name);
            address.addProperty("state", state);
            address.addProperty("country", country);
            address.addProperty("country_code", countryCode);
            JsonObject place = new JsonObject();
            place.addProperty("lat", String.valueOf(latitude));
            place.addProperty("lon", String.valueOf(longitude));
            place.addProperty("display_name", displayName());
            place.add("address", address);
            return place;
        }
    }

    static int limit(Map<String, String> parameters, int defaultLimit) {
        try {
            return parameters.containsKey("limit") ? Integer.parseInt(parameters.get("limit")) : defaultLimit;
        } catch (NumberFormatException e) {
            return defaultLimit;
        }
    }

    /**
     * Nominatim: GET /reverse?lat&lon&zoom&addressdetails&format=json.
     */
    static final class NominatimHandler implements HttpHandler {
        private final List<City> cities;

        NominatimHandler(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            // Only the reverse endpoint is served here; real Nominatim also answers other paths
            // such as /search, which get 404 from this stub.
            if (!localPath(exchange).equals("/reverse")) {
                sendNotFound(exchange);
                return;
            }
            sendReverse(exchange, cities);
        }
    }

    static void sendReverse(HttpExchange exchange, List<City> cities) throws IOException {
        Map<String, String> parameters = queryParameters(exchange);
        double lat = parseDouble(parameters.get("lat"));
        double lon = parseDouble(parameters.get("lon"));
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "Unable to geocode");
            sendJson(exchange, 400, error.toString());
            return;
        }
        // The answer is the nearest city of the table, however far the point lies from it, whereas
        // Nominatim returns the map object found at the point itself, such as a street or a
        // building.
        sendJson(exchange, 200, City.nearest(cities, lat, lon).toOsmPlace().toString());
    }

    /**
     * RapidAPI forward/reverse geocoding: GET /v1/forward?city&limit and GET /v1/reverse?lat&lon.
     */
    static final class RapidGeoHandler implements HttpHandler {
        private final List<City> cities;

        RapidGeoHandler(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = localPath(exchange);
            if (path.equals("/v1/reverse")) {
                sendReverse(exchange, cities);
            } else if (path.equals("/v1/forward")) {
                Map<String, String> parameters = queryParameters(exchange);
                JsonArray places = new JsonArray();
                for (City city : City.search(cities, parameters.get("city"), limit(parameters, 10))) {
                    places.add(city.toOsmPlace());
                }
                sendJson(exchange, 200, places.toString());
            } else {
                sendNotFound(exchange);
            }
        }
    }

    /**
     * Photon: GET /api/?q&limit&lang, answered as a GeoJSON feature collection.
     */
    static final class PhotonHandler implements HttpHandler {
        private final List<City> cities;

        PhotonHandler(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            if (!localPath(exchange).equals("/api/")) {
                sendNotFound(exchange);
                return;
            }
            Map<String, String> parameters = queryParameters(exchange);
            JsonArray features = new JsonArray();
            // Only table cities whose name starts with q match, whereas Photon also returns
            // streets, buildings and other kinds of places.
            for (City city : City.search(cities, parameters.get("q"), limit(parameters, 15))) {
                JsonArray coordinates = new JsonArray();
                coordinates.add(city.longitude);
                coordinates.add(city.latitude);
                JsonObject geometry = new JsonObject();
                geometry.addProperty("type", "Point");
                geometry.add("coordinates", coordinates);
                JsonObject properties = new JsonObject();
                properties.addProperty("name", city.name);
                properties.addProperty("state", city.state);
                properties.addProperty("country", city.country);
                properties.addProperty("countrycode", city.countryCode.toUpperCase(Locale.ROOT));
                properties.addProperty("osm_key", "place");
                properties.addProperty("osm_value", "city");
                properties.addProperty("type", "city");
                JsonObject feature = new JsonObject();
                feature.addProperty("type", "Feature");
                feature.add("geometry", geometry);
                feature.add("properties", properties);
                features.add(feature);
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("type", "FeatureCollection");
            collection.add("features", features);
            sendJson(exchange, 200, collection.toString());
        }
    }

    /**
     * IP geolocation: GET /ipgeo?apiKey. The location is the stub.ip.location setting, named after
     * the nearest city.
     */
    static final class IpLocationHandler implements HttpHandler {
        private final List<City> cities;

        IpLocationHandler(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            if (!localPath(exchange).equals("/ipgeo")) {
                sendNotFound(exchange);
                return;
            }
            // Every caller gets the same place whatever its address, and the apiKey parameter is
            // ignored, unlike the real IP geolocation service, which requires a key and locates
            // the caller's own IP address.
            String[] setting = System.getProperty("stub.ip.location", "51.5074,-0.1278").split(",");
            double lat = Double.parseDouble(setting[0].trim());
            double lon = Double.parseDouble(setting[1].trim());
            City city = City.nearest(cities, lat, lon);
            JsonObject answer = new JsonObject();
            answer.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            answer.addProperty("country_name", city.country);
            answer.addProperty("country_code2", city.countryCode.toUpperCase(Locale.ROOT));
            answer.addProperty("state_prov", city.state);
            answer.addProperty("city", city.name);
            answer.addProperty("latitude", String.valueOf(lat));
            answer.addProperty("longitude", String.valueOf(lon));
            sendJson(exchange, 200, answer.toString());
        }
    }
}
