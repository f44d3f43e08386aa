package com.calrezo.utils;

import android.view.View;

public class ViewUtils {

    /** The height a view wants before it is laid out, e.g. a popup's content before it shows. */
    public static int getViewMeasuredHeight(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }
}
