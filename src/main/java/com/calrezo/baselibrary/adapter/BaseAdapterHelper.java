package com.calrezo.baselibrary.adapter;

/**
 * The holder of one row of a BaseQuickAdapter.
 */
public class BaseAdapterHelper {
}
