package app.ui;

import android.util.Log;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

public class PrepareLogger implements m7.g_2.a_2 {
    public final MovieActivity activity;

    public PrepareLogger(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m7.g_2 player) {
        Log.e("onPrepare", "onPrepare onError");
    }

    @Override
    public void b(m7.g_2 player, int video_w, int video_h) {
        // Only the height is logged; the width is ignored.
        Log.e("onPrepare", "onPrepared " + video_h);
        activity.runOnUiThread(new androidx.emoji2.text.k_2(this, 2));
    }

    @Override
    public void c(m7.g_2 player, float process) {
        // Progress is logged at error level on every report.
        Log.e("onPrepare", "onPreparing " + process);
    }

}
