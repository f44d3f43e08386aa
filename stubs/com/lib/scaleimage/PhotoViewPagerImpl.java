// Stands in for com.lib.scaleimage.PhotoViewPagerImpl (a photo-viewer module, not served by Maven Central): a
// ViewPager of photos; a pinch that the pager cannot follow is left to the zoomed photo instead of failing.
package com.lib.scaleimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPagerImpl extends ViewPager {
    public PhotoViewPagerImpl(Context context) {
        super(context);
    }

    public PhotoViewPagerImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
