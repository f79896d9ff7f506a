/*
 * On each video size change, re-anchors the activity's media controller to its VideoView; the new
 * width and height themselves are not used.
 */
package app.ui;

import android.media.MediaPlayer;

import com.gartenia.slideshowmaker_pro.activities.PlayVideoActivity;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final PlayVideoActivity activity;

    public VideoSizeChangedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        this.activity.mediaController.setAnchorView(this.activity.videoView);
    }
}
