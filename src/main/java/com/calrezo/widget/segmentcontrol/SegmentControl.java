/*
 * Splits the layout's label string into segments once, at construction, then measures, draws and
 * hit-tests them as equal slices of the width. The touch handler and onDraw share the selected
 * index: lifting a finger sets it and asks for a redraw. The selection starts at the first segment
 * and no listener hears of changes.
 */
package com.calrezo.widget.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calrezo.widget.R;

/**
 * A row of segments whose labels come from the layout (sc_texts, split at '|'); a tap selects the
 * segment under it, drawn filled.
 */
public class SegmentControl extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Empty, never null, when the layout gives no labels, so the draw and touch paths can test its
     * length instead of testing for null.
     */
    private String[] texts;
    private int selected;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String t = a.getString(R.styleable.SegmentControl_sc_texts);
        a.recycle();
        // A missing attribute yields no segments rather than one empty segment; split drops
        // trailing empty strings, so "A|B|" gives two segments.
        texts = t == null ? new String[0] : t.split("\\|");
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && texts.length > 0 && getWidth() > 0) {
            // Maps x to a slice: with 3 segments on a 300 px width, x = 250 gives 250 * 3 / 300 =
            // 2.5, truncated to 2; the clamp covers lifts outside the view, such as x = 300
            // (giving 3, clamped to 2) or x = -150 (giving -1, clamped to 0).
            selected = Math.max(0, Math.min(texts.length - 1, (int) (event.getX() * texts.length / getWidth())));
            invalidate();
        }
        // Returning true claims the whole gesture, which is what lets the view receive ACTION_UP
        // at all.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 70dp per segment and 30dp of height; resolveSize lets an exact or smaller size
        // from the parent override that.
        setMeasuredDimension(resolveSize((int) (texts.length * 70 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (texts.length == 0) {
            return;
        }
        float w = (float) getWidth() / texts.length, h = getHeight();
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            rect.set(i * w, 0, (i + 1) * w, h);
            paint.setColor(0xFFFFFFFF);
            // The selected segment is a white fill, the others white outlines one dp wide, as set
            // above.
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == selected ? 0xFF333333 : 0xFFFFFFFF);
            // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down from the rectangle's centre line.
            canvas.drawText(texts[i], rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
