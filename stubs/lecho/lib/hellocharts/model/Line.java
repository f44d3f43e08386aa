// Replaces lecho.lib.hellocharts.model.Line of the served hellocharts-library 1.5.8: the app was built on a
// fork of hellocharts whose Line also carries a label look (text size and colour, a background picture, a
// place at the top, line spacing), a picture for its points, a colour for the selected point and a fill that
// fades to transparent. Those are added here to the Line the rest of the served library uses (tools/aars.py
// leaves the served class out).
package lecho.lib.hellocharts.model;

import android.graphics.Bitmap;
import android.graphics.PathEffect;

import lecho.lib.hellocharts.formatter.LineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class Line {
    public static final int UNINITIALIZED = 0;

    private int color = ChartUtils.DEFAULT_COLOR;
    private int pointColor = UNINITIALIZED;
    private int areaTransparency = 64;
    private int strokeWidth = 3;
    private int pointRadius = 6;
    private boolean hasPoints = true;
    private boolean hasLines = true;
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;
    private boolean isCubic;
    private boolean isSquare;
    private boolean isFilled;
    private ValueShape shape = ValueShape.CIRCLE;
    private PathEffect pathEffect;
    private LineChartValueFormatter formatter = new SimpleLineChartValueFormatter();
    private List<PointValue> values = new ArrayList<>();
    // The fork's additions.
    private int lableTextSize;
    private int lableTextColor = UNINITIALIZED;
    private int highLightPointColor = UNINITIALIZED;
    private boolean hasGradientToTransparent;
    private Bitmap pointImage;
    private Bitmap lableBackgroundBitmap;
    private boolean labelTop;
    private int labelTopMargin;
    private int labelTextSpace;

    public Line() {
    }

    public Line(List<PointValue> values) {
        setValues(values);
    }

    public Line(Line line) {
        color = line.color;
        pointColor = line.pointColor;
        areaTransparency = line.areaTransparency;
        strokeWidth = line.strokeWidth;
        pointRadius = line.pointRadius;
        hasPoints = line.hasPoints;
        hasLines = line.hasLines;
        hasLabels = line.hasLabels;
        hasLabelsOnlyForSelected = line.hasLabelsOnlyForSelected;
        isCubic = line.isCubic;
        isSquare = line.isSquare;
        isFilled = line.isFilled;
        shape = line.shape;
        pathEffect = line.pathEffect;
        formatter = line.formatter;
        lableTextSize = line.lableTextSize;
        lableTextColor = line.lableTextColor;
        highLightPointColor = line.highLightPointColor;
        hasGradientToTransparent = line.hasGradientToTransparent;
        pointImage = line.pointImage;
        lableBackgroundBitmap = line.lableBackgroundBitmap;
        labelTop = line.labelTop;
        labelTopMargin = line.labelTopMargin;
        labelTextSpace = line.labelTextSpace;
        for (PointValue value : line.values) {
            values.add(new PointValue(value));
        }
    }

    /** Moves every point toward its target by {@code scale} (an animation step). */
    public void update(float scale) {
        for (PointValue value : values) {
            value.update(scale);
        }
    }

    public void finish() {
        for (PointValue value : values) {
            value.finish();
        }
    }

    public List<PointValue> getValues() {
        return values;
    }

    public void setValues(List<PointValue> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public int getColor() {
        return color;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    /** The points' colour; the line's colour unless set. */
    public int getPointColor() {
        return pointColor == UNINITIALIZED ? color : pointColor;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public int getDarkenColor() {
        return ChartUtils.darkenColor(getPointColor());
    }

    public int getAreaTransparency() {
        return areaTransparency;
    }

    public Line setAreaTransparency(int areaTransparency) {
        this.areaTransparency = areaTransparency;
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        if (hasLabels) {
            hasLabelsOnlyForSelected = false;
        }
        return this;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    /** Labels only at the selected point; turns labels at every point off. */
    public Line setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        if (hasLabelsOnlyForSelected) {
            hasLabels = false;
        }
        return this;
    }

    /** In dp. */
    public int getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public boolean isCubic() {
        return isCubic;
    }

    public Line setCubic(boolean isCubic) {
        this.isCubic = isCubic;
        if (isCubic) {
            isSquare = false;
        }
        return this;
    }

    public boolean isSquare() {
        return isSquare;
    }

    public Line setSquare(boolean isSquare) {
        this.isSquare = isSquare;
        if (isSquare) {
            isCubic = false;
        }
        return this;
    }

    public boolean isFilled() {
        return isFilled;
    }

    public Line setFilled(boolean isFilled) {
        this.isFilled = isFilled;
        return this;
    }

    public ValueShape getShape() {
        return shape;
    }

    public Line setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public void setPathEffect(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }

    public LineChartValueFormatter getFormatter() {
        return formatter;
    }

    public Line setFormatter(LineChartValueFormatter formatter) {
        if (formatter != null) {
            this.formatter = formatter;
        }
        return this;
    }

    /** Label text size in px; 0 keeps the chart data's size. */
    public int getLableTextSize() {
        return lableTextSize;
    }

    public Line setLableTextSize(int lableTextSize) {
        this.lableTextSize = lableTextSize;
        return this;
    }

    /** Label text colour; UNINITIALIZED keeps the chart data's colour. */
    public int getLableTextColor() {
        return lableTextColor;
    }

    public Line setLableTextColor(int lableTextColor) {
        this.lableTextColor = lableTextColor;
        return this;
    }

    /** The selected point's colour; UNINITIALIZED gives the darkened point colour. */
    public int getHighLightPointColor() {
        return highLightPointColor;
    }

    public Line setHighLightPointColor(int highLightPointColor) {
        this.highLightPointColor = highLightPointColor;
        return this;
    }

    /** The fill under the line fades from its colour at the top to transparent at the bottom. */
    public boolean hasGradientToTransparent() {
        return hasGradientToTransparent;
    }

    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        this.hasGradientToTransparent = hasGradientToTransparent;
        return this;
    }

    /** A picture drawn at the selected point in place of a round point. */
    public Bitmap getPointImage() {
        return pointImage;
    }

    public Line setPointImage(Bitmap pointImage) {
        this.pointImage = pointImage;
        return this;
    }

    /** A picture stretched behind the labels in place of a plain background. */
    public Bitmap getLableBackgroundBitmap() {
        return lableBackgroundBitmap;
    }

    public Line setLableBackgroundBitmap(Bitmap lableBackgroundBitmap) {
        this.lableBackgroundBitmap = lableBackgroundBitmap;
        return this;
    }

    /** Labels sit at the top of the chart (labelTopMargin px down) instead of by their point. */
    public boolean isLabelTop() {
        return labelTop;
    }

    public Line setLabelTop(boolean labelTop) {
        this.labelTop = labelTop;
        return this;
    }

    public int getLabelTopMargin() {
        return labelTopMargin;
    }

    public Line setLabelTopMargin(int labelTopMargin) {
        this.labelTopMargin = labelTopMargin;
        return this;
    }

    /** Px between the lines of a label of several lines. */
    public int getLabelTextSpace() {
        return labelTextSpace;
    }

    public Line setLabelTextSpace(int labelTextSpace) {
        this.labelTextSpace = labelTextSpace;
        return this;
    }
}
