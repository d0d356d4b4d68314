/*
 * Stand-in for the app's servers (not the app's own code): a plain-JDK HTTP server on this machine that
 * the app reaches through its settings. It serves the remote config (stubs/data/config.json,
 * Base64-encoded as many times as its "enc_level" says, as the real config endpoint sends it) and hosts
 * the other stand-in APIs: provider codes, cloud account, media management, universal codes, the
 * Xtream-codes panel and the VPN server list.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public class StubServer {

    /** The port that the app's settings (src/main/res/values/settings.xml) name. */
    public static final int PORT = 8089;

    private final HttpServer server;
    private final Path dataDir;
    private final MediaApi media = new MediaApi();

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", this::config);
        server.createContext("/code/", new CodeApi(dataDir));
        server.createContext("/cloud/", new CloudApi());
        server.createContext("/media/", media);
        server.createContext("/universal/", new UniversalCodeApi(dataDir));
        server.createContext("/play", new XtreamApi(dataDir));
        server.createContext("/main_config", new XtreamApi(dataDir));
        server.createContext("/vpn/", new VpnApi(dataDir));
        server.createContext("/live/", new XtreamApi(dataDir));
    }

    /** Starts a server on the loopback address, answering from the files in dataDir. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(port, dataDir);
        stub.server.start();
        return stub;
    }

    /** Starts a server on the settings' port with the data beside this file (stubs/data). */
    public static StubServer start() throws IOException {
        return start(PORT, Paths.get(System.getProperty("stubs.data", "stubs/data")));
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: makes every media-management token issued so far answer 401, as an expired one would. */
    public void expireMediaTokens() {
        media.expireTokens();
    }

    private void config(HttpExchange exchange) throws IOException {
        String json = Files.readString(dataDir.resolve("config.json"), StandardCharsets.UTF_8);
        JsonObject config = JsonParser.parseString(json).getAsJsonObject();
        long encLevel = config.has("enc_level") ? config.get("enc_level").getAsLong() : 0;
        String body = json;
        for (long i = 0; i < encLevel; i++) {
            body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
        }
        send(exchange, 200, body);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        start(port, data);
        System.out.println("stub server on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
    }
}
