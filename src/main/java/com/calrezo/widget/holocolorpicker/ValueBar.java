/*
 * Draws a bar from black to the colour at full value, keeping the hue and saturation taken from
 * hsv(color); the inherited position, 0 to 1, is the value of the colour at that point, and each
 * change of position goes to the listener as 0 to 255.
 */
package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Chooses the value (brightness) of a colour, 0 (left, black) to 255 (right, the full colour). */
public class ValueBar extends ColorBar {

    public interface OnValueChangedListener {
        /** The value under the pointer, 0 to 255. */
        void onValueChanged(int value);
    }

    private OnValueChangedListener onValueChangedListener;

    public ValueBar(Context context) {
        this(context, null);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    @Override
    protected int[] gradient() {
        return new int[]{Color.BLACK, colorAt(1f)};
    }

    @Override
    protected int colorAt(float position) {
        float[] hsv = hsv(color);
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], position});
    }

    @Override
    protected void onPositionChanged() {
        if (onValueChangedListener != null) {
            // For example a position of 0.25 gives 63.75, rounded to 64.
            onValueChangedListener.onValueChanged(Math.round(position * 255));
        }
    }
}
