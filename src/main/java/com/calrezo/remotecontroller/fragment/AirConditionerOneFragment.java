/*
 * Drives an air-conditioner remote screen: an arc control sets the temperature from 16 to 31, and
 * buttons set power, mode, swing and fan speed or open a timer screen. Each accepted click changes
 * the control fields, then posts a redraw message followed by a send message to one handler, so
 * initData has fixed onoff and key before an AirConditioner snapshot goes to the holding activity.
 * Supported modes and swing states are read from SupportedKeyManage when the view is built, and
 * unsupported modes are greyed and refused. A timer result stores start and end times plus
 * looked-up on and off IR codes in the activity's rcTimer and sends it as JSON.
 */
package com.calrezo.remotecontroller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.RcTimer;
import com.calrezo.baselibrary.utils.AntiShake;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.activity.RCTControlActivity;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.AirConditioner;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.widget.seekbar.SeekArcs;

import java.util.ArrayList;
import java.util.List;

public class AirConditionerOneFragment extends RCBaseFragment implements View.OnClickListener {

    /**
     * Handler message codes. initView posts MESSAGES_GET_ISHAVE before initEven posts
     * MESSAGES_UP_DATA, so the capability flags are set before the first redraw.
     */
    private static final int MESSAGES_UP_DATA = 1000;
    private static final int MESSAGES_SEND_DATA = 1001;
    private static final int MESSAGES_GET_ISHAVE = 1002;

    /**
     * Request code for the timer screen; it shares the value 1000 with MESSAGES_UP_DATA, but the
     * two are used on separate channels and do not clash.
     */
    private static final int REQUEST_TIMER = 1000;
    private SeekArcs seekArcs;
    /**
     * Arc progress uses 8 units per degree, with Temp = progress / 8 + 16; for example Temp 25
     * gives (25 - 16) * 8 = 72, and 72 / 8 + 16 = 25.
     */
    private int currentProgress = 0;
    private LinearLayout llPower, llCool, llHeating, llAuto, llWind, llDry, llSwing, llQuantity, llTiming;
    private ImageView imagePower, imageCool, imageHeating, imageAuto,
            imageWind, imageDry, imageSwing, imageQuantity,
            imageTiming;
    private TextView tvPower, tvCool, tvHeating, tvAuto,
            tvWind, tvDry, tvSwing, tvQuantity,
            tvTiming;

    /**
     * Mode follows initData's switch: 0 cool, 1 heat, 2 auto, 3 fan, 4 dry.
     */
    private int Temp = 25, Mode = 0; //AirConditioner控制参数
    /**
     * Toggled only by the power button; initData reads it to choose the powered-off or mode
     * layout.
     */
    private boolean ispower = true;
    /**
     * Fan cycles 0 to 3 and Swing is 0 or 1. onClick sets onoff to 2, and the redraw that always
     * runs before a send overwrites it with 0 (off) or 1 (on).
     */
    private int Fan = 0, Swing = 0, onoff = 2;
    /**
     * Command label handed to getOneCode when the activity is not in control mode; initData
     * derives it from the mode and fan, or sets "ON"/"OFF" right after a power click.
     */
    private String key;

    /**
     * Capability flags only ever switch from false to true while scanning supported keys, so every
     * mode is refused until the scan finds it.
     */
    private boolean isHaveCool = false, isHaveHEAT = false, isHaveAUTO = false, isHaveFAN = false, isHaveDRY = false, isSwingON = false, isSwingOFF = false;
    /**
     * One-shot marker set by a power click and cleared by the next initData once key has been
     * replaced.
     */
    private boolean isOnoff = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_conditioner_one;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        initView(v);
        initEven();
    }

    /**
     * Wires every button and the arc to onClick, shows the initial temperature, and installs arc
     * listeners that only update Temp and never send.
     */
    private void initEven() {
        llPower.setOnClickListener(this);
        llCool.setOnClickListener(this);
        llHeating.setOnClickListener(this);
        llAuto.setOnClickListener(this);
        llWind.setOnClickListener(this);
        llDry.setOnClickListener(this);
        llSwing.setOnClickListener(this);
        llQuantity.setOnClickListener(this);
        llTiming.setOnClickListener(this);

        // A click on the arc itself matches no branch in onClick, so it only redraws and sends the
        // current Temp, which is how arc changes reach the device.
        seekArcs.setOnClickListener(this);
        // Initial progress comes from the default Temp: 25 becomes 72.
        currentProgress = (Temp - 16) * 8;
        seekArcs.setProgress((Temp - 16) * 8, "" + Temp);
        seekArcs.setMaxMinProgressString(31 + "", 16 + "");
        // First redraw; it runs after the capability scan already queued by initView.
        mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
        seekArcs.setmSeekArcsListener(new SeekArcs.SeekArcsListener() {
            @Override
            public void onProgressChange(View view, int progress) {
                // Integer division turns drag progress into whole degrees: 75 gives 75 / 8 + 16 =
                // 25, so partial steps round down.
                currentProgress = progress;
                seekArcs.setProgress(currentProgress, "" + (currentProgress / 8 + 16));
                Temp = currentProgress / 8 + 16;
            }

            @Override
            public void onAddProgressClick(View view) {
                // Steps up one degree and snaps to a multiple of 8: 75 + 8 = 83, 83 - 83 % 8 = 80,
                // giving 26.
                currentProgress += 8;
                currentProgress = currentProgress - currentProgress % 8;
                seekArcs.setProgress(currentProgress, "" + (currentProgress / 8 + 16));
                Temp = currentProgress / 8 + 16;
            }

            @Override
            public void onSubProgressClick(View view) {
                // Steps down one degree the same way: 75 - 8 = 67, 67 - 67 % 8 = 64, giving 24.
                currentProgress -= 8;
                currentProgress = currentProgress - currentProgress % 8;
                seekArcs.setProgress(currentProgress, "" + (currentProgress / 8 + 16));
                Temp = currentProgress / 8 + 16;
            }

        });
    }

    /**
     * Binds all widgets, hides the timer button in link mode, and queues the capability scan.
     */
    private void initView(View view) {
        seekArcs = view.findViewById(R.id.seekArcs);

        llPower = view.findViewById(R.id.ll_power);
        imagePower = view.findViewById(R.id.image_power);
        tvPower = view.findViewById(R.id.tv_power);

        llCool = view.findViewById(R.id.ll_cool);
        imageCool = view.findViewById(R.id.image_cool);
        tvCool = view.findViewById(R.id.tv_cool);


        llHeating = view.findViewById(R.id.ll_heating);
        imageHeating = view.findViewById(R.id.image_heating);
        tvHeating = view.findViewById(R.id.tv_heating);

        llAuto = view.findViewById(R.id.ll_auto);
        imageAuto = view.findViewById(R.id.image_auto);
        tvAuto = view.findViewById(R.id.tv_auto);

        llWind = view.findViewById(R.id.ll_wind);
        imageWind = view.findViewById(R.id.image_wind);
        tvWind = view.findViewById(R.id.tv_wind);

        llDry = view.findViewById(R.id.ll_dry);
        imageDry = view.findViewById(R.id.image_dry);
        tvDry = view.findViewById(R.id.tv_dry);

        llSwing = view.findViewById(R.id.ll_swing);
        imageSwing = view.findViewById(R.id.image_swing);
        tvSwing = view.findViewById(R.id.tv_swing);

        llQuantity = view.findViewById(R.id.ll_quantity);
        imageQuantity = view.findViewById(R.id.image_quantity);
        tvQuantity = view.findViewById(R.id.tv_quantity);

        llTiming = view.findViewById(R.id.ll_timing);
        imageTiming = view.findViewById(R.id.image_timing);
        tvTiming = view.findViewById(R.id.tv_timing);

        if (RCTControlActivity.isRcLink()) {
            // INVISIBLE keeps the timer button's space in the layout, so the other buttons do not
            // shift.
            llTiming.setVisibility(View.INVISIBLE);
        }

        mHandler.sendEmptyMessage(MESSAGES_GET_ISHAVE);
    }

    /**
     * A Handler built with no arguments runs on the creating thread's looper, so messages are
     * processed one at a time in posting order and the shared fields are only touched from that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGES_UP_DATA:
                    initData();
                    break;
                case MESSAGES_SEND_DATA:
                    // The snapshot reads the fields when this message is handled; the redraw
                    // queued just before it has already updated onoff and key.
                    AirConditioner airConditioner = new AirConditioner(Temp, Mode, ispower, Fan, Swing, onoff);

                    // In control mode the state object alone is sent; otherwise key picks which
                    // single code to fetch.
                    if (getHoldingActivity().isControl) {
                        getHoldingActivity().sendCode(airConditioner);
                    } else {
                        getHoldingActivity().getOneCode(airConditioner, key);
                    }
                    break;
                case MESSAGES_GET_ISHAVE:
                    // Each supported key may list a mode and a swing state; duplicates only repeat
                    // a true flag and unknown values are ignored. With an empty list no flag is
                    // set and no greying happens, so every mode click is refused.
                    List<SupportedKey> supportedKey = SupportedKeyManage.getInstance().getSupportedKey();
                    if (!SmartHomeUtils.isEmptyList(supportedKey)) {
                        for (SupportedKey mKey : supportedKey) {
                            if (!SmartHomeUtils.isEmptyString(mKey.getStMode())) {
                                BaseApplication.getLogger().e("mode:" + mKey.getStMode());
                                switch (mKey.getStMode()) {
                                    case "COOL":
                                        isHaveCool = true;
                                        break;
                                    case "HEAT":
                                        isHaveHEAT = true;
                                        break;
                                    case "AUTO":
                                        isHaveAUTO = true;
                                        break;
                                    case "FAN":
                                        isHaveFAN = true;
                                        break;
                                    case "DRY":
                                        isHaveDRY = true;
                                        break;
                                    default:

                                        break;
                                }
                            }

                            if (!SmartHomeUtils.isEmptyString(mKey.getStSwing())) {
                                switch (mKey.getStSwing()) {
                                    case "ON":
                                        isSwingON = true;
                                        break;
                                    case "OFF":
                                        isSwingOFF = true;
                                        break;
                                    default:

                                        break;
                                }
                            }

                        }
                        // Greying and swing defaults are applied only outside link mode.
                        if (!RCTControlActivity.isRcLink()) {
                            initViewAir();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Greys each unsupported mode with class_6 and fixes Swing from the supported keys. If both ON
     * and OFF are listed, or only OFF, Swing is 0; if only ON, Swing is 1 and the swept-wind image
     * is shown; if neither is listed, Swing is left alone.
     */
    private void initViewAir() {
        // initModleC repaints these indicators on every redraw, so onClick calls this again
        // whenever it refuses a mode, to restore the grey.
        if (!isHaveFAN) {
            imageWind.setColorFilter(getResources().getColor(R.color.class_6));
            tvWind.setTextColor(getResources().getColor(R.color.class_6));
        }
        if (!isHaveAUTO) {
            imageAuto.setColorFilter(getResources().getColor(R.color.class_6));
            tvAuto.setTextColor(getResources().getColor(R.color.class_6));
        }
        if (!isHaveCool) {
            imageCool.setColorFilter(getResources().getColor(R.color.class_6));
            tvCool.setTextColor(getResources().getColor(R.color.class_6));
        }
        if (!isHaveHEAT) {
            imageHeating.setColorFilter(getResources().getColor(R.color.class_6));
            tvHeating.setTextColor(getResources().getColor(R.color.class_6));
        }
        if (!isHaveDRY) {
            imageDry.setColorFilter(getResources().getColor(R.color.class_6));
            tvDry.setTextColor(getResources().getColor(R.color.class_6));
        }

        if (isSwingOFF && isSwingON) {
            Swing = 0;
        } else if (isSwingOFF) {
            Swing = 0;
        } else if (isSwingON) {
            Swing = 1;
            seekArcs.setBitmapWindMode(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_box_wind_swept));
        }
    }

    private void initData() {
        initModleC();
        // When powered off, the arc stops taking touch input and no mode is highlighted. After a
        // power click the key becomes "OFF"; otherwise it keeps its last value.
        if (!ispower) {
            onoff = 0;
            if (isOnoff) {
                key = "OFF";
                isOnoff = false;
            }
            tvPower.setTextColor(getResources().getColor(R.color.class_V));
            imagePower.setColorFilter(getResources().getColor(R.color.class_V));
            seekArcs.setTouch(false);
        } else {
            // Power-on path: the arc is first reset to a blank, untouchable state, and only the
            // cool and heat cases turn progress, wind speed, range labels and touch back on, so
            // the temperature is adjustable only in those two modes.
            onoff = 1;
            tvPower.setTextColor(getResources().getColor(R.color.air_one_heating));
            imagePower.setColorFilter(getResources().getColor(R.color.air_one_heating));
            seekArcs.setBitmapWindMode(null);
            seekArcs.setProgressVisible(false);
            seekArcs.setProgressControlVisible(false);
            seekArcs.setMaxMinProgressString("", "");
            seekArcs.setTouch(false);
            seekArcs.setWindSpeed(-1);

            BaseApplication.getLogger().d("mode:" + Mode);
            switch (Mode) {
                case 0: //cool
                    imageCool.setColorFilter(getResources().getColor(R.color.air_one_cool));
                    tvCool.setTextColor(getResources().getColor(R.color.air_one_cool));
                    seekArcs.setBgColor(getResources().getColor(R.color.air_one_cool));
                    seekArcs.setProgressColor(getResources().getColor(R.color.air_one_cool));
                    seekArcs.setWindSpeedStepColor(getResources().getColor(R.color.air_one_cool));
                    seekArcs.setProgressVisible(true);
                    // Fan 0 to 3 maps to "FAN AUT", "FAN LOW", "FAN HID", "FAN HI"; any other
                    // value would leave key unchanged, but onClick only produces 0 to 3.
                    switch (Fan) {
                        case 0:
                            key = "FAN AUT";
                            break;
                        case 1:
                            key = "FAN LOW";
                            break;
                        case 2:
                            key = "FAN HID";
                            break;
                        case 3:
                            key = "FAN HI";
                            break;
                    }
                    // The swept-wind image is reapplied here because the reset above cleared it.
                    if (Swing == 1) {
                        seekArcs.setBitmapWindMode(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_box_wind_swept));
                    }

                    seekArcs.setProgressControlVisible(true);
                    seekArcs.setWindSpeed(Fan);
                    seekArcs.setMaxMinProgressString("31", "16");
                    seekArcs.setTouch(true);
                    break;
                case 1: //heat
                    imageHeating.setColorFilter(getResources().getColor(R.color.air_one_heating));
                    tvHeating.setTextColor(getResources().getColor(R.color.air_one_heating));
                    seekArcs.setProgressColor(getResources().getColor(R.color.air_one_heating));
                    seekArcs.setWindSpeedStepColor(getResources().getColor(R.color.air_one_heating));
                    seekArcs.setProgressVisible(true);
                    seekArcs.setBgColor(getResources().getColor(R.color.air_one_heating));
                    switch (Fan) {
                        case 0:
                            key = "FAN AUT";
                            break;
                        case 1:
                            key = "FAN LOW";
                            break;
                        case 2:
                            key = "FAN HID";
                            break;
                        case 3:
                            key = "FAN HI";
                            break;
                    }
                    if (Swing == 1) {
                        seekArcs.setBitmapWindMode(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_box_wind_swept));
                    }

                    seekArcs.setWindSpeed(Fan);
                    seekArcs.setProgressControlVisible(true);
                    seekArcs.setMaxMinProgressString("31", "16");
                    seekArcs.setTouch(true);
                    break;
                case 2: //AUTO
                    imageAuto.setColorFilter(getResources().getColor(R.color.air_one_auto));
                    tvAuto.setTextColor(getResources().getColor(R.color.air_one_auto));
                    // The auto, fan and dry modes replace the progress with an image and set a
                    // fixed key with no fan component.
                    BitmapDrawable drawable;
                    drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_box_auto));
                    seekArcs.setProgressImage(drawable);
                    key = "AUTO";
                    seekArcs.setBgColor(getResources().getColor(R.color.air_one_auto));
                    seekArcs.setProgressColor(getResources().getColor(R.color.air_one_auto));
                    break;
                case 3: //FAN
                    imageWind.setColorFilter(getResources().getColor(R.color.air_one_wind));
                    tvWind.setTextColor(getResources().getColor(R.color.air_one_wind));
                    drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_blowing_in));
                    seekArcs.setProgressImage(drawable);
                    key = "FAN";
                    seekArcs.setBgColor(getResources().getColor(R.color.air_one_wind));
                    seekArcs.setProgressColor(getResources().getColor(R.color.air_one_wind));
                    break;
                case 4: //DRY
                    imageDry.setColorFilter(getResources().getColor(R.color.air_one_dry));
                    tvDry.setTextColor(getResources().getColor(R.color.air_one_dry));
                    drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.rc_air_box_arefaction));
                    seekArcs.setProgressImage(drawable);
                    key = "DRY";
                    seekArcs.setBgColor(getResources().getColor(R.color.air_one_dry));
                    seekArcs.setProgressColor(getResources().getColor(R.color.air_one_dry));
                    break;
            }

            // After a power click, key becomes the power command instead of the mode key; clearing
            // isOnoff makes the next redraw return to the mode-derived key.
            if (isOnoff) {
                if (ispower) {
                    key = "ON";
                } else {
                    key = "OFF";
                }
                isOnoff = false;
            }
        }
    }

    /**
     * Resets all five mode indicators to class_V so that only the mode highlighted afterwards
     * stands out; this also removes any grey set by initViewAir.
     */
    private void initModleC() {
        imageCool.setColorFilter(getResources().getColor(R.color.class_V));
        tvCool.setTextColor(getResources().getColor(R.color.class_V));

        imageHeating.setColorFilter(getResources().getColor(R.color.class_V));
        tvHeating.setTextColor(getResources().getColor(R.color.class_V));

        imageAuto.setColorFilter(getResources().getColor(R.color.class_V));
        tvAuto.setTextColor(getResources().getColor(R.color.class_V));

        imageWind.setColorFilter(getResources().getColor(R.color.class_V));
        tvWind.setTextColor(getResources().getColor(R.color.class_V));

        imageDry.setColorFilter(getResources().getColor(R.color.class_V));
        tvDry.setTextColor(getResources().getColor(R.color.class_V));

    }

    /**
     * Applies one button's change to the state, then queues a redraw and a send. Refused modes and
     * the timer button return or skip before that step.
     */
    @Override
    public void onClick(View v) {
        int ids = v.getId();
        // Clicks that AntiShake reports as too fast are dropped before any state changes.
        if (AntiShake.isFastDoubleClick()) {
            return;
        } else {
            // Set before branching, so it is also set on refused clicks, which return without
            // sending.
            onoff = 2;
            if (ids == R.id.ll_power) {
                // Mode clicks are still accepted while powered off; the new Mode is stored but
                // initData shows no highlight until power is back on.
                ispower = !ispower;
                isOnoff = true;
            } else if (ids == R.id.ll_cool) {
                if (isHaveCool) {
                    Mode = 0;
                } else {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_cool));
                    return;
                }
            } else if (ids == R.id.ll_heating) {
                if (isHaveHEAT) {
                    Mode = 1;
                } else {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_heating));
                    return;
                }
            } else if (ids == R.id.ll_auto) {
                if (isHaveAUTO) {
                    Mode = 2;
                } else {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_auto));
                    return;
                }
            } else if (ids == R.id.ll_wind) {
                if (isHaveFAN) {
                    Mode = 3;
                } else {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_fan));
                    return;
                }
            } else if (ids == R.id.ll_dry) {
                if (isHaveDRY) {
                    Mode = 4;
                } else {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_dry));
                    return;
                }
            } else if (ids == R.id.ll_swing) {
                // swing is fixed by the supported keys when the code set lists a swing state
                if (isSwingOFF || isSwingON) {
                    initViewAir();
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.air_condition_not_support_swing));
                    return;
                } else {
                    if (Swing == 1) {
                        Swing = 0;
                    } else {
                        Swing = 1;
                    }
                }
            } else if (ids == R.id.ll_quantity) {
                // Cycles the fan speed 0, 1, 2, 3, then back to 0.
                Fan++;
                if (Fan == 4) {
                    Fan = 0;
                }
            } else if (ids == R.id.ll_timing) {
                // Opens the timer screen and passes any existing timer. TS elements 0 to 3 go to
                // "smm", "sdd", "sh", "sm" in that order, the same order onActivityResult uses
                // when it rebuilds the list from "startMM", "startDD", "startH", "startM".
                Intent intent = new Intent(getActivity(), TimerActivity.class);
                Bundle bundle = new Bundle();
                int deviceType = ((GwBaseActivity) getHoldingActivity()).device.getDeviceType();
                bundle.putInt("deviceType", deviceType);
                RcTimer rcTimer = getHoldingActivity().rcTimer;
                if (rcTimer != null) {
                    if (!SmartHomeUtils.isEmptyList(rcTimer.getTS())) {
                        bundle.putInt("wf", rcTimer.getWf());
                        bundle.putInt("smm", rcTimer.getTS().get(0));
                        bundle.putInt("sdd", rcTimer.getTS().get(1));
                        bundle.putInt("sh", rcTimer.getTS().get(2));
                        bundle.putInt("sm", rcTimer.getTS().get(3));
                    }
                    if (!SmartHomeUtils.isEmptyList(rcTimer.getTE())) {
                        bundle.putInt("emm", rcTimer.getTE().get(0));
                        bundle.putInt("edd", rcTimer.getTE().get(1));
                        bundle.putInt("eh", rcTimer.getTE().get(2));
                        bundle.putInt("em", rcTimer.getTE().get(3));
                    }
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_TIMER);
            }

            // Redraw is queued before send so the snapshot carries the onoff and key that initData
            // has just computed.
            if (ids != R.id.ll_timing) {
                mHandler.sendEmptyMessage(MESSAGES_UP_DATA);
                mHandler.sendEmptyMessage(MESSAGES_SEND_DATA);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful timer result is handled; missing extras read as 0 through
        // Bundle.getInt.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TIMER) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int wf = bundle.getInt("weekFalg");
                    int sh = bundle.getInt("startH");
                    int sm = bundle.getInt("startM");
                    int smm = bundle.getInt("startMM");
                    int sdd = bundle.getInt("startDD");
                    int eh = bundle.getInt("endH");
                    int em = bundle.getInt("endM");
                    int emm = bundle.getInt("endMM");
                    int edd = bundle.getInt("endDD");

                    // The timer object lives on the holding activity and is created on first use,
                    // so later edits update the same object.
                    if (getHoldingActivity().rcTimer == null) {
                        getHoldingActivity().rcTimer = new RcTimer();
                    }
                    // Element order must match what onClick reads back into "smm", "sdd", "sh",
                    // "sm" and "emm", "edd", "eh", "em".
                    List<Integer> times = new ArrayList<>();
                    times.add(smm);
                    times.add(sdd);
                    times.add(sh);
                    times.add(sm);
                    getHoldingActivity().rcTimer.setTS(times);

                    List<Integer> times2 = new ArrayList<>();
                    times2.add(emm);
                    times2.add(edd);
                    times2.add(eh);
                    times2.add(em);
                    getHoldingActivity().rcTimer.setTE(times2);

                    getHoldingActivity().rcTimer.setWf(wf);
                    getHoldingActivity().rcTimer.setOD(getHoldingActivity().rcDevice.getObjectId());

                    // the constructor sets the shared state read by the static getters below
                    new AirConditioner(25, 0, true, 0, 1, 1);
                    // Looks up the start code for the state 25 degrees, mode 0, power on, fan 0,
                    // swing 1. It is stored only when a key with non-empty IR data is found;
                    // otherwise any earlier CODES value stays.
                    SupportedKey stCode = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(),
                            AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                    if (stCode != null && !SmartHomeUtils.isEmptyString(stCode.getIrData())) {
                        getHoldingActivity().rcTimer.setCODES(stCode.getIrData());
                    }
                    // Same lookup for a powered-off state, whose IR data becomes the end code.
                    new AirConditioner(25, 0, false, 0, 0, 0);
                    SupportedKey stCode1 = SupportedKeyManage.getInstance().getSupportedAC(AirConditioner.getTemp() + "", AirConditioner.getStringFan(), AirConditioner.getStringMode(),
                            AirConditioner.getStringPower(), AirConditioner.getStringSwing());
                    if (stCode1 != null && !SmartHomeUtils.isEmptyString(stCode1.getIrData())) {
                        getHoldingActivity().rcTimer.setCODEE(stCode1.getIrData());
                    }
                    // The same serial number is stored on RCTControlActivity and embedded in the
                    // timer JSON.
                    int sn = SmartPlug.mgetSN();
                    RCTControlActivity.setCmdSn(sn + "");
                    String onoffJson = CalrezoCom.setRcTimer(sn, getHoldingActivity().rcTimer);
                    BaseApplication.getLogger().d("onoffJson:" + onoffJson);
                    getHoldingActivity().sendData(onoffJson);
                    // The progress overlay is shown after the JSON is handed to the activity.
                    getHoldingActivity().showHUDProgress();
                }
            }
        }
        // The superclass is called for every result, including ones this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
