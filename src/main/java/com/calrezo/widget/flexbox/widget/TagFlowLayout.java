package com.calrezo.widget.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.calrezo.widget.R;
import com.calrezo.widget.flexbox.adapter.TagAdapter;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Tags laid out in rows that wrap, made and selected by a TagAdapter. Mode 1 lets one tag be
 * selected at a time; any other mode lets several be.
 */
public class TagFlowLayout extends FlexboxLayout {
    public static final int MODE_SINGLE = 1;
    private int mode;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /** Tags and added views keep a small gap around them. */
    @Override
    protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int m = (int) (5 * getResources().getDisplayMetrics().density);
        lp.setMargins(m, m, m, m);
        return lp;
    }

    public void setAdapter(TagAdapter<?, ?> adapter) {
        adapter.attach(this, R.drawable.widget_tag_normal, R.drawable.widget_tag_selected, 0xFF666666, 0xFFFFFFFF);
    }
}
