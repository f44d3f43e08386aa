// Stands in for com.scalified.fab.ActionButton (served as com.scalified:fab 1.1.3, whose classes lack the
// stack map frames a Java 7+ class needs, so a JVM - Robolectric here - refuses to load them): a round
// floating button, drawn as a filled circle of the given size, that shows when asked.
package com.scalified.fab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ActionButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sizeDp = 56;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF4081);
        setClickable(true);
    }

    /** The button's diameter in dp. */
    public void setSize(float sizeDp) {
        this.sizeDp = sizeDp;
        requestLayout();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (sizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
