/*
 * Draws a circular control from two bitmap resources: a grey vertical bar and a white ring, then a
 * middle bitmap swung about a pivot by the current angle, with a top bitmap kept upright on that
 * pivot. Every size is derived from the middle bitmap's width, and onMeasure pushes that square
 * size into the layout params. Callers drive the animation through setCurrentDegress, which stores
 * the angle and redraws.
 */
package com.calrezo.widget.manipulator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.widget.R;

public class ManipulatorControl extends View {
    private Paint mPaint;
    private Bitmap bitmapManipulatorMiddle;
    private Bitmap bitmapManipulatorTop;
    private int lineCircleWidth;
    private int currentDegress;
    private int viewWidth;

    public ManipulatorControl(Context context) {
        super(context);
        initAttrs(context);
    }

    public ManipulatorControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context);
    }

    public ManipulatorControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);
    }

    public void initAttrs(Context context) {
        bitmapManipulatorMiddle = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_manipulator_middle);
        bitmapManipulatorTop = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_manipulator_top);
        // The side of the square view is five middle-bitmap widths, and the ring stroke is one
        // fiftieth of that: a 40px bitmap gives 200 and 4.
        viewWidth = bitmapManipulatorMiddle.getWidth() * 5;
        lineCircleWidth = viewWidth / 50;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(lineCircleWidth);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One Paint serves every shape, so style and color are set again before each shape on
        // every draw.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.LTGRAY);
        // With viewWidth 200 the bar spans x 87 to 100 (200/15 is 13) and y 4 to 196, just left of
        // centre.
        canvas.drawRect(viewWidth / 2 - viewWidth / 15, lineCircleWidth, viewWidth / 2, viewWidth - lineCircleWidth, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        // The radius is pulled in by the stroke width so the stroke stays inside the view: 100
        // minus 4 gives 96.
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - lineCircleWidth, mPaint);

        canvas.save();

        // Moves the origin to the pivot; with viewWidth 200 that is x 94 and y 113.
        canvas.translate(viewWidth / 2 - (viewWidth / 15) / 2, viewWidth / 2 + (viewWidth / 15));

        canvas.rotate(currentDegress);

        // The destination rect ends at y 0 and is centred on x 0, so the middle bitmap's
        // bottom-centre sits on the pivot and it swings around that point.
        canvas.drawBitmap(bitmapManipulatorMiddle, new Rect(0, 0, bitmapManipulatorMiddle.getWidth(), bitmapManipulatorMiddle.getHeight()),
                new Rect(-bitmapManipulatorMiddle.getWidth() / 2, -bitmapManipulatorMiddle.getHeight(),
                        bitmapManipulatorMiddle.getWidth() / 2, 0), mPaint);

        canvas.save();
        // Undoes the rotation but keeps the translation, so the top bitmap is drawn upright and
        // centred on the pivot.
        canvas.rotate(-currentDegress);

        canvas.drawBitmap(bitmapManipulatorTop, new Rect(0, 0, bitmapManipulatorTop.getWidth(), bitmapManipulatorTop.getHeight()),
                new Rect(-bitmapManipulatorTop.getWidth() / 2, -bitmapManipulatorTop.getHeight() / 2,
                        bitmapManipulatorTop.getWidth() / 2, bitmapManipulatorTop.getHeight() / 2), mPaint);
        canvas.restore();
        // Each restore pops one of the two saves, leaving the canvas as it was before this draw.
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(ManipulatorControl.class.getName(),"width:"+getMeasuredWidth()+"\theight:"+getMeasuredHeight());
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams!=null){
            // setLayoutParams requests a new layout, which calls onMeasure again. The inequality
            // check keeps that from repeating once the params already hold viewWidth.
            if (layoutParams.width!=viewWidth||layoutParams.height!=viewWidth){
                layoutParams.width = layoutParams.height = viewWidth;
                setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The value goes straight to Canvas.rotate, so it is in degrees, with positive values turning
     * clockwise.
     */
    public void setCurrentDegress(int currentDegress) {
        this.currentDegress = currentDegress;
        invalidate();
    }
}
