/*
 * Shows one watch device on two swipeable pages, health and step count. The device record is
 * looked up from the launch extras. Each resume fetches the latest data point and hands it to both
 * pages. The point's coordinates are then reverse-geocoded, and the resulting address is pushed to
 * both pages through the geocoder listener. Static entry points reach the screen through a weak
 * reference that onResume sets, so calls made before the first resume throw on the null reference,
 * and the exception is caught and logged.
 */
package com.calrezo.protecthousekeeper;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.calrezo.MapUtil;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.LatLng;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.MapNaviUtils;
import com.calrezo.greendao.SettingTool;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.protecthousekeeper.dialog.ResetStepsTargetDialogFragment;
import com.calrezo.protecthousekeeper.fragment.HealthFragment;
import com.calrezo.protecthousekeeper.fragment.StepCountFragment;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.rd.PageIndicatorView;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WatchActivity extends BaseActivity{
    /**
     * Weak so that a finished screen is not kept alive by the static helpers. It is null until the
     * first onResume. If get() returns null, every static caller throws, and its own catch block
     * logs the exception.
     */
    private static WeakReference<WatchActivity> instance;

    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private HealthFragment healthFragment;
    private StepCountFragment stepCountFragment;
    /**
     * Latest data point from getPoint, or null until a successful response arrives. It is kept so
     * the step page can be redrawn after the target changes.
     */
    private HmProtectHusekeeperDpoint hmNbPoint;
    /**
     * Stays null when the extras lack "isdevice" or no record matches the mac. onResume then skips
     * fetching, and the static helpers that read it fail into their catch blocks.
     */
    private HmDeviceBase hmDeviceBase;
    /**
     * Created in onCreate and released in onDestroy, so it is only valid between those two calls.
     */
    private GeoCoder mSearch = null;
    @Override
    protected void onClickTopRightText(View v) {
        BaseApplication.getLogger().d("点击更多");
        Bundle bundle = new Bundle();
        // Copies every launch extra so the next screen gets the same device keys this one was
        // opened with.
        bundle.putAll(getIntent().getExtras());
        // Registered statically before opening the menu, so a delete made there can finish this
        // screen through the weak reference.
        MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
        openActivity(MoreMenuActivity.class, bundle);
    }

    /**
     * Only loads a device when "isdevice" is true. The record is found by the "device-mac" string,
     * so a missing mac yields whatever the manager returns for null.
     */
    private void initDeviceData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("isdevice", false)) {
            String mac = bundle.getString("device-mac");
            hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    //
    //
    //  打开其他界面的方法
    //
    //
    /////////////////////////////////////////////////////////////////////////////////////

    public static void openHistoryRecordChartActivity(int ind) {
        try {
            //绘制历史图表
            Bundle bundle = new Bundle();
            // The chart screen receives this screen's extras plus the chart kind under
            // "watch_chart_type"; the meaning of each ind value is decided there.
            bundle.putAll(instance.get().getIntent().getExtras());
            bundle.putInt("watch_chart_type", ind);
            instance.get().openActivity(HistoryRecordActivity.class, bundle);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    public static void openLocation() {
        try {
            Bundle bundle = new Bundle();
            // Same pattern as the chart helper, with no extra key added. The location history and
            // fence helpers below differ only in the target screen.
            bundle.putAll(instance.get().getIntent().getExtras());
            instance.get().openActivity(WatchLocationActivity.class, bundle);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
    public static  void openLocationHistory(){
        try {
            Bundle bundle = new Bundle();
            bundle.putAll(instance.get().getIntent().getExtras());
            instance.get().openActivity(LocationHistoryActivity.class, bundle);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
    public static  void openSmartFenceManager(){
        try {
            Bundle bundle = new Bundle();
            bundle.putAll(instance.get().getIntent().getExtras());
            instance.get().openActivity(SmartFenceManagerActivity.class, bundle);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * Sends a check command for the device's mac and shows a success tip only for a body shaped
     * like {"code":200,"data":{"commandid":...}}. A body such as {"code":200,"data":{}} falls
     * through to the error tip. A body that is not JSON only logs the exception, and no tip is
     * shown.
     */
    public static void setWatchCheck(){
        try {
            instance.get().showHUDProgress();
            HmHttpManage.getInstance().setWatchCheck(instance.get().hmDeviceBase.getMac(),new Dialogback<String>(instance.get()) {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        BaseApplication.getLogger().d("response:"+response.body());
                        // Progress is dismissed before parsing, so a parse failure still clears
                        // it.
                        instance.get().dismissHUMProgress();
                        JSONObject jsonObject = new JSONObject(response.body());
                        if(jsonObject.has("code")){
                            int code = jsonObject.getInt("code");
                            if(code == 200){
                                if(jsonObject.has("data")){
                                    JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                    if(jsonObject_data.has("commandid")){
                                        XlinkUtils.shortSucceedTips(instance.get().getString(R.string.gpio_success));
                                        return;
                                    }
                                }

                            }

                        }
                        // Reached for any code other than 200, or a missing "code", "data" or
                        // "commandid" key.
                        XlinkUtils.shortErrTips(instance.get().getString(R.string.operator_error));
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    try {
                        // Transport or HTTP failures end the same way as a rejected body: progress
                        // cleared and the generic error tip shown.
                        BaseApplication.getLogger().e("code:"+response.code());
                        instance.get().dismissHUMProgress();
                        XlinkUtils.shortErrTips(instance.get().getString(R.string.operator_error));
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            });
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

       }

    /**
     * The current target is read from settings under the device id as a string, defaulting to 0
     * when none is stored. On confirm the new value is saved under the same key. The last data
     * point is then handed to the step page again so it redraws against the new target; if no
     * point has loaded yet, null is passed.
     */
    public static void showResetTargetStepsDialog() {
        try {
            new ResetStepsTargetDialogFragment()
                    .setCurrentSteps(SettingTool.getInstance(instance.get()).getWatchTargetSteps(instance.get().hmDeviceBase.getId() + "", 0))
                    .setOnTargetStepsSetListener(new ResetStepsTargetDialogFragment.OnTargetStepsSetListener() {
                        @Override
                        public void onSet(int tarSteps) {
                            try {
                                SettingTool.getInstance(instance.get()).addWatchTargetSteps(instance.get().hmDeviceBase.getId() + "", tarSteps);
                                instance.get().stepCountFragment.setHmProtectHusekeeperDpoint(instance.get().hmNbPoint);
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    }).setSize(255, 0).show(instance.get().getSupportFragmentManager());

        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

    }

    /**
     * Static so that MoreMenuActivity can hold it without a reference to this screen; it finishes
     * whichever instance resumed last.
     */
    private static MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            //删除手表通知完成
            try {
                instance.get().finish();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    };

    /**
     * Only reverse lookups are issued in this code. The forward callback just clears progress and
     * logs a failure, and on success it does nothing.
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {

            try {
                instance.get().dismissHUMProgress();
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

                // Stays empty when result is null, so only an empty line is logged in that case.
                String errstr = "";
                if (result != null) {
                    errstr += result.error;
                }
                BaseApplication.getLogger().e(errstr);
                return;
            }
        }

        // On a null or failed result the error is logged and the progress dismissed, and the pages
        // keep their previous location text.
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            //获取反向地理编码结果
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                try {
                    instance.get().dismissHUMProgress();
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }

                String errstr = "";
                if (result != null) {
                    errstr += result.error;
                }
                BaseApplication.getLogger().e(errstr);
                return;
            }
            // The same address string goes to both pages.
            final String detail_desc = result.getAddress();
            try {
                instance.get().dismissHUMProgress();
                instance.get().stepCountFragment.setLocationText(detail_desc);
                instance.get().healthFragment.setLocationText(detail_desc);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }


        }
    };

    /////////////////////////////////////////////////////////////////////////////////////
    //
    //
    //  主界面所有方法
    //
    //
    /////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDeviceData must run before the pages are built, since each page is handed
        // hmDeviceBase here. A null device is passed on as is.
        setContentLayout(R.layout.protecthousekeeper_activity_watch);
        initDeviceData();
        // Map setup runs before GeoCoder.newInstance so the geocoder is created after the SDK is
        // prepared.
        MapUtil.initSDK(BaseApplication.getMyApplication());
        // 初始化地理坐标搜索实例
        mSearch = GeoCoder.newInstance();
        // 设置反地理坐标结果监听
        mSearch.setOnGetGeoCodeResultListener(listener);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        mFragments = new ArrayList<>();

        healthFragment = new HealthFragment();
        healthFragment.setHmDeviceBase(hmDeviceBase);
        mFragments.add(healthFragment);

        stepCountFragment = new StepCountFragment();
        stepCountFragment.setHmDeviceBase(hmDeviceBase);
        mFragments.add(stepCountFragment);
        // Serves the fixed list built above: position 0 is the health page and position 1 is the
        // step count page.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPager.setAdapter(mAdapter);
        // Bound after the adapter is set so the indicator can read the page count.
        pageIndicatorView.setViewPager(viewPager);

        showMoreView(true);
        //Style设置完成之后，再改变颜色
        findViewById(R.id.title_bar).setBackgroundColor(getResources().getColor(R.color.main_bg));
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder before the base teardown. Replies that arrive later are not
        // delivered to a destroyed instance.
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the static helpers act on the screen currently in front.
        instance = new WeakReference<>(this);
        if (hmDeviceBase != null) {
            setTitle(hmDeviceBase.getName());
            //1.获取数据
            HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmProtectHusekeeperDpoint>(this) {
                @Override
                public void onSuccess(Response<HmProtectHusekeeperDpoint> response) {
                    if (response != null && response.code() == 200) {
                        hmNbPoint = response.body();
                        BaseApplication.getLogger().i("hmNbPoint:" + Convert.formatJson(hmNbPoint));
                        stepCountFragment.setHmProtectHusekeeperDpoint(hmNbPoint);
                        healthFragment.setHmProtectHusekeeperDpoint(hmNbPoint);
                        dismissHUMProgress();
                        if (hmNbPoint == null) {
                            return;
                        }
                        HmProtectHusekeeperDpoint.DPointBean DPointBean = hmNbPoint.getDPoint();
                        if (DPointBean == null) {
                            return;
                        }
                        WatchesLocation location = DPointBean.getLocation();
                        if (location == null) {
                            return;
                        }
                        // Latitude and longitude arrive as strings. LatLng takes latitude first,
                        // so the parsed values are swapped back into that order.
                        double lng = UsefullUtill.stringToDouble(location.getLng());
                        double lat = UsefullUtill.stringToDouble(location.getLat());
                        LatLng latLng = new LatLng(lat, lng);
                        // The device reports GCJ-02 coordinates, while the Baidu geocoder works in
                        // BD-09, so the point is converted before the lookup.
                        LatLng destLatLng = MapNaviUtils.GCJ02ToBD09(latLng);
                        // A second progress indicator covers the geocode; the listener dismisses
                        // it on both success and failure.
                        showHUDProgress();
                        //根据坐标搜索地理
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new com.baidu.mapapi.model.LatLng(destLatLng.latitude, destLatLng.longitude)));
                    }
                }
            });
            // Shown after the request is queued. The success handler above dismisses it.
            showHUDProgress();

            //检查是否在线
            if (!hmDeviceBase.isOnline()) {
                initGuideDeviceOffline();
            }
        }
    }


}
