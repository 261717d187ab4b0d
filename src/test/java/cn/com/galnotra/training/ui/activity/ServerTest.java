package cn.com.galnotra.training.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.Server;

/** Starts the server stand-in on a free port for each test, signed out. */
public abstract class ServerTest {
    Server server = new Server();
    HttpServer http;

    @Before
    public void startServer() throws Exception {
        http = server.start(0);
        Constants.BASE_URL = "http://localhost:" + http.getAddress().getPort() + "/";
        Constants.uid = null;
    }

    @After
    public void stopServer() {
        shadowOf(getMainLooper()).idle();
        http.stop(0);
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills in and confirms the sign-in dialog that Constants.loading shows. */
    static void signIn(String account, String password) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.login_account)).setText(account);
        ((TextView) dialog.findViewById(R.id.login_password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
