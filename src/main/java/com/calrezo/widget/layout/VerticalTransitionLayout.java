package com.calrezo.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text that slides up or down to the next one: saveNextPosition keeps the next text and
 * onAnimationEnd brings it in, from below when the position grew, from above when it fell.
 */
public class VerticalTransitionLayout extends FrameLayout {
    protected final TextView text;
    private int currentPosition = -1;
    private int nextPosition = -1;
    private String nextText;

    public VerticalTransitionLayout(Context context) {
        this(context, null);
    }

    public VerticalTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void firstInit(String text) {
        this.text.setText(text);
        currentPosition = 0;
    }

    public void saveNextPosition(int position, String text) {
        nextPosition = position;
        nextText = text;
    }

    public void onAnimationEnd() {
        if (nextText == null) {
            return;
        }
        text.setText(nextText);
        slideIn(nextPosition >= currentPosition ? 1 : -1);
        currentPosition = nextPosition;
        nextText = null;
    }

    protected void slideIn(float direction) {
        text.setTranslationY(direction * getHeight());
        text.animate().translationY(0).start();
    }
}
