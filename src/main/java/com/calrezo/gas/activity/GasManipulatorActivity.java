/*
 * Shows the state of a gas manipulator handle and lets the user switch it after a confirmation
 * dialog. Commands go onto jsonCmdQueue through putJsonCmd. A single worker started in onCreate
 * sends them in order, retrying through sendData and pausing a second between commands. Device
 * replies arrive in deviceData, which stores the handle state in mpState and the alarm level in
 * gasAlarmLeve, then hands screen updates to mHandler. onResume queues a state query each time the
 * screen returns, and onDestroy stops the worker with shutdownNow.
 */
package com.calrezo.gas.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.gas.modle.GasDataModle;
import com.calrezo.utils.UsefullUtill;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mpState ties the dialog, the click handler, the worker and mHandler together, and each of them
 * both reads and writes it.
 */
public class GasManipulatorActivity extends GwBaseActivity {
    /**
     * Message ids for mHandler; only MSG_SHOW_HANDONOFF_STATE carries data, a Bundle holding the
     * state under "Handonoff".
     */
    private static final int MSG_SHOW_HANDONOFF_STATE = 1;
    private static final int MSG_WIFI_GAS_PERHEATING=0x2716;
    private static final int MSG_MANIPULATOR_OPENING_TIME_OUT=0x2717;
    /**
     * Delay before a handle still in state 3 is taken as state 1: 10 * 1000 = 10000 ms.
     */
    private static final int MANIPULATOR_OPENING_TIME_OUT_TIME = 10*1000;

    private ScrollView slGasbg;
    private RelativeLayout themeTable;
    private RelativeLayout setLayout;
    private ImageButton btnback;
    /**
     * volatile, so a write made on one thread is seen by code running on another; values outside 0
     * to 3 change nothing on screen and make clicks do nothing.
     */
    private volatile int mpState;//0手柄停止;1手柄推进;2未连接；3正在开合
    private ImageView imageManipulator,imageManipulatorOnoff;
    private TextView tvOnoff;
    private FButton btnOnoff;
    private XlinkDevice device;
    /**
     * Set from the "2.1.1.255.4.5" reply; it stays 0 until such a reply arrives, so opening is
     * allowed before any alarm data is known.
     */
    private int gasAlarmLeve;
    private static final int GAS_SERIOUS_GAS_LEAKAGE = 2;
    /**
     * Runs only the sender loop from onCreate, so commands go out one at a time in queue order.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Unbounded, so put in putJsonCmd does not wait for space.
     */
    private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<String>();


    /**
     * 弹出普通对话框(按钮大小颜色、分割线颜色自定义)
     */
    private void NormalDialogCustomAttr(String message) {
        // Both buttons share this dialog; the confirm handler picks its action from mpState at
        // click time, not from the state when the dialog opened.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(getResources().getColor(R.color.encode_view))
                .cornerRadius(8)
                .content(message)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#333333"))
                .dividerColor(getResources().getColor(R.color.dialog_divider))
                .btnTextSize(15.5f, 15.5f)
                .btnText(getResources().getString(R.string.cancel), getResources().getString(R.string.confirm))
                .btnTextColor(Color.parseColor("#037BFF"), Color.parseColor("#037BFF"))
                .btnPressColor(getResources().getColor(R.color.dialog_btnpress))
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
                String connecting = "";
                // Example: with mpState 1, confirm sets 0 and queues the close command; with
                // mpState 0 and gasAlarmLeve 2, it shows a tip and returns before dismiss, so the
                // dialog stays open.
                if (mpState==1) {
                    mpState = 0;
                    connecting = getString(R.string.Gas_Manipulator_closing);
                } else if (mpState== 0){
                    if (gasAlarmLeve ==GAS_SERIOUS_GAS_LEAKAGE) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.gas_manipulator_can_not_open), 2, null);
                        return;
                    } else {
                        // mpState changes before anything is sent; the worker flips it back if
                        // every send attempt fails.
                        mpState = 1;
                        connecting = getString(R.string.Gas_Manipulator_connecting);
                    }
                } else {
                    // mpState has become 2 or 3 while the dialog was open: nothing is sent.
                    dialog.dismiss();
                    return;
                }
                // The progress HUD stays up until mHandler handles a state message or a preheating
                // message.
                showHUDProgress(connecting);
                // Only queued here, so the UI thread never waits on sendData.
                putJsonCmd(GasJson.SetGasManipulator(mpState));
                dialog.dismiss();
            }
        });


    }

    /**
     * The image and the button both reach onClickListener through this activity; back just
     * finishes it.
     */
    private void initEven() {

        imageManipulator.setOnClickListener(this);
        btnOnoff.setOnClickListener(this);
        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTheme() {

        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat) on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only this one bit is set or cleared; all other window flags are kept.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initView() {
        slGasbg = (ScrollView) findViewById(R.id.sl_gasbg);
        themeTable = (RelativeLayout) findViewById(R.id.theme_table);
        setLayout = (RelativeLayout) findViewById(R.id.set_layout);
        btnback = (ImageButton) findViewById(R.id.img_back_about);
        imageManipulator = (ImageView) findViewById(R.id.image_manipulator);
        imageManipulatorOnoff = (ImageView) findViewById(R.id.image_manipulator_onoff);
        btnOnoff = (FButton) findViewById(R.id.btn_onoff);
        tvOnoff = (TextView) findViewById(R.id.tv_onoff);

        // The activity needs a "device-mac" extra, and the device is looked up by it in
        // DeviceManage.
        Bundle bundle = getIntent().getExtras();
        String deviceMac = bundle.getString("device-mac");
        device = DeviceManage.getInstance().getDevice(deviceMac);

    }

    @Override
    public void onClickListener(View view) {
        // Both views act the same way: states 0 and 1 open the confirm dialog with the matching
        // question, while states 3 and 2 only show a short tip.
        if (view.getId() == R.id.image_manipulator) {
            if (mpState == 1) {
                NormalDialogCustomAttr(getResources().getString(R.string.Determine_closing_manipulator));
            } else if (mpState == 0) {
                NormalDialogCustomAttr(getResources().getString(R.string.makesure_safe_determine_manipulator));
            }else if(mpState == 3){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Manipulator_connecting), 2, null);
            }else if(mpState == 2){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Manipulator_not_connected), 2, null);
            }
        }
        if (view.getId() == R.id.btn_onoff) {
            if (mpState == 1) {
                NormalDialogCustomAttr(getResources().getString(R.string.Determine_closing_manipulator));
            } else if (mpState == 0) {
                NormalDialogCustomAttr(getResources().getString(R.string.makesure_safe_determine_manipulator));
            }else if(mpState == 3){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Manipulator_connecting), 2, null);
            }else if(mpState == 2){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.Gas_Manipulator_not_connected), 2, null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_manipulator);
		StatusBarUtil.setTranslucent(this, 50);
        //更改字体颜色
        XlinkUtils.StatusBarLightMode(this);
        // initView must run before initEven, which sets listeners on the views that initView
        // finds.
        initView();

        initEven();

        // take blocks until a command is queued; each command is tried up to three times before it
        // is dropped.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final String jsonStr = jsonCmdQueue.take();

                        BaseApplication.getLogger().json(jsonStr);

                        int resendCount = 0;
                        // Example: three failed calls give resendCount 1, 2 and 3, with a 500 ms
                        // sleep after each, about 1.5 s in all, and then the loop breaks.
                        while (!sendData(jsonStr)) {
                            BaseApplication.getLogger().e("发送失败！");
                            Thread.currentThread();
                            Thread.sleep(500);
                            resendCount++;
                            if (resendCount >= 3) {
                                // 发送失败时恢复手柄状态
                                if (jsonStr.contains("2.1.1.255.4.4")) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mpState == 0) {
                                                mpState = 1;
                                            } else if (mpState == 1) {
                                                mpState = 0;
                                            }
                                        }
                                    });
                                }
                                break;
                            }
                        }
                        BaseApplication.getLogger().e(System.currentTimeMillis() + "");
                        Thread.currentThread();
                        // This one-second pause follows every command, sent or dropped, and spaces
                        // commands out.
                        Thread.sleep(1 * 1000);
                        BaseApplication.getLogger().e(System.currentTimeMillis() + "");
                    } catch (InterruptedException ie) {
                        break;
                    } catch (Exception ex) {
                        BaseApplication.getLogger().e(ex);
                    }

                }
            }
        });
    }

    @Override
    public void deviceData(String strJSON) {
        if (TextUtils.isEmpty(strJSON)) {
            return;
        }
        BaseApplication.getLogger().e(strJSON);

        try {
            JSONObject json = new JSONObject(strJSON);
            // RC 1 carries data under "PL", RC 10000 only triggers the preheating tip, and any
            // other code is only logged.
            int rc = json.getInt("RC");
            switch (rc) {
                case 1:

                    if (!json.has("PL")) {
                        return;
                    }

                    JSONObject payload = json.getJSONObject("PL");

                    if (payload.has("2.1.1.255.4.1")) {
                        Message msg = new Message();
                        msg.what = MSG_SHOW_HANDONOFF_STATE;
                        Bundle bundle = new Bundle();
                        GasBasicDataModle gasBasicData = UsefullUtill.getModelFromJSONStr(payload.getString("2.1.1.255.4.1"), GasBasicDataModle.class);
                        if (gasBasicData != null) {
                            // mpState is set here at once and set again from the Bundle when
                            // mHandler handles the message.
                            mpState = gasBasicData.getHandonoff();
                            bundle.putInt("Handonoff", gasBasicData.getHandonoff());
                        }
                        // If parsing failed, the Bundle has no "Handonoff" and getInt returns 0,
                        // so mHandler shows the stopped state.
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);

                    }

                    if (payload.has("2.1.1.255.4.4")) {

                    }

                    if (payload.has("2.1.1.255.4.5")) {
                        GasDataModle gasData = UsefullUtill.getModelFromJSONStr(payload.getString("2.1.1.255.4.5"), GasDataModle.class);
                        if (gasData != null) {
                            // Read later by the confirm handler; level 2 blocks opening.
                            gasAlarmLeve = gasData.getGASAlarm();
                        }
                    }
                    break;
                case 10000:
                    mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
                    break;
                default:
                    BaseApplication.getLogger().e("RC:" + rc);
                    break;
            }
        }catch (JSONException jex) {
        	BaseApplication.getLogger().e(jex);
        }catch (Exception ex){
            BaseApplication.getLogger().e(ex);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * activity, where the views are touched.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WIFI_GAS_PERHEATING:
                    dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.wifi_gas_perheating), 2, null);
                    break;
                case MSG_SHOW_HANDONOFF_STATE:
                    dismissHUMProgress();
                    // The Bundle value overrides whatever the dialog or the worker last wrote.
                    mpState = msg.getData().getInt("Handonoff");
                    if (mpState == 1) {
                        imageManipulator.setImageResource(R.drawable.gas_mechanics_hand_on);
                        imageManipulatorOnoff.setImageResource(R.drawable.gas_self_check_on);
                        btnOnoff.setText(getResources().getString(R.string.open));
                        tvOnoff.setText(getResources().getString(R.string.Gas_Manipulator_on));
                    } else if (mpState == 0) {
                        imageManipulator.setImageResource(R.drawable.gas_mechanics_hand_off);
                        btnOnoff.setText(getResources().getString(R.string.off));
                        imageManipulatorOnoff.setImageResource(R.drawable.gas_self_check_off);
                        tvOnoff.setText(getResources().getString(R.string.Gas_Manipulator_off));
                    } else if (mpState == 2) {
                        imageManipulator.setImageResource(R.drawable.gas_mechanics_hand_off);
                        btnOnoff.setText(getResources().getString(R.string.connected));
                        imageManipulatorOnoff.setImageResource(R.drawable.gas_self_check_off);
                        tvOnoff.setText(getResources().getString(R.string.connected));
                    } else if (mpState == 3) {
                        imageManipulator.setImageResource(R.drawable.gas_mechanics_hand_off);
                        btnOnoff.setText(getResources().getString(R.string.Opening));
                        imageManipulatorOnoff.setImageResource(R.drawable.gas_self_check_off);
                        tvOnoff.setText(getResources().getString(R.string.Opening));
                        // Each state-3 message schedules its own timeout; earlier pending ones
                        // stay queued.
                        mHandler.sendEmptyMessageDelayed(MSG_MANIPULATOR_OPENING_TIME_OUT,MANIPULATOR_OPENING_TIME_OUT_TIME);
                    }
                    break;
                case MSG_MANIPULATOR_OPENING_TIME_OUT:
                    // Only a handle still in state 3 after 10 s becomes state 1; the images stay
                    // as they are until the next state message.
                    if (mpState== 3){
                        mpState = 1;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void putJsonCmd(String json) {
        // TextUtils.isEmpty covers null, so both null and empty commands are dropped.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        final String jsonStr = json;
        try {
            jsonCmdQueue.put(jsonStr);
        } catch (InterruptedException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Interrupts the sender loop; commands still in the queue are not sent.
        mExecutor.shutdownNow();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Asks for the handle state on every resume; the reply comes back through deviceData and
        // mHandler.
        String gasMsg = GasJson.GetGasMessage("2.1.1.255.4.1");
        putJsonCmd(gasMsg);
    }

}
