/*
 * LoadSir state callback whose view is inflated from the interface_no_date layout.
 */
package com.calrezo.baselibrary.back;

import com.calrezo.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

public class DataCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.interface_no_date;
    }
}
