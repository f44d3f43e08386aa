/*
 * Holds two ints, minValue and maxValue, kept within 0..100 with minValue never above maxValue,
 * and maps them to x positions across the view width minus a margin of a quarter of the height on
 * each side. onTouchEvent turns each touch x into a value and chooses a thumb on the down event,
 * storing it in pressedThumb. move applies the value to that thumb and calls
 * onRangeSeekBarValuesChanged; the up event reports onRangeSeekBarValuesSelected and clears the
 * choice. Whatever T is, the getters return an Integer.
 */
package com.landalia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with a lower and an upper thumb over whole values from 0 to 100. Type 1 shows
 * only the upper thumb (a single value, the lower one stays at 0); setIsNeedTopText(1) writes the
 * upper value above its thumb. The listener hears each move and, when the finger lifts, the values
 * selected and the thumb that was dragged (THUMB_MIN or THUMB_MAX).
 */
public class RangeSeekBar<T extends Number> extends View {

    public static final int THUMB_MIN = 0;
    public static final int THUMB_MAX = 1;

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        void onRangeSeekBarValuesSelected(RangeSeekBar<?> bar, T minValue, T maxValue, int pressedThumb);
    }

    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minValue = ABSOLUTE_MIN;
    private int maxValue = ABSOLUTE_MAX;
    /**
     * Only the value 1 has a meaning here: it hides the lower thumb, and every press goes to the
     * upper thumb.
     */
    private int type;
    /**
     * Only 1 turns the text on; any other value hides it.
     */
    private int isNeedTopText;
    /**
     * -1 means no thumb has been chosen; move ignores values while it holds -1.
     */
    private int pressedThumb = -1;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        this.type = type;
        // Single mode pins the lower value to 0, so the filled part runs from the start of the
        // track to the one visible thumb.
        if (type == 1) {
            minValue = ABSOLUTE_MIN;
        }
        invalidate();
    }

    public void setIsNeedTopText(int isNeedTopText) {
        this.isNeedTopText = isNeedTopText;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // The value is clamped into 0..100 and then capped at the current upper value; for
        // example, asking for 70 while the max is 50 stores 50. When both values rise, set the max
        // first.
        minValue = Math.min(clamp(value.intValue()), maxValue);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // The mirror rule applies: the result is never below the current lower value.
        maxValue = Math.max(clamp(value.intValue()), minValue);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMinValue() {
        // The erased cast always yields an Integer, so T should be Integer or Number wherever the
        // result is used as T.
        return (T) Integer.valueOf(minValue);
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMaxValue() {
        return (T) Integer.valueOf(maxValue);
    }

    private static int clamp(int v) {
        return Math.max(ABSOLUTE_MIN, Math.min(ABSOLUTE_MAX, v));
    }

    private float padding() {
        // The margin equals a quarter of the height, which leaves room at either end for a thumb
        // of radius padding/2.
        return getHeight() / 4f;
    }

    private float valueToX(int value) {
        float p = padding();
        // A linear map: on a 400 x 80 view the padding is 20, so 0 lands at x 20, 100 at 380 and
        // 50 at 200.
        return p + (getWidth() - 2 * p) * (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    private int xToValue(float x) {
        float p = padding();
        float width = getWidth() - 2 * p;
        // A view narrower than twice the margin, or one not yet laid out, has no track, and every
        // touch then reads as 0.
        if (width <= 0) {
            return ABSOLUTE_MIN;
        }
        // The inverse of valueToX, rounded and clamped so a touch beyond either end gives 0 or
        // 100. On the same 400 x 80 view, x 110 gives round(90 * 100 / 360) = 25.
        return clamp(Math.round(ABSOLUTE_MIN + (x - p) * (ABSOLUTE_MAX - ABSOLUTE_MIN) / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits at two thirds of the height, which leaves the space above it for the
        // value text.
        float y = getHeight() * 2 / 3f;
        float radius = padding() / 2;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(valueToX(ABSOLUTE_MIN), y, valueToX(ABSOLUTE_MAX), y, paint);
        paint.setColor(Color.rgb(0x17, 0xAD, 0xD4));
        canvas.drawLine(valueToX(minValue), y, valueToX(maxValue), y, paint);
        if (type != 1) {
            canvas.drawCircle(valueToX(minValue), y, radius, paint);
        }
        canvas.drawCircle(valueToX(maxValue), y, radius, paint);
        if (isNeedTopText == 1) {
            paint.setTextSize(radius * 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(maxValue + "%", valueToX(maxValue), y - radius * 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = xToValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press exactly on the shared value leaves pressedThumb at -1 until the
                // ACTION_MOVE branch picks a thumb.
                if (type != 1 && minValue == maxValue) {
                    // Thumbs share a value: the direction of the drag decides which one moves.
                    pressedThumb = value < minValue ? THUMB_MIN : value > maxValue ? THUMB_MAX : -1;
                } else {
                    // Otherwise the nearer thumb wins, and a tie goes to the upper one; for
                    // example, with min 20 and max 60, a touch at 40 picks THUMB_MAX.
                    pressedThumb = type == 1 || Math.abs(value - maxValue) <= Math.abs(value - minValue) ? THUMB_MAX : THUMB_MIN;
                }
                // Stops a scrolling parent from taking over the gesture once the bar has been
                // pressed.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The press itself moves the chosen thumb to the touch point, so a tap makes the
                // thumb jump there.
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Settles a choice left open by the press: the first move away from minValue picks
                // the side.
                if (pressedThumb == -1 && value != minValue) {
                    pressedThumb = value < minValue ? THUMB_MIN : THUMB_MAX;
                }
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
                // The last position is applied before reporting, so the selected values include
                // it; nothing is reported if no thumb was chosen.
                move(value);
                if (listener != null && pressedThumb != -1) {
                    listener.onRangeSeekBarValuesSelected(this, getSelectedMinValue(), getSelectedMaxValue(), pressedThumb);
                }
                pressedThumb = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever values the moves already applied and sends no
                // selected event.
                pressedThumb = -1;
                return true;
            default:
                return false;
        }
    }

    private void move(int value) {
        if (pressedThumb == THUMB_MAX) {
            // Each thumb stops at the other: dragging the upper thumb below the lower one leaves
            // both values equal.
            maxValue = Math.max(value, minValue);
        } else if (pressedThumb == THUMB_MIN) {
            minValue = Math.min(value, maxValue);
        } else {
            // With no thumb chosen there is no redraw and no listener call.
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
