package s8;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.R;

/**
 * Stand-in for the Matisse photo picker's check view: a round mark, ticked or numbered when picked.
 */
public class CheckView extends TextView {
    public CheckView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.picker_check);
        setGravity(Gravity.CENTER);
        setTextColor(-1);
    }

    public void setChecked(boolean checked) {
        setText(checked ? "\u2713" : "");
    }

    /** Shows num; Integer.MIN_VALUE means unchecked. */
    public void setCheckedNum(int num) {
        setText(num == Integer.MIN_VALUE ? "" : String.valueOf(num));
    }
}
