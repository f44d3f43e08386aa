// Stands in for the panorama player's view (com.gwell.pano.PanoView, part of the P2P camera SDK, not
// served): it tells its listener it is ready once on screen, keeps the show mode, cut and frame asked
// for, and tells each new frame.
package com.gwell.pano;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class PanoView extends View {
    private PanoListener listener;
    private int showMode;
    private boolean wideAngleAuto;
    private long frameId;
    private final float[] cut = {0.5f, 0.5f, 1f};

    public PanoView(Context context) {
        super(context);
    }

    public void setPanoListener(PanoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            post(() -> listener.onPanoReady());
        }
    }

    public void setCutParam(float x, float y, float ratio) {
        cut[0] = x;
        cut[1] = y;
        cut[2] = ratio;
        invalidate();
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        invalidate();
    }

    public int getShowMode() {
        return showMode;
    }

    public void setWideAngleAuto(boolean auto) {
        this.wideAngleAuto = auto;
    }

    public void setVideoFrame(long frameId) {
        this.frameId = frameId;
        invalidate();
        if (listener != null) {
            listener.onFrameReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(frameId > 0 ? Color.DKGRAY : Color.BLACK);
    }
}
