package com.calrezo.widget.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.widget.holocolorpicker.ColorPickerView;

/**
 * A disc of colours (see ColorPickerView) that reports every colour the finger passes over,
 * so a preview can follow it.
 */
public class ColorPicker extends ColorPickerView {

    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    private OnColorSelectListener onColorSelectListener;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.onColorSelectListener = listener;
    }

    @Override
    protected void onColorPicked(int color, boolean finished) {
        super.onColorPicked(color, finished);
        if (onColorSelectListener != null) {
            onColorSelectListener.onColorSelect(color);
        }
    }
}
