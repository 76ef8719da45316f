/*
 * Stand-in for the game service (api/golden, api/custominforecommend and the files they point at),
 * which can't be reached here: a JDK HTTP server on this machine's loopback. It answers from its
 * data file, data.json beside it, by the request's parameters, and serves files/ under /files/;
 * the logo and actionvalue it hands out are made into URLs of this same server.
 */
package gameservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class GameServiceStub {
    private final HttpServer server;
    private final JsonObject data;
    private final File filesDir;

    public GameServiceStub(File dir) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = new File(dir, "files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/golden", exchange -> answer(exchange, "golden", "game_id"));
        server.createContext("/api/custominforecommend", exchange -> answer(exchange, "custominforecommend", "type"));
        server.createContext("/files/", this::file);
        server.start();
    }

    /**
     * Starts the stand-in from the data in dir and points the app at it through the setting
     * game.service.url, read where the app builds its Retrofit instance.
     */
    public static GameServiceStub startForApp(File dir) throws IOException {
        GameServiceStub stub = new GameServiceStub(dir);
        System.setProperty("game.service.url", stub.baseUrl());
        return stub;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * {"data":[...]}: the entries of the data file's api table under the id the request names;
     * an unknown or missing id gives an empty list.
     */
    private void answer(HttpExchange exchange, String api, String idParameter) throws IOException {
        String id = parameter(exchange.getRequestURI().getRawQuery(), idParameter);
        JsonArray list = new JsonArray();
        JsonObject table = data.getAsJsonObject(api);
        if (id != null && table.has(id)) {
            for (JsonElement element : table.getAsJsonArray(id)) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                for (String field : new String[]{"logo", "actionvalue"}) {
                    if (item.has(field)) item.addProperty(field, baseUrl() + item.get(field).getAsString());
                }
                list.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(filesDir, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file.isFile() && filesDir.equals(file.getParentFile())) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String parameter(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
