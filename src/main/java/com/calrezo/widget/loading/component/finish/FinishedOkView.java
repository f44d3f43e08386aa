/*
 * Subclass of FinishedView for the success case: its hooks return the main color given to the
 * constructor and the checked mark drawable resource.
 */
package com.calrezo.widget.loading.component.finish;

import android.content.Context;

import com.calrezo.widget.R;

public class FinishedOkView extends FinishedView {

    public FinishedOkView(Context context, int mainColor, int secondaryColor, int lineWidth) {
        super(context, mainColor, secondaryColor, lineWidth);
    }

    @Override
    protected int getCircleColor() {
        // Using the main color here is what sets this variant's circle apart from the failure one,
        // which uses the secondary color.
        return mainColor;
    }

    @Override
    protected int getDrawable() {
        return R.drawable.ic_checked_mark;
    }
}
