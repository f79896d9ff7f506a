package app.ui;

import android.util.Log;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

public class MoviePrepareListener implements m7.g_2.a_2 {
    public final MovieActivity activity;

    public MoviePrepareListener(MovieActivity activity) {
        this.activity = activity;
    }

    /**
     * エラーが発生した場合に呼ばれる
     */
    @Override
    public void a(m7.g_2 player) {
        // An error is only logged; no state is changed.
        Log.i("onPrepare", "onPrepare error");
    }

    /**
     * 準備が完了した時に呼ばれる
     */
    @Override
    public void b(m7.g_2 player, int video_w, int video_h) {
        // The width and height are ignored; only work posted to the UI thread follows.
        activity.runOnUiThread(
                new z3.q_2(this, 3)
        );
    }

    /**
     * @param process 処理状況
     */
    @Override
    public void c(m7.g_2 player, float process) {
    }
}
