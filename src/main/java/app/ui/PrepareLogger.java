/*
 * MovieController prepare listener that logs each stage at error level; on completion it also
 * posts MultiActionRunnable with action 2 to the MovieActivity's UI thread.
 */
package app.ui;

import android.util.Log;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import photomovie.MovieController;

public class PrepareLogger implements MovieController.PrepareListener {
    public final MovieActivity activity;

    public PrepareLogger(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MovieController player) {
        Log.e("onPrepare", "onPrepare onError");
    }

    @Override
    public void b(MovieController player, int video_w, int video_h) {
        // Only the height is logged; the width is ignored.
        Log.e("onPrepare", "onPrepared " + video_h);
        activity.runOnUiThread(new MultiActionRunnable(this, 2));
    }

    @Override
    public void c(MovieController player, float process) {
        Log.e("onPrepare", "onPreparing " + process);
    }

}
