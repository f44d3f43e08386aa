/*
 * Builds a focusable popup from a view through its Builder, which defaults both sizes to
 * WRAP_CONTENT and the background level to 1. The constructor turns wrap sizes into measured
 * pixels and sets a transparent background so that outside touches can dismiss the popup. When the
 * level is below 1 and the context is an activity, it keeps that activity's window; each show call
 * dims the window to the level first, and the dismiss listener restores full alpha.
 */
package com.calrezo.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built from a view. A WRAP_CONTENT width or height becomes the measured size of
 * the view, so getWidth()/getHeight() give the pixels callers use to place it at an anchor. A
 * background level below 1 dims the activity behind it while the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {
    /**
     * Set only when dimming applies; while it is null, showing and dismissing leave the activity's
     * window unchanged.
     */
    private Window window;
    private float backGroundLevel = 1f;

    private CommonPopupWindow(Context context, View view, int width, int height, float backGroundLevel) {
        super(view, width, height);
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Measuring with UNSPECIFIED specs lets the view take its natural size, which then
            // replaces the WRAP_CONTENT marker so that getWidth and getHeight return real pixels.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setWidth(view.getMeasuredWidth());
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setHeight(view.getMeasuredHeight());
            }
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // A level of 1 or more, or a context that is not an activity, means no dimming. For
        // example, a level of 0.5 from an activity halves the window's alpha while the popup
        // shows.
        if (backGroundLevel < 1f && context instanceof Activity) {
            window = ((Activity) context).getWindow();
            this.backGroundLevel = backGroundLevel;
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Alpha is restored on every dismissal, whatever closed the popup, so the
                    // activity does not stay dim.
                    setWindowAlpha(window, 1f);
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The window is dimmed before the superclass shows the popup.
        dim();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void dim() {
        if (window != null) {
            setWindowAlpha(window, backGroundLevel);
        }
    }

    /**
     * The window's attributes are read, changed and then written back through setAttributes, which
     * applies the new alpha to the window.
     */
    private static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Sizes default to WRAP_CONTENT, so a builder that never calls setWidthAndHeight produces
         * a popup of the view's measured size.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Pixels, or MATCH_PARENT / WRAP_CONTENT. */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Alpha of the activity behind the popup while it shows, 0 to 1. */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        /**
         * The view must be set before this call: the constructor hands it to PopupWindow and
         * measures it when either size wraps.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(context, view, width, height, backGroundLevel);
        }
    }
}
