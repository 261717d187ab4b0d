/*
 * Stand-in for the app's server, which can't be had here: an in-memory HTTP server answering
 * HttpModel's requests (POST, form fields, to /<name>) with {"code":"1","msg":...,"data":...}.
 * Signing in with an unknown account registers it. Run alone: `java stubs/Server.java [port]`.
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

public class Server {
    public final Map<String, String> passwords = new HashMap<>();
    /** uid -> {name, signature} */
    public final Map<String, String[]> infos = new HashMap<>();
    /** {uid, id, content} */
    public final List<String[]> comments = new ArrayList<>();
    /** {uid, type, id, account, name, phone, more}; a new order has type "0" */
    public final List<String[]> orders = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        new Server().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public HttpServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", exchange -> {
            Map<String, String> f = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) f.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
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
        if (name.equals("login")) {
            String known = passwords.putIfAbsent(f.get("account"), f.get("password"));
            return known == null || known.equals(f.get("password")) ? ok("{\"uid\":" + q(f.get("account")) + "}") : fail("密码错误");
        } else if (!passwords.containsKey(uid)) {
            return fail("请先登录");
        } else if (name.equals("addPl")) {
            comments.add(new String[]{uid, f.get("id"), f.get("content")});
        } else if (name.equals("postOrder")) {
            orders.add(new String[]{uid, "0", f.get("id"), f.get("account"), f.get("name"), f.get("phone"), f.get("more")});
        } else if (name.equals("orderList")) {
            StringBuilder list = new StringBuilder();
            for (String[] o : orders) {
                if (o[0].equals(uid) && o[1].equals(f.get("type"))) {
                    list.append(list.length() > 0 ? "," : "").append(String.format("{\"id\":%s,\"account\":%s,\"name\":%s,\"phone\":%s,\"more\":%s}",
                            q(o[2]), q(o[3]), q(o[4]), q(o[5]), q(o[6])));
                }
            }
            return ok("[" + list + "]");
        } else if (name.equals("userInfo")) {
            String[] info = infos.getOrDefault(uid, new String[]{"", ""});
            return ok("{\"account\":" + q(uid) + ",\"name\":" + q(info[0]) + ",\"signature\":" + q(info[1]) + "}");
        } else if (name.equals("updateInfo")) {
            infos.put(uid, new String[]{f.get("name"), f.get("signature")});
        } else if (name.equals("updatePass")) {
            passwords.put(uid, f.get("password"));
        } else {
            return fail("未知接口");
        }
        return ok("null");
    }

    static String ok(String data) {
        return "{\"code\":\"1\",\"msg\":\"成功\",\"data\":" + data + "}";
    }

    static String fail(String msg) {
        return "{\"code\":\"0\",\"msg\":" + q(msg) + "}";
    }

    static String q(String s) {
        return s == null ? "\"\"" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
