/*
 * Subclass of FinishedView that answers its two hooks for the failure case: the circle color is
 * the secondary color given to the constructor, and the drawable is the failure mark resource.
 */
package com.calrezo.widget.loading.component.finish;

import android.content.Context;

import com.calrezo.widget.R;

public class FinishedFailureView extends FinishedView{
    public FinishedFailureView(Context context, int mainColor, int secondaryColor, int lineWidth) {
        super(context, mainColor, secondaryColor, lineWidth);
    }

    @Override
    protected int getCircleColor() {
        // The failure variant uses the secondary color, where the success variant uses the main
        // color.
        return secondaryColor;
    }

    @Override
    protected int getDrawable() {
        return R.drawable.ic_failure_mark;
    }
}
