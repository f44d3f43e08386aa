// Replaces lecho.lib.hellocharts.model.SubcolumnValue of the served hellocharts-library 1.5.8: the app was built
// on a fork of hellocharts whose SubcolumnValue also takes the colour its column shows when touched
// (setDarkenColor) and a label colour. Added here to the class the rest of the served library uses (tools/aars.py leaves the
// served class out).
package lecho.lib.hellocharts.model;

import lecho.lib.hellocharts.util.ChartUtils;

public class SubcolumnValue {
    private float value;
    private float originValue;
    private float diff;
    private int color = ChartUtils.DEFAULT_COLOR;
    private int darkenColor = ChartUtils.DEFAULT_DARKEN_COLOR;
    private boolean darkenColorSet;
    private char[] label;
    private int labelTextColor;

    public SubcolumnValue() {
        setValue(0);
    }

    public SubcolumnValue(float value) {
        setValue(value);
    }

    public SubcolumnValue(float value, int color) {
        setValue(value);
        setColor(color);
    }

    public SubcolumnValue(SubcolumnValue other) {
        setValue(other.value);
        setColor(other.color);
        darkenColor = other.darkenColor;
        darkenColorSet = other.darkenColorSet;
        label = other.label;
        labelTextColor = other.labelTextColor;
    }

    /** Moves the value toward its target by {@code scale} (an animation step). */
    public void update(float scale) {
        value = originValue + diff * scale;
    }

    public void finish() {
        setValue(originValue + diff);
    }

    public float getValue() {
        return value;
    }

    public SubcolumnValue setValue(float value) {
        this.value = value;
        this.originValue = value;
        this.diff = 0;
        return this;
    }

    /** Sets the value an animation leads to from the current one. */
    public SubcolumnValue setTarget(float target) {
        setValue(value);
        this.diff = target - originValue;
        return this;
    }

    public int getColor() {
        return color;
    }

    public SubcolumnValue setColor(int color) {
        this.color = color;
        if (!darkenColorSet) {
            darkenColor = ChartUtils.darkenColor(color);
        }
        return this;
    }

    /** The colour of the column while touched; darker than its colour unless set. */
    public int getDarkenColor() {
        return darkenColor;
    }

    public SubcolumnValue setDarkenColor(int darkenColor) {
        this.darkenColor = darkenColor;
        this.darkenColorSet = true;
        return this;
    }

    public SubcolumnValue setLabel(String label) {
        this.label = label == null ? null : label.toCharArray();
        return this;
    }

    public char[] getLabelAsChars() {
        return label;
    }

    /** Kept with the value; the served column renderer draws every label in the chart data's colour. */
    public int getLabelTextColor() {
        return labelTextColor;
    }

    public SubcolumnValue setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        return this;
    }
}
