/*
 * Draws a temperature bar with a caption at a fixed 48dp height; setWeather5 stores the report and
 * redraws, and onDraw draws nothing without a current reading or with a temperature that does not
 * parse.
 */
package com.calrezo.smarthome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.calrezo.baselibrary.mode.HeWeather5;
import com.calrezo.utils.SizeUtils;

/**
 * The chart of a weather report: the temperature now, written over a bar that fills as far as
 * the temperature reaches on a -20..40 ℃ scale, with the weather's text beside it.
 */
public class WeatherChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HeWeather5 weather5;

    public WeatherChartView(Context context) {
        super(context);
        paint.setTextSize(SizeUtils.dp2px(context, 14));
    }

    public void setWeather5(HeWeather5 weather5) {
        this.weather5 = weather5;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 48dp, whatever the parent asks; the width follows the default
        // rules.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), SizeUtils.dp2px(getContext(), 48));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weather5 == null || weather5.getNow() == null) {
            return;
        }
        float temp;
        try {
            temp = Float.parseFloat(weather5.getNow().getTmp());
        } catch (Exception e) {
            return;
        }
        // 10 ℃ gives (10+20)/60 = 0.5, half the bar; -30 ℃ is clamped to 0 and 45 ℃ to 1.
        float part = Math.max(0f, Math.min(1f, (temp + 20f) / 60f));
        int height = getHeight();
        paint.setColor(Color.argb(80, 255, 255, 255));
        // A translucent white track over the middle third of the height, then the solid white fill
        // up to part of the width.
        canvas.drawRect(0, height / 3f, getWidth(), height * 2 / 3f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, height / 3f, getWidth() * part, height * 2 / 3f, paint);
        String text = weather5.getNow().getTmp() + "℃"
                + (weather5.getNow().getCond() == null ? "" : " " + weather5.getNow().getCond().getTxt());
        paint.setColor(Color.BLACK);
        // The text starts 8dp from the left, with its descent resting on the bar's lower edge.
        canvas.drawText(text, SizeUtils.dp2px(getContext(), 8), height * 2 / 3f - paint.descent(), paint);
    }
}
