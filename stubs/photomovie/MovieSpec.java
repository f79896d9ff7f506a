package photomovie;

import java.util.ArrayList;
import java.util.List;
import model.PhotoSource;
import render.MovieRenderer;
import segment.FrameQueue;

/**
 * Stand-in for PhotoMovie's movie: the photos, one segment per photo, the transition code, the whole
 * length (ms), and the renderer bound to it.
 */
public class MovieSpec {
    public PhotoSource photoSource;
    public List<FrameQueue> segments = new ArrayList<>();
    public int effectIndex;
    public int duration;
    public MovieRenderer renderer;
}
