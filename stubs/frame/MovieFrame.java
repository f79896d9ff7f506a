package frame;

import model.PhotoItem;

/**
 * Stand-in for PhotoMovie's movie frame: what one moment of the movie shows, as worked out by the
 * render. The transition to the next photo is 0 (not started) to 1 (done).
 */
public class MovieFrame {
    public final int segmentIndex;
    public final PhotoItem photo;
    public final PhotoItem nextPhoto;
    public final float transition;
    public final int effectIndex;
    public final p7.a_2 filter;

    public MovieFrame(int segmentIndex, PhotoItem photo, PhotoItem nextPhoto, float transition,
                      int effectIndex, p7.a_2 filter) {
        this.segmentIndex = segmentIndex;
        this.photo = photo;
        this.nextPhoto = nextPhoto;
        this.transition = transition;
        this.effectIndex = effectIndex;
        this.filter = filter;
    }
}
