/*
 * Order form. The item id comes from the Intent, and the user fills in account, name, phone and an
 * optional note. Submit checks login and the three required fields, then shows a confirmation
 * dialog. Confirming sends postOrder with request code 10001 and shows progress. doResult then
 * opens OrderListActivity with type "0", shows a success toast and finishes, or shows the server's
 * message.
 */
package cn.com.galnotra.training.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

public class PostOrderActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.postorder_account)
    TextView account;
    @BindView(R.id.postorder_name)
    TextView name;
    @BindView(R.id.postorder_phone)
    TextView phone;
    @BindView(R.id.postorder_more)
    TextView more;

    LogOutdialog dialog;
    /**
     * Built during construction with this activity, which implements RequestCallbackListener to
     * receive the replies.
     */
    HttpModel httpModel = new HttpModel(this);

    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postorder);
        ButterKnife.bind(this);
        hideStatueBar(Color.TRANSPARENT);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("提交订单");

        // The confirm listener reads the fields when the user confirms, not when the dialog is
        // built, so edits made up to that moment are the ones sent.
        dialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // more is sent even when blank, because only account, name and phone are checked
                // in onClick. The untrimmed text is sent.
                httpModel.postOrder(id, account.getText().toString(), name.getText().toString(), phone.getText().toString(), more.getText().toString(), 10001);
                showProgressDialog("订单提交中");
                dialog.dismiss();
            }
        }, this);
        dialog.setTitle("确定提交订单");
    }

    @OnClick({R.id.postorder_sub})
    public void onClick(View v) {
        if (v.getId() == R.id.postorder_sub) {
            if (!Constants.isLoging()) {
                Constants.loading(this);
                return;
            }
            // The fields are checked in this order, so each tap reports only the first empty one.
            if (account.getText().toString().trim().equals("")) {
                showToast("请输入账号");
                return;
            } else if (name.getText().toString().trim().equals("")) {
                showToast("请输入角色名");
                return;
            } else if (phone.getText().toString().trim().equals("")) {
                showToast("请输入联系方式");
                return;
            } else {
                // dialog is already set here, because loadView runs in onCreate before any click
                // can arrive.
                dialog.show();
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void doResult(String s, int code) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("code").equals("1")) {
                // A success reply with any other request code does nothing and leaves the screen
                // open.
                if (code == 10001) {
                    Constants.goIntent(this, OrderListActivity.class, "type", "0");
                    showToast("订单提交成功");
                    finish();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
