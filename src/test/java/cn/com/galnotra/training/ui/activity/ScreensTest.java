/*
 * Drives the screens under Robolectric against the in-memory stubs.Server on a free local port,
 * checking toasts, dialogs, intents and the server's stored state. Before each test the server
 * starts fresh, BASE_URL points at it, and user li with password pw is signed in. HttpModel
 * replies come from worker threads through the main looper. So the helpers idle that looper after
 * each click, and await polls it until a condition holds.
 */
package cn.com.galnotra.training.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.Server;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with empty server maps.
     */
    final Server server = new Server();
    HttpServer http;
    String event;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for BASE_URL.
        http = server.start(0);
        Constants.BASE_URL = "http://localhost:" + http.getAddress().getPort() + "/";
        // Registers li with password pw and signs in as li in one step.
        server.passwords.put(Constants.uid = "li", "pw");
    }

    @After
    public void stop() {
        // BASE_URL keeps pointing here until the next test resets it.
        http.stop(0);
    }

    /**
     * Records the last String posted on the default EventBus while this test is registered.
     */
    @Subscribe
    public void onEvent(String event) {
        this.event = event;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: idling runs replies already posted, and
        // sleeping gives the worker thread time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(getTextOfLatestToast()));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void confirm() {
        // Works for both builder dialogs and LogOutdialog, since either is the latest AlertDialog
        // shown.
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fills the login dialog that Constants.loading opened and waits for the server's msg: 成功 on
     * success, 密码错误 on a wrong password.
     */
    static void signIn(String password, String reply) throws InterruptedException {
        ((TextView) getLatestAlertDialog().findViewById(R.id.login_account)).setText("li");
        ((TextView) getLatestAlertDialog().findViewById(R.id.login_password)).setText(password);
        confirm();
        awaitToast(reply);
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Every screen gets id "7"; setup runs the lifecycle up to resumed, so loadView and
        // loadData have already run.
        return Robolectric.buildActivity(screen, new Intent().putExtra("id", "7")).setup().get();
    }

    @Test
    public void commentIsPostedOnceSignedIn() throws Exception {
        // With no uid, the first submit is expected to open the login dialog that signIn fills.
        Constants.uid = null;
        PostCommentActivity activity = open(PostCommentActivity.class);
        click(activity, R.id.sub);
        signIn("pw", "成功");
        activity.editText.setText("好 & 有用");
        // Registered only around the second submit, so only that submit's event is recorded.
        EventBus.getDefault().register(this);
        click(activity, R.id.sub);
        await(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("updaComment", event);
        // The ampersand in the content survives because HttpModel URL-encodes field values.
        assertEquals("li 7 好 & 有用", server.comments.get(0));
    }

    @Test
    public void commentBlankRefusedOrFailed() throws Exception {
        // A uid the server doesn't know makes every request except login answer 请先登录.
        Constants.uid = "unknown";
        PostCommentActivity activity = open(PostCommentActivity.class);
        click(activity, R.id.sub);
        click(activity, R.id.sub);
        assertEquals("请输入评论内容", getTextOfLatestToast());
        activity.editText.setText("好");
        click(activity, R.id.sub);
        awaitToast("请先登录");
        // Nothing is expected to answer on port 1, so the request fails and onErr shows the
        // network toast.
        Constants.BASE_URL = "http://localhost:1/";
        click(activity, R.id.sub);
        awaitToast("网络不给力哦");
    }

    /**
     * Fills the three order fields and submits; callers confirm the dialog it opens when all three
     * are filled.
     */
    PostOrderActivity order(String account, String name, String phone) {
        PostOrderActivity activity = open(PostOrderActivity.class);
        activity.account.setText(account);
        activity.name.setText(name);
        activity.phone.setText(phone);
        click(activity, R.id.postorder_sub);
        return activity;
    }

    @Test
    public void confirmedOrderIsStoredAndListed() throws Exception {
        PostOrderActivity activity = order("a1", "剑客", "123");
        confirm();
        awaitToast("订单提交成功");
        assertTrue(activity.isFinishing());
        // The intent started on success is replayed to open OrderListActivity, which should list
        // the stored order with an empty note.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(OrderListActivity.class, next).setup().get().findViewById(R.id.orderlist);
        await(() -> list.getAdapter() != null);
        assertEquals("账号：a1\n角色名：剑客\n联系方式：123\n备注：", list.getAdapter().getItem(0));
    }

    @Test
    public void orderFirstBlankFieldOrRefusal() throws Exception {
        Constants.uid = "unknown";
        // Fields are checked in order and trimmed, so a space counts as blank, and no dialog
        // appears before all three are filled.
        order(" ", "", "");
        assertEquals("请输入账号", getTextOfLatestToast());
        order("a1", " ", "");
        assertEquals("请输入角色名", getTextOfLatestToast());
        order("a1", "剑客", "");
        assertEquals("请输入联系方式", getTextOfLatestToast());
        assertNull(getLatestAlertDialog());
        order("a1", "剑客", "123");
        confirm();
        awaitToast("请先登录");
    }

    @Test
    public void detailsEditAndPassword() throws Exception {
        // Seeds li's name and signature; the first await waits for the 10001 reply, whose account
        // is the uid li.
        server.infos.put("li", new String[]{"小李", "加油"});
        MyDetailsActivity activity = open(MyDetailsActivity.class);
        await(() -> text(activity.account).equals("li"));
        assertEquals("小李 加油 false", text(activity.name) + " " + text(activity.signature) + " " + activity.name.isEnabled());
        // Any pencil unlocks both fields and turns the title into 保存.
        click(activity, R.id.my_signature_edit);
        assertEquals("保存 true", text(activity.titleEdit) + " " + activity.signature.isEnabled());
        activity.name.setText(" ");
        click(activity, R.id.tv_title_edit);
        assertEquals("请输入名字", getTextOfLatestToast());
        activity.name.setText("大李");
        click(activity, R.id.tv_title_edit);
        // The save reply re-locks the fields and restores 编辑 before the stored name is checked.
        await(() -> text(activity.titleEdit).equals("编辑") && !activity.name.isEnabled());
        assertEquals("大李", server.infos.get("li")[0]);

        // The password dialog's only view is the new EditText, set here to "new".
        click(activity, R.id.my_address_updatepass);
        ((EditText) shadowOf(getLatestAlertDialog()).getView()).setText("new");
        confirm();
        awaitToast("密码修改成功");
        // After the change, the old password is refused and the new one accepted.
        Constants.loading(activity);
        signIn("pw", "密码错误");
        Constants.loading(activity);
        signIn("new", "成功");
    }

    @Test
    public void avatarAboutOrdersSignOutAndUnbind() throws Exception {
        MyDetailsActivity activity = open(MyDetailsActivity.class);
        click(activity, R.id.my_head);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + "image/*", pick.getAction() + pick.getType());
        // A colour resource URI gives a ColorDrawable, so the picked image can be checked by its
        // colour.
        Uri image = Uri.parse("android.resource://cn.com.galnotra.training/" + R.color.title_bar);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(0xFF3F51B5, ((ColorDrawable) activity.head.getDrawable()).getColor());

        click(activity, R.id.my_abboutme);
        assertEquals("版本 1.0", shadowOf(getLatestAlertDialog()).getMessage());
        click(activity, R.id.my_salesaccount);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        // Class name and type extra are joined into one string so both are compared at once.
        assertEquals(OrderListActivity.class.getName() + "0", orders.getComponent().getClassName() + orders.getStringExtra("type"));
        click(activity, R.id.my_signout);
        confirm();
        // Confirming sign-out clears the uid and finishes the screen.
        assertTrue(!Constants.isLoging() && activity.isFinishing());

        // Binding again and then unbinding should null the bound fields, and a second unbind is
        // expected to throw.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.head);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
