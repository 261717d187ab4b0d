package cn.com.imageselect.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.galnotra.training.R;

/**
 * A confirm dialog: shows its title, confirm runs the listener given, cancel dismisses.
 */
public class LogOutdialog extends Dialog {
    private TextView title;

    public LogOutdialog(View.OnClickListener listener, Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);
        title = findViewById(R.id.dialog_title);
        findViewById(R.id.dialog_confirm).setOnClickListener(listener);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
