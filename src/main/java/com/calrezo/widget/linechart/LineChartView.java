/*
 * Draws a hellocharts line chart and then, on top of it, a vertical guide through the x of the
 * selected point, spanning the chart's content area. setLineColor sets the guide's colour and
 * redraws.
 */
package com.calrezo.widget.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;

/**
 * A hellocharts line chart that marks the selected point with a vertical guide in the line colour.
 */
public class LineChartView extends lecho.lib.hellocharts.view.LineChartView {
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Setting the stroke width to the display density makes the guide one dp thick at any
        // screen density.
        guidePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setLineColor(int color) {
        guidePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The guide is drawn after the chart so that it lies over the lines.
        super.onDraw(canvas);
        SelectedValue selected = getSelectedValue();
        // Without a set selection or chart data, nothing extra is drawn and the view looks like
        // the plain library chart.
        if (selected == null || !selected.isSet() || getLineChartData() == null) {
            return;
        }
        // The first index picks the line and the second index picks the point on it; the chart's
        // computator maps the point's data x to screen pixels.
        Line line = getLineChartData().getLines().get(selected.getFirstIndex());
        PointValue point = line.getValues().get(selected.getSecondIndex());
        float x = chartComputator.computeRawX(point.getX());
        Rect content = chartComputator.getContentRectMinusAllMargins();
        canvas.drawLine(x, content.top, x, content.bottom, guidePaint);
    }
}
