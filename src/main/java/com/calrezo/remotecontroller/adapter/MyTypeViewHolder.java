/*
 * Caches one TextView and two ImageViews of a device row, found by id once when the holder is
 * created; the fields are package-private so adapters in this package can use them directly.
 */
package com.calrezo.remotecontroller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;

public class MyTypeViewHolder extends RecyclerView.ViewHolder {
    TextView mTvTxt;
    ImageView mImag,mImagRight;
    public MyTypeViewHolder(View itemView) {
        super(itemView);
        mTvTxt = (TextView) itemView.findViewById(R.id.device_name);
        mImag = (ImageView) itemView.findViewById(R.id.device_icon);
        mImagRight = (ImageView) itemView.findViewById(R.id.image_right);
    }
}
