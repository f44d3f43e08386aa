/*
 * Base for the remote-controller fragments hosted by RCTControlActivity. onAttach stores the host
 * both as the activity and as a NextCodeListener, then registers a receiver for the send-success
 * broadcast. onCreateView inflates the subclass layout, calls the subclass initView, and then
 * builds the dialog animations. When the broadcast arrives after a subclass has set isBtn,
 * learning mode shows a three-button dialog. Its previous and next buttons step the host's code
 * index with wraparound, and its complete button asks for a name and then calls getAllCode.
 */
package com.calrezo.remotecontroller.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.activity.RCTControlActivity;
import com.calrezo.remotecontroller.listener.NextCodeListener;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.MaterialDialog;
import com.calrezo.widget.edittext.ClearEditText;

public abstract class RCBaseFragment extends BaseFragment {
    /**
     * Set in onAttach. Every getHoldingActivity call returns it, so subclasses depend on onAttach
     * having run first.
     */
    protected RCTControlActivity mActivity;
    /**
     * The same host activity viewed as a NextCodeListener. It receives the index chosen by the
     * previous and next buttons.
     */
    private NextCodeListener nextCode;

    protected RCTControlActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * Set by subclasses after a key tap and reset by the receiver, so one tap produces at most one
     * dialog.
     */
    protected boolean isBtn = false;
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;

    /**
     * Does nothing in control mode. In learning mode it builds a three-button dialog whose buttons
     * act on the host's cont, contAll, names and name fields.
     */
    protected void materialDialogSuccessBtns() {
        if(getHoldingActivity().isControl){

        }else{
            final MaterialDialog dialog = new MaterialDialog(getHoldingActivity());
            dialog.isTitleShow(false)
                    .btnNum(3)
                    .contentGravity(Gravity.CENTER)
                    .contentTextSize(20)
                    .contentTextColor(getResources().getColor(R.color.main_black))
                    .content(getResources().getString(R.string.remotecontroller_Switch_the_remote_control))
                    .btnText(getString(R.string.remotecontroller_On_a), getString(R.string.remotecontroller_The_next), getString(R.string.btn_complete))
                    .btnTextColor(
                            getResources().getColor(R.color.zigbeete_on),
                            getResources().getColor(R.color.pickerview_timebtn_nor),
                            getResources().getColor(R.color.zigbeete_on)
                    ).btnTextSize(16, 16, 16)
                    .showAnim(bas_in)
                    .dismissAnim(bas_out)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Steps back with wraparound. With contAll 5, cont 3 gives 2 and cont
                            // 0 gives 4; a negative cont is passed on unchanged.
                            int c = getHoldingActivity().cont;
                            if (c > 0) {
                                c--;
                            } else if (c == 0) {
                                c = getHoldingActivity().contAll - 1;
                            }
                            nextCode.nextCode(c);
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Steps forward with wraparound. With contAll 5, cont 2 gives 3 and
                            // cont 4 gives 0; a cont above contAll - 1 is passed on unchanged.
                            int c = getHoldingActivity().cont;
                            if (c < getHoldingActivity().contAll - 1) {
                                c++;
                            } else if (c == getHoldingActivity().contAll - 1) {
                                c = 0;
                            }
                            nextCode.nextCode(c);
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // The complete button closes this dialog and opens the host's name
                            // dialog, prefilled from names.
                            getHoldingActivity().showChangeNameDialog(getString(R.string.rc_Set_up), getString(R.string.set_rc_name), getHoldingActivity().names, new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View v, View extra) {
                                    ClearEditText cet0 = (ClearEditText) extra.findViewById(R.id.edit0);
                                    String name = cet0.getText().toString();
                                    // A non-empty name is stored on the host before getAllCode
                                    // runs. An empty one only shows a short tip and keeps the
                                    // current name.
                                    if (!SmartHomeUtils.isEmptyString(name)) {
                                        getHoldingActivity().name=name;
                                        getHoldingActivity().getAllCode();
                                    } else {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                                    }
                                }
                            });
                        }
                    });
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the hosting activity is not an RCTControlActivity
        // that also implements NextCodeListener.
        mActivity = (RCTControlActivity) activity;
        nextCode = (NextCodeListener) mActivity;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.BROADCAST_SEND_RC_DATA_SUCCESS);
        try {
            // onDestroy reads this flag to decide whether to unregister the receiver.
            isRegisterBroadcast = true;
            getHoldingActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {
        }

    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The attach-to-root argument is false because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);

        // These are created after initView, and the dialog that uses them only appears later, once
        // a broadcast arrives.
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        return view;
    }

    private boolean isRegisterBroadcast = false;

    @Override
    public void onDestroy() {
        if (isRegisterBroadcast) {
            getHoldingActivity().unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Reacts only to BROADCAST_SEND_RC_DATA_SUCCESS and ignores intents with no action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SmartHomeUtils.isEmptyString(action)) {
                return;
            }
            if (action.equals(Constant.BROADCAST_SEND_RC_DATA_SUCCESS)) {
                // The dialog appears only when a key tap set isBtn. The flag is then cleared, so a
                // repeated broadcast without a new tap shows nothing.
                if (isBtn) {
                    materialDialogSuccessBtns();
                    isBtn = false;
                }

            }

        }
    };

}
