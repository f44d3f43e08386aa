/*
 * Shows a circular image for a OnePrepoint and keeps the view square. The constructor that takes a
 * OnePrepoint keeps it and starts loading its imagePath straight away through the shared image
 * loader.
 */
package com.landalia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.landalia.entity.OnePrepoint;
import com.landalia.imageload.ImageLoaderUtils;

public class RememberPointImagView extends CircleImageView{
	private OnePrepoint points;
	public RememberPointImagView(Context context) {
		super(context);
	}
	
	public RememberPointImagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * points.imagePath is read at once, so points must not be null here.
	 */
	public RememberPointImagView(Context context,OnePrepoint points) {
		super(context);
		this.points = points;
		setBitmap(points.imagePath);
	}
    // Square the view to the smaller of the two measured dimensions
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // For example, a 300 by 500 measure gives 300 for both sides, and each side keeps its own
        // measure mode.
        int values = Math.min(width, height);
        width = MeasureSpec.makeMeasureSpec(values, widthMode);
        height = MeasureSpec.makeMeasureSpec(values, heightMode);
        super.onMeasure(width, height);
    }

	public void setBitmap(String bitmapPath, String callid, int resId) {
	}

	/**
	 * Loading goes through ImageLoaderUtils with this view as the target, so the picture appears
	 * whenever that loader delivers it.
	 */
	public void setBitmap(String path) {
		ImageLoaderUtils.getInstance(getContext()).loadRemberPoint(path, this);
	}

}
