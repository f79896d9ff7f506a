/*
 * Handles a video row's delete button by building a confirmation dialog styled with MyDialogStyle.
 * Its positive button runs a DeleteConfirmListener for the same adapter and position, and its
 * negative button uses the shared DialogButtonListener.DISMISS. The title and labels come from
 * string resources.
 */
package app.media.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartenia.slideshowmaker_pro.R;

public final class DeleteDialogListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public DeleteDialogListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any exception while building or showing the dialog is caught below, and the click then
        // has no visible effect.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyDialogStyle);
            builder.setTitle(adapter.context.getString(R.string.app1));
            String string = adapter.context.getString(R.string.app3);
            DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(adapter, position);
            builder.setPositiveButton(string, deleteConfirmListener);
            String string2 = adapter.context.getString(R.string.app4);
            DialogButtonListener dialogButtonListener = DialogButtonListener.DISMISS;
            builder.setNegativeButton(string2, dialogButtonListener);
            builder.create().show();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
