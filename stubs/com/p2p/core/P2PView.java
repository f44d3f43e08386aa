// Stands in for the P2P camera SDK's video view (com.p2p.core.P2PView, not served): it shows the
// placeholder frame while the video plays, keeps the zoom and screen settings asked for, and hands
// touches to the gesture detector of its screen.
package com.p2p.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class P2PView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private boolean fullScreen;
    private boolean zoomGesture;
    private float scale = 1f;
    private int screenW;
    private int screenH;
    private Activity activity;
    private View.OnTouchListener gestures;

    public P2PView(Context context) {
        super(context);
    }

    public void setGestures(View.OnTouchListener gestures) {
        this.gestures = gestures;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPanorama() {
        return false;
    }

    public int getShapeType() {
        return 0;
    }

    public boolean getIsFourFace() {
        return false;
    }

    public void ZoomOutPanom(float x, float y) {
    }

    public void ZoomINPanom(float x, float y) {
    }

    /** A double tap zooms in twice, another one back. */
    public void setDoubleScale(float x, float y) {
        scale = scale > 1f ? 1f : 2f;
        invalidate();
    }

    public void setmActivity(Activity activity) {
        this.activity = activity;
    }

    public void setScreen_W(int w) {
        screenW = w;
    }

    public void setScreen_H(int h) {
        screenH = h;
    }

    public void initScaleView() {
        scale = 1f;
    }

    public void setIsUseZoomGesture(boolean use) {
        zoomGesture = use;
    }

    public void fullScreen() {
        fullScreen = true;
        requestLayout();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestures != null) {
            return gestures.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(playing ? Color.DKGRAY : Color.BLACK);
        if (playing) {
            paint.setColor(Color.LTGRAY);
            paint.setTextSize(Math.max(12, getHeight() / 8f) * scale);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect r = new Rect();
            paint.getTextBounds("camera", 0, 6, r);
            canvas.drawText("camera", getWidth() / 2f, getHeight() / 2f + r.height() / 2f, paint);
        }
    }
}
