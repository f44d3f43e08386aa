// Replaces lecho.lib.hellocharts.renderer.LineChartRenderer of the served hellocharts-library 1.5.8: the app was
// built on a fork of hellocharts whose line renderer draws the fork's Line additions (label text size and
// colour, label background picture and top placement, point picture, selected-point colour, fill fading to
// transparent) and lets subclasses reach its paints, base value, data and point drawing (the watch's
// LineChartRenderer extends it). Own drawing: lines (straight, stepped or smooth), the fill below them, points,
// labels, and the touched point (tools/aars.py leaves the served class out).
package lecho.lib.hellocharts.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;
import lecho.lib.hellocharts.view.LineChartView;

import java.util.List;

public class LineChartRenderer extends AbstractChartRenderer {
    protected static final int MODE_DRAW = 0;
    protected static final int MODE_HIGHLIGHT = 1;
    private static final float SMOOTHNESS = 0.16f;

    protected LineChartDataProvider dataProvider;
    protected float baseValue;
    protected Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path areaPath = new Path();
    private final Viewport tempMaximumViewport = new Viewport();
    private final int touchToleranceMargin;
    private final int checkPrecision;
    private int defaultLabelColor;
    private float defaultLabelSize;

    public LineChartRenderer(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart);
        this.dataProvider = dataProvider;
        touchToleranceMargin = ChartUtils.dp2px(density, 4);
        checkPrecision = ChartUtils.dp2px(density, 2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onChartSizeChanged() {
        int margin = internalMargin();
        computator.insetContentRectByInternalMargins(margin, margin, margin, margin);
    }

    @Override
    public void onChartDataChanged() {
        super.onChartDataChanged();
        defaultLabelColor = labelPaint.getColor();
        defaultLabelSize = labelPaint.getTextSize();
        int margin = internalMargin();
        computator.insetContentRectByInternalMargins(margin, margin, margin, margin);
        baseValue = dataProvider.getLineChartData().getBaseValue();
        onChartViewportChanged();
    }

    @Override
    public void onChartViewportChanged() {
        if (isViewportCalculationEnabled) {
            calculateMaxViewport();
            computator.setMaxViewport(tempMaximumViewport);
            computator.setCurrentViewport(computator.getMaximumViewport());
        }
    }

    /** Room kept inside the axes so that points and the touched point are not cut off. */
    private int internalMargin() {
        if (chart instanceof LineChartView && ((LineChartView) chart).isNoMargin()) {
            return 0;
        }
        int margin = 0;
        for (Line line : dataProvider.getLineChartData().getLines()) {
            // Only lines with points widen the margin here; hellocharts also counts a line with
            // exactly one value.
            if (line.hasPoints()) {
                margin = Math.max(margin, ChartUtils.dp2px(density, line.getPointRadius()) + touchToleranceMargin);
            }
        }
        return margin;
    }

    private void calculateMaxViewport() {
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = -Float.MAX_VALUE, bottom = Float.MAX_VALUE;
        for (Line line : dataProvider.getLineChartData().getLines()) {
            for (PointValue value : line.getValues()) {
                left = Math.min(left, value.getX());
                right = Math.max(right, value.getX());
                top = Math.max(top, value.getY());
                bottom = Math.min(bottom, value.getY());
            }
        }
        // With no points the range becomes 0..1 both ways, and a lone x or y value is widened by 1
        // on each side (x 5 gives 4..6); hellocharts keeps the bare minima and maxima it found.
        if (left > right) {
            left = 0;
            right = 1;
            bottom = 0;
            top = 1;
        }
        if (right == left) {
            left -= 1;
            right += 1;
        }
        if (top == bottom) {
            bottom -= 1;
            top += 1;
        }
        tempMaximumViewport.set(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        for (Line line : dataProvider.getLineChartData().getLines()) {
            if (!line.hasLines() || line.getValues().isEmpty()) {
                continue;
            }
            buildPath(line);
            if (line.isFilled()) {
                drawArea(canvas, line);
            }
            linePaint.setStrokeWidth(ChartUtils.dp2px(density, line.getStrokeWidth()));
            linePaint.setColor(line.getColor());
            linePaint.setPathEffect(line.getPathEffect());
            canvas.drawPath(path, linePaint);
        }
    }

    @Override
    public void drawUnclipped(Canvas canvas) {
        List<Line> lines = dataProvider.getLineChartData().getLines();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            // Lines with labels but no points still reach drawPoints here; hellocharts calls it
            // only for a line that has points or exactly one value, so there such a line shows no
            // labels, and a one-value line without points still gets its dot, which this stub does
            // not draw.
            if (line.hasPoints() || line.hasLabels()) {
                drawPoints(canvas, line, i, MODE_DRAW);
            }
        }
        if (isTouched()) {
            highlightPoints(canvas);
        }
    }

    private void buildPath(Line line) {
        path.reset();
        List<PointValue> values = line.getValues();
        int n = values.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = computator.computeRawX(values.get(i).getX());
            ys[i] = computator.computeRawY(values.get(i).getY());
        }
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (line.isSquare()) {
                path.lineTo(xs[i], ys[i - 1]);
                path.lineTo(xs[i], ys[i]);
            } else if (line.isCubic()) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, n - 1);
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * SMOOTHNESS, ys[i - 1] + (ys[i] - ys[before]) * SMOOTHNESS,
                        xs[i] - (xs[after] - xs[i - 1]) * SMOOTHNESS, ys[i] - (ys[after] - ys[i - 1]) * SMOOTHNESS,
                        xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
    }

    /** The area between the line and the base value, in the line's colour at its transparency. */
    private void drawArea(Canvas canvas, Line line) {
        Rect content = computator.getContentRectMinusAllMargins();
        List<PointValue> values = line.getValues();
        float base = Math.min(content.bottom, Math.max(computator.computeRawY(baseValue), content.top));
        areaPath.set(path);
        areaPath.lineTo(computator.computeRawX(values.get(values.size() - 1).getX()), base);
        areaPath.lineTo(computator.computeRawX(values.get(0).getX()), base);
        areaPath.close();
        int color = line.getColor();
        int top = Color.argb(line.getAreaTransparency(), Color.red(color), Color.green(color), Color.blue(color));
        if (line.hasGradientToTransparent()) {
            areaPaint.setShader(new LinearGradient(0, content.top, 0, content.bottom, top, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        } else {
            areaPaint.setShader(null);
            areaPaint.setColor(top);
        }
        canvas.drawPath(areaPath, areaPaint);
    }

    /**
     * Draws the points (and labels) of a line; in MODE_HIGHLIGHT only the selected point, when
     * {@code lineIndex} is the selected line.
     */
    protected void drawPoints(Canvas canvas, Line line, int lineIndex, int mode) {
        labelPaint.setTextSize(line.getLableTextSize() > 0 ? line.getLableTextSize() : defaultLabelSize);
        labelPaint.setColor(line.getLableTextColor() != Line.UNINITIALIZED ? line.getLableTextColor() : defaultLabelColor);
        labelPaint.getFontMetricsInt(fontMetrics);
        int radius = ChartUtils.dp2px(density, line.getPointRadius());
        List<PointValue> values = line.getValues();
        for (int i = 0; i < values.size(); i++) {
            PointValue value = values.get(i);
            float x = computator.computeRawX(value.getX());
            float y = computator.computeRawY(value.getY());
            if (!computator.isWithinContentRect(x, y, checkPrecision)) {
                continue;
            }
            if (mode == MODE_DRAW) {
                pointPaint.setColor(line.getPointColor());
                if (line.hasPoints()) {
                    drawPoint(canvas, line, value, x, y, radius);
                }
                if (line.hasLabels()) {
                    drawLabel(canvas, line, value, x, y, radius + labelOffset);
                }
            } else if (selectedValue.getFirstIndex() == lineIndex && selectedValue.getSecondIndex() == i) {
                int bigger = radius + touchToleranceMargin;
                pointPaint.setColor(line.getHighLightPointColor() != Line.UNINITIALIZED ? line.getHighLightPointColor() : line.getDarkenColor());
                drawPoint(canvas, line, value, x, y, bigger);
                if (line.hasLabels() || line.hasLabelsOnlyForSelected()) {
                    drawLabel(canvas, line, value, x, y, bigger + labelOffset);
                }
            }
        }
    }

    public void drawPoint(Canvas canvas, Line line, PointValue pointValue, float cx, float cy, float radius) {
        if (ValueShape.SQUARE.equals(line.getShape())) {
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, pointPaint);
        } else if (ValueShape.CIRCLE.equals(line.getShape())) {
            Bitmap image = line.getPointImage();
            if (image == null) {
                canvas.drawCircle(cx, cy, radius, pointPaint);
            } else {
                canvas.drawBitmap(image, cx - image.getWidth() / 2f, cy - image.getHeight() / 2f, pointPaint);
            }
        } else if (ValueShape.DIAMOND.equals(line.getShape())) {
            canvas.save();
            canvas.rotate(45, cx, cy);
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, pointPaint);
            canvas.restore();
        } else {
            throw new IllegalArgumentException("Invalid point shape: " + line.getShape());
        }
    }

    /** Highlights the selected point of the selected line. */
    public void highlightPoints(Canvas canvas) {
        int lineIndex = selectedValue.getFirstIndex();
        drawPoints(canvas, dataProvider.getLineChartData().getLines().get(lineIndex), lineIndex, MODE_HIGHLIGHT);
    }

    /** A label above the point (below it under the base value), kept inside the chart. */
    protected void drawLabel(Canvas canvas, Line line, PointValue pointValue, float x, float y, float offset) {
        Rect content = computator.getContentRectMinusAllMargins();
        int numChars = line.getFormatter().formatChartValue(labelBuffer, pointValue);
        if (numChars == 0) {
            return;
        }
        int start = labelBuffer.length - numChars;
        float textWidth = labelPaint.measureText(labelBuffer, start, numChars);
        int textHeight = Math.abs(fontMetrics.ascent);
        float height = textHeight + labelMargin * 2;
        float left = x - textWidth / 2 - labelMargin;
        float right = x + textWidth / 2 + labelMargin;
        float top = pointValue.getY() >= baseValue ? y - offset - height : y + offset;
        if (line.isLabelTop()) {
            top = line.getLabelTopMargin();
        } else if (top < content.top) {
            top = y + offset;
        } else if (top + height > content.bottom) {
            top = y - offset - height;
        }
        // A label that crosses a side of the content is slid back to sit flush with that side;
        // hellocharts instead puts the label's near edge at the point, so the label lies wholly to
        // its right or left.
        if (left < content.left) {
            right += content.left - left;
            left = content.left;
        } else if (right > content.right) {
            left -= right - content.right;
            right = content.right;
        }
        labelBackgroundRect.set(left, top, right, top + height);
        Bitmap background = line.getLableBackgroundBitmap();
        if (background == null) {
            drawLabelTextAndBackground(canvas, labelBuffer, start, numChars, line.getDarkenColor());
        } else {
            canvas.drawBitmap(background, null, labelBackgroundRect, labelBackgroundPaint);
            canvas.drawText(labelBuffer, start, numChars, left + labelMargin, top + height - labelMargin, labelPaint);
        }
    }

    @Override
    public boolean checkTouch(float touchX, float touchY) {
        selectedValue.clear();
        List<Line> lines = dataProvider.getLineChartData().getLines();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            // A line can be touched when it has points or shows labels only for the selected
            // value; hellocharts takes lines with points or with exactly one value.
            if (!line.hasPoints() && !line.hasLabelsOnlyForSelected()) {
                continue;
            }
            int radius = ChartUtils.dp2px(density, line.getPointRadius()) + touchToleranceMargin;
            List<PointValue> values = line.getValues();
            for (int j = 0; j < values.size(); j++) {
                float x = computator.computeRawX(values.get(j).getX());
                float y = computator.computeRawY(values.get(j).getY());
                if (isInArea(x, y, touchX, touchY, radius)) {
                    selectedValue.set(i, j, SelectedValue.SelectedValueType.LINE);
                }
            }
        }
        return isTouched();
    }

    protected boolean isInArea(float x, float y, float touchX, float touchY, float radius) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
