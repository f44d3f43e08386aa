/*
 * Static helpers that build tinted toast backgrounds, choosing between newer and older Android
 * drawable and background APIs by SDK level. tint9PatchDrawableFrame loads the toast_frame
 * nine-patch through getDrawable and hands it to tintIcon, which applies a colour filter to it in
 * place.
 */
package com.calrezo.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import com.calrezo.baselibrary.R;

final class ToastyUtils {

    private ToastyUtils() {
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    static Drawable getDrawable(final Context context, final int id) {

        // A null context yields null on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context != null ? context.getDrawable(id) : null;
        } else {
            return context != null ? context.getResources().getDrawable(id) : null;
        }
    }

    @SuppressWarnings("deprecation")
    static void setBackground(final View view, final Drawable drawable) {
        if (view == null) {
            return;
        }

        // setBackground is used from Jelly Bean on, and setBackgroundDrawable below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    static Drawable tint9PatchDrawableFrame(final Context context, final int tintColor) {
        // The cast requires toast_frame to be a nine-patch; a null context gives null, which
        // tintIcon returns unchanged.
        @SuppressWarnings("ConstantConditions") final NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        return tintIcon(toastDrawable, tintColor);
    }

    static Drawable tintIcon(final Drawable drawable, final int tintColor) {
        if (drawable == null) {
            return null;
        }

        // SRC_IN keeps the drawable's alpha and replaces its colours with tintColor; the same
        // object is changed and returned.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
