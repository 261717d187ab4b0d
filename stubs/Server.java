/*
 * Stand-in for the app's server, which can't be had here: in memory, it answers HttpModel's POSTs
 * and registers an unknown account at its first login. Run: `java stubs/Server.java [port]`.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class Server {
    /** by uid: password, {name, signature}, and the orders in JSON (all new, of type "0") */
    public final Map<String, String> passwords = new HashMap<>();
    public final Map<String, String[]> infos = new HashMap<>();
    public final Map<String, List<String>> orders = new HashMap<>();
    /** "uid id content" of each comment */
    public final List<String> comments = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        new Server().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public HttpServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", exchange -> {
            Map<String, String> f = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                f.put(kv[0], URLDecoder.decode(kv[kv.length - 1], StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            byte[] reply = answer(path.substring(path.lastIndexOf('/') + 1), f).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        http.start();
        return http;
    }

    synchronized String answer(String name, Map<String, String> f) {
        String uid = f.get("uid");
        String[] info = infos.getOrDefault(uid, new String[]{"", ""});
        List<String> mine = orders.computeIfAbsent(uid, k -> new ArrayList<>());
        if (name.equals("login")) {
            String known = passwords.putIfAbsent(f.get("account"), f.get("password"));
            return known == null || known.equals(f.get("password")) ? ok(json("uid", f.get("account"))) : fail("密码错误");
        } else if (!passwords.containsKey(uid)) {
            return fail("请先登录");
        } else if (name.equals("addPl")) {
            comments.add(uid + " " + f.get("id") + " " + f.get("content"));
        } else if (name.equals("postOrder")) {
            mine.add(json("id", f.get("id"), "account", f.get("account"), "name", f.get("name"), "phone", f.get("phone"), "more", f.get("more")));
        } else if (name.equals("orderList")) {
            return ok("[" + ("0".equals(f.get("type")) ? String.join(",", mine) : "") + "]");
        } else if (name.equals("userInfo")) {
            return ok(json("account", uid, "name", info[0], "signature", info[1]));
        } else if (name.equals("updateInfo")) {
            infos.put(uid, new String[]{f.get("name"), f.get("signature")});
        } else if (name.equals("updatePass")) {
            passwords.put(uid, f.get("password"));
        }
        return ok("null");
    }

    static String ok(String data) {
        return "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    static String fail(String msg) {
        return json("code", "0", "msg", msg);
    }

    static String json(String... kv) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) {
            object.add("\"" + kv[i] + "\":\"" + String.valueOf(kv[i + 1]).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        return object.toString();
    }
}
