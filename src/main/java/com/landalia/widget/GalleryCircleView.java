/*
 * Draws one ring marker centred horizontally, 7.5dp below the top. The ring uses a radius of 4.5dp
 * in pixels, drawn first as a 3dp stroke in the gallery_circle colour and then filled white at the
 * same radius. A new Paint is built on every draw, and on the first draw a listener is added that
 * logs each layout change.
 */
package com.landalia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calrezo.ipc.R;
import com.landalia.utils.Utils;

public class GalleryCircleView extends View {

    private float radius = 4.5f;
    private Context context;
    private Paint mPaint;
    public static String TAG = "GalleryCircleView";
    private float width, height;
    private boolean layoutListenerAdded;

    public GalleryCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float widths = Utils.dip2px(context, 7.5f);
        final float heights = Utils.dip2px(context, 7.5f);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.gallery_circle));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.dip2px(context, 3f));
        float rs = Utils.dip2px(context, radius);
        // A stroke is centred on the radius, so at a density of 2 this 6px stroke around a 9px
        // radius spans about 6px to 12px from the centre.
        canvas.drawCircle(width / 2, Utils.dip2px(context, 7.5f), rs, mPaint);

        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.white));
        // The white fill covers the stroke's inner half, so only the outer band, about 9px to 12px
        // at density 2, remains in gallery_circle colour.
        canvas.drawCircle(width / 2, Utils.dip2px(context, 7.5f), rs, mPaint);

        mPaint.setStrokeWidth(Utils.dip2px(context, 0.5f));
        mPaint.setColor(getResources().getColor(R.color.pass_gray));
        // The flag keeps repeated onDraw calls from stacking duplicate layout listeners.
        if (!layoutListenerAdded) {
            layoutListenerAdded = true;
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Log.d(TAG, "run in onLayout：left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int Rwidth = getMeasuredWidth();
        int Rheight = getMeasuredHeight();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        if (wMode == MeasureSpec.AT_MOST) {
            Utils.dip2px(context, 7.5f);
        }
        if (hMode == MeasureSpec.AT_MOST) {
            Utils.dip2px(context, 7.5f);
        }

    }

    public void setHeight(float height) {
        Log.d(TAG, "run in setHeight");
        // The argument is not used; the field becomes 7.5dp in pixels, and onDraw later overwrites
        // it with the measured height.
        this.height = Utils.dip2px(context, 7.5f);
    }

    public void setWidth(float width) {
        Log.d(TAG, "run in setWidth");
        this.height = Utils.dip2px(context, 7.5f);
    }
}
