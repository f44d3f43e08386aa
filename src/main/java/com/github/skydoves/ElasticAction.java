package com.github.skydoves;

import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The press effect of ElasticButton for any view: it shrinks the view to the given scale and back
 * within duration ms.
 */
public class ElasticAction {

    public static void doAction(View view, int duration, float scaleX, float scaleY) {
        if (view == null) {
            return;
        }
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.setDuration(duration);
        animator.scaleX(scaleX);
        animator.scaleY(scaleY);
        // half a cycle: down to the scale at duration / 2, back to 1 at duration
        animator.setInterpolator(new CycleInterpolator(0.5f));
        animator.withLayer();
        animator.start();
    }
}
