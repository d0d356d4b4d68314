/*
 * Stand-in for the IPTV provider's server (not the app's own code): the catalogue actions of the
 * Xtream-codes player_api.php (live, VOD and series categories and lists, VOD and series info, short
 * EPG), answered in the panel's JSON shapes from the made-up catalogue in stubs/data/xtream/catalogue.json. EPG entries there
 * are minutes from the start of the current hour, so the guide always has a programme on now.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;

final class XtreamCatalogue {

    private static final DateTimeFormatter EPG_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private XtreamCatalogue() {}

    /** Answers one get_* action for a logged-in account; an unknown action answers 404. */
    static void catalogue(HttpExchange exchange, JsonObject account, String action, Map<String, String> params)
            throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(
                Paths.get(System.getProperty("stubs.data", "stubs/data"), "xtream/catalogue.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        switch (action) {
            case "get_live_categories":
                Http.send(exchange, 200, data.get("live_categories"));
                break;
            case "get_vod_categories":
                Http.send(exchange, 200, data.get("vod_categories"));
                break;
            case "get_series_categories":
                Http.send(exchange, 200, data.get("series_categories"));
                break;
            case "get_live_streams":
                Http.send(exchange, 200, inCategory(data.getAsJsonArray("live_streams"), params.get("category_id")));
                break;
            case "get_vod_streams":
                Http.send(exchange, 200, inCategory(data.getAsJsonArray("vod_streams"), params.get("category_id")));
                break;
            case "get_series":
                Http.send(exchange, 200, inCategory(data.getAsJsonArray("series"), params.get("category_id")));
                break;
            case "get_vod_info":
                Http.send(exchange, 200, vodInfo(data, params.get("vod_id")));
                break;
            case "get_series_info":
                Http.send(exchange, 200, seriesInfo(data, params.get("series_id")));
                break;
            case "get_short_epg":
                Http.send(exchange, 200, shortEpg(data, params.get("stream_id"), params.get("limit")));
                break;
            default:
                Http.send(exchange, 404, Http.obj("error", "unknown action " + action));
        }
    }

    /** Whether the catalogue has a live channel with this stream id. */
    static boolean hasLiveStream(String streamId) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(
                Paths.get(System.getProperty("stubs.data", "stubs/data"), "xtream/catalogue.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement stream : data.getAsJsonArray("live_streams")) {
            if (Http.str(stream.getAsJsonObject(), "stream_id").equals(streamId)) return true;
        }
        return false;
    }

    /** The items of one category, or all of them when none is asked for. */
    private static JsonArray inCategory(JsonArray items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return items;
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (categoryId.equals(Http.str(item.getAsJsonObject(), "category_id"))) result.add(item);
        }
        return result;
    }

    /**
     * A movie as a panel describes it: "info" (its details from vod_info, with name, cover and
     * rating from the stream) and "movie_data" (what playing it needs); an unknown id answers
     * empty "info" and "movie_data", as a panel does.
     */
    private static JsonObject vodInfo(JsonObject data, String vodId) {
        JsonObject stream = byId(data.getAsJsonArray("vod_streams"), "stream_id", vodId);
        JsonElement details = data.getAsJsonObject("vod_info").get(String.valueOf(vodId));
        if (stream == null || details == null) return Http.obj("info", new JsonArray(), "movie_data", new JsonArray());
        JsonObject info = details.getAsJsonObject().deepCopy();
        info.addProperty("name", Http.str(stream, "name"));
        info.addProperty("o_name", Http.str(stream, "name"));
        info.addProperty("movie_image", Http.str(stream, "stream_icon"));
        info.addProperty("cover_big", Http.str(stream, "stream_icon"));
        info.add("rating", stream.get("rating"));
        return Http.obj("info", info, "movie_data", Http.obj("stream_id", stream.get("stream_id"),
                "name", Http.str(stream, "name"), "added", Http.str(stream, "added"),
                "category_id", Http.str(stream, "category_id"),
                "container_extension", Http.str(stream, "container_extension"),
                "custom_sid", Http.str(stream, "custom_sid"), "direct_source", Http.str(stream, "direct_source")));
    }

    /**
     * A series as a panel describes it: "seasons", "info" (the series from the list) and "episodes"
     * by season number; an unknown id answers empty ones.
     */
    private static JsonObject seriesInfo(JsonObject data, String seriesId) {
        JsonObject series = byId(data.getAsJsonArray("series"), "series_id", seriesId);
        JsonElement episodes = data.getAsJsonObject("series_episodes").get(String.valueOf(seriesId));
        if (series == null || episodes == null) {
            return Http.obj("seasons", new JsonArray(), "info", new JsonArray(), "episodes", new JsonArray());
        }
        return Http.obj("seasons", episodes.getAsJsonObject().get("seasons"), "info", series,
                "episodes", episodes.getAsJsonObject().get("episodes"));
    }

    private static JsonObject byId(JsonArray items, String key, String id) {
        for (JsonElement item : items) {
            if (Http.str(item.getAsJsonObject(), key).equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /**
     * The channel's programmes that haven't ended, the current one first, at most limit (default 4):
     * {"epg_listings": [...]} with Base64 title and description, as a panel sends them.
     */
    private static JsonObject shortEpg(JsonObject data, String streamId, String limit) {
        JsonArray listings = new JsonArray();
        String epgId = null;
        for (JsonElement stream : data.getAsJsonArray("live_streams")) {
            if (Http.str(stream.getAsJsonObject(), "stream_id").equals(streamId)) {
                epgId = Http.str(stream.getAsJsonObject(), "epg_channel_id");
            }
        }
        JsonElement programmes = epgId == null ? null : data.getAsJsonObject("epg").get(epgId);
        if (programmes == null) return Http.obj("epg_listings", listings);
        int max = limit == null || limit.isEmpty() ? 4 : Integer.parseInt(limit);
        Instant now = Instant.now();
        Instant hour = now.truncatedTo(ChronoUnit.HOURS);
        for (JsonElement element : programmes.getAsJsonArray()) {
            JsonObject programme = element.getAsJsonObject();
            Instant start = hour.plus(programme.get("start_minutes").getAsLong(), ChronoUnit.MINUTES);
            Instant stop = start.plus(programme.get("duration_minutes").getAsLong(), ChronoUnit.MINUTES);
            if (!stop.isAfter(now) || listings.size() >= max) continue;
            listings.add(Http.obj("id", String.valueOf(listings.size() + 1),
                    "epg_id", streamId,
                    "title", base64(Http.str(programme, "title")),
                    "lang", "en",
                    "start", EPG_TIME.format(start),
                    "end", EPG_TIME.format(stop),
                    "description", base64(Http.str(programme, "description")),
                    "channel_id", epgId,
                    "start_timestamp", String.valueOf(start.getEpochSecond()),
                    "stop_timestamp", String.valueOf(stop.getEpochSecond())));
        }
        return Http.obj("epg_listings", listings);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
