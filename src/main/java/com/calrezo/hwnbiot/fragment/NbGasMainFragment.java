/*
 * Drives the main screen of an NB gas detector: it fills the title bar from the device held by
 * NbGasActivity, shows the gas reading, alarm level and valve state passed in through its public
 * methods, and runs a long-press self-check on the circular progress ring. Holding the ring for
 * 200 ms starts a 40 ms ticker that fills it from 0 to 100. Reaching 100 sends a check command
 * over HTTP, starts a red-yellow-green blink and arms a 40 second timeout, while releasing early
 * schedules a cancel tip. Three main-thread handlers share the value and isTwinkle fields:
 * mHandler for self-check lifecycle messages, addhandler for the fill ticks and handlerb for the
 * blink steps. selfCheckResult ends the blink and the timeout when the device reports back.
 */
package com.calrezo.hwnbiot.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.NbGasActivity;
import com.calrezo.hwnbiot.R;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmSetPoint;
import com.calrezo.utils.UsefullUtill;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * NB气感主界面片段
 */
public class NbGasMainFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener {
    /**
     * Message codes for mHandler only; handlerb uses its own codes 0 to 2 and addhandler uses view
     * ids, and each handler sees only its own queue.
     */
    private static final int MSG_CANCEL_SELF_CHECK = 10001;
    private static final int MSG_PREPARE_SELF_CHECK = 10002;
    private static final int MSG_SEND_SELF_CHECK_CMD_FAIL = 10007;
    private static final int MSG_SELF_CHECK_TIME_OUT = 10008;
    private View setting;
    private View tittle;
    private TextView titleBarTitle;
    private TextView subTitleBarTitle;
    private TextView titleTvRight;
    private ImageView titleBarReturn;
    private ImageView titleBarMore;
    private ImageView titleBarShare;
    private ImageView titleBarRedpoint;
    private View viewNew;
    private MaterialSpinner titleBarTitleSpinner;
    private CircularProgressBar mCirProgressBar;
    private ImageView imgGas;
    private TextView txtGasCompany;
    private TextView txtGasData;
    private TextView txtGasTemp;
    private TextView txtDeviceState;
    private TextView txtGasState;
    private TextView txtValveState;
    private View lineVertical;
    /**
     * Non-null only while a long press is filling the ring; stopAddOrSubtract treats null as
     * nothing running.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * While true, handlerb's green step schedules the next red step, so the blink keeps looping;
     * clearing it lets the loop end at the next green step.
     */
    private boolean isTwinkle = false;
    /**
     * Ring fill level during a press, from 0 to 100; it is reset to 0 when ticking stops, and the
     * release check reads 0 as no partial fill.
     */
    private int value = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field because onViewCreated looks up the title bar through it.
        setting = inflater.inflate(R.layout.layout_gas_main_fragment, container, false);
        return setting;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tittle = setting.findViewById(R.id.title_bar);
        titleBarReturn = view.findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) view.findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) view.findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) view.findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) view.findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) view.findViewById(R.id.title_bar_share);

        mCirProgressBar = (CircularProgressBar) view.findViewById(R.id.circleProgress_gas);

        imgGas = (ImageView) view.findViewById(R.id.image_gas);
        txtGasCompany = view.findViewById(R.id.tv_gasPPM);
        txtGasData = view.findViewById(R.id.tv_gasData);
        txtGasTemp = view.findViewById(R.id.tv_gasTemp);
        txtDeviceState = view.findViewById(R.id.txt_device_state);
        lineVertical = view.findViewById(R.id.line_vertical);
        txtGasState = view.findViewById(R.id.txt_gas_state);
        txtValveState = view.findViewById(R.id.txt_valve_state);


        viewNew = view.findViewById(R.id.title_bar_new);
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setOnClickListener(this);
        titleBarShare.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.VISIBLE);
        tittle.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));
        // The device may be null here, in which case the title keeps the layout's own text.
        HmDeviceBase mDevice = NbGasActivity.getGasDevice();
        titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
        titleBarMore.setImageResource(R.drawable.icon_more_white);
        if(mDevice!=null){
            titleBarTitle.setText(mDevice.getName());
        }

        // Clicks on the ring also reach onClick, where they pass the throttle check but match
        // neither the return nor the more branch.
        mCirProgressBar.setOnClickListener(this);
        mCirProgressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down only queues a delayed prepare message carrying the pressed view, so a press
                // shorter than 200 ms never starts the ticker.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Message msg = new Message();
                    msg.what = MSG_PREPARE_SELF_CHECK;
                    msg.obj = view;
                    mHandler.sendMessageDelayed(msg, 200);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A prepare message still queued means the press was short; removing it drops
                    // the self-check before any filling happens.
                    if (mHandler.hasMessages(MSG_PREPARE_SELF_CHECK)) {
                        mHandler.removeMessages(MSG_PREPARE_SELF_CHECK);
                        return false;
                    }

                    // A value from 1 to 98 means the ring was released part way; the cancel tip
                    // follows after 1 s, and a pending one is removed first so repeated releases
                    // show one tip.
                    if (value < 99 && value != 0) {
                        //要取消自检
                        mHandler.removeMessages(MSG_CANCEL_SELF_CHECK);
                        mHandler.sendEmptyMessageDelayed(MSG_CANCEL_SELF_CHECK, 1000);
                    }
                    // Stops the ticker and resets value; it does nothing if no ticker is running.
                    stopAddOrSubtract();
                }
                // Returning false leaves the event unconsumed, so the ring's click listener still
                // runs.
                return false;
            }
        });
    }

    //在线自检
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handler() with no argument binds to the Looper of the thread that creates the fragment,
        // and the view updates below rely on that being the main thread.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                //准备自检（长按）
                case MSG_PREPARE_SELF_CHECK:
                    // The view comes from the touch listener; its id becomes the message code that
                    // addhandler checks on every tick.
                    if (msg != null && msg.obj != null && msg.obj instanceof View) {
                        View view = (View) msg.obj;
                        // The counter and blink flag are reset before ticking so the ring fills
                        // from empty and any blink still running stops at its next green step.
                        value = 0;
                        isTwinkle = false;
                        updateAddOrSubtract(view.getId());
                    }
                    break;
                //取消自检
                case MSG_CANCEL_SELF_CHECK:
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            BaseApplication.getMyApplication().obtainString(
                                    R.string.Cancel_self_check), 3, null);
                    // Refills the ring to 100 over 100 ms, undoing the partial fill of the
                    // cancelled press.
                    mCirProgressBar.setProgressWithAnimation(100, 100);
                    break;
                //自检指令发送失败
                case MSG_SEND_SELF_CHECK_CMD_FAIL:
                    // Sent only when no device is available at send time; it restores the ring
                    // colour and the long-press prompt.
                    mCirProgressBar.setColor(0x8FFFFFFF);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            BaseApplication.getMyApplication().getResources().getString(
                                    R.string.send_self_check_cmd_fail), 2, null);
                    txtGasTemp.setText(BaseApplication.getMyApplication().
                            obtainString(R.string.Long_press_self_chek));
                    break;
                //自检超时处理（40秒）
                case MSG_SELF_CHECK_TIME_OUT:
                    // Fires 40 s after the command unless selfCheckResult removed it; it stops the
                    // blink and shows again the ppm and data views that were hidden while testing.
                    isTwinkle = false;
                    handlerb.removeCallbacksAndMessages(null);
                    mCirProgressBar.setColor(0x8FFFFFFF);
                    txtGasCompany.setVisibility(View.VISIBLE);
                    txtGasData.setVisibility(View.VISIBLE);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            BaseApplication.getMyApplication().getResources().getString(
                                    R.string.gas_self_check_time_out), 2, null);
                    txtGasTemp.setText(BaseApplication.getMyApplication().
                            obtainString(R.string.Long_press_self_chek));
                    break;
            }
        }

    };



    @SuppressLint("HandlerLeak")
    private Handler addhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The code is the view id sent by updateAddOrSubtract; only the ring's id is handled.
            int viewId = msg.what;
            if (viewId == R.id.circleProgress_gas) {
                // Worked example: one tick every 40 ms, so 100 ticks take value from 0 to 100 in
                // about 4 s, and the tick after that sends the command.
                if (value < 100) {
                    value++;
                    mCirProgressBar.setProgress(value);
                } else {
                    // The HTTP command is built on a worker thread, and its view changes are
                    // posted back through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HmDeviceBase mDevice = NbGasActivity.getGasDevice();
                            if (null != mDevice) {
                                HmSetPoint ap = new HmSetPoint();
                                // The command has method "check" with parameter check set to 1; it
                                // is serialised by getJsonString and sent with the device id.
                                ap.setMethod("check");
                                HmSetPoint.ParamsBean pb = new HmSetPoint.ParamsBean();
                                pb.setCheck(1);
                                ap.setParams(pb);
                                HmHttpManage.getInstance().setNBPoint(ap.getJsonString(), mDevice.getId(), new Dialogback<Object>(NbGasActivity.getInstance()) {
                                    @Override
                                    public void onSuccess(Response<Object> response) {

                                        if (response != null && response.body() != null) {
                                            // Success only logs the body; the actual check result
                                            // comes in later through selfCheckResult.
                                            BaseApplication.getLogger().e(response.body().toString());
                                        }
                                    }

                                });

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtGasTemp.setText(BaseApplication.getMyApplication().
                                                obtainString(R.string.status_gas_self_testing));
                                        txtGasCompany.setVisibility(View.GONE);
                                        txtGasData.setVisibility(View.GONE);
                                    }
                                });
                                // Setting the flag before message 0 makes the blink loop: red,
                                // then yellow after 800 ms, green after another 800 ms, and red
                                // again, a 2.4 s cycle.
                                isTwinkle = true;
                                handlerb.sendEmptyMessage(0);

                                //超时处理
                                mHandler.sendEmptyMessageDelayed(
                                        MSG_SELF_CHECK_TIME_OUT, 40 * 1000);


                            } else {
                                isTwinkle = false;
                                mHandler.sendEmptyMessage(MSG_SEND_SELF_CHECK_CMD_FAIL);
                            }
                        }
                    }).start();
                    // Runs on the handler right after the worker starts; it stops further ticks
                    // reaching this branch and resets value to 0, so the later release does not
                    // schedule a cancel.
                    stopAddOrSubtract();
                }
            }
        }
    };

    private void stopAddOrSubtract() {
        // The null check makes repeated calls harmless, which matters because both the release and
        // the full ring call this.
        if (null != scheduledExecutor) {
            value = 0;
            // shutdownNow stops new ticks, and clearing addhandler drops ticks already queued that
            // would otherwise raise value again after the reset.
            scheduledExecutor.shutdownNow();
            addhandler.removeCallbacksAndMessages(null);
            scheduledExecutor = null;
        }
    }

    private void updateAddOrSubtract(final int viewId) {
        // With an initial delay of 0 the first tick is sent at once; the fixed delay counts 40 ms
        // from the end of each run.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = viewId;
                addhandler.sendMessage(msg);
            }
        }, 0, 40, TimeUnit.MILLISECONDS);
    }

    //在线自检返回：0 自检正常，其他 气体报警
    public void selfCheckResult(int isCheckSuccess) {
        // Clearing the flag and the pending blink steps ends the blink at once; the colour
        // set below then overrides it.
        isTwinkle = false;
        handlerb.removeCallbacksAndMessages(null);
        txtDeviceState.setVisibility(View.VISIBLE);
        txtGasTemp.setText(BaseApplication.getMyApplication().
                obtainString(R.string.Long_press_self_chek));
        txtGasCompany.setVisibility(View.VISIBLE);
        txtGasData.setVisibility(View.VISIBLE);

        // Removing the timeout keeps the 40 s handler from later replacing the result shown here
        // with the timeout tip.
        mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
        // 0 means the check passed and shows a green ring with white text; any other value shows
        // the fault text and a red ring.
        if (0 == isCheckSuccess) {
            mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_g));
            txtDeviceState.setText(BaseApplication.getMyApplication().
                    obtainString(R.string.tip_self_check_succeed));
            txtDeviceState.setTextColor(
                    BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        } else {
            mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_r));
            txtDeviceState.setText(BaseApplication.getMyApplication().
                    obtainString(R.string.Gas_Fault));
            txtDeviceState.setTextColor(
                    BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_r));
        }

        //十秒后消失
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on mHandler, so clearing that handler in onDestroy also cancels this 10 s
                // hide.
                txtDeviceState.setVisibility(View.INVISIBLE);
            }
        }, 10 * 1000);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives press feedback by dimming the touched view to half opacity until up or cancel;
        // returning false lets clicks through.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }

        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handlerb = new Handler() {
        public void handleMessage(android.os.Message msg) {

            // Codes 0, 1 and 2 set red, yellow and green. Each step removes any queued copy of the
            // next step before scheduling it, so restarting the blink does not stack parallel
            // chains.
            switch (msg.what) {
                case 0:
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_r));
                    handlerb.removeMessages(1);
                    handlerb.sendEmptyMessageDelayed(1, 800);
                    break;
                case 1:
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_y));
                    handlerb.removeMessages(2);
                    handlerb.sendEmptyMessageDelayed(2, 800);
                    break;
                case 2:
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_g));
                    // Only this step checks the flag, so a blink already under way always finishes
                    // its colours up to green before stopping.
                    if (isTwinkle) {
                        handlerb.removeMessages(0);
                        handlerb.sendEmptyMessageDelayed(0, 800);
                    }
                    break;
            }
        }

    };

    /**
     * isGas is shown as a plain number. Status 0, 1 and 2 pick green, yellow and red for the icon,
     * the ring and the label, and any other status leaves them unchanged while still showing the
     * reading and the state view.
     */
    public void showGasData(String devId, int isGas, int Status) {
        try {
            // Concatenating with an empty string turns the int into its decimal text.
            txtGasData.setText("" + isGas);
            BaseApplication.getLogger().e("gas:" + isGas);

            lineVertical.setVisibility(View.VISIBLE);
            txtGasState.setVisibility(View.VISIBLE);

            switch (Status) {
                case 0:
                    txtGasState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Normal));
                    txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_normal,0,0,0);
                    imgGas.setImageResource(R.drawable.gas_g);
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_g));
                    // Each known status fills the ring to 100 in its status colour.
                    mCirProgressBar.setProgress(100);
                    break;
                case 1:
                    txtGasState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Slight));
                    txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_slight,0,0,0);
                    imgGas.setImageResource(R.drawable.gas_y);
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_y));
                    mCirProgressBar.setProgress(100);
                    // Statuses 1 and 2 clear the blink flag so a running blink stops at its next
                    // green step; status 0 leaves the flag as it is.
                    isTwinkle = false;
                    break;
                case 2:
                    txtGasState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Serious));
                    txtGasState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_serious,0,0,0);
                    imgGas.setImageResource(R.drawable.gas_red);
                    mCirProgressBar.setColor(BaseApplication.getMyApplication().getResources().getColor(R.color.gas_image_color_r));
                    mCirProgressBar.setProgress(100);
                    isTwinkle = false;
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception while updating is logged and swallowed, so callers never see it.
            BaseApplication.getLogger().e(e);
        }

    }

    @Override
    public void onClick(View v) {
        // judgeClick is keyed by the layout id with 100; when it returns false the click came too
        // soon and is dropped.
        if ( !UsefullUtill.judgeClick(R.layout.layout_gas_main_fragment, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        if (v.getId() == titleBarReturn.getId()) {
            NbGasActivity.finishNbGasActivity();
        } else if (v.getId() == titleBarMore.getId()) {
            NbGasActivity.openNbMoreActivity();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Clearing all three handlers drops pending ticks, blink steps, the timeout, the cancel
        // tip and the 10 s hide, so none of them touch the views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        addhandler.removeCallbacksAndMessages(null);
        handlerb.removeCallbacksAndMessages(null);

        super.onDestroy();
    }
    /**
     * 手控的开关阀状态
     */
    public void exeHandOnOffControl(int valveStatus ){
        // Only 1 for opening and 0 for closing are handled; any other value leaves the valve label
        // as it was, and unlike showHandOnOff this does not make the label visible.
        if (valveStatus == 1) {
            txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_opening, 0,0,0);
            txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opening));
        } else if (valveStatus == 0){
            txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_closing, 0,0,0);
            txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closing));
        }
    }

    public void showHandOnOff(int isHandOn) {
        // The label and divider are shown before the switch, so a code outside 0 to 3 shows them
        // with whatever text they had before.
        txtValveState.setVisibility(View.VISIBLE);
        lineVertical.setVisibility(View.VISIBLE);
        switch (isHandOn) {
            //阀门关闭
            case 0:
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_closed));
                txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_close, 0,0,0);
                break;
            //阀门打开
            case 1:
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.status_gas_valve_opened));
                txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_open, 0,0,0);
                break;
            //电机未连接
            case 2:
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_not_connected));
                txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_manipulator_not_connecting, 0,0,0);
                break;
            //电机连接中
            case 3:
                txtValveState.setText(BaseApplication.getMyApplication().getResources().getString(R.string.Gas_Manipulator_connecting));
                txtValveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gas_valve_opening, 0,0,0);
                break;
        }
    }

    public void gasPerHeating() {
        // Only the flag is cleared and no queued blink steps are removed, unlike selfCheckResult,
        // so a running blink may still set its colours up to the next green step.
        isTwinkle = false;
        mCirProgressBar.setColor(0x8FFFFFFF);
    }

}
