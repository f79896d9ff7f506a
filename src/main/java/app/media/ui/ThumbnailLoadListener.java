/*
 * Listens to the Glide load of a video row's thumbnail. On success it makes the thumbnail and play
 * button visible and sets the drawable itself. On failure it returns false and leaves both views
 * as they were.
 */
package app.media.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final VideoAdapter.VideoHolder holder;

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The drawable is set here and the method returns true.
        this.holder.thumbImage.setVisibility(View.VISIBLE);
        this.holder.thumbImage.setImageDrawable(drawable);
        this.holder.playButton.setVisibility(View.VISIBLE);
        // Returning true tells Glide the resource was handled, so Glide does not also put it on
        // the target.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // false lets Glide go on with its own failure handling, such as any error drawable set on
        // the request.
        return false;
    }

    public ThumbnailLoadListener(VideoAdapter videoAdapter, VideoAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }
}
