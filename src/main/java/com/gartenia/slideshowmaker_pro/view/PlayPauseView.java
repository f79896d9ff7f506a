/*
 * Draws a play/pause button itself: a translucent black disc with two white bars while playing, or
 * a white triangle while paused. A single Paint serves both shapes, and its alpha carries over
 * between draws. That lets the lazily built fade animation brighten the symbol without touching
 * the disc.
 */
package com.gartenia.slideshowmaker_pro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.media.ui.MultiClickListener;

/**
 * A round play/pause button: it shows pause while playing and play while paused. A click runs
 * MultiClickListener kind 3, which flips it and tells playPauseListener.
 */
public class PlayPauseView extends View {
    public boolean playing;
    public PlayPauseListener playPauseListener;
    public ValueAnimator playPauseAnim;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface PlayPauseListener {
        void onVisibilityChanged(boolean playing);

        void onPlay();

        void onPause();
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new MultiClickListener(this, 3));
    }

    /**
     * Only redraws; it neither calls playPauseListener nor runs the fade.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    /**
     * A short fade-in of the new symbol, made on first use.
     */
    public ValueAnimator getPlayPauseAnim() {
        if (this.playPauseAnim == null) {
            // Fades from 96 of 255, about 38 percent opacity, to fully opaque in 200 ms.
            this.playPauseAnim = ValueAnimator.ofInt(96, 255).setDuration(200L);
            this.playPauseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    paint.setAlpha((Integer) animation.getAnimatedValue());
                    invalidate();
                }
            });
        }
        return this.playPauseAnim;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // setColor replaces the alpha, so the symbol's alpha is saved first. It is restored after
        // the disc is drawn with its fixed alpha of 160.
        int alpha = this.paint.getAlpha();
        this.paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, this.paint);
        this.paint.setColor(Color.WHITE);
        this.paint.setAlpha(alpha);
        if (this.playing) {
            // Two bars, each a tenth of the width: on a 100 by 100 view they span x 35 to 45 and
            // 55 to 65, and y 30 to 70.
            canvas.drawRect(w * 0.35f, h * 0.3f, w * 0.45f, h * 0.7f, this.paint);
            canvas.drawRect(w * 0.55f, h * 0.3f, w * 0.65f, h * 0.7f, this.paint);
        } else {
            // A right-pointing triangle with its tip at 70 percent of the width, centred
            // vertically.
            Path triangle = new Path();
            triangle.moveTo(w * 0.4f, h * 0.3f);
            triangle.lineTo(w * 0.7f, h * 0.5f);
            triangle.lineTo(w * 0.4f, h * 0.7f);
            triangle.close();
            canvas.drawPath(triangle, this.paint);
        }
    }
}
