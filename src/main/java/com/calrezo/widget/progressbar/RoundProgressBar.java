/*
 * Draws a ring sized to the view's shorter side: a full track circle, then an arc in a second
 * colour sweeping clockwise from the top in proportion to progress, with the percentage centred
 * inside. setProgress clamps the value and posts a redraw, so it can be called from a thread other
 * than the UI thread.
 */
package com.calrezo.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top to its progress (0 to 100), with the percentage in its middle.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized int getProgress() {
        return progress;
    }

    /** Values outside 0..100 are held at the nearer end. */
    public synchronized void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the side, and the radius is pulled in by half a stroke so the
        // ring fits inside the view. A 120-pixel side gives a stroke of 10 and r = 60 - 5 = 55.
        float stroke = size / 12, cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#4ebb7f"));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // A start angle of -90 degrees is the top of the ring. For example, progress 25 sweeps 90
        // degrees, ending at the right side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is moved down by a fifteenth of the side so the text sits near the vertical
        // centre; the text uses the arc's colour.
        canvas.drawText(progress + "%", cx, cy + size / 15, paint);
    }
}
