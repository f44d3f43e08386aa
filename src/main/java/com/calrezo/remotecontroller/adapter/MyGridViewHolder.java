/*
 * Caches the rc_button TextView of a grid item so an adapter can set it on bind without looking it
 * up again.
 */
package com.calrezo.remotecontroller.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;

public class MyGridViewHolder extends RecyclerView.ViewHolder{
    TextView mTvButton;
    public MyGridViewHolder(View view) {
        super(view);
        mTvButton = (TextView) view.findViewById(R.id.rc_button);
    }
}
