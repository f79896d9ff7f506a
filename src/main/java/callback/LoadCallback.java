/*
 * Puts a freshly loaded music track into the loader and lines it up with MovieActivity's playback
 * position and state.
 */
package callback;

import android.net.Uri;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import music.UriLoader;

/**
 * Receives a loaded music track. kind 5 is MovieActivity's preview: the track plays with the
 * movie, from the movie's position.
 */
public final class LoadCallback implements UriLoader.Callback {
    public final MovieActivity activity;
    public final int kind;

    public LoadCallback(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLoaded(UriLoader loader, Uri uri, byte[] track) {
        loader.setTrack(uri, track);
        loader.seekTo(this.activity.mMovieController.getPosition());
        // After the seek, the track starts only if the movie is playing; a paused movie leaves it
        // positioned but silent.
        if (this.activity.mMovieController.isPlaying()) {
            loader.play();
        }
    }
}
