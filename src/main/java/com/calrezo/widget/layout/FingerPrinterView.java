/*
 * Draws concentric circles in a colour chosen by the current state and, after each setState, waits
 * SHOW_MS and then passes that state to the listener.
 */
package com.calrezo.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A fingerprint mark that shows the state of a scan: 0 waiting, 1 not recognised, 2 recognised,
 * 3 scanning. Each state is shown for a moment, then reported to the OnStateChangedListener.
 */
public class FingerPrinterView extends View {
    private static final long SHOW_MS = 600;
    private static final int[] COLORS = {0xFFBDBDBD, 0xFFE8584B, 0xFF4EBB7F, 0xFF3498DB};

    public interface OnStateChangedListener {
        void onChange(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private OnStateChangedListener listener;

    public FingerPrinterView(Context context) {
        this(context, null);
    }

    public FingerPrinterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerPrinterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getState() {
        return state;
    }

    public void setState(final int state) {
        this.state = state;
        invalidate();
        // Each call posts its own report carrying the state it was given, so quick calls report
        // every state in order, even one already replaced on screen.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChange(state);
                }
            }
        }, SHOW_MS);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 20);
        // States outside 0 to 3 are drawn in the waiting grey.
        paint.setColor(COLORS[state >= 0 && state < COLORS.length ? state : 0]);
        // Rings of a fingerprint, from the outside in.
        for (float f = 0.9f; f > 0.1f; f -= 0.2f) {
            // With float steps f takes about 0.9, 0.7, 0.5 and 0.3 and stops near 0.1, so four
            // circles are drawn; with r = 100 their radii are 90, 70, 50 and 30 and the stroke is
            // 5.
            canvas.drawCircle(cx, cy, r * f, paint);
        }
    }
}
