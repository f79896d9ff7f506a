/*
 * Draws an optional rounded border on top of a frame's children. The corner radius is fixed, and
 * the width and colour are set through setters that redraw at once.
 */
package com.gartenia.slideshowmaker_pro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a rounded-rect border over its children. A zero width draws no border.
 */
public class RoundRectView extends FrameLayout {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Fixed at construction in pixels, so at density 2 it is 12.
     */
    public final float radius;

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no border is drawn until setBorderWidth is given a positive value.
        this.borderPaint.setStrokeWidth(0f);
        // Corners of 6dp.
        this.radius = 6f * context.getResources().getDisplayMetrics().density;
    }

    public void setBorderWidth(float width) {
        this.borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        this.borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the border lies over them.
        super.dispatchDraw(canvas);
        float width = this.borderPaint.getStrokeWidth();
        if (width > 0f) {
            // The stroke is centred on the path, so inset by half of it to keep it inside.
            this.rect.set(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2);
            canvas.drawRoundRect(this.rect, this.radius, this.radius, this.borderPaint);
        }
    }
}
