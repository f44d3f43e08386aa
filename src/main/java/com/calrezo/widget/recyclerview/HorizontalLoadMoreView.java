package com.calrezo.widget.recyclerview;

import android.content.Context;

/**
 * The load-more footer of a sideways list: the same spinner and hint, stacked in a column at the
 * list's end.
 */
public class HorizontalLoadMoreView extends CustomLoadMoreView {

    public HorizontalLoadMoreView(Context context) {
        super(context, VERTICAL);
    }
}
