/*
 * Keeps one boolean that onDraw turns into a track colour and a knob position. A click, wired up
 * in the constructor, goes through toggle, which flips the state, redraws and notifies the
 * listener; setToggleStatus and its two shorthands only set the state and redraw. The default size
 * is 50 by 30 dp.
 */
package com.calrezo.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round knob. A click toggles it and reports the new state
 * to its OnToggleChanged; setting the state from code reports nothing.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(View view, boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    /**
     * Track colour while on; offColor is the colour while off.
     */
    private final int onColor = Color.parseColor("#4ebb7f");
    private final int offColor = Color.parseColor("#dadbda");
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view accept clicks; the click listener below routes each one to toggle.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /** Flips the state and reports it. */
    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        // The listener is optional and may be set or replaced at any time; it is called with the
        // state already flipped.
        if (listener != null) {
            listener.onToggle(this, toggleOn);
        }
    }

    public void setToggleOn() {
        setToggleStatus(true);
    }

    public void setToggleOff() {
        setToggleStatus(false);
    }

    /**
     * Unlike toggle, calls no listener, so restoring a state from code does not fire onToggle.
     */
    public void setToggleStatus(boolean on) {
        toggleOn = on;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, which makes the track's ends semicircles; the
        // knob's centre sits one radius from the left edge when off and from the right edge when
        // on.
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? onColor : offColor);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's radius is 85% of half the height, leaving a rim of track colour: at 30 px
        // high, r = 15 and the knob's radius is 12.75 px.
        canvas.drawCircle(toggleOn ? w - r : r, r, r * 0.85f, paint);
    }
}
