/*
 * Shows a watch's latest reported position on a Baidu map, along with its step count, distance and
 * energy figures. onCreate initialises the map SDK, looks up the device from the intent extras,
 * binds the views, centres the map on a fixed point and then calls setWatchLocationNow to ask the
 * server to make the watch locate itself. Only a reply with code 200 and a data.commandid
 * schedules initData. initData fetches the device's data point, fills in the figures, converts the
 * position to BD-09 and marks it on the map. The stored point, hmNbPoint, feeds the navigation
 * dialog, and the safe-region text passes the extras on to SmartFenceManagerActivity.
 */
package com.calrezo.protecthousekeeper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.calrezo.MapUtil;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.mode.watch.WatchesStep;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.MapNaviUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.utils.UsefullUtill;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class WatchLocationActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private MapView map;

    private LocationClient mLocationClient = null;
    private BaiduMap mBaiduMap;

    /**
     * Device resolved from the intent extras. It stays null when the extras are missing or
     * "isdevice" is false, and then neither server request is made.
     */
    private HmDeviceBase hmDeviceBase;
    /**
     * Last data point returned by initData. It is null until that request succeeds, which the
     * navigation click checks before using it.
     */
    private HmProtectHusekeeperDpoint hmNbPoint;

    private ImageView imgNavigation;

    private TextView txtSafeRegion, txtSteps, txtDistance, txtEnergy;

    /**
     * Created on the activity's thread, this handler only serves to delay initData after a locate
     * command succeeds.
     */
    private Handler mHandler = new Handler(){

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised before the content layout is set, because that layout contains the MapView.
        MapUtil.initSDK(BaseApplication.getMyApplication());

        mLocationClient = new LocationClient(BaseApplication.getMyApplication());

        setContentLayout(R.layout.protecthousekeeper_activity_watch_location);

        // Runs first because setWatchLocationNow returns early unless this has set hmDeviceBase.
        // initView must also come before initEvent, which reads map and imgNavigation.
        initDeviceData();
        initView();
        initEvent();
        setWatchLocationNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is driven through the activity's lifecycle here and in onPause and onResume.
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();

        // Checked on every resume, so the offline guide can appear again each time the user
        // returns while the device is still offline.
        if(hmDeviceBase != null && !hmDeviceBase.isOnline()){
            initGuideDeviceOffline();
        }
    }

    /**
     * 初始化设备数据
     */
    private void initDeviceData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Both the flag and the MAC extra are read. A missing MAC reaches the lookup as null.
            if(bundle.getBoolean("isdevice",false)){
                String mac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
            }
        }

    }

    private void initView(){
        map = (MapView) findViewById(R.id.map);

        imgNavigation = (ImageView) findViewById(R.id.img_navigation);

        txtSafeRegion = (TextView) findViewById(R.id.txt_safe_region);
        txtSteps = (TextView) findViewById(R.id.txt_steps);
        txtDistance = (TextView) findViewById(R.id.txt_distance);
        txtEnergy = (TextView) findViewById(R.id.txt_energy);
    }

    private void initEvent(){
        setTitle(getString(R.string.txt_watch_safe_location));

        // mBaiduMap is taken from the view here, and addMark and initData both use it, so neither
        // may run before initEvent.
        mBaiduMap = map.getMap();

        // 设置地图状态监听器
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        // 地图的中心坐标点
        LatLng latLng = new LatLng(39.915, 116.404);

        // 设置地图的中心点
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).build();
        // The map starts on this fixed point and stays there until initData moves it to the watch.
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapUpdate);

        map.showZoomControls(false);

        // 隐藏比例尺
        map.showScaleControl(false);

        imgNavigation.setOnClickListener(this);
        txtSafeRegion.setOnClickListener(this);
        // The same icon also gets a touch listener for press feedback. Because onTouch returns
        // false, the click listener still fires.
        imgNavigation.setOnTouchListener(this);
    }

    /**
     * 地图状态改变监听
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        /**
         * 地图状态变化中
         * @param mapStatus 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        /**
         * 地图状态改变结束
         * @param mapStatus 地图状态改变结束
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }
    };

    /**
     * 在地图上添加标志
     * @param lat 定位到的经纬度
     * @param lon 定位到的经纬度
     */
    private void addMark(double lat ,double lon){
        // Clearing first removes the previous marker and any other overlay, so each call leaves
        // exactly one watch marker.
        mBaiduMap.clear();

        // 定义Maker坐标点
        LatLng point = new LatLng(lat, lon);

        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_watch_position);

        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Fetches the device's data point by its id. The progress indicator is shown after the request
     * is issued and hidden in onSuccess once a 200 reply arrives.
     */
    private void initData(){
        if(hmDeviceBase == null){
            return;
        }

        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmProtectHusekeeperDpoint>(this){

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<HmProtectHusekeeperDpoint> response) {
                // A null response or a non-200 code is ignored, leaving the texts and the map as
                // they were.
                if(response == null || response.code() != 200){
                    return;
                }

                // Stored before the null checks below so the navigation click sees the same data.
                // A body without a data point or location later makes that click show the
                // unable-to-navigate tip.
                hmNbPoint = response.body();
                BaseApplication.getLogger().i("hmNbPoint:" + Convert.formatJson(hmNbPoint));

                WatchLocationActivity.this.dismissHUMProgress();

                if(hmNbPoint == null){
                    return;
                }

                HmProtectHusekeeperDpoint.DPointBean dPointBean = hmNbPoint.getDPoint();
                if(dPointBean == null){
                    return;
                }


                WatchesStep watchesStep = dPointBean.getStep();
                if(watchesStep != null){
                    // A missing or unparsable step value falls back to 0, and all three figures
                    // are then computed from 0.
                    int step = UsefullUtill.stringToInt(watchesStep.getValue(),0);

                    txtSteps.setText(SmartHomeUtils.numFormat(step,0));
                    txtDistance.setText(SmartHomeUtils.numFormat(SmartHomeUtils.stepToDistance(step),2));
                    // Distance and energy both derive from the same step count through
                    // SmartHomeUtils. Both get 2 as numFormat's second argument, while the step
                    // count gets 0, and the energy text gets a leading ≈.
                    txtEnergy.setText("≈" + SmartHomeUtils.numFormat(SmartHomeUtils.stepToEnergy(step), 2));
                }

                WatchesLocation location = dPointBean.getLocation();
                if(location != null){
                    double lng = UsefullUtill.stringToDouble(location.getLng());
                    double lat = UsefullUtill.stringToDouble(location.getLat());

                    // The server's lat and lng strings are converted with GCJ02ToBD09 before
                    // centring and marking. onClick repeats the same conversion when it opens
                    // navigation.
                    com.calrezo.baselibrary.mode.LatLng myLatLng = MapNaviUtils.GCJ02ToBD09(new com.calrezo.baselibrary.mode.LatLng(lat, lng));

                    // 设置地图的中心点及级别
                    MapStatus mapStatus = new MapStatus.Builder().target(new LatLng(myLatLng.latitude, myLatLng.longitude)).zoom(19f).build();
                    // Zoom 19 brings the map close in on the watch. The marker is then added at
                    // the same converted point.
                    MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    mBaiduMap.setMapStatus(mapUpdate);

                    addMark(myLatLng.latitude, myLatLng.longitude);
                }

            }
        });

        showHUDProgress();
    }

    /**
     * Builds a bottom dialog that offers Baidu, Gaode and Google navigation to the given point.
     * The caller passes coordinates already converted, plus an address that is formatted into the
     * header text.
     */
    private void openMapDialog(final double lat, final double lon,final String address){
        View view = LayoutInflater.from(this).inflate(R.layout.protecthousekeeper_dialog_location_device,null);

        final Dialog dialog = new Dialog(this, R.style.dialog_set_head_pic);
        dialog.setContentView(view);
        // The back key closes the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtLocationToDevice = (TextView)view.findViewById(R.id.txt_location_to_device);
        Button btnOpenBaiduMap = (Button)view.findViewById(R.id.btn_open_baidu_map);
        Button btnOpenGaodeMap = (Button)view.findViewById(R.id.btn_open_gaode_map);
        Button btnOpenGoogleMap = (Button)view.findViewById(R.id.btn_open_google_map);
        Button btnCancelOpenMap = (Button)view.findViewById(R.id.btn_cancel_open_map);

        txtLocationToDevice.setText(String.format(getString(R.string.dialog_device_location_to),address));

        // Each button carries the dialog as its tag so the shared listener can dismiss it before
        // acting. The cancel button has no branch below, so it only dismisses.
        btnOpenBaiduMap.setTag(dialog);
        btnOpenGaodeMap.setTag(dialog);
        btnOpenGoogleMap.setTag(dialog);
        btnCancelOpenMap.setTag(dialog);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == null){
                    return;
                }

                if(v.getTag() != null && v.getTag() instanceof Dialog){
                    ((Dialog)v.getTag()).dismiss();
                }

                if(v.getId() == R.id.btn_open_baidu_map){
                    if(MapNaviUtils.isBaiduMapInstalled()){
                        // Zeros and null fill the start arguments, and the watch point and address
                        // are given as the destination. The Gaode call below uses the same
                        // pattern.
                        MapNaviUtils.openBaiDuNavi(WatchLocationActivity.this,0.0,0.0,null, lat, lon, address);
                    }else{
                        XlinkUtils.shortInfoTips(WatchLocationActivity.this.getString(R.string.dialog_device_location_baidu_map_not_installed));
                    }
                }else if(v.getId() == R.id.btn_open_gaode_map){
                    if(MapNaviUtils.isGdMapInstalled()){
                        MapNaviUtils.openGaoDeNavi(WatchLocationActivity.this,0.0,0.0,null, lat, lon, address);
                    }else{
                        XlinkUtils.shortInfoTips(WatchLocationActivity.this.getString(R.string.dialog_device_location_gaode_map_not_installed));
                    }
                }else if(v.getId() == R.id.btn_open_google_map){
                    // When Google Maps is not installed, a tip is shown and the web version is
                    // opened anyway. The Baidu and Gaode branches only show a tip.
                    if(MapNaviUtils.isGoogleInstalled()){
                        MapNaviUtils.openGoogleNavi(WatchLocationActivity.this,lat,lon);
                    }else{
                        XlinkUtils.shortInfoTips(WatchLocationActivity.this.getString(R.string.dialog_device_location_google_map_not_installed));

                        MapNaviUtils.openWebGoogleNavi(WatchLocationActivity.this,lat,lon);
                    }
                }
            }
        };

        btnOpenBaiduMap.setOnClickListener(onClickListener);
        btnOpenGaodeMap.setOnClickListener(onClickListener);
        btnOpenGoogleMap.setOnClickListener(onClickListener);
        btnCancelOpenMap.setOnClickListener(onClickListener);

        dialog.show();

        // The window is adjusted after show(). It is pinned to the bottom, stretched to full width
        // and given zero decor padding so the sheet spans the screen edge to edge.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity( Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // judgeClick receives the view id and 200. When it returns false, the click is logged and
        // dropped before any branch runs.
        boolean isClick = UsefullUtill.judgeClick(viewId,200);
        if(!isClick){
            BaseApplication.getLogger().d("点击过快");
            return;
        }

        if(viewId == R.id.img_navigation){
            // A missing hmNbPoint, data point or location each give the same tip, so navigation
            // only works once initData has stored a point with a location.
            if(hmNbPoint == null){
                XlinkUtils.shortErrTips(getString(R.string.tips_unable_navigation));
                return;
            }
            if(hmNbPoint.getDPoint() == null){
                XlinkUtils.shortErrTips(getString(R.string.tips_unable_navigation));
                return;
            }
            if(hmNbPoint.getDPoint().getLocation() == null){
                XlinkUtils.shortErrTips(getString(R.string.tips_unable_navigation));
                return;
            }

            double lat = UsefullUtill.stringToDouble(hmNbPoint.getDPoint().getLocation().getLat());
            double lon = UsefullUtill.stringToDouble(hmNbPoint.getDPoint().getLocation().getLng());

            com.calrezo.baselibrary.mode.LatLng myLatLng = MapNaviUtils.GCJ02ToBD09(new com.calrezo.baselibrary.mode.LatLng(lat, lon));

            // An empty address is passed, so the dialog header is formatted with an empty string.
            openMapDialog(myLatLng.latitude,myLatLng.longitude, "");

        }else if(viewId == R.id.txt_safe_region){
            // The extras are forwarded unchanged. This activity then finishes, so going back does
            // not return to it.
            openActivity(SmartFenceManagerActivity.class,getIntent().getExtras());
            finish();
        }
    }

    /**
     * 命令手表立即定位
     */
    public void setWatchLocationNow(){
        // Without a resolved device nothing is requested and no progress indicator appears.
        if(hmDeviceBase == null){
            return;
        }

        showHUDProgress();

        HmHttpManage.getInstance().setWatchLocationNow(hmDeviceBase.getMac(), new Dialogback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    BaseApplication.getLogger().d("response:" + response.body());
                    WatchLocationActivity.this.dismissHUMProgress();
                    // A body that is not valid JSON throws here. The exception is only logged, so
                    // the user sees no tip in that case.
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errorTips = WatchLocationActivity.this.getString(R.string.operator_error);

                    // For example, {"code":200,"data":{"commandid":1}} shows the success tip and
                    // runs initData about 100 ms later. {"code":200,"data":{}} or {"code":500}
                    // falls through to the operator error tip.
                    if(jsonObject.has("code")){
                        if(jsonObject.getInt("code") == 200){
                            if(jsonObject.has("data")){
                                if(jsonObject.getJSONObject("data").has("commandid")){

                                    XlinkUtils.shortSucceedTips(WatchLocationActivity.this.getString(R.string.gpio_success));

                                    // initData is posted to the handler with a 100 ms delay rather
                                    // than called directly inside the callback.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            WatchLocationActivity.this.initData();
                                        }
                                    },100);

                                    return;
                                }
                            }
                        }
                    }

                    XlinkUtils.shortErrTips(errorTips);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure, the code is logged, the indicator is hidden and
                // the generic operator error is shown.
                BaseApplication.getLogger().e("code:" + response.code());
                WatchLocationActivity.this.dismissHUMProgress();
                XlinkUtils.shortErrTips(WatchLocationActivity.this.getString(R.string.operator_error));
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press feedback: the view shrinks to 95% on down and returns to full size on up or
        // cancel. Returning false leaves the event to the click listener.
        int action = event.getAction();

        if(action == MotionEvent.ACTION_DOWN){
            v.setScaleX(0.95f);
            v.setScaleY(0.95f);
        }else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
        }

        return false;
    }
}
