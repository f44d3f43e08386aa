// Stands in for com.lsemtmf.genersdk.tools.commen.PreventViolence (from a camera vendor's SDK, not served by
// Maven Central): keeps a view from being tapped again for a while after a tap.
package com.lsemtmf.genersdk.tools.commen;

import android.content.Context;
import android.view.View;

public class PreventViolence {
    public static void preventClick(Context context, final View view, long millis) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), millis);
    }
}
