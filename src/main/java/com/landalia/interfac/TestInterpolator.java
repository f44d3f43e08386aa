/*
 * Maps animation progress through three linear segments: fast at first, then slower, then slightly
 * faster to the end.
 */
package com.landalia.interfac;

import android.view.animation.Interpolator;

public class TestInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // The segments meet: at 0.4 both give 0.6, at 0.8 both give 0.84, and input 1 gives 1.0;
        // the slopes are 1.5, 0.6 and 0.8.
        if(input < 0.4) return (float)1.5*input;
        else if(input < 0.8) return (float)0.6*input + 0.36f;
        else return (float)0.8*input + 0.2f;
    }
}
