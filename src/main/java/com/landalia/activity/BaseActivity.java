package com.landalia.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.landalia.P2PConnect;
import com.landalia.widget.NormalDialog;

/**
 * The camera screens' base: joins the P2P camera service, tells which screen it is
 * (getActivityInfo_2), and shows the waiting dialog ("dialog") while a camera answers.
 */
public abstract class BaseActivity extends com.calrezo.baselibrary.BaseActivity {
    protected NormalDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P2PConnect.init(this);
    }

    /** The number of the screen. */
    public abstract int getActivityInfo_2();

    /** Shows the waiting dialog; it closes by itself after timeOut ms (none when 0) and then calls onTimeOut. */
    public void showLoadingDialog(final DialogInterface.OnCancelListener onTimeOut, int timeOut) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new NormalDialog(this);
        dialog.showLoadingDialog();
        if (timeOut > 0) {
            dialog.setTimeOut(timeOut);
            dialog.setOnNormalDialogTimeOutListner(() -> {
                if (onTimeOut != null) {
                    onTimeOut.onCancel(null);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.cancelTimer();
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
