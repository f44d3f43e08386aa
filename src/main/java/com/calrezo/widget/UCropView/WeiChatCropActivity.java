/*
 * Decodes the image at the intent's input Uri to a bounded size and fits it into a CropView whose
 * frame keeps the requested x:y ratio. "Done" copies the frame's pixels of that decoded bitmap to
 * the output Uri. A missing Uri or an image that cannot be decoded ends the screen at once as
 * cancelled. The frame's size and position are set each time the view's size changes; after that,
 * touches only move it.
 */
package com.calrezo.widget.UCropView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calrezo.widget.R;
import com.kevin.crop.UCrop;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that UCrop starts: shows the input image with a frame of the requested aspect
 * ratio that the finger drags over it; "done" writes the framed part to the output Uri and
 * returns RESULT_OK, "cancel" returns RESULT_CANCELED.
 */
public class WeiChatCropActivity extends AppCompatActivity {
    private static final int MAX_SIDE = 2048;

    /**
     * This is the decoded and possibly downsampled bitmap; crop rectangles are in its pixels, not
     * the source file's.
     */
    private Bitmap bitmap;
    private Uri outputUri;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_activity_crop);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        bitmap = inputUri == null ? null : decode(inputUri);
        if (bitmap == null || outputUri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The ratio is x over y, and a missing or non-positive part gives 1, a square frame. For
        // example, 16 and 9 give about 1.78, so the frame's height is its width divided by 1.78.
        cropView = new CropView(this, bitmap, ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 1f);
        ((android.view.ViewGroup) findViewById(R.id.crop_container)).addView(cropView);
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveCrop runs before finish. A failed write is reported as RESULT_CANCELED, but
                // the output Uri is put in the intent either way.
                setResult(saveCrop() ? RESULT_OK : RESULT_CANCELED,
                        new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
                finish();
            }
        });
    }

    /** Decodes the image, halved until its longer side is at most MAX_SIDE. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the bounds, so no pixels are allocated. The Uri is opened
            // a second time because the first stream has been read.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample size doubles until the longer side fits: a 5000 px side gives 5000/2 =
            // 2500, which is over 2048, then 5000/4 = 1250, so the sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure to open or read the Uri gives null, which onCreate treats as a cancel.
            return null;
        }
    }

    private boolean saveCrop() {
        Rect rect = cropView.getCropRect();
        // An empty rectangle cannot be cut out of the bitmap, so it counts as a failed save.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return false;
        }
        Bitmap crop = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        String path = outputUri.getPath();
        // The format follows the output path's extension: ".png" gives PNG, and anything else,
        // including no path, gives JPEG at quality 90.
        boolean png = path != null && path.toLowerCase().endsWith(".png");
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            // The result is compress's own success flag; an exception while opening or writing the
            // stream gives false.
            return crop.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Shows the bitmap fitted in the view with a frame of the aspect ratio that the finger moves. */
    static class CropView extends View {
        private final Bitmap bitmap;
        private final float aspect;
        /**
         * imageRect is where the bitmap is drawn, in view coordinates. frame is the crop frame,
         * kept inside imageRect by the clamp in onTouchEvent.
         */
        private final RectF imageRect = new RectF();
        private final RectF frame = new RectF();
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint dimPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path dimPath = new Path();
        /**
         * The last touch point, so each move shifts the frame by the finger's change since the
         * previous event.
         */
        private float lastX, lastY;

        CropView(Context context, Bitmap bitmap, float aspect) {
            super(context);
            this.bitmap = bitmap;
            this.aspect = aspect;
            dimPaint.setColor(0x99000000);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The smaller of the two ratios fits the whole image, centred and letterboxed. For
            // example, a 1000x500 bitmap in a 500x500 view gives scale 0.5 and a 500x250 image
            // rect from top 125 to 375.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            // The frame starts as wide as the image at the given aspect, and if that is too tall
            // its height is capped and its width shrinks to match. With aspect 1 in that 500x250
            // rect, fw 500 gives fh 500, which is capped to 250, so fw becomes 250.
            float fw = imageRect.width(), fh = fw / aspect;
            if (fh > imageRect.height()) {
                fh = imageRect.height();
                fw = fh * aspect;
            }
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2,
                    imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        }

        /** The framed part, in the bitmap's pixels. */
        Rect getCropRect() {
            // Divides the bitmap width by the drawn width to turn view pixels back into bitmap
            // pixels; the scale is uniform, so it serves both axes, and the max avoids dividing by
            // zero before layout. For example, 1000 px drawn at 500 gives 2, so a frame 125 px in
            // from the image's left starts at 250. The clamps keep rounding within the bitmap's
            // edges.
            float scale = bitmap.getWidth() / Math.max(1f, imageRect.width());
            int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
            return new Rect(left, top, Math.min(bitmap.getWidth(), left + Math.round(frame.width() * scale)),
                    Math.min(bitmap.getHeight(), top + Math.round(frame.height() * scale)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
            dimPath.reset();
            // Even-odd filling of the image rect and the frame rect dims only the part of the
            // image outside the frame.
            dimPath.setFillType(Path.FillType.EVEN_ODD);
            dimPath.addRect(imageRect, Path.Direction.CW);
            dimPath.addRect(frame, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawRect(frame, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    // Returning true on the down event is what makes the view receive the
                    // following move events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The move is clamped so the frame stays inside the image: dx lies between the
                    // gap to the left edge (zero or less) and the gap to the right edge (zero or
                    // more), and dy works the same way vertically.
                    float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, event.getX() - lastX));
                    float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, event.getY() - lastY));
                    frame.offset(dx, dy);
                    // The last point is updated even when the move was clamped, so pulling back
                    // from an edge moves the frame at once.
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
