/*
 * Drives the screen for a gas-meter valve manipulator. It shows the valve as open, closed, not
 * connected or connecting, animates a dial between 0 and 90 degrees, and asks for confirmation
 * before sending a switch command. Outside code reports a state through showHandOnOff, which snaps
 * the view and stores the state in handonoff, and starts motion through execHandOnOffControl,
 * which schedules one-degree steps on mHandler every 80 ms. Tapping the control text or the dial
 * reads handonoff to choose an open or close dialog; confirming it flips handonoff and sends the
 * command through SecondGasActivity. All views are bound in onViewCreated, so both public state
 * methods need the view to exist first.
 */
package com.calrezo.gas.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.activity.SecondGasActivity;
import com.calrezo.gas.json.GasJson;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.NormalDialog;
import com.calrezo.widget.manipulator.ManipulatorControl;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * 燃气表机械手控制界面
 */

public class GasManipulatorFragment extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener {


    private View setting;
    private View tittle;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private TextView txtValveState;
    private TextView subTitleBarTitle;
    private TextView txtValveStateNotice;
    private MaterialSpinner titleBarTitleSpinner;
    private ImageView titleBarMore;
    private TextView txtManipulatorControl;
    private ManipulatorControl manipulatorController;
    private ImageView imgManipulatorNotConnect;
    private View manipulatorContainer;
    private View manipulatorContainerBottom;
    private View viewNew;

    // 0: valve closed, 1: valve opened, 2: not connected, 3: connecting
    private int handonoff = 2;
    /**
     * Dial angle in degrees, normally between 0 and 90. showHandOnOff draws the opened valve at 0,
     * the closed valve at 90 and connecting at 45.
     */
    private int currentDegress;
    /**
     * Despite its name, each message of this kind moves the dial one degree up toward 90, the
     * closed end. MSG_MANIPULATOR_CLOSE moves it down toward 0, the opened end.
     */
    private static final int MSG_MANIPULATOR_OPEN = 10000;
    private static final int MSG_MANIPULATOR_CLOSE = 10001;
    private static final int GAS_SERIOUS_GAS_LEAKAGE = 0x02;
    /**
     * Set from outside and read only when the user confirms opening, so a value set while the
     * dialog is showing still counts.
     */
    private int gasAlarmLeve;


    /**
     * No range check is made; any value other than GAS_SERIOUS_GAS_LEAKAGE lets opening go ahead.
     */
    public void setGasAlarmLeve(int gasAlarmLeve) {
        this.gasAlarmLeve = gasAlarmLeve;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in setting because onViewCreated looks up every child through this root rather than
        // through its view argument.
        setting = inflater.inflate(R.layout.layout_gas_manipulator_fragment, container, false);

        return setting;
    }

    /**
     * Steps the dial one degree per message and reschedules itself every 80 ms until it reaches an
     * end stop. A full sweep between 90 and 0 takes 90 steps, about 7.2 seconds. It updates only
     * the views and never changes handonoff.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_MANIPULATOR_OPEN:

                    // Clearing both kinds first leaves at most one step pending, so a step in the
                    // other direction queued earlier cannot interleave with this sweep.
                    mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                    mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);

                    currentDegress++;
                    manipulatorController.setCurrentDegress(currentDegress);

                    // The sweep stops at exactly 90. From 88 a step gives 89 and schedules again;
                    // from 89 it gives 90 and shows the closed text and close icon instead.
                    if (currentDegress < 90) {
                        mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_OPEN, 80);
                    } else {
                        txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closed));
                        txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
                        txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_manipulator_close_selector, 0, 0);
                    }

                    break;

                case MSG_MANIPULATOR_CLOSE:
                    mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                    mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);

                    currentDegress--;
                    manipulatorController.setCurrentDegress(currentDegress);

                    // Mirrors the upward sweep: at 0 it shows the opened text and open icon, the
                    // same views showHandOnOff(1) sets.
                    if (currentDegress > 0) {
                        mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_CLOSE, 80);
                    } else {
                        txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opened));
                        txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
                        txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_manipulator_open_selector, 0, 0);
                    }

                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Dropping every pending step keeps the animation chain from touching views after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume, so the marker reflects the device's flags at that moment.
        // viewNew is bound in onViewCreated, which runs before onResume.
        XlinkDevice xlinkDevice = SecondGasActivity.getGasDevice();
        /**
         * 根据设备升级信息设置new控件的visibility
         */
        if (xlinkDevice != null && (xlinkDevice.isNews() || xlinkDevice.isupdevice())) {//设备是否为new
            viewNew.setVisibility(View.VISIBLE);
        } else {
            viewNew.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a two-button dialog. The back text labels the first button, which only
     * dismisses. The cancle text labels the second button, which performs the switch. An empty
     * title hides the title row and centres the content; with a title the content is left aligned.
     */
    private void NormalDialogCustomAttr(String msg, String title, String back, String cancle) {

        final NormalDialog dialog = new NormalDialog(SecondGasActivity.getInstance());
        dialog.isTitleShow(!TextUtils.isEmpty(title))
                .bgColor(BaseApplication.getMyApplication().getResources().getColor(R.color.encode_view))
                .cornerRadius(8)
                .content(msg)
                .title(title)
                .titleLineColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent))
                .titleLineVisible(View.GONE)
                .titleTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.black))
                .titleTextSize(19f)
                .contentGravity(!TextUtils.isEmpty(title) ? Gravity.LEFT : Gravity.CENTER)
                .contentTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.class_C))
                .contentTextSize(15f)
                .dividerColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_divider_color))
                .btnTextSize(19f, 19f)
                .btnText(back, cancle)
                .btnTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_btn_txt_color),
                        BaseApplication.getMyApplication().getResources().getColor(R.color.gas_alert_btn_txt_color))
                .btnPressColor(BaseApplication.getMyApplication().getResources().getColor(R.color.dialog_btnpress))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {

                // Reads handonoff when the user confirms, not when the dialog opened. A value of 1
                // becomes 0 (close) and 0 becomes 1 (open). If the state has become 2, 3 or
                // anything else in the meantime, nothing is sent.
                if (handonoff == 1) {
                    handonoff = 0;
                } else if (handonoff == 0) {
                    // opening is refused while a serious gas leak is reported
                    if (gasAlarmLeve == GAS_SERIOUS_GAS_LEAKAGE) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                                BaseApplication.getMyApplication().getResources().getString(R.string.gas_manipulator_can_not_open),
                                2, null);
                        dialog.dismiss();
                        return;
                    }
                    handonoff = 1;
                } else {
                    dialog.dismiss();
                    return;
                }

                // Virtual devices get the new state directly; real ones get the command built by
                // GasJson.SetGasManipulator. The new handonoff is stored before any device reply,
                // and the dial is not redrawn here; only showHandOnOff or execHandOnOffControl
                // change it.
                if (SecondGasActivity.isVirtualDevice())
                    SecondGasActivity.virtualHandOnOff(handonoff);
                else {
                    SecondGasActivity.sendJsonCmd(GasJson.SetGasManipulator(handonoff));
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every lookup goes through setting, the root returned by onCreateView.
        tittle = setting.findViewById(R.id.title_bar);

        titleBarReturn = (ImageView) setting.findViewById(R.id.title_bar_return);

        titleBarTitle = (TextView) setting.findViewById(R.id.title_bar_title);

        titleBarTitleSpinner = (MaterialSpinner) setting.findViewById(R.id.title_bar_title_spinner);

        subTitleBarTitle = (TextView) setting.findViewById(R.id.sub_title_bar_title);

        titleBarMore = (ImageView) setting.findViewById(R.id.title_bar_more);

        titleBarRedpoint = (ImageView) setting.findViewById(R.id.title_bar_redpoint);

        titleTvRight = (TextView) setting.findViewById(R.id.title_tv_Right);

        titleBarShare = (ImageView) setting.findViewById(R.id.title_bar_share);

        txtManipulatorControl = (TextView) setting.findViewById(R.id.txt_manipulator_controller);

        manipulatorController = (ManipulatorControl) setting.findViewById(R.id.manipulator_controller);

        txtValveState = (TextView) setting.findViewById(R.id.txt_valve_state);

        txtValveStateNotice = (TextView) setting.findViewById(R.id.txt_valve_state_notice);

        manipulatorContainer = setting.findViewById(R.id.manipulator_container);
        manipulatorContainerBottom = setting.findViewById(R.id.manipulator_container_bottom);

        imgManipulatorNotConnect = (ImageView) setting.findViewById(R.id.img_manipulator_not_connected);

        viewNew = setting.findViewById(R.id.title_bar_new);

        // The return and more icons get both click and touch listeners: clicks act, while touches
        // only scale the icon. The control text and the dial get clicks only.
        titleBarReturn.setOnClickListener(this);

        titleBarMore.setOnClickListener(this);

        txtManipulatorControl.setOnClickListener(this);
        manipulatorController.setOnClickListener(this);


        titleBarReturn.setOnTouchListener(this);

        titleBarMore.setOnTouchListener(this);

        titleBarShare.setVisibility(View.GONE);

        titleBarMore.setVisibility(View.VISIBLE);

        tittle.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));

        titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));

        titleBarReturn.setColorFilter(getResources().getColor(R.color.white));
        titleBarMore.setColorFilter(getResources().getColor(R.color.white));

        XlinkDevice xlinkDevice = SecondGasActivity.getGasDevice();
        if (xlinkDevice != null)
            titleBarTitle.setText(xlinkDevice.getDeviceName());


        // A virtual device starts in the closed state with the dial at 90. Otherwise handonoff
        // stays 2 and the layout stays as inflated until showHandOnOff is called.
        if (SecondGasActivity.isVirtualDevice())
            showHandOnOff(0);

    }

    @Override
    public void onClick(View v) {


        // When UsefullUtill.judgeClick returns false, the tap is logged and dropped before any
        // branch runs.
        if (!UsefullUtill.judgeClick(R.layout.layout_gas_main_fragment, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }


        if (v.getId() == titleBarReturn.getId()) {

            // getInstance can return null, in which case nothing is finished.
            SecondGasActivity activity = SecondGasActivity.getInstance();
            if (activity != null) activity.finish();

        } else if (v.getId() == titleBarMore.getId()) {

            SecondGasActivity.openGasMoreActivity();

        } else if (v.getId() == txtManipulatorControl.getId() || v.getId() == manipulatorController.getId()) {

            // The response follows handonoff. At 0 a titled dialog asks to open; at 1 an untitled
            // dialog with centred text asks to close. At 2 and 3 an error tip is shown instead,
            // and any other value does nothing.
            if (handonoff == 0) {

                NormalDialogCustomAttr(BaseApplication.getMyApplication().getResources().getString(R.string.tip_gas_manipulator_open_content),
                        BaseApplication.getMyApplication().obtainString(R.string.tip_gas_manipulator_open_title),
                        BaseApplication.getMyApplication().getResources().getString(R.string.btn_text_gas_manipulator_open_cancel),
                        BaseApplication.getMyApplication().getResources().getString(R.string.btn_text_gas_manipulator_open_continue));

            } else if (handonoff == 1) {
                NormalDialogCustomAttr(BaseApplication.getMyApplication().getResources().getString(R.string.Determine_closing_manipulator),
                        "",
                        BaseApplication.getMyApplication().getResources().getString(R.string.cancel),
                        BaseApplication.getMyApplication().getResources().getString(R.string.ok_button));
            } else if (handonoff == 2) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Gas_Manipulator_not_connected));
            } else if (handonoff == 3) {
                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.Gas_Manipulator_connecting));
            }
        }

    }

    /**
     * Applies a reported state without animation. It stores handOnOff, then restores the connected
     * layout: controls and notice visible, enabled backgrounds, not-connected image hidden. Each
     * case then adjusts that layout. Every listed case cancels pending steps, so a running sweep
     * cannot later overwrite the snapped dial. A value outside 0 to 3 is still stored and leaves
     * only the connected layout.
     */
    public void showHandOnOff(int handOnOff) {

        this.handonoff = handOnOff;
        txtManipulatorControl.setVisibility(View.VISIBLE);
        manipulatorController.setVisibility(View.VISIBLE);
        txtValveStateNotice.setVisibility(View.VISIBLE);
        imgManipulatorNotConnect.setVisibility(View.INVISIBLE);

        manipulatorContainer.setBackgroundResource(R.drawable.bg_manipulator);
        manipulatorContainerBottom.setBackgroundResource(R.drawable.bg_manipulator_bottom);

        switch (handOnOff) {
            case 1:
                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opened));
                txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
                txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_manipulator_open_selector, 0, 0);
                // The opened valve is drawn at 0 degrees, the end that MSG_MANIPULATOR_CLOSE steps
                // toward.
                currentDegress = 0;
                manipulatorController.setCurrentDegress(currentDegress);
                break;
            case 0:
                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closed));
                txtManipulatorControl.setText(BaseApplication.getMyApplication().obtainString(R.string.devicecommon_onoff));
                txtManipulatorControl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_manipulator_close_selector, 0, 0);

                // The closed valve is drawn at 90 degrees, the end that MSG_MANIPULATOR_OPEN steps
                // toward.
                currentDegress = 90;
                manipulatorController.setCurrentDegress(currentDegress);
                break;
            // Not connected hides the controls and switches to the disabled backgrounds.
            // currentDegress keeps its last value, so a later sweep starts from there.
            case 2:

                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);

                txtManipulatorControl.setVisibility(View.INVISIBLE);
                manipulatorController.setVisibility(View.INVISIBLE);
                txtValveStateNotice.setVisibility(View.INVISIBLE);
                imgManipulatorNotConnect.setVisibility(View.VISIBLE);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_not_connected));

                manipulatorContainer.setBackgroundResource(R.drawable.bg_manipulator_unenable);
                manipulatorContainerBottom.setBackgroundResource(R.drawable.bg_manipulator_bottom_unenable);
                break;
            case 3:
                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                // Connecting parks the dial at 45, midway between the ends, and leaves the button
                // text and icon as they were.
                currentDegress = 45;
                manipulatorController.setCurrentDegress(currentDegress);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_connecting));
                break;
            default:
                break;
        }
    }


    /**
     * Starts an animated move from the current angle without changing handonoff. A value of 1
     * sweeps down toward 0 (opened) under the opening text; 0 sweeps up toward 90 (closed) under
     * the closing text; other values do nothing. The first step runs 80 ms later, so from 45 the
     * dial needs 45 steps, about 3.6 seconds, to reach either end.
     */
    public void execHandOnOffControl(int handOnOff) {

        switch (handOnOff) {
            case 1:
                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                // Pending steps of both kinds are cleared first, so a sweep in the opposite
                // direction stops before this one begins.
                mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_CLOSE, 80);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opening));
                break;
            case 0:
                mHandler.removeMessages(MSG_MANIPULATOR_CLOSE);
                mHandler.removeMessages(MSG_MANIPULATOR_OPEN);
                mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_OPEN, 80);
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closing));

                break;
            default:
                break;
        }
    }


    /**
     * Shrinks the touched view to 90% on press and restores full size on release or cancel; other
     * actions, such as moves, leave the scale alone. Returning false in every case lets the click
     * listener still receive the tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float scaleValue = 1.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleValue = 0.9f;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                scaleValue = 1.0f;
                break;
            default:
                return false;
        }
        v.setScaleX(scaleValue);
        v.setScaleY(scaleValue);
        return false;
    }
}
