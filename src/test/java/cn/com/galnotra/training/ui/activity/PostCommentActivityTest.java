package cn.com.galnotra.training.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostCommentActivityTest extends ServerTest {
    final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    PostCommentActivity open() {
        Intent intent = new Intent().putExtra("id", "7").putExtra("title", "剑术入门");
        return Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
    }

    @Test
    public void signsInThenPostsTheComment() throws Exception {
        PostCommentActivity activity = open();
        assertEquals("剑术入门", activity.content.getText().toString());
        activity.findViewById(R.id.sub).performClick();
        signIn("li", "pw");
        assertTrue(Constants.isLoging());

        EventBus.getDefault().register(this);
        try {
            activity.editText.setText("很好 & 有用");
            activity.findViewById(R.id.sub).performClick();
            await(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(activity.isFinishing());
        assertEquals(List.of("updaComment"), events);
        assertArrayEquals(new String[]{"li", "7", "很好 & 有用"}, server.comments.get(0));
    }

    @Test
    public void blankCommentIsRefused() throws Exception {
        Constants.uid = "li";
        PostCommentActivity activity = open();
        activity.editText.setText("  ");
        activity.findViewById(R.id.sub).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.comments.isEmpty());
    }

    @Test
    public void refusedOrFailedRequestShowsAToast() throws Exception {
        Constants.uid = "unknown";
        PostCommentActivity activity = open();
        activity.editText.setText("好");
        activity.findViewById(R.id.sub).performClick();
        awaitToast("请先登录");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Constants.BASE_URL = "http://localhost:1/";
        activity.findViewById(R.id.sub).performClick();
        awaitToast("网络不给力哦");
        assertEquals("网络不给力哦", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && server.comments.isEmpty());
    }
}
