/*
 * Handles a photo row's close button. It removes the photo at the row's current position from the
 * host activity's photos list, then refreshes the activity's adapter so every row is rebound with
 * its new position.
 */
package app.media.ui;

import android.view.View;

import app.ui.SelectedPhotoBinder;

public final class RemoveClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoHolder holder;

    public RemoveClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoHolder photoHolder) {
        this.adapter = photoAdapter;
        this.holder = photoHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        SelectedPhotoBinder binder = (SelectedPhotoBinder) this.adapter.host;
        binder.activity.photos.remove(position);
        binder.activity.adapter.notifyDataSetChanged();
    }
}
