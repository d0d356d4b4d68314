/*
 * Stand-in for the app vendor's provider-code server (not the app's own code): GET /code/<code> answers a
 * known code with its provider settings from stubs/data/codes/<code>.json (licence, message, app mode,
 * plugin list, branding image URLs), Base64-encoded four times as the app's code login decodes it; an
 * unknown code gets an empty answer, which the app reports as an invalid or expired code.
 * GET /code/images/<file> serves the branding images from stubs/data/codes/images.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

public class CodeApi implements HttpHandler {

    /** How many times the answer is Base64-encoded: the code login decodes it four times. */
    private static final int ENC_LEVEL = 4;

    private final Path codesDir;

    public CodeApi(Path dataDir) {
        this.codesDir = dataDir.resolve("codes");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/code/".length());
        if (name.startsWith("images/")) {
            Path image = codesDir.resolve(name).normalize();
            boolean found = image.startsWith(codesDir.resolve("images")) && Files.isRegularFile(image);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(image) : new byte[0]);
            return;
        }
        Path code = codesDir.resolve(name + ".json").normalize();
        String body = "";
        if (!name.isEmpty() && !name.contains("/") && code.startsWith(codesDir) && Files.isRegularFile(code)) {
            body = Files.readString(code, StandardCharsets.UTF_8);
            for (int i = 0; i < ENC_LEVEL; i++) {
                body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
