// Replaces lecho.lib.hellocharts.view.LineChartView of the served hellocharts-library 1.5.8: the app was built on
// a fork of hellocharts whose line chart can also drop the room it keeps around the lines for their points
// (setNoMargin). The view draws its LineChartData with the LineChartRenderer beside it and tells its listener
// which point was touched (tools/aars.py leaves the served class out).
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.listener.DummyLineChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;

public class LineChartView extends AbstractChartView implements LineChartDataProvider {
    protected LineChartData data;
    protected LineChartOnValueSelectListener onValueTouchListener = new DummyLineChartOnValueSelectListener();
    private boolean noMargin;

    public LineChartView(Context context) {
        this(context, null, 0);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChartRenderer(new LineChartRenderer(context, this, this));
        setLineChartData(LineChartData.generateDummyData());
    }

    @Override
    public LineChartData getLineChartData() {
        return data;
    }

    @Override
    public void setLineChartData(LineChartData data) {
        this.data = data == null ? LineChartData.generateDummyData() : data;
        super.onChartDataChange();
    }

    @Override
    public ChartData getChartData() {
        return data;
    }

    @Override
    public void callTouchListener() {
        SelectedValue selected = chartRenderer.getSelectedValue();
        if (selected.isSet()) {
            onValueTouchListener.onValueSelected(selected.getFirstIndex(), selected.getSecondIndex(),
                    data.getLines().get(selected.getFirstIndex()).getValues().get(selected.getSecondIndex()));
        } else {
            onValueTouchListener.onValueDeselected();
        }
    }

    public LineChartOnValueSelectListener getOnValueTouchListener() {
        return onValueTouchListener;
    }

    public void setOnValueTouchListener(LineChartOnValueSelectListener touchListener) {
        if (touchListener != null) {
            onValueTouchListener = touchListener;
        }
    }

    /** With no margin the lines reach the chart's edges; else room is kept for their points. */
    public void setNoMargin(boolean noMargin) {
        this.noMargin = noMargin;
        onChartDataChange();
    }

    public boolean isNoMargin() {
        return noMargin;
    }
}
