/*
 * Screen for writing a comment on an item whose id and title come from the launching Intent.
 * onCreate binds the views and fills the header from the Intent. The submit button checks login
 * and empty text, then sends the comment through HttpModel with request code 10001. The reply
 * reaches doResult: on success it posts an "updaComment" EventBus string and closes the screen,
 * and on any failure it shows a toast.
 */
package cn.com.galnotra.training.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PostCommentActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.edittext)
    EditText editText;

    /**
     * Built during construction with the activity itself. The activity also implements
     * RequestCallbackListener, whose methods handle the replies.
     */
    HttpModel httpModel = new HttpModel(this);

    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcomment);
        hideStatueBar(Color.TRANSPARENT);
        // Binding must come before loadView, which writes to title and content.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("添加评论");
        // id is read here and used only on submit. If the Intent lacks it, null is passed to
        // addPl.
        id = getIntent().getStringExtra("id");
        content.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.sub})
    public void onClick(View v){
        if (v.getId()==R.id.sub){
            if (!Constants.isLoging()){
                Constants.loading(this);
                return;
            }
            // The text is trimmed only for this check; the untrimmed text is what gets sent.
            if (editText.getText().toString().trim().equals("")){
                showToast("请输入评论内容");
                return;
            }
            showProgressDialog("请稍后");
            httpModel.addPl(id,editText.getText().toString(),10001);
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
            // Success needs the code field to equal "1". Any other value shows the server's msg
            // instead.
            if (jsonObject.getString("code").equals("1")){
                if (code==10001){
                    EventBus.getDefault().post("updaComment");
                    finish();
                }
            }else {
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
