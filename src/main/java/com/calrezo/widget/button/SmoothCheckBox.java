/*
 * Draws a circle sized from the view's smaller side: an outlined grey ring when unchecked, and a
 * filled red disc with a white tick when checked. The click listener set in the constructor calls
 * toggle, which goes through setChecked, so clicks and calls from code share one path. setChecked
 * redraws and notifies the listener only when the state actually changes.
 */
package com.calrezo.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a click flips it, and every change of state is reported to its listener.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later setOnClickListener on this view replaces this listener, and clicks then no
        // longer toggle the box.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state does nothing, so the listener never hears the same value twice
        // in a row.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 25 dp square, which resolveSize may change to fit the parent's measure spec.
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the side, and the ring's radius is cut by half a stroke
        // (s/24) so the stroke stays inside the view. At 50 px, the stroke is about 4.2 and the
        // radius 25 - 2.1 = 22.9.
        float s = Math.min(getWidth(), getHeight()), r = s / 2;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(s / 12);
        paint.setColor(checked ? Color.parseColor("#FB4846") : Color.parseColor("#DFDFDF"));
        canvas.drawCircle(r, r, r - s / 24, paint);
        if (checked) {
            tick.reset();
            // The tick's points are fractions of the side, so the tick scales with the view and
            // keeps the ring's stroke width.
            tick.moveTo(s * 0.27f, s * 0.5f);
            tick.lineTo(s * 0.44f, s * 0.66f);
            tick.lineTo(s * 0.75f, s * 0.33f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        }
    }
}
