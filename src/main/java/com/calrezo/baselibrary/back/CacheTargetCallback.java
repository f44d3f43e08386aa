/*
 * Glide target that only caches a loaded drawable: when both the drawable and the URL are
 * non-null, onResourceReady stores it in the DrawableIconUtils singleton under that URL and shows
 * it nowhere.
 */
package com.calrezo.baselibrary.back;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.utils.DrawableIconUtils;

public class CacheTargetCallback<Drawable> extends SimpleTarget<android.graphics.drawable.Drawable> {
    private String imgUrl;

    public CacheTargetCallback(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
        if (resource != null&&imgUrl!=null) {
            DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, resource);
        }
    }
}
