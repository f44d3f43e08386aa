/*
 * Draws a progress ring: a faint full circle with a clockwise arc over it whose length is progress
 * percent of 360 degrees. initViewSize sizes the ring and builds the gradient, and onSizeChanged
 * calls it whenever the view's size changes. setProgress only stores a clamped value and asks for
 * a redraw.
 */
package com.calrezo.widget.circleprogresslibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose front arc runs clockwise from the top to its progress (0 to 100), shaded from the
 * start through the middle to the end colour. Colours take effect at initViewSize().
 */
public class CircleProgress extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint forePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int foreStartColor = 0xFF4EBB7F;
    private int foreMiddleColor = 0xFFF5C04A;
    private int foreEndColor = 0xFFE8584B;
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(0x33FFFFFF);
        forePaint.setStyle(Paint.Style.STROKE);
        forePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setForeStartColor(int color) {
        foreStartColor = color;
    }

    public void setForeMiddleColor(int color) {
        foreMiddleColor = color;
    }

    public void setForeEndColcor(int color) {
        foreEndColor = color;
    }

    /** Lays out the ring in the view's current size and shades it with the current colours. */
    public void initViewSize() {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a fifteenth of the shorter side and the radius leaves a full stroke of
        // margin: a 300 by 300 view gets stroke 20 and radius 130, so the ring's outer edge sits
        // 10 px inside the border.
        float stroke = size / 15, cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        backPaint.setStrokeWidth(stroke);
        forePaint.setStrokeWidth(stroke);
        forePaint.setShader(new SweepGradient(cx, cy, new int[]{foreStartColor, foreMiddleColor, foreEndColor}, null));
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into 0 to 100: 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initViewSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(oval, 0, 360, false, backPaint);
        canvas.save();
        // Arc angle 0 lies at three o'clock; turning the canvas by -90 degrees about the centre
        // moves both the arc's start and the sweep gradient's start to the top.
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        // Progress 25 sweeps 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(oval, 0, 360f * progress / 100, false, forePaint);
        canvas.restore();
    }
}
