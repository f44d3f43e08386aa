/*
 * Holds the two ImageViews of a colour-swatch row, found once per holder so that LightColorAdapter
 * can tint them on every bind without searching the view tree again.
 */
package com.calrezo.remotecontroller.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.remotecontroller.R;

public class MyColorHolder extends RecyclerView.ViewHolder{
    ImageView mImageColorbian,mImageColor;
    public MyColorHolder(View itemView) {
        super(itemView);
        mImageColorbian = (ImageView) itemView.findViewById(R.id.rc_colorbian);
        mImageColor = (ImageView) itemView.findViewById(R.id.rc_color);
    }
}
