/*
 * Shows the signed-in user's account, name and signature, and lets them edit name and signature,
 * change the password, pick an avatar, see the app version, open their orders and sign out.
 * onCreate binds the views first. loadView then locks the fields and builds the sign-out dialog.
 * loadData last asks the server for the profile, or opens the login dialog when no uid is set.
 * Every request goes through the one HttpModel, tagged 10001 for the profile, 10002 for saving and
 * 10003 for the password, and doResult branches on that tag on the main thread.
 */
package cn.com.galnotra.training.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.com.imageselect.widget.RoundImageView;

import org.json.JSONObject;

public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.my_head)
    RoundImageView head;
    @BindView(R.id.my_name)
    EditText name;
    @BindView(R.id.my_signature)
    EditText signature;
    @BindView(R.id.my_signout)
    LinearLayout loging;
    @BindView(R.id.tv_title_edit)
    TextView titleEdit;
    @BindView(R.id.my_account)
    TextView account;
    @BindView(R.id.my_address_updatepass)
    LinearLayout updatepass;
    @BindView(R.id.my_abboutme)
    LinearLayout abboutme;
    @BindView(R.id.my_salesaccount)
    LinearLayout salesaccount;

    LogOutdialog dialog;
    /**
     * Created with the activity itself as listener, so the reply to each request comes back
     * through doResult or onErr on the main thread.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        // Must run before loadView, which reads the bound name, signature and title views.
        ButterKnife.bind(this);
        // The layout is drawn under a transparent status bar; loadView then pads the top bar by
        // the status bar height so the header stays visible.
        hideStatueBar(Color.TRANSPARENT);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        setEditing(false);
        // Confirming sign-out clears the shared uid, so Constants.isLoging turns false and later
        // requests send an empty uid; it then closes this screen.
        dialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.uid = null;
                finish();
            }
        }, this);
        dialog.setTitle("确定退出登录");
    }

    @Override
    protected void loadData() {
        // Without a uid the profile request is not sent and only the login dialog is shown; a
        // later successful login just stores the uid.
        if (!Constants.isLoging()) {
            Constants.loading(this);
            return;
        }
        httpModel.userInfo(10001);
    }

    /**
     * The enabled state of name doubles as the editing flag that the title button tests in
     * onClick.
     */
    private void setEditing(boolean editing) {
        name.setEnabled(editing);
        signature.setEnabled(editing);
        titleEdit.setText(editing ? "保存" : "编辑");
    }

    @OnClick({R.id.my_head, R.id.my_signout, R.id.tv_title_edit, R.id.my_address_updatepass, R.id.my_abboutme,
            R.id.my_salesaccount, R.id.my_edit, R.id.my_address_edit, R.id.my_signature_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_edit:
                if (name.isEnabled()) {
                    // Blank after trimming is refused, so a name of only spaces is rejected; the
                    // signature may be empty.
                    if (name.getText().toString().trim().equals("")) {
                        showToast("请输入名字");
                        return;
                    }
                    // The fields stay editable until the 10002 reply succeeds; on a refused save
                    // the server's msg is shown and editing goes on. The name is sent untrimmed.
                    httpModel.updateInfo(name.getText().toString(), signature.getText().toString(), 10002);
                    // Return, not break, keeps the save path from falling into the unlock cases
                    // below.
                    return;
                }
                // Not editing: unlocks, as the pencils do.
            case R.id.my_edit:
            case R.id.my_address_edit:
            case R.id.my_signature_edit:
                setEditing(true);
                break;
            case R.id.my_head:
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
                break;
            case R.id.my_signout:
                dialog.show();
                break;
            case R.id.my_address_updatepass:
                // A new field is made for each click and read by the button listener when
                // confirmed; a blank password only shows a toast and sends nothing.
                final EditText password = new EditText(this);
                new AlertDialog.Builder(this).setTitle("修改密码").setView(password)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (password.getText().toString().trim().equals("")) {
                                    showToast("请输入新密码");
                                    return;
                                }
                                httpModel.updatePass(password.getText().toString(), 10003);
                            }
                        }).show();
                break;
            case R.id.my_abboutme:
                // getPackageInfo throws a checked exception for an unknown package, and the empty
                // catch then shows no dialog at all.
                try {
                    new AlertDialog.Builder(this).setTitle(R.string.app_name)
                            .setMessage("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName).show();
                } catch (Exception e) {
                }
                break;
            case R.id.my_salesaccount:
                // The "0" type extra is what OrderListActivity sends to the server as the order
                // type.
                Constants.goIntent(this, OrderListActivity.class, "type", "0");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty result leaves the avatar as it was; the chosen image is
        // only shown here, not sent anywhere.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            head.setImageURI(data.getData());
        }
    }

    @Override
    public void doResult(String s, int code) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The server's code is compared as a string, and any value but "1" shows its msg. A
            // missing field or a body that isn't JSON throws and ends in the catch as the network
            // toast.
            if (jsonObject.getString("code").equals("1")) {
                if (code == 10001) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    account.setText(data.getString("account"));
                    name.setText(data.getString("name"));
                    signature.setText(data.getString("signature"));
                } else if (code == 10002) {
                    setEditing(false);
                    showToast("保存成功");
                } else {
                    showToast("密码修改成功");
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
        // HttpModel calls this when the request itself fails, for example when the server can't be
        // reached or sends nothing back.
        showToast("网络不给力哦");
    }
}
