/*
 * Stand-in for the app feed server, which is outside the app and can't be had. Run from the
 * project's root: java stubs/feed/FeedServer.java PORT. It listens on loopback only and answers
 * POST /feed/GetItemByCateId, form fields appid and cateId, with a JSON array of the apps of that
 * category in stubs/feed/apps.tsv (app id, category id, name), leaving out the asking app.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedServer {

    public static void main(String[] args) throws IOException {
        List<String> apps = Files.readAllLines(Paths.get("stubs/feed/apps.tsv"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/feed/GetItemByCateId", exchange -> answer(exchange, apps));
        server.start();
        System.out.println("Feed on http://127.0.0.1:" + args[0] + "/feed");
    }

    private static void answer(HttpExchange exchange, List<String> apps) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : apps) {
            String[] app = line.split("\t");
            if (app.length == 3 && app[1].equals(form.get("cateId")) && !app[0].equals(form.get("appid"))) {
                json.append(json.length() > 1 ? "," : "").append("{\"Name\":\"").append(app[2].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
            }
        }
        byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
