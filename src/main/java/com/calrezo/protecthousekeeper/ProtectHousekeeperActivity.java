/*
 * Shows a device's detail screen: ButterKnife binds the views, the device is looked up from intent
 * extras, and the title, page indicator and fixed labels are set. onCreate then fetches the
 * device's point data, storing and logging it on a 200 response. A static weak reference to the
 * latest instance lets other code close it through finishAirActivity. The onCreate order, bind,
 * record the instance, translucent status, device lookup, view setup, then the request, is needed
 * because later steps read what earlier ones set.
 */
package com.calrezo.protecthousekeeper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.widget.CircleIndicator.CircleIndicator;
import com.calrezo.widget.circleprogresslibrary.CircleProgress;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;

public class ProtectHousekeeperActivity extends GwBaseActivity {
    @BindView(R2.id.zigbeeBack)
    ImageButton zigbeeBack;
    @BindView(R2.id.hdTitle)
    TextView hdTitle;
    @BindView(R2.id.zigbeeOk)
    ImageButton zigbeeOk;
    @BindView(R2.id.tdisplay)
    TextView tdisplay;
    @BindView(R2.id.tdata)
    TextView tdata;
    @BindView(R2.id.Lair2bg)
    ScrollView Lair2bg;
    @BindView(R2.id.temp)
    TextView temp;
    @BindView(R2.id.t_Tempc)
    TextView tTempc;
    @BindView(R2.id.tempLayout)
    RelativeLayout tempLayout;
    @BindView(R2.id.hum)
    TextView hum;
    @BindView(R2.id.humLayout)
    RelativeLayout humLayout;
    @BindView(R2.id.chco)
    TextView chco;
    @BindView(R2.id.chcoLayout)
    RelativeLayout chcoLayout;
    @BindView(R2.id.tvoc)
    TextView tvoc;
    @BindView(R2.id.tvocLayout)
    RelativeLayout tvocLayout;
    @BindView(R2.id.pm25)
    TextView pm25;
    @BindView(R2.id.pm25Layout)
    RelativeLayout pm25Layout;
    @BindView(R2.id.pm10)
    TextView pm10;
    @BindView(R2.id.pm10Layout)
    RelativeLayout pm10Layout;
    @BindView(R2.id.myCircleProgress)
    CircleProgress myCircleProgress;
    @BindView(R2.id.bateery)
    TextView bateery;
    @BindView(R2.id.tctable)
    TextView tctable;
    @BindView(R2.id.imgNew)
    ImageView imgNew;
    @BindView(R2.id.imagetable)
    ImageView imagetable;
    @BindView(R2.id.tdisplay3)
    TextView airtips;
    @BindView(R2.id.c_cardview)
    CardView cCardview;
    @BindView(R2.id.fragment_conainer)
    ViewPager fragmentContainer;
    @BindView(R2.id.indicator)
    CircleIndicator indicator;

    private static final int MSG_REFRESH_DATA = 10000;
    private HmDeviceBase hmDeviceBase;
    /**
     * Filled only by the getPoint success callback in onCreate; null until a 200 response arrives.
     */
    private HmProtectHusekeeperDpoint hmNbPoint;


    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    /**
     * Weak so the static field does not keep a finished activity alive; it points at the most
     * recently created instance.
     */
    private static WeakReference<ProtectHousekeeperActivity> instance;

    /**
     * If no instance was ever created, or it has been collected, the resulting
     * NullPointerException is caught and logged instead of thrown.
     */
    public static void finishAirActivity() {
        try {
            instance.get().finish();
        } catch (Exception ex) {
            BaseApplication.getLogger().e(ex);
        }
    }

    /**
     * Also sets the inherited isDevice flag. hmDeviceBase is non-null only when "isdevice" is true
     * and "device-mac" is found, yet initView and the request in onCreate dereference it.
     */
    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String deviceMac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(deviceMac);
            }

        }

    }

    @OnClick(R2.id.chcoLayout)
    public void onChcoLayoutClicked() {
    }

    @OnClick(R2.id.humLayout)
    public void onHumLayoutClicked() {
    }

    @OnClick(R2.id.pm10Layout)
    public void onPm10LayoutClicked() {
    }

    @OnClick(R2.id.pm25Layout)
    public void onPm25LayoutClicked() {
    }

    @OnClick(R2.id.tempLayout)
    public void onTempLayoutClicked() {
    }

    @OnClick(R2.id.tvocLayout)
    public void onTvocLayoutClicked() {
    }

    @OnClick(R2.id.zigbeeBack)
    public void onZigbeeBackClicked() {
        finish();
    }

    @OnClick(R2.id.zigbeeOk)
    public void onZigbeeOkClicked() {
    }


    /**
     * Needs ButterKnife binding and the resolved device, since it reads the bound views and
     * hmDeviceBase.getName().
     */
    private void initView() {
        indicator.setIndicatorMode(CircleIndicator.Mode.OUTSIDE);
        indicator.setIndicatorBackground(getResources().getColor(R.color.white40));
        indicator.setIndicatorSelectedBackground(getResources().getColor(R.color.white));
        indicator.setIndicatorRadius(20);
        indicator.setIndicatorMargin(20);
        // Attaching the indicator to the ViewPager makes its dots follow the pager's pages.
        indicator.setViewPager(fragmentContainer);
        hdTitle.setText(hmDeviceBase.getName());
        //更换控件颜色
        zigbeeBack.setColorFilter(getResources().getColor(R.color.white));
        zigbeeOk.setColorFilter(getResources().getColor(R.color.white));
        // These labels are fixed text rather than string resources, so they are not localized.
        tctable.setText("健康周报");
        tdisplay.setText("健康");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protecthousekeeper_activity_protecthousekeeper);
        // Must precede initView, since the @BindView fields are null until bound.
        ButterKnife.bind(this);
        // Records this instance for finishAirActivity before any later step can fail.
        instance = new WeakReference<ProtectHousekeeperActivity>(this);
        initTheme();
        initDeviceData();
        initView();
        //更新数据

        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmProtectHusekeeperDpoint>(this) {
            @Override
            public void onSuccess(Response<HmProtectHusekeeperDpoint> response) {
                // Only a 200 response replaces hmNbPoint; it is then logged as formatted JSON.
                if (null != response && response.code() == 200) {
                    hmNbPoint = response.body();
                    BaseApplication.getLogger().i("hmNbPoint:" + Convert.formatJson(hmNbPoint));
                }
            }
        });
    }


    private void initTheme() {
        setTranslucentStatus(true);
    }

    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void deviceData(String data) {

    }

}
