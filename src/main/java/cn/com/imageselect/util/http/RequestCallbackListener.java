/*
 * Receives HttpModel replies: doResult gets the body with the request's code, onErr a failure
 * message.
 */
package cn.com.imageselect.util.http;

public interface RequestCallbackListener {
    void doResult(String s, int code);

    void onErr(String s);
}
