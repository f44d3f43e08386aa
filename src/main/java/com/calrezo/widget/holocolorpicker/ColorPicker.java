package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring of hues with the chosen colour in its centre. Dragging the pointer round the ring
 * changes the hue (OnColorChangedListener); lifting the finger selects the colour
 * (OnColorSelectedListener). With an OpacityBar added, the colour has the bar's opacity and the
 * bar shows the colour.
 */
public class ColorPicker extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final float ringThickness;
    private final float pointerRadius;
    /** Hue, saturation and value of the colour; the hue in degrees, clockwise from the right. */
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 0xFF;
    private int oldCenterColor;
    private boolean showOldCenterColor = true;
    private OpacityBar opacityBar;
    private OnColorChangedListener onColorChangedListener;
    private OnColorSelectedListener onColorSelectedListener;
    private boolean dragging;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringThickness = 8 * density;
        pointerRadius = 14 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringThickness);
        oldCenterColor = getColor();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
    }

    /** Whether the left half of the centre shows the colour last given to setColor. */
    public void setShowOldCenterColor(boolean show) {
        this.showOldCenterColor = show;
        invalidate();
    }

    /** Links the bar: the colour takes its opacity and the bar follows the colour. */
    public void addOpacityBar(OpacityBar bar) {
        this.opacityBar = bar;
        bar.colorPicker = this;
        bar.setColor(getColor());
        alpha = bar.getOpacity();
    }

    /** Shows the colour; its alpha becomes the opacity unless an OpacityBar gives it. Calls no listener. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        oldCenterColor = color;
        if (opacityBar == null) {
            alpha = Color.alpha(color);
        } else {
            opacityBar.setColor(getColor());
        }
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    void onOpacityChanged(int opacity) {
        alpha = opacity;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (260 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - pointerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        ringPaint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, ringPaint);
        float centerRadius = r * 0.6f;
        arc.set(cx - centerRadius, cy - centerRadius, cx + centerRadius, cy + centerRadius);
        centerPaint.setColor(getColor());
        if (showOldCenterColor) {
            canvas.drawArc(arc, 90, 180, true, paintOf(oldCenterColor));
            canvas.drawArc(arc, 270, 180, true, centerPaint);
        } else {
            canvas.drawCircle(cx, cy, centerRadius, centerPaint);
        }
        double angle = Math.toRadians(hsv[0]);
        float px = cx + (float) Math.cos(angle) * r, py = cy + (float) Math.sin(angle) * r;
        pointerPaint.setColor(Color.WHITE);
        canvas.drawCircle(px, py, pointerRadius, pointerPaint);
        pointerPaint.setColor(Color.HSVToColor(new float[]{hsv[0], 1f, 1f}));
        canvas.drawCircle(px, py, pointerRadius * 0.7f, pointerPaint);
    }

    private static Paint paintOf(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the ring (within a pointer's reach of it) starts a drag.
                double distance = Math.hypot(dx, dy);
                dragging = Math.abs(distance - radius()) <= pointerRadius + ringThickness;
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point sets the hue at once
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                    hsv[1] = 1f;
                    hsv[2] = 1f;
                    if (opacityBar != null) {
                        opacityBar.setColor(getColor());
                    }
                    invalidate();
                    if (onColorChangedListener != null) {
                        onColorChangedListener.onColorChanged(getColor());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (onColorSelectedListener != null) {
                        onColorSelectedListener.onColorSelected(getColor());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
