package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Chooses saturation and value together: the left half runs from white to the full colour, the
 * right half from the full colour to black.
 */
public class SVBar extends ColorBar {

    public SVBar(Context context) {
        this(context, null);
    }

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        position = 0.5f;
    }

    @Override
    protected int[] gradient() {
        return new int[]{Color.WHITE, colorAt(0.5f), Color.BLACK};
    }

    @Override
    protected int colorAt(float position) {
        float[] hsv = hsv(color);
        if (position <= 0.5f) {
            return Color.HSVToColor(new float[]{hsv[0], position * 2, 1f});
        }
        return Color.HSVToColor(new float[]{hsv[0], 1f, (1f - position) * 2});
    }
}
