/*
 * Draws one filled white anti-aliased circle centred in the view, sized from the view's width. The
 * size is only known after layout, so it is cached from onSizeChanged and read back in onDraw.
 */
package com.calrezo.widget.loading.newton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CradleBall extends View {
    private Paint paint;

    private int width;
    private int height;

    public CradleBall(Context context) {
        super(context);
        initView();
    }

    public CradleBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CradleBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the width alone, so a view shorter than it is wide clips the top
        // and bottom. Integer division means a 41px width gives centre x 20 and radius 20.
        canvas.drawCircle(width / 2, height / 2,width/2, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change both fields stay 0, so any draw before that paints a
        // zero-radius circle.
        width = w;
        height = h;
    }
}
