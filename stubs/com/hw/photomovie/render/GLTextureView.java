package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for PhotoMovie's GLTextureView: a TextureView that tells its renderer when its surface
 * is there (once attached to a window). No GL thread or EGL context is made, so nothing is drawn.
 */
public class GLTextureView extends TextureView {
    public Renderer renderer;

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
        // No EGL context is made here.
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        // Already attached: the surface is there now.
        if (isAttachedToWindow()) {
            renderer.onSurfaceCreated();
        }
    }

    public void setRenderMode(int renderMode) {
        // There is no render thread whose mode could be set.
    }

    public void requestRender() {
        // There is no GL to draw with.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderer != null) {
            renderer.onSurfaceCreated();
        }
    }

    public interface Renderer {
        void onSurfaceCreated();
    }
}
