/*
 * Draws a rounded gradient bar with a circular pointer and turns touches into a position from 0 to
 * 1. Subclasses supply the gradient and the colour at a position, and they react through two
 * hooks: onPositionChanged on each down or move, and onPositionSelected on lift. The bar is inset
 * by the pointer radius at each end, so the pointer centre spans exactly the bar and the pointer
 * stays inside the view.
 */
package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with a gradient made from the bar's colour and a pointer on it. The pointer's
 * place is a position from 0 (left) to 1 (right); dragging it moves it, and lifting the finger
 * ends the choice.
 */
abstract class ColorBar extends View {
    protected int color = Color.RED;
    /**
     * Starts at 1, the right end.
     */
    protected float position = 1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float pointerRadius;
    private final float barThickness;

    ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp and 4 dp in pixels, for example 24 and 8 at density 2.
        pointerRadius = 12 * density;
        barThickness = 4 * density;
        haloPaint.setColor(Color.WHITE);
        haloPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    /** The gradient from left to right. */
    protected abstract int[] gradient();

    /** The colour at a position. */
    protected abstract int colorAt(float position);

    /** The pointer moved under the finger. */
    protected void onPositionChanged() {
    }

    /** The finger was lifted. */
    protected void onPositionSelected() {
    }

    /** Sets the colour the gradient is made from; the pointer stays. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 240 dp of width and a height of the pointer's diameter plus vertical padding;
        // resolveSize lets an exact or at-most size from the parent win.
        int width = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (pointerRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float barLeft() {
        return getPaddingLeft() + pointerRadius;
    }

    private float barLength() {
        // At least 1, so the division in onTouchEvent never divides by zero on a narrow view.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * pointerRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = barLeft();
        float right = left + barLength();
        // The shader is rebuilt on every draw, so a new size or colour shows without extra
        // bookkeeping.
        barPaint.setShader(new LinearGradient(left, 0, right, 0, gradient(), null, Shader.TileMode.CLAMP));
        barRect.set(left, cy - barThickness / 2, right, cy + barThickness / 2);
        canvas.drawRoundRect(barRect, barThickness / 2, barThickness / 2, barPaint);
        float x = left + position * barLength();
        // A halo circle at full radius, then the colour at the position on a circle three quarters
        // as wide.
        canvas.drawCircle(x, cy, pointerRadius, haloPaint);
        pointerPaint.setColor(colorAt(position));
        canvas.drawCircle(x, cy, pointerRadius * 0.75f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Example: a width of 300 px with no padding and a radius of 24 px gives a bar
                // starting at 24 with length 252; a touch at x 150 gives (150 - 24) / 252 = 0.5,
                // and touches past either end clamp to 0 or 1.
                position = Math.max(0f, Math.min(1f, (event.getX() - barLeft()) / barLength()));
                invalidate();
                onPositionChanged();
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting does not move the pointer; the position is the one set by the last down
                // or move.
                onPositionSelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Returns a new array of hue in degrees from 0 to 360, then saturation and value from 0 to 1.
     */
    protected static float[] hsv(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv;
    }
}
