package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * Stand-in for the app's backend, which can't be had here. It serves the records of
 * stubs/backend.json and the images of stubs/images on this machine, answering by path and query
 * whatever host the request names, so the JVM's proxy setting (http.proxyHost, http.proxyPort)
 * points the app at it.
 */
public class BackendStub {

    /**
     * For each list endpoint: the list's key in the data file and in the answer, and the query
     * parameter that picks records by their "parent" field (null answers the whole list).
     */
    private static final Map<String, String[]> LISTS = new HashMap<>();

    static {
        LISTS.put("index0.php", new String[]{"categories", null});
        LISTS.put("index1.php", new String[]{"diseases", "tps_cat_id"});
        LISTS.put("index2.php", new String[]{"steps", "code"});
        LISTS.put("index3.php", new String[]{"substeps", "code2"});
        LISTS.put("index4.php", new String[]{"substances", "code3"});
        LISTS.put("index5.php", new String[]{"drugs", "atc5_code"});
        LISTS.put("blog.php", new String[]{"articles", null});
    }

    public static HttpServer start(int port) throws IOException {
        Path dir = Paths.get("stubs");
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(dir.resolve("backend.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Path image = dir.resolve("images").resolve(name);
            int status = 200;
            String type = "application/json; charset=utf-8";
            JsonObject answer = new JsonObject();
            byte[] body;
            if (name.endsWith(".png") && Files.isRegularFile(image)) {
                type = "image/png";
                body = Files.readAllBytes(image);
            } else if (name.equals("info.php")) {
                answer.add("info", data.get("info"));
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (LISTS.containsKey(name)) {
                String[] list = LISTS.get(name);
                String wanted = list[1] == null ? null : query(exchange.getRequestURI().getRawQuery()).get(list[1]);
                JsonArray records = new JsonArray();
                for (JsonElement record : data.getAsJsonArray(list[0])) {
                    if (list[1] == null || record.getAsJsonObject().get("parent").getAsString().equals(wanted)) {
                        records.add(record);
                    }
                }
                answer.add(list[0], records);
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                type = "text/plain";
                body = ("No such page: " + path).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }
}
