package com.calrezo.widget.dialog.listener;

/** Called when one of a dialog's buttons is clicked. */
public interface OnBtnClickL {
    void onBtnClick();
}
