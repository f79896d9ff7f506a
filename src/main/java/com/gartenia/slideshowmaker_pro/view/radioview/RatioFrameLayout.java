/*
 * Keeps a frame at a set aspect ratio during measure. Children are then measured inside that exact
 * size, minus the padding that setRatio applies.
 */
package com.gartenia.slideshowmaker_pro.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that measures itself to a width:height ratio (1:1 at first), as wide as it may be and
 * narrower when the height would not fit; space pads its content on every side.
 */
public class RatioFrameLayout extends FrameLayout {
    public float ratioWidth = 1.0F;
    public float ratioHeight = 1.0F;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int space, float width, float height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        setPadding(space, space, space, space);
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With 16:9 and a width of 1080, the height is 607.5, rounded to 608.
        int height = Math.round(width * this.ratioHeight / this.ratioWidth);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A cap of 500 gives a height of 500 and a width of 888.9, rounded to 889. An UNSPECIFIED
        // height is never capped.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > maxHeight) {
            height = maxHeight;
            width = Math.round(height * this.ratioWidth / this.ratioHeight);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
