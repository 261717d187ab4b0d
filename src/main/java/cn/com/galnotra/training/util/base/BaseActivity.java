/*
 * Base for the app's screens. Subclasses supply loadView and loadData, which the shown screens
 * call in that order from onCreate, and they share helpers for the status bar, toasts and a
 * progress dialog.
 */
package cn.com.galnotra.training.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    private ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    protected void hideStatueBar(int color) {
        // Content is laid out behind the status bar, so getStatusBarHeight is needed to keep a top
        // view clear of it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(color);
    }

    protected void getStatusBarHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height is zero when the system dimension isn't found. It is added to the current top
        // padding, so a second call on the same view pads twice.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    protected void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    protected void showProgressDialog(String s) {
        progressDialog = ProgressDialog.show(this, null, s);
    }

    protected void dismissProgressDialog() {
        // Only the latest dialog is kept, so one shown earlier is not dismissed here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
