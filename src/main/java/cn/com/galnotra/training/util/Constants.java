/*
 * Shared state and helpers for all screens. The server base URL and the signed-in uid are static
 * and read by HttpModel for every request. loading opens a login dialog whose reply stores the
 * uid, isLoging reports whether a uid is stored, and goIntent starts a screen with one string
 * extra.
 */
package cn.com.galnotra.training.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

public class Constants {
    /** The server; by default the stand-in of stubs/ on this machine. */
    public static String BASE_URL = "http://localhost:8080/";
    /**
     * Null means signed out. It is set by a successful login reply, cleared by sign-out, and read
     * on HttpModel's worker threads when a request is sent.
     */
    public static String uid;

    public static boolean isLoging() {
        return uid != null;
    }

    /**
     * Returns as soon as the dialog is shown; the uid is set later on the main thread, and callers
     * are not told when.
     */
    public static void loading(final Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        // Uses its own listener because the context need not handle replies.
        final HttpModel httpModel = new HttpModel(new RequestCallbackListener() {
            @Override
            public void doResult(String s, int code) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("1")) {
                        // The uid comes from data.uid and only on code "1"; the server's msg is
                        // shown for success and refusal alike.
                        uid = jsonObject.getJSONObject("data").getString("uid");
                    }
                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A body that isn't JSON or lacks a field shows the network toast; onErr
                    // ignores its argument.
                    onErr(s);
                }
            }

            @Override
            public void onErr(String s) {
                Toast.makeText(context, "网络不给力哦", Toast.LENGTH_SHORT).show();
            }
        });
        new AlertDialog.Builder(context).setTitle("登录").setView(view)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 0 is never checked by the listener above.
                        httpModel.login(((TextView) view.findViewById(R.id.login_account)).getText().toString(),
                                ((TextView) view.findViewById(R.id.login_password)).getText().toString(), 0);
                    }
                }).show();
    }

    public static void goIntent(Context context, Class<?> cls, String key, String value) {
        context.startActivity(new Intent(context, cls).putExtra(key, value));
    }
}
