/*
 * Glide target that writes a drawable into an ImageView of a RemoteViews by view id, converting it
 * first with SmartHomeUtils.drawableToBitmap because only a Bitmap is set here. Every successful
 * load is cached in DrawableIconUtils under imgUrl, with no needSave flag. A failure evicts that
 * entry and shows the error drawable if one is given.
 */
package com.calrezo.baselibrary.back;

import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.utils.DrawableIconUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

public class RemoteViewsTargetCallback<Drawable> extends SimpleTarget<android.graphics.drawable.Drawable> {
    private RemoteViews remoteViews;
    private String imgUrl;
    private int viewId;

    public RemoteViewsTargetCallback(RemoteViews remoteViews, String imgUrl, int viewId) {
        this.remoteViews = remoteViews;
        this.imgUrl = imgUrl;
        this.viewId = viewId;
    }

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable resource) {
        DrawableIconUtils.getInstance().removeDrawableIcon(imgUrl);
        if (remoteViews != null&&resource != null) {
            // Setting the bitmap changes only the RemoteViews object; the screen shows it once the
            // caller applies or pushes these RemoteViews.
            remoteViews.setImageViewBitmap(viewId, SmartHomeUtils.drawableToBitmap(resource));
        }
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
        if (resource != null) {
            DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, resource);
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(viewId, SmartHomeUtils.drawableToBitmap(resource));
            }
        }
    }
}
