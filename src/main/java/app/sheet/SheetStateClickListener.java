package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i0.d_2;

/**
 * SheetStateClickListener(Sheet状態のSetter)
 * <p>
 * {@code BottomSheetBehavior}と設定する状態をインスタンス変数に持つ
 */
public class SheetStateClickListener implements d_2 {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    /**
     * The state fixed at construction is applied on every click, and returning true marks the
     * action handled.
     */
    @Override
    public boolean a(View view, d_2.a_2 viewCommand) {
        // 各状態にする（Set）
        sheet.A(state);
        return true;
    }
}
