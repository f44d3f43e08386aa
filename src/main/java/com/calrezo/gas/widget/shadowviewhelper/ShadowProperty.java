package com.calrezo.gas.widget.shadowviewhelper;

/**
 * The shadow ShadowViewHelper draws around a view: its colour and how far it spreads (px).
 */
public class ShadowProperty {
    private int shadowColor;
    private int shadowRadius;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }
}
