// Stand-in for the app's sign-in server (login, register, forgot, refresh, contact): keeps registered users in memory while it runs.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the app's form-encoded POSTs on 127.0.0.1 with the JSON its handlers read. Users are keyed by
 * username and hold the fields they registered with. The server's one dispatcher thread runs every
 * exchange, so the map needs no locking.
 */
public class StandInServer implements HttpHandler {

    public final HttpServer httpServer;
    public final Map<String, Map<String, String>> users = new HashMap<>();

    public StandInServer(HttpServer httpServer) {
        this.httpServer = httpServer;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(httpServer);
        for (String path : new String[] {"/login", "/register", "/forgot", "/refresh", "/contact"}) {
            httpServer.createContext(path, server);
        }
        httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Map<String, String> form = parseForm(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            String reply;
            if (path.equals("/register")) {
                reply = register(form);
            } else if (path.equals("/login")) {
                reply = login(form);
            } else if (path.equals("/forgot")) {
                reply = "{\"success\":" + (findByEmail(form.get("email")) != null) + "}";
            } else if (path.equals("/refresh")) {
                reply = refresh(form);
            } else if (path.equals("/contact")) {
                reply = "{\"success\":" + (given(form.get("name")) && given(form.get("message"))) + "}";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    // id (the username), name, phone, country, email, token: a free username and a phone in +country format
    private String register(Map<String, String> form) {
        String username = form.get("id");
        boolean usernameError = !given(username) || users.containsKey(username);
        boolean phoneError = !normalPhone(form.get("phone")).matches("\\+[0-9]{6,15}");
        boolean success = !usernameError && !phoneError;
        if (success) {
            users.put(username, form);
        }
        return "{\"success\":" + success + ",\"phone_error\":" + phoneError + ",\"username_error\":" + usernameError + "}";
    }

    // id (the username) with its phone or its email; the one not typed comes as "none"
    private String login(Map<String, String> form) {
        Map<String, String> user = users.get(form.get("id"));
        if (user == null || !(samePhone(user.get("phone"), form.get("phone")) || sameEmail(user.get("email"), form.get("email")))) {
            return "{\"success\":false}";
        }
        return "{\"success\":true,\"data\":{\"username\":" + quote(user.get("id"))
                + ",\"name\":" + quote(user.get("name"))
                + ",\"phone\":" + quote(user.get("phone"))
                + ",\"email\":" + quote(user.get("email")) + "}}";
    }

    // the same fields as register: a known user gets its new token
    private String refresh(Map<String, String> form) {
        Map<String, String> user = users.get(form.get("id"));
        if (user == null) {
            return "{\"success\":false}";
        }
        user.put("token", form.get("token"));
        return "{\"success\":true}";
    }

    private Map<String, String> findByEmail(String email) {
        for (Map<String, String> user : users.values()) {
            if (sameEmail(user.get("email"), email)) {
                return user;
            }
        }
        return null;
    }

    private static boolean given(String value) {
        return value != null && !value.trim().isEmpty() && !value.equals("none");
    }

    private static String normalPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    private static boolean samePhone(String registered, String typed) {
        return given(typed) && normalPhone(registered).equals(normalPhone(typed));
    }

    private static boolean sameEmail(String registered, String typed) {
        return given(typed) && given(registered) && registered.trim().equalsIgnoreCase(typed.trim());
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String quote(String value) {
        StringBuilder json = new StringBuilder("\"");
        for (char ch : (value == null ? "" : value).toCharArray()) {
            if (ch == '"' || ch == '\\') {
                json.append('\\').append(ch);
            } else if (ch < 0x20) {
                json.append(String.format("\\u%04x", (int) ch));
            } else {
                json.append(ch);
            }
        }
        return json.append('"').toString();
    }
}
