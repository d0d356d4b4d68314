/*
 * Stand-in for the vendor's media-management server (not the app's own code), served by StubServer under
 * /media/. It answers the calls PSMediaManagementApiRepository and PurpleMediaAuthenticator make through
 * PSApiMediaDataInterface: JSON bodies in, JSON out (objects, or top-level arrays for the lists), errors as
 * a non-2xx status with {"detail":..}. Every call but login/register needs "Authorization: Bearer <token>"
 * with a token from login, else 401. Everything lives in memory, per server instance.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaApi implements HttpHandler {

    private static final String PREFIX = "/media/";

    private final Map<String, String> passwords = new HashMap<>();    // username → password
    private final Map<String, String> tokens = new HashMap<>();       // token → username
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, String> profileOwner = new HashMap<>(); // profile_id → username
    private final Map<String, JsonObject> favorites = new LinkedHashMap<>();
    private final Map<String, JsonObject> history = new LinkedHashMap<>();
    private final Map<String, JsonObject> controls = new LinkedHashMap<>();
    private long nextId = 1;

    /** Test hook: every media token issued so far stops working (answers 401) until the next login. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        try {
            JsonElement answer;
            if (method.equals("POST") && path.equals("register")) {
                answer = register(body(ex));
            } else if (method.equals("POST") && path.equals("login")) {
                answer = login(body(ex));
            } else {
                String user = auth(ex);
                answer = route(ex, method, path, user);
            }
            Http.send(ex, 200, answer);
        } catch (Http.Fail f) {
            Http.send(ex, f.status, f.body);
        }
    }

    private JsonElement route(HttpExchange ex, String method, String path, String user) throws IOException {
        Map<String, String> q = Http.query(ex);
        String[] seg = path.split("/");
        if (seg[0].equals("profiles") && seg.length >= 2 && !path.equals("profiles/delete")) {
            JsonObject profile = ownedProfile(user, seg[1]);
            String action = method + " " + (seg.length == 3 ? seg[2] : "") + (seg.length > 3 ? "/.." : "");
            return switch (action) {
                case "POST access" -> accessProfile(profile, body(ex));
                case "PUT change_pin" -> setPin(profile, body(ex), "new_pin", "pin", "PIN changed successfully");
                case "PUT change_parental_pin" -> setPin(profile, body(ex), "new_parental_pin", "parental_pin",
                        "Parental PIN changed successfully");
                case "PUT " -> editProfile(profile, body(ex));
                default -> throw fail(404, "Not Found");
            };
        }
        return switch (method + " " + path) {
            case "GET profiles" -> listProfiles(user);
            case "POST profiles" -> createProfile(user, body(ex));
            case "DELETE profiles/delete" -> deleteProfile(ownedProfile(user, required(q, "profile_id")));
            case "GET favorites" -> list(favorites, ownedProfile(user, required(q, "profile_id")), null);
            case "POST favorites" -> addFavorite(user, body(ex), null);
            case "DELETE favorites" -> deleteOne(favorites, user, required(q, "favorite_id"), "favorite_id", "Favorite");
            case "POST add_bulk_favorites" -> addBulkFavorites(user, body(ex));
            case "DELETE delete_bulk_favorites" -> deleteBulkFavorites(user, body(ex));
            case "GET history" -> list(history, ownedProfile(user, required(q, "profile_id")),
                    Comparator.comparingLong((JsonObject h) -> h.get("lastwatch_time").getAsLong()).reversed());
            case "POST history" -> addHistory(user, body(ex));
            case "DELETE history" -> deleteOne(history, user, required(q, "history_id"), "history_id", "History");
            case "GET parental_control" -> list(controls, ownedProfile(user, required(q, "profile_id")), null);
            case "POST parental_control" -> addControl(user, body(ex));
            case "PUT parental_control/update" -> updateControl(user, body(ex));
            default -> throw fail(404, "Not Found");
        };
    }

    // ─── Users and tokens ───────────────────────────────────────────────────

    private JsonElement register(JsonObject body) {
        String username = required(body, "username"), password = required(body, "password");
        if (passwords.containsKey(username)) throw fail(400, "Username already registered");
        passwords.put(username, password);
        return Http.obj("message", "User registered successfully", "username", username);
    }

    private JsonElement login(JsonObject body) {
        String username = required(body, "username"), password = required(body, "password");
        if (!password.equals(passwords.get(username))) throw fail(401, "Incorrect username or password");
        String token = Http.token();
        tokens.put(token, username);
        return Http.obj("access_token", token, "token_type", "bearer");
    }

    private String auth(HttpExchange ex) {
        String token = Http.bearer(ex);
        String user = token == null ? null : tokens.get(token);
        if (user == null) throw fail(401, token == null ? "Not authenticated" : "Could not validate credentials");
        return user;
    }

    // ─── Profiles ───────────────────────────────────────────────────────────

    private JsonElement listProfiles(String user) {
        JsonArray list = new JsonArray();
        profiles.forEach((id, p) -> {
            if (user.equals(profileOwner.get(id))) list.add(Http.obj("profile", p));
        });
        return Http.obj("profiles", list);
    }

    private JsonElement createProfile(String user, JsonObject body) {
        String name = required(body, "profile_name");
        String id = newId();
        JsonObject p = Http.obj("profile_id", id, "playlist_id", Http.str(body, "playlist_id"), "profile_name", name,
                "pin", text(body, "pin"), "profile_image", text(body, "profile_image"),
                "parental_pin", text(body, "parental_pin"), "is_kids_profile", bool(body, "is_kids_profile"),
                "selected_certificate", "", "age_rating", "", "device_id", Http.str(body, "deviceId"),
                "created_at", Http.now());
        profiles.put(id, p);
        profileOwner.put(id, user);
        return Http.obj("message", "Profile created successfully", "profile", p);
    }

    private JsonElement accessProfile(JsonObject profile, JsonObject body) {
        String pin = profile.get("pin").getAsString();
        if (!pin.isEmpty() && !pin.equals(text(body, "pin"))) throw fail(403, "Invalid PIN");
        return Http.obj("message", "Profile access granted", "profile", profile);
    }

    private JsonElement setPin(JsonObject profile, JsonObject body, String key, String field, String message) {
        if (!body.has(key)) throw fail(422, "Field required: " + key);
        profile.addProperty(field, text(body, key));
        return Http.obj("message", message, "profile_id", profile.get("profile_id"));
    }

    private JsonElement editProfile(JsonObject profile, JsonObject body) {
        if (body.has("profile_name") && text(body, "profile_name").isEmpty()) throw fail(422, "profile_name is empty");
        for (String key : List.of("profile_name", "profile_image", "pin", "selected_certificate", "age_rating",
                "parental_pin")) {
            if (body.has(key)) profile.addProperty(key, text(body, key));
        }
        if (body.has("is_kids_profile")) profile.addProperty("is_kids_profile", bool(body, "is_kids_profile"));
        return Http.obj("message", "Profile updated successfully", "profile", profile);
    }

    private JsonElement deleteProfile(JsonObject profile) {
        String id = profile.get("profile_id").getAsString();
        profiles.remove(id);
        profileOwner.remove(id);
        for (Map<String, JsonObject> items : List.of(favorites, history, controls)) {
            items.values().removeIf(item -> id.equals(Http.str(item, "profile_id")));
        }
        return Http.obj("message", "Profile deleted successfully", "profile_id", id);
    }

    private JsonObject ownedProfile(String user, String profileId) {
        JsonObject p = profiles.get(profileId);
        if (p == null || !user.equals(profileOwner.get(profileId))) throw fail(404, "Profile not found");
        return p;
    }

    // ─── Favourites ─────────────────────────────────────────────────────────

    /** Adds a favourite, or returns the one already there for the same profile, content, season and episode. */
    private JsonObject addFavorite(String user, JsonObject body, boolean[] inserted) {
        ownedProfile(user, required(body, "profile_id"));
        required(body, "content_type");
        required(body, "content_id");
        String key = contentKey(body);
        for (JsonObject f : favorites.values()) if (key.equals(contentKey(f))) return f;
        JsonObject f = copy(body);
        String id = newId();
        f.addProperty("favorite_id", id);
        f.addProperty("created_at", Http.now());
        favorites.put(id, f);
        if (inserted != null) inserted[0] = true;
        return f;
    }

    private JsonElement addBulkFavorites(String user, JsonObject body) {
        JsonArray items = array(body, "favorites");
        for (JsonElement e : items) {   // checked first, so a bad entry adds nothing
            if (!e.isJsonObject()) throw fail(422, "favorites entries must be objects");
            JsonObject item = e.getAsJsonObject();
            ownedProfile(user, required(item, "profile_id"));
            required(item, "content_type");
            required(item, "content_id");
        }
        JsonArray inserted = new JsonArray(), duplicates = new JsonArray();
        for (JsonElement e : items) {
            boolean[] added = {false};
            JsonObject f = addFavorite(user, e.getAsJsonObject(), added);
            (added[0] ? inserted : duplicates).add(f);
        }
        return Http.obj("message", "Bulk favorites processed", "inserted", inserted, "duplicates", duplicates);
    }

    private JsonElement deleteBulkFavorites(String user, JsonObject body) {
        JsonArray deleted = new JsonArray(), notFound = new JsonArray();
        for (JsonElement e : array(body, "favorite_ids")) {
            String id = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            JsonObject f = favorites.get(id);
            if (f != null && user.equals(profileOwner.get(Http.str(f, "profile_id")))) {
                favorites.remove(id);
                deleted.add(id);
            } else {
                notFound.add(id);
            }
        }
        return Http.obj("message", "Favorites deleted", "deleted_count", deleted.size(), "deleted", deleted,
                "not_found", notFound);
    }

    // ─── History ────────────────────────────────────────────────────────────

    /** Adds a history entry, or updates the profile's entry for the same content, season and episode. */
    private JsonElement addHistory(String user, JsonObject body) {
        ownedProfile(user, required(body, "profile_id"));
        required(body, "content_type");
        String key = contentKey(body);
        JsonObject h = null;
        for (JsonObject x : history.values()) if (key.equals(contentKey(x))) h = x;
        if (h == null) {
            h = new JsonObject();
            String id = newId();
            h.addProperty("history_id", id);
            history.put(id, h);
        }
        for (Map.Entry<String, JsonElement> e : copy(body).entrySet()) h.add(e.getKey(), e.getValue());
        h.addProperty("progress", (int) number(body, "progress", 0));
        h.addProperty("lastwatch_time", number(body, "lastwatch_time", System.currentTimeMillis()));
        h.addProperty("updated_at", Http.now());
        return h;
    }

    // ─── Parental control ───────────────────────────────────────────────────

    /** Adds a control, or updates the profile's control for the same content type, content and category. */
    private JsonElement addControl(String user, JsonObject body) {
        ownedProfile(user, required(body, "profile_id"));
        required(body, "content_type");
        String key = Http.str(body, "profile_id") + "|" + Http.str(body, "content_type") + "|"
                + text(body, "content_id") + "|" + text(body, "category_id");
        JsonObject c = null;
        for (JsonObject x : controls.values()) {
            if (key.equals(Http.str(x, "profile_id") + "|" + Http.str(x, "content_type") + "|"
                    + text(x, "content_id") + "|" + text(x, "category_id"))) c = x;
        }
        if (c == null) {
            c = new JsonObject();
            String id = newId();
            c.addProperty("control_id", id);
            controls.put(id, c);
        }
        for (Map.Entry<String, JsonElement> e : copy(body).entrySet()) c.add(e.getKey(), e.getValue());
        c.addProperty("lock", bool(body, "lock"));
        c.addProperty("hide", bool(body, "hide"));
        c.addProperty("updated_at", Http.now());
        return c;
    }

    /** Sets content_url and category_id, and category_title, lock and hide when sent. */
    private JsonElement updateControl(String user, JsonObject body) {
        String id = required(body, "control_id");
        JsonObject c = controls.get(id);
        if (c == null || !user.equals(profileOwner.get(Http.str(c, "profile_id")))) {
            throw fail(404, "Parental control not found");
        }
        for (String key : List.of("content_url", "category_id", "category_title")) {
            if (body.has(key)) c.addProperty(key, text(body, key));
        }
        for (String key : List.of("lock", "hide")) {
            if (body.has(key)) c.addProperty(key, bool(body, key));
        }
        c.addProperty("updated_at", Http.now());
        return c;
    }

    // ─── Shared ─────────────────────────────────────────────────────────────

    /** The items of one profile, in insertion order unless an order is given. */
    private static JsonArray list(Map<String, JsonObject> items, JsonObject profile, Comparator<JsonObject> order) {
        String profileId = profile.get("profile_id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items.values()) if (profileId.equals(Http.str(item, "profile_id"))) found.add(item);
        if (order != null) found.sort(order);
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private JsonElement deleteOne(Map<String, JsonObject> items, String user, String id, String idKey, String what) {
        JsonObject item = items.get(id);
        if (item == null || !user.equals(profileOwner.get(Http.str(item, "profile_id")))) {
            throw fail(404, what + " not found");
        }
        items.remove(id);
        return Http.obj("message", what + " deleted successfully", idKey, id);
    }

    private static String contentKey(JsonObject o) {
        return Http.str(o, "profile_id") + "|" + Http.str(o, "content_type") + "|" + text(o, "content_id") + "|"
                + text(o, "season") + "|" + text(o, "episode");
    }

    /** The posted members, without JSON nulls. */
    private static JsonObject copy(JsonObject body) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull()) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return Http.json(ex, Http.obj("detail", "Invalid JSON body"));
    }

    private String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, nextId++);
    }

    private static String text(JsonObject o, String key) {
        String s = Http.str(o, key);
        return s == null ? "" : s;
    }

    private static boolean bool(JsonObject o, String key) {
        String s = text(o, key).trim();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    private static long number(JsonObject o, String key, long fallback) {
        try {
            return (long) Double.parseDouble(text(o, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) throw fail(422, "Field required: " + key + " (array)");
        return e.getAsJsonArray();
    }

    private static String required(JsonObject o, String key) {
        String s = Http.str(o, key);
        if (s == null || s.isEmpty()) throw fail(422, "Field required: " + key);
        return s;
    }

    private static String required(Map<String, String> query, String key) {
        if (!Http.has(query, key)) throw fail(422, "Query parameter required: " + key);
        return query.get(key);
    }

    private static Http.Fail fail(int status, String message) {
        return new Http.Fail(status, Http.obj("detail", message));
    }
}
