package com.calrezo.gas.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Blurs what a screen shows so that the next screen can lie over it: execute takes the picture of
 * the screen and blurs it, then tells the listener; the next screen puts it behind itself with
 * setBackground, at the alpha and tinted with the filter color given.
 */
public class BlurBehind {

    private static final int SCALE = 8;
    private static final int RADIUS = 3;
    private static BlurBehind instance;

    private Bitmap blurred;
    private int alpha = 255;
    private Integer filterColor;

    public static synchronized BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public void execute(Activity activity, final OnBlurCompleteListener listener) {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth() / SCALE);
        int height = Math.max(1, root.getHeight() / SCALE);
        final Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / SCALE, 1f / SCALE);
        root.draw(canvas);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = blur(small);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        blurred = result;
                        if (listener != null) {
                            listener.onBlurComplete();
                        }
                    }
                });
            }
        }).start();
    }

    /** Puts the last blurred picture behind the activity's window; nothing when there is none. */
    public void setBackground(Activity activity) {
        if (blurred == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurred);
        drawable.setAlpha(alpha);
        if (filterColor != null) {
            drawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
        activity.getWindow().setBackgroundDrawable(drawable);
    }

    /** A box blur of RADIUS pixels, rows then columns. */
    private static Bitmap blur(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rows[y * w + x] = average(pixels, y * w, 1, x, w);
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                pixels[y * w + x] = average(rows, x, w, y, h);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** The mean colour of the pixels within RADIUS of index i along a line of n pixels. */
    private static int average(int[] pixels, int start, int step, int i, int n) {
        int a = 0, r = 0, g = 0, b = 0, count = 0;
        for (int k = Math.max(0, i - RADIUS); k <= Math.min(n - 1, i + RADIUS); k++) {
            int c = pixels[start + k * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
            count++;
        }
        return (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
    }
}
