/*
 * Paints its whole area with a vertical linear gradient, rebuilt on every draw from the two
 * colours, and then applies the alpha. Each setter stores one value and requests a redraw, so the
 * colours and alpha may be changed in any order.
 */
package com.calrezo.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background shaded from its start colour at the top to its end colour at the bottom, drawn with
 * an alpha from 0 (clear) to 255 (full).
 */
public class GradientBackgroundView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorStart = 0xFF59AAFB;
    private int colorEnd = 0xFF0A8EFB;
    private int alphas = 255;

    public GradientBackgroundView(Context context) {
        this(context, null);
    }

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
        invalidate();
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
        invalidate();
    }

    public void setAlphas(int alphas) {
        // Clamps to the Paint alpha range: 300 becomes 255 and -20 becomes 0.
        this.alphas = Math.max(0, Math.min(255, alphas));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Creating a new shader on each draw keeps it in step with the current height and colours;
        // CLAMP repeats the end colours beyond the gradient's span.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colorStart, colorEnd, Shader.TileMode.CLAMP));
        // Set after the shader, this alpha scales the gradient's colours as they are drawn.
        paint.setAlpha(alphas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
