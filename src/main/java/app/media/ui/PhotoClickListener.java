/*
 * Handles a tap on a photo row. It reads the row's current adapter position, sets the host
 * activity's selectedPhoto to the photo at that index in the activity's photos list, and loads
 * that photo's path center-cropped into the activity's preview image, with placeholder and error
 * drawables.
 */
package app.media.ui;

import android.view.View;

import app.ui.SelectedPhotoBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gartenia.slideshowmaker_pro.R;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoHolder holder;

    public PhotoClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoHolder photoHolder) {
        this.adapter = photoAdapter;
        this.holder = photoHolder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so it reflects any drags made since the holder was bound.
        int position = this.holder.getAdapterPosition();
        SelectedPhotoBinder binder = (SelectedPhotoBinder) this.adapter.host;
        // Indexes the activity's photos list, not the adapter's, so both must be in the same order
        // for the tapped photo to be chosen.
        binder.activity.selectedPhoto = binder.activity.photos.get(position);

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop().placeholder(R.drawable.photo_placeholder)
                .error(R.drawable.photo_error);
        Glide.with(binder.activity).asDrawable().load(binder.activity.selectedPhoto.path).apply(options).thumbnail(0.1f).into(binder.activity.previewImage);
    }
}
