// Stands in for com.kaopiz.kprogresshud.KProgressHUD (KProgressHUD, not served by Maven Central): a small
// modal dialog with a spinning progress indicator, shown while a request runs.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        Context context = dialog.getContext();
        FrameLayout frame = new FrameLayout(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        frame.setPadding(pad, pad, pad, pad);
        frame.setBackgroundColor(0xB0000000);
        frame.addView(new ProgressBar(context));
        dialog.setContentView(frame);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    /**
     * Without an earlier setStyle call this shows an empty dialog with no spinner, unlike the
     * library, which already uses SPIN_INDETERMINATE when created.
     */
    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
