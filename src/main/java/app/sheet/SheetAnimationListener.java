package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import t5.f_2;

/**
 * SheetAnimationListener(Sheetアニメーションの監視)
 * Sheetのアニメーション値が更新されたときの監視
 */
public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimationListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // The cast requires a float-valued animator; any other value type throws
        // ClassCastException here.
        float slideOffset = (float) animator.getAnimatedValue();
        // 現在のアニメーション値を反映する
        f_2 callback = sheet.i;
        // With no callback set, the update is silently dropped.
        if (callback != null) {
            callback.q(slideOffset);
        }
    }
}
