/*
 * Each public method names a server endpoint and passes its form fields as name, value pairs,
 * along with the caller's request code. post builds a URL-encoded body on a new thread, sends it
 * and reads the whole reply. reply then hands the body or the error to the one listener, echoing
 * the code so a listener can tell its requests apart. Each request runs on its own thread, so
 * replies may arrive in any order.
 */
package cn.com.galnotra.training.util.http;

import android.os.Handler;
import android.os.Looper;

import cn.com.galnotra.training.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;

/** POSTs each request to Constants.BASE_URL + its name; replies come on the main thread. */
public class HttpModel {
    private final RequestCallbackListener listener;
    /**
     * Bound to the main looper, so the listener always runs on the UI thread, whatever thread post
     * used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HttpModel(RequestCallbackListener listener) {
        this.listener = listener;
    }

    public void login(String account, String password, int code) {
        post("login", code, "account", account, "password", password);
    }

    public void addPl(String id, String content, int code) {
        post("addPl", code, "id", id, "content", content);
    }

    public void postOrder(String id, String account, String name, String phone, String more, int code) {
        post("postOrder", code, "id", id, "account", account, "name", name, "phone", phone, "more", more);
    }

    public void orderList(String type, int code) {
        post("orderList", code, "type", type);
    }

    public void userInfo(int code) {
        post("userInfo", code);
    }

    public void updateInfo(String name, String signature, int code) {
        post("updateInfo", code, "name", name, "signature", signature);
    }

    public void updatePass(String password, int code) {
        post("updatePass", code, "password", password);
    }

    /**
     * fields alternates names and values; values are URL-encoded and names are sent as given. With
     * no uid, login("li", "a b", 0) sends "uid=&account=li&password=a+b". An odd count or a null
     * value throws inside the thread and reaches onErr.
     */
    private void post(final String name, final int code, final String... fields) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The uid is read when the thread runs, not when the method was called.
                    StringBuilder body = new StringBuilder("uid=" + (Constants.uid == null ? "" : URLEncoder.encode(Constants.uid, "UTF-8")));
                    for (int i = 0; i < fields.length; i += 2) {
                        body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
                    }
                    URLConnection connection = new URL(Constants.BASE_URL + name).openConnection();
                    // Asking for output makes the URL connection send a POST carrying this body.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
                    // The \A delimiter makes one token of the whole reply; an empty reply throws
                    // and, like an HTTP error status, reaches onErr.
                    reply(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next(), null, code);
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null", so onErr still gets text
                    // while s stays null.
                    reply(null, String.valueOf(e.getMessage()), code);
                }
            }
        }).start();
    }

    /**
     * Exactly one of doResult or onErr runs per request, chosen by whether a body was read.
     */
    private void reply(final String s, final String err, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (s != null) {
                    listener.doResult(s, code);
                } else {
                    listener.onErr(err);
                }
            }
        });
    }
}
