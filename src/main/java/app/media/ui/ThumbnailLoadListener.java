package app.media.ui;

import android.graphics.drawable.Drawable;

import p2.r_2;

/**
 * Load listener for video thumbnails. The thumbnail and play button appear only once a drawable
 * arrives.
 */
public class ThumbnailLoadListener implements f3.e_2 {
    public final VideoAdapter.VideoHolder holder;

    @Override
    public boolean a(Object resource, Object model, g3.g_2 target, n2.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) resource;
        // 0 is View.VISIBLE. The drawable is set here and the method returns true.
        this.holder.thumbImage.setVisibility(0);
        this.holder.thumbImage.setImageDrawable(drawable);
        this.holder.playButton.setVisibility(0);
        return true;
    }

    @Override
    public boolean b(r_2 exception, Object model, g3.g_2 target, boolean z) {
        // The views are left unchanged.
        return false;
    }

    public ThumbnailLoadListener(VideoAdapter videoAdapter, VideoAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }
}
