/*
 * Reserves space below each row in getItemOffsets and paints into that same strip in onDraw. Both
 * use height, which loads the drawable from its resource id on first use and otherwise falls back
 * to a line half a dp thick. A row counts as last when its adapter position reaches the item count
 * minus one.
 */
package com.calrezo.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider under every row of a device list but the last: the given drawable at its own height,
 * or else a thin grey line inset 15dp from the left.
 */
public class DeviceActionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Zero means no drawable, and the grey line is drawn instead.
     */
    private final int dividerRes;
    private Drawable divider;

    public DeviceActionDecoration() {
        this(0);
    }

    public DeviceActionDecoration(Context context) {
        this(0);
    }

    public DeviceActionDecoration(int dividerRes) {
        this.dividerRes = dividerRes;
        paint.setColor(0xFFE5E5E5);
    }

    private float density(RecyclerView parent) {
        return parent.getResources().getDisplayMetrics().density;
    }

    private int height(RecyclerView parent) {
        // Loading the drawable needs a context, which only arrives with the parent, so it happens
        // here rather than in the constructor.
        if (dividerRes != 0 && divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
        }
        // Never less than one pixel: at a density of 1.5, 0.5 * 1.5 = 0.75 truncates to 0 and is
        // raised to 1; a drawable with no intrinsic height (-1) likewise gives 1.
        return divider != null ? Math.max(1, divider.getIntrinsicHeight()) : Math.max(1, (int) (0.5f * density(parent)));
    }

    private static boolean last(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the State's item count, so the last row is judged by the layout pass in
        // progress.
        return parent.getChildAdapterPosition(view) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, last(view, parent, state) ? 0 : height(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int h = height(parent);
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last(child, parent, state)) {
                continue;
            }
            if (divider != null) {
                divider.setBounds(left, child.getBottom(), right, child.getBottom() + h);
                divider.draw(c);
            } else {
                // The line starts 15dp in from the left padding and runs to the right padding; a
                // drawable spans the full padded width.
                c.drawRect(left + 15 * density(parent), child.getBottom(), right, child.getBottom() + h, paint);
            }
        }
    }
}
