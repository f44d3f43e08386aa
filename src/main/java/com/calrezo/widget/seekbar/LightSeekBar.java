/*
 * Draws a vertical pill-shaped track inside the padding, with a gradient fill rising from its
 * bottom to the progress. When the bar is dragable and enabled, touches map the finger's y into
 * progress, claim the gesture from the parent on press, report to the listener on each press and
 * move, and report the stop on lift or cancel. setProgress clamps the value to 0 to 100 and
 * redraws without notifying the listener.
 */
package com.calrezo.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar filled from the bottom to its progress (0 to 100). A drag sets the progress from the
 * finger's height and reports it while moving and when the finger lifts; while not dragable it
 * ignores touches.
 */
public class LightSeekBar extends View {

    public interface OnSlideChangeListener {
        void OnSlideChangeListener(View view, float progress);

        void onSlideStopTouch(View view, float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean dragable = true;
    private int startColor = 0x00FFFFFF;
    private int endColor = 0xFFFFFFFF;
    private OnSlideChangeListener listener;

    public LightSeekBar(Context context) {
        this(context, null);
    }

    public LightSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.listener = listener;
    }

    /** Colours of the filled part, from its bottom to its top. */
    public void setVertical_color(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setDragable(boolean dragable) {
        // Takes effect on the next touch event. If it is turned off during a drag, the rest of
        // that gesture is ignored and no stop is reported.
        this.dragable = dragable;
    }

    public void setProgress(float progress) {
        // The listener is not called from here, only from touch handling.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragable || !isEnabled()) {
            return false;
        }
        // The inner height is the track's length. If the padding leaves no room, progress keeps
        // its old value but is still reported to the listener.
        float inner = getHeight() - getPaddingTop() - getPaddingBottom();
        if (inner > 0) {
            // Progress counts up from the bottom padding edge. With height 220, padding 10 on each
            // side and y 110, the result is (220 - 10 - 110) × 100 / 200 = 50; a finger beyond
            // either end clamps to 0 or 100.
            setProgress((getHeight() - getPaddingBottom() - event.getY()) * 100 / inner);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture once the drag starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the press already sets the progress
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.OnSlideChangeListener(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSlideStopTouch(this, progress);
                }
                break;
        }
        // Consuming every event, DOWN included, keeps the later MOVE and UP events coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the width turns both ends into semicircles.
        float radius = (right - left) / 2;
        // Clearing the shader lets the plain track colour apply before the fill is drawn.
        paint.setShader(null);
        paint.setColor(0x33FFFFFF);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For example, a 200-pixel track at progress 30 starts the fill 60 pixels above the
        // bottom.
        float fillTop = bottom - (bottom - top) * progress / 100;
        // The gradient spans the whole track from bottom to top, so at low progress the fill shows
        // only the lower colours.
        paint.setShader(new LinearGradient(0, bottom, 0, top, startColor, endColor, Shader.TileMode.CLAMP));
        rect.set(left, fillTop, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
