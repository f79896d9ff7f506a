package render;

import photomovie.MovieSpec;

/**
 * Stand-in for PhotoMovie's movie renderer: shows the movie it is given at a progress in ms.
 */
public interface MovieRenderer {
    void setMovie(MovieSpec spec);

    void drawFrame(int currentProgress);
}
