/*
 * Stand-in for the vendor's universal-code server (not the app's own code), under /universal/:
 *   POST dns_code   (code, device_id): where a six-character DNS code leads: {type: dns, url, name,
 *                   one_stream} | {type: active_device} | {type: mac_key} | {status: error, message}
 *   POST activate   (code, device_id, override 0/1): binds a universal code to the device, up to its
 *                   max_devices: {status: success, remaining_devices} | {status: already_used} (full, may
 *                   be taken over with override=1) | {status: device_limit, message} | {status: error, message}
 *   POST qr/session (code, device_id): {session_id, expires_in}; GET qr/status?session_id: {status:
 *                   waiting} | {status: logged_in, credentials: {username, password}}
 *   GET/POST qr/<session_id>: the page a phone opens from the QR code, and its form (username, password).
 * Codes come from stubs/data/universal/codes.json; bindings and sessions are kept in memory.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class UniversalCodeApi implements HttpHandler {

    private static final int QR_EXPIRY_SECONDS = 300;

    private final Path codesFile;
    private final Map<String, List<String>> devicesByCode = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> qrSessions = new ConcurrentHashMap<>();

    UniversalCodeApi(Path dataDir) {
        codesFile = dataDir.resolve("universal/codes.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/universal/".length());
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            Map<String, String> params = post ? Http.form(exchange) : Http.query(exchange);
            if (path.equals("dns_code") && post) {
                dnsCode(exchange, params.getOrDefault("code", ""));
            } else if (path.equals("activate") && post) {
                activate(exchange, params.getOrDefault("code", ""), params.getOrDefault("device_id", ""),
                        "1".equals(params.get("override")));
            } else if (path.equals("qr/session") && post) {
                String id = Http.token();
                qrSessions.put(id, Http.obj("status", "waiting"));
                Http.send(exchange, 200, Http.obj("session_id", id, "expires_in", QR_EXPIRY_SECONDS));
            } else if (path.equals("qr/status")) {
                JsonObject session = qrSessions.get(params.getOrDefault("session_id", ""));
                Http.send(exchange, session == null ? 404 : 200, session == null ? error("Unknown session") : session);
            } else if (path.startsWith("qr/") && qrSessions.containsKey(path.substring(3))) {
                qrPage(exchange, path.substring(3), post, params);
            } else {
                Http.send(exchange, 404, error("not found"));
            }
        } finally {
            exchange.close();
        }
    }

    private void dnsCode(HttpExchange exchange, String code) throws IOException {
        JsonObject entry = codes("dns_codes").getAsJsonObject(code.toUpperCase());
        Http.send(exchange, 200, entry != null ? entry : error("Invalid code"));
    }

    private void activate(HttpExchange exchange, String code, String deviceId, boolean override) throws IOException {
        JsonObject entry = codes("universal_codes").getAsJsonObject(code.toUpperCase());
        if (entry == null) {
            Http.send(exchange, 200, error("Invalid code"));
            return;
        }
        int max = entry.get("max_devices").getAsInt();
        List<String> devices = devicesByCode.computeIfAbsent(code.toUpperCase(), c -> new ArrayList<>());
        synchronized (devices) {
            if (!devices.contains(deviceId)) {
                if (devices.size() >= max && !entry.get("allow_override").getAsBoolean()) {
                    Http.send(exchange, 200, Http.obj("status", "device_limit",
                            "message", "This code is in use on " + max + " device(s), its limit."));
                    return;
                }
                if (devices.size() >= max && !override) {
                    Http.send(exchange, 200, Http.obj("status", "already_used"));
                    return;
                }
                if (devices.size() >= max) {
                    devices.remove(0);
                }
                devices.add(deviceId);
            }
            Http.send(exchange, 200, Http.obj("status", "success", "remaining_devices", max - devices.size()));
        }
    }

    /** The phone's page: a form for the provider credentials, which the waiting TV then receives. */
    private void qrPage(HttpExchange exchange, String sessionId, boolean post, Map<String, String> params) throws IOException {
        String html;
        if (post && Http.has(params, "username") && Http.has(params, "password")) {
            qrSessions.put(sessionId, Http.obj("status", "logged_in",
                    "credentials", Http.obj("username", params.get("username"), "password", params.get("password"))));
            html = "<p>Sent to your TV.</p>";
        } else {
            html = "<form method=\"post\">User <input name=\"username\"> Password <input name=\"password\" type=\"password\">"
                    + " <button>Log in on the TV</button></form>";
        }
        byte[] bytes = ("<!doctype html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject codes(String group) throws IOException {
        return JsonParser.parseString(Files.readString(codesFile, StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject(group);
    }

    private static JsonObject error(String message) {
        return Http.obj("status", "error", "message", message);
    }
}
