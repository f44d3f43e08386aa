/*
 * Lets the user edit the step target: the edit field is prefilled with the value from
 * setCurrentSteps and, on confirm, the typed text is parsed and handed to the listener before the
 * dialog closes, while cancel just closes it. Both setters return the fragment for chaining, and
 * setCurrentSteps only affects the prefill if it is called before the view is created.
 */
package com.calrezo.protecthousekeeper.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.protecthousekeeper.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialogFragment.BaseDialogFragment;

/**
 * 目标步数重设对话框
 */

public class ResetStepsTargetDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * This value is read once, when the view is set up, so later calls do not change the text
     * shown.
     */
    private int currentSteps;
    private EditText editTargetSteps;
    private TextView txtCancel, txtConfirm;
    private OnTargetStepsSetListener onTargetStepsSetListener;
    @Override
    public int getDialogLayout() {
        return R.layout.protecthousekeeper_dialog_reset_steps_target;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // judgeClick gets the view id and 200; a false result means the tap is only logged.
        if(!UsefullUtill.judgeClick(id, 200)){
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        if(id==R.id.txt_cancel){
            dismiss();
        }else if(id==R.id.txt_confirm){
            // The text goes through stringToInt and is passed on unchanged; no range is applied
            // here.
            int targetSteps = UsefullUtill.stringToInt(editTargetSteps.getText().toString());
            // With no listener set, confirm just closes the dialog.
            if (onTargetStepsSetListener!=null){
                onTargetStepsSetListener.onSet(targetSteps);
            }
            dismiss();
        }
    }

    public ResetStepsTargetDialogFragment setCurrentSteps(int currentSteps) {
        this.currentSteps = currentSteps;
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEvent();
    }

    private void initEvent() {
        txtCancel.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);
        // Concatenating with "" turns the int into decimal text; it shows 0 if setCurrentSteps was
        // never called.
        editTargetSteps.setText(currentSteps+"");
    }

    private void initView(View view) {
        editTargetSteps = (EditText) view.findViewById(R.id.edit_target_steps);
        txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtConfirm = (TextView) view.findViewById(R.id.txt_confirm);
    }

    public interface OnTargetStepsSetListener{
        void onSet(int targetSteps);
    }

    public ResetStepsTargetDialogFragment setOnTargetStepsSetListener(OnTargetStepsSetListener onTargetStepsSetListener) {
        this.onTargetStepsSetListener = onTargetStepsSetListener;
        return this;
    }

}
