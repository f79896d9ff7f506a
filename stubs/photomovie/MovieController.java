package photomovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.concurrent.atomic.AtomicInteger;
import music.UriLoader;
import player.PlayerController;
import render.MovieRenderer;
import segment.FrameQueue;

/**
 * Stand-in for PhotoMovie's movie player: prepares a movie's photos, then plays it on a main-thread
 * clock that moves the position, draws each frame and reports progress; the music follows.
 */
public class MovieController {
    public static final int TICK_MS = 50;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::tick;
    // Bumped by every setConfig; preparations of an older one are dropped.
    public final AtomicInteger generation = new AtomicInteger();
    public int photoCount;
    public MovieSpec movieSpec;
    public MovieRenderer renderer;
    public UriLoader musicPlayer;
    public PlayerController.Listener playbackListener;
    public PrepareListener prepareListener;
    public boolean loopMode;
    public volatile boolean prepared;
    public boolean playing;
    public int position;
    public long lastTick;

    public MovieController(Context context) {
        this.musicPlayer = new UriLoader();
    }

    /** Binds spec to the renderer and decodes its photos off the main thread. */
    public void setConfig(MovieSpec spec) {
        int current = generation.incrementAndGet();
        movieSpec = spec;
        prepared = false;
        photoCount = spec.segments.size();
        if (renderer != null) {
            spec.renderer = renderer;
            renderer.setMovie(spec);
        }
        AtomicInteger done = new AtomicInteger();
        // This preparation reports to the listener set when it starts.
        PrepareListener listener = prepareListener;
        for (FrameQueue segment : spec.segments) {
            segment.prepareListener = (decoded, success) -> {
                if (current != generation.get()) {
                    return;
                }
                if (!success) {
                    if (listener != null) {
                        listener.a(this);
                    }
                    return;
                }
                int count = done.incrementAndGet();
                if (listener != null) {
                    listener.c(this, count / (float) spec.segments.size());
                }
                if (count == spec.segments.size()) {
                    this.prepared = true;
                    Bitmap first = spec.segments.get(0).bitmap;
                    if (listener != null) {
                        listener.b(this, first.getWidth(), first.getHeight());
                    }
                }
            };
            segment.prepare();
        }
    }

    /** Plays from the start. */
    public void start() {
        position = 0;
        UriLoader music = musicPlayer;
        if (music != null) {
            music.seekTo(0);
        }
        play();
        if (playbackListener != null) {
            playbackListener.onMovieStarted();
        }
    }

    public void pause() {
        halt();
        UriLoader music = musicPlayer;
        if (music != null) {
            music.pause();
        }
        if (playbackListener != null) {
            playbackListener.onPaused();
        }
    }

    /** Continues a prepared movie that is not playing. */
    public void resume() {
        if (!prepared || playing) {
            return;
        }
        play();
        if (playbackListener != null) {
            playbackListener.onResumed();
        }
    }

    public void stop() {
        halt();
        UriLoader music = musicPlayer;
        if (music != null) {
            music.stop();
        }
    }

    public void seekTo(int ms) {
        position = ms;
        if (renderer != null) {
            renderer.drawFrame(ms);
        }
        UriLoader music = musicPlayer;
        if (music != null) {
            music.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPosition() {
        return position;
    }

    private void play() {
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        UriLoader music = musicPlayer;
        if (music != null && music.track != null) {
            music.play();
        }
    }

    private void halt() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** Moves the position by the time since the last tick, draws it and reports it. */
    private void tick() {
        long now = SystemClock.uptimeMillis();
        position += (int) (now - lastTick);
        lastTick = now;
        int duration = movieSpec == null ? 0 : movieSpec.duration;
        boolean ended = position >= duration;
        if (ended && loopMode) {
            position = 0;
            UriLoader music = musicPlayer;
            if (music != null) {
                music.seekTo(0);
            }
        } else if (ended) {
            position = duration;
        }
        if (renderer != null) {
            renderer.drawFrame(position);
        }
        if (playbackListener != null) {
            playbackListener.onProgress(position);
        }
        if (ended && !loopMode) {
            stop();
            if (playbackListener != null) {
                playbackListener.onCompleted();
            }
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public interface PrepareListener {
        /** A photo can't be read. */
        void a(MovieController controller);

        /** Prepared: the first photo's size. */
        void b(MovieController controller, int width, int height);

        /** Preparing, 0..1. */
        void c(MovieController controller, float progress);
    }
}
