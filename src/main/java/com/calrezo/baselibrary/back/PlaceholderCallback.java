/*
 * LoadSir state callback whose view is inflated from the layout_placeholder layout.
 */
package com.calrezo.baselibrary.back;

import com.calrezo.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

public class PlaceholderCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_placeholder;
    }
}
