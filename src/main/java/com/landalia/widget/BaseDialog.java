package com.landalia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The camera screens' dialogs: no title bar, a light rounded panel. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
