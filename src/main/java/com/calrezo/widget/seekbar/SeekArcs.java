/*
 * Draws a custom Android view with a 120° arc of maxProgress small bars on the left part of a
 * circle whose center lies past the right edge. The bars are filled up to progress in a color that
 * fades in along the arc. Inside the arc it shows a progress number or a tinted image, with
 * optional ＋/－ buttons, max/min labels and a stacked block of wind-speed bars or bitmaps, a
 * wind-mode bitmap and a timer string. onMeasure derives the radius, center and button points from
 * the measured size, then updateDimensions sizes the segment rectangles; draw returns early until
 * that has happened. Setters store values and invalidate, and setWindSpeed and setBitmapWindMode
 * keep a three-state flag that picks the stacking order of the wind block. With touch enabled,
 * onTouchEvent maps touches near the arc to a progress value, redraws live and reports the change
 * to the listener once at gesture end.
 */
package com.calrezo.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calrezo.widget.R;

/**
 * Title    角度SeekBar
 */
public class SeekArcs extends View {

    /**
     * Receives progress and button callbacks; it may stay null, and each call site checks for
     * that.
     */
    private SeekArcsListener mSeekArcsListener;
    /**
     * Pi as a float, used to shift atan2 results from the negative half-turn into the arc's angle
     * range.
     */
    private static final float PI = 3.1415927f;
    /**
     * Degrees per radian (180/π), turning the atan2 result in onTouchEvent into degrees.
     */
    private static final float PI_ANGLE = 57.295776f;
    /**
     * Copy of centerPoint, set by updateDimensions; draw translates the canvas to it and the touch
     * hit tests measure distance from it.
     */
    protected float mCenterX;
    protected float mCenterY;
    /**
     * Radial thickness of a segment, equal to progressWidth; a touch counts as on the arc when its
     * distance from the center is within this of radius.
     */
    protected float mSectionHeight;
    private Paint mPaint;
    /**
     * Center of the circle the arc lies on, placed past the right edge by onMeasure; it is null
     * until the first measure, and draw returns early while it is null.
     */
    private Point centerPoint;
    /**
     * Rectangle for an ordinary segment, centered on the origin so it can be drawn after the
     * canvas is rotated and moved out to the radius.
     */
    private RectF mSectionRect = new RectF();
    private int progressColor;
    private int timerFontSize;
    private int maxMinProgressFontSize;
    private String maxProgressString;
    private String minProgressString;

    /**
     * Colors and size of the wind speed steps; the step height also serves as the gap between
     * stacked items of the wind block, and the step width offsets the max/min labels and the
     * shifted block.
     */
    private int windSpeedStepBackgroundColor;
    private int windSpeedStepColor;
    private int windSpeedStepHeight;
    private int windSpeedStepWidth;
    /**
     * 是否是触摸上去的progress
     */
    private boolean progressAddPressed;

    /**
     * 是否是触摸下去的progress
     */
    private boolean progressSubPressed;
    /**
     * When true, onMeasure places the ＋ and － buttons and draw and onTouchEvent use them; the
     * button points stay null until a measure runs with this set.
     */
    private boolean progressControlVisible;
    /**
     * Centers of the ＋ and － buttons, set in onMeasure.
     */
    private Point progressAddPoint;
    private Point progressSubPoint;
    /**
     * Size of the button hit box, measured in onMeasure at one and a half times the control font
     * size.
     */
    private float progressControlHeight;
    private float progressControlWidth;
    /**
     * Number of wind speed steps; valid wind speeds run from 0 to this value.
     */
    private int windSpeedStepMax;
    /**
     * Chooses between drawing progressStr (true) and progressImage (false) inside the arc.
     */
    private boolean progressVisible;
    /**
     * Image drawn inside the arc when progressVisible is false; only a BitmapDrawable that holds a
     * bitmap is drawn, and other drawables are skipped.
     */
    private Drawable progressImage;
    /**
     * Text drawn at the bottom of the wind block; when empty it adds no height or width.
     */
    private String timerString;
    /**
     * Null until setWindSpeed or setBitmapWindMode runs. True puts the speed graphic above the
     * wind mode bitmap, and false puts the mode bitmap on top. When it is null and the timer is
     * empty, the wind block is not drawn.
     */
    private Boolean setWindSpeedFirst = null;
    /**
     * Tint applied with SRC_IN to the progress image; 0 means the image is drawn untinted.
     */
    private int bgColor;

    /**
     * 是否允许触摸调节 SeekBar
     */
    private boolean isTouch = false;

    /**
     * Bitmap used for the wind speed only when windSpeed is 0; for 1 to windSpeedStepMax the step
     * bars are drawn instead.
     */
    private Bitmap bitmapWindSpeed;
    /**
     * Bitmap drawn as part of the wind block; whether it is set also steers setWindSpeedFirst.
     */
    private Bitmap bitmapWindMode;
    /**
     * Starts out of range, so no speed graphic is drawn until a value from 0 to windSpeedStepMax
     * is set.
     */
    private int windSpeed = Integer.MAX_VALUE;

    public void setmSeekArcsListener(SeekArcsListener mSeekArcsListener) {
        this.mSeekArcsListener = mSeekArcsListener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Number of filled segments; the setters do not clamp it, so values above maxProgress fill all
     * segments and values at or below 0 fill none.
     */
    private int progress;
    /**
     * Arc radius in pixels, half the measured height less half a stroke width, set in onMeasure.
     */
    private int radius;

    /**
     * Radial thickness of each segment, in pixels.
     */
    private int progressWidth;
    /**
     * Number of segments on the arc and the top of the touch range; it is a divisor in draw,
     * updateDimensions and onTouchEvent, so it must be above zero.
     */
    private int maxProgress;
    private int progressFontSize;
    private int progressCompanyFontSize;
    private int progressControlFontSize;

    /**
     * Text drawn as the progress number; only setProgress(int, String) sets it.
     */
    private String progressStr;

    public String getProgressStr() {
        return progressStr;
    }

    /**
     * Unit text drawn right after progressStr in its own font size; it may be null.
     */
    private String progressCompany;

    private int progressBackgroundColor;
    /**
     * Rectangle for the segment at index progress - 1. It is a quarter stroke taller on each
     * radial side than the others, so the current end stands out.
     */
    private RectF currentProgresRect = new RectF();
    /**
     * Set when a touch changes progress and cleared when ACTION_UP or ACTION_CANCEL reports it, so
     * the listener hears one change per gesture.
     */
    private boolean progressChanged = false;

    public int getWindSpeed() {
        return windSpeed;
    }

    public int getWindSpeedStepColor() {
        return windSpeedStepColor;
    }

    public boolean isProgressControlVisible() {
        return progressControlVisible;
    }

    public boolean isTouch() {
        return isTouch;
    }

    /**
     * Callbacks for the host: the final progress of a drag, and taps on ＋ and －. A tap leaves
     * progress as it is, so a listener that wants a step sets the new value itself.
     */
    public interface SeekArcsListener{
        void onProgressChange(View view, int progress);

        void onAddProgressClick(View view);

        void onSubProgressClick(View view);
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * Draws, in order, the max/min labels, the ＋/－ buttons, the progress text or image, the wind
     * block and the arc segments. Everything uses the shared mPaint except the segments, and the
     * View's own draw is called last.
     */
    @Override
    public void draw(Canvas canvas) {

        // Nothing is drawn before the first measure has set the geometry.
        if (centerPoint == null) return;

        // The SRC_IN tint set for the progress image is taken off the shared paint right after that
        // image is drawn. Clearing it here as well makes sure a frame starts without one.
        mPaint.setColorFilter(null);

        // Both labels must be non-empty; they are right aligned to the wider of the two, one step
        // width in from the right edge.
        if(!TextUtils.isEmpty(maxProgressString) && !TextUtils.isEmpty(minProgressString)){
            mPaint.setColor(progressColor);
            mPaint.setTextSize(maxMinProgressFontSize);
            int fontHeight = getFontHeight(mPaint);
            int maxWidth = (int) Math.max(mPaint.measureText(maxProgressString),
                    mPaint.measureText(minProgressString));
            // The max label sits near the top of the circle and the min label near the bottom,
            // each pulled four stroke widths in from cy ± radius.
            canvas.drawText(maxProgressString,getMeasuredWidth() - maxWidth - windSpeedStepWidth,centerPoint.y - radius + progressWidth*4 + fontHeight,mPaint);
            canvas.drawText(minProgressString,getMeasuredWidth() - maxWidth - windSpeedStepWidth,centerPoint.y + radius - progressWidth*4,mPaint);
        }

        // A pressed button is drawn at half alpha and a quarter larger, giving feedback between
        // ACTION_DOWN and ACTION_UP.
        if(progressControlVisible){
            //画+ -
            if(progressAddPressed){
                int color = Color.argb(128, Color.red(progressColor), Color.green(progressColor),
                        Color.blue(progressColor));
                mPaint.setColor(color);
                mPaint.setTextSize(progressControlFontSize + progressControlFontSize/4);
            }else{
                mPaint.setColor(progressColor);
                mPaint.setTextSize(progressControlFontSize);
            }
            // The baseline is half a font height below the point, so the glyph sits around the
            // center that onTouchEvent tests against.
            canvas.drawText("＋",progressAddPoint.x - mPaint.measureText("+")/2,
                    progressAddPoint.y + getFontHeight(mPaint)/2, mPaint);

            if(progressSubPressed){

                int color = Color.argb(128, Color.red(progressColor), Color.green(progressColor),
                        Color.blue(progressColor));
                mPaint.setColor(color);
                mPaint.setTextSize(progressControlFontSize + progressControlFontSize/4);
            }else{
                mPaint.setColor(progressColor);
                mPaint.setTextSize(progressControlFontSize);
            }
            canvas.drawText("－",progressSubPoint.x - mPaint.measureText("-")/2,
                    progressSubPoint.y + getFontHeight(mPaint)/2, mPaint);
        }

        if(progressVisible){
            if(!TextUtils.isEmpty(progressStr)){

                mPaint.setColor(progressColor);
                mPaint.setTextSize(progressFontSize);
                // The text and the unit are measured together so they can be centered as one run.
                float progressStrWidth = mPaint.measureText(progressStr);
                float progressHeight = getFontHeight(mPaint);
                float progressCompanyWidth = 0;
                if(!TextUtils.isEmpty(progressCompany)){
                    mPaint.setTextSize(progressCompanyFontSize);
                    progressCompanyWidth = mPaint.measureText(progressCompany);
                }
                // The run is centered in the band from the arc's leftmost point (cx - radius) to
                // half a radius right of it. With radius 195, cx 492 and a width of 60, the text
                // starts at 297 + (97 - 60)/2 ≈ 315.
                float textWidth = progressCompanyWidth + progressStrWidth;

                //居中
                float progress_x = centerPoint.x - radius
                        + (radius/2 - textWidth)/2;

                // The baseline is half the font height below the center row, so the digits sit
                // roughly on it.
                float progress_y = centerPoint.y + progressHeight/2;
                // The size is set again because measuring the unit left the unit size on the
                // paint.
                mPaint.setTextSize(progressFontSize);
                canvas.drawText(progressStr,
                        progress_x,
                        progress_y,
                        mPaint);

                if(!TextUtils.isEmpty(progressCompany)){
                    mPaint.setTextSize(progressCompanyFontSize);
                    canvas.drawText(progressCompany,
                            progress_x + progressStrWidth,
                            progress_y,
                            mPaint);
                }
            }
        }else{
            //画bitmap
            if(progressImage != null){
                // The bitmap is drawn at its own size, centered in the same half-radius band as
                // the progress text and vertically on cy, using integer math.
                if(progressImage instanceof BitmapDrawable){
                    Bitmap bitmap = ((BitmapDrawable)progressImage).getBitmap();
                    if(bitmap != null){
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        Rect source = new Rect(0,0,bitmapWidth,bitmapHeight);

                        Rect dis = new Rect(
                                centerPoint.x - radius
                                        + (radius/2 - bitmapWidth)/2,

                                centerPoint.y - bitmapHeight/2,

                                centerPoint.x - radius
                                        + (radius/2 - bitmapWidth)/2
                                        + bitmapWidth,
                                centerPoint.y + bitmapHeight/2);
                        Log.d(SeekArcs.class.getName(),"bitmapWith:" + bitmapWidth + "\tbitmapHeight:" + bitmapHeight);

                        // With SRC_IN only the image's alpha is kept, so every visible pixel takes
                        // bgColor.
                        if(bgColor != 0) {
                            mPaint.setColorFilter(new PorterDuffColorFilter(
                                    bgColor, PorterDuff.Mode.SRC_IN));
                        }

                        canvas.drawBitmap(bitmap,
                                source ,
                                dis ,
                                mPaint);
                        // The tint is for this image alone, not for the wind and timer drawing after it.
                        mPaint.setColorFilter(null);
                    }
                }
            }
        }

        // The timer is measured first because both wind block layouts add it to the block's height
        // and width.
        int timerHeight = 0;
        int timerWidth = 0;
        if(!TextUtils.isEmpty(timerString)){
            mPaint.setTextSize(timerFontSize);
            timerHeight = getFontHeight(mPaint);
            timerWidth = (int) mPaint.measureText(timerString);
        }

        // With nothing set and no timer there is no wind block. When only a timer is set the flag
        // is still null, which falls through to the last branch.
        if(setWindSpeedFirst == null && TextUtils.isEmpty(timerString)){

        }else if(setWindSpeedFirst != null && setWindSpeedFirst == true){
            //首先设置了wind speed 值,根据wind speed 来判断是否是用的图片

            int autoline_w = 0;
            int autoline_h = 0;

            int speedHeight = 0;
            int speedWidth = 0;
            // Speeds 1 to max draw step bars: n bars one step width wide with quarter-width gaps.
            // For a step width of 8 and 3 steps that is 24 + 2 × 2 = 28 pixels wide and 3 step
            // heights tall.
            if (windSpeed > 0 && windSpeed <= windSpeedStepMax) {
                speedHeight = windSpeedStepHeight * windSpeedStepMax;
                speedWidth = (int) (windSpeedStepWidth * windSpeedStepMax + ((float)windSpeedStepWidth / 4) * (windSpeedStepMax - 1));//多加入 0.25个宽度 做空隙
            }else if(windSpeed >= 0 && windSpeed <= windSpeedStepMax){
                if(bitmapWindSpeed != null){
                    speedHeight = bitmapWindSpeed.getHeight();
                    speedWidth =  bitmapWindSpeed.getWidth();
                }else{
                    speedHeight = windSpeedStepHeight * windSpeedStepMax;
                    speedWidth = (int) (windSpeedStepWidth * windSpeedStepMax + ((float)windSpeedStepWidth / 4) * (windSpeedStepMax - 1));//多加入 0.25个宽度 做空隙
                }
            }

            // With the speed on top, the block height adds the mode bitmap below the speed graphic
            // with one step height of gap, and the width is the wider of the two.
            if(bitmapWindMode != null){
                autoline_h += bitmapWindMode.getHeight() + windSpeedStepHeight + speedHeight;
                autoline_w = speedWidth < bitmapWindMode.getWidth() ? bitmapWindMode.getWidth() : speedWidth;
            }else{
                autoline_h += speedHeight;
                autoline_w = speedWidth;
            }

            // The timer goes at the bottom with another step height of gap and can widen the
            // block.
            if(!TextUtils.isEmpty(timerString)){
                autoline_h += windSpeedStepHeight + timerHeight;
                autoline_w = autoline_w < timerWidth ? timerWidth : autoline_w;
            }

            // The block starts below the center row, with a third of the space left under it
            // placed above. For a height of 400 and a block of 100, the top is at 200 + 100/3 =
            // 233; a block taller than half the view starts above the center row.
            int tempH = getHeight()/2 - autoline_h;
            int y = centerPoint.y + tempH/3;
            // x is the block's horizontal center, normally five eighths of a radius left of cx. A
            // block wider than radius/8 is moved further left by half its width plus one step
            // width.
            int x = centerPoint.x - radius/2 - radius/8;
            if(autoline_w > radius/8){
                //宽度比较长，换位置
                x = centerPoint.x - radius/2 - autoline_w/2 - this.windSpeedStepWidth;
            }
            // The speed graphic is bottom-aligned at this baseline, and speedX is the left edge of
            // the bar row, centered on x.
            int speedBaseLineHeight = y + speedHeight;
            int speedX = x - speedWidth/2;

            if (windSpeed > 0 && windSpeed <= windSpeedStepMax) {
                // Bar i (counting from 1) starts (i - 1) × 1.25 step widths from speedX and is i
                // step heights tall, forming a rising staircase. Bars up to windSpeed use the step
                // color and the rest use the background color.
                for(int i = 1; i<= windSpeedStepMax; i++){
                    if(windSpeed >= i){
                        mPaint.setColor(windSpeedStepColor);
                    }else{
                        mPaint.setColor(windSpeedStepBackgroundColor);
                    }
                    canvas.drawRect(
                            (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)),
                            speedBaseLineHeight - (windSpeedStepHeight) * i,
                            (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)) + windSpeedStepWidth,
                            speedBaseLineHeight,
                            mPaint);
                }
            }else if(windSpeed >= 0 && windSpeed <= windSpeedStepMax){
                if(bitmapWindSpeed != null){
                    canvas.drawBitmap(
                            bitmapWindSpeed,
                            x - bitmapWindSpeed.getWidth()/2,
                            y ,
                            mPaint);
                }else{
                    for(int i = 1; i<= windSpeedStepMax; i++){
                        if(windSpeed >= i){
                            mPaint.setColor(windSpeedStepColor);
                        }else{
                            mPaint.setColor(windSpeedStepBackgroundColor);
                        }
                        canvas.drawRect(
                                (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)),
                                speedBaseLineHeight - (windSpeedStepHeight) * i,
                                (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)) + windSpeedStepWidth,
                                speedBaseLineHeight,
                                mPaint);
                    }
                }
            }else{
                //什么都不必显示
            }

            // The mode bitmap sits one step height below the speed graphic, centered on x.
            if(bitmapWindMode != null){
                canvas.drawBitmap(
                        bitmapWindMode ,
                        x - bitmapWindMode.getWidth()/2,
                        y + speedHeight + windSpeedStepHeight ,
                        mPaint);
            }
            // The timer's baseline is the block's bottom edge, y + autoline_h; it is centered on x
            // and drawn in the progress color.
            if(!TextUtils.isEmpty(timerString)){
                mPaint.setTextSize(timerFontSize);
                mPaint.setColor(progressColor);
                canvas.drawText(timerString,
                        x - timerWidth/2,
                        y + autoline_h,
                        mPaint);
            }
        }else{
            //首先设置的图片
            int autoline_w = 0;
            // With the mode bitmap first, it starts the block, followed by a step height of gap,
            // the speed graphic and then the timer.
            int autoline_h = 0;

            int speedHeight = 0;
            int speedWidth = 0;
            if(bitmapWindMode != null){
                autoline_w = bitmapWindMode.getWidth();
                autoline_h = bitmapWindMode.getHeight();
            }
            // As in the other layout, speeds 1 to max use bars and 0 uses the bitmap or background
            // bars. Each adds one step height of gap above it even without a mode bitmap, and
            // out-of-range speeds add nothing.
            if (windSpeed > 0 && windSpeed <= windSpeedStepMax) {
                speedHeight = windSpeedStepHeight * windSpeedStepMax;
                speedWidth = (int) (windSpeedStepWidth * windSpeedStepMax + ((float)windSpeedStepWidth / 4) * (windSpeedStepMax - 1));//多加入 0.25个宽度 做空隙
                autoline_h += speedHeight + windSpeedStepHeight;
                autoline_w = speedWidth > autoline_w ? speedWidth : autoline_w;
            }else if(windSpeed >= 0 && windSpeed <= windSpeedStepMax){
                if(bitmapWindSpeed != null){
                    speedHeight = bitmapWindSpeed.getHeight();
                    speedWidth =  bitmapWindSpeed.getWidth();
                    autoline_h += speedHeight + windSpeedStepHeight;
                    autoline_w = speedWidth > autoline_w ? speedWidth : autoline_w;
                }else{
                    speedHeight = windSpeedStepHeight * windSpeedStepMax;
                    speedWidth = (int) (windSpeedStepWidth * windSpeedStepMax + ((float)windSpeedStepWidth / 4) * (windSpeedStepMax - 1));//多加入 0.25个宽度 做空隙
                    autoline_h += speedHeight + windSpeedStepHeight;
                    autoline_w = speedWidth > autoline_w ? speedWidth : autoline_w;
                }
            }else{
                //状态值不对
            }

            if(!TextUtils.isEmpty(timerString)){
                autoline_h += windSpeedStepHeight + timerHeight;
                autoline_w = autoline_w < timerWidth ? timerWidth : autoline_w;
            }

            int tempH = getHeight()/2 - autoline_h;
            int y = centerPoint.y + tempH/3;
            int x = centerPoint.x - radius/2 - radius/8;
            if(autoline_w > radius/8){
                //宽度比较长，换位置
                x = centerPoint.x - radius/2 - autoline_w/2 - this.windSpeedStepWidth;
            }

            if(bitmapWindMode != null){
                canvas.drawBitmap(
                        bitmapWindMode ,
                        x - bitmapWindMode.getWidth()/2,
                        y ,
                        mPaint);

            }
            // Offsets below use 0 for a missing mode bitmap, so the speed graphic then starts one
            // step height below y.
            int windModeHeight = bitmapWindMode != null ? bitmapWindMode.getHeight() : 0;
            // Baseline of the bars: past the mode bitmap, the gap and the full bar height.
            int speedBaseLineHeight = y + windModeHeight + speedHeight + windSpeedStepHeight;
            int speedX = x - speedWidth/2;

            if (windSpeed > 0 && windSpeed <= windSpeedStepMax) {
                for(int i = 1; i<= windSpeedStepMax; i++){
                    if(windSpeed >= i){
                        mPaint.setColor(windSpeedStepColor);
                    }else{
                        mPaint.setColor(windSpeedStepBackgroundColor);
                    }
                    canvas.drawRect(
                            (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)),
                            speedBaseLineHeight - (windSpeedStepHeight) * i,
                            (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)) + windSpeedStepWidth,
                            speedBaseLineHeight,
                            mPaint);
                }
            }else if(windSpeed >= 0 && windSpeed <= windSpeedStepMax){
                if(bitmapWindSpeed != null){
                    canvas.drawBitmap(
                            bitmapWindSpeed,
                            x - bitmapWindSpeed.getWidth()/2,
                            y + windModeHeight + windSpeedStepHeight,
                            mPaint);
                }else {
                    for (int i = 1; i <= windSpeedStepMax; i++) {
                        if (windSpeed >= i) {
                            mPaint.setColor(windSpeedStepColor);
                        } else {
                            mPaint.setColor(windSpeedStepBackgroundColor);
                        }
                        canvas.drawRect(
                                (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)),
                                speedBaseLineHeight - (windSpeedStepHeight) * i,
                                (speedX + (windSpeedStepWidth + ((float)windSpeedStepWidth / 4)) * (i - 1)) + windSpeedStepWidth,
                                speedBaseLineHeight,
                                mPaint);
                    }
                }
            }else {
                //什么都不必显示
            }
            if(!TextUtils.isEmpty(timerString)){
                mPaint.setTextSize(timerFontSize);
                mPaint.setColor(progressColor);
                canvas.drawText(timerString,
                        x - timerWidth/2,
                        y + autoline_h,
                        mPaint);
            }
        }

        // For the arc, the canvas is moved to the circle's center, and each segment is turned and
        // pushed out by the radius, so every segment uses the same origin-centered rectangle.
        canvas.save();
        canvas.translate(mCenterX, mCenterY);
        int color;
        // Segments use a separate default paint, so text sizes, filters and colors left on mPaint
        // do not reach them.
        Paint p = new Paint();

        // The arc spans 120°: with maxProgress 60, each segment steps 2°.
        float angle = 120f / maxProgress;
        Log.d(SeekArcs.class.getName(),"maxProgress:" + maxProgress);
        for (int i = 0; i < maxProgress; i++) {
            canvas.save();
            // Canvas rotation is clockwise from straight up, so 210° points down-left and the last
            // segment, near 330°, points up-left; index 0 is at the lower end.
            canvas.rotate(210 + i * angle);
            canvas.translate(0, -radius);
            // Filled segments fade in: alpha is 25 + 230 × (i + 1) / maxProgress in integer math,
            // so with 60 segments the first has alpha 28 and the last 255.
            if (i < progress) {
                color = Color.argb(25 + 230 * (i + 1) / maxProgress,
                        Color.red(progressColor), Color.green(progressColor),
                        Color.blue(progressColor));
            } else {
                color = progressBackgroundColor;
            }
            p.setColor(color);
            // Only the segment at progress - 1 gets the taller rectangle; when progress is 0 or
            // above maxProgress, none does.
            canvas.drawRect(i == progress - 1 ? currentProgresRect : mSectionRect, p);
            canvas.restore();
        }

        super.draw(canvas);
    }

    public int getBgColor() {
        return bgColor;
    }

    public Bitmap getBitmapWindMode() {
        return bitmapWindMode;
    }

    /**
     * Each constructor reads the styled attributes and builds the paint before any measure or
     * draw.
     */
    public SeekArcs(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SeekArcs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SeekArcs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads every styled attribute with its default, then sets up the shared antialiased fill
     * paint.
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SeekArcs, 0, 0);
        try {
            // Defaults are 60 segments and a 3-step wind speed, with sizes given in dp and
            // converted to pixels for the current density.
            maxProgress = a.getInteger(R.styleable.SeekArcs_max_progress, 60);
            progressBackgroundColor = a.getColor(R.styleable.SeekArcs_progress_background_color,0xff95a5a6);
            progressColor = a.getColor(R.styleable.SeekArcs_progress_color,0xff3498db);
            progressWidth = a.getDimensionPixelSize(R.styleable.SeekArcs_progress_width,dp2px(context,5));
            progressCompany = a.getString(R.styleable.SeekArcs_progress_company);
            progressFontSize = a.getDimensionPixelSize(R.styleable.SeekArcs_progress_font_size,dp2px(context,40));
            progressCompanyFontSize = a.getDimensionPixelSize(R.styleable.SeekArcs_progress_company_font_size,dp2px(context,11));
            progressVisible = a.getBoolean(R.styleable.SeekArcs_progress_visible,false);
            progressControlVisible = a.getBoolean(R.styleable.SeekArcs_progress_control_visible,false);
            progressControlFontSize = a.getDimensionPixelSize(R.styleable.SeekArcs_progress_control_font_size,dp2px(context,40));
            progressImage = a.getDrawable(R.styleable.SeekArcs_progress_image);
            windSpeedStepHeight = a.getDimensionPixelSize(R.styleable.SeekArcs_wind_speed_step_height,dp2px(context,8));
            windSpeedStepWidth = a.getDimensionPixelSize(R.styleable.SeekArcs_wind_speed_step_width,dp2px(context,8));
            windSpeedStepBackgroundColor = a.getColor(R.styleable.SeekArcs_wind_speed_step_background_color,0xff95a5a6);
            windSpeedStepColor = a.getColor(R.styleable.SeekArcs_wind_speed_step_color,0xff3498db);
            windSpeedStepMax = a.getInteger(R.styleable.SeekArcs_wind_speed_step_max, 3);
            timerFontSize = a.getDimensionPixelSize(R.styleable.SeekArcs_timer_font_size,dp2px(context,21));
            maxMinProgressFontSize = a.getDimensionPixelSize(R.styleable.SeekArcs_max_min_progress_font_size,dp2px(context,12));
        }catch (Exception e){
            // A failed read is only logged; fields read before it keep their values and the rest
            // stay at their field defaults.
            Log.d(getClass().getName(),e.getMessage());
        }finally {
            // The TypedArray is recycled whether or not reading failed.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(progressBackgroundColor);

    }

    /**
     * Height from the font's top to its descent, rounded up, plus 2 pixels; draw and onMeasure use
     * it for baselines and hit boxes.
     */
    public int getFontHeight(Paint paint)
    {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
    }

    /**
     * Keeps the size given by the parent and derives the arc geometry from it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        Log.d(SeekArcs.class.getName(),"width:" + widthSize + "\theight:" + heightSize);

        // The radius is half the height less half a stroke.
        radius = heightSize/2 - progressWidth/2;

        // The center sits past the right edge by radius/2 - progressWidth/2, so only the left part
        // of the circle is visible. For 400 × 400 and a stroke of 10, radius is 195, cx is 492,
        // the arc's leftmost point is 297 and its ends reach x ≈ 394.
        centerPoint = new Point(widthSize + radius/2 - progressWidth/2,
                heightSize/2);

        if(progressControlVisible){
            // Buttons are measured at 1.5 times the control font size, larger than the 1.25 times
            // used when pressed, so the hit box is sized by that larger font.
            mPaint.setTextSize(progressControlFontSize + progressControlFontSize / 2);
            // Both buttons sit three quarters of a radius left of cx: ＋ half a font height from
            // the top and － half a font height from the bottom.
            progressAddPoint = new Point(centerPoint.x - radius/2 - radius/4,
                    getFontHeight(mPaint)/2);
            progressSubPoint = new Point(centerPoint.x - radius/2 - radius/4,
                    heightSize - getFontHeight(mPaint)/2);
            progressControlWidth = mPaint.measureText("+");
            progressControlHeight = getFontHeight(mPaint);
        }

        // Must run after centerPoint is set, since it reads it.
        updateDimensions();
    }

    /**
     * Copies the center and sizes both segment rectangles from the measured height and the stroke
     * width.
     */
    private void updateDimensions() {

        if (centerPoint == null) return;
        mCenterX = centerPoint.x;
        mCenterY = centerPoint.y;

        float sectionHeight = progressWidth;
        // Segment length along the arc is 60% of height/maxProgress, with the division done in
        // integers first: a height of 400 with 60 segments gives 6 × 0.6 = 3.6 pixels.
        float sectionWidth = getMeasuredHeight() / maxProgress * 0.6f;
        mSectionRect.set(-sectionWidth / 2.0f, -sectionHeight / 2.0f,
                sectionWidth / 2.0f, sectionHeight / 2.0f);

        currentProgresRect.set(-sectionWidth / 2.0f,
                -sectionHeight / 2.0f - progressWidth/4,
                sectionWidth / 2.0f,
                sectionHeight / 2.0f + progressWidth/4);

        mSectionHeight = sectionHeight;
    }

    /**
     * Switches the center between text and image and redraws.
     */
    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;

        invalidate();
    }

    public void setProgressControlVisible(boolean progressControlVisible) {
        this.progressControlVisible = progressControlVisible;

        // onMeasure places the buttons, so the next layout pass measures again before drawing.
        requestLayout();
        invalidate();
    }

    public void setProgressImage(Drawable progressImage) {
        this.progressImage = progressImage;
        // Setting an image switches the center to image mode.
        progressVisible = false;
        invalidate();
    }

    public void setTimerString(String timerString) {
        this.timerString = timerString;
        invalidate();
    }

    /**
     * count-->max_progress
     * 不能大于 max_progress, 否则会出现误差
     * @param count
     */
    public void setProgress(int count,String progressStr){
        // Stores the count without clamping; draw fills the segments below count, and the text
        // appears only while progressVisible is true.
        progress = count;
        this.progressStr = progressStr;
        invalidate();
    }

    /**
     * The first call marks the wind speed as set first. A value outside 0 to windSpeedStepMax
     * leaves windSpeed as it was and sets the flag to false when a mode bitmap exists, or to null
     * when not.
     */
    public void setWindSpeed(int speedCount){
        if(setWindSpeedFirst == null){
            setWindSpeedFirst = true;
        }

        if (speedCount <= windSpeedStepMax && speedCount >= 0) {
            windSpeed = speedCount;
        }else{
            setWindSpeedFirst = bitmapWindMode != null ? false : null;
        }

        invalidate();
    }

    public void setWindSpeedStepColor(int windSpeedStepColor) {
        this.windSpeedStepColor = windSpeedStepColor;

        invalidate();
    }


    /**
     * Changes only the filled count; progressStr keeps its old text.
     */
    public void setProgress(int count){
        progress = count;

        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;

        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;

        invalidate();
    }

    /**
     * A mode bitmap set before any speed makes the flag false. A null bitmap then forces the flag
     * to true if the current speed is in range, or to null if not. A non-null bitmap keeps the
     * earlier order, so setWindSpeed(2) followed by this call still draws the speed above the
     * image.
     */
    public void setBitmapWindMode(Bitmap bitmapWindMode) {
        if(setWindSpeedFirst == null){
            setWindSpeedFirst = false;
        }
        this.setWindSpeedFirst = bitmapWindMode == null && (windSpeed <= windSpeedStepMax && windSpeed>= 0) ? Boolean.TRUE :
                (bitmapWindMode == null && (windSpeed > windSpeedStepMax || windSpeed< 0) ? null :
                        setWindSpeedFirst);


        this.bitmapWindMode = bitmapWindMode;
        invalidate();
    }

    /**
     * Sets the bitmap and the speed together, with no range check and without touching the order
     * flag; the bitmap is drawn only while the speed is 0.
     */
    public void setBitmapWindSpeed(Bitmap bitmapWindSpeed, int windSpeed) {
        this.bitmapWindSpeed = bitmapWindSpeed;
        this.windSpeed = windSpeed;

        invalidate();

    }

    /**
     * State carries across events: DOWN sets the pressed flags that UP checks, and progressChanged
     * carries a drag's change to UP or CANCEL.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isTouch) {
            // handled: needs redraw; onArc: touch lies on the arc and may change the progress
            boolean handled = false;
            boolean onArc = false;
            switch (event.getAction()) {
                // On DOWN, each button whose hit box contains the point is marked pressed, then
                // the same arc test as for MOVE runs.
                case MotionEvent.ACTION_DOWN: {
                    if (progressControlVisible) {
                        float event_x = event.getX();
                        float event_y = event.getY();

                        float add_x = event_x - progressAddPoint.x;
                        float add_y = event_y - progressAddPoint.y;
                        add_x = add_x < 0 ? -add_x : add_x;
                        add_y = add_y < 0 ? -add_y : add_y;
                        // The hit test is a box of progressControlWidth by progressControlHeight
                        // centered on the button.
                        if (add_x < progressControlWidth / 2 && add_y < progressControlHeight / 2) {

                            progressAddPressed = true;
                            handled = true;
                        }
                        float sub_x = event_x - progressSubPoint.x;
                        float sub_y = event_y - progressSubPoint.y;
                        sub_x = sub_x < 0 ? -sub_x : sub_x;
                        sub_y = sub_y < 0 ? -sub_y : sub_y;
                        if (sub_x < progressControlWidth / 2 && sub_y < progressControlHeight / 2) {

                            progressSubPressed = true;
                            handled = true;
                        }
                    }

                    float newTouchedX = event.getX() - mCenterX;
                    float newTouchedY = mCenterY - event.getY();

                    // The touch is on the arc when its distance from the center is within one
                    // stroke width of the radius; the sign of the y difference does not matter,
                    // since it is squared.
                    if (Math.abs((float) Math.sqrt(newTouchedX * newTouchedX
                            + newTouchedY * newTouchedY) - radius) <= mSectionHeight) {
                        onArc = true;
                    }

                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    float newTouchedX = event.getX() - mCenterX;
                    float newTouchedY = mCenterY - event.getY();

                    if (Math.abs((float) Math.sqrt(newTouchedX * newTouchedX
                            + newTouchedY * newTouchedY) - radius) <= mSectionHeight) {
                        onArc = true;
                    }

                }
                break;
                // A cancelled gesture still reports a progress change made during it.
                case MotionEvent.ACTION_CANCEL:
                    if(progressChanged) {
                        progressChanged = false;
                        if (mSeekArcsListener != null) {
                            mSeekArcsListener.onProgressChange(this, progress);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A click fires only if the finger is released inside the box it pressed, and
                    // only while progress is below maxProgress for ＋ or above 0 for －. Both
                    // pressed flags are cleared either way.
                    if (progressControlVisible && (progressSubPressed || progressAddPressed)) {

                        if (progressAddPressed && progress < maxProgress) {
                            float event_x = event.getX();
                            float event_y = event.getY();

                            float add_x = event_x - progressAddPoint.x;
                            float add_y = event_y - progressAddPoint.y;
                            add_x = add_x < 0 ? -add_x : add_x;
                            add_y = add_y < 0 ? -add_y : add_y;
                            if (add_x < progressControlWidth / 2 && add_y < progressControlHeight / 2) {

                                if (mSeekArcsListener != null) {
                                    mSeekArcsListener.onAddProgressClick(this);
                                }
                            }
                        }
                        if (progressSubPressed && progress > 0) {
                            float sub_x = event.getX() - progressSubPoint.x;
                            float sub_y = event.getY() - progressSubPoint.y;
                            sub_x = sub_x < 0 ? -sub_x : sub_x;
                            sub_y = sub_y < 0 ? -sub_y : sub_y;
                            if (sub_x < progressControlWidth / 2 && sub_y < progressControlHeight / 2) {

                                if (mSeekArcsListener != null) {
                                    mSeekArcsListener.onSubProgressClick(this);
                                }
                            }
                        }
                        progressAddPressed = false;
                        progressSubPressed = false;
                        handled = true;
                    }

                    // The drag's final progress is reported once here; UP never sets onArc, so the
                    // release point itself does not move the progress.
                    if(progressChanged) {
                        progressChanged = false;
                        if (mSeekArcsListener != null) {
                            mSeekArcsListener.onProgressChange(this, progress);
                        }
                    }
                    break;
            }
            if (onArc){
                // Screen y grows downward, so atan2 gives -120° at the upper end of the arc, ±180°
                // at its left and 120° at the lower end.
                float angle = (float) Math.atan2(event.getY() - centerPoint.y, event.getX() - centerPoint.x);
                Log.d(SeekArcs.class.getName(),"angle:" + angle);
                // Both branches map that to 0° at the lower end, 60° at the left and 120° at the
                // upper end. A touch 45° above the left horizontal gives -135°, which becomes 45 +
                // 60 = 105°, so with 60 segments progress is 105/120 × 60 = 52.
                angle = angle < 0 ? (angle + PI) * PI_ANGLE + 60 : angle * PI_ANGLE - 120;
                int currentProgress = (int) (angle / 120 * maxProgress);
                Log.d(SeekArcs.class.getName(),"courrentProgress:" + currentProgress);
                // Touches right of the center can map past 120°, so the result is capped at
                // maxProgress; touches past the lower end or to the lower right map below 0, so it
                // is kept at 0 or more.
                currentProgress = currentProgress > maxProgress ? maxProgress : currentProgress;
                currentProgress = currentProgress < 0 ? 0 : currentProgress;
                // Only a real change marks the gesture as changed and asks for a redraw.
                if(progress != currentProgress) {
                    progress = currentProgress;
                    progressChanged = true;
                    handled = true;
                }
            }
            if(handled)
                invalidate();
        }
        // While touch is on the gesture is kept, so its move and up events come here as well.
        return super.onTouchEvent(event) || isTouch;
    }

    /**
     * Turns touch handling on or off; while it is off, touches get only View's own handling.
     */
    public void setTouch(boolean touch) {
        isTouch = touch;
        invalidate();
    }

    /**
     * Both strings must be non-empty for either one to be drawn.
     */
    public void setMaxMinProgressString(String maxProgressString, String minProgressString) {
        this.maxProgressString = maxProgressString;
        this.minProgressString = minProgressString;
        invalidate();
    }
}
