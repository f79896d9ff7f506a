/*
 * Accessibility command that, when performed, moves a BottomSheetBehavior to the state fixed at
 * construction.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * SheetStateClickListener(Sheet状態のSetter)
 * <p>
 * {@code BottomSheetBehavior}と設定する状態をインスタンス変数に持つ
 */
public class SheetStateClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments viewCommand) {
        // 各状態にする（Set）
        sheet.setState(state);
        // Returning true reports the command as handled; the view and command arguments are not
        // used.
        return true;
    }
}
