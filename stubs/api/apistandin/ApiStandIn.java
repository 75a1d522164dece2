// Stand-in for the Sportmonks football API v2.0 (out of reach here): an HTTPS server on
// 127.0.0.1:443 that computes the responses the app asks for from a JSON data file.
package apistandin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The data file holds "api_token", "teams" (id, name, logo_path, squad of player_id,
 * common_name, goals) and "fixtures" (id, league_id, localteam_id, visitorteam_id, date as
 * yyyy-MM-dd in UTC or "today", time as HH:mm:ss in UTC, status, localteam_score,
 * visitorteam_score, venue, group, temperature, details, commentaries of minute, comment, goal,
 * and highlights as clip addresses). Absent values are JSON nulls.
 */
public class ApiStandIn {
    private static final Set<String> IN_PLAY = Set.of("LIVE", "HT", "ET", "PEN_LIVE", "BREAK");
    private final JsonObject data;
    private HttpsServer server;

    public ApiStandIn(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    public void start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("api.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/v2.0/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Only api_token and include are read from the query here; other parameters that the real
        // Sportmonks API accepts, such as tz, leagues or page, are ignored, so they neither filter
        // nor page the results.
        List<String> include = Arrays.asList(query.getOrDefault("include", "").split(","));
        String[] path = exchange.getRequestURI().getPath().substring("/api/v2.0/".length()).split("/");
        JsonElement body;
        int status = 200;
        if (!data.get("api_token").getAsString().equals(query.get("api_token"))) {
            status = 401;
            body = error("Unauthenticated.", status);
        } else {
            body = route(path, include);
            if (body == null) {
                status = 404;
                body = error("The requested endpoint does not exist!", status);
            }
        }
        // The body holds only "data", or "error" on failure, without the "meta" object that the
        // real API also returns.
        byte[] bytes = new GsonBuilder().serializeNulls().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement route(String[] path, List<String> include) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (path.length == 2 && path[0].equals("livescores") && path[1].equals("now")) {
            return fixtures(f -> date(f).equals(today) && IN_PLAY.contains(f.get("status").getAsString()), include);
        } else if (path.length == 1 && path[0].equals("livescores")) {
            return fixtures(f -> date(f).equals(today), include);
        } else if (path.length == 4 && path[0].equals("fixtures") && path[1].equals("between")) {
            return fixtures(f -> date(f).compareTo(path[2]) >= 0 && date(f).compareTo(path[3]) <= 0, include);
        } else if (path.length == 2 && path[0].equals("fixtures")) {
            JsonObject fixture = find("fixtures", path[1]);
            return fixture == null ? null : wrap(fixture(fixture, include));
        } else if (path.length == 2 && path[0].equals("teams")) {
            JsonObject team = find("teams", path[1]);
            return team == null ? null : wrap(team(team, include));
        } else if (path.length == 3 && path[0].equals("commentaries") && path[1].equals("fixture")) {
            JsonObject fixture = find("fixtures", path[2]);
            if (fixture == null) return null;
            JsonArray list = new JsonArray();
            int order = 0;
            for (JsonElement e : fixture.getAsJsonArray("commentaries")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("fixture_id", fixture.get("id"));
                out.add("important", c.get("goal"));
                out.addProperty("order", ++order);
                out.add("goal", c.get("goal"));
                out.add("minute", c.get("minute"));
                // In this stub, extra_minute is always null, while the real API fills it for
                // comments made in stoppage time.
                out.add("extra_minute", JsonNull.INSTANCE);
                out.add("comment", c.get("comment"));
                list.add(out);
            }
            return wrap(list);
        }
        return null;
    }

    private static String date(JsonObject fixture) {
        String date = fixture.get("date").getAsString();
        return date.equals("today") ? LocalDate.now(ZoneOffset.UTC).toString() : date;
    }

    private JsonObject find(String kind, String id) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject fixtures(Predicate<JsonObject> which, List<String> include) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("fixtures")) {
            if (which.test(e.getAsJsonObject())) list.add(fixture(e.getAsJsonObject(), include));
        }
        return wrap(list);
    }

    private JsonObject fixture(JsonObject f, List<String> include) {
        JsonObject out = new JsonObject();
        out.add("id", f.get("id"));
        out.add("league_id", f.get("league_id"));
        out.add("localteam_id", f.get("localteam_id"));
        out.add("visitorteam_id", f.get("visitorteam_id"));
        JsonElement temperature = f.get("temperature");
        if (temperature == null || temperature.isJsonNull()) {
            out.add("weather_report", JsonNull.INSTANCE);
        } else {
            JsonObject temp = new JsonObject();
            temp.add("temp", temperature);
            temp.addProperty("unit", "celcius");
            JsonObject weather = new JsonObject();
            weather.add("temperature", temp);
            out.add("weather_report", weather);
        }
        out.add("details", f.get("details"));
        JsonObject scores = new JsonObject();
        scores.add("localteam_score", f.get("localteam_score"));
        scores.add("visitorteam_score", f.get("visitorteam_score"));
        out.add("scores", scores);
        JsonObject startingAt = new JsonObject();
        String time = f.get("time").getAsString();
        startingAt.addProperty("date_time", date(f) + " " + time);
        startingAt.addProperty("date", date(f));
        startingAt.addProperty("time", time);
        // Times are always given in UTC because tz is ignored, while the real API converts them to
        // the zone that tz names.
        startingAt.addProperty("timezone", "UTC");
        JsonObject timeObject = new JsonObject();
        timeObject.add("status", f.get("status"));
        timeObject.add("starting_at", startingAt);
        out.add("time", timeObject);
        if (include.contains("localTeam")) out.add("localTeam", wrap(team(find("teams", f.get("localteam_id").getAsString()), List.of())));
        if (include.contains("visitorTeam")) out.add("visitorTeam", wrap(team(find("teams", f.get("visitorteam_id").getAsString()), List.of())));
        if (include.contains("venue")) out.add("venue", wrap(named(f.get("venue"))));
        if (include.contains("group")) out.add("group", wrap(named(f.get("group"))));
        if (include.contains("highlights")) {
            JsonArray clips = new JsonArray();
            for (JsonElement location : f.getAsJsonArray("highlights")) {
                JsonObject clip = new JsonObject();
                clip.add("fixture_id", f.get("id"));
                clip.add("location", location);
                clips.add(clip);
            }
            out.add("highlights", wrap(clips));
        }
        return out;
    }

    private static JsonElement named(JsonElement name) {
        if (name == null || name.isJsonNull()) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("name", name);
        return out;
    }

    private JsonObject team(JsonObject t, List<String> include) {
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.add("name", t.get("name"));
        out.add("logo_path", t.get("logo_path"));
        if (include.contains("squad") || include.contains("squad.player")) {
            JsonArray squad = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("squad")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.add("player_id", p.get("player_id"));
                entry.add("goals", p.get("goals"));
                if (include.contains("squad.player")) {
                    JsonObject player = new JsonObject();
                    player.add("player_id", p.get("player_id"));
                    player.add("common_name", p.get("common_name"));
                    entry.add("player", wrap(player));
                }
                squad.add(entry);
            }
            out.add("squad", wrap(squad));
        }
        return out;
    }

    private static JsonObject wrap(JsonElement content) {
        JsonObject out = new JsonObject();
        out.add("data", content);
        return out;
    }

    private static JsonObject error(String message, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out;
    }
}
