// Stands in for the P2P camera SDK's gesture detector (com.p2p.core.GestureDetector, not served): the
// platform's detector, with its SimpleOnGestureListener.
package com.p2p.core;

import android.content.Context;

public class GestureDetector extends android.view.GestureDetector {

    public GestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
    }
}
