/*
 * Keeps its own list of items behind an android.widget.BaseAdapter: the list view asks for the
 * count, an item or an id by position, and each is read from that list. Rows use either one layout
 * resource or, when a MultiItemTypeSupport is given, a layout picked per item type.
 */
package com.calrezo.baselibrary.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items whose rows come from one layout, or from a layout per item
 * type.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends android.widget.BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Copies the caller's list, so later changes to it do not reach the adapter; null starts
        // an empty list, so getCount is 0 rather than failing.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    protected BaseQuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, multiItemTypeSupport, null);
    }

    protected BaseQuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        // The layout id is 0 in this mode, since the type support picks each row's layout.
        this(context, 0, data);
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
