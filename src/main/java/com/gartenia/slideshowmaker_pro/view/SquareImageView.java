/*
 * Forces an image view to be square by measuring it with its width constraint in both directions.
 */
package com.gartenia.slideshowmaker_pro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is measured as usual and used for both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
