/*
 * Click listener whose action number, fixed at construction, decides what the target is cast to
 * and what a click does. Depending on that number, it finishes an ExitDialog's activity and
 * releases its player, or toggles the current item of a q8.a_2 target through its y member. It can
 * also finish any Activity, share the app's store link as text, or launch recommendations from
 * MyRateSettingsActivity. A target of the wrong type for its action throws ClassCastException on
 * click.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

import app.dialog.ExitDialog;
import app.recommend.RecommendLauncher;
import photomovie.MovieController;
import jp.gartenia.android.my_rate_recommend.MyRateSettingsActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                ExitDialog dialog = (ExitDialog) this.target;
                // The activity is finished first; the player is then handled only when it is a
                // MovieActivity with a non-null mMovieController.
                dialog.activity.finish();
                Activity activity = dialog.activity;
                if (activity instanceof MovieActivity) {
                    MovieActivity movieActivity = (MovieActivity) activity;
                    MovieController player = movieActivity.mMovieController;
                    if (player != null) {
                        // プレイヤーを止めて参照を解放する
                        player.stop();
                        // The listener fields and musicPlayer.loadCallback are cleared before
                        // musicPlayer is nulled, because once that reference is gone loadCallback
                        // can no longer be reached here.
                        player.playbackListener = null;
                        player.prepareListener = null;
                        player.musicPlayer.loadCallback = null;
                        player.musicPlayer = null;
                    }
                }
                return;
            }
            case 2: {
                q8.a_2 preview = (q8.a_2) this.target;
                r8.d_2 adapter = preview.B;
                // The index from A.getCurrentItem() goes straight into adapter.h, so it must lie
                // inside that list.
                int currentItem = preview.A.getCurrentItem();
                n8.c item = adapter.h.get(currentItem);
                // Toggle keyed on y.i(item): true leads to y.l, false leads to y.h and possibly
                // y.a. In both branches, z.f chooses setCheckedNum over setChecked, with
                // Integer.MIN_VALUE used when clearing.
                if (preview.y.i(item)) {
                    preview.y.l(item);
                    if (preview.z.f) {
                        preview.C.setCheckedNum(Integer.MIN_VALUE);
                    } else {
                        preview.C.setChecked(false);
                    }
                } else {
                    n8.b_2 notice = preview.y.h(item);
                    // A non-null notice shows its text a in a short toast and blocks the change;
                    // only a null notice lets y.a run.
                    if (notice != null) {
                        Toast.makeText(preview, notice.a, Toast.LENGTH_SHORT).show();
                    }
                    if (notice == null) {
                        preview.y.a(item);
                        if (preview.z.f) {
                            // y.d(item) is read after y.a has run.
                            preview.C.setCheckedNum(preview.y.d(item));
                        } else {
                            preview.C.setChecked(true);
                        }
                    }
                }
                // Runs after either branch, even when a notice blocked the change.
                preview.K();
                return;
            }
            case 3:
                ((Activity) this.target).finish();
                return;
            case 4: {
                MyRateSettingsActivity settings = (MyRateSettingsActivity) this.target;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        settings.appName + "\nhttps://play.google.com/store/apps/details?id="
                                + settings.getPackageName() + " \n");
                settings.startActivity(intent);
                return;
            }
            // Any action other than 1 to 4 lands here, including 0 and 5.
            default: {
                MyRateSettingsActivity settings = (MyRateSettingsActivity) this.target;
                RecommendLauncher.launch(settings.getApplicationContext(), settings, settings.recommendData);
                return;
            }
        }
    }
}
