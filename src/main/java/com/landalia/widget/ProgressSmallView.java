/*
 * A custom view that draws a small icon bitmap rotated about its own center and keeps it spinning.
 * The constructor's init decodes the icon, scales it to 15dp square and sets up a repeating linear
 * ArcAnimal. Attaching to a window starts that animation, and each animation callback stores its
 * value in degree and posts a redraw. onDraw then turns degree into a canvas rotation.
 */
package com.landalia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calrezo.ipc.R;
import com.landalia.animation.ArcAnimal;
import com.landalia.utils.Utils;

public class ProgressSmallView extends View {
    private Bitmap progressBitmap;
    private Paint mPaint;
    private ArcAnimal animal;
    private float degree=0;
    private Context context;
    public ProgressSmallView(Context context) {
        this(context,null);
    }

    public ProgressSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void DraProgress(Canvas canvas) {
        if (progressBitmap == null ||
                getVisibility() == View.GONE || getVisibility() == View.INVISIBLE) {
            return;
        }
        // 根据当前的角度绘制静态图
        float x = (getWidth() - progressBitmap.getWidth()) / 2;
        float y = (getHeight() - progressBitmap.getHeight()) / 2;
        // degree is scaled by 360, so a value of 0.25 rotates the canvas 90 degrees about the
        // view's center.
        canvas.rotate((360 * degree), getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(progressBitmap, x, y, mPaint);
    }
    private void init(){
        mPaint = new Paint();
        animal=new ArcAnimal();
        animal.setRepeatCount(ArcAnimal.INFINITE);
        animal.setRepeatMode(ArcAnimal.RESTART);
        animal.setInterpolator(new LinearInterpolator());
        animal.setDuration(800);
        animal.setArcAnimalListener(animalListener);

        // 获取到图标
        Bitmap temp = BitmapFactory.decodeResource(getResources(),
                R.drawable.progress_white_small);
        progressBitmap = Utils.zoomImage(temp, Utils.dip2px(context,15), Utils.dip2px(context,15));
    }
    private ArcAnimal.ArcAnimalListener animalListener = new ArcAnimal.ArcAnimalListener() {
        @Override
        public void transformation(float value) {
            degree = value;
            // Schedules onDraw, which reads the new degree; the post form also works when called
            // off the UI thread.
            postInvalidate();
        }
    };
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Both AT_MOST and UNSPECIFIED fall through to a fixed 42dp, without checking the parent's
        // size limit.
        if (mode == MeasureSpec.EXACTLY) {//精确值模式
            return size;
        } else {//wrap_content
            //计算自定义的view大小
            return Utils.dip2px(context,42);
        }

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClickable(false);
        if (animal==null){
            init();
        }
        this.startAnimation(animal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the rotation from carrying over to later drawing on this
        // canvas.
        canvas.save();
        DraProgress(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width is forced to an exact value, while the height spec goes unchanged to the
        // default measuring.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measureWidth(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
