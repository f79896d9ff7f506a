/*
 * Bundles several deferred movie-screen actions into one Runnable: kind, fixed at construction,
 * picks the action and how target is cast when run. Kinds 2 and 3 both call startMovie, which
 * sizes the seek bar and the total-time label before playback starts. A target of the wrong type
 * for its kind fails with ClassCastException.
 */
package app.ui;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import format.TimeFormatter;

/**
 * The type of target depends on kind: 1 MovieActivity (fades its controls out), 2 PrepareLogger
 * and 3 MoviePrepareListener (the movie is prepared: shows its length and starts it).
 */
public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                MovieActivity activity = (MovieActivity) this.target;
                // ActivityAnimatorListener hides the controls once the fade ends.
                activity.mControlGroup.animate().alpha(0f).setDuration(300L)
                        .setListener(new ActivityAnimatorListener(activity)).start();
                return;
            }
            case 2:
                startMovie(((PrepareLogger) this.target).activity);
                return;
            default:
                startMovie(((MoviePrepareListener) this.target).activity);
                return;
        }
    }

    /**
     * The seek bar counts whole seconds, as onProgress does.
     */
    public static void startMovie(MovieActivity activity) {
        // Rounds to the nearest second. A duration of 61500 gives 61.5, so the bar's max becomes
        // 62 and the label reads 01:02.
        int seconds = Math.round(activity.mMovieSpec.duration / 1000f);
        activity.mSeekControl.setMax(seconds);
        activity.mTvTotalTime.setText(TimeFormatter.format(seconds));
        activity.mMovieController.start();
    }
}
