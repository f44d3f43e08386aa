/*
 * Draws one dot for each page of an attached ViewPager and highlights the current page.
 * setViewPager moves the page listener and the adapter observer from any earlier pager to the new
 * one, then reads the count and selection. After that, page selections update the highlight, while
 * adapter data changes recount the pages and remeasure the view. onMeasure and onDraw use the same
 * formula for the row's width, so the dots stay centred in whatever size the layout gives.
 */
package com.calrezo.widget.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one for each page of its ViewPager; the dot of the page shown is white, the others grey.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, padding;
    private int count;
    private int selection;
    private ViewPager viewPager;
    /**
     * Keeps the adapter the observer was registered on, so the next setViewPager unregisters it
     * from that same adapter.
     */
    private PagerAdapter observed;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            follow();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 3 dp and the gap between dots is 8 dp, both scaled by the screen density.
        float d = getResources().getDisplayMetrics().density;
        radius = 3 * d;
        padding = 8 * d;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (observed != null) {
            observed.unregisterDataSetObserver(observer);
        }
        viewPager = pager;
        // Until this method runs, the count is 0 and the view measures as its padding alone.
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        observed = adapter;
        // follow() requests a new layout because a change in the page count changes the view's
        // width.
        follow();
    }

    private void follow() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter gives a count of 0, so no dots are drawn.
        count = adapter == null ? 0 : adapter.getCount();
        selection = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selection = position;
        // Only a redraw is needed here, since the count, and so the size, has not changed.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 4 pages at density 2 give 4 × 12 + 3 × 16 = 96 pixels plus padding; zero
        // pages give padding only.
        int w = (int) (count * 2 * radius + Math.max(count - 1, 0) * padding) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = count * 2 * radius + Math.max(count - 1, 0) * padding;
        // x starts at the first dot's centre, half of the leftover width in from the left edge,
        // which centres the row across the full view width.
        float x = (getWidth() - width) / 2 + radius, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            // Each next dot's centre is one diameter plus the gap further to the right.
            canvas.drawCircle(x + i * (2 * radius + padding), y, radius, paint);
        }
    }
}
