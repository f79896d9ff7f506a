/*
 * MovieController prepare listener for a MovieActivity: an error in a is only logged, completion
 * in b posts MultiActionRunnable with action 3 to the UI thread, and progress in c is ignored.
 */
package app.ui;

import android.util.Log;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import photomovie.MovieController;

public class MoviePrepareListener implements MovieController.PrepareListener {
    public final MovieActivity activity;

    public MoviePrepareListener(MovieActivity activity) {
        this.activity = activity;
    }

    /**
     * エラーが発生した場合に呼ばれる
     */
    @Override
    public void a(MovieController player) {
        Log.i("onPrepare", "onPrepare error");
    }

    /**
     * 準備が完了した時に呼ばれる
     */
    @Override
    public void b(MovieController player, int video_w, int video_h) {
        // The video width and height are not passed on; only this listener and the action number
        // reach the runnable.
        activity.runOnUiThread(
                new MultiActionRunnable(this, 3)
        );
    }

    /**
     * @param process 処理状況
     */
    @Override
    public void c(MovieController player, float process) {
    }
}
