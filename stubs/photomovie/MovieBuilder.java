package photomovie;

import model.PhotoItem;
import model.PhotoSource;
import segment.FrameQueue;

/**
 * Stand-in for PhotoMovie's MovieFactory: builds a movie with one segment of durationMs per photo.
 */
public class MovieBuilder {
    public static MovieSpec build(PhotoSource photoSource, int effectIndex, int durationMs) {
        MovieSpec spec = new MovieSpec();
        spec.photoSource = photoSource;
        spec.effectIndex = effectIndex;
        for (PhotoItem item : photoSource.items) {
            spec.segments.add(new FrameQueue(item, durationMs));
        }
        spec.duration = spec.segments.size() * durationMs;
        return spec;
    }
}
