/*
 * Shows a dialog pinned to the top of its window whose content slides down from one full height
 * above into place and slides back up when it closes. The constructor sets those translate
 * animations, lazily built scale sets feed the window enter and exit hooks, and onStart pins both
 * the container and the window to the top.
 */
package com.calrezo.widget.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public abstract class TopBaseDialog<T extends TopBaseDialog<T>> extends BottomTopBaseDialog {

    /**
     * Shrinks the given view's scaleX and scaleY together from full size to 90 percent.
     */
    private class WindowInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 0.9f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 0.9f});
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    /**
     * Reverses WindowInAs, growing both scales from 90 percent back to full size.
     */
    private class WindowOutAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view ) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.9f, 1f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.9f, 1f});
            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    private BaseAnimatorSet windowInAs;
    private BaseAnimatorSet windowOutAs;

    public TopBaseDialog(Context context) {
        this(context, null);
    }

    /**
     * Both translations are RELATIVE_TO_SELF, so a Y of -1 means one full height of the view above
     * its resting place, and X stays 0 so the motion is purely vertical.
     */
    public TopBaseDialog(Context context, View animateView) {
        super(context);
        this.animateView = animateView;

        innerShowAnim= new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF
                , 0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        innerDismissAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
    }

    /**
     * Sends dismissal through dismissWithAnim instead of closing at once.
     */
    @Override
    public void dismiss() {
        dismissWithAnim();
    }

    /**
     * Built on first request and reused afterwards, so repeated shows share one animator set.
     */
    @Override
    protected BaseAnimatorSet getWindowInAs() {
        if (windowInAs == null) {
            windowInAs = new WindowInAs();
        }
        return windowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (windowOutAs == null) {
            windowOutAs = new WindowOutAs();
        }
        return windowOutAs;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showWithAnim();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A value of -1 is MATCH_PARENT, so the container fills the window, and its TOP gravity,
        // together with the window's, keeps the content at the top edge.
        ll_top.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ll_top.setGravity(Gravity.TOP);
        getWindow().setGravity(Gravity.TOP);
        ll_top.setPadding(left, top, right, bottom);
    }
}
