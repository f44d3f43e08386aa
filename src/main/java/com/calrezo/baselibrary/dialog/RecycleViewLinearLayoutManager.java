/*
 * A LinearLayoutManager that sizes the list to fit its rows. onMeasure takes each adapter position
 * in turn, measures its view through measureScrapChild, and adds the sizes along the layout
 * direction, while the cross-axis size comes from the first row only. measureScrapChild writes
 * into the shared mMeasuredDimension array, and onMeasure reads it straight after each call.
 */
package com.calrezo.baselibrary.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName RecycleViewLinearLayoutManager
 * @Description 复写了RecyclerView.LinearLayoutManager
 */

public class RecycleViewLinearLayoutManager extends LinearLayoutManager {
    /**
     * Reused buffer: index 0 holds the last measured width plus left and right margins, and index
     * 1 holds the height plus top and bottom margins.
     */
    private int[] mMeasuredDimension = new int[2];

    public RecycleViewLinearLayoutManager(Context context) {
        super(context);
    }

    public RecycleViewLinearLayoutManager(Context context, int orientation,
                                          boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }



    /**
     * Fetches the view for a position from the recycler and measures it with specs that subtract
     * this manager's padding and follow the view's layout params. It records the margin-inclusive
     * size, then hands the view back through recycleView. If anything throws, the stack trace is
     * printed and measuredDimension keeps the previous item's values, which onMeasure then adds
     * again.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), layoutParams.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), layoutParams.height);
                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + layoutParams.leftMargin
                        + layoutParams.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + layoutParams.bottomMargin
                        + layoutParams.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Vertical example: three rows 30 px tall with 2 px top and bottom margins give a height
        // of 3 * 34 = 102, and the width is the first row's width plus its margins. With no items,
        // both stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // EXACTLY replaces the computed width with the parent's. The fall-through into the other
        // cases runs no code, so AT_MOST and UNSPECIFIED keep the summed width.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // EXACTLY likewise takes the parent's height, while AT_MOST and UNSPECIFIED keep the
        // computed height unchanged.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }
}
