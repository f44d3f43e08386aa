/*
 * A pull-to-refresh layout whose spinner badge background is set from one colour by setWaveColor;
 * apart from that it behaves as the stock SwipeRefreshLayout.
 */
package com.calrezo.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh whose pulled-down badge takes the screen's wave colour.
 */
public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }
}
