/*
 * Lists the current user's orders. loadData posts the "type" extra of the launching intent to the
 * orderList endpoint. doResult then turns each order object in the reply's data array into one
 * multi-line row of a simple list.
 */
package cn.com.galnotra.training.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity implements RequestCallbackListener {
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        hideStatueBar(Color.TRANSPARENT);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // Pads the top bar by the status bar height, to go with the transparent status bar set in
        // onCreate.
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("我的订单");
    }

    @Override
    protected void loadData() {
        // Without a "type" extra this passes null, which HttpModel cannot encode, so the result is
        // the network toast through onErr.
        httpModel.orderList(getIntent().getStringExtra("type"), 10001);
    }

    @Override
    public void doResult(String s, int code) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("code").equals("1")) {
                JSONArray data = jsonObject.getJSONArray("data");
                // A new adapter is built for each reply and replaces the list's adapter, so rows
                // never pile up across replies.
                ArrayAdapter<String> orders = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
                for (int i = 0; i < data.length(); i++) {
                    JSONObject order = data.getJSONObject(i);
                    // account, name, phone and more must all exist; one missing field throws and
                    // drops the whole list for the network toast. An order with account a1, name
                    // 剑客, phone 123 and an empty more gives the row 账号：a1, 角色名：剑客, 联系方式：123, 备注：
                    // on four lines.
                    orders.add("账号：" + order.getString("account") + "\n角色名：" + order.getString("name")
                            + "\n联系方式：" + order.getString("phone") + "\n备注：" + order.getString("more"));
                }
                ((ListView) findViewById(R.id.orderlist)).setAdapter(orders);
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        showToast("网络不给力哦");
    }
}
