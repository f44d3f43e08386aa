/*
 * Wraps an Android Dialog holding a centred ProgressBar, together with a main-thread Handler that
 * runs a single time-out Runnable. showLoadingDialog builds and shows a new dialog. setTimeOut
 * schedules the Runnable, which closes the dialog and calls the listener only if it is still
 * showing. dismiss and cancelTimer remove any pending Runnable.
 */
package com.landalia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A waiting dialog: showLoadingDialog shows a spinner that the user can't cancel; after setTimeOut's
 * time it closes by itself and tells the time-out listener, unless it was closed or cancelTimer was
 * called first.
 */
public class NormalDialog {

    public interface OnNormalDialogTimeOutListner {
        void onTimeOut();
    }

    private final Context context;
    /**
     * The handler is bound to the main looper, so the time-out always runs on the UI thread,
     * whichever thread calls setTimeOut.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private OnNormalDialogTimeOutListner timeOutListner;
    private final Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            // If the dialog was already closed when the delay ends, nothing happens and the
            // listener is not told.
            if (isShowing()) {
                dismiss();
                if (timeOutListner != null) {
                    timeOutListner.onTimeOut();
                }
            }
        }
    };

    public NormalDialog(Context context) {
        this.context = context;
    }

    public void showLoadingDialog() {
        // Each call makes a new Dialog and keeps only that one in the field, so dismiss, isShowing
        // and the time-out all act on the latest dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        panel.addView(new ProgressBar(context));
        dialog.setContentView(panel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void setTimeOut(long millis) {
        // Removing the Runnable first keeps at most one time-out pending; calling again restarts
        // the delay instead of adding a second one.
        handler.removeCallbacks(timeOut);
        handler.postDelayed(timeOut, millis);
    }

    public void setOnNormalDialogTimeOutListner(OnNormalDialogTimeOutListner listener) {
        this.timeOutListner = listener;
    }

    public void cancelTimer() {
        handler.removeCallbacks(timeOut);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Removing the callback here stops a closed dialog's pending time-out from firing later,
        // so the listener hears only about a real time-out.
        handler.removeCallbacks(timeOut);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
