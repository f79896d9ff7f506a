package release;

import render.MovieRender;

/**
 * Stand-in for PhotoMovie's GL resource releaser: frees what a render set up for its surface.
 * Without GL textures, that is the surface itself and the frames worked out for it.
 */
public class MovieReleaser {
    public final MovieRender render;

    public MovieReleaser(MovieRender render) {
        this.render = render;
    }

    public void release() {
        render.surfaceCreated = false;
        render.frameQueue.reset();
    }
}
