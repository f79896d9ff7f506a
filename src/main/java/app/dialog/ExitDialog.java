/*
 * Builds a title-less confirmation dialog over an activity, and wires its Yes and No buttons to
 * shared click listeners that receive this dialog and a kind number.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.gartenia.slideshowmaker_pro.R;

import app.ui.ActionClickListener;
import app.ui.MultiActionClickListener;

/**
 * Asks whether to leave the activity: Yes finishes it (and stops its movie), No dismisses.
 */
public class ExitDialog extends Dialog {
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btnYes).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.btnNo).setOnClickListener(new MultiActionClickListener(this, 2));
    }
}
