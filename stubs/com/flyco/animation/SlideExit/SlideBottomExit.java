// Stands in for com.flyco.animation.SlideExit.SlideBottomExit of FlycoAnimation (not served):
// the view slides down out of sight while fading out.
package com.flyco.animation.SlideExit;

import android.view.View;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float dy = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, dy),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
