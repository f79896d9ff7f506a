package app.media.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.gartenia.slideshowmaker_pro.R;

import java.util.Objects;

/**
 * Delete button handler. It asks for confirmation first, and only the confirm listener deletes
 * anything.
 */
public final class DeleteDialogListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public DeleteDialogListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(adapter);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyDialogStyle);
            builder.P.f = adapter.context.getString(R.string.app1);
            String string = adapter.context.getString(R.string.app3);
            DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(adapter, i);
            AlertController.AlertParams params = builder.P;
            params.g = string;
            // The app3 button is paired with DeleteConfirmListener, which performs the deletion.
            params.h = deleteConfirmListener;
            String string2 = adapter.context.getString(R.string.app4);
            DialogButtonListener dialogButtonListener = DialogButtonListener.DISMISS;
            AlertController.AlertParams params2 = builder.P;
            params2.i = string2;
            // The app4 button only dismisses the dialog.
            params2.j = dialogButtonListener;
            builder.a().show();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
