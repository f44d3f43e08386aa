package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A disc of colours: the hue goes round it (clockwise from the right), the saturation grows from
 * white in the centre to the full hue at the rim. Touching it moves the selector; lifting the
 * finger selects the colour under it (ColorListener). A linked OpacityBar shows the colour.
 */
public class ColorPickerView extends View {

    public interface ColorListener {
        void onColorSelected(int color);
    }

    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float selectorRadius;
    private final float[] hsv = {0f, 0f, 1f};
    private int color = Color.WHITE;
    private ColorListener colorListener;
    private OpacityBar opacityBar;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorRadius = 10 * context.getResources().getDisplayMetrics().density;
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(selectorRadius / 3);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setShadowLayer(selectorRadius / 4, 0, 0, Color.GRAY);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    /** Links the bar, which then shows the selected colour. */
    public void setmOpacityBar(OpacityBar opacityBar) {
        this.opacityBar = opacityBar;
        opacityBar.setColor(color);
    }

    /** Moves the selector to the colour; calls no listener. */
    public void setSelectedColor(int color) {
        setColorInternal(color);
    }

    public int getColor() {
        return color;
    }

    private void setColorInternal(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        if (opacityBar != null) {
            opacityBar.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        int min = Math.min(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    private float radius() {
        return Math.max(1, Math.min(getWidth(), getHeight()) / 2f - selectorRadius);
    }

    /** The colour at a point of the view; points outside the disc take the rim's colour. */
    protected int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) Math.min(1, Math.hypot(dx, dy) / radius());
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    /** A colour was picked under the finger; finished when the finger is lifted. */
    protected void onColorPicked(int color, boolean finished) {
        if (finished && colorListener != null) {
            colorListener.onColorSelected(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        huePaint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, huePaint);
        whitePaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, whitePaint);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * hsv[1] * r), cy + (float) (Math.sin(angle) * hsv[1] * r),
                selectorRadius, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                setColorInternal(colorAt(event.getX(), event.getY()));
                onColorPicked(color, false);
                return true;
            case MotionEvent.ACTION_UP:
                setColorInternal(colorAt(event.getX(), event.getY()));
                onColorPicked(color, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
