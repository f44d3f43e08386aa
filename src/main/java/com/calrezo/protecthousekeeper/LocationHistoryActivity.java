/*
 * Shows one watch's stored location history on a Baidu map, for today by default or for a period
 * picked in ChooseDateDialogFragment. onCreate sets up the map SDK before inflating the MapView
 * layout, then initDate computes today's bounds and calls getLocationDate. That method shows
 * progress and queues SetLocationsRunnable, which loads the points from LitePal and hands them to
 * showLocations on the UI thread. showLocations clears old overlays, converts each point from
 * GCJ-02 to BD-09, adds a marker per point, centres on the first point and joins all points with a
 * dotted polyline. The MapView lifecycle is forwarded from the activity's own lifecycle methods.
 */
package com.calrezo.protecthousekeeper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.calrezo.MapUtil;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.watch.WatchesLocation;
import com.calrezo.baselibrary.utils.MapNaviUtils;
import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.baselibrary.utils.TimeUtils;
import com.calrezo.protecthousekeeper.dialog.ChooseDateDialogFragment;
import com.calrezo.utils.UsefullUtill;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class LocationHistoryActivity extends BaseActivity implements View.OnClickListener {
    private MapView map;
    private BaiduMap mBaiduMap;
    private TextView txtChooseDate;

    /**
     * Set from the intent extras; its id limits the location query to this device.
     */
    private HmDeviceBase hmDeviceBase;

    /**
     * Holds the activity weakly so a queued task does not keep it alive. On success the progress
     * is dismissed inside showLocations; the catch block dismisses it instead when loading fails
     * before showLocations is reached.
     */
    private static class SetLocationsRunnable implements Runnable {
        private WeakReference<LocationHistoryActivity> locationHistoryActivity;
        private Date startDate;
        private Date endDate;

        public SetLocationsRunnable(LocationHistoryActivity locationHistoryActivity, Date startDate, Date endDate) {
            this.locationHistoryActivity = new WeakReference<LocationHistoryActivity>(locationHistoryActivity);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void run() {
            try {
                // locations is effectively final, which lets the anonymous UI-thread runnable
                // capture it.
                List<WatchesLocation> locations = locationHistoryActivity.get().getWatchLocations(startDate, endDate);

                locationHistoryActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            locationHistoryActivity.get().showLocations(locations);
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                });
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
                // Reads the reference once into a local and checks it for null before posting the
                // dismiss.
                final LocationHistoryActivity activity = locationHistoryActivity.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissHUMProgress();
                        }
                    });
                }
            }
        }
    }

    /**
     * 初始化SDK
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK setup must come before setContentLayout, because that call inflates the MapView.
        MapUtil.initSDK(BaseApplication.getMyApplication());
        setContentLayout(R.layout.protecthousekeeper_location_history);

        initDeviceData();
        initView();
        initEvent();
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView lifecycle calls mirror the activity's so the map releases and resumes its own
        // resources.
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
        // Shows the offline guide on each resume while the resolved device reports itself offline.
        if (hmDeviceBase != null) {
            if (!hmDeviceBase.isOnline()) {
                initGuideDeviceOffline();
            }
        }
    }

    private void initDeviceData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDevice = bundle.getBoolean("isdevice", false);
            if (isDevice) {
                String mac = bundle.getString("device-mac");
                hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(mac);
            }
        }
    }

    private void initEvent() {
        setTitle(getString(R.string.txt_watch_history_footprints));

        // Depends on initView having run first, since map is only bound there.
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        // A fixed starting centre, shown until showLocations moves the camera to real data.
        LatLng latLng = new LatLng(39.915, 116.404);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).build()));

        map.showZoomControls(false);
        map.showScaleControl(false);

        txtChooseDate.setOnClickListener(this);
    }


    private void initView() {
        map = (MapView) findViewById(R.id.map);
        txtChooseDate = (TextView) findViewById(R.id.txt_choose_date);
    }

    /**
     * 地图状态变化监听
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        public void onMapStatusChangeStart(MapStatus status) {
        }

        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        public void onMapStatusChange(MapStatus status) {
        }

        public void onMapStatusChangeFinish(MapStatus status) {
        }
    };

    /**
     * 获取对应时间段手表所有位置经纬度列表
     */
    private List<WatchesLocation> getWatchLocations(Date startDate, Date endDate) {
        // Bounds are in Unix seconds and inclusive. Ascending createtime order puts index 0 at the
        // earliest point and draws the polyline in time order.
        return DataSupport.where("createtime >= ? and createtime <= ? and deviceid = ?  and userid = ?", startDate.getTime() / 1000 + "", endDate.getTime() / 1000 + "", hmDeviceBase.getId() + "", BaseApplication.getMyApplication().getUserInfo().getId() + "")
                .order("createtime asc").find(WatchesLocation.class);
    }

    /**
     * 在地图上标记点
     */
    private void addMark(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Each call adds a new marker overlay; they build up until mBaiduMap.clear() at the start
        // of the next showLocations.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_watch_position);
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(overlayOptions);
    }

    private void getLocationDate(Date startDate, Date endDate) {
        showHUDProgress();
        // The label shows only the end date, formatted with the watch date pattern.
        txtChooseDate.setText(TimeUtils.milliseconds2String(endDate.getTime(), new SimpleDateFormat(getString(R.string.txt_watch_date_format))));
        SingleThreadUtils.getIntance().execFrist(new SetLocationsRunnable(this, startDate, endDate));
    }

    /**
     * 设置轨迹点
     */
    private void showLocations(List<WatchesLocation> watchesLocations) {
        // Progress is dismissed and old overlays cleared before the empty check, so an empty
        // period leaves a blank map and a short tip.
        dismissHUMProgress();

        mBaiduMap.clear();

        if (SmartHomeUtils.isEmptyList(watchesLocations)) {
            XlinkUtils.shortInfoTips(getString(R.string.tips_location_data_not_exist));
            return;
        }

        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (int i = 0; i < watchesLocations.size(); i++) {
            WatchesLocation watchesLocation = watchesLocations.get(i);
            // Coordinates are stored as strings and treated as GCJ-02. They are converted to
            // BD-09, the coordinate system the Baidu map draws in, before being used for both the
            // marker and the line.
            double lat = UsefullUtill.stringToDouble(watchesLocation.getLat());
            double lng = UsefullUtill.stringToDouble(watchesLocation.getLng());

            com.calrezo.baselibrary.mode.LatLng wgsllLatLng = new com.calrezo.baselibrary.mode.LatLng(lat, lng);
            com.calrezo.baselibrary.mode.LatLng bdLatLng = MapNaviUtils.GCJ02ToBD09(wgsllLatLng);

            addMark(bdLatLng.latitude, bdLatLng.longitude);
            latLngs.add(new LatLng(bdLatLng.latitude, bdLatLng.longitude));

            // Only the first, earliest point moves the camera, at zoom 19.
            if (i == 0) {
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(new LatLng(bdLatLng.latitude, bdLatLng.longitude))
                        .zoom(19)
                        .build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // 改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        }

        OverlayOptions ooPolylines = new PolylineOptions().width(10).color(getResources().getColor(R.color.color_33bcf9)).points(latLngs).dottedLine(true);

        // 添加Ployline覆盖物
        mBaiduMap.addOverlay(ooPolylines);
    }

    /**
     * Builds today's local range from 00:00:00 to 23:59:59; the millisecond field is dropped
     * anyway by the later division by 1000 in getWatchLocations.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date satrt = calendar.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 59);
        Date endDate = calendar.getTime();

        getLocationDate(satrt, endDate);
    }

    @Override
    public void onClick(View v) {
        if (!UsefullUtill.judgeClick(v.getId(), 200L)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        }

        int i = v.getId();
        // The range picked in the dialog goes through getLocationDate again, the same
        // load-and-draw path used for today.
        if (i == R.id.txt_choose_date) {
            ChooseDateDialogFragment dateDialogFragment = new ChooseDateDialogFragment();
            dateDialogFragment.setOnDateChoosedListener(new ChooseDateDialogFragment.OnDateChoosedListener() {
                @Override
                public void onDateChoosed(Date startDate, Date endDate) {
                    getLocationDate(startDate, endDate);
                }
            })
                    .show(getSupportFragmentManager());
            return;
        }
    }
}
