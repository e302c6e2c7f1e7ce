package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the image server images.example, on 127.0.0.1:80, over a folder of .jpg files:
 * GET /script/get_random_order.php lists them as [{"id": name without .jpg}] in a random order, and
 * GET /images/Full_HD/NAME answers that file's bytes, or 404 where the folder has no such file.
 */
public class ImageServer {
    private static HttpServer server;
    private static File folder;

    /**
     * Serves the given folder from now on; the first call starts the server.
     */
    public static synchronized void start(File images) throws IOException {
        folder = images;
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/script/get_random_order.php", exchange -> {
            List<String> ids = new ArrayList<>();
            for (String name : folder.list()) {
                if (name.endsWith(".jpg")) {
                    ids.add(name.substring(0, name.length() - 4));
                }
            }
            Collections.shuffle(ids);
            JSONArray list = new JSONArray();
            for (String id : ids) {
                list.put(new JSONObject(Collections.singletonMap("id", id)));
            }
            send(exchange, 200, list.toString().getBytes("UTF-8"));
        });
        server.createContext("/images/Full_HD/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/Full_HD/".length());
            if (Arrays.asList(folder.list()).contains(name)) {
                send(exchange, 200, Files.readAllBytes(new File(folder, name).toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
