/*
 * Stand-in for the more-apps catalog server, which can't be had here: a small HTTP server on this
 * machine's loopback that answers the app's POST with the apps listed in catalog.json, read anew
 * for every request. From the project's folder: java stubs/catalog/CatalogServer.java [port]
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
    private static final Path CATALOG = Path.of("stubs", "catalog", "catalog.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/moreapp/api/home/moreapps", CatalogServer::answer);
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
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
