/*
 * Hands drawing to a background thread that locks the surface about every 16 ms, clears it and
 * strokes three white sine paths of falling opacity and height. The UI thread only changes
 * volatile flags and the volume, which the render thread reads on each frame. The thread starts in
 * surfaceCreated; surfaceDestroyed, onPause and release stop it by interrupting and joining it,
 * and starting and stopping both hold the view's lock. After onPause, surfaceCreated starts no
 * thread until onResume clears the flag.
 */
package com.calrezo.widget.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Sound waves drawn on a surface by a render thread: while animating, lines of a few sine waves
 * whose height follows the volume (0 to 100) move along; stopped, a flat line. The thread runs while
 * the surface exists and the screen is not paused.
 */
public class WaveLineView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * One entry per wave line: its opacity, and, through its index, its height and phase shift.
     */
    private static final int[] LINE_ALPHAS = {255, 150, 80};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Written by the UI thread and read by the render thread, hence volatile.
     */
    private volatile boolean animating;
    private volatile boolean paused;
    private volatile float volume = 10;
    private Thread renderThread;
    /**
     * Used only by the render thread, so it needs no volatile.
     */
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void startAnim() {
        animating = true;
    }

    public void stopAnim() {
        animating = false;
    }

    /** The volume, 0 to 100, sets the waves' height. */
    public void setVolume(int volume) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
        stopRendering();
    }

    public void release() {
        animating = false;
        stopRendering();
        getHolder().removeCallback(this);
    }

    @Override
    public synchronized void surfaceCreated(SurfaceHolder holder) {
        // Does not start a thread while paused or while one from an earlier surface is still
        // running, so at most one renderer exists.
        if (paused || (renderThread != null && renderThread.isAlive())) {
            return;
        }
        renderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                render();
            }
        }, "WaveLineView");
        // As a daemon, the thread does not keep the process alive if it is never stopped.
        renderThread.setDaemon(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRendering();
    }

    private synchronized void stopRendering() {
        if (renderThread != null) {
            renderThread.interrupt();
            try {
                // Waits until the thread has left render, so no frame is drawn on a surface being
                // torn down; if the waiting thread is interrupted, its flag is restored and the
                // field is still cleared.
                renderThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            renderThread = null;
        }
    }

    private void render() {
        SurfaceHolder holder = getHolder();
        while (!Thread.currentThread().isInterrupted()) {
            // Locks only a valid surface; lockCanvas can still return null, and that frame is then
            // skipped.
            Canvas canvas = holder.getSurface() != null && holder.getSurface().isValid() ? holder.lockCanvas() : null;
            if (canvas != null) {
                try {
                    drawWaves(canvas);
                } finally {
                    // Posting in finally releases the lock even if drawing throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                // An interrupt during the sleep clears the interrupted flag, so the loop test
                // would miss it; returning here ends the thread.
                return;
            }
        }
    }

    private void drawWaves(Canvas canvas) {
        // Clears every pixel to transparent, since the surface is translucent and drawn on top of
        // the window.
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        int w = canvas.getWidth(), h = canvas.getHeight();
        // While animating, the height is at least a tenth of half the view: on 200 px, volume 50
        // gives 100 * 50 / 100 = 50 px and volume 0 gives 10 px; when stopped it is 0, which draws
        // the flat line.
        float mid = h / 2f, amplitude = animating ? (h / 2f) * Math.max(volume, 10) / 100 : 0;
        if (animating) {
            // The phase advances only while animating, so a stopped wave resumes where it left
            // off.
            phase += 0.15f;
        }
        for (int line = 0; line < LINE_ALPHAS.length; line++) {
            path.reset();
            paint.setColor(Color.WHITE);
            paint.setAlpha(LINE_ALPHAS[line]);
            // Each later line is 30% lower: 100%, 70% and 40% of the amplitude.
            float a = amplitude * (1 - line * 0.3f);
            for (int x = 0; x <= w; x += 4) {
                // The envelope keeps both ends of each wave on the middle line.
                double envelope = Math.sin(Math.PI * x / w);
                // Two full periods across the width, with each line shifted by its index in
                // radians.
                float y = (float) (mid + a * envelope * Math.sin(2 * Math.PI * x / w * 2 + phase + line));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
