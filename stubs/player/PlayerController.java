package player;

/**
 * Stand-in for PhotoMovie's player controller: only its playback listener is used.
 */
public interface PlayerController {
    interface Listener {
        void onMovieStarted();

        void onResumed();

        void onProgress(int progressMs);

        void onCompleted();

        void onPaused();
    }
}
