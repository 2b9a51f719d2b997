/*
 * Stand-in for the more-apps catalog server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the app's POST with the apps listed in catalog.json, read anew
 * for every request, and a GET under /moreapp/ with the file of that path under stubs/catalog/ (the
 * apps' icons, as image/png). From the project's folder: java stubs/catalog/CatalogServer.java [port]
 * (8765 by default), then point the app at http://127.0.0.1:PORT/moreapp/api/home/.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class CatalogServer {
    private static final Path FOLDER = Path.of("stubs", "catalog");
    private static final Path CATALOG = FOLDER.resolve("catalog.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/moreapp/api/home/moreapps", CatalogServer::answer);
        server.createContext("/moreapp/", CatalogServer::serveFile);
        server.start();
        System.out.println("Catalog stand-in at http://127.0.0.1:" + port + "/moreapp/api/home/");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        int code;
        String body;
        if ("POST".equals(exchange.getRequestMethod())) {
            code = 200;
            body = "{\"status\": true, \"message\": \"OK\", \"data\": " + Files.readString(CATALOG).trim() + "}";
        } else {
            code = 405;
            body = "{\"status\": false, \"message\": \"The catalog answers POST only\", \"data\": []}";
        }
        send(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        Path file = FOLDER.resolve(exchange.getRequestURI().getPath().substring("/moreapp/".length())).normalize();
        if ("GET".equals(exchange.getRequestMethod()) && file.startsWith(FOLDER) && Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
