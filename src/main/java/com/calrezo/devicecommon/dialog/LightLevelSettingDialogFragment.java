/*
 * Dialog for choosing a light level with a seek bar, where each progress step is worth 10. The
 * level set through setLightLevel is clamped to 0–1000, then shown as progress (level / 10) and as
 * a formatted label. While the user drags, the label follows progress × 10. On confirm, the level
 * is recomputed from the bar, the dialog is dismissed, and the optional listener gets the value.
 */
package com.calrezo.devicecommon.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calrezo.devicecommon.R;
import com.calrezo.widget.dialogFragment.BaseDialogFragment;

/**
 * 人体红外亮度设置dialog
 */

public class LightLevelSettingDialogFragment extends BaseDialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private TextView txtLightLevel;
    private SeekBar seekBarLightLevel;
    private Button btnCancel;
    private Button btnConfirm;
    private int lightLevel;
    private OnLightLevelSelectedListener onLightLevelSelectedListener;

    @Override
    public int getDialogLayout() {
        return R.layout.devicecommon_dialog_light_level;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            // For example, progress 37 gives a level of 370.
            lightLevel = seekBarLightLevel.getProgress() * 10;
            dismiss();
            if (onLightLevelSelectedListener != null)
                onLightLevelSelectedListener.onLightLevelSelected(lightLevel);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtLightLevel = (TextView) view.findViewById(R.id.txt_light_level);
        seekBarLightLevel = (SeekBar) view.findViewById(R.id.seekBar_light_level);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Integer division drops the last digit: 375 shows as progress 37, and confirming without
        // moving the bar returns 370.
        seekBarLightLevel.setProgress(lightLevel / 10);
        // The first label is built from the stored level itself, because the change listener is
        // not attached yet.
        String text = String.format(getString(R.string.txt_occupancy_light_level), lightLevel + "");
        txtLightLevel.setText(text);
        // The listener is attached after setProgress, so the initial setProgress call above does
        // not fire onProgressChanged.
        seekBarLightLevel.setOnSeekBarChangeListener(this);
    }

    /**
     * Clamps to 0–1000: -5 becomes 0 and 1500 becomes 1000; values in range are stored as given.
     * It returns this for chaining.
     */
    public LightLevelSettingDialogFragment setLightLevel(int lightLevel) {
        if (lightLevel < 0) {
            lightLevel = 0;
        } else if (lightLevel > 1000) {
            this.lightLevel = 1000;
            return LightLevelSettingDialogFragment.this;
        }
        this.lightLevel = lightLevel;
        return LightLevelSettingDialogFragment.this;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Keeps the label in step with the bar, using the same ×10 scale as confirm.
        String text = String.format(getString(R.string.txt_occupancy_light_level), (progress * 10) + "");
        txtLightLevel.setText(text);
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; this dialog does nothing when a touch starts or
     * stops.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface OnLightLevelSelectedListener {
        void onLightLevelSelected(int value);
    }

    public LightLevelSettingDialogFragment setOnLightLevelSelectedListener(OnLightLevelSelectedListener onLightLevelSelectedListener) {
        this.onLightLevelSelectedListener = onLightLevelSelectedListener;
        return LightLevelSettingDialogFragment.this;
    }
}
