/*
 * Divides the padded height into equal rows, one per letter. onTouchEvent turns the finger's y
 * into a row index, keeps it as current and reports letters; onDraw reads current to colour the
 * picked letter and push it and its neighbours sideways. A lift or a cancel resets current to -1,
 * which flattens the column again. The setters that change the look request a redraw, while the
 * lazy flag and the listener only steer reporting.
 */
package com.calrezo.widget.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters. Touching it picks the letter at the finger's height and reports it,
 * at once or, when lazy, only when the finger lifts; the picked letter bulges out toward the
 * content, up to maxOffset pixels, on the side given by setPosition (0 right edge, 1 left edge).
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = new String[0];
    private int maxOffset = 80;
    private int position;
    private boolean lazyRespond;
    /**
     * The row under the finger, or -1 when no touch is in progress.
     */
    private int current = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Zero letters give a height of 0 rather than a division by zero; with 26 letters in 520
        // px of padded height, each row is 20 px.
        return indexItems.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexItems.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        // The floor of 1 px keeps the division finite before layout, while the height is still 0;
        // with 20 px rows and a top padding of 10, a finger at y = 95 lands in row (95 - 10) / 20
        // = 4.25, so 4.
        int index = (int) ((event.getY() - getPaddingTop()) / Math.max(itemHeight(), 1));
        // A finger dragged above or below the column sticks to the first or last letter.
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only on a change of row, so a finger resting on one letter fires once,
                // not on every move.
                if (index != current) {
                    current = index;
                    if (!lazyRespond && listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // When lazy, only a real lift reports, with the row where the finger left; a
                // cancel reports nothing.
                if (lazyRespond && listener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onSelectIndexItem(indexItems[index]);
                }
                current = -1;
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        // The resting x is one text size in from the chosen edge, and toward points into the view,
        // so a bulge moves letters away from that edge.
        float side = position == 1 ? paint.getTextSize() : getWidth() - paint.getTextSize();
        float toward = position == 1 ? 1 : -1;
        for (int i = 0; i < indexItems.length; i++) {
            // Centres each letter in its row with the same ascent and descent correction used for
            // any centred baseline.
            float y = getPaddingTop() + h * i + h / 2 - (paint.ascent() + paint.descent()) / 2;
            // Neighbours of the picked letter bulge less, the farther they are.
            float bulge = current < 0 ? 0 : Math.max(0, 1 - Math.abs(i - current) / 3f);
            paint.setColor(i == current ? 0xFF4EBB7F : 0xFF969696);
            // With current = 5 and maxOffset 80, row 5 moves 80 px, row 6 moves 80 * (1 - 1/3) ≈
            // 53 px, row 7 about 27 px, and row 8 and beyond stay put.
            canvas.drawText(indexItems[i], side + toward * bulge * maxOffset, y, paint);
        }
    }
}
