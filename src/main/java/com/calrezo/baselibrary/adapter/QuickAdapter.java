/*
 * Fixes BaseAdapterHelper as the holder type of BaseQuickAdapter, so subclasses supply only the
 * item type T. Each constructor passes its arguments unchanged to the parent, with either one
 * layout id or a MultiItemTypeSupport that picks a layout per item, and with or without initial
 * data.
 */
package com.calrezo.baselibrary.adapter;

import android.content.Context;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {
    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    protected QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, multiItemTypeSupport);
    }

    protected QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        super(context, multiItemTypeSupport, data);
    }
}
