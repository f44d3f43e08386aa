/*
 * Stacks two full-size, centre-cropped image views and swaps their roles: the next image is loaded
 * into the back view, hidden under the front one, and onAnimationEnd fades the front view out to
 * show it, then raises the new front to the top and empties the old one.
 */
package com.calrezo.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An image that fades into the next one: saveNextPosition loads the next image under the current
 * one, and onAnimationEnd fades the current one out.
 */
public class FadeTransitionImageView extends FrameLayout {
    private ImageView front;
    private ImageView back;
    /**
     * Set when an image waits in back, so onAnimationEnd does nothing unless saveNextPosition came
     * first.
     */
    private boolean hasNext;

    public FadeTransitionImageView(Context context) {
        this(context, null);
    }

    public FadeTransitionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new ImageView(context);
        front = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER_CROP);
        front.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void firstInit(String url) {
        Glide.with(getContext()).load(url).into(front);
    }

    public void saveNextPosition(int position, String url) {
        Glide.with(getContext()).load(url).into(back);
        hasNext = true;
    }

    public void onAnimationEnd() {
        if (!hasNext) {
            return;
        }
        hasNext = false;
        // Swapped before the fade so that front and back already name their new roles while it
        // runs.
        final ImageView gone = front;
        front = back;
        back = gone;
        gone.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                bringChildToFront(front);
                // Opaque again and empty, ready to take the next image under the new front.
                gone.setAlpha(1f);
                gone.setImageDrawable(null);
            }
        }).start();
    }
}
