/*
 * Measures a RecyclerView so that it wraps all of its items, by binding and measuring each adapter
 * position during onMeasure. onMeasure gets each position's size, margins included, from
 * measureScrapChild through the shared mMeasuredDimension array. It sums these sizes along the
 * orientation and takes the cross size from the first item, and an EXACTLY spec replaces either
 * total.
 */
package com.landalia.recycleview.ItemDecor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewLinearLayoutManager extends LinearLayoutManager {
    public RecycleViewLinearLayoutManager(Context context) {
        super(context);
    }

    public RecycleViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Scratch output of measureScrapChild, reused for every item: index 0 holds the width and
     * index 1 the height, margins included.
     */
    private int[] mMeasuredDimension = new int[2];
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Each item is fetched and measured, so the cost grows with getItemCount; with zero items,
        // width and height stay 0 unless a spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            // Both specs use UNSPECIFIED mode, so wrap_content items measure to their content,
            // while fixed layout-param sizes still come back as given from getChildMeasureSpec.
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            // Horizontal example: items of 100x40, 120x50 and 80x30 give width 300 and height 40,
            // the first item's height; vertical lists swap the roles.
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

        // No case breaks, yet only EXACTLY assigns anything: AT_MOST and UNSPECIFIED keep the
        // summed size even when it exceeds widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);

    }


    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            // getViewForPosition may bind a view through the adapter; recycleView hands it back
            // after measuring so layout can reuse it.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added so that the sums in onMeasure include item spacing.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // If fetching or measuring throws, the exception is printed and measuredDimension
            // keeps the previous item's values, which onMeasure then adds again.
            e.printStackTrace();
        }
    }
}
