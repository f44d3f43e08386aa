package com.calrezo.gas.widget;

/**
 * Told when BlurBehind has the blurred picture of the screen ready.
 */
public interface OnBlurCompleteListener {
    void onBlurComplete();
}
