/*
 * Edits a device's temperature alarm: a toggle enables both thresholds, and a range bar sets the
 * low and high limits. onCreate builds the views, picks the display unit from the
 * "setting_temp_company" setting and queries the device on a background thread. The reply reaches
 * deviceData, which stores the values in the shared fields and posts
 * MSG_SET_ALARM_CONDITION_SETTING, so the handler redraws the texts, the toggle and the bar.
 * Moving the bar or the toggle changes the same fields, and the save button sends them back. The
 * device's answer again comes through deviceData, which closes the screen once a save has been
 * made.
 */
package com.calrezo.remotecontroller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.remotecontroller.R;
import com.calrezo.widget.seekbar.RangeSeekBar;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe :温度告警设置界面
 */
public class TempAlarmSettingActivity extends GwBaseActivity implements RangeSeekBar.OnRangeChangedListener, ToggleButton.OnToggleChanged {

    private static final int MSG_SET_ALARM_CONDITION_SETTING = 10000;
    private TextView txtTempAlarmConditionSetting;
    private ToggleButton toggleTempAlarmCondition;
    private LinearLayout llTempAlarmSettingContainer;
    private RangeSeekBar rangeTempSetting;
    private TextView txtTempAlarmConditionExplain1;
    private TextView txtTempAlarmConditionExplain2;
    private TextView subTitleBarTitle;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private SettingTool settingTool;
    /**
     * Bounds for accepting device values onto the bar; in "off" mode initEven passes each through
     * getTemp once.
     */
    private float DEFAULT_TEMP_LOW = -10;
    private float DEFAULT_TEMP_UP = 70;
    /**
     * lowEn and upEn are enable flags (1 or 0), and lowTemp and upTemp are the thresholds; all
     * four are what the save button sends.
     */
    private int  lowEn, upEn;
    private float  lowTemp, upTemp;
    private String tempCompany;
    private TextView titleTvRight;
    /**
     * Set only by the save button, so an SC reply closes the screen only after a save, not after
     * the first query.
     */
    private boolean isConten;

    public TempAlarmSettingActivity() {
        settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());
        isConten = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_alarm_setting);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
        upDateTemp();
    }

    private void initEven() {
        toggleTempAlarmCondition.setOnToggleChanged(this);
        rangeTempSetting.setOnRangeChangedListener(this);
        // Only an explicit "off" selects the fCompany unit, since the stored default is "on". The
        // bar then spans 14 to 158, which are -10 and 70 under F = C * 1.8 + 32.
        if ("off".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
            String[] stringArray = getResources().getStringArray(R.array.f_temp_mark_array);
            rangeTempSetting.setValueInfo(stringArray, 14, 158);
            tempCompany = getString(R.string.fCompany);
            DEFAULT_TEMP_LOW = SmartHomeUtils.getTemp(DEFAULT_TEMP_LOW, false);
            DEFAULT_TEMP_UP = SmartHomeUtils.getTemp(DEFAULT_TEMP_UP, false);

        } else {
            tempCompany = getString(R.string.cCompany);
        }
        titleBarMore.setVisibility(View.GONE);
        titleTvRight.setVisibility(View.VISIBLE);
        titleTvRight.setText(getString(R.string.btn_complete));
        titleBarTitle.setText(getString(R.string.temphumalarmset));
        titleTvRight.setOnClickListener(this);
        titleBarReturn.setOnClickListener(this);
    }

    private void initView() {
        txtTempAlarmConditionSetting = (TextView) findViewById(R.id.txt_temp_alarm_condition_setting);
        toggleTempAlarmCondition = (ToggleButton) findViewById(R.id.toggle_temp_alarm_condition);
        llTempAlarmSettingContainer = (LinearLayout) findViewById(R.id.ll_temp_alarm_setting_container);
        rangeTempSetting = (RangeSeekBar) findViewById(R.id.range_temp_setting);
        txtTempAlarmConditionExplain1 = (TextView) findViewById(R.id.txt_temp_alarm_condition_explain1);
        txtTempAlarmConditionExplain2 = (TextView) findViewById(R.id.txt_temp_alarm_condition_explain2);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
    }

    /**
     * Created with the activity, so redraws posted from deviceData or the listeners run on the
     * main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_SET_ALARM_CONDITION_SETTING://设置报警条件
                    BaseApplication.getLogger().e("来了.....lowTemp:"+lowTemp+"\nupTemp:"+upTemp+"\n:"+lowEn+"\n"+upEn);
                    dismissHUMProgress();
                    // In "off" mode both thresholds pass through getTemp for display only. The
                    // fields keep the device's values, which the save action sends.
                    float low = lowTemp, up = upTemp;
                    if ("off".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
                        low = SmartHomeUtils.getTemp(lowTemp, true);
                        up = SmartHomeUtils.getTemp(upTemp, true);
                    }
                    // The (int) cast truncates, e.g. 24.9 is shown as 24.
                    String lowExplain = getString(R.string.temp_alarm_condition_explain1).replace("{temp}", (int) low + tempCompany);
                    String upExplain = getString(R.string.temp_alarm_condition_explain2).replace("{temp}", (int) up + tempCompany);
                    txtTempAlarmConditionExplain1.setText(lowExplain);
                    txtTempAlarmConditionExplain2.setText(upExplain);
                    // The toggle is reset first and turned on only when both flags are 1; one flag
                    // alone leaves it off.
                    toggleTempAlarmCondition.setToggleOff();
                    if (lowEn == 1 && upEn == 1)
                        toggleTempAlarmCondition.setToggleOn();

                    // Values outside the default bounds, or a low that is not below the high,
                    // leave the bar where it was, while the texts still show them.
                    if (low >= DEFAULT_TEMP_LOW && up <= DEFAULT_TEMP_UP && low < up) {
                        rangeTempSetting.setValue(low, up);
                    }

                    if (toggleTempAlarmCondition.isToggleOn()) {
                        llTempAlarmSettingContainer.setVisibility(View.VISIBLE);
                    } else {
                        llTempAlarmSettingContainer.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private void upDateTemp() {
        showHUDProgress();
        // The query is built and sent on a new thread; the reply is handled in deviceData.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<String> lstOIDs = new ArrayList<String>();
                // Requests a single OID; deviceData looks for the reply under the same key.
                lstOIDs.add("2.1.1.255.3.31");
                String oid = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, lstOIDs);
                BaseApplication.getLogger().json(oid);
                sendData(oid, null);
            }
        }).start();
    }

    @Override
    public void deviceData(String data) {
        JSONObject jsonObject = null;
        try {
            // A reply without PL, or without that OID object, is ignored.
            jsonObject = new JSONObject(data).getJSONObject("PL").getJSONObject("2.1.1.255.3.31");

        } catch (JSONException e) {
            return;
        }
        try {
            // getInt reads the thresholds as whole numbers. If any of the four fields is missing,
            // the catch below treats the reply as the answer to a save.
            lowTemp=jsonObject.getInt("t_cklow");
            upTemp=jsonObject.getInt("t_ckup");
            lowEn=jsonObject.getInt("t_ckvalid_low");
            upEn=jsonObject.getInt("t_ckvalid_up");
            mHandler.sendEmptyMessage(MSG_SET_ALARM_CONDITION_SETTING);
        } catch (Exception e) {
            try {
                // A reply carrying SC ends the progress indicator and, after a save, closes the
                // screen; replies with neither set of fields are dropped.
                jsonObject.getInt("SC");
                dismissHUMProgress();
                if (isConten)
                    finish();
            } catch (JSONException e1) {

            }
        }

    }

    @Override
    public void onToggle(View view, boolean toggled) {
        // Both enable flags follow the toggle together: 1 when on, 0 when off.
        int lowTemp = 0;
        int upTemp = 0;
        if (toggled) {

            llTempAlarmSettingContainer.setVisibility(View.VISIBLE);
            lowTemp = 1;
            upTemp = 1;
        } else {


            llTempAlarmSettingContainer.setVisibility(View.GONE);
        }
        lowEn = lowTemp;
        upEn = upTemp;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        BaseApplication.getLogger().e("温度\tmin:" + min + "\tmax:" + max);
        // The current range is read from the bar rather than taken from min and max. In "off"
        // mode the bar is in the fCompany unit, and F = C * 1.8 + 32 is turned back.
        float[] currentRange = rangeTempSetting.getCurrentRange();
        lowTemp = currentRange[0];
        upTemp = currentRange[1];
        if ("off".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
            // Example: a bar at 50..104 gives 10 and 40.
            lowTemp = (lowTemp - 32) / 1.8f;
            upTemp = (upTemp - 32) / 1.8f;
        }

        // Redraws the texts and the bar from the converted values.
        mHandler.sendEmptyMessage(MSG_SET_ALARM_CONDITION_SETTING);
    }

    @Override
    public void onClickListener(View view) {
        int id = view.getId();
        if (id == R.id.title_tv_Right) {//温度保存

            showHUDProgress();
            isConten=true;
            // Thresholds are truncated to int on send, so 10.6 goes out as 10; the device answers
            // through deviceData, where isConten makes the SC reply close the screen.
            String temp = CalrezoCom.setRCTempAlarm(SmartPlug.mgetSN(), (int) upTemp, upEn, (int) lowTemp, lowEn);
            BaseApplication.getLogger().json(temp);
            sendData(temp, null);
        } else if (id == R.id.title_bar_return) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {

        // Drops pending redraws, so the handler does not touch views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
