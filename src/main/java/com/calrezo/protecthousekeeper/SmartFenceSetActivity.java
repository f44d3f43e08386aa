/*
 * Android screen that lets the user place a circular smart fence on a Baidu map and save it to a
 * device. onCreate reads the launch extras: the device, an optional fence to start from, and the
 * existing fence list. It then binds the views and sets up the map and geocoder, and, with no
 * fence given, asks the server for the device's last location to centre on. Dragging the map moves
 * the circle, and the end of a drag reverse-geocodes the centre into an address. The Save button
 * asks for a name, appends the new fence to the list and uploads the whole list, and the callback
 * undoes the append when saving fails.
 */
package com.calrezo.protecthousekeeper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.calrezo.MapUtil;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.mode.watch.WatchesSmartFence;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.MapNaviUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.protecthousekeeper.mode.HmProtectHusekeeperDpoint;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartFenceSetActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private MapView map;
    private HmDeviceBase hmDeviceBase;
    private BaiduMap mBaiduMap;
    private TextView txtRight;
    private CheckBox cbxSmartFence;
    private TextView txtCenterAddress;
    private TextView txtSmartFenceRange;
    private SeekBar seekBarSmartFenceRange;
    private GeoCoder mSearch = null;
    /**
     * Centre of the fence in BD09 map coordinates; every value stored here from the device or a
     * fence extra is converted from GCJ02 first.
     */
    private double latitude = 39.915;//默认纬度坐标
    private double longitude = 116.404;//默认经度坐标
    /**
     * Fence radius in metres as saved; the seek bar sets it in 100 m steps, so the circle drawn
     * may be smaller than this value.
     */
    private int radius = 1000;//默认半径 米
    /**
     * Address of the last successful reverse geocode, used to prefill the name dialog; null until
     * the first result arrives.
     */
    private String street;
    private WatchesSmartFence fence;
    /**
     * Every fence the device already has; the whole list is sent on save because the request
     * carries the full set, not only the new fence.
     */
    private List<WatchesSmartFence> fenceList = new ArrayList<>();//原围栏列表
    private HmProtectHusekeeperDpoint hmNbPoint;
    /**
     * Sent with the fence list on save; defaults to true when the launch extras leave it out.
     */
    private boolean enable;

    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // While dragging, the centre tracks the map target and the circle is redrawn on every
            // status change so it stays under the screen centre.
            latitude = mapStatus.target.latitude;
            longitude = mapStatus.target.longitude;
            drawCircleInMap(latitude, longitude, radius);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            latitude = mapStatus.target.latitude;
            longitude = mapStatus.target.longitude;
            drawCircleInMap(latitude, longitude, radius);
            LatLng location = new LatLng(latitude, longitude);
            // Reverse geocoding runs only when a drag finishes, giving one address lookup per
            // gesture instead of one per frame.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(location));
        }
    };

    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                BaseApplication.getLogger().e(result != null ? result.error + "" : "");
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure the address label and street keep their previous values.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                BaseApplication.getLogger().e(result != null ? result.error + "" : "");
                return;
            } else {
                street = result.getAddress();
                txtCenterAddress.setText(street);
            }
        }
    };

    /**
     * 地图上画圆
     */
    private void drawCircleInMap(double latitude, double longitude, int radius) {
        //画圆之前清空地图的圆
        mBaiduMap.clear();

        // The visible map bounds give the screen's width and height in metres, measured along the
        // bottom edge and the right edge through the south-east corner.
        LatLng northeast = mBaiduMap.getMapStatus().bound.northeast;
        LatLng southwest = mBaiduMap.getMapStatus().bound.southwest;
        double distancewidth = DistanceUtil.getDistance(southwest, new LatLng(southwest.latitude, northeast.longitude));
        double distanceheight = DistanceUtil.getDistance(northeast, new LatLng(southwest.latitude, northeast.longitude));
        double mapminwidth = distancewidth < distanceheight ? distancewidth : distanceheight;
        // The radius is shrunk to fit the smaller visible side. For example, a 1500 m by 2600 m
        // view with radius 1000 draws a 750 m circle. The parameter shadows the field, so the
        // saved radius is unchanged.
        if (mapminwidth < (radius * 2)) {
            radius = (int) (mapminwidth / 2);
        }

        // mBaiduMap.clear() above removes every overlay, so both circles are re-added on each
        // call.
        LatLng circlePoint = new LatLng(latitude, longitude);
        CircleOptions circleOptions = new CircleOptions().center(circlePoint).radius(radius).fillColor(getResources().getColor(R.color.color_200bae8b)) //填充颜色
                .stroke(new Stroke(5, getResources().getColor(R.color.color_0bae8b)));//边框宽和边框颜色
        mBaiduMap.addOverlay(circleOptions);

        // Small filled dot marking the centre, sized at 1% of the smaller visible side, e.g. 15 m
        // for a 1500 m view.
        CircleOptions locotionOptions = new CircleOptions().center(circlePoint).radius((int) (mapminwidth / 100)).fillColor(getResources().getColor(R.color.color_0bae8b)) //填充颜色
                .stroke(new Stroke(0, getResources().getColor(R.color.color_200bae8b)));
        mBaiduMap.addOverlay(locotionOptions);
    }

    /**
     * Fetches the device's data point and, on HTTP 200 with a location, converts it from GCJ02 to
     * BD09. It then centres the map at zoom 19, redraws the circle and looks up the address.
     * onCreate calls it only when no fence was passed in.
     */
    private void initData() {
        if (hmDeviceBase != null) {
            HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmProtectHusekeeperDpoint>(this) {
                @Override
                public void onSuccess(Response<HmProtectHusekeeperDpoint> response) {
                    if (response != null && response.code() == 200) {
                        hmNbPoint = response.body();
                        BaseApplication.getLogger().i("hmNbPoint:" + Convert.formatJson(hmNbPoint));
                        dismissHUMProgress();
                        if (hmNbPoint == null) return;
                        HmProtectHusekeeperDpoint.DPointBean DPoint = hmNbPoint.getDPoint();
                        if (DPoint == null) return;
                        WatchesLocation location = DPoint.getLocation();

                        if (location != null) {
                            double lontitude = UsefullUtill.stringToDouble(location.getLng());
                            double latitude = UsefullUtill.stringToDouble(location.getLat());
                            //转bd09地图
                            com.calrezo.baselibrary.mode.LatLng bd09 = MapNaviUtils.GCJ02ToBD09(new com.calrezo.baselibrary.mode.LatLng(latitude, lontitude));

                            SmartFenceSetActivity.this.latitude = bd09.latitude;
                            SmartFenceSetActivity.this.longitude = bd09.longitude;
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(bd09.latitude, bd09.longitude)).zoom(19f).build()));
                            drawCircleInMap(SmartFenceSetActivity.this.latitude, SmartFenceSetActivity.this.longitude, radius);
                            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bd09.latitude, bd09.longitude)));
                        }
                    }
                }
            });
            // The progress HUD is shown right after the request is queued; the success branch
            // above dismisses it.
            showHUDProgress();
        }
    }

    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The device is resolved by MAC only when isdevice is set; otherwise hmDeviceBase
            // stays null and initData does nothing.
            boolean isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String deviceMac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(deviceMac);
            }
            enable = bundle.getBoolean("isEnable", true);
            // A fence passed in sets the start position and radius. Its stored coordinates are
            // GCJ02 and are converted to BD09 for the map.
            fence = UsefullUtill.getModelFromJSONStr(bundle.getString("fence"), WatchesSmartFence.class);
            if (fence != null) {
                com.calrezo.baselibrary.mode.LatLng latLng = MapNaviUtils.GCJ02ToBD09(new com.calrezo.baselibrary.mode.LatLng(UsefullUtill.stringToDouble(fence.getLat()),
                        UsefullUtill.stringToDouble(fence.getLon())));
                this.latitude = latLng.latitude;
                this.longitude = latLng.longitude;
                this.radius = UsefullUtill.stringToInt(fence.getRadius());
            }

            // The extra holds a JSON array of JSON strings, one per fence. Entries that fail to
            // parse are skipped, and an exception keeps the fences added before it and is only
            // logged.
            String fenceListStr = bundle.getString("fenceList");
            try {
                JSONArray fenceArray = new JSONArray(fenceListStr);
                for (int i = 0; i < fenceArray.length(); i++) {
                    WatchesSmartFence smartFence = UsefullUtill.getModelFromJSONStr(fenceArray.getString(i), WatchesSmartFence.class);
                    if (smartFence != null) fenceList.add(smartFence);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    /**
     * Must run after initView, which binds the views, and after initDeviceData, which sets the
     * centre, radius and fence used here.
     */
    private void initEvent() {
        setTitle(getString(R.string.title_watch_smart_fence));
        cbxSmartFence.setVisibility(View.INVISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        txtRight.setText(R.string.Save);
        // mBaiduMap is first set here, so drawCircleInMap cannot be called before this point.
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
        LatLng location = new LatLng(latitude, longitude);
        // A zoom of 19 is applied only when editing a given fence; otherwise the map's default
        // zoom is kept until initData recentres it.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(fence == null ? new MapStatus.Builder().target(location).build() :
                new MapStatus.Builder().target(location).zoom(19f).build()));
        drawCircleInMap(latitude, longitude, radius);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(location));
        map.showZoomControls(false);
        map.showScaleControl(false);
        // Shows the radius in kilometres with one decimal, e.g. 1500 m gives 1.5 followed by the
        // unit string.
        txtSmartFenceRange.setText(SmartHomeUtils.numFormat((float) radius / 1000, 1) + getString(R.string.txt_watch_distance_company));
        // Progress is radius in hundreds of metres, e.g. 1000 gives 10. The listener is attached
        // afterwards, so this call does not overwrite radius; a value like 1050 is kept until the
        // user moves the bar.
        seekBarSmartFenceRange.setProgress(radius / 100);
        seekBarSmartFenceRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives a radius of 0 m.
                radius = progress * 100;
                txtSmartFenceRange.setText(SmartHomeUtils.numFormat((float) radius / 1000, 1) + getString(R.string.txt_watch_distance_company));
                drawCircleInMap(latitude, longitude, radius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        txtRight.setOnClickListener(this);
        txtRight.setOnTouchListener(this);
    }

    private void initView() {
        map = findViewById(R.id.map);
        txtRight = findViewById(R.id.title_tv_Right);
        cbxSmartFence = findViewById(R.id.cbx_smart_fence);
        txtCenterAddress = findViewById(R.id.txt_center_address);
        txtSmartFenceRange = findViewById(R.id.txt_smart_fence_range);
        seekBarSmartFenceRange = findViewById(R.id.seekBar_smart_fence_range);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // judgeClick gates repeated clicks on the same view within 200 ms; a rejected click is
        // only logged.
        if (!UsefullUtill.judgeClick(id, 200)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        } else {
            if (id == R.id.title_tv_Right) {
                // The fence name defaults to the current reverse-geocoded address.
                showChangeNameDialog(getString(R.string.title_smart_fence_name), getString(R.string.hint_smart_fence_name), street, new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View widget, View editview) {
                        String smartFenceName = ((ClearEditText) editview.findViewById(R.id.edit0)).getText().toString().trim();
                        BaseApplication.getLogger().d("smartFenceName:" + smartFenceName);
                        if (TextUtils.isEmpty(smartFenceName)) {
                            XlinkUtils.shortErrTips(getString(R.string.tips_smart_fence_name_empty));
                            return;
                        } else {
                            // The centre is converted back to GCJ02, matching the coordinates read
                            // from the fence extras and the device location.
                            com.calrezo.baselibrary.mode.LatLng gcj02 = MapNaviUtils.BD09ToGCJ02(new com.calrezo.baselibrary.mode.LatLng(latitude, longitude));
                            WatchesSmartFence smartFence = new WatchesSmartFence();
                            smartFence.setAddress(smartFenceName);
                            smartFence.setLat(gcj02.latitude + "");
                            smartFence.setLon(gcj02.longitude + "");
                            // The field radius is saved, not the smaller radius drawCircleInMap
                            // may have clamped to the screen.
                            smartFence.setRadius(radius + "");
                            smartFence.setUnitLevel("m");
                            // The new fence is appended before the request so the full list is
                            // sent; SetSmartFenceCallback removes it again on failure so a retry
                            // does not add it twice.
                            fenceList.add(smartFence);
                            HmHttpManage.getInstance().setSmartFence(hmDeviceBase.getMac(), enable, fenceList, new SetSmartFenceCallback(SmartFenceSetActivity.this, smartFence));
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised before the layout containing the MapView is inflated.
        MapUtil.initSDK(BaseApplication.getMyApplication());
        setContentLayout(R.layout.protecthousekeeper_activity_smart_fence_set);
        initDeviceData();
        initView();
        initEvent();
        // Without a fence to edit, the screen starts at the default coordinates and then moves to
        // the device's reported location.
        if (fence == null) initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView and GeoCoder hold native map resources and are released with the activity.
        map.onDestroy();
        if (mSearch != null) mSearch.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView must receive the activity's pause and resume calls to stop and restart its
        // rendering.
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // The offline guide is rechecked on every resume, so it reappears if the device is still
        // offline on return.
        if (hmDeviceBase != null && !hmDeviceBase.isOnline()) {//设备不在线
            initGuideDeviceOffline();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives the Save text a press effect by shrinking it to 95% until release or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
        }
        // Returning false lets the touch continue to onClick.
        return false;
    }

    /**
     * Static class with a weak reference, so a pending request does not keep a finished activity
     * in memory; get() may return null after the activity is gone.
     */
    private static class SetSmartFenceCallback extends Dialogback<String> {
        private WeakReference<SmartFenceSetActivity> smartFenceSetActivity;
        private WatchesSmartFence fence;

        public SetSmartFenceCallback(SmartFenceSetActivity activity, WatchesSmartFence fence) {
            super(activity);
            smartFenceSetActivity = new WeakReference<>(activity);
            this.fence = fence;
        }

        @Override
        public void onError(Response<String> response) {
            // The superclass handles the generic error; the added code restores the fence list.
            super.onError(response);
            try {
                smartFenceSetActivity.get().dismissHUMProgress();
                XlinkUtils.shortErrTips(smartFenceSetActivity.get().getString(R.string.operator_error));
                // Removes the fence appended in onClick, returning fenceList to the device's
                // stored set.
                smartFenceSetActivity.get().fenceList.remove(fence);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                smartFenceSetActivity.get().dismissHUMProgress();
                BaseApplication.getLogger().d("response:" + response.body());
                // The body is parsed as JSON, and only a code field equal to 200 counts as saved
                // and closes the screen; a missing or other code is treated as failure.
                JSONObject responseJson = new JSONObject(response.body());
                if (responseJson.has("code")) {
                    if (responseJson.getInt("code") == 200) {
                        XlinkUtils.shortSucceedTips(smartFenceSetActivity.get().getString(R.string.gpio_success));
                        smartFenceSetActivity.get().finish();
                    } else {
                        XlinkUtils.shortErrTips(smartFenceSetActivity.get().getString(R.string.operator_error));
                        smartFenceSetActivity.get().fenceList.remove(fence);
                    }
                } else {
                    XlinkUtils.shortErrTips(smartFenceSetActivity.get().getString(R.string.operator_error));
                    smartFenceSetActivity.get().fenceList.remove(fence);
                }
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
                // Reached on invalid JSON or a collected activity; the appended fence is removed
                // only if the activity still exists.
                SmartFenceSetActivity activity = smartFenceSetActivity.get();
                if (activity != null) activity.fenceList.remove(fence);
            }
        }
    }
}
