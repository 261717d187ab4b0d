package cn.com.galnotra.training.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostOrderActivityTest extends ServerTest {
    PostOrderActivity fill(String account, String name, String phone) {
        PostOrderActivity activity = Robolectric.buildActivity(PostOrderActivity.class, new Intent().putExtra("id", "9")).setup().get();
        activity.account.setText(account);
        activity.name.setText(name);
        activity.phone.setText(phone);
        activity.findViewById(R.id.postorder_sub).performClick();
        return activity;
    }

    @Test
    public void confirmedOrderIsStoredAndListed() throws Exception {
        server.passwords.put("li", "pw");
        Constants.uid = "li";
        PostOrderActivity activity = fill("a1", "剑客", "123");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        awaitToast("订单提交成功");
        assertArrayEquals(new String[]{"li", "0", "9", "a1", "剑客", "123", ""}, server.orders.get(0));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("type"));

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        ListView view = list.findViewById(R.id.orderlist);
        await(() -> view.getAdapter() != null);
        assertEquals("账号：a1\n角色名：剑客\n联系方式：123\n备注：", view.getAdapter().getItem(0));
    }

    @Test
    public void firstBlankFieldIsReported() throws Exception {
        Constants.uid = "li";
        fill(" ", "", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        fill("a1", " ", "");
        assertEquals("请输入角色名", ShadowToast.getTextOfLatestToast());
        fill("a1", "剑客", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedOrderShowsTheServersMessage() throws Exception {
        Constants.uid = "unknown";
        PostOrderActivity activity = fill("a1", "剑客", "123");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        awaitToast("请先登录");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && server.orders.isEmpty());
    }
}
