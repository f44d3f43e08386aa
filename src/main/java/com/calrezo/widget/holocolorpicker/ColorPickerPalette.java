package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;
import android.widget.TableRow;

/** Rows of colour swatches; tapping one hands its colour to the listener given to init. */
public class ColorPickerPalette extends TableLayout {
    /** Swatch sizes for init. */
    public static final int SIZE_LARGE = 1;
    public static final int SIZE_SMALL = 2;

    private int columns = 4;
    private int swatchLength;
    private int swatchMargin;
    private ColorPickerSwatch.OnColorSelectedListener listener;

    public ColorPickerPalette(Context context) {
        this(context, null);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the swatch size (SIZE_LARGE or SIZE_SMALL), the swatches in a row and the listener. */
    public void init(int size, int columns, ColorPickerSwatch.OnColorSelectedListener listener) {
        float density = getResources().getDisplayMetrics().density;
        this.columns = Math.max(1, columns);
        this.swatchLength = (int) ((size == SIZE_LARGE ? 64 : 40) * density);
        this.swatchMargin = (int) ((size == SIZE_LARGE ? 8 : 6) * density);
        this.listener = listener;
    }

    /** Shows the colours in rows, the one equal to selectedColor ticked. */
    public void drawPalette(int[] colors, int selectedColor) {
        removeAllViews();
        if (colors == null) {
            return;
        }
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            ColorPickerSwatch swatch = new ColorPickerSwatch(getContext(), colors[i], colors[i] == selectedColor, listener);
            TableRow.LayoutParams params = new TableRow.LayoutParams(swatchLength, swatchLength);
            params.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
            row.addView(swatch, params);
        }
    }
}
