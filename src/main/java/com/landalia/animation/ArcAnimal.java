package com.landalia.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Turns a full circle: tells its listener the angle (0 to 360) as it goes. */
public class ArcAnimal extends Animation {

    public interface ArcAnimalListener {
        void transformation(float value);
    }

    private ArcAnimalListener listener;

    public void setArcAnimalListener(ArcAnimalListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.transformation(interpolatedTime * 360f);
        }
    }
}
