/*
 * Draws a grey full circle and a blue arc starting at the top whose sweep follows the int field
 * percent, with that number written in the middle. startLoadingAnimal drives percent from 0 to 100
 * at a steady rate through the ValueAnimator held in animator. setPercent and onDetachedFromWindow
 * clear that field before they cancel the run. The update callback calls the listener only while
 * the run that reaches 100 is still the one held, so only the current run can call onFullPercent.
 */
package com.landalia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills as the waiting goes on, with the percent in its middle. startLoadingAnimal fills
 * it in 100 seconds and then tells the listener it is full; setPercent stops the filling and shows
 * the given percent.
 */
public class LoadingView extends View {
    /**
     * The value is 100 * 1000 ms, so 100 seconds cover 0 to 100. With the linear interpolator the
     * ring gains one percent each second.
     */
    public static final long FULL_TIME = 100 * 1000;

    public interface PercentListener {
        void onFullPercent();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PercentListener percentListener;
    private ValueAnimator animator;
    private int percent;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentListener(PercentListener listener) {
        this.percentListener = listener;
    }

    public void startLoadingAnimal() {
        // The earlier run is cancelled before the field is replaced, so that run no longer matches
        // animator and cannot fire the listener.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(FULL_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            percent = (int) a.getAnimatedValue();
            invalidate();
            // The identity check lets onFullPercent fire at most once, and only for the current
            // run. Nulling the field first means a listener that calls startLoadingAnimal or
            // setPercent from onFullPercent starts from a clear state.
            if (percent >= 100 && animator == a) {
                animator = null;
                if (percentListener != null) {
                    percentListener.onFullPercent();
                }
            }
        });
        animator.start();
    }

    public void setPercent(int percent) {
        // The field is cleared before cancel, so the update callback's identity check is already
        // false for this run if it is called during or after cancel.
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
        this.percent = percent;
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 6 dp in pixels. Size takes off one stroke, so the half stroke drawn
        // outside the oval on each side still fits the shorter side. Example: a 200 x 300 px view
        // at density 2 gives stroke 12, size 188, and an oval from (6,56) to (194,244).
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xffdddddd);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xff2196f3);
        // A start angle of -90 is the top, and each percent adds 3.6 degrees clockwise; for
        // example, 25 gives 90 degrees, a quarter of the ring.
        canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is a fifth of the ring's size tall. The baseline is moved down by size/15 so
        // the digits sit near the middle rather than above it.
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f + size / 15, paint);
    }
}
