/*
 * Glide target that puts the loaded or error drawable at the left of a RadioButton and keeps its
 * top, right and bottom drawables. On success the drawable is cached in DrawableIconUtils under
 * imgUrl only when needSave is true. On failure the cached entry for imgUrl is removed first.
 */
package com.calrezo.baselibrary.back;

import android.widget.RadioButton;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.DrawableIconUtils;

public class RadioButtonLeftTargetCallback<Drawable> extends SimpleTarget<android.graphics.drawable.Drawable> {
    private RadioButton radioButton;
    private String imgUrl;
    private boolean needSave=false;

    public RadioButtonLeftTargetCallback(RadioButton radioButton, String imgUrl,boolean needSave) {
        this.radioButton = radioButton;
        this.imgUrl = imgUrl;
        this.needSave=needSave;
    }

    @Override
    public void onLoadFailed(android.graphics.drawable.Drawable resource) {
        // Eviction comes before the null check, so a failed load clears the cached icon even when
        // Glide gives no error drawable.
        DrawableIconUtils.getInstance().removeDrawableIcon(imgUrl);
        if (resource != null&&radioButton!=null) {
            // getCompoundDrawables returns left, top, right, bottom. Only index 0 is replaced, all
            // four are passed back, and each gets its intrinsic size as bounds.
            android.graphics.drawable.Drawable[] drawables = radioButton.getCompoundDrawables();
            try {
                drawables[0] = resource;    // 图标在左
                radioButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> transition) {
        if (resource != null) {
            if(needSave){
                DrawableIconUtils.getInstance().putDrawableIcon(imgUrl, resource);
            }
            if(radioButton!=null){
                android.graphics.drawable.Drawable[] drawables = radioButton.getCompoundDrawables();
                try {
                    drawables[0] = resource;    // 图标在左
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        }
    }
}
