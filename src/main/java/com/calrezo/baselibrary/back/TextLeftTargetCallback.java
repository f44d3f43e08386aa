/*
 * Glide target that puts a drawable at the left of a TextView's compound drawables and keeps the
 * other three. A successful load is cached in DrawableIconUtils under imgUrl when needSave is
 * true. A failed load evicts that entry and, if Glide passes an error drawable, shows it in the
 * same place.
 */
package com.calrezo.baselibrary.back;

import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.DrawableIconUtils;

public class TextLeftTargetCallback<Drawable> extends SimpleTarget<android.graphics.drawable.Drawable> {
    private TextView txtView;
    private String imgUrl;
    private boolean needSave = false;
    public TextLeftTargetCallback(TextView txtView,String imgUrl,boolean needSave) {
        this.txtView=txtView;
        this.imgUrl = imgUrl;
        this.needSave = needSave;
    }

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable resource) {
        // Eviction happens before the null check, so a failure without an error drawable still
        // clears the cached icon.
        DrawableIconUtils.getInstance().removeDrawableIcon(imgUrl);
        if (resource != null&&txtView!=null) {
            // The array is ordered left, top, right, bottom; replacing index 0 and passing all
            // four back keeps the others, and each gets its intrinsic size as bounds.
            android.graphics.drawable.Drawable[] drawables = txtView.getCompoundDrawables();
            try {
                drawables[0] = resource;    // 图标在左
                txtView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
        if (resource != null) {
            if (needSave) {
                DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, resource);
            }
            if (txtView != null) {
                android.graphics.drawable.Drawable[] drawables = txtView.getCompoundDrawables();
                try {
                    drawables[0] = resource;    // 图标在左
                    txtView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        }
    }
}
