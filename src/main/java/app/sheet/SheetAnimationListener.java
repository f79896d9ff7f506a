package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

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
        // The sheet's shape drawable: material 1.2.1 keeps it in a private field with no accessor
        MaterialShapeDrawable callback;
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            callback = (MaterialShapeDrawable) field.get(sheet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // With no shape drawable (the sheet has no shape appearance), the update is silently dropped.
        if (callback != null) {
            callback.setInterpolation(slideOffset);
        }
    }
}
