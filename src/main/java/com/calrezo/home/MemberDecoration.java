/*
 * Draws grid dividers for a RecyclerView of members with one divider drawable. getItemOffsets
 * reserves the drawable's intrinsic height below each item. onDrawOver then paints a horizontal
 * bar in that gap under every visible child. It also paints a vertical bar of the same thickness
 * to the right of each child outside the last column.
 */
package com.calrezo.home;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;

/**
 * 家成员页面--分割线
 */
public class MemberDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once in the constructor; its intrinsic height is both the bottom gap and the
     * thickness of every bar drawn.
     */
    private Drawable mDrawable;

    public MemberDecoration() {
        mDrawable = BaseApplication.getMyApplication().getResources().getDrawable(R.drawable.scene_divider_recycler);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            /*
            outRect.set()方法是用于确定item的四个边是否需要绘制分割线，
            若值为0，则说明不需要在这个位置绘制分割线；若值大于0，
            则说明需要在这个边绘制多大的宽度的分割线。
            */
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());//实际相当于设置了item的每边的padding值，这里指留出来的位置。
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Read on each draw; the last-column test below assumes children are laid out row by row
        // in this many columns, starting at child index 0.
        int columns = BaseApplication.getMyApplication().getResources().getInteger(R.integer.grid_columns);

        int childCount = parent.getChildCount();//当前item子
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);

            //params是为了获取item上，除了间距外的边距
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            //计算得到分割线在Y轴上的位置
            int top = childView.getBottom() + params.bottomMargin;//分割线开始的位置
            int bottom = top + mDrawable.getIntrinsicHeight();//分割线结束的位置
            //计算左位置
            int left = childView.getLeft() + params.leftMargin;//分割线的左边边缘上的x坐标
            int right = childView.getRight() + params.rightMargin;//分隔线的右边缘上的x坐标
            Rect bounds = new Rect(left, top, right, bottom);
            mDrawable.setBounds(bounds);
            mDrawable.draw(c);
            //不是每行最后一列时，在右侧画竖直分割线
            if ((i % columns) != (columns - 1)) {
                left = childView.getRight() + params.rightMargin;
                // The vertical bar reuses the intrinsic height as its width, so both kinds of bar
                // share one thickness.
                right = left + mDrawable.getIntrinsicHeight();
                // Runs from the child's top down to the bottom of the horizontal bar drawn above,
                // so the two bars meet.
                top = childView.getTop() + params.topMargin;
                bounds = new Rect(left, top, right, bottom);
                mDrawable.setBounds(bounds);
                mDrawable.draw(c);
            }
        }
    }
}
