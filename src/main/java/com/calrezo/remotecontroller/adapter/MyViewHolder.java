/*
 * Caches the tv_txt TextView and the image_icon ImageView of a row when the holder is created, so
 * adapters in this package can fill them on bind.
 */
package com.calrezo.remotecontroller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;

public class MyViewHolder extends RecyclerView.ViewHolder {
    TextView mTvTxt;
    ImageView mImag;
    public MyViewHolder(View itemView) {
        super(itemView);
        mTvTxt = (TextView) itemView.findViewById(R.id.tv_txt);
        mImag = (ImageView) itemView.findViewById(R.id.image_icon);
    }
}
