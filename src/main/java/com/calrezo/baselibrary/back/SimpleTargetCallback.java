/*
 * Glide target that shows a drawable on a view: as the image of an ImageView, optionally made
 * round, or as the background of any other view. The view is held weakly and must carry the image
 * URL as its tag under the key R.drawable.bg_custom_layout_send. If the tag differs, the view was
 * given another image in the meantime and the result is dropped. Both success and failure pass
 * this check, and any exception is caught and logged.
 */
package com.calrezo.baselibrary.back;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.utils.DrawableIconUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.UsefullUtill;

import java.lang.ref.WeakReference;

public class SimpleTargetCallback<Drawable> extends SimpleTarget<android.graphics.drawable.Drawable> {
    /**
     * A weak reference, so a pending load does not keep a view alive; get() may return null, which
     * throws inside the try blocks and is only logged.
     */
    private WeakReference<View> view;
    private String imgUrl;
    private boolean needSave = false;
    private boolean round = false;

    public SimpleTargetCallback(View view, String imgUrl, boolean needSave, boolean round) {
        this.view = new WeakReference<>(view);
        this.imgUrl = imgUrl;
        this.needSave = needSave;
        this.round = round;
    }

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable resource) {
        try {
            // The cache entry is evicted before the tag check, so it goes even when the view has
            // moved on to another URL.
            DrawableIconUtils.getInstance().removeDrawableIcon(imgUrl);
            if (view.get().getTag(R.drawable.bg_custom_layout_send) == null ||
                    !view.get().getTag(R.drawable.bg_custom_layout_send).equals(imgUrl)) {
                BaseApplication.getLogger().d("重新给view设置过图标了");
                return;
            }
            if (resource != null) {
                if (view.get() instanceof ImageView) {
                    // The error drawable is made circular with RoundedBitmapDrawable and is cached
                    // only in this round case; a non-round error drawable is never cached.
                    if (round) {//制作圆形图标
                        RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(BaseApplication.getMyApplication().getResources(), SmartHomeUtils.drawableToBitmap(resource));
                        roundDrawable.setCircular(true);
                        ((ImageView) view.get()).setImageDrawable(roundDrawable);
                        if (needSave) {
                            DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, roundDrawable);
                        }
                    } else {
                        ((ImageView) view.get()).setImageDrawable(resource);
                    }

                } else {
                    view.get().setBackground(resource);
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
        try {
            if (needSave) {
                // The raw drawable is cached before the tag check, so the cache fills even for a
                // reused view; in the round case it is then replaced under the same key by the
                // rounded drawable.
                DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, resource);
            }
            if (view.get().getTag(R.drawable.bg_custom_layout_send) == null ||
                    !view.get().getTag(R.drawable.bg_custom_layout_send).equals(imgUrl)) {
                BaseApplication.getLogger().d("重新给view设置过图标了");
                return;
            }
            if (resource != null) {
                if (view.get() instanceof ImageView) {
                    ((ImageView) view.get()).clearColorFilter();
                    if (round) {//制作圆形图标
                        // The round bitmap comes from UsefullUtill.toRoundBitmap, which is given
                        // the view's tag; after the check above that tag equals imgUrl.
                        Bitmap roundBitmap = UsefullUtill.toRoundBitmap(SmartHomeUtils.drawableToBitmap(resource), view.get().getTag(R.drawable.bg_custom_layout_send).toString());
                        BitmapDrawable roundDrawable = new BitmapDrawable(roundBitmap);
                        ((ImageView) view.get()).setImageDrawable(roundDrawable);
                        if (needSave) {
                            DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, roundDrawable);
                        }
                    } else {
                        ((ImageView) view.get()).setImageDrawable(resource);
                    }

                } else {
                    view.get().setBackground(resource);
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
