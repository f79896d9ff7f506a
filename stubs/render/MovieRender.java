package render;

import frame.MovieFrame;
import framequeue.FrameQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.microedition.khronos.opengles.GL10;
import photomovie.MovieSpec;
import release.MovieReleaser;

/**
 * Stand-in for PhotoMovie's MovieRender: works out what the movie shows at currentProgress (which
 * photo, and how far the transition to the next one is) and puts that frame into frameQueue. The GL drawing is not rebuilt.
 */
public class MovieRender implements MovieRenderer {
    /** The transition to the next photo takes the last 1/TRANSITION_PART of each segment. */
    public static final int TRANSITION_PART = 4;
    public MovieReleaser releaser;
    public FrameQueue<MovieFrame> frameQueue = new FrameQueue<>();
    public final AtomicBoolean releaseRequested = new AtomicBoolean();
    public boolean surfaceCreated;
    public int currentProgress;
    public boolean drawSynchronously;
    public MovieSpec movieSpec;
    // Only written or read while holding filterLock.
    public p7.a_2 filter;
    public final Object filterLock = new Object();

    public MovieRender() {
    }

    /** The recorder's copy: it keeps the other render's filter. */
    public MovieRender(MovieRender other) {
        synchronized (other.filterLock) {
            this.filter = other.filter;
        }
    }

    @Override
    public void setMovie(MovieSpec spec) {
        this.movieSpec = spec;
    }

    public void setupSurface() {
        this.releaser = new MovieReleaser(this);
    }

    /** Shows the current frame on the new surface. */
    public void onSurfaceReady() {
        if (movieSpec != null) {
            drawFrame(currentProgress);
        }
    }

    /**
     * The gl argument is never used here, unlike PhotoMovie's renderer, which draws with it; this
     * only queues a MovieFrame.
     */
    public void onDrawFrame(GL10 gl) {
        if (releaseRequested.getAndSet(false)) {
            if (releaser != null) {
                releaser.release();
            }
            return;
        }
        MovieSpec spec = movieSpec;
        if (spec == null || spec.segments.isEmpty()) {
            return;
        }
        int count = spec.segments.size();
        int duration = Math.max(1, spec.segments.get(0).duration);
        int index = Math.max(0, Math.min(currentProgress / duration, count - 1));
        int offset = currentProgress - index * duration;
        // The last photo has no next one, so no transition.
        float transition = 0f;
        if (index + 1 < count) {
            int transitionStart = duration - duration / TRANSITION_PART;
            float part = (offset - transitionStart) / (float) Math.max(1, duration - transitionStart);
            transition = Math.max(0f, Math.min(1f, part));
        }
        frameQueue.put(new MovieFrame(index, transition));
    }

    @Override
    public void drawFrame(int progress) {
        // Unless drawSynchronously is set, this only stores the progress, while PhotoMovie's GL
        // renderer goes on to draw that frame on its surface.
        this.currentProgress = progress;
        // Without a surface there is nothing to draw on.
        if (drawSynchronously) {
            onDrawFrame(null);
        }
    }

    /** Frees what setupSurface set up, at once (the GL render defers it to its next draw). */
    public void release() {
        if (releaser != null) {
            releaser.release();
        }
    }
}
