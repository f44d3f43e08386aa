package com.calrezo.protecthousekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The watch's line chart: hellocharts' LineChartView drawn by this package's LineChartRenderer
 * (multi-line labels with the blood pressure icons, point pictures, selection by x alone).
 */
public class LineChartView extends lecho.lib.hellocharts.view.LineChartView {

    public LineChartView(Context context) {
        this(context, null, 0);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChartRenderer(new LineChartRenderer(context, this, this));
    }
}
