/*
 * Draws a ring gauge made of three parts. The first is a 300-degree band of three coloured arcs,
 * with a round dot at each end. The second is a ring of white tick marks, labelled every tenth
 * step, plus a white pointer for the current value. The third is centred text for the value and
 * its type. initAttributes reads the XML attributes once into fields and paints, which onDraw
 * reuses on every frame. The isTemp flag sets the colour order, the segment lengths, the type
 * label and the pointer's index offset. setCurrentDegreeScale clamps a new value into the range,
 * rebuilds the value text and requests a redraw.
 */
package com.calrezo.widget.divisionCircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calrezo.widget.R;

public class DivisionCircle extends View {

    /**
     * Together with minDegreeScale this sets the number of tick steps, and max minus min must be
     * positive because onDraw divides 280 degrees by it.
     */
    private int maxDegreeScale; // 最大刻度

    private int minDegreeScale; // 最小刻度

    private int currentDegreeScale; // 当前刻度值

    private String txtCurrentDegreeScale; // 当前值字符串

    private int txtCurrentDegreeScaleSize; // 大字体大小

    private int txtDegreeScaleSize; // 小字体大小

    private int arcWidth; // 圆弧宽度

    private int arcDegreeScaleSpace; // 圆弧与圆弧画线间距

    private int degreeScaleSpaceScale; // 画线与画线上表值间距;

    /**
     * Read only at inflation, so the arc colours, type label and pointer offset stay fixed for the
     * view's life.
     */
    private boolean isTemp; // 温度还是湿度

    private String txtType; // 类型文本

    private int degreeScaleRadius; // 刻度线圆点半径

    private int bule;    // 颜色

    private int green;    // 颜色

    private int yellow;    // 颜色

    /**
     * Short tick shape, 2 px wide, in the rotated tick frame; onDraw sizes it from half the arc
     * width.
     */
    private RectF mSectionRect = new RectF();

    /**
     * Long tick shape used every tenth step: same width, but the full half arc width long.
     */
    private RectF currentProgresRect = new RectF();

    /**
     * White fill paint shared by the value text, type text, ticks and labels; onDraw sets its text
     * size before each use.
     */
    private Paint mPaint;

    private Paint criclePaint; // 画圆点画笔

    private Paint arcPaint;


    public DivisionCircle(Context context) {
        super(context);
    }

    public DivisionCircle(Context context, AttributeSet attrs) {

        super(context, attrs);

        initAttributes(context, attrs);

    }

    public DivisionCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast, so 5 dp at density 1.5 gives 7.5
     * + 0.5 = 8 px.
     */
    private int dp2px(Context context, float value) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * 实例化属性
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to the default shown when the layout omits it, and dimension
        // defaults go through dp2px so they scale with density.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DivisionCircle, 0, 0);

        try {

            maxDegreeScale = a.getInteger(R.styleable.DivisionCircle_max_degree_scale, 100);

            minDegreeScale = a.getInteger(R.styleable.DivisionCircle_min_degree_scale, 0);

            currentDegreeScale = a.getInteger(R.styleable.DivisionCircle_current_degree_scale, 0);

            txtCurrentDegreeScale = a.getString(R.styleable.DivisionCircle_string_current_degree_scale);

            txtCurrentDegreeScaleSize = a.getDimensionPixelSize(R.styleable.DivisionCircle_txt_current_degree_scale_size, dp2px(context, 16));

            txtDegreeScaleSize = a.getDimensionPixelSize(R.styleable.DivisionCircle_txt_degree_scale_size, dp2px(context, 10));

            arcWidth = a.getDimensionPixelSize(R.styleable.DivisionCircle_arc_width, dp2px(context, 20));

            arcDegreeScaleSpace = a.getDimensionPixelSize(R.styleable.DivisionCircle_arc_degree_scale_space, dp2px(context, 5));

            degreeScaleSpaceScale = a.getDimensionPixelSize(R.styleable.DivisionCircle_degree_scale_space_scale, dp2px(context, 5));

            isTemp = a.getBoolean(R.styleable.DivisionCircle_degree_scale_is_temp, false);

            degreeScaleRadius = a.getDimensionPixelSize(R.styleable.DivisionCircle_degree_scale_circle_radius, dp2px(context, 5));

            // A missing value string becomes empty, which makes onDraw skip both the value and
            // type text until setCurrentDegreeScale supplies one.
            if (txtCurrentDegreeScale == null) {
                txtCurrentDegreeScale = "";
            }

            bule = context.getResources().getColor(R.color.division_circle_color_blue);

            green = context.getResources().getColor(R.color.division_circle_color_green);

            yellow = context.getResources().getColor(R.color.division_circle_color_yellow);

            txtType = isTemp ? context.getString(R.string.txt_temp_hum_temp_txt) : context.getString(R.string.txt_temp_hum_hum_txt);

        } catch (Exception e) {
            // If a read fails, the fields after it keep their Java defaults, and the finally block
            // still recycles the TypedArray.
            Log.d(this.getClass().getName(), e.getMessage());
        } finally {
            a.recycle();
        }

        mPaint = new Paint();

        mPaint.setAntiAlias(true);

        mPaint.setStyle(Paint.Style.FILL);


        mPaint.setColor(Color.WHITE);

        // 定義弧線的畫筆
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke width equals arcWidth and onDraw insets the oval by half of it, so each arc
        // fills a band arcWidth wide along the view's edge.
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(bule);

        criclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        criclePaint.setAntiAlias(true);
        criclePaint.setStyle(Paint.Style.FILL);
        criclePaint.setStrokeWidth(1);
        criclePaint.setColor(bule);
    }

    /**
     * Height from the top of the tallest glyphs to the descent, rounded up, plus 2 px; a top of
     * -20.3 and a descent of 5.1 give ceil(25.4) + 2 = 28.
     */
    public int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The ring radius and the tick centre come from the width alone, so dots and ticks line up
        // with the oval only when width equals height.
        int w = getMeasuredWidth();

        int h = getMeasuredHeight();

        // 繪製圓弧框
        RectF oval = new RectF(arcWidth / 2, arcWidth / 2, w - arcWidth / 2, h - arcWidth / 2);

        int circleX = 0;

        int circleY = 0;

        if (isTemp) {
            // 畫起始圓弧及其端點圓點（約120°處）
            arcPaint.setColor(bule);
            // Angles run clockwise from 3 o'clock. Temperature goes blue 120 to 230, green 232.5
            // to 262.5, then yellow 265 to 420 (that is, 60), leaving 2.5-degree gaps.
            canvas.drawArc(oval, 120, 110, false, arcPaint);
            // The radian constants match the band's 120 and 60 degree ends; each dot sits on the
            // band's centre line, at radius (w - arcWidth) / 2.
            circleX = (w / 2) + (int) (((w - arcWidth) / 2.0f) * Math.cos(2.0943951648110333));
            // The extra vertical term reduces to arcWidth × (1 - |sin|) / 4 when w / 2 exceeds
            // arcWidth; with arcWidth 40 at 120 degrees that is 40 × 0.134 / 4 ≈ 1.3 px lower.
            circleY = (int) (((w - arcWidth) / 2.0f) * Math.sin(2.0943951648110333) + (h / 2)
                    + (arcWidth - (Math.abs(w / 2.0f * Math.sin(2.0943951648110333)) - Math.abs((w / 2.0f - arcWidth) * Math.sin(2.0943951648110333)))) / 4.0);

            criclePaint.setColor(bule);

            canvas.drawCircle(circleX, circleY, arcWidth / 2, criclePaint);


            // 畫左邊圓弧
            arcPaint.setColor(green);
            canvas.drawArc(oval, 232.5f, 30, false, arcPaint);

            // 画中间弧形
            arcPaint.setColor(yellow);
            canvas.drawArc(oval, 265, 155, false, arcPaint);

            // 末端圓點（約60°處）
            circleX = (w / 2) + (int) (((w - arcWidth) / 2) * Math.cos(1.0471975824055166));
            circleY = (int) (((w - arcWidth) / 2.0f) * Math.sin(1.0471975824055166) + (h / 2)
                    + (arcWidth - (Math.abs(w / 2.0f * Math.sin(1.0471975824055166)) - Math.abs((w / 2.0f - arcWidth) * Math.sin(1.0471975824055166)))) / 4.0);
            criclePaint.setColor(yellow);

        } else {
            // 畫起始圓弧及其端點圓點（約120°處）
            arcPaint.setColor(yellow);
            // Humidity reverses the order: yellow 120 to 210, green 212.5 to 322.5, then blue 325
            // to 420.
            canvas.drawArc(oval, 120, 90, false, arcPaint);
            circleX = (w / 2) + (int) (((w - arcWidth) / 2) * Math.cos(2.0943951648110333));
            circleY = (int) (((w - arcWidth) / 2.0f) * Math.sin(2.0943951648110333) + (h / 2)
                    + (arcWidth - (Math.abs(w / 2.0f * Math.sin(2.0943951648110333)) - Math.abs((w / 2.0f - arcWidth) * Math.sin(2.0943951648110333)))) / 4.0);
            criclePaint.setColor(yellow);

            canvas.drawCircle(circleX, circleY, arcWidth / 2, criclePaint);

            // 畫左邊圓弧
            arcPaint.setColor(green);
            canvas.drawArc(oval, 212.5f, 110, false, arcPaint);

            // 畫右邊圓弧
            arcPaint.setColor(bule);
            canvas.drawArc(oval, 325, 95, false, arcPaint);

            // 末端圓點（約60°處）
            circleX = (w / 2) + (int) (((w - arcWidth) / 2) * Math.cos(1.0471975824055166));
            circleY = (int) (((w - arcWidth) / 2.0f) * Math.sin(1.0471975824055166) + (h / 2)
                    + (arcWidth - (Math.abs(w / 2.0f * Math.sin(1.0471975824055166)) - Math.abs((w / 2.0f - arcWidth) * Math.sin(1.0471975824055166)))) / 4.0);
            criclePaint.setColor(bule);

        }

        canvas.drawCircle(circleX, circleY, arcWidth / 2, criclePaint);

        // 绘制当前刻度值和类型
        if (!TextUtils.isEmpty(txtCurrentDegreeScale)) {
            // The type label is drawn only together with non-empty value text.
            mPaint.setTextSize(txtCurrentDegreeScaleSize);
            // The text is centred using its measured width, and the value baseline sits a tenth of
            // the height above the bottom, at 270 px in a 300 px view.
            int currentDegreeScaleWidth = (int) mPaint.measureText(txtCurrentDegreeScale);

            // 繪製當前值
            canvas.drawText(txtCurrentDegreeScale, (w - currentDegreeScaleWidth) / 2, h - h / 10, mPaint);

            mPaint.setTextSize(txtDegreeScaleSize);
            // The type label uses the small size and sits two line heights below the vertical
            // centre.
            int typeWidth = (int) mPaint.measureText(txtType);

            // 繪製類型文本
            canvas.drawText(txtType, (w - typeWidth) / 2, (h / 2) + getFontHeight(mPaint) * 2, mPaint);
        }

        // 繪製刻度
        int center = w / 2;

        mPaint.setTextSize(txtDegreeScaleSize);

        canvas.save();

        canvas.translate(center, center); // 将坐标原点移动到画纸中心

        // Half the arc width sets tick length: with arcWidth 40, long ticks are 20 px and short
        // ones 20 - 20/3 ≈ 13.3 px.
        int x = arcWidth / 2;

        mSectionRect.set(-1, 0, 1, x - x / 3F); // 短刻度线区域

        currentProgresRect.set(-1, 0, 1, x);

        // The 280-degree sweep is split across these steps, so a range of 0 to 100 gives 2.8
        // degrees per step.
        int degreeScaleCount = maxDegreeScale - minDegreeScale;

        float perSweepAngle = 280f / (float) (degreeScaleCount);  // 每一格的角度

        // 温度时额外增加一条刻度
        int addMaxDegreeScaleCount = isTemp ? (int) ((90f / perSweepAngle)) + 1 : (int) ((90f / perSweepAngle));

        // The pointer lies along the negative x axis, a quarter turn from the ticks. Its index is
        // therefore shifted by addMaxDegreeScaleCount steps of about 90 degrees: 32 steps (89.6
        // degrees) for humidity and 33 (92.4) for temperature at 2.8 per step. The extra loop
        // indices let a value at max still get its pointer.
        for (int i = 0; i < degreeScaleCount + 1 + addMaxDegreeScaleCount; i++) {
            canvas.save();

            // Index 0 is rotated 220 degrees clockwise from 12 o'clock, which is 130 degrees from
            // 3 o'clock; the last tick lands at 410, that is 50, inside the 120-to-60 band.
            canvas.rotate(i * perSweepAngle + 220f);

            // 繪制圆弧刻度指示
            if (minDegreeScale + i - addMaxDegreeScaleCount == currentDegreeScale) {

                // 繪製內圓
                Paint paint = new Paint();
                // The pointer is two white rings at the gauge centre and a line outward from the
                // inner ring, stopping short of the labels by both spacings, two line heights and
                // half the arc width.
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2f);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(0, 0, degreeScaleRadius / 2, paint);

                // 繪製外圓
                canvas.drawCircle(0, 0, degreeScaleRadius, paint);

                // 繪製長線
                canvas.drawLine(-((w - arcWidth) / 2 - arcDegreeScaleSpace - degreeScaleSpaceScale - getFontHeight(mPaint) * 2 - x), 0, -(degreeScaleRadius), 0, paint);
            }

            // 若超过最大刻度，则恢复画布
            if (i > degreeScaleCount) {
                // Indices past the last step serve only the pointer, so they pop the rotation
                // without drawing a tick.
                canvas.restore();
                continue;
            }

            // This moves out to arcDegreeScaleSpace inside the band's inner edge, and the tick
            // rects then extend from there toward the centre.
            canvas.translate(0, -(center - arcWidth - arcDegreeScaleSpace));

            // 繪制刻度(每隔10条绘制一条长刻度，并绘制数字)
            if (i % 10 == 0) {
                // Every tenth index from min gets a long tick with its value centred below it, so
                // 0 to 100 is labelled 0, 10, …, 100.
                canvas.drawRect(currentProgresRect, mPaint);
                canvas.drawText((minDegreeScale + i) + "", -mPaint.measureText((minDegreeScale + i) + "") / 2, x + getFontHeight(mPaint), mPaint);
            } else {
                canvas.drawRect(mSectionRect, mPaint);
            }

            // Restoring drops this iteration's rotation and translation, so the next rotation
            // starts again from the centre.
            canvas.restore();
        }

        super.onDraw(canvas);
    }

    /**
     * 设置当前刻度值
     *
     * @param currentDegreeScale
     * @param degreeUnit
     */
    public void setCurrentDegreeScale(int currentDegreeScale, String degreeUnit) {
        // The value is clamped to the current range before the text is built, so 120 with max 100
        // and unit % shows 100%.
        this.currentDegreeScale = currentDegreeScale;

        if (currentDegreeScale < minDegreeScale) {
            this.currentDegreeScale = minDegreeScale;
        }

        if (currentDegreeScale > maxDegreeScale) {
            this.currentDegreeScale = maxDegreeScale;
        }

        txtCurrentDegreeScale = isTemp ? new StringBuilder().append(this.currentDegreeScale).append(degreeUnit).toString() :
                new StringBuilder().append(this.currentDegreeScale).append(degreeUnit).toString();

        // invalidate schedules onDraw, which moves the pointer and redraws the text.
        this.invalidate();
    }

    /**
     * 设置当前刻度值(可以改变刻度最大和最小值)
     *
     * @param currentDegreeScale
     * @param degreeUnit
     * @param degreeMax
     * @param degreeMin
     */
    public void setCurrentDegreeScale(int currentDegreeScale, String degreeUnit, int degreeMax, int degreeMin) {
        // The bounds are replaced before delegating, so the clamp uses the new range; degreeMax
        // must exceed degreeMin because onDraw divides the sweep by their difference.
        this.maxDegreeScale = degreeMax;
        this.minDegreeScale = degreeMin;
        setCurrentDegreeScale(currentDegreeScale, degreeUnit);
    }

}
