/*
 * Wraps a View click listener as the positive button of an AlertDialog; the caller sets the title
 * and shows it.
 */
package cn.com.imageselect.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A confirm dialog: confirm runs the listener given, cancel dismisses. */
public class LogOutdialog extends AlertDialog {
    public LogOutdialog(final View.OnClickListener listener, Context context) {
        super(context);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener gets the positive button's view, and the dialog still dismisses
                // after it.
                listener.onClick(getButton(which));
            }
        });
    }
}
