// Stands in for com.qintong.library.InsLoadingView (InsLoadingView, not served by Maven Central): an image
// inside a ring that tells its status - a coloured ring (unclicked), a turning arc (loading), a grey ring
// (clicked).
package com.qintong.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InsLoadingView extends ImageView {

    public enum Status {
        UNCLICKED, LOADING, CLICKED
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Status status = Status.UNCLICKED;
    private float angle;

    public InsLoadingView(Context context) {
        this(context, null);
    }

    public InsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        int pad = (int) (ring.getStrokeWidth() * 2);
        setPadding(pad, pad, pad, pad);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ring.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        ring.setColor(status == Status.CLICKED ? Color.LTGRAY : 0xFFE1306C);
        if (status == Status.LOADING) {
            canvas.drawArc(bounds, angle, 270, false, ring);
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        } else {
            canvas.drawOval(bounds, ring);
        }
    }
}
