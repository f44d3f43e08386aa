// Stands in for com.app.hubert.guide.model.HighLight (NewbieGuide, not served by Maven Central): a view that a
// guide page leaves uncovered, and the shape of the hole around it.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    private final View view;
    private final Shape shape;

    HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }
}
