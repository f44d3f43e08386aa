/*
 * Holds the selection state of one tag and a centred label, and repaints the background and label
 * colour from that state whenever it or any of the four look values changes. The item is kept only
 * for callers to read back.
 */
package com.calrezo.widget.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tag of a TagFlowLayout: a label for one item, drawn with the default or the selected
 * background and text colour.
 */
public class BaseTagView<T> extends FrameLayout {
    protected final TextView textView;
    private T item;
    private boolean checked;
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    private int itemDefaultTextColor;
    /**
     * All four look values are 0 until they are set.
     */
    private int itemSelectTextColor;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public TextView getTextView() {
        return textView;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
        // Each setter repaints at once, so the order in which the look is set does not matter.
        show();
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
        show();
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
        show();
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
        show();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    private void show() {
        int drawable = checked ? itemSelectDrawable : itemDefaultDrawable;
        // A drawable id of 0 means none is set, and the current background stays; the text colour
        // is always applied.
        if (drawable != 0) {
            setBackgroundResource(drawable);
        }
        textView.setTextColor(checked ? itemSelectTextColor : itemDefaultTextColor);
    }
}
