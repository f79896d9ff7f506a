/*
 * Drives a MovieRender through a GLTextureView. The constructor configures the view and installs a
 * renderer whose onSurfaceCreated releases earlier resources through releaser, resets the frame
 * queue, sets up the surface, clears releaseRequested, marks surfaceCreated and calls
 * onSurfaceReady, in that order. release and drawFrame only ask the view for a render pass once
 * surfaceCreated is true. drawSynchronously instead draws directly on the caller's thread.
 */
package com.hw.photomovie.render;

import android.util.Log;

import frame.MovieFrame;

import framequeue.FrameQueue;

import release.MovieReleaser;

import render.MovieRender;

public class GLTextureMovieRender extends MovieRender {
    public final GLTextureView textureView;

    public GLTextureMovieRender(GLTextureView textureView) {
        this.textureView = textureView;
        this.textureView.setEGLContextClientVersion(2);
        this.textureView.setRenderer(new GLTextureView.Renderer() {
            public void onSurfaceCreated() {
                MovieReleaser releaser = GLTextureMovieRender.this.releaser;
                if (releaser != null) {
                    releaser.release();
                }
                FrameQueue<MovieFrame> frameQueue = GLTextureMovieRender.this.frameQueue;
                if (frameQueue != null) {
                    frameQueue.reset();
                }
                GLTextureMovieRender.this.setupSurface();
                // Cleared after the old state is released, so a release requested before this
                // surface existed does not carry over to it.
                GLTextureMovieRender.this.releaseRequested.set(false);
                GLTextureMovieRender.this.surfaceCreated = true;
                GLTextureMovieRender.this.onSurfaceReady();
            }
        });
        this.textureView.setRenderMode(0);
    }

    @Override
    public void release() {
        // Only sets the flag and, when a surface exists, requests a render pass; with no surface
        // the flag stays set until onSurfaceCreated clears it.
        this.releaseRequested.set(true);
        if (this.surfaceCreated) {
            this.textureView.requestRender();
        }
    }

    @Override
    public void drawFrame(int currentProgress) {
        // Stored first, so whichever path draws reads the new progress.
        this.currentProgress = currentProgress;
        if (this.drawSynchronously) {
            onDrawFrame(null);
        } else if (this.surfaceCreated) {
            this.textureView.requestRender();
        } else {
            // With no surface and no synchronous drawing, the frame is skipped and only logged.
            Log.e("GLTextureMovieRender", "Surface not created!");
        }
    }
}
