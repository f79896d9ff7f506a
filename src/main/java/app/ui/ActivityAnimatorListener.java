/*
 * Animator listener that hides a MovieActivity's control group once an animation ends; start,
 * cancel and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.gartenia.slideshowmaker_pro.activities.MovieActivity;

public class ActivityAnimatorListener implements Animator.AnimatorListener {
    public final MovieActivity activity;

    public ActivityAnimatorListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android's Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled
        // animation also hides the group.
        activity.mControlGroup.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
