/*
 * Draws a bar from white to the full colour at the hue and value taken from hsv(color), and maps
 * the inherited position, 0 to 1, to the saturation of the colour at that point. While the
 * position changes, the listener gets it scaled to 0 to 255.
 */
package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Chooses the saturation of a colour, 0 (left, white) to 255 (right, the full colour). */
public class SaturationBar extends ColorBar {

    public interface OnSaturationChangedListener {
        /** The saturation under the pointer, 0 to 255. */
        void onSaturationChanged(int saturation);
    }

    private OnSaturationChangedListener onSaturationChangedListener;

    public SaturationBar(Context context) {
        this(context, null);
    }

    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSaturationChangedListener(OnSaturationChangedListener listener) {
        this.onSaturationChangedListener = listener;
    }

    @Override
    protected int[] gradient() {
        return new int[]{Color.WHITE, colorAt(1f)};
    }

    @Override
    protected int colorAt(float position) {
        float[] hsv = hsv(color);
        return Color.HSVToColor(new float[]{hsv[0], position, hsv[2]});
    }

    @Override
    protected void onPositionChanged() {
        if (onSaturationChangedListener != null) {
            // Rounded, so a position of 0.5 reports 128 and 1 reports 255.
            onSaturationChangedListener.onSaturationChanged(Math.round(position * 255));
        }
    }
}
