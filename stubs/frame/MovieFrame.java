package frame;

/**
 * Stand-in for PhotoMovie's movie frame: what one moment of the movie shows, as worked out by the
 * render: its photo (segment), and how far the transition to the next one is, 0 (not started) to 1
 * (done).
 */
public class MovieFrame {
    public final int segmentIndex;
    public final float transition;

    public MovieFrame(int segmentIndex, float transition) {
        this.segmentIndex = segmentIndex;
        this.transition = transition;
    }
}
