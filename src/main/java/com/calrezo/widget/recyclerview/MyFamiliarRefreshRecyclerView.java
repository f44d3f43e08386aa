package com.calrezo.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

/**
 * A refreshable list laid out sideways, which asks for more items when scrolled to its right end.
 */
public class MyFamiliarRefreshRecyclerView extends FamiliarRefreshRecyclerView {

    public MyFamiliarRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public MyFamiliarRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getFamiliarRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
