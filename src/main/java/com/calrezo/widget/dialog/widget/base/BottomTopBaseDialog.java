/*
 * Runs two animations side by side when an edge dialog shows or goes: a view Animation on the
 * content box, and an animator set from the subclass on animateView, both lasting
 * innerAnimDuration ms. Subclasses call showWithAnim and dismissWithAnim. When a content animation
 * is set, the dismiss path closes the dialog only once that animation ends.
 */
package com.calrezo.widget.dialog.widget.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog pinned to an edge of the screen: its content moves in with innerShowAnim and out
 * with innerDismissAnim, while the window animator sets play on animateView (a view of the
 * screen behind it).
 */
public abstract class BottomTopBaseDialog<T extends BottomTopBaseDialog<T>> extends BaseDialog<T> {
    protected View animateView;
    protected Animation innerShowAnim;
    protected Animation innerDismissAnim;
    protected long innerAnimDuration = 350;
    protected int left, top, right, bottom;
    private boolean isInnerDismissAnim;

    public BottomTopBaseDialog(Context context) {
        super(context);
    }

    protected abstract BaseAnimatorSet getWindowInAs();

    protected abstract BaseAnimatorSet getWindowOutAs();

    @Override
    protected void onStart() {
        super.onStart();
        // This must follow super.onStart, which sets the width from widthScale; it replaces that
        // width so the window spans the full screen width.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void showWithAnim() {
        if (innerShowAnim != null) {
            // The duration is set again on every show, so a change to innerAnimDuration applies at
            // the next show.
            innerShowAnim.setDuration(innerAnimDuration);
            ll_control_height.startAnimation(innerShowAnim);
        }
        if (animateView != null && getWindowInAs() != null) {
            getWindowInAs().duration(innerAnimDuration).playOn(animateView);
        }
    }

    protected void dismissWithAnim() {
        if (animateView != null && getWindowOutAs() != null) {
            getWindowOutAs().duration(innerAnimDuration).playOn(animateView);
        }
        // With no content animation the dialog closes at once, while the window-out set started
        // above keeps running on animateView.
        if (innerDismissAnim == null || ll_control_height == null) {
            superDismiss();
            return;
        }
        // Repeated calls while the dismiss animation runs return here, so superDismiss runs once;
        // the flag is cleared when the animation ends.
        if (isInnerDismissAnim) {
            return;
        }
        isInnerDismissAnim = true;
        innerDismissAnim.setDuration(innerAnimDuration);
        innerDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isInnerDismissAnim = false;
                superDismiss();
            }
        });
        ll_control_height.startAnimation(innerDismissAnim);
    }
}
