package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Chooses the opacity of a colour, 0 (left, transparent) to 255 (right, opaque). A ColorPicker
 * that the bar is added to shows the colour with this opacity.
 */
public class OpacityBar extends ColorBar {

    public interface OnOpacitySelectedListener {
        /** The opacity the user let go at, 0 to 255. */
        void onOpacitySelected(int opacity);
    }

    private OnOpacitySelectedListener onOpacitySelectedListener;
    ColorPicker colorPicker;

    public OpacityBar(Context context) {
        this(context, null);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOpacitySelectedListener(OnOpacitySelectedListener listener) {
        this.onOpacitySelectedListener = listener;
    }

    /** 0 to 255; calls no listener. */
    public void setOpacity(int opacity) {
        position = Math.max(0, Math.min(255, opacity)) / 255f;
        invalidate();
        if (colorPicker != null) {
            colorPicker.onOpacityChanged(getOpacity());
        }
    }

    public int getOpacity() {
        return Math.round(position * 255);
    }

    @Override
    protected int[] gradient() {
        return new int[]{color & 0x00FFFFFF, color | 0xFF000000};
    }

    @Override
    protected int colorAt(float position) {
        return (Math.round(position * 255) << 24) | (color & 0x00FFFFFF);
    }

    @Override
    protected void onPositionChanged() {
        if (colorPicker != null) {
            colorPicker.onOpacityChanged(getOpacity());
        }
    }

    @Override
    protected void onPositionSelected() {
        if (onOpacitySelectedListener != null) {
            onOpacitySelectedListener.onOpacitySelected(getOpacity());
        }
    }
}
