/*
 * Lets the user view and change a gas device's upper temperature alarm threshold and its on/off
 * flag, for the device found by the "device-mac" intent extra. Every outgoing command built by
 * GasJson is put on jsonCmdQueue and sent by one background worker started in onCreate and stopped
 * by onDestroy. Device replies arrive in deviceData, which parses the JSON and posts messages to
 * mHandler, which updates the toggle and shows tips. onResume requests the current setting and
 * repeats the request every 5 s until a setting reply cancels it. The fields t_ckup and
 * ist_ckvalid_up hold the threshold and flag, shared by the toggle, the picker, deviceData and
 * mHandler.
 */
package com.calrezo.gas.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class GasTempAlarmActivity extends GwBaseActivity {

    private RelativeLayout btnTempUp, btnTempLow, btnHumUp, btnHumLow;
    private RelativeLayout setLayout,setlayout;
    private ToggleButton tempUpTogb, tempLowTogb, humUpTogb, humLowTogb;
    private RelativeLayout themetable;
    private TextView tTempUp, tTempLow, tHumUp, tHumLow;
    /**
     * Starts at 70, the top of the 55–70 range that deviceData clamps incoming thresholds to.
     */
    private int t_ckup = 70;
    /**
     * 54 sits one below the range, so showT's upper branch (low + 1 to 70) offers 55..70, sixteen
     * values.
     */
    private int t_cklow = 54;
    private int h_ckup = 99;
    private int h_cklow = 1;
    /**
     * Enable flags as 1 (on) or 0 (off); only ist_ckvalid_up is sent or updated from replies.
     */
    private int ist_ckvalid_up, ist_ckvalid_low, ish_ckvalid_up, ish_ckvalid_low;

    private TextView title;
    private ImageView btnback, btnok;
    private TextView textView13;
    private TextView tv_ccc;
    private XlinkDevice device;

    private OptionsPickerView pvOptions;

    /**
     * what codes for mHandler; each value must stay distinct for the switch to route it.
     */
    private static final int MSG_RESEND_CMD_GET_ALARM_SETTING  = 10002;
    private static final int MSG_SHOW_TMEP_ALARM_SETTING = 10000;
    private static final int MSG_SHOW_SETTING_RESULT = 10001;
    private static final int MSG_WIFI_GAS_PERHEATING = 10006;
    private static final int MSG_WIFI_GAS_PERHEATING_ALARM_SETTING_FAIL = 10007;


    /**
     * Runs the single long-lived sender loop; shutdownNow in onDestroy interrupts it.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Unbounded FIFO, so put in putJsonCmd does not wait and commands go out in the order queued.
     */
    private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airthpalarm);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
        // take() blocks until a command is queued. Each command is tried up to three times with
        // 500 ms after each failure, then the worker always pauses 1 s, so consecutive commands
        // are at least 1 s apart.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for(;;){
                    try {
                        String job = jsonCmdQueue.take();
                        BaseApplication.getLogger().json(job);
                        boolean bl = false;
                        int i = 0;
                        // Up to three send attempts per queued command
                        while (i < 3) {
                            bl = sendData(job);
                            if(bl) {
                                break;
                            } else {
                                BaseApplication.getLogger().e("发送失败！");
                                Thread.currentThread().sleep(500);
                                i++;
                            }
                        }
                        BaseApplication.getLogger().e("" + System.currentTimeMillis());
                        Thread.currentThread().sleep(1000);
                        BaseApplication.getLogger().e("" + System.currentTimeMillis());
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            }
        });
}

    @Override
    protected void onDestroy() {
        // Drops the pending 5 s resend so it cannot queue more commands after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        mExecutor.shutdownNow();
        super.onDestroy();
    }

    private void initTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Only the upper-temperature row stays visible; its "55°C-70°C" label matches the picker
        // bounds and the clamp in deviceData.
        setLayout=(RelativeLayout) findViewById(R.id.set_layout);
        btnTempUp = (RelativeLayout) findViewById(R.id.btn_temp_up);
        tempUpTogb = (ToggleButton) findViewById(R.id.temp_up_togb);
        tTempUp = (TextView) findViewById(R.id.t_temp_up);

        btnTempLow = (RelativeLayout) findViewById(R.id.btn_temp_low);
        tempLowTogb = (ToggleButton) findViewById(R.id.temp_low_togb);
        tTempLow = (TextView) findViewById(R.id.t_temp_low);

        btnHumUp = (RelativeLayout) findViewById(R.id.btn_hum_up);
        humUpTogb = (ToggleButton) findViewById(R.id.hum_up_togb);
        tHumUp = (TextView) findViewById(R.id.t_hum_up);

        btnHumLow = (RelativeLayout) findViewById(R.id.btn_hum_low);
        humLowTogb = (ToggleButton) findViewById(R.id.hum_low_togb);
        tHumLow = (TextView) findViewById(R.id.t_hum_low);
        title = (TextView) findViewById(R.id.title_bar_title);
        btnback = (ImageView) findViewById(R.id.title_bar_return);
        btnok = (ImageView) findViewById(R.id.title_bar_more);
        textView13 = (TextView) findViewById(R.id.textView13);
        tv_ccc = (TextView) findViewById(R.id.tv_ccc);
        tv_ccc.setVisibility(View.GONE);
        tTempUp.setVisibility(View.VISIBLE);
        btnHumUp.setVisibility(View.GONE);
        btnHumLow.setVisibility(View.GONE);
        btnTempLow.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.temalarmset));
        textView13.setText(getResources().getString(R.string.TemperatureAlarm));
        tTempUp.setText("( 55°C-70°C )");
        // Requires the launching intent to carry extras with "device-mac"; getExtras() is
        // dereferenced directly.
        String mac = getIntent().getExtras().getString("device-mac");
        device = DeviceManage.getInstance().getDevice(mac);
    }

    /**
     * 初始化事件
     */
    private void initEven() {
        btnTempUp.setOnClickListener(this);
        btnTempLow.setOnClickListener(this);
        btnHumUp.setOnClickListener(this);
        btnHumLow.setOnClickListener(this);
        // Must come after setOnClickListener, because setting a click listener makes a view
        // clickable again.
        btnTempUp.setClickable(false);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnok.setVisibility(View.GONE);
        tempUpTogb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(View view, boolean on) {

                // A toggle change sends the current threshold with the new flag, and the progress
                // HUD stays up until a reply handled by mHandler dismisses it.
                ist_ckvalid_up = on?1:0;
                showHUDProgress();

                putJsonCmd(GasJson.SetGasTempAlarm(t_ckup,ist_ckvalid_up));
            }
        });
    }

    @Override
    public void onClickListener(View view) {
        // Only the upper-temperature row opens the picker, always with isup true.
        if (view.getId() == R.id.btn_temp_up) {
            showT(true, t_ckup, t_cklow, getResources().getString(R.string.Choice) + getResources().getString(R.string.title_temp) + "↑");
        }

    }

    /**
     * Builds the picker's choices as integer strings. With the defaults up 70 and low 54, the isup
     * branch adds 55..70 (16 items) and the selection index up − low − 1 = 15 picks "70", the last
     * item.
     */
    private void showT(final boolean isup, int up, int low, String title) {

        ArrayList<String> options2Items_01 = null;
        if (low == 55 && up == 70) {
            options2Items_01 = new ArrayList<String>();
            for (int i = 55; i < 71; i++) {
                options2Items_01.add((i ) + "");
            }
        } else if (isup) {
            options2Items_01 = new ArrayList<String>();
            for (int i = low + 1; i < 71; i++) {
                options2Items_01.add((i) + "");
            }
        } else {
            options2Items_01 = new ArrayList<String>();
            for (int i = 55; i < up; i++) {
                options2Items_01.add((i ) + "");
            }
        }
        final ArrayList<String> options1 = options2Items_01;

        // Maps the selected index back to its string and parses it; in the isup branch it stores
        // the threshold, marks the alarm on and sends both to the device.
        pvOptions = new OptionsPickerView<String>(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String tx = options1.get(option1);

                String t_sx = "" + tx;

                if (isup) {

                    t_ckup =Integer.parseInt(t_sx);
                    ist_ckvalid_up = 1;
                    tempUpTogb.setToggleOn();

                    showHUDProgress();
                    putJsonCmd(GasJson.SetGasTempAlarm(t_ckup,ist_ckvalid_up));

                } else {
                    // Reached only when isup is false, which onClickListener never passes.
                    tTempLow.setText(" :" + t_sx);
                    t_cklow = Integer.parseInt(t_sx);

                    ist_ckvalid_low = 1;

                    tempLowTogb.setToggleOn();

                    showHUDProgress();
                    putJsonCmd(GasJson.SetGasTempAlarm(t_ckup,ist_ckvalid_up));
                }

            }
        }).setTitleText(title)
                .setCyclic(true, true, true)
                .setLabels(getResources().getString(R.string.cCompany), getResources().getString(R.string.cCompany), getResources().getString(R.string.cCompany)));
        pvOptions.setPicker(options1);


        if (isup) {
            pvOptions.setSelectOptions(up - low - 1);
        } else {
            pvOptions.setSelectOptions(low + 10);
        }
        pvOptions.show();
    }


    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets the translucent-status bit and AND with its complement clears it, leaving all
        // other window flags unchanged.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queues a request for the current setting and arms a 5 s resend; mHandler re-arms it each
        // time until deviceData removes it after a setting reply.
        putJsonCmd(GasJson.GetGasMessage("2.1.1.255.4.31"));
        mHandler.sendEmptyMessageDelayed(MSG_RESEND_CMD_GET_ALARM_SETTING, 5000);
        showHUDProgress();
    }
    private void putJsonCmd(String cmd) {
        // Null or empty commands, such as a builder returning nothing, are dropped before reaching
        // the queue.
        if(TextUtils.isEmpty(cmd))return;
        try {
            jsonCmdQueue.put(cmd);
        } catch (InterruptedException e) {
            BaseApplication.getLogger().e(e);
        }

    }

    /**
     * Created while the activity is constructed, so messages posted from deviceData run on that
     * thread's looper, where the views can be touched.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_TMEP_ALARM_SETTING:
                    dismissHUMProgress();
                        // Syncs the toggle to the flag just read by deviceData; any nonzero value
                        // counts as on.
                        if (ist_ckvalid_up != 0) {
                            tempUpTogb.setToggleOn();
                        } else {
                            tempUpTogb.setToggleOff();
                        }
                    break;

                case MSG_RESEND_CMD_GET_ALARM_SETTING:
                    putJsonCmd(GasJson.GetGasMessage("2.1.1.255.4.31"));
                    mHandler.sendEmptyMessageDelayed(MSG_RESEND_CMD_GET_ALARM_SETTING, 5000);
                    break;

                case MSG_SHOW_SETTING_RESULT:
                    dismissHUMProgress();
                    Object obj = msg.obj;
                    // Values that are not an Integer are ignored; the HUD is still dismissed.
                    if(obj != null && obj instanceof Integer){
                        int result = Integer.parseInt(obj.toString());
                        String tip;
                        // Only 1 counts as success, so any other code, including an RC from
                        // deviceData, shows the failure tip.
                        if(1 == result){
                            tip = GasTempAlarmActivity.this.getString(R.string.alarm_setting_modify_succeed);
                        }else{
                            tip = GasTempAlarmActivity.this.getString(R.string.alarm_setting_modify_fail);
                        }
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(),tip, 2,null);
                    }
                    break;
                case MSG_WIFI_GAS_PERHEATING:
                    dismissHUMProgress();
                    String tip = GasTempAlarmActivity.this.getResources().getString(R.string.wifi_gas_perheating);
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),tip,2,null);
                    break;
                case MSG_WIFI_GAS_PERHEATING_ALARM_SETTING_FAIL:
                    // Revert the toggle after a failed setting
                    if (ist_ckvalid_up == 1) {
                        ist_ckvalid_up = 0;
                        tempUpTogb.setToggleOff();
                    } else {
                        ist_ckvalid_up = 1;
                        tempUpTogb.setToggleOn();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void deviceData(final String s) {
        // An RC of 10000 shows the wifi_gas_perheating tip and, if its PL carries the setting key,
        // reverts the toggle. Any other RC except 1 is shown as a failed setting. RC 1 without PL
        // is ignored. A missing RC throws and is logged.
        if(TextUtils.isEmpty(s)) return;
        BaseApplication.getLogger().e(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if(jsonObject.getInt("RC") == 10000) {
                mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
                JSONObject pl = jsonObject.getJSONObject("PL");
                if(pl.has("2.1.1.255.4.31")){
                    mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING_ALARM_SETTING_FAIL);
                }
                return;
            }else if(jsonObject.getInt("RC")!= 1) {
                BaseApplication.getLogger().e("RC:" + jsonObject.getInt("RC"));
                Message message = new Message();
                message.what = MSG_SHOW_SETTING_RESULT;
                message.obj = jsonObject.getInt("RC");
                mHandler.sendMessage(message);
                return;
            }else if(!jsonObject.has("PL"))return;
            JSONObject pl = jsonObject.getJSONObject("PL");

            if(!pl.has("2.1.1.255.4.31")) return;

            // An integer payload is the result of a setting command
            try{
                // getInt throws when the value is a JSON object, so a setting reply falls through
                // to the object parse below.
                int res = pl.getInt("2.1.1.255.4.31");
                Message message = new Message();
                message.what = MSG_SHOW_SETTING_RESULT;
                message.obj = res;
                mHandler.sendMessage(message);
                return;
            } catch(Exception e){}

            // Otherwise the payload holds the current alarm setting
            try {
                JSONObject o = pl.getJSONObject("2.1.1.255.4.31");
                t_ckup = o.getInt("t_ckup");
                // Clamps to 55..70 so the stored threshold fits the picker range: 80 becomes 70
                // and 40 becomes 55.
                if (t_ckup > 70) {
                    t_ckup = 70;
                }
                if (t_ckup < 55) {
                    t_ckup = 55;
                }
                ist_ckvalid_up = o.getInt("t_ckvalid_up");
                // A valid setting reply stops the periodic re-request started in onResume.
                mHandler.removeMessages(MSG_RESEND_CMD_GET_ALARM_SETTING);
                mHandler.sendEmptyMessage(MSG_SHOW_TMEP_ALARM_SETTING);

            } catch(Exception e){}
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        } catch (Exception e){
            BaseApplication.getLogger().e(e);
        }
    }


    private void getthpsetting(String setting,final String mac) {
        boolean isBusying = false;
        try {
            JSONObject jsonObject = new JSONObject(setting);
            int rc = jsonObject.getInt("RC");
            if(rc == 0)isBusying = true;
        } catch (Exception e) {
        }
        if(isBusying){
            dismissHUMProgress();
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),getString(R.string.Itswarmingup), 2,null);
            return;
        }
        JSONObject jSONarry=null;
        try {
            jSONarry=new JSONObject(setting).getJSONObject("PL");
            try {JSONObject jSONObject=jSONarry.getJSONObject("2.1.1.255.4.31");
                t_ckup=jSONObject.getInt("t_ckup");
                if(t_ckup>70){
                    t_ckup=70;
                }
                if(t_ckup<55){
                    t_ckup=55;
                }
                ist_ckvalid_up=jSONObject.getInt("t_ckvalid_up");
            } catch (Exception e) {}
        } catch (Exception e) {
        }
    }


}
