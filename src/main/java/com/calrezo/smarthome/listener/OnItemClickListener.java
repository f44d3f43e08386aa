/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.calrezo.smarthome.listener;

public interface OnItemClickListener {

    public void onItemClick(int position);
}
