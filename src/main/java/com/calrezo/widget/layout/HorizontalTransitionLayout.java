package com.calrezo.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text that slides sideways to the next one: the next text is saved first and comes in when the
 * caller's animation ends.
 */
public class HorizontalTransitionLayout extends VerticalTransitionLayout {

    public HorizontalTransitionLayout(Context context) {
        this(context, null);
    }

    public HorizontalTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void slideIn(float direction) {
        text.setTranslationX(direction * getWidth());
        text.animate().translationX(0).start();
    }
}
