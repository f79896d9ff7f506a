/*
 * Handles the positive button of the video delete dialog. It deletes the file at a fixed list
 * position, drops that entry from the static MyVideoActivity.videos list, refreshes the adapter
 * and shows a short toast.
 */
package app.media.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.R;
import com.gartenia.slideshowmaker_pro.activities.MyVideoActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoAdapter adapter;
    /**
     * Captured when the row was bound and final, so it does not follow later shifts in the list.
     */
    public final int position;

    public DeleteConfirmListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The file is deleted while position still refers to it. The entry is removed whatever
        // delete() returns.
        MyVideoActivity.videos.get(position).delete();
        MyVideoActivity.videos.remove(position);
        // A full refresh rebinds every row, so later rows get new listeners built with their
        // shifted positions.
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        Toast.makeText(context, context.getString(R.string.app10), Toast.LENGTH_SHORT).show();
    }
}
