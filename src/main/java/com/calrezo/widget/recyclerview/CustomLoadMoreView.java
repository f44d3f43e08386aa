/*
 * Serves as the load-more footer for the familiar recycler view library: a small spinner and a
 * text label laid out in a row, or in a column for a subclass that passes VERTICAL. The library
 * calls showNormal and showLoading. setNoMoreData switches the idle text and blocks the loading
 * state until it is cleared.
 */
package com.calrezo.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrezo.widget.R;

import cn.iwgang.familiarrecyclerview.IFamiliarLoadMore;

/**
 * The footer of a list that loads more rows: a spinner with "loading" while loading, else the hint
 * to load more, or, once told there is no more data, that there is none.
 */
public class CustomLoadMoreView extends LinearLayout implements IFamiliarLoadMore {
    private final ProgressBar progressBar;
    private final TextView textView;
    private boolean noMoreData;

    public CustomLoadMoreView(Context context) {
        this(context, HORIZONTAL);
    }

    /**
     * Package-private, so callers outside the package get the horizontal row through the public
     * constructor.
     */
    CustomLoadMoreView(Context context, int orientation) {
        super(context);
        setOrientation(orientation);
        setGravity(Gravity.CENTER);
        // The footer gets 10 dp of padding on every side, the text gets the same gap before it,
        // and the spinner is 20 dp square.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(pad, 0, 0, 0);
        addView(textView);
        // Starting in the normal state keeps the spinner hidden until loading begins.
        showNormal();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Switches to the idle state at once, replacing any loading display.
        showNormal();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void showNormal() {
        progressBar.setVisibility(GONE);
        textView.setText(noMoreData ? R.string.widget_load_more_none : R.string.widget_load_more);
    }

    @Override
    public void showLoading() {
        // With no more data, the footer keeps its none text and no spinner appears.
        if (noMoreData) {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        textView.setText(R.string.widget_load_more_loading);
    }
}
