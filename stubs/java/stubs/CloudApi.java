/*
 * Stand-in for the vendor's cloud account server (not the app's own code), served by StubServer under
 * /cloud/. It answers the calls PSCloudApiRepository makes through PSApiCloudInterface, in the shapes
 * PSCloudResponseMapper reads: {"status":true,"message":..,"data":..} on success and a non-2xx status with
 * {"status":false,"message":..} on errors. Everything lives in memory, per server instance.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class CloudApi implements HttpHandler {

    private static final String PREFIX = "/cloud/";

    private static final class Account {
        int id;
        String email, password, firstName, lastName, phoneNo, createdAt, updatedAt, lastLogin;
    }

    private static final class Device {
        int id, userId, deviceType, platform;
        String deviceKey, packageName, deviceName, lastLogin, createdAt;
    }

    /** What a login token stands for: the account and the device it was issued to. */
    private record Session(int userId, String deviceKey, String packageName) {}

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private final List<Device> devices = new ArrayList<>();
    private final Map<Integer, JsonObject> playlists = new LinkedHashMap<>();
    private int nextUserId = 1, nextDeviceId = 1, nextPlaylistId = 1;

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(PREFIX.length());
        try {
            JsonObject answer = switch (route) {
                case "POST register" -> register(Http.form(ex));
                case "POST login" -> login(Http.json(ex, error("Invalid JSON body")), false, null);
                case "POST login-via-account" -> login(Http.json(ex, error("Invalid JSON body")), true, tokens.get(Http.bearer(ex)));
                case "POST forgot-password" -> forgotPassword(Http.form(ex));
                case "POST verify-user-login" -> verifyUserLogin(Http.form(ex));
                case "GET get-login-device-list" -> deviceAccounts(Http.query(ex));
                case "GET get-login-device" -> userDevices(auth(ex), Http.query(ex));
                case "POST delete-login-device" -> deleteDevice(auth(ex), Http.form(ex));
                case "POST change-password" -> changePassword(auth(ex), Http.form(ex));
                case "DELETE delete-account" -> deleteAccount(auth(ex), Http.form(ex));
                case "POST add-playlists" -> addPlaylist(auth(ex), Http.form(ex));
                case "GET get-playlists" -> ok("Playlists", userPlaylists(auth(ex).userId));
                case "DELETE delete-playlist" -> deletePlaylist(auth(ex), Http.query(ex));
                default -> throw fail(404, "No such endpoint: " + route);
            };
            Http.send(ex, 200, answer);
        } catch (Http.Fail f) {
            Http.send(ex, f.status, f.body);
        }
    }

    // ─── Accounts ───────────────────────────────────────────────────────────

    private JsonObject register(Map<String, String> form) {
        String email = required(form, "email"), password = required(form, "password");
        if (!email.contains("@")) throw fail(422, "The email must be a valid email address");
        String confirm = form.getOrDefault("confirm_password", form.get("password_confirmation"));
        if (confirm != null && !confirm.equals(password)) throw fail(422, "The password confirmation does not match");
        if (findAccount(email) != null) throw fail(409, "The email has already been taken");
        Account a = new Account();
        a.id = nextUserId++;
        a.email = email;
        a.password = password;
        a.firstName = form.get("first_name");
        a.lastName = form.get("last_name");
        a.phoneNo = form.get("phone_no");
        a.createdAt = a.updatedAt = Http.now();
        accounts.put(a.id, a);
        return ok("Registration successful", Http.obj("user", userJson(a)));
    }

    /**
     * login checks the password. login-via-account (same body) takes the password when one is sent,
     * otherwise a token of that account or an earlier login of it on the same device_key/package_name.
     */
    private JsonObject login(JsonObject body, boolean viaAccount, Session session) {
        String email = Http.str(body, "email"), password = Http.str(body, "password");
        String deviceKey = Http.str(body, "device_key"), packageName = Http.str(body, "package_name");
        if (email == null || email.isEmpty()) throw fail(422, "The email field is required");
        Account a = findAccount(email);
        boolean withPassword = password != null && !password.isEmpty();
        if (!viaAccount && !withPassword) throw fail(422, "The password field is required");
        if (withPassword) {
            if (a == null || !a.password.equals(password)) throw fail(401, "Invalid email or password");
        } else {
            if (a == null) throw fail(404, "Account not found");
            if ((session == null || session.userId != a.id) && (deviceKey == null || findDevices(a.id, deviceKey, packageName).isEmpty())) {
                throw fail(401, "This account is not logged in on this device");
            }
        }
        Device d = deviceKey == null ? null : recordDevice(a, deviceKey, packageName,
                Http.str(body, "device_name"), Http.str(body, "device_type"), Http.str(body, "platform_id"));
        return loginAnswer(a, d, deviceKey, packageName);
    }

    /** Logs in again, without a password, an account that already logged in on this device. */
    private JsonObject verifyUserLogin(Map<String, String> form) {
        String deviceKey = required(form, "device_key"), email = form.get("email"), pkg = form.get("package_name");
        Device found = null;
        for (Device d : devices) {
            Account a = accounts.get(d.userId);
            if (matches(d, deviceKey, pkg) && (email == null || a.email.equalsIgnoreCase(email))) found = d;
        }
        if (found == null) return Http.obj("status", false, "message", "No verified login for this device");
        Account a = accounts.get(found.userId);
        found.lastLogin = Http.now();
        return loginAnswer(a, found, found.deviceKey, found.packageName);
    }

    private JsonObject loginAnswer(Account a, Device d, String deviceKey, String packageName) {
        a.lastLogin = Http.now();
        String token = Http.token();
        tokens.put(token, new Session(a.id, deviceKey, d != null ? d.packageName : packageName));
        return ok("Login successful", Http.obj("token", token, "user", userJson(a)));
    }

    private JsonObject forgotPassword(Map<String, String> form) {
        String email = required(form, "email");
        if (findAccount(email) == null) throw fail(404, "We can't find a user with that email address");
        return ok("Password reset instructions have been sent to " + email, null);
    }

    private JsonObject changePassword(Session s, Map<String, String> form) {
        Account a = accounts.get(s.userId);
        String old = form.getOrDefault("old_password", form.get("current_password"));
        if (old == null || old.isEmpty()) throw fail(422, "The old_password field is required");
        String fresh = required(form, "new_password");
        String confirm = form.getOrDefault("confirm_password", form.get("new_password_confirmation"));
        if (confirm != null && !confirm.equals(fresh)) throw fail(422, "The password confirmation does not match");
        if (!a.password.equals(old)) throw fail(400, "The old password is incorrect");
        a.password = fresh;
        a.updatedAt = Http.now();
        return ok("Password changed successfully", null);
    }

    private JsonObject deleteAccount(Session s, Map<String, String> form) {
        if (!accounts.get(s.userId).password.equals(required(form, "password"))) throw fail(400, "The password is incorrect");
        accounts.remove(s.userId);
        devices.removeIf(d -> d.userId == s.userId);
        playlists.values().removeIf(p -> p.get("user_id").getAsInt() == s.userId);
        tokens.values().removeIf(t -> t.userId == s.userId);
        return ok("Account deleted successfully", null);
    }

    // ─── Login devices ──────────────────────────────────────────────────────

    /** The accounts that logged in on a device (device_key, and package_name when given). */
    private JsonObject deviceAccounts(Map<String, String> query) {
        String deviceKey = required(query, "device_key"), pkg = query.get("package_name");
        JsonArray list = new JsonArray();
        for (Device d : devices) {
            if (!matches(d, deviceKey, pkg)) continue;
            Account a = accounts.get(d.userId);
            JsonObject item = deviceJson(d);
            item.add("user", Http.obj("first_name", a.firstName, "last_name", a.lastName, "email", a.email));
            list.add(item);
        }
        return ok("Login devices", list);
    }

    /** The devices of user_id, which must be the token's own account. */
    private JsonObject userDevices(Session s, Map<String, String> query) {
        String userId = required(query, "user_id");
        if (!userId.equals(String.valueOf(s.userId))) throw fail(403, "You can only list your own devices");
        JsonArray list = new JsonArray();
        for (Device d : devices) if (d.userId == s.userId) list.add(deviceJson(d));
        return ok("Login devices", list);
    }

    /** Removes the account's login on device_key (and package_name when given) and ends that device's tokens. */
    private JsonObject deleteDevice(Session s, Map<String, String> form) {
        String deviceKey = required(form, "device_key"), pkg = form.get("package_name");
        if (!devices.removeIf(d -> d.userId == s.userId && matches(d, deviceKey, pkg))) {
            throw fail(404, "Device not found");
        }
        tokens.values().removeIf(t -> t.userId == s.userId && deviceKey.equals(t.deviceKey)
                && (pkg == null || pkg.equals(t.packageName)));
        return ok("Device removed successfully", null);
    }

    private Device recordDevice(Account a, String deviceKey, String pkg, String name, String type, String platform) {
        Device d = null;
        for (Device x : devices) {
            if (x.userId == a.id && deviceKey.equals(x.deviceKey) && Objects.equals(pkg, x.packageName)) d = x;
        }
        if (d == null) {
            d = new Device();
            d.id = nextDeviceId++;
            d.userId = a.id;
            d.deviceKey = deviceKey;
            d.packageName = pkg;
            d.createdAt = Http.now();
            devices.add(d);
        }
        if (name != null) d.deviceName = name;
        if (type != null) d.deviceType = toInt(type);
        if (platform != null) d.platform = toInt(platform);
        d.lastLogin = Http.now();
        return d;
    }

    private List<Device> findDevices(int userId, String deviceKey, String pkg) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices) if (d.userId == userId && matches(d, deviceKey, pkg)) out.add(d);
        return out;
    }

    private static boolean matches(Device d, String deviceKey, String pkg) {
        return deviceKey.equals(d.deviceKey) && (pkg == null || pkg.equals(d.packageName));
    }

    // ─── Playlists ──────────────────────────────────────────────────────────

    /** Keeps every posted field; the server sets id, user_id, status, dns_id and the timestamps. */
    private JsonObject addPlaylist(Session s, Map<String, String> form) {
        required(form, "playlist_name");
        JsonObject p = new JsonObject();
        form.forEach(p::addProperty);
        int id = nextPlaylistId++;
        p.addProperty("id", id);
        p.addProperty("user_id", s.userId);
        if (!p.has("type")) p.addProperty("type", "1");
        if (!p.has("epg") && form.containsKey("epg_url")) p.addProperty("epg", form.get("epg_url"));
        p.add("dns_id", Http.has(form, "dns_url") ? Http.obj("dns_url", form.get("dns_url")) : null);
        p.addProperty("status", Http.has(form, "status") ? toInt(form.get("status")) : 1);
        p.addProperty("created_at", Http.now());
        p.addProperty("updated_at", Http.now());
        playlists.put(id, p);
        return ok("Playlist added successfully", p);
    }

    private JsonArray userPlaylists(int userId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : playlists.values()) if (p.get("user_id").getAsInt() == userId) list.add(p);
        return list;
    }

    private JsonObject deletePlaylist(Session s, Map<String, String> query) {
        String id = required(query, "playlist_id");
        JsonObject p = playlists.get(toInt(id));
        if (p == null || p.get("user_id").getAsInt() != s.userId) throw fail(404, "Playlist not found");
        playlists.remove(toInt(id));
        return ok("Playlist deleted successfully", null);
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    private Session auth(HttpExchange ex) {
        String token = Http.bearer(ex);
        Session s = token == null ? null : tokens.get(token);
        if (s == null || !accounts.containsKey(s.userId)) throw fail(401, "Unauthenticated.");
        return s;
    }

    private Account findAccount(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private static JsonObject userJson(Account a) {
        return Http.obj("user_id", a.id, "customer_id", "CU" + (100000 + a.id), "user_type", 1,
                "first_name", a.firstName, "last_name", a.lastName, "email", a.email, "profile_picture", null,
                "phone_no", a.phoneNo, "credits", 0, "unlimited_credits", 0, "is_unlimited_credit", 0,
                "credit_expire_date", null, "trial_expire", null, "last_login", a.lastLogin, "status", 1,
                "is_verified", 1, "is_multi_dns", 0, "added_by", null, "created_at", a.createdAt,
                "updated_at", a.updatedAt, "deleted_at", null);
    }

    private static JsonObject deviceJson(Device d) {
        return Http.obj("id", d.id, "device_key", d.deviceKey, "device_name", d.deviceName,
                "device_type", d.deviceType, "platform", d.platform, "user_id", d.userId,
                "package_name", d.packageName, "last_login", d.lastLogin, "created_at", d.createdAt);
    }

    private static JsonObject ok(String message, Object data) {
        JsonObject o = Http.obj("status", true, "message", message);
        if (data != null) o.add("data", Http.el(data));
        return o;
    }

    private static JsonObject error(String message) {
        return Http.obj("status", false, "message", message);
    }

    private static Http.Fail fail(int status, String message) {
        return new Http.Fail(status, error(message));
    }

    private static String required(Map<String, String> map, String key) {
        if (!Http.has(map, key)) throw fail(422, "The " + key + " field is required");
        return map.get(key);
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
