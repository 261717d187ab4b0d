package cn.com.imageselect.util.http;

/**
 * Receives a server reply on the main thread: doResult with the request's code, or onErr.
 */
public interface RequestCallbackListener {
    void doResult(String s, int code);

    void onErr(String s);
}
