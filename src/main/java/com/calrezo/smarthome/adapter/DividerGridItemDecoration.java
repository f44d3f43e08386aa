/*
 * Reserves one pixel to the right of and below each child through getItemOffsets and paints the
 * divider colour into those gaps in onDraw, which runs before the items are drawn.
 */
package com.calrezo.smarthome.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.smarthome.R;

/**
 * Draws a one-pixel line right of and below every cell of a grid, so the cells look ruled.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        divider = new ColorDrawable(context.getResources().getColor(R.color.class_U));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical line runs one pixel past the bottom and the horizontal one a pixel past
            // the right, so the corner is filled. A child at left 0, top 0, right 100, bottom 50
            // gets lines at (100,0,101,51) and (0,50,101,51).
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1);
            divider.draw(canvas);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1);
            divider.draw(canvas);
        }
    }
}
