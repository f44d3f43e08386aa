/*
 * Shows an air-quality detector's readings (PM2.5, PM10, CHCO, AQI, temperature, humidity,
 * battery) on one screen, either for a directly connected device or for a sub-device. Readings
 * come by three routes: stored diary data loaded off the UI thread by InitDataRunnable, live
 * payloads parsed in deviceData, and sub-device broadcasts caught by mBroadcastReceiver. Each
 * route packs the values into a Bundle under fixed keys, and the main-thread handler renders that
 * Bundle under MSG_REFRESH_DATA. onCreate binds the views before posting the first init message.
 * onResume requests the AES key when the device has none, and otherwise asks for fresh settings
 * and readings. Tapping a reading opens a chart screen and the more button opens a settings
 * screen; virtual devices get fixed sample values and a tip instead of navigation.
 */
package com.calrezo.air;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calrezo.air.adapter.AirPagerAdapter;
import com.calrezo.air.modle.AirMib;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.AirDetector;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.DiaryManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DataDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.Stringtotype;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.CircleIndicator.CircleIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Air2Activity extends GwBaseActivity {
    /**
     * Temperature unit flag shared by every instance because it is static: 1 shows Celsius, any
     * other value shows Fahrenheit. deviceData sets it from the settings reply, the sub-device
     * path copies it from getKwm(), and the temperature row passes it to the chart screen as
     * air-tempc.
     */
    public static int istmpec = 1;
    private TextView tvoc;
    private TextView pm25;
    private TextView pm10;
    private TextView chco;
    private TextView temp;
    private TextView hum;
    private RelativeLayout tvoclayout;
    private RelativeLayout pm25layout;
    private RelativeLayout pm10layout;
    private RelativeLayout chcolayout;
    private RelativeLayout templayout;
    private RelativeLayout humlayout;
    private ScrollView lair2bg;
    private TextView tTempc;
    private TextView airtips;
    private TextView title;
    private TextView bateery;
    private ImageButton btnback;
    private ImageButton btnok;
    private ImageView img_new;
    private ViewPager vp;
    private List<View> views;
    private AirPagerAdapter vpAdapter;
    private CircleIndicator indicator;
    /**
     * MAC from the launching intent's device-mac extra. It stays empty for virtual devices because
     * initView returns before reading it. It is forwarded to every screen this one opens.
     */
    private String mac = "";
    private String language;
    /**
     * Message codes handled by mHandler; onDestroy removes each of them so nothing queued runs
     * against a destroyed screen.
     */
    private static final int MSG_REFRESH_DATA = 10000;
    private static final int MSG_INIT_DATA = 10001;
    private static final int MSG_DEVICE_NAME = 10002;
    private static final int MSG_DISMISS_HUMPROGRESS = 10003;
    private static final int MSG_GET_AESKEY = 10004;
    private static final int MSG_GET_DEVICENAME = 10005;
    private static final int MSG_INIT_SUB_DATA = 10006;
    /**
     * Temperature string from the last refresh, kept in the form the device sent even when
     * Fahrenheit is displayed; the temperature row hands it to the chart screen as air-data.
     */
    private String tempNum;
    private int betimer;
    /**
     * Weak reference so the static finisher can reach the open screen without keeping it alive. It
     * is set in onCreate only after the device check passes, and cleared on back and in onDestroy.
     */
    private static WeakReference<Air2Activity> instance;

    /**
     * Finishes whichever screen instance points to. When instance is null or its screen has been
     * collected, the resulting exception is caught and logged instead.
     */
    public static void finishAirActivity() {
        try {
            instance.get().finish();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DEVICE_NAME:
                    if (device != null) {
                        // Shows the sub-device's name when isSub and the device's name otherwise;
                        // nothing is shown while device is null.
                        title.setText(isSub ? subDevice.getDeviceName() : device.getDeviceName());
                    }
                    break;
                case MSG_DISMISS_HUMPROGRESS:
                    dismissHUMProgress();
                    break;
                case MSG_INIT_DATA:
                    // Virtual devices skip the stored-data lookup and render a fixed set of sample
                    // readings through the normal refresh path.
                    if (isVirtualDevice) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putInt("TVOC", 1);
                        data.putInt("PM25", 1);
                        data.putInt("CHCO", 1);
                        data.putInt("PM10", 1);
                        data.putInt("AQI", 1);
                        data.putString("temp", "16");
                        data.putString("humidity", "10");
                        data.putInt("batteryPercent", 1);
                        data.putInt("batteryAlm", 1);
                        message.setData(data);
                        message.what = MSG_REFRESH_DATA;
                        mHandler.sendMessage(message);
                    } else {
                        // Real devices load their last stored readings on the single worker
                        // thread. The runnable is recorded in runnableList and posts its result
                        // back as MSG_REFRESH_DATA.
                        InitDataRunnable runnable = new InitDataRunnable(Air2Activity.this);
                        runnableList.add(runnable);
                        SingleThreadUtils.getIntance().execFrist(runnable);
                    }
                    break;
                case MSG_REFRESH_DATA:
                    // Every producer uses the same Bundle keys and replaces absent readings with 0
                    // or "0" before sending.
                    int TVOC = msg.getData().getInt("TVOC");
                    int PM25 = msg.getData().getInt("PM25");
                    int CHCO = msg.getData().getInt("CHCO");
                    int AQI = msg.getData().getInt("AQI");
                    int PM10 = msg.getData().getInt("PM10");
                    // PM10 is displayed as received and plays no part in the pollution level
                    // below.
                    pm10.setText(PM10 + "");
                    // initVPager already builds the adapter during onCreate, before any queued
                    // message is handled, so this branch only fills the pager in if that has not
                    // happened. Otherwise the three circle pages just receive the new AQI, PM2.5
                    // and CHCO.
                    if (vpAdapter == null) {
                        // 装ViewPager的View的集合
                        LayoutInflater layoutInflater = LayoutInflater.from(Air2Activity.this);
                        views = new ArrayList<View>();
                        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
                        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
                        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
                        vpAdapter = new AirPagerAdapter(views, Air2Activity.this, AQI, PM25, CHCO);
                        vp = (ViewPager) findViewById(R.id.fragment_container);
                        vp.setAdapter(vpAdapter);
                    } else {
                        vpAdapter.setAirData(AQI, PM25, CHCO);
                    }
                    // Spaces are stripped so the unit conversion and integer parsing below see a
                    // bare number.
                    String temps = msg.getData().getString("temp").replaceAll(" ", "");
                    String humidity = msg.getData().getString("humidity");
                    int batteryPercent = msg.getData().getInt("batteryPercent");
                    int batteryAlm = msg.getData().getInt("batteryAlm");
                    Resources res = getResources();
                    // AQTV is a three-step level (0 good, 1 moderate, 2 serious). It starts from
                    // the PM2.5 band and AQI and CHCO can only raise it, so the worst of the three
                    // wins. PM2.5 values above 500 match no band and leave the level at 0.
                    int AQTV = 0;// 空气质量等级
                    if (PM25 <= 35) {
                        AQTV = 0;
                    } else if (35 < PM25 && PM25 <= 75) {
                        AQTV = 0;
                    } else if (75 < PM25 && PM25 <= 115) {
                        AQTV = 1;
                    } else if (115 < PM25 && PM25 <= 150) {
                        AQTV = 1;
                    } else if (150 < PM25 && PM25 <= 250) {
                        AQTV = 2;
                    } else if (250 < PM25 && PM25 <= 500) {
                        AQTV = 2;
                    }
                    // AQI lifts the level to 1 above 100 and to 2 above 200, up to 1000; the lower
                    // bands never lower it. Example: PM2.5 80 gives level 1, and AQI 210 then
                    // lifts it to 2.
                    if (AQI <= 50) {
                        if (AQTV < 0) {
                            AQTV = 0;
                        }
                    } else if (50 < AQI && AQI <= 100) {
                        if (AQTV < 0) {
                            AQTV = 0;
                        }
                    } else if (100 < AQI && AQI <= 150) {
                        if (AQTV < 1) {
                            AQTV = 1;
                        }
                    } else if (150 < AQI && AQI <= 200) {
                        if (AQTV < 1) {
                            AQTV = 1;
                        }
                    } else if (200 < AQI && AQI <= 300) {
                        if (AQTV < 2) {
                            AQTV = 2;
                        }
                    } else if (300 < AQI && AQI <= 1000) {
                        if (AQTV < 2) {
                            AQTV = 2;
                        }
                    }
                    // CHCO lifts the level to 1 above 100 and to 2 above 400, up to 5000.
                    // Continuing the example, CHCO 50 leaves level 2, so the airbg3 background,
                    // the skull icon and the TOVC_H text are shown.
                    if (CHCO <= 100) {
                        if (AQTV < 0) {
                            AQTV = 0;
                        }
                    } else if (100 < CHCO && CHCO <= 400) {
                        if (AQTV < 1) {
                            AQTV = 1;
                        }
                    } else if (400 < CHCO && CHCO <= 5000) {
                        if (AQTV < 2) {
                            AQTV = 2;
                        }
                    }
                    // AQTV is only ever assigned 0, 1 or 2, so one of these cases always sets the
                    // background.
                    switch (AQTV) {
                        case 0:
                            lair2bg.setBackgroundColor(getResources().getColor(R.color.airbg1));
                            break;
                        case 1:
                            lair2bg.setBackgroundColor(getResources().getColor(R.color.airbg2));
                            break;
                        case 2:
                            lair2bg.setBackgroundColor(getResources().getColor(R.color.airbg3));
                            break;
                    }
                    // The TVOC row shows a level text, not the TVOC number. The same combined
                    // level also chooses the summary tip and its icon.
                    switch (AQTV) {
                        case 0:
                            Drawable draw1 = res.getDrawable(R.drawable.air_smilingw);
                            draw1.setBounds(0, 0, draw1.getMinimumWidth(), draw1.getMinimumHeight());
                            airtips.setCompoundDrawables(draw1, null, null, null);
                            tvoc.setText(getString(R.string.TOVC_N));
                            airtips.setText(getResources().getString(R.string.excellents));
                            break;
                        case 1:
                            Drawable draw2 = res.getDrawable(R.drawable.air_cryw);
                            draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                            airtips.setCompoundDrawables(draw2, null, null, null);
                            tvoc.setText(getResources().getString(R.string.TOVC_S));
                            airtips.setText(getResources().getString(R.string.Moderatelypolluteds));
                            break;
                        case 2:
                            Drawable draw3 = res.getDrawable(R.drawable.air_skullw);
                            draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                            airtips.setCompoundDrawables(draw3, null, null, null);
                            tvoc.setText(getResources().getString(R.string.TOVC_H));
                            airtips.setText(getResources().getString(R.string.Seriouspollutions));
                            break;
                        default:
                            break;
                    }
                    // PM2.5 is shown as the raw integer used for the level calculation.
                    pm25.setText(PM25 + "");
                    // CHCO arrives as an integer scaled by 1000 and is displayed as a decimal, so
                    // 150 becomes 0.15; the CHCO chart click scales it back.
                    chco.setText((double) CHCO / 1000 + "");
                    tempNum = temps;
                    // Fahrenheit uses F = C * 1.8 + 32 on the Celsius string, so "20" gives 68.0,
                    // and the result goes through stringToInt for display; tTempc shows the
                    // matching unit label.
                    if (istmpec == 1) {
                        tTempc.setText(getResources().getString(R.string.cCompany));
                        temp.setText(UsefullUtill.stringToInt(temps) + "");
                    } else {
                        tTempc.setText(getResources().getString(R.string.fCompany));
                        temp.setText(UsefullUtill.stringToInt((float) (Stringtotype.stringToFloat(temps) * 1.8 + 32) + "") + "");
                    }
                    // Humidity is shown as an integer whatever the unit flag.
                    hum.setText(UsefullUtill.stringToInt(humidity) + "");

                    Resources res2 = getResources();
                    // Sub-devices report battery state as bit flags, which are remapped here to
                    // the 0/1/2 codes used below: bit 1 gives 2 (low), bit 4 gives 0 (full) and
                    // bit 2 gives 1 (charging). Later checks overwrite earlier ones, so charging
                    // beats full and full beats low: 5 becomes 0 and 3 becomes 1. A value with
                    // none of these bits passes through unchanged.
                    if (isSub) {
                        int index = batteryAlm;
                        if ((batteryAlm & 1) == 1) {
                            index = 2;
                        }
                        if ((batteryAlm & 4) == 4) {
                            index = 0;
                        }
                        if ((batteryAlm & 2) == 2) {
                            index = 1;
                        }
                        batteryAlm = index;

                    }
                    // Code 0 shows the full icon with the percentage, 1 shows the charging text,
                    // and 2 shows the low-power icon with the percentage. Any other code leaves
                    // the label as it was.
                    switch (batteryAlm) {
                        case 0:
                            Drawable draw1 = res2.getDrawable(R.drawable.fullcapacity);
                            draw1.setBounds(0, 0, draw1.getMinimumWidth(), draw1.getMinimumHeight());
                            bateery.setText(batteryPercent + "%");
                            bateery.setCompoundDrawables(draw1, null, null, null);
                            break;
                        case 1:
                            Drawable draw2 = res2.getDrawable(R.drawable.charging);
                            draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                            bateery.setText(getResources().getString(R.string.Charge_in));
                            bateery.setCompoundDrawables(draw2, null, null, null);
                            break;
                        case 2:
                            Drawable draw3 = res2.getDrawable(R.drawable.lowpower);
                            draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                            bateery.setText(batteryPercent + "%");
                            bateery.setCompoundDrawables(draw3, null, null, null);
                            break;
                    }

                    // Unless the code is charging, the icon is then replaced by one chosen from
                    // the percentage: 25 or less low, 26 to 49 the 25 icon, 50 to 74 the 50 icon,
                    // 75 to 99 the 75 icon. A percentage of 100 or more matches no band and keeps
                    // the icon set by the switch above.
                    switch (batteryAlm) {
                        case 1:
                            break;
                        default:
                            if (batteryPercent <= 25) {
                                Drawable draw3 = res2.getDrawable(R.drawable.lowpower);
                                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                                bateery.setText(batteryPercent + "%");
                                bateery.setCompoundDrawables(draw3, null, null, null);
                            } else if (25 < batteryPercent && batteryPercent < 50) {
                                Drawable draw2 = res2.getDrawable(R.drawable.fullcapacity25);
                                draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                                bateery.setText(batteryPercent + "%");
                                bateery.setCompoundDrawables(draw2, null, null, null);
                            } else if (50 <= batteryPercent && batteryPercent < 75) {
                                Drawable draw3 = res2.getDrawable(R.drawable.fullcapacity50);
                                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                                bateery.setText(batteryPercent + "%");
                                bateery.setCompoundDrawables(draw3, null, null, null);
                            } else if (75 <= batteryPercent && batteryPercent < 100) {
                                Drawable draw4 = res2.getDrawable(R.drawable.fullcapacity75);
                                draw4.setBounds(0, 0, draw4.getMinimumWidth(), draw4.getMinimumHeight());
                                bateery.setText(batteryPercent + "%");
                                bateery.setCompoundDrawables(draw4, null, null, null);
                            }
                            break;
                    }


                    break;
                case MSG_GET_AESKEY:
                    // While no AES key is stored, this asks the device for OID 2.1.1.1.1. A failed
                    // send retries every 200 ms until one succeeds or the key appears. deviceData
                    // answers that OID's reply by requesting readings.
                    if (device != null && TextUtils.isEmpty(device.getAesKey())) {
                        List<String> oids = new ArrayList<>();
                        oids.add("2.1.1.1.1");
                        String sb = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, oids);
                        BaseApplication.getLogger().d("sb:" + sb);
                        if (!sendData(sb, false)) {
                            mHandler.sendEmptyMessageDelayed(MSG_GET_AESKEY, 200);
                        }
                    }

                    break;
                case MSG_GET_DEVICENAME:
                    // Requests the device name using the signed-in user's id and nickname,
                    // retrying every 200 ms while the send fails.
                    String jsonCmdGetAirName = AirDetector
                            .getAirName(BaseApplication.getMyApplication()
                                    .getUserInfo().getId() + "", BaseApplication
                                    .getMyApplication().getUserInfo().getNickname
                                            ());
                    BaseApplication.getLogger().d("jsonCmdGetAirName:" + jsonCmdGetAirName);
                    if (!sendData(jsonCmdGetAirName)) {
                        mHandler.sendEmptyMessageDelayed(MSG_GET_DEVICENAME, 200);
                    }
                    break;
                case MSG_INIT_SUB_DATA:
                    Message message = new Message();
                    Bundle data = new Bundle();
                    // Builds the refresh Bundle from the cached sub-device fields. Empty strings
                    // become 0 or "0", so the renderer does not parse an empty value.
                    if (SmartHomeUtils.isEmptyString(subDevice.getTOVC())) {
                        data.putInt("TVOC", 0);
                    } else {
                        data.putInt("TVOC", UsefullUtill.stringToInt(subDevice.getTOVC()));
                    }

                    if (SmartHomeUtils.isEmptyString(subDevice.getPM25())) {
                        data.putInt("PM25", 0);
                    } else {
                        data.putInt("PM25", UsefullUtill.stringToInt(subDevice.getPM25()));
                    }

                    if (SmartHomeUtils.isEmptyString(subDevice.getCHCO())) {
                        data.putInt("CHCO", 0);
                    } else {
                        data.putInt("CHCO", UsefullUtill.stringToInt(subDevice.getCHCO()));
                    }

                    if (SmartHomeUtils.isEmptyString(subDevice.getPM10())) {
                        data.putInt("PM10", 0);
                    } else {
                        data.putInt("PM10", UsefullUtill.stringToInt(subDevice.getPM10()));
                    }

                    data.putInt("AQI", SmartHomeUtils.isEmptyString(subDevice.getAQI()) ? 0 : UsefullUtill.stringToInt(subDevice.getAQI()));

                    data.putString("temp", SmartHomeUtils.isEmptyString(subDevice.temp) ? "0" : subDevice.temp);
                    // The sub-device's own unit flag replaces the shared istmpec before rendering,
                    // so the temperature shown follows this sub-device's setting.
                    istmpec = subDevice.getKwm();
                    data.putString("humidity", SmartHomeUtils.isEmptyString(subDevice.getHumidity()) ? "0" : subDevice.getHumidity());
                    data.putInt("batteryPercent", subDevice.getBatteryPercent());
                    // Raw battery bit flags; the renderer remaps them because isSub is true on
                    // this path.
                    data.putInt("batteryAlm", subDevice.getB());
                    message.setData(data);

                    mHandler.sendMessage(message);
                    message.what = MSG_REFRESH_DATA;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void initEven() {
        // The reading rows are handled by the activity itself; onClickListener below dispatches on
        // their ids.
        tvoclayout.setOnClickListener(this);
        pm25layout.setOnClickListener(this);
        pm10layout.setOnClickListener(this);
        chcolayout.setOnClickListener(this);
        templayout.setOnClickListener(this);
        humlayout.setOnClickListener(this);
        btnback.setImageResource(R.drawable.std_tittlebar_main_device_back);
        btnback.setColorFilter(getResources().getColor(R.color.white));
        // Back finishes the screen and clears instance at once, so a later finishAirActivity call
        // finds nothing to finish.
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Air2Activity.this.finish();
                instance = null;
            }
        });
        // Shrinks the button to 90% while pressed and restores it on release or cancel. Returning
        // false leaves the event unconsumed, so the click listener still fires.
        btnback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    default:
                        return false;
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(0.9f);
                        v.setScaleY(0.9f);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        return false;
                }
            }
        });

        btnok.setImageResource(R.drawable.std_tittlebar_main_device_more_white);
        btnok.setColorFilter(getResources().getColor(R.color.white));
        // The more button acts on ACTION_UP inside its touch listener instead of through a click
        // listener. It opens AirMoreActivity with the MAC, and for sub-devices also the is-sub
        // flag and the zigbee MAC.
        btnok.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    if (isVirtualDevice) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                        return false;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("device-mac", mac);
                    intent.putExtra("isdevice", true);
                    if (isSub) {
                        intent.putExtra("is-sub", true);
                        intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
                    }
                    intent.setClass(Air2Activity.this, AirMoreActivity.class);
                    startActivity(intent);
                }
                return false;
            }

        });
        // Uses indicator and the pager container, so it must run after initView has looked them
        // up.
        initVPager();
    }

    // 设置沉浸式状态栏
    private void initTheme() {
        // 设置沉浸式
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS exists from API 19, hence the version check.
            setTranslucentStatus(true);
        }
    }

    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Adds or clears only the translucent-status bit, keeping the other window flags, then
        // reapplies the attributes so the change takes effect.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Builds three pages from the same circle layout with AQI, PM2.5 and CHCO set to zero. The
     * first refresh overwrites these through setAirData. It also binds the page indicator to the
     * pager.
     */
    private void initVPager() {
        vp = (ViewPager) findViewById(R.id.fragment_container);
        // 装ViewPager的View的集合
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        views = new ArrayList<View>();
        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
        views.add(layoutInflater.inflate(R.layout.fragment_aircircle, null));
        vpAdapter = new AirPagerAdapter(views, Air2Activity.this, 0, 0, 0);
        vp.setAdapter(vpAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                @SuppressWarnings("unused") int currentItem = vp.getCurrentItem();

            }
        });

        // Indicator dots are drawn outside the pager: idle dots use the white40 colour and the
        // current dot uses white.
        indicator.setIndicatorMode(CircleIndicator.Mode.OUTSIDE);
        indicator.setIndicatorBackground(getResources().getColor(R.color.white40));
        indicator.setIndicatorSelectedBackground(getResources().getColor(R.color.white));
        indicator.setIndicatorRadius(20f);
        indicator.setIndicatorMargin(20f);
        indicator.setViewPager(vp);
    }

    private void initView() {
        tvoc = (TextView) findViewById(R.id.tvoc);
        pm25 = (TextView) findViewById(R.id.pm25);
        pm10 = (TextView) findViewById(R.id.pm10);
        chco = (TextView) findViewById(R.id.chco);
        temp = (TextView) findViewById(R.id.temp);
        hum = (TextView) findViewById(R.id.hum);
        airtips = (TextView) findViewById(R.id.airtips);
        tvoclayout = (RelativeLayout) findViewById(R.id.tvoc_layout);
        pm25layout = (RelativeLayout) findViewById(R.id.pm25_layout);
        pm10layout = (RelativeLayout) findViewById(R.id.pm10_layout);
        chcolayout = (RelativeLayout) findViewById(R.id.chco_layout);
        templayout = (RelativeLayout) findViewById(R.id.temp_layout);
        humlayout = (RelativeLayout) findViewById(R.id.hum_layout);
        bateery = (TextView) findViewById(R.id.bateery);
        // title and bateery are each looked up twice and the later lookup wins, so title ends up
        // bound to hd_title.
        title = (TextView) findViewById(R.id.zigbee_title);
        tTempc = (TextView) findViewById(R.id.t_tempc);
        btnback = (ImageButton) findViewById(R.id.zigbee_back);
        btnok = (ImageButton) findViewById(R.id.zigbee_ok);
        lair2bg = (ScrollView) findViewById(R.id.Lair2bg);
        title = (TextView) findViewById(R.id.hd_title);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        bateery = (TextView) findViewById(R.id.bateery);
        img_new = (ImageView) findViewById(R.id.img_new);

        // Progress is shown before the virtual check. It is closed by MSG_DISMISS_HUMPROGRESS from
        // deviceData or by the sub-device broadcast.
        showHUDProgress(getResources().getString(R.string.connecting_network));
        Bundle extras = getIntent().getExtras();
        // Virtual devices stop here, so mac stays empty and no title is set in this method.
        if (isVirtualDevice) {
            return;
        }
        if (extras != null) {
            mac = extras.getString("device-mac");
            // Re-reads device from DeviceManage by the intent's MAC, replacing whatever the base
            // class held.
            device = DeviceManage.getInstance().getDevice(mac);
        }
        if (isSub) {
            title.setText(subDevice.getDeviceName());
        } else if (device != null) {
            title.setText(device.getDeviceName());
        }

    }

    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().e("dataString:" + dataString);
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        // Sub-devices are updated only through the broadcast receiver, so raw device payloads are
        // ignored for them.
        if (isSub) {
            return;
        }
        try {
            JSONObject object = new JSONObject(dataString);
            // Replies carry their values under PL, keyed by OID. Each OID below is checked on its
            // own, so one payload can trigger several actions.
            if (!object.has("PL")) {
                return;
            }
            JSONObject object1 = object.getJSONObject("PL");
            // OID 2.1.1.255.5.8 carries the readings. It closes the progress overlay and maps the
            // parsed AirMib into the refresh Bundle, treating Integer.MAX_VALUE as an absent
            // reading and storing 0 for it.
            if (object1.has("2.1.1.255.5.8")) {
                mHandler.sendEmptyMessage(MSG_DISMISS_HUMPROGRESS);
                // 设备数据刷新
                AirMib airMibBack = UsefullUtill.getModelFromJSONStr(
                        dataString, AirMib.class);
                if (airMibBack != null && airMibBack.getPL() != null
                        && airMibBack.getPL().getOID() != null) {
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putInt("TVOC", airMibBack.getPL().getOID().getTVOC() == Integer.MAX_VALUE ? 0 : airMibBack.getPL().getOID().getTVOC());
                    data.putInt("PM25", airMibBack.getPL().getOID().getPM25() == Integer.MAX_VALUE ? 0 : airMibBack.getPL().getOID().getPM25());
                    data.putInt("CHCO", airMibBack.getPL().getOID().getCHCO() == Integer.MAX_VALUE ? 0 : airMibBack.getPL().getOID().getCHCO());
                    data.putInt("PM10", airMibBack.getPL().getOID().getPM10() == Integer.MAX_VALUE ? 0 : airMibBack.getPL().getOID().getPM10());
                    data.putInt("AQI", airMibBack.getPL().getOID().getAQI() == Integer.MAX_VALUE ? 0 : airMibBack.getPL().getOID().getAQI());
                    data.putString("temp", TextUtils.isEmpty(airMibBack.getPL().getOID().getTemp()) ? "0" : airMibBack.getPL().getOID().getTemp());
                    data.putString("humidity", !TextUtils.isEmpty(airMibBack.getPL().getOID().getHumidity()) ? airMibBack.getPL().getOID().getHumidity() : "0");
                    // Battery percent arrives as a string and is trimmed before parsing. A
                    // non-numeric value throws; the outer catch logs it and skips every later OID
                    // in this payload.
                    data.putInt("batteryPercent", TextUtils.isEmpty(airMibBack.getPL().getOID().getBatteryPercent()) ? 0 : Integer.parseInt(airMibBack.getPL().getOID().getBatteryPercent().trim()));
                    data.putInt("batteryAlm", airMibBack.getPL().getOID().getBatteryAlm() != Integer.MAX_VALUE ? airMibBack.getPL().getOID().getBatteryAlm() : 0);
                    message.setData(data);
                    mHandler.sendMessage(message);
                    message.what = MSG_REFRESH_DATA;
                }
            }
            // OID 2.1.1.255.5.1 is the settings reply. Its istmpec updates the shared unit flag,
            // which applies from the next refresh rendered.
            if (object1.has("2.1.1.255.5.1")) {
                JSONObject object2 = object1.getJSONObject("2.1.1.255.5.1");
                if (object2.has("istmpec")) {
                    istmpec = object2.getInt("istmpec");
                }
            }
            if (object1.has("2.1.1.254")) {
                mHandler.sendEmptyMessage(MSG_DISMISS_HUMPROGRESS);
            }
            // A 2.1.1.1.1 reply answers the MSG_GET_AESKEY request, and the screen follows it by
            // asking for current readings.
            if (object1.has("2.1.1.1.1")) {

                String strJsonAirMessage = AirDetector.GetAirMessage(
                        BaseApplication.getMyApplication().getUserInfo()
                                .getId()
                                + "", BaseApplication.getMyApplication()
                                .getUserInfo().getNickname());
                sendData(strJsonAirMessage);
                BaseApplication.getLogger().d(
                        "jsonCmd:" + strJsonAirMessage);

            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

    }

    @Override
    public void onClickListener(View v) {
        // The TVOC row has no chart, so a click on it does nothing.
        if (v.getId() == R.id.tvoc_layout) {
            return;
        }
        // Each other row opens AirChartActivity with the MAC, an air-type code (PM2.5 3, PM10 5,
        // CHCO 4, temperature 1, humidity 2) and the shown value as air-data. Sub-devices also
        // send is-sub and their zigbee MAC. Virtual devices get a tip instead.
        if (v.getId() == R.id.pm25_layout) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device-mac", mac);
            intent.putExtra("isdevice", true);
            intent.putExtra("air-type", 3);
            intent.putExtra("air-data", pm25.getText().toString());
            if (isSub) {
                intent.putExtra("is-sub", true);
                intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
            }
            intent.setClass(Air2Activity.this, AirChartActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.pm10_layout) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device-mac", mac);
            intent.putExtra("isdevice", true);
            intent.putExtra("air-type", 5);
            intent.putExtra("air-data", pm10.getText().toString());
            if (isSub) {
                intent.putExtra("is-sub", true);
                intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
            }
            intent.setClass(Air2Activity.this, AirChartActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.chco_layout) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device-mac", mac);
            intent.putExtra("isdevice", true);
            intent.putExtra("air-type", 4);
            // CHCO is displayed divided by 1000, so the chart gets it scaled back: "0.15" becomes
            // "150.0". If the label does not parse, "0" is sent.
            String data = "0";
            try {
                data = Double.parseDouble(chco.getText().toString()) * 1000 + "";
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            if (isSub) {
                intent.putExtra("is-sub", true);
                intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
            }
            intent.putExtra("air-data", data);
            intent.setClass(Air2Activity.this, AirChartActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.temp_layout) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device-mac", mac);
            intent.putExtra("isdevice", true);
            intent.putExtra("air-type", 1);
            // Temperature sends the stored string and the unit flag rather than the displayed
            // label, which may be in Fahrenheit.
            intent.putExtra("air-tempc", istmpec);
            intent.putExtra("air-data", tempNum);
            if (isSub) {
                intent.putExtra("is-sub", true);
                intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
            }
            intent.setClass(Air2Activity.this, AirChartActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.hum_layout) {
            if (isVirtualDevice) {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("device-mac", mac);
            intent.putExtra("isdevice", true);
            intent.putExtra("air-type", 2);
            intent.putExtra("air-data", hum.getText().toString());
            if (isSub) {
                intent.putExtra("is-sub", true);
                intent.putExtra("zigbee-mac", subDevice.getZigbeeMac());
            }
            intent.setClass(Air2Activity.this, AirChartActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air2);
        // device comes from the base class. Without it the screen closes and a device-sync error
        // is broadcast, before instance is set or any view is touched.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        instance = new WeakReference<>(this);
        // Order matters: initView binds the views that initEven and initVPager use. The init
        // messages sent afterwards are handled only after onCreate returns, when the pager already
        // exists.
        initView();
        initEven();
        initTheme();
        if (!isSub) {
            mHandler.sendEmptyMessage(MSG_INIT_DATA);
        } else {
            mHandler.sendEmptyMessage(MSG_INIT_SUB_DATA);
            // Sub-devices redraw on the data-subdevice broadcast, and the flag tells onDestroy to
            // unregister.
            IntentFilter filter = new IntentFilter();
            filter.addAction("data-subdevice");
            try {
                isRegisterBroadcast = true;
                registerReceiver(mBroadcastReceiver, filter);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

        }
    }

    /**
     * Set just before registering so onDestroy attempts the unregister; any failure there is
     * caught and logged.
     */
    private boolean isRegisterBroadcast;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every data-subdevice broadcast closes the progress overlay, even one sent for
            // another device.
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");
                dismissHUMProgress();
                if (isVirtualDevice) {
                    return;
                }
                if (subDevice != null) {
                    if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                        return;
                    }
                    // Reloads the sub-device from SubDeviceManage by its device and zigbee MAC. If
                    // it is no longer known, the screen closes and a sub-device sync error is
                    // broadcast.
                    SubDevice dev = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());
                    if (dev == null) {
                        finish();
                        BaseApplication.sendSubdeviceSyncErrBroadcast();
                        return;
                    }
                    subDevice = dev;
                    String deviceMac = intent.getStringExtra("device-mac");
                    String zigbeeMac = intent.getStringExtra("zigbee-mac");
                    // Only a broadcast whose device-mac and zigbee-mac extras both match causes a
                    // redraw; the cached record has been refreshed either way.
                    if (dev.getDeviceMac().equals(deviceMac) && dev.getZigbeeMac().equals(zigbeeMac)) {
                        mHandler.sendEmptyMessage(MSG_INIT_SUB_DATA);
                    } else {
                        BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    }

                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (isRegisterBroadcast) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
            isRegisterBroadcast = false;
        }
        // Drops every pending message so a queued refresh or send retry cannot run after
        // destruction.
        mHandler.removeMessages(MSG_REFRESH_DATA);
        mHandler.removeMessages(MSG_INIT_DATA);
        mHandler.removeMessages(MSG_DEVICE_NAME);
        mHandler.removeMessages(MSG_DISMISS_HUMPROGRESS);
        mHandler.removeMessages(MSG_GET_AESKEY);
        mHandler.removeMessages(MSG_GET_DEVICENAME);
        mHandler.removeMessages(MSG_INIT_SUB_DATA);
        instance = null;
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen: it refreshes the title and the new-version badge,
        // then asks the device for data.
        if (device != null) {
            if (isSub) {
                title.setText(subDevice.getDeviceName());
            } else {
                title.setText(device.getDeviceName());
            }
            if (device.isupdevice() || device.isNews()) {
                img_new.setVisibility(View.VISIBLE);
            } else {
                img_new.setVisibility(View.GONE);
            }
            if (!isVirtualDevice) {
                // Without an AES key, the key is requested first. For a direct device, the
                // readings request then follows from deviceData's 2.1.1.1.1 handler.
                if (TextUtils.isEmpty(device.getAesKey())) {
                    showHUDProgress();
                    mHandler.sendEmptyMessage(MSG_GET_AESKEY);
                } else {
                    if (isSub) {
                        // Builds two sub-device OIDs by putting the Y1 and Y2 values for its type
                        // and its index into the templates. With Y1 3, Y2 4 and index 2 they read
                        // 2.1.1.0.3.4.2.32 and 2.1.1.0.3.4.2.
                        List<String> oids = new ArrayList<>();
                        oids.add("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType())).
                                replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType())).
                                replace("index", "" + subDevice.getIndex()));
                        oids.add("2.1.1.0.y1.y2.index".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType())).
                                replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType())).
                                replace("index", "" + subDevice.getIndex()));
                        String sb = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids);
                        BaseApplication.getLogger().json(sb);
                        sendData(sb);
                    } else {
                        // Direct devices ask for settings first, whose reply sets istmpec, and
                        // then for readings.
                        showHUDProgress();
                        String jsonCmd = AirDetector
                                .getAirSetting(BaseApplication
                                        .getMyApplication().getUserInfo().getId()
                                        + "", BaseApplication.getMyApplication()
                                        .getUserInfo().getNickname());
                        BaseApplication.getLogger().d("jsonCmd" + jsonCmd);
                        sendData(jsonCmd);
                        String strJsonAirMessage = AirDetector
                                .GetAirMessage(BaseApplication.getMyApplication()
                                        .getUserInfo().getId()
                                        + "", BaseApplication.getMyApplication()
                                        .getUserInfo().getNickname());
                        sendData(strJsonAirMessage);
                        BaseApplication.getLogger().d(
                                "jsonCmd:" + strJsonAirMessage);
                    }
                }
            }
        }

    }

    /**
     * Loads the device's last stored readings from DiaryManage on the worker thread and posts them
     * to the handler as MSG_REFRESH_DATA. It holds the activity weakly. If the activity has been
     * collected, get() returns null, the resulting exception is caught and logged, and nothing is
     * posted.
     */
    private static class InitDataRunnable implements Runnable {
        private WeakReference<Air2Activity> air2Activity;

        public InitDataRunnable(Air2Activity activity) {
            air2Activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            try {
                Message message = new Message();
                Bundle data = new Bundle();
                // "id" and "mac" are used as the lookup keys when the activity has no device.
                DataDevice dataDevice = DiaryManage.getInstance().getAirDiary(air2Activity.get().device == null ? "id" : air2Activity.get().device.getDeviceId() + "", air2Activity.get().device == null ? "mac" : air2Activity.get().device.getDeviceMac());
                // Integer.MAX_VALUE marks a missing stored reading and becomes 0, as in the live
                // path in deviceData.
                data.putInt("TVOC", dataDevice.getTV() == Integer.MAX_VALUE ? 0 : dataDevice.getTV());
                data.putInt("PM25", dataDevice.getP2() == Integer.MAX_VALUE ? 0 : dataDevice.getP2());
                data.putInt("CHCO", dataDevice.getCC() == Integer.MAX_VALUE ? 0 : dataDevice.getCC());
                data.putInt("PM10", dataDevice.getP1() == Integer.MAX_VALUE ? 0 : dataDevice.getP1());
                data.putInt("AQI", dataDevice.getAQ() == Integer.MAX_VALUE ? 0 : dataDevice.getAQ());
                data.putString("temp", TextUtils.isEmpty(dataDevice.getTP()) ? "0" : dataDevice.getTP());
                data.putString("humidity", !TextUtils.isEmpty(dataDevice.getHY()) ? dataDevice.getHY() : "0");
                data.putInt("batteryPercent", dataDevice.getBP() == Integer.MAX_VALUE ? 0 : dataDevice.getBP());
                data.putInt("batteryAlm", dataDevice.getBA() != Integer.MAX_VALUE ? dataDevice.getBA() : 0);
                message.setData(data);
                message.what = MSG_REFRESH_DATA;
                air2Activity.get().mHandler.sendMessage(message);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

}
