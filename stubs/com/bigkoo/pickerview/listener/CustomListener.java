// Stands in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served by Maven Central):
// told the inflated custom top of a picker, so the caller can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
