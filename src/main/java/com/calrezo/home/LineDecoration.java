/*
 * Draws a divider under each visible item of a RecyclerView. getItemOffsets reserves space below
 * every item equal to the drawable's intrinsic height, and onDrawOver paints the drawable into
 * that space, indented on the left by margin.
 */
package com.calrezo.home;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;

/***
 * 自定义ItemDecoration<br>
 * 用来画分割线
 */
public class LineDecoration extends RecyclerView.ItemDecoration {

    /**
     * Left indent of the divider in pixels, read once when the decoration is created.
     */
    private int margin = BaseApplication.getMyApplication().getResources().getDimensionPixelSize(R.dimen.item_device_action_margin);

    private Drawable mDrawable = BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.scene_divider_recycler);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The bottom offset applies to every item, including the last one.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View childAt = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();

            // The bounds follow the child's edges plus its layout margins; for example, a child
            // bottom of 200, a bottomMargin of 0 and a 2px drawable give a top of 200 and a bottom
            // of 202.
            final int left = childAt.getLeft() + layoutParams.leftMargin + margin;
            final int right = childAt.getRight() + layoutParams.rightMargin;
            final int top = childAt.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }
}
