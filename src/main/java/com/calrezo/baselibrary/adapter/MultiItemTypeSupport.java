/*
 * Lets one adapter give each item a view type and map that type to a layout resource id.
 */
package com.calrezo.baselibrary.adapter;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
