/*
 * Shows one NB-IoT gas device on two swipeable pages, a main readout fragment and a manipulator
 * fragment, and refreshes both from the server. onCreate builds the pager and then looks up the
 * device from the intent's MAC extra. Each onResume posts a message whose handler fetches the
 * latest point and pushes temperature, gas, alarm type and hand on/off state into both fragments.
 * A static instance is set in initView and cleared in finish and onDestroy. Through it, other
 * screens can read the device, open its settings screen or close this one.
 */
package com.calrezo.hwnbiot;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.fragment.NbGasMainFragment;
import com.calrezo.hwnbiot.fragment.NbGasManipulatorFragment;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmNbPoint;
import com.calrezo.widget.rd.PageIndicatorView;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NbGasActivity extends GwBaseActivity implements NbMoreActivity.OnDeviceDeleteListener {

    /**
     * Static handle to the live activity. It is null before initView runs and after finish or
     * onDestroy, so every static helper below checks it first.
     */
    private static NbGasActivity instance;
    private static final int MSG_GET_POINT = 1000;
    public NbGasMainFragment gasMainFragment;
    private NbGasManipulatorFragment gasManipulatorFragment;

    private ViewPager viewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    private HmDeviceBase hmDeviceBase;
    private PageIndicatorView pageIndicatorView;
    private HmNbPoint hmNbPoint;

    public static NbGasActivity getInstance() {
        return instance;
    }

    /**
     * Returns the device of the live activity, or null when no instance is open or the intent
     * named no device.
     */
    public static HmDeviceBase getGasDevice() {
        if (instance != null) {
            return instance.hmDeviceBase;
        }
        return null;
    }

    /**
     * Opens NbMoreActivity for the current device with isdevice true and is-sub false. It
     * registers this activity as the delete listener, so the listener callback closes this screen
     * through onDeviceDelete. It does nothing when no instance exists or no device was resolved.
     */
    public static void openNbMoreActivity() {
        NbGasActivity gasActivity = NbGasActivity.getInstance();
        if (gasActivity == null)
            return;
        HmDeviceBase hmDeviceBase = gasActivity.hmDeviceBase;
        if (hmDeviceBase != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdevice", true);
            bundle.putString("device-mac", hmDeviceBase.getMac());
            bundle.putBoolean("is-sub", false);
            gasActivity.openActivity(NbMoreActivity.class, bundle);
            NbMoreActivity.setOnDeviceDeleteListener(gasActivity);
        }
    }

    public static void finishNbGasActivity() {
        if (instance != null) {
            getInstance().finish();
        }
    }

    @Override
    public void finish() {
        // Cleared here as well as in onDestroy, so the static helpers stop seeing this activity as
        // soon as it starts finishing.
        instance = null;
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No device was resolved from the intent, so there is no ID to query and the refresh is
        // skipped.
        if (hmDeviceBase == null)
            return;
        // The message goes through mHandler, so the fetch starts after onResume returns. It is
        // repeated on every return to this screen.
        mHandler.sendEmptyMessage(MSG_GET_POINT);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onClickListener(View v) {

    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The fragments are updated only when the response is 200 and has a body with a
                // device point. Any other result leaves the values already shown untouched.
                case MSG_GET_POINT:
                    HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmNbPoint>(NbGasActivity.this) {
                        @Override
                        public void onSuccess(Response<HmNbPoint> response) {
                            if (response != null && response.code() == 200) {
                                if (response.body() != null) {
                                    // The point is stored even when it carries no device point;
                                    // only the fragment updates below depend on getDPoint.
                                    hmNbPoint = response.body();
                                    BaseApplication.getLogger().e(response.body().toString());
                                    if (hmNbPoint.getDPoint() != null) {
                                        gasMainFragment.showGasData(hmNbPoint.getDPoint().getTemp(), hmNbPoint.getDPoint().getGas(), hmNbPoint.getDPoint().getAlarmType());
                                        gasManipulatorFragment.setGasAlarmLeve(hmNbPoint.getDPoint().getAlarmType());
                                        gasMainFragment.showHandOnOff(hmNbPoint.getDPoint().getHandonoff());
                                        gasManipulatorFragment.showHandOnOff(hmNbPoint.getDPoint().getHandonoff());
                                    }
                                }
                            }
                        }
                    });
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_gas);
        // initView must run first, because it publishes the static instance and creates the
        // fragments that the handler later writes to.
        initView();

        initDeviceData();
    }

    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Sets the inherited isDevice flag. The device is looked up by MAC only when the flag
            // is true; otherwise hmDeviceBase stays null and onResume never fetches.
            isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String macList = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(macList);

            }
        }
    }

    private void initView() {
        instance = this;

        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);

        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        mFragments = new ArrayList<>();


        // List order fixes page order: position 0 is the main readout and position 1 is the
        // manipulator.
        gasMainFragment = new NbGasMainFragment();
        gasManipulatorFragment = new NbGasManipulatorFragment();
        mFragments.add(gasMainFragment);
        mFragments.add(gasManipulatorFragment);
        mAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {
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
        pageIndicatorView.setViewPager(viewPager);

    }

    @Override
    public void deviceData(String data) {

    }

    /**
     * Called through the listener registered in openNbMoreActivity. Closing goes through finish,
     * which also clears the static instance.
     */
    @Override
    public void onDeviceDelete() {
        finish();
    }
}
