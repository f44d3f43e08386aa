/*
 * Dialog that lets the user pick one of five countdown values: 60, 120, 180, 300 or 600. Callers
 * chain setCountDownTime and setOnTimeSelectedListener before the view is created. onViewCreated
 * binds the views and calls initData, which pre-checks the radio button matching the preset value.
 * On confirm, the checked button is mapped back to its value in the same field, the dialog is
 * dismissed, and then the listener receives the value.
 */
package com.calrezo.devicecommon.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrezo.devicecommon.R;
import com.calrezo.widget.dialogFragment.BaseDialogFragment;

/**
 * 倒计时设置dialog
 */
public class CountDownTimeSettingDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    /**
     * This field holds both the preset value passed in and the value chosen on confirm, and it is
     * 0 until one is set.
     */
    private int countDownTime;
    private RadioGroup rgpTimes;
    private RadioButton rbtTime1;
    private RadioButton rbtTime2;
    private RadioButton rbtTime3;
    private RadioButton rbtTime4;
    private RadioButton rbtTime5;
    private OnTimeSelectedListener onTimeSelectedListener;

    @Override
    public int getDialogLayout() {
        return R.layout.devicecommon_dialog_countdown_time;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            // If no button is checked, the id matches no branch and countDownTime keeps its
            // earlier value (the preset, or 0).
            int checkedRadioButtonId = rgpTimes.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbt_time1) {
                countDownTime = 60;
            } else if (checkedRadioButtonId == R.id.rbt_time2) {
                countDownTime = 120;
            } else if (checkedRadioButtonId == R.id.rbt_time3) {
                countDownTime = 180;
            } else if (checkedRadioButtonId == R.id.rbt_time4) {
                countDownTime = 300;
            } else if (checkedRadioButtonId == R.id.rbt_time5) {
                countDownTime = 600;
            }
            // The dialog is dismissed before the listener is called, so the callback runs with the
            // dialog already closing.
            dismiss();
            // The listener is optional; without one, confirm only closes the dialog.
            if (onTimeSelectedListener != null) {
                onTimeSelectedListener.onTimeSelected(countDownTime);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgpTimes = (RadioGroup) view.findViewById(R.id.rgp_times);
        rbtTime1 = (RadioButton) view.findViewById(R.id.rbt_time1);
        rbtTime2 = (RadioButton) view.findViewById(R.id.rbt_time2);
        rbtTime3 = (RadioButton) view.findViewById(R.id.rbt_time3);
        rbtTime4 = (RadioButton) view.findViewById(R.id.rbt_time4);
        rbtTime5 = (RadioButton) view.findViewById(R.id.rbt_time5);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // This must run after the radio buttons are found above, because initData checks one of
        // them.
        initData();
    }

    /**
     * Returns this for chaining; it only affects the pre-checked button if called before
     * onViewCreated runs initData.
     */
    public CountDownTimeSettingDialogFragment setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
        return CountDownTimeSettingDialogFragment.this;
    }

    /**
     * Pre-checks the button for the preset value; any other value, for example 90, leaves every
     * button unchecked.
     */
    private void initData() {
        RadioButton rbtTime = null;
        if (countDownTime == 60) {
            rbtTime = rbtTime1;
        } else if (countDownTime == 120) {
            rbtTime = rbtTime2;
        } else if (countDownTime == 180) {
            rbtTime = rbtTime3;
        } else if (countDownTime == 300) {
            rbtTime = rbtTime4;
        } else if (countDownTime == 600) {
            rbtTime = rbtTime5;
        } else {
            // Returning early keeps rbtTime from being null when the setChecked call below runs.
            return;
        }
        rbtTime.setChecked(true);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int time);
    }

    public CountDownTimeSettingDialogFragment setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
        return CountDownTimeSettingDialogFragment.this;
    }
}
