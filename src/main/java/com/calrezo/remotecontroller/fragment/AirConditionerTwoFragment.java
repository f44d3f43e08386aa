/*
 * Renders a two-style air conditioner remote and turns button taps into infrared commands for a
 * host RCTControlActivity. A tap animates, waits 400 ms, and then changes the shared fields Temp,
 * Mode, Fan, Swing and ispower. It then queues two messages on mHandler: the first redraws the
 * display through initData, which also picks the key string and onoff, and the second builds an
 * AirConditioner from those fields. That object is sent to the activity, or used to fetch a single
 * code. The timer button opens TimerActivity, and its result is turned into an RcTimer that is
 * sent to the device as JSON.
 */
package com.calrezo.remotecontroller.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.skydoves.ElasticAction;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.mode.Remoteble.RcTimer;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.activity.RCTControlActivity;
import com.calrezo.remotecontroller.listener.NextCodeListener;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.manage.TVAnyEventType;
import com.calrezo.remotecontroller.modle.AirConditioner;
import com.calrezo.remotecontroller.modle.SupportedKey;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名 AirConditionerTwoFragment <br>
 * 功能描述: 空调（样式二） <br>
 */
public class AirConditionerTwoFragment extends RCBaseFragment implements View.OnClickListener {
    private TextView tvCenter;

    /**
     * Starts at 25; the plus and minus buttons keep it between 16 and 31, and only in modes 0 and
     * 1.
     */
    private int Temp = 25;
    //mode : 0:冷风, 1:暖风, 2:自动, 3:送风, 4:抽湿
    private int Mode = 0;

    /**
     * Flipped by the power button; while false, the mode, fan, temperature and swing buttons
     * return before changing anything.
     */
    private boolean ispower = true;

    //fan: 0: auto 1:Low 2:Medium 3:High
    private int Fan = 0;

    /**
     * Only ever 1 or 0, flipped by the swing button; it starts at 1.
     */
    private int Swing = 1;

    //点击下一状态监听接口
    private NextCodeListener nextCode;

    /**
     * Starts at 2 until initData first runs and sets it to 1 when power is on or 0 when off; it is
     * passed as the last AirConditioner constructor argument.
     */
    private int onoff = 2;

    //用来区分开机和关机
    private boolean isOnoff = false;

    //定义message标识
    private static final int MESSAGES_UP_DATA = 1000;
    /**
     * Both messages go to the same handler in the order they were queued, so UP_DATA always runs
     * before SEND_DATA for one tap.
     */
    private static final int MESSAGES_SEND_DATA = 1001;

    //按键按下编码
    private String key;

    //定时界面请求码
    private static final int REQUEST_TIMER = 1000;

    //显示屏
    private TextView tvTemp, tvMode, tvSppd;
    private ImageView imageMode;

    //文字显示方式
    private TextView tvCompany, tvSweptWind;

    //按钮
    private LinearLayout btnPower, btnMode, btnQuantity, btnTimeing, btnTempAdd, btnTempRéduce, btnSweptwind, btnSppd, btnNextRight, btnNextLight;

    private CardView cvNext, cvTemp;

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment. All field reads and writes after a tap therefore happen on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGES_UP_DATA:
                    //更新数据
                    initData();
                    break;
                case MESSAGES_SEND_DATA:
                    // Takes a snapshot of the fields as they are after initData ran for the same
                    // tap, so onoff and key match the new state.
                    AirConditioner airConditioner = new AirConditioner(Temp, Mode, ispower, Fan, Swing, onoff);
                    // When the host activity is in control mode, the full state is sent. Otherwise
                    // the state and the current key string are handed to getOneCode.
                    if (getHoldingActivity().isControl) {
                        getHoldingActivity().sendCode(airConditioner);
                    } else {
                        getHoldingActivity().getOneCode(airConditioner, key);
                    }
                    break;
            }
        }
    };

    /**
     * Syncs the display with the fields and derives two things the send step needs: onoff, which
     * is 1 or 0 from ispower, and key. Key comes from Fan in modes 0 and 1, from the mode itself
     * in modes 2 to 4, and is overridden by ON or OFF for one pass after a power tap.
     */
    private void initData() {
        //添加了电源状态判断
        BaseApplication.getLogger().d("ispower:" + ispower);
        // Power off hides every display view but still runs the mode switch below, so the hidden
        // views and the key stay current for the next power-on.
        if (ispower == false) {
            onoff = 0;
            tvTemp.setVisibility(View.GONE);
            tvMode.setVisibility(View.GONE);
            imageMode.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            tvSppd.setVisibility(View.GONE);
            tvSweptWind.setVisibility(View.GONE);
        } else {
            onoff = 1;
            tvTemp.setVisibility(View.VISIBLE);
            tvMode.setVisibility(View.VISIBLE);
            imageMode.setVisibility(View.VISIBLE);
            tvSppd.setVisibility(View.VISIBLE);
            tvCompany.setVisibility(View.VISIBLE);
            tvSweptWind.setVisibility(View.VISIBLE);
        }

        // A Mode outside 0 to 4 matches no case, so the text and key stay as they were; the mode
        // button wraps at 4, which keeps Mode in range.
        switch (Mode) {
            case 0:
                //制冷模式
                tvTemp.setText(Temp + "");
                tvMode.setText(getString(R.string.ac_commands_cold_wind));
                imageMode.setImageResource(R.drawable.rc_air_box_snow);
                switch (Fan) {
                    case 0:
                        tvSppd.setText(R.string.FAN_AUO);
                        key = "FAN AUT";
                        break;
                    case 1:
                        tvSppd.setText(R.string.FAN_LOW);
                        key = "FAN LOW";
                        break;
                    case 2:
                        tvSppd.setText(R.string.FAN_MID);
                        key = "FAN HID";
                        break;
                    case 3:
                        tvSppd.setText(R.string.FAN_HI);
                        key = "FAN HI";
                        break;
                }
                break;
            case 1:
                //制热模式
                tvTemp.setText(Temp + "");
                tvMode.setText(getString(R.string.ac_state_model_heat));
                imageMode.setImageResource(R.drawable.rc_air_box_sun);
                switch (Fan) {
                    case 0:
                        tvSppd.setText(R.string.FAN_AUO);
                        key = "FAN AUT";
                        break;
                    case 1:
                        tvSppd.setText(R.string.FAN_LOW);
                        key = "FAN LOW";
                        break;
                    case 2:
                        tvSppd.setText(R.string.FAN_MID);
                        key = "FAN HID";
                        break;
                    case 3:
                        tvSppd.setText(R.string.FAN_HI);
                        key = "FAN HI";
                        break;
                }
                break;
            case 2:
                //自动模式
                tvTemp.setText("--");
                tvMode.setText(getString(R.string.ac_state_auto));
                imageMode.setImageResource(R.drawable.rc_air_box_auto);
                tvSppd.setVisibility(View.GONE);
                tvSweptWind.setVisibility(View.GONE);
                key = "AUTO";
                break;
            case 3:
                //送风模式
                tvTemp.setText("--");
                tvMode.setText(getString(R.string.ac_state_model_fan));
                imageMode.setImageResource(R.drawable.rc_air_blowing_in);
                tvSppd.setVisibility(View.GONE);
                tvSweptWind.setVisibility(View.GONE);
                key = "FAN";
                break;
            case 4:
                //抽湿模式
                tvTemp.setText("--");
                tvMode.setText(getString(R.string.ac_state_model_dry));
                imageMode.setImageResource(R.drawable.rc_air_box_arefaction);
                tvSppd.setVisibility(View.GONE);
                tvSweptWind.setVisibility(View.GONE);
                key = "DRY";
                break;
        }
        // isOnoff is set only by the power button, so this branch runs once per power tap.
        // Clearing the flag makes the next tap send a mode or fan key again.
        if (isOnoff) {
            if (!ispower) {
                //电源已关闭，发送关机编码
                key = "OFF";
            } else {
                key = "ON";
            }
            isOnoff = false;
        }
    }

    /**
     * Wires every button to onClick and shows the timer and temperature cards while hiding the
     * next-code card. It also registers for EventBus, and onDestroy unregisters.
     */
    private void initEven() {
        //按键监听
        btnPower.setOnClickListener(this);
        btnMode.setOnClickListener(this);
        btnQuantity.setOnClickListener(this);
        btnTimeing.setOnClickListener(this);
        btnTempAdd.setOnClickListener(this);
        btnTempRéduce.setOnClickListener(this);
        btnSweptwind.setOnClickListener(this);
        btnSppd.setOnClickListener(this);
        btnNextRight.setOnClickListener(this);
        btnNextLight.setOnClickListener(this);

        btnTimeing.setVisibility(View.VISIBLE);
        cvTemp.setVisibility(View.VISIBLE);
        cvNext.setVisibility(View.GONE);

        //注册EventBus
        EventBus.getDefault().register(this);
        // Together with the send in initView, this leaves two queued redraws; they only read
        // fields, so running initData twice draws the same screen.
        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_conditioner_two;
    }

    /**
     * Must run before any message is handled, since initData and onClick use these views without
     * null checks.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTemp = view.findViewById(R.id.tv_temp);
        tvCompany = view.findViewById(R.id.tv_company);
        imageMode = view.findViewById(R.id.image_mode);
        tvMode = view.findViewById(R.id.tv_mode);
        tvSppd = view.findViewById(R.id.tv_sppd);
        tvSweptWind = view.findViewById(R.id.tv_swept_wind);
        tvCenter = view.findViewById(R.id.tv_center);

        btnPower = view.findViewById(R.id.btn_power);
        btnMode = view.findViewById(R.id.btn_mode);
        btnQuantity = view.findViewById(R.id.btn_quantity);
        btnTimeing = view.findViewById(R.id.btn_timing);
        btnTempAdd = view.findViewById(R.id.btn_temp_add);
        btnTempRéduce = view.findViewById(R.id.btn_temp_reduce);
        btnSweptwind = view.findViewById(R.id.btn_swept_wind);
        btnSppd = view.findViewById(R.id.btn_sppd);
        btnNextRight = view.findViewById(R.id.btn_next_right);
        btnNextLight = view.findViewById(R.id.btn_next_light);

        cvNext = view.findViewById(R.id.cv_next);
        cvTemp = view.findViewById(R.id.cv_temp);

        //isRcLink时隐藏定时按钮
        if (RCTControlActivity.isRcLink()) {
            // INVISIBLE keeps the timer button's layout space, but initEven later sets it back to
            // VISIBLE, so the RcLink hiding lasts only until initEven runs.
            btnTimeing.setVisibility(View.INVISIBLE);
        }

        // initEven is called after every findViewById, because it sets listeners and visibility on
        // those views.
        initEven();
        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
    }

    //数据回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return is handled; a cancelled TimerActivity goes straight to the
        // super call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TIMER:// 定时器数据回调
                    // Keys that are missing from the bundle read as 0 through getInt.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int weekFalg = bundle.getInt("weekFalg"); //周几标志位
                        int startH = bundle.getInt("startH");      //开机小时
                        int startM = bundle.getInt("startM");     //开机分钟
                        int startMM = bundle.getInt("startMM");  //开机月
                        int startDD = bundle.getInt("startDD");  //开机天
                        int endH = bundle.getInt("endH");         //关机小时
                        int endM = bundle.getInt("endM");        //关机分钟
                        int endMM = bundle.getInt("endMM");      //关机月
                        int endDD = bundle.getInt("endDD");      //关机天

                        // The RcTimer is created lazily on the host activity and reused, so later
                        // timer edits overwrite the same object's fields.
                        if (getHoldingActivity().rcTimer == null) {
                            getHoldingActivity().rcTimer = new RcTimer();
                        }

                        //开机月、天、时、分
                        List<Integer> ts = new ArrayList<Integer>();
                        // The order is month, day, hour, minute; onClick reads indexes 0 to 3 in
                        // the same order when reopening the timer screen.
                        ts.add(startMM);
                        ts.add(startDD);
                        ts.add(startH);
                        ts.add(startM);
                        getHoldingActivity().rcTimer.setTS(ts);
                        //关机月、天、时、分
                        List<Integer> te = new ArrayList<Integer>();
                        te.add(endMM);
                        te.add(endDD);
                        te.add(endH);
                        te.add(endM);
                        getHoldingActivity().rcTimer.setTE(te);
                        //周几标志位
                        getHoldingActivity().rcTimer.setWf(weekFalg);
                        //设备对象ID
                        getHoldingActivity().rcTimer.setOD(getHoldingActivity().rcDevice.getObjectId());

                        //先构建空调对象，设置要查询的开机参数
                        AirConditioner info = new AirConditioner(25, 0, true, 0, 1, 1);
                        // The start code is filled from the supported-key table; if the lookup
                        // returns null or empty IR data, CODES keeps any earlier value.
                        SupportedKey supportedAC = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(), AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                        if (supportedAC != null && !SmartHomeUtils.isEmptyString(supportedAC.getIrData())) {
                            getHoldingActivity().rcTimer.setCODES(supportedAC.getIrData());
                        }
                        //先构建空调对象，设置要查询的关机参数
                        info = new AirConditioner(25, 0, false, 0, 0, 0);
                        // This lookup is the same as above but for the end code; an empty result
                        // leaves CODEE unchanged.
                        supportedAC = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(), AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                        if (supportedAC != null && !SmartHomeUtils.isEmptyString(supportedAC.getIrData())) {
                            getHoldingActivity().rcTimer.setCODEE(supportedAC.getIrData());
                        }
                        // 发送定时器的命令
                        int cmdSn = SmartPlug.mgetSN();
                        // The serial number is stored on the activity class and also embedded in
                        // the JSON built by setRcTimer, so both hold the same cmdSn.
                        RCTControlActivity.setCmdSn("" + cmdSn);
                        String onoffJson = CalrezoCom.setRcTimer(cmdSn, getHoldingActivity().rcTimer);
                        BaseApplication.getLogger().d("onoffJson:" + onoffJson);
                        // Sends the timer JSON and then shows a progress HUD; nothing in this
                        // fragment hides it.
                        getHoldingActivity().sendData(onoffJson);
                        getHoldingActivity().showHUDProgress();
                    }
                    break;
            }
        }
        // Runs for every result, including ones that were not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface NextCode {
        void nextCode(int index);
    }

    /**
     * The cast throws ClassCastException unless the host activity implements NextCodeListener. The
     * next and previous buttons depend on this reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        nextCode = (NextCodeListener) activity;
    }

    @Override
    public void onClick(final View view) {

        // The bounce lasts 400 ms, and the action below is posted with the same delay, so state
        // changes after the animation.
        ElasticAction.doAction(view, 400, 0.85f, 0.85f);
        // The fast-click check runs inside the delayed task, so a quick second tap is still
        // animated but its action is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 防止在极短时间内连续点击多次
                if (AntiShake.isFastDoubleClick()) {
                    return;
                }
                // Each branch that changes state falls through to queue a redraw and then a send.
                // Branches that return early, such as timer, next, previous, unknown ids, or
                // blocked while powered off, queue neither.
                int id = view.getId();
                if (id == R.id.btn_power) {            //电源
                    // Power is always allowed, even when off; isOnoff makes initData send ON or
                    // OFF instead of the mode key.
                    ispower = !ispower;
                    isOnoff = true;
                } else if (id == R.id.btn_mode) {            //模式
                    if (!ispower) {
                        return;
                    }
                    Mode++;
                    // Wraps the mode, for example 4 plus 1 gives 5, which resets to 0.
                    if (Mode > 4) {   //循环切换模式
                        Mode = 0;
                    }
                } else if (id == R.id.btn_quantity || id == R.id.btn_sppd) {        //风量
                    if (!ispower) {
                        return;
                    }
                    Fan++;
                    // The fan cycles through 0 to 3, for example 3 plus 1 gives 4, which resets to
                    // 0.
                    if (Fan == 4) { //循环切换风量
                        Fan = 0;
                    }
                } else if (id == R.id.btn_timing) {           //定时
                    //跳转定时界面
                    Intent turnTime = new Intent(getActivity(), TimerActivity.class);
                    Bundle bundle = new Bundle();
                    // The host activity must be a GwBaseActivity, or this cast throws.
                    bundle.putInt("deviceType", ((GwBaseActivity) getHoldingActivity()).device.getDeviceType());

                    // 读取当前定时控制数据
                    if (getHoldingActivity().rcTimer != null) {
                        // The start and end lists are each copied only when non-empty and are read
                        // by index 0 to 3, so a shorter list would throw
                        // IndexOutOfBoundsException.
                        if (!SmartHomeUtils.isEmptyList(getHoldingActivity().rcTimer.getTS())) {
                            bundle.putInt("wf", getHoldingActivity().rcTimer.getWf());
                            bundle.putInt("smm", getHoldingActivity().rcTimer.getTS().get(0));
                            bundle.putInt("sdd", getHoldingActivity().rcTimer.getTS().get(1));
                            bundle.putInt("sh", getHoldingActivity().rcTimer.getTS().get(2));
                            bundle.putInt("sm", getHoldingActivity().rcTimer.getTS().get(3));
                        }
                        if (!SmartHomeUtils.isEmptyList(getHoldingActivity().rcTimer.getTE())) {
                            bundle.putInt("emm", getHoldingActivity().rcTimer.getTE().get(0));
                            bundle.putInt("edd", getHoldingActivity().rcTimer.getTE().get(1));
                            bundle.putInt("eh", getHoldingActivity().rcTimer.getTE().get(2));
                            bundle.putInt("em", getHoldingActivity().rcTimer.getTE().get(3));
                        }
                    }
                    turnTime.putExtras(bundle);
                    startActivityForResult(turnTime, REQUEST_TIMER);
                    return;
                } else if (id == R.id.btn_temp_add) {        //温度加
                    if (!ispower || (Mode != 0 && Mode != 1)) {//自动、抽湿、送风不可调节温度
                        return;
                    }
                    Temp++;
                    // Clamps at the top, for example 31 plus 1 gives 32, which is set back to 31,
                    // and the unchanged value is still sent.
                    if (Temp > 31) {
                        Temp = 31;
                    }
                } else if (id == R.id.btn_temp_reduce) {    //温度减
                    if (!ispower || (Mode != 0 && Mode != 1)) {
                        return;
                    }
                    Temp--;
                    // Clamps at the bottom, so 16 minus 1 stays 16.
                    if (Temp < 16) {
                        Temp = 16;
                    }
                } else if (id == R.id.btn_swept_wind) {        //扫风
                    if (!ispower || (Mode != 0 && Mode != 1)) {
                        return;
                    }
                    // Swing, like temperature, is only allowed in modes 0 and 1; other modes
                    // return without sending.
                    if (Swing == 1) {
                        Swing = 0;
                    } else {
                        Swing = 1;
                    }
                } else if (id == R.id.btn_next_right) {        //下一个
                    int cont = getHoldingActivity().cont;
                    // With contAll equal to 5, cont 2 goes to 3 and cont 4 wraps to 0. An
                    // out-of-range cont is passed back unchanged.
                    if (cont < getHoldingActivity().contAll - 1) {
                        nextCode.nextCode(cont + 1);
                    } else if (cont == getHoldingActivity().contAll - 1) {
                        //已是最后一个，回到第一个
                        nextCode.nextCode(0);
                    } else {
                        nextCode.nextCode(cont);
                    }
                    return;
                } else if (id == R.id.btn_next_light) {        //上一个
                    int conter = getHoldingActivity().cont;
                    // Moves back one code, for example from cont 0 to contAll minus 1, which is 4
                    // when contAll is 5.
                    if (conter > 0) {
                        nextCode.nextCode(conter - 1);
                    } else if (conter == 0) {
                        nextCode.nextCode(getHoldingActivity().contAll - 1);
                    } else {
                        nextCode.nextCode(conter);
                    }
                    return;
                } else {
                    // Ids that match no button end here, so they never queue the redraw and send
                    // below.
                    return;
                }
                //刷新UI界面
                mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
                //发送给设备信息
                mHandler.sendEmptyMessage(MESSAGES_SEND_DATA);
            }
        }, 400);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to balance the register call in initEven, so the bus drops its
        // reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TVAnyEventType event) {
        //收到UP_UI时切换为下一个编码界面
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        BaseApplication.getLogger().e(msg);
        // Only UP_UI changes the screen: it hides the timer and temperature cards and shows the
        // next-code card. Other messages are just logged.
        if (event.getMsg().equals("UP_UI")) {
            btnTimeing.setVisibility(View.GONE);
            cvTemp.setVisibility(View.GONE);
            cvNext.setVisibility(View.VISIBLE);
        }
    }
}
