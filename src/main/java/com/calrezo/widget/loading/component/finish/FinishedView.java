/*
 * Draws the finished state of a loading circle: a filled disc in the colour a subclass picks, an
 * outline ring around it, and a drawable resource scaled into its centre. Subclasses supply the
 * disc colour and the drawable id. The ring takes whichever of the two constructor colours the
 * disc does not use.
 */
package com.calrezo.widget.loading.component.finish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The end state of a loading circle: a filled circle in the subclass's colour with its mark drawn in
 * the middle, inside a ring of lineWidth in the other colour.
 */
public abstract class FinishedView extends View {
    protected final int mainColor;
    protected final int secondaryColor;
    protected final int lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FinishedView(Context context, int mainColor, int secondaryColor, int lineWidth) {
        super(context);
        this.mainColor = mainColor;
        this.secondaryColor = secondaryColor;
        this.lineWidth = lineWidth;
    }

    protected abstract int getCircleColor();

    protected abstract int getDrawable();

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is reduced by lineWidth so the ring's stroke, which is centred on the circle,
        // stays inside the view. For example, a 100 by 80 view with lineWidth 4 gives r = 40 - 4 =
        // 36.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - lineWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getCircleColor());
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // If the disc colour is neither mainColor nor secondaryColor, the ring falls back to
        // mainColor.
        paint.setColor(getCircleColor() == mainColor ? secondaryColor : mainColor);
        canvas.drawCircle(cx, cy, r, paint);
        Bitmap mark = BitmapFactory.decodeResource(getResources(), getDrawable());
        if (mark != null) {
            // The mark fills a square of side r centred in the disc, which is half the disc's
            // diameter.
            float h = r / 2;
            canvas.drawBitmap(mark, null, new RectF(cx - h, cy - h, cx + h, cy + h), null);
        }
    }
}
