/*
 * Draws one dim circle per adapter page in a centred row, then a second circle in the selected
 * colour whose x follows the pager's page plus its scroll offset. setViewPager registers the view
 * as the pager's page listener and starts from the current item. From then on, onPageScrolled and
 * onPageSelected store position and offset and redraw. The page count is read from the pager's
 * adapter on every measure and draw, so with no pager or no adapter nothing is drawn and the width
 * is only the padding.
 */
package com.calrezo.widget.CircleIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Circles for the pages of a ViewPager, radius and gap in pixels; the selected circle slides over
 * the others as the pages scroll.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {

    public enum Mode {
        /** The selected circle is drawn over the row, moving with the scroll. */
        OUTSIDE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private Mode mode = Mode.OUTSIDE;
    private float radius = 10;
    private float margin = 20;
    private int background = 0x66FFFFFF;
    private int selectedBackground = 0xFFFFFFFF;
    /**
     * The page index from the pager; offset, from 0 toward 1 on the way to the next page, moves
     * the selected circle between two slots.
     */
    private int position;
    private float offset;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        offset = 0;
        invalidate();
    }

    public void setIndicatorMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setIndicatorRadius(float radius) {
        this.radius = radius;
        // Radius and margin change the measured size, so these two setters request a new layout
        // instead of only a redraw.
        requestLayout();
    }

    public void setIndicatorMargin(float margin) {
        this.margin = margin;
        requestLayout();
    }

    public void setIndicatorBackground(int color) {
        background = color;
        invalidate();
    }

    public void setIndicatorSelectedBackground(int color) {
        selectedBackground = color;
        invalidate();
    }

    private int count() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // The width is n diameters plus n-1 gaps plus padding: 3 pages with radius 10 and margin
        // 20 give 60 + 40 = 100 px. With no pages, the max keeps the gap count at 0.
        int w = (int) (n * 2 * radius + Math.max(n - 1, 0) * margin) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float step = 2 * radius + margin;
        // x is the first circle's centre: the row is centred in the view and then shifted right by
        // one radius. step is the distance from one centre to the next (40 px with the defaults).
        float x = (getWidth() - (n * 2 * radius + Math.max(n - 1, 0) * margin)) / 2 + radius, y = getHeight() / 2f;
        paint.setColor(background);
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
        if (n > 0 && mode == Mode.OUTSIDE) {
            paint.setColor(selectedBackground);
            // Halfway from page 1 to page 2 (position 1, offset 0.5) puts the circle at x + 1.5
            // step, midway between the two slots.
            canvas.drawCircle(x + (position + offset) * step, y, radius, paint);
        }
    }
}
