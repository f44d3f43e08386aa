/*
 * Tag view whose item is a String; setItem stores it through BaseTagView and also writes it into
 * the inherited textView.
 */
package com.calrezo.onoff.adpter;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.widget.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {

    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        super(context, attrs, 0);
    }

    public StringTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String item) {
        super.setItem(item);
        textView.setText(item);
    }
}
