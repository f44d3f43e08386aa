/*
 * Maps touches along the bar to whole values between min and max and moves one of two thumbs, low
 * or high, to the touched value. The thumb is chosen on press by which side of the midpoint
 * between the thumbs the touch lands on, or by the first move's direction when both thumbs share a
 * value. Drawing and touch handling share left, width and xOf, which place min one thumb radius
 * inside the left padding and max at the same inset from the right.
 */
package com.calrezo.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calrezo.widget.R;

/**
 * A horizontal bar with two thumbs that pick a range of whole numbers between its min and max
 * (rsb_min and rsb_max, by default -10 and 70). A touch moves the nearer thumb, never past the other
 * one, and reports the range; setting the range from code reports nothing. Marks, when given, are
 * written evenly under the bar.
 */
public class RangeSeekBar extends android.view.View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bounds come from the attributes or from setValueInfo; setValue and touches keep low no
     * greater than high, with both clamped to the bounds.
     */
    private float min, max;
    private float low, high;
    private String[] marks = new String[0];
    /**
     * Records which thumb the current gesture moves; it is chosen on ACTION_DOWN.
     */
    private boolean movingLow;
    /**
     * True while a press on two thumbs that share a value waits for a move to pick one of them.
     */
    private boolean pickOnMove;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, -10);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 70);
        a.recycle();
        low = min;
        high = max;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the marks and the bounds; the range is held inside the new bounds. */
    public void setValueInfo(String[] marks, float min, float max) {
        this.marks = marks;
        this.min = min;
        this.max = max;
        // Re-applying the current range clamps it to the new bounds. For example, a range of 0 to
        // 80 under new bounds of -10 to 70 becomes 0 to 70.
        setValue(low, high);
    }

    public void setValue(float low, float high) {
        // The arguments may come in either order; the smaller one becomes low.
        this.low = clamp(Math.min(low, high));
        this.high = clamp(Math.max(low, high));
        invalidate();
    }

    public float[] getCurrentRange() {
        return new float[]{low, high};
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float left() {
        return getPaddingLeft() + getThumbRadius();
    }

    private float width() {
        // The track length between the two thumb-centre limits, at least 1 so the touch mapping
        // does not divide by zero before layout.
        return Math.max(1, getWidth() - getPaddingRight() - getThumbRadius() - left());
    }

    private float getThumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        return left() + (value - min) / (max - min) * width();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The touch x maps linearly onto min to max, is clamped, then rounded to a whole value.
        // With left 20, width 400 and bounds -10 to 70, x = 220 gives -10 + 0.5 × 80 = 30.
        float value = Math.round(clamp(min + (event.getX() - left()) / width() * (max - min)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float mid = (low + high) / 2;
                // A touch below the midpoint moves low and a touch above it moves high. A touch
                // exactly on the midpoint between two distinct thumbs moves low; for example, with
                // low 10 and high 30, a touch at 20 moves low.
                movingLow = value < mid || (value == mid && low != high);
                // Thumbs share a value: the first move's direction decides which one moves.
                pickOnMove = low == high && value == mid;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the press already moves the thumb
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The first value that differs from the shared one decides the thumb: a smaller
                // value moves low, a larger one moves high.
                if (pickOnMove && value != low) {
                    movingLow = value < low;
                    pickOnMove = false;
                }
                if (movingLow) {
                    // Each thumb stops at the other, so low never passes high.
                    low = Math.min(value, high);
                } else {
                    high = Math.max(value, low);
                }
                invalidate();
                if (listener != null) {
                    // The listener is called on press, on every move and on lift, even when the
                    // value has not changed, and each call is flagged as coming from the user.
                    listener.onRangeChanged(this, low, high, true);
                }
                return true;
        }
        // Other actions, ACTION_CANCEL among them, go to the default View handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar's centre line sits one thumb radius below the top padding, so the thumbs just
        // reach that padding.
        float r = getThumbRadius(), cy = getPaddingTop() + r;
        paint.setStrokeWidth(r / 3);
        paint.setColor(0xFFDADBDA);
        canvas.drawLine(left(), cy, left() + width(), cy, paint);
        paint.setColor(0xFF4EBB7F);
        canvas.drawLine(xOf(low), cy, xOf(high), cy, paint);
        canvas.drawCircle(xOf(low), cy, r, paint);
        canvas.drawCircle(xOf(high), cy, r, paint);
        paint.setColor(0xFF999999);
        paint.setTextSize(r);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < marks.length; i++) {
            // Marks are spread at equal steps from the left end of the track to the right end, and
            // a single mark sits at the left end. For example, five marks over a width of 400 are
            // 100 pixels apart.
            float x = marks.length == 1 ? left() : left() + width() * i / (marks.length - 1);
            canvas.drawText(marks[i], x, cy + 3 * r, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is five thumb radii: the thumb's diameter plus room for the marks, whose
        // baseline sits three radii below the bar's centre.
        int h = (int) (5 * getThumbRadius()) + getPaddingTop() + getPaddingBottom();
        // The width takes the size the parent offers, so the bar stretches to fit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }
}
