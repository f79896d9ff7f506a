/*
 * Passes an untyped handler to VideoAdapter. The handler's real type must match the cast its
 * listeners make.
 */
package hosts;

import app.media.ui.VideoAdapter;

/**
 * VideoAdapter's host. PlayClickListener reads the handler and casts it to
 * MyVideoActivity.VideoHandler.
 */
public final class VideoHostBridge implements VideoAdapter.VideoHost {
    public final Object handler;

    public VideoHostBridge(Object handler) {
        this.handler = handler;
    }
}
