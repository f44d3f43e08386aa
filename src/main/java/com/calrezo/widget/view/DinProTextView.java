package com.calrezo.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in the narrow, medium-weight face used for the big numbers of the device screens.
 */
public class DinProTextView extends AppCompatTextView {

    public DinProTextView(Context context) {
        this(context, null);
    }

    public DinProTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinProTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
    }
}
