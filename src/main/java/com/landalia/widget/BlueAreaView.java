package com.landalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calrezo.ipc.R;

public class BlueAreaView extends LinearLayout {
  
    public BlueAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
        	inflater.inflate(R.layout.linearlayout_blue_area, this);
        }
    }

	/**
	 * This constructor inflates the same layout, so a view created this way from code shows the same content.
	 */
	public BlueAreaView(Context context) {
		this(context, null);
	}

}
