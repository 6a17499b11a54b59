// Stand-in for the app store's details pages, which can't be reached here: a small local server
// that VersionChecker reads through the "store.url" system property.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves /store/apps/details?id=PACKAGE on 127.0.0.1 for each package of a data file whose lines
 * read "package=version": a page with a "Current Version" label and the version beside it, or a
 * page without the label when the version is left empty. Any other package gets 404.
 */
public class StoreServer {
    private final Map<String, String> versions = new HashMap<>();
    private final HttpServer server;

    public StoreServer(Path dataFile, int port) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("#")) {
                versions.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/store/apps/details", this::details);
        server.start();
    }

    /**
     * The value for the "store.url" system property: the page address before the package name.
     */
    public String detailsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }

    private void details(HttpExchange exchange) throws IOException {
        String id = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) {
                id = URLDecoder.decode(pair.substring(3), "UTF-8");
            }
        }
        String version = versions.get(id);
        String page;
        if (version == null) {
            page = "<html><body><h1>Not Found</h1></body></html>";
        } else if (version.isEmpty()) {
            page = "<html><body><h1>" + id + "</h1></body></html>";
        } else {
            page = "<html><body><h1>" + id + "</h1><div><span>Current Version</span><span>"
                    + version + "</span></div></body></html>";
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Usage: StoreServer DATA_FILE [PORT]. Port 0, the default, takes any free one.
     */
    public static void main(String[] args) throws IOException {
        StoreServer storeServer = new StoreServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("store.url=" + storeServer.detailsUrl());
    }
}
