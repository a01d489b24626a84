/*
 * Stand-in for the remote e-mail verification web API, used by the tests and by the start command.
 * It answers GET /verify?email=<address>&key=<apikey> on 127.0.0.1 with a JSON object
 * {"success": true, "valid": <true only when Status is Valid>, "Status": "Valid" | "Blocked" | "Invalid" | "Unknown"},
 * computed from the address and the data file directory.txt beside this class:
 * bad syntax -> Invalid; blocked domain -> Blocked; listed mailbox -> Valid;
 * known domain but unlisted mailbox -> Invalid; any other domain -> Unknown.
 * A request without a key (or with an empty one) gets HTTP 401.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class StandInApiServer {
    private static final Pattern SYNTAX =
            Pattern.compile("[a-z0-9._%+-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}");

    private final HttpServer http;
    private final Set<String> mailboxes = new HashSet<>();
    private final Set<String> knownDomains = new HashSet<>();
    private final Set<String> blockedDomains = new HashSet<>();

    private StandInApiServer(int port) throws IOException {
        loadDirectory();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/verify", this::handle);
    }

    public static StandInApiServer start(int port) {
        try {
            StandInApiServer server = new StandInApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in API server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in API server on http://127.0.0.1:" + server.port() + "/verify?email=...&key=...");
        Thread.currentThread().join();
    }

    String status(String email) {
        String address = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
        if (!SYNTAX.matcher(address).matches()) {
            return "Invalid";
        }
        String domain = address.substring(address.indexOf('@') + 1);
        if (blockedDomains.contains(domain)) {
            return "Blocked";
        }
        if (mailboxes.contains(address)) {
            return "Valid";
        }
        return knownDomains.contains(domain) ? "Invalid" : "Unknown";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String key = query.get("key");
        // Any non-empty key passes, because its value is never checked, unlike a keyed web API,
        // which turns away unknown keys.
        if (key == null || key.isEmpty()) {
            reply(exchange, 401, "{\"success\": false, \"error\": \"missing api key\"}");
        } else {
            String status = status(query.get("email"));
            reply(exchange, 200, "{\"success\": true, \"valid\": " + "Valid".equals(status)
                    + ", \"Status\": \"" + status + "\"}");
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // The app does not encode the address, so a literal '+' stays a '+'.
            values.putIfAbsent(decode(name), decode(value));
        }
        return values;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void loadDirectory() throws IOException {
        InputStream in = StandInApiServer.class.getResourceAsStream("directory.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().toLowerCase(Locale.ROOT).split("\\s+");
                if (parts.length != 2 || parts[0].startsWith("#")) {
                    continue;
                }
                if (parts[0].equals("mailbox") && parts[1].contains("@")) {
                    mailboxes.add(parts[1]);
                    knownDomains.add(parts[1].substring(parts[1].indexOf('@') + 1));
                } else if (parts[0].equals("blocked")) {
                    blockedDomains.add(parts[1]);
                }
            }
        }
    }
}
