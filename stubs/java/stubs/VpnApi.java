/*
 * Stand-in for the VPN provider's server (not the app's own code), at the config's vpn_url: GET /vpn/servers
 * lists the servers of stubs/data/vpn/servers.json whose OpenVPN profile is in that folder, each with the
 * profile's URL on this server; GET /vpn/<file>.ovpn serves the profile. The servers and profiles are made up.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class VpnApi implements HttpHandler {

    private final Path vpnDir;

    VpnApi(Path dataDir) {
        this.vpnDir = dataDir.resolve("vpn");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/vpn/".length());
        if (name.equals("servers")) {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/vpn/";
            JsonArray files = new JsonArray();
            for (JsonElement e : JsonParser.parseString(Files.readString(vpnDir.resolve("servers.json"))).getAsJsonArray()) {
                JsonObject server = e.getAsJsonObject().deepCopy();
                if (Files.isRegularFile(vpnDir.resolve(server.get("file").getAsString()))) {
                    server.addProperty("file", base + server.get("file").getAsString());
                    files.add(server);
                }
            }
            Http.send(ex, 200, Http.obj("files", files));
            return;
        }
        Path profile = vpnDir.resolve(name).normalize();
        boolean found = name.endsWith(".ovpn") && profile.startsWith(vpnDir) && Files.isRegularFile(profile);
        byte[] bytes = found ? Files.readAllBytes(profile) : "Not found".getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(found ? 200 : 404, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
