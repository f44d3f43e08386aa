package com.calrezo.gas.widget.shadowviewhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a view a background of a rounded rectangle in a colour with a shadow around it.
 */
public class ShadowViewHelper {

    /**
     * The view's background becomes a rectangle of color, corners of rx by ry px, inside a shadow
     * of the property's colour and radius.
     */
    public static void bindShadowHelper(ShadowProperty property, View view, int color, float rx, float ry) {
        if (view == null) {
            return;
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(property, color, rx, ry));
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float inset;
        private final float rx;
        private final float ry;

        ShadowDrawable(ShadowProperty property, int color, float rx, float ry) {
            this.inset = property.getShadowRadius();
            this.rx = rx;
            this.ry = ry;
            paint.setColor(color);
            paint.setShadowLayer(inset, 0, 0, property.getShadowColor());
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            rect.inset(inset, inset);
            canvas.drawRoundRect(rect, rx, ry, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
