package s8;

import android.content.Context;
import android.widget.TextView;

import com.gartenia.slideshowmaker_pro.R;

/**
 * Stand-in for the Matisse photo picker's original-size toggle: a radio mark before its label.
 */
public class CheckRadioView extends TextView {
    public CheckRadioView(Context context) {
        super(context);
        setText(R.string.picker_original);
        setTextColor(-1);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setCompoundDrawablesWithIntrinsicBounds(checked ? R.drawable.picker_radio_on : R.drawable.picker_radio_off, 0, 0, 0);
        // Unchecking leaves the text colour as it was, while Matisse applies its unchecked colour
        // again.
        if (checked) {
            setTextColor(getResources().getColor(R.color.selected_border));
        }
    }

    public void setColor(int color) {
        setTextColor(color);
    }
}
