/*
 * Stand-in for the IPTV provider's servers (not the app's own code): the Xtream-codes panel API
 * (/player_api.php: authentication answering user_info and server_info, and the catalogue actions),
 * the one-stream auth endpoint (/play/b2c/v1/auth), over the accounts in stubs/data/xtream/accounts.json,
 * the provider's main config with its server (DNS) list (/main_config: stubs/data/xtream/main_config.json,
 * Base64-encoded as many times as the remote config's enc_level says), and the live streams
 * (/live/<user>/<password>/<stream id>.ts): a short made-up MPEG-TS stream of a catalogue channel.
 * Credentials come in the query (GET) or in a form body (POST, urlencoded or multipart), as a panel takes them.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class XtreamApi implements HttpHandler {

    private static final DateTimeFormatter ONE_STREAM_EXP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter TIME_NOW =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Path accountsFile;

    XtreamApi(Path dataDir) {
        accountsFile = dataDir.resolve("xtream/accounts.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = Http.query(exchange);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                params.putAll(formBody(exchange));
            }
            if (path.equals("/player_api.php")) {
                playerApi(exchange, params);
            } else if (path.equals("/play/b2c/v1/auth")) {
                oneStreamAuth(exchange, params);
            } else if (path.equals("/main_config")) {
                mainConfig(exchange);
            } else if (path.startsWith("/live/")) {
                liveStream(exchange, path.split("/"));
            } else {
                Http.send(exchange, 404, Http.obj("error", "not found"));
            }
        } finally {
            exchange.close();
        }
    }

    /** player_api.php: wrong credentials answer user_info.auth 0, as a panel does; the rest need a login. */
    private void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject account = account(params.get("username"), params.get("password"));
        if (account == null) {
            Http.send(exchange, 200, Http.obj("user_info", Http.obj("auth", 0)));
            return;
        }
        String action = params.get("action");
        if (Http.has(params, "action")) {
            // The get_* actions (categories, streams, VOD and series info, EPG) of FetchDataActivity's
            // area go to XtreamCatalogue.catalogue(exchange, account, action, params).
            XtreamCatalogue.catalogue(exchange, account, action, params);
            return;
        }
        Http.send(exchange, 200, Http.obj("user_info", userInfo(account), "server_info", serverInfo(exchange)));
    }

    /** One-stream login: a token and its expiry (the account's exp_date) for good credentials, 401 otherwise. */
    private void oneStreamAuth(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject account = account(params.get("username"), params.get("password"));
        if (account == null) {
            Http.send(exchange, 401, Http.obj("error", "invalid username or password"));
            return;
        }
        long exp = Long.parseLong(Http.str(account, "exp_date"));
        Http.send(exchange, 200, Http.obj("auth_token", Http.token(),
                "exp", ONE_STREAM_EXP.format(Instant.ofEpochSecond(exp))));
    }

    private void mainConfig(HttpExchange exchange) throws IOException {
        String body = Files.readString(accountsFile.resolveSibling("main_config.json"), StandardCharsets.UTF_8);
        JsonObject config = JsonParser.parseString(Files.readString(accountsFile.getParent().resolveSibling("config.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (long i = config.has("enc_level") ? config.get("enc_level").getAsLong() : 0; i > 0; i--) {
            body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * A live channel's stream for a known account: 64 MPEG-TS packets (sync byte, the channel's
     * stream id as PID, a running continuity counter, stuffing for payload), then the end, as a
     * stream cut short would. Unknown credentials answer 403, an unknown channel 404.
     */
    private void liveStream(HttpExchange exchange, String[] parts) throws IOException {
        if (parts.length != 5 || account(parts[2], parts[3]) == null) {
            Http.send(exchange, 403, Http.obj("error", "forbidden"));
            return;
        }
        String streamId = parts[4].replaceFirst("\\.ts$", "");
        if (!XtreamCatalogue.hasLiveStream(streamId)) {
            Http.send(exchange, 404, Http.obj("error", "no such stream"));
            return;
        }
        int pid = Integer.parseInt(streamId) & 0x1FFF;
        byte[] stream = new byte[64 * 188];
        for (int packet = 0; packet < 64; packet++) {
            int at = packet * 188;
            stream[at] = 0x47;
            stream[at + 1] = (byte) (pid >> 8);
            stream[at + 2] = (byte) pid;
            stream[at + 3] = (byte) (0x10 | (packet & 0x0F));
            Arrays.fill(stream, at + 4, at + 188, (byte) 0xFF);
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp2t");
        exchange.sendResponseHeaders(200, stream.length);
        exchange.getResponseBody().write(stream);
    }

    private JsonObject userInfo(JsonObject account) {
        JsonObject info = Http.obj("username", Http.str(account, "username"),
                "password", Http.str(account, "password"),
                "message", "Welcome to the stub panel",
                "auth", 1);
        for (String key : new String[]{"status", "exp_date", "is_trial", "active_cons", "created_at",
                "max_connections"}) {
            info.add(key, account.get(key));
        }
        info.add("allowed_output_formats", account.has("allowed_output_formats")
                ? account.get("allowed_output_formats") : new JsonArray());
        return info;
    }

    private static JsonObject serverInfo(HttpExchange exchange) {
        Instant now = Instant.now();
        return Http.obj("url", exchange.getLocalAddress().getAddress().getHostAddress(),
                "port", String.valueOf(exchange.getLocalAddress().getPort()),
                "https_port", "8443",
                "server_protocol", "http",
                "rtmp_port", "8880",
                "timezone", TimeZone.getTimeZone("UTC").getID(),
                "timestamp_now", now.getEpochSecond(),
                "time_now", TIME_NOW.format(now),
                "process", true);
    }

    /** The account with these credentials, or null. */
    private JsonObject account(String username, String password) throws IOException {
        if (username == null || password == null) return null;
        JsonArray accounts = JsonParser.parseString(Files.readString(accountsFile, StandardCharsets.UTF_8))
                .getAsJsonArray();
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (username.equals(Http.str(account, "username")) && password.equals(Http.str(account, "password"))) {
                return account;
            }
        }
        return null;
    }

    /** The fields of a urlencoded or multipart/form-data body. */
    private static Map<String, String> formBody(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = Http.body(exchange);
        if (type == null || !type.startsWith("multipart/")) {
            return Http.decode(body);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            fields.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }
}
