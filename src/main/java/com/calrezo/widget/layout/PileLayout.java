/*
 * Keeps at most four card views and rebinds them through the adapter as the front item changes, so
 * views are inflated only in setAdapter. Cards are 60% of the inner width with a 3:4 shape, laid
 * out left to right and scaled down behind the front one. A horizontal drag past the touch slop is
 * taken from the children; on release a swipe moves the front item by one, while a short tap
 * inside the front card goes to onItemClick.
 */
package com.calrezo.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Cards stacked from left to right, the front card first and each next one smaller behind it. A
 * swipe to the left brings the next card to the front, to the right the previous one; a tap on the
 * front card is its item click.
 */
public class PileLayout extends ViewGroup {

    /** Binds the items; bindView fills a card, displaying tells which item came to the front. */
    public static abstract class Adapter {
        public abstract int getLayoutId();

        public abstract int getItemCount();

        public void bindView(View view, int position) {
        }

        public void displaying(int position) {
        }

        public void onItemClick(View view, int position) {
        }
    }

    private static final int CARDS = 4;
    private static final float SCALE_STEP = 0.1f;
    private final int touchSlop;
    private Adapter adapter;
    /**
     * Item index shown on the front card; the cards behind show current + 1 to current + 3.
     */
    private int current;
    private float downX, downY;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        current = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The front card is added last, so it is drawn over the others.
        for (int i = Math.min(CARDS, adapter.getItemCount()) - 1; i >= 0; i--) {
            addView(inflater.inflate(adapter.getLayoutId(), this, false));
        }
        show(0);
    }

    /** The card at slot i from the front (0 is the front card). */
    private View card(int slot) {
        // Children are in drawing order, so with four cards slot 0 is child 3 and slot 3 is child
        // 0.
        return getChildAt(getChildCount() - 1 - slot);
    }

    /**
     * For example, with five items and position 3, slots 0 and 1 show items 3 and 4 and slots 2
     * and 3 are hidden.
     */
    private void show(int position) {
        current = position;
        for (int slot = 0; slot < getChildCount(); slot++) {
            View card = card(slot);
            int item = current + slot;
            if (item < adapter.getItemCount()) {
                card.setVisibility(VISIBLE);
                adapter.bindView(card, item);
            } else {
                card.setVisibility(GONE);
            }
        }
        if (adapter.getItemCount() > 0) {
            adapter.displaying(current);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cardWidth = (int) ((width - getPaddingLeft() - getPaddingRight()) * 0.6f);
        // With 500 pixels inside the padding a card is 300 by 400.
        int cardHeight = cardWidth * 4 / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(cardHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int free = (r - l) - getPaddingLeft() - getPaddingRight();
        for (int slot = 0; slot < getChildCount(); slot++) {
            View card = card(slot);
            int w = card.getMeasuredWidth(), h = card.getMeasuredHeight();
            // Spreads the cards over the width the front card leaves free: with free 500 and w 300
            // the lefts are 0, 50, 100 and 150 past the padding.
            int left = getPaddingLeft() + slot * (free - w) / CARDS;
            card.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
            float scale = 1 - SCALE_STEP * slot;
            // Pivot at the left edge, halfway down, so a scaled card keeps its left offset and
            // stays vertically centred; slot 3 is drawn at 70%.
            card.setPivotX(0);
            card.setPivotY(h / 2f);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is kept here too, because once the drag is taken onTouchEvent never sees
        // that down event and reads these coordinates on release.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (adapter == null || getChildCount() == 0) {
                    return true;
                }
                float dx = event.getX() - downX;
                // Dragging left moves to the next item, right to the previous; at either end the
                // swipe does nothing.
                if (dx < -touchSlop && current < adapter.getItemCount() - 1) {
                    show(current + 1);
                } else if (dx > touchSlop && current > 0) {
                    show(current - 1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    View front = card(0);
                    // The front card is at scale 1, so its layout bounds match what is on screen.
                    if (downX >= front.getLeft() && downX < front.getRight() && downY >= front.getTop() && downY < front.getBottom()) {
                        adapter.onItemClick(front, current);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
