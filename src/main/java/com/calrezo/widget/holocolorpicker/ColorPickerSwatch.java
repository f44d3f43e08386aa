/*
 * Draws one palette colour as a circle as wide as the view's shorter side and, when built as
 * checked, a tick over it; a click hands the colour to the listener given to the constructor.
 * Colour, checked state and listener are fixed when the swatch is made, so showing another
 * selection means making new swatches.
 */
package com.calrezo.widget.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** One colour of a ColorPickerPalette: a round patch, ticked when it is the selected colour. */
public class ColorPickerSwatch extends View implements View.OnClickListener {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int color;
    private final boolean checked;
    private final OnColorSelectedListener listener;
    /**
     * Reused by every draw, so its style and colour are set again before each shape, since the
     * tick leaves it in stroke mode.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.checked = checked;
        this.listener = listener;
        setOnClickListener(this);
    }

    public int getColor() {
        return color;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, size / 2f, paint);
        if (checked) {
            // Weighted brightness on a 0 to 255 scale: yellow 0xFFFFFF00 gives (255·299 +
            // 255·587)/1000 = 225, above 200, so its tick is dark grey; red gives 76, so its tick
            // is white.
            boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 200;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 12f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(light ? Color.DKGRAY : Color.WHITE);
            // Cleared first, because the path is a field and would otherwise gain a second tick on
            // each redraw.
            tick.reset();
            tick.moveTo(cx - size / 5f, cy);
            tick.lineTo(cx - size / 20f, cy + size / 7f);
            tick.lineTo(cx + size / 4.5f, cy - size / 7f);
            canvas.drawPath(tick, paint);
        }
    }
}
