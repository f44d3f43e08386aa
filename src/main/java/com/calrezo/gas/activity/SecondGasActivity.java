/*
 * Shows a gas detector's readings and its hand/auto control on two swiped pages, and talks to the
 * device through a queue of JSON commands. One static instance is set in onCreate and cleared in
 * finish and onDestroy, and the static helpers use it to reach the device, the progress HUD and
 * the command queue from other screens. Commands wait in a blocking queue that a background
 * runnable drains through sendData, pausing one second after each. Device replies reach
 * deviceData, which reads the payload by OID keys and posts messages to mHandler, which updates
 * the two fragments on the main thread.
 */
package com.calrezo.gas.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.fragment.GasMainFragment;
import com.calrezo.gas.fragment.GasManipulatorFragment;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.gas.modle.GasDataModle;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.rd.PageIndicatorView;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondGasActivity extends GwBaseActivity {

    /**
     * Message codes for mHandler; several carry their values in a Bundle or as an Integer in obj.
     */
    private static final int MSG_SET_GAS_DATA_SHOW = 1;

    private static final int MSG_SEND_CMD_GET_AESKEY = 10000;

    private static final int MSG_SEND_CMD_SET_DEVICE_NAME = 10002;

    private static final int MSG_SET_TITLE_DEVICE_NAME_SHOW = 10003;

    private static final int MSG_SHOW_HANDONOFF_STATE = 10004;

    private static final int MSG_UPDATE_CHECK_RESULT = 10005;

    private static final int MSG_WIFI_GAS_PERHEATING = 10006;

    private static final int MSG_SEND_SELF_CHECK_CMD_FAIL = 10007;

    private static final int MSG_SELF_CHECK_TIME_OUT  = 10008;

    private static final int MSG_CONNECT_DEVICE_TIME_OUT  = 10009;

    private static final int MSG_SEND_CMD_GET_DEVICE_BASIC = 10010;

    private static final int MSG_CANCEL_SELF_CHECK = 10001;

    private static final int MSG_EXEC_HAND_ON_OFF_CONTROL = 100011;

    /**
     * Handed on to GasMoreActivity in its bundle.
     */
    public String stGas = " ";

    /**
     * The fields below hold the latest values parsed from device reports in deviceData.
     */
    public String stTemp = " ";

    public int temp;

    public int gas;

    public int gasAlarm;

    public String language = "";

    public int handonoff;

    public int beepsounlevel;

    /**
     * Set in onCreate and cleared in finish and onDestroy; every static helper below does nothing
     * while it is null.
     */
    private static SecondGasActivity instance;

    /**
     * Runs the SendCmdRunnable loop; shut down in onDestroy.
     */
    private ExecutorService mExecutor;

    private SendCmdRunnable sendCmdRunnable;

    /**
     * Commands wait here until the worker thread takes them, so callers never block on the
     * network.
     */
    private BlockingQueue<String> jsonCmdQueue;

    private ViewPager viewPager;
    private PageIndicatorView indicatorView;

    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    private GasMainFragment gasMainFragment;
    private GasManipulatorFragment gasManipulatorFragment;


    /**
     * Executor and queue exist from construction, so putJsonCmd works before onCreate runs.
     */
    public SecondGasActivity(){
        mExecutor = Executors.newCachedThreadPool();
        jsonCmdQueue = new LinkedBlockingQueue<>();
    }

    public static void finishSecondGasActivity(){
        if (instance != null){
            instance.finish();
        }
    }

    public static SecondGasActivity getInstance(){
        return instance;
    }

    /**
     * Returns null when no gas screen is open.
     */
    public static XlinkDevice getGasDevice(){
        if(instance != null){
            return instance.device;
        }
        return null;
    }

    /**
     * Reports false when no gas screen is open.
     */
    public static boolean isVirtualDevice(){
        boolean result = false;
        if(instance != null){
            result = instance.isVirtualDevice;
        }
        return result;
    }

    public static void showProgress() {
        if (instance != null){
            instance.showHUDProgress();
        }
    }

    public static void showProgress(String msg) {
        if (instance != null){
            instance.showHUDProgress(msg);
        }
    }

    public static void dismisProgress() {
        if (instance != null){
            instance.dismissHUMProgress();
        }
    }

    public static void openActivityStatic(Class<?> cls, Bundle bundle) {
        if (instance != null){
            instance.openActivity(cls,bundle);
        }
    }

    public static void openGasMoreActivity(){
        // A virtual device gets a three-second tip and no page opens.
        if (instance != null && instance.isVirtualDevice) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                    BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),
                    3, null);
            // 禁止虚拟设备打开更多页面
            return;
        }
        // For a real device the more page gets the MAC, a device flag, stGas and the device
        // language.
        if (instance != null && instance.device != null){
            Bundle bundle = new Bundle();
            bundle.putString("device-mac",instance.device.getDeviceMac());
            bundle.putBoolean("isdevice",true);
            bundle.putString("stGas",instance.stGas);
            bundle.putString("language",instance.language);
            openActivityStatic(GasMoreActivity.class,bundle);
        }
    }

    /**
     * Empty or null commands are skipped; put only blocks if the queue is full, and an interrupt
     * drops the command after logging it.
     */
    private void putJsonCmd(String cmd){
        if (TextUtils.isEmpty(cmd)){
            return;
        }
        try {
            jsonCmdQueue.put(cmd);
        } catch (InterruptedException e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Lets other code queue a command for this device; it is dropped when no gas screen exists.
     */
    public static void sendJsonCmd(String cmd){
        if (instance != null){
            instance.putJsonCmd(cmd);
        }
    }

    /**
     * 虚拟设备控制手自动，执行过程为：
     1、收到APP指令，立即执行手自动控制
     2、7.12秒后推送手自动状态
     * @param handOnOff 手自动状态
     */
    public static void virtualHandOnOff(int handOnOff) {
        // If a control arrives while an earlier state push is pending, the older push is removed:
        // calling with 1 and then 0 inside 7.12 seconds shows only 0, 7.12 seconds after the
        // second call.
        if (instance != null && instance.isVirtualDevice) {
            // 延时期间多次控制手自动，手自动状态会显示最后一次控制的值
            instance.mHandler.removeMessages(MSG_SHOW_HANDONOFF_STATE);
            // 收到APP指令，立即执行手自动控制
            Message messageHandOnOff = new Message();
            messageHandOnOff.what = MSG_EXEC_HAND_ON_OFF_CONTROL;
            messageHandOnOff.obj = handOnOff;
            instance.mHandler.sendMessage(messageHandOnOff);
            // 7.12秒后推送手自动状态
            Message msgStateShow = new Message();
            msgStateShow.what = MSG_SHOW_HANDONOFF_STATE;
            Bundle bundle = new Bundle();
            // A non-empty language is needed, or the MSG_SHOW_HANDONOFF_STATE case shows nothing.
            bundle.putString("language", "zh");
            bundle.putInt("handonoff", handOnOff);
            bundle.putInt("beepsounlevel", 0);
            msgStateShow.setData(bundle);
            instance.mHandler.sendMessageDelayed(msgStateShow, 7120L);
        }
    }

    /**
     * Built on the activity's creating thread, the main thread, so every fragment update below
     * runs there.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case MSG_SET_GAS_DATA_SHOW:
                    dismissHUMProgress();
                    bundle = msg.getData();
                    // When the report could not be parsed the bundle is empty, and all three
                    // values read as 0.
                    int temp = bundle.getInt("temp");
                    int Gas = bundle.getInt("gas");
                    int GasAlarm = bundle.getInt("gasAlarm");
                    gasMainFragment.showGasData(temp, Gas, GasAlarm);
                    gasManipulatorFragment.setGasAlarmLeve(GasAlarm);
                    break;
                case MSG_EXEC_HAND_ON_OFF_CONTROL: // 手自动控制相关
                    if (msg.obj != null && msg.obj instanceof Integer) {
                        int handOnOff = (int) msg.obj;
                        // 弹出窗口显示手自动切换结果
                        gasManipulatorFragment.execHandOnOffControl(handOnOff);
                        // 获取主页手自动状态
                        gasMainFragment.exeHandOnOffControl(handOnOff);
                    }
                    break;
                case MSG_SHOW_HANDONOFF_STATE:
                    dismissHUMProgress();
                    bundle = msg.getData();
                    String language = bundle.getString("language");
                    // An empty language means the basic-data model was null; the HUD is still
                    // dismissed but no state is shown.
                    if (!TextUtils.isEmpty(language)) {
                        int handOnOff = bundle.getInt("handonoff");
                        int beepSounLevel = bundle.getInt("beepsounlevel");
                        // 获取主页手自动状态
                        gasMainFragment.showHandOnOff(handOnOff);
                        // 弹出窗口显示手自动状态
                        gasManipulatorFragment.showHandOnOff(handOnOff);
                    }
                    break;
                case MSG_UPDATE_CHECK_RESULT:
                    if (msg.obj != null && msg.obj instanceof Integer) {
                        int testResult = (int) msg.obj;
                        // 获取主页自检结果
                        gasMainFragment.selfCheckResult(testResult);
                    }
                    break;
                case MSG_SEND_CMD_GET_AESKEY:
                    // Asks for OID 2.1.1.1.1; the answer reaches deviceData, which then starts
                    // basic-data polling.
                    List<String> paths = new ArrayList<>();
                    paths.add("2.1.1.1.1");
                    String aesCmd = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, paths);
                    putJsonCmd(aesCmd);
                    break;
                case MSG_SEND_CMD_GET_DEVICE_BASIC:
                    String msgGasCmd = GasJson.GetDeviceGasDate();
                    putJsonCmd(msgGasCmd);
                    // Re-queues itself every 5 seconds until a 2.1.1.255.4.1 report arrives, the
                    // screen pauses, or it is destroyed.
                    mHandler.sendEmptyMessageDelayed(MSG_SEND_CMD_GET_DEVICE_BASIC, 5000L);
                    break;
                case MSG_WIFI_GAS_PERHEATING:
                    dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                            getResources().getString(R.string.wifi_gas_perheating), 2, null);
                    gasMainFragment.gasPerHeating();
                    // Preheating ends any pending self-check timeout.
                    mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClickListener(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A virtual device sends no commands. A real device first asks for the AES key when it has
        // none (its answer starts the polling, in deviceData); otherwise it starts polling basic
        // data.
        if (!isVirtualDevice) {
            if (device!=null &&TextUtils.isEmpty(device.getAesKey())){
                mHandler.sendEmptyMessage(MSG_SEND_CMD_GET_AESKEY);
            } else if (device!=null){
                mHandler.sendEmptyMessage(MSG_SEND_CMD_GET_DEVICE_BASIC);
            }else {
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the key request and the polling loop so no commands are queued while the screen is
        // hidden.
        mHandler.removeMessages(MSG_SEND_CMD_GET_AESKEY);
        mHandler.removeMessages(MSG_SEND_CMD_GET_DEVICE_BASIC);
    }

    @Override
    public void deviceData(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Any non-empty reply counts as contact: the connect timeout is cancelled and the HUD
        // closed.
        mHandler.removeMessages(MSG_CONNECT_DEVICE_TIME_OUT);
        dismissHUMProgress();
        BaseApplication.getLogger().d(json);
        try {
            JSONObject object = new JSONObject(json);
            int RC = object.getInt("RC");
            // RC 10000 triggers the preheating tip; any other value besides 1 is only logged, and
            // only RC 1 has its payload read.
            if (RC == 10000) {
                mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
                return;
            } else if (RC != 1) {
                BaseApplication.getLogger().d("RC:" + RC);
                return;
            }
            if (!object.has("PL")) {
                return;
            }
            JSONObject PL_object = object.getJSONObject("PL");
            // A reply to the name setting cancels any pending name command.
            if (PL_object.has("2.1.1.254")) {
                mHandler.removeMessages(MSG_SEND_CMD_SET_DEVICE_NAME);
            }
            // The key asked for on a first visit has come: the readings are asked for now.
            if (PL_object.has("2.1.1.1.1")) {
                mHandler.sendEmptyMessage(MSG_SEND_CMD_GET_DEVICE_BASIC);
            }
            if (PL_object.has("2.1.1.255.4.5")) {
                Message msg = new Message();
                msg.what = MSG_SET_GAS_DATA_SHOW;
                Bundle bundle = new Bundle();
                String codeStr = PL_object.getString("2.1.1.255.4.5");
                // The OID value is itself a JSON string parsed into a model; if that fails the
                // fields keep their old values and the empty bundle shows zeros.
                GasDataModle gasDataModle = UsefullUtill.getModelFromJSONStr(codeStr,GasDataModle.class);
                if (null != gasDataModle){
                    stTemp = gasDataModle.getTemp() + "";
                    temp = gasDataModle.getTemp();
                    gas = gasDataModle.getGAS();
                    gasAlarm = gasDataModle.getGASAlarm();
                    bundle.putInt("temp",gasDataModle.getTemp());
                    bundle.putInt("gas",gasDataModle.getGAS());
                    bundle.putInt("gasAlarm",gasDataModle.getGASAlarm());
                }
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            if (PL_object.has("2.1.1.255.4.1")) {
                // Basic data has come, so the 5-second poll stops here.
                mHandler.removeMessages(MSG_SEND_CMD_GET_DEVICE_BASIC);
                Message msg = new Message();
                msg.what = MSG_SHOW_HANDONOFF_STATE;
                Bundle bundle = new Bundle();
                String codeStr = PL_object.getString("2.1.1.255.4.1");
                GasBasicDataModle gasBasicDataModle = UsefullUtill.getModelFromJSONStr(codeStr,
                        GasBasicDataModle.class);
                if (gasBasicDataModle != null) {
                    language = gasBasicDataModle.getLanguage();
                    handonoff = gasBasicDataModle.getHandonoff();
                    beepsounlevel = gasBasicDataModle.getBeepsoundlevel();
                    bundle.putString("language",
                            gasBasicDataModle.getLanguage());
                    // 手自动状态
                    bundle.putInt("handonoff",
                            gasBasicDataModle.getHandonoff());
                    // 蜂鸣等级
                    bundle.putInt("beepsounlevel",
                            gasBasicDataModle.getBeepsoundlevel());
                }
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            if (PL_object.has("2.1.1.255.4.6")) {
                mHandler.removeMessages(MSG_SELF_CHECK_TIME_OUT);
                // getInt throws if the value is not a number; the catch below then skips every
                // later key in this reply, while messages already posted still run.
                int testResult = PL_object.getInt("2.1.1.255.4.6");
                Message msg = new Message();
                msg.what = MSG_UPDATE_CHECK_RESULT;
                msg.obj = testResult;
                mHandler.sendMessage(msg);
            }
            if (PL_object.has("2.1.1.255.4.4")) {
                // The device's own hand/auto state goes through the same control path as a virtual
                // device's.
                int handOnOff = PL_object.getInt("2.1.1.255.4.4");
                Message msgHandOnOffExec = new Message();
                msgHandOnOffExec.what = MSG_EXEC_HAND_ON_OFF_CONTROL;
                msgHandOnOffExec.obj = handOnOff;
                mHandler.sendMessage(msgHandOnOffExec);
            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void finish() {
        // Cleared before super.finish so static helpers stop reaching a finishing screen.
        instance = null;
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the device check so finish below also clears it; device is inherited, and
        // without it the screen closes and a sync-error broadcast goes out.
        instance = this;
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        setContentView(R.layout.activity_second_gas);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        sendCmdRunnable = new SendCmdRunnable(this);
        // The sender starts before the fragments exist; commands queued early are sent as soon as
        // it takes them.
        mExecutor.execute(sendCmdRunnable);

        mFragments = new ArrayList<Fragment>();
        gasMainFragment = new GasMainFragment();
        gasManipulatorFragment = new GasManipulatorFragment();
        mFragments.add(gasMainFragment);
        mFragments.add(gasManipulatorFragment);
        // The adapter returns the same two fragments each time: page 0 the main view, page 1 the
        // control view.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        viewPager.setAdapter(mAdapter);
        //绑定ViewPager
        indicatorView.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message, including the 5-second poll and any delayed hand/auto push.
        mHandler.removeCallbacksAndMessages(null);
        if(sendCmdRunnable != null){
            // Release must come before shutdownNow: the interrupt ends the blocked take, the inner
            // catch logs it, and the loop exits because the reference is now null; with the steps
            // reversed the loop would call take again.
            sendCmdRunnable.release();
        }
        mExecutor.shutdownNow();
        instance = null;
        super.onDestroy();
    }

    private static class SendCmdRunnable implements Runnable{

        /**
         * Weak so the worker thread does not keep a destroyed activity alive; release sets it to
         * null to end the loop.
         */
        private WeakReference<SecondGasActivity> activity;

        public SendCmdRunnable(SecondGasActivity activity) {
            this.activity = new WeakReference<SecondGasActivity>(activity);
        }

        public void release(){
            activity = null;
        }

        @Override
        public void run() {
            try {
                while (activity != null){
                    try {
                        // Blocks until a command is queued.
                        String jsonCmd = activity.get().jsonCmdQueue.take();
                        BaseApplication.getLogger().json(jsonCmd);
                        activity.get().sendData(jsonCmd);
                        // Waits one second after each send, so commands go out at least one second
                        // apart.
                        Thread.currentThread().sleep(1000);
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }


}
