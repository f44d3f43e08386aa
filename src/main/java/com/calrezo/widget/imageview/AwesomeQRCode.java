/*
 * Encodes the contents with ZXing at the highest error-correction level into a black-on-white
 * module grid, copies it into a square bitmap inside the margin and, if a logo is set, scales the
 * logo over the centre. The builder methods only store settings; nothing is rendered until
 * renderAsync starts its own thread, which passes either the bitmap or the exception to the
 * callback.
 */
package com.calrezo.widget.imageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders a QR code: the contents as a square image of the given size, the given margin (pixels)
 * of white around it, and a logo, when given, over its middle fifth (high error correction keeps
 * the code readable under it).
 */
public class AwesomeQRCode {

    public interface Callback {
        void onRendered(Renderer renderer, Bitmap bitmap);

        void onError(Renderer renderer, Exception e);
    }

    public static class Renderer {
        private String contents;
        private Bitmap logo;
        private int size = 800;
        private int margin = 20;

        public Renderer contents(String contents) {
            this.contents = contents;
            return this;
        }

        public Renderer logo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Renderer size(int size) {
            this.size = size;
            return this;
        }

        public Renderer margin(int margin) {
            this.margin = margin;
            return this;
        }

        private Bitmap render() throws Exception {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // ZXing's own quiet zone is turned off so that the white border comes only from
            // margin.
            hints.put(EncodeHintType.MARGIN, 0);
            // With the defaults, 800 - 2·20 = 760 pixels are left for the code itself.
            int inner = size - 2 * margin;
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, inner, inner, hints);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // Math.min keeps the copy inside the inner square when ZXing returns a grid wider than
            // asked, which it does when the code has more modules than inner has pixels.
            bitmap.setPixels(pixels, 0, w, margin, margin, Math.min(w, inner), Math.min(h, inner));
            if (logo != null) {
                // The logo square is inner/5 wide and centred on the bitmap: with the defaults
                // half is 76 and the square runs from 324 to 476 on both axes.
                int half = inner / 10, c = size / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(c - half, c - half, c + half, c + half), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            return bitmap;
        }

        /** Renders on a worker thread and calls back on it. */
        public void renderAsync(final Callback callback) {
            // A new thread for each call, and the callback runs on it, so a caller that touches
            // views must move back to the main thread itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    // Any exception, including one from encode, goes to onError and onRendered is
                    // then skipped.
                    try {
                        bitmap = render();
                    } catch (Exception e) {
                        callback.onError(Renderer.this, e);
                        return;
                    }
                    callback.onRendered(Renderer.this, bitmap);
                }
            }, "AwesomeQRCode").start();
        }
    }
}
