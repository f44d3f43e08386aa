/*
 * Customizes how a hellocharts line chart draws value labels, points, highlights and touch hits.
 * drawLabel measures the formatted label, which may hold several newline-separated rows, some led
 * by a diastolic or systolic icon. It then places a box above or below the point, pulls it back
 * inside the content area and stores it in labelBackgroundRect. drawLabelTextAndBackground reads
 * that shared rectangle to paint the background and the rows. The width drawLabel reserves for an
 * icon must match the offset the drawing step applies, or the text overruns the box.
 */
package com.calrezo.protecthousekeeper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.protecthousekeeper.R;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;

public class LineChartRenderer extends lecho.lib.hellocharts.renderer.LineChartRenderer {

    public LineChartRenderer(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart, dataProvider);
    }

    @Override
    protected void drawLabel(Canvas canvas, Line line, PointValue pointValue, float x, float y, float labelOffset) {
        // Area inside the axes and margins; the label box is flipped or shifted so that it stays
        // within it.
        final Rect mContentRect = computator.getContentRectMinusAllMargins();
        // The formatter's characters occupy the last numChars slots of labelBuffer, so every read
        // below starts at labelBuffer.length - numChars.
        final int numChars = line.getFormatter().formatChartValue(labelBuffer, pointValue);
        if (numChars == 0) {
            // No need to draw empty label
            return;
        }

        float textWidth = labelPaint.measureText(labelBuffer, labelBuffer.length - numChars, numChars);
        // Only the ascent counts as the height of one row; descent is not included.
        int textHeight = Math.abs(fontMetrics.ascent);

        int numOfGroup = 1;
        // For a multi-line label, the box is as wide as its widest row and one ascent tall per
        // row; three rows with an ascent of 12 give a textHeight of 36.
        if(new String(labelBuffer, labelBuffer.length - numChars, numChars).contains("\n")){
            String[] labels = new String(labelBuffer, labelBuffer.length - numChars, numChars).split("\n");
            numOfGroup = labels.length;
            textWidth = labelPaint.measureText(labels[0]);
            for(int i = 0; i < labels.length; i ++) {
                float str_width = labelPaint.measureText(labels[i]);

                // A row containing the diastolic or systolic text gets an icon before its text, so
                // its width grows by the icon width plus labelMargin, matching the textLeft shift
                // used when drawing.
                if(labels[i].contains(BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_diastolic))){
                    Bitmap diastolic = BitmapFactory.decodeResource(BaseApplication.getMyApplication().getResources(), R.drawable.line_chart_diastolic);
                    if(diastolic != null) {
                        str_width += diastolic.getWidth() + labelMargin;
                    }
                }else if(labels[i].contains(BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_systolic))){
                    Bitmap systolic = BitmapFactory.decodeResource(BaseApplication.getMyApplication().getResources(), R.drawable.line_chart_systolic);
                    if(systolic != null) {
                        str_width += systolic.getWidth() + labelMargin;
                    }
                }
                if(str_width > textWidth){
                    textWidth = str_width;
                }
            }

            textHeight = textHeight * labels.length;
        }

        // Centered on x by default; with x 100, textWidth 40 and labelMargin 4, the box spans 76
        // to 124.
        float left = x - textWidth / 2 - labelMargin;
        float right = x + textWidth / 2 + labelMargin;
        float top = 0.0F;
        float bottom = 0.0F;
        if (pointValue.getY() >= baseValue) {
        /*
		 * 进行的是偏移操作，即当pointValue高于baseValue时，线条图上的数值显示在线条上方。
         */
            top = y - labelOffset - textHeight - labelMargin * 2;
            bottom = y - labelOffset;
        } else {
			/*
             * 当pointValue低于baseValue时，线条上的数值显示在线条下方。
             */
            top = y + labelOffset;
            bottom = y + labelOffset + textHeight + labelMargin * 2;
        }

        // If the box above the point would cross the content top, it moves below the point. For
        // example, y 50, labelOffset 6, textHeight 12 and labelMargin 4 give a top of 24; with a
        // content top of 30, the box becomes 56 to 76.
        if (top < mContentRect.top) {
            top = y + labelOffset;
            bottom = y + labelOffset + textHeight + labelMargin * 2;
        }

        // Runs after the top test, so when neither position fits, the box ends up above the point.
        if (bottom > mContentRect.bottom) {
            top = y - labelOffset - textHeight - labelMargin * 2;
            bottom = y - labelOffset;
        }

        // Near the left edge, the box starts at x instead of being centered; with the numbers
        // above and a content left of 80, it spans 100 to 148. The right-edge test runs last and
        // wins if both edges overflow.
        if (left < mContentRect.left) {
            left = x;
            right = x + textWidth + labelMargin * 2;
        }

        if (right > mContentRect.right) {
            left = x - textWidth - labelMargin * 2;
            right = x;
        }

        // A pinned label keeps its height but moves to getLabelTopMargin from the canvas top, and
        // extra rows extend the box downward. Otherwise extra rows extend it upward, by
        // labelTextSpace per row, matching the gap left between rows when they are drawn.
        if (line.isLabelTop()) {
            bottom = bottom - top + line.getLabelTopMargin();
            top = line.getLabelTopMargin();
            if(numOfGroup > 1) {
                bottom += (numOfGroup - 1) * line.getLabelTextSpace();
            }
        } else {
            if(numOfGroup > 1) {
                top -= (numOfGroup - 1) * line.getLabelTextSpace();
            }
        }
        labelBackgroundRect.set(left, top, right, bottom);
        // Without a background bitmap, the base class draws the label; with one, the overload
        // below stretches the bitmap into the box.
        Bitmap bmpBackground = line.getLableBackgroundBitmap();
        if (null == bmpBackground)
            drawLabelTextAndBackground(canvas, labelBuffer, labelBuffer.length - numChars, numChars,
                    line.getDarkenColor());
        else
            drawLabelTextAndBackground(canvas, labelBuffer, labelBuffer.length - numChars, numChars,
                    line.getDarkenColor(), line);
    }

    /**
     * Paints the box that drawLabel placed in labelBackgroundRect, then its text. The text
     * baseline sits at the box bottom, inset by labelMargin on the left and bottom when
     * backgrounds are enabled.
     */
    protected void drawLabelTextAndBackground(Canvas canvas, char[] labelBuffer, int startIndex, int numChars,
                                              int color, Line line) {
        float bottom = 0f, left = 0f;

        Bitmap bmpBackground = line.getLableBackgroundBitmap();

        if (isValueLabelBackgroundEnabled) {
            if (isValueLabelBackgroundAuto) {
                labelBackgroundPaint.setColor(color);
            }

            if (null == bmpBackground) {
                canvas.drawRect(labelBackgroundRect, labelBackgroundPaint);
            } else {
                canvas.drawBitmap(bmpBackground, new Rect(0, 0, bmpBackground.getWidth(), bmpBackground.getHeight()),
                        labelBackgroundRect, labelBackgroundPaint);
                // With a bitmap background, the text takes the line's label text color.
                labelPaint.setColor(line.getLableTextColor());
            }

            left = labelBackgroundRect.left + labelMargin;
            bottom = labelBackgroundRect.bottom - labelMargin;
        } else {
            left = labelBackgroundRect.left;
            bottom = labelBackgroundRect.bottom;
        }
        String labelContent = new String(labelBuffer, labelBuffer.length - numChars, numChars);

        // Rows are drawn from last to first. The last row sits on the bottom baseline, and each
        // earlier row moves up by one ascent plus labelTextSpace.
        if(labelContent.contains("\n")){
            int textHeight = Math.abs(fontMetrics.ascent);

            String[] labels = new String(labelBuffer, labelBuffer.length - numChars, numChars).split("\n");
            for(int i = labels.length - 1; i >= 0; i --) {
                float textLeft = left;
                if(labels[i].contains(BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_diastolic))){
                    Bitmap diastolic = null;
                    diastolic = BitmapFactory.decodeResource(BaseApplication.getMyApplication().getResources(), R.drawable.line_chart_diastolic);
                    if(diastolic != null){
                        Rect src_diastolic = new Rect(0, 0, diastolic.getWidth(), diastolic.getHeight());
                        // The icon sits at the row's left edge and is centered vertically on the
                        // text, half an ascent above the baseline.
                        RectF des_diastolic = new RectF(left, bottom - textHeight / 2.0f - diastolic.getHeight() / 2.0f,
                                left + diastolic.getWidth(), bottom - textHeight / 2.0f + diastolic.getHeight() / 2.0f);
                        canvas.drawBitmap(diastolic, src_diastolic, des_diastolic, labelBackgroundPaint);
                        //更新横坐标，以便绘制文字
                        textLeft = left + diastolic.getWidth() + labelMargin;
                    }
                }else if(labels[i].contains(BaseApplication.getMyApplication().obtainString(R.string.txt_watch_label_systolic))){
                    Bitmap systolic = null;
                    systolic = BitmapFactory.decodeResource(BaseApplication.getMyApplication().getResources(), R.drawable.line_chart_systolic);
                    if(systolic != null){
                        Rect src_systolic = new Rect(0, 0, systolic.getWidth(), systolic.getHeight());
                        RectF des_systolic = new RectF(left, bottom - textHeight / 2.0f - systolic.getHeight() / 2.0f,
                                left + systolic.getWidth(), bottom - textHeight / 2 + systolic.getHeight() / 2.0f);
                        canvas.drawBitmap(systolic, src_systolic, des_systolic, labelBackgroundPaint);
                        //更新横坐标，以便绘制文字
                        textLeft = left + systolic.getWidth() + labelMargin;
                    }
                }
                //绘制文字
                canvas.drawText(labels[i], textLeft, bottom, labelPaint);
                //更新纵坐标，以便绘制下一行的文字
                bottom -= (textHeight + line.getLabelTextSpace());
            }
        }else{
            // A single-line label is drawn straight from the buffer slice given by startIndex and
            // numChars.
            canvas.drawText(labelBuffer, startIndex, numChars, left, bottom, labelPaint);
        }
    }

    @Override
    public void drawPoint(Canvas canvas, Line line, PointValue pointValue, float cx, float cy, float radius) {
        if (ValueShape.SQUARE.equals(line.getShape())) {
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, pointPaint);
        } else if (ValueShape.CIRCLE.equals(line.getShape())) {
            if (null == line.getPointImage()) {
                canvas.drawCircle(cx, cy, radius, pointPaint);
            } else {
                // With a point image, nothing is drawn when radius equals the line's configured
                // point radius in pixels; the image appears only when the caller passes a
                // different radius.
                if (radius == ChartUtils.dp2px(this.density, line.getPointRadius()))
                    return;
                Bitmap bmpPoint = line.getPointImage();
                // The image is drawn at its own pixel size, centered on (cx, cy); radius does not
                // scale it.
                canvas.drawBitmap(bmpPoint, new Rect(0, 0, bmpPoint.getWidth(), bmpPoint.getHeight()), new Rect(
                        (int) (cx - bmpPoint.getWidth() / 2.0f), (int) (cy - bmpPoint.getHeight() / 2.0f),
                        (int) (cx + bmpPoint.getWidth() / 2.0f), (int) (cy + bmpPoint.getHeight() / 2)), pointPaint);
            }
        } else if (ValueShape.DIAMOND.equals(line.getShape())) {
            // A diamond is a square rotated 45 degrees around the point; save and restore keep the
            // rotation from affecting later drawing.
            canvas.save();
            canvas.rotate(45, cx, cy);
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, pointPaint);
            canvas.restore();
        } else {
            throw new IllegalArgumentException("Invalid point shape: " + line.getShape());
        }
    }


    @Override
    public void highlightPoints(Canvas canvas) {
        // Only the first index of the selection is used, and the point at that index is drawn on
        // every line in the chart.
        int pointIndex = selectedValue.getFirstIndex();
        for (Line line : dataProvider.getLineChartData().getLines()) {
            drawPoints(canvas, line, pointIndex, 1);
        }
    }

    @Override
    protected boolean isInArea(float x, float y, float touchX, float touchY, float touchRadius) {
        // Only horizontal distance counts; y and touchY are ignored. A touch matches when |touchX
        // - x| is at most touchRadius times the square root of two, so with touchRadius 10, any
        // touch within about 14.1 pixels horizontally matches.
        if(Math.pow((touchX - x), 2.0) <= 2 * Math.pow(touchRadius, 2.0)){
            return true;
        }
        return false;
    }
}
