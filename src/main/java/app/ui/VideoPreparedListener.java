/*
 * Once the MediaPlayer is prepared, starts the activity's VideoView and registers a size-change
 * listener on that same player.
 */
package app.ui;

import android.media.MediaPlayer;

import com.gartenia.slideshowmaker_pro.activities.PlayVideoActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayVideoActivity activity;

    public VideoPreparedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
        // Registered only after preparation, so this listener misses any size change reported
        // earlier.
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this.activity));
    }
}
