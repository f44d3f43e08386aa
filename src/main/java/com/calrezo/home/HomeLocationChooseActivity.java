/*
 * Lets the user pick a home's location on a Baidu map and save the address text with its latitude
 * and longitude as properties of that home. On create it either centres the map on an address and
 * coordinates passed in the intent, or, if any of them is missing, starts the location client to
 * find the device's position. Each time the map stops moving, the centre becomes the candidate
 * coordinates, the address is cleared and a reverse geocode is requested; its result fills the
 * address and the centre label. Save sends the values through HttpManage, and on success the
 * callback copies them into HomeManage and closes the screen. The home itself is loaded by a
 * handler message posted at the end of onCreate, and saving reads its id.
 */
package com.calrezo.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.calrezo.MapUtil;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.UsefullUtill;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置家庭位置信息
 */

public class HomeLocationChooseActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private MapView mapView;
    private TextView txtSave;
    private ImageView imgCurrentLocation;
    private TextView txtCenter;
    private Home mHome;
    private Home.UserListBean my;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener mLocationListener = null;
    private GeoCoder mSearch = null;
    /**
     * 1000.1 lies outside any valid latitude or longitude, so it marks "no coordinate yet";
     * onCreate uses the same value as the intent default and compares against it exactly.
     */
    private double latitude = 1000.1;
    private double longitude = 1000.1;
    /**
     * Zoom level used whenever this screen moves the camera itself, both for a device fix and for
     * coordinates passed in the intent.
     */
    private float zoom = 19;
    /**
     * Address of the current map centre. It is null while a reverse geocode is pending and empty
     * when the geocoder returned no text; in both cases Save closes without sending anything.
     */
    private String homeLocation;

    /**
     * Asks for high-accuracy fixes in bd09ll coordinates, which is the coordinate system the map
     * and geocoder are given here. Fixes repeat every 1000 ms, but the listener stops the client
     * after the first result.
     */
    private LocationClientOption createOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        return option;
    }

    /**
     * 获取当前所在位置
     */
    private void getCurrentLocation() {
        showHUDProgress();
        // Drops the previous listener first, so repeated taps on the current-location button never
        // leave several listeners each recentring the map.
        if (mLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
        mLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    // Stopped on the first non-null result, even a rejected one, so a failed fix
                    // ends this attempt and the user has to tap the button again.
                    mLocationClient.stop();
                    int locType = bdLocation.getLocType();
                    // Only GPS, network and offline fixes are used; any other type just hides the
                    // progress and leaves the map where it is.
                    if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                            && locType != BDLocation.TypeOffLineLocation) {
                        dismissHUMProgress();
                        return;
                    }
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    latitude = (bdLocation.getLatitude());
                    longitude = (bdLocation.getLongitude());
                    // The address for the new point comes back asynchronously in
                    // listener.onGetReverseGeoCodeResult.
                    mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).target(ll).zoom(zoom).build()));
                    dismissHUMProgress();
                }
            }
        };
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.setLocOption(createOption());
        mLocationClient.start();
    }

    /**
     * Handles only MSG_GET_AND_SHOW_ROOM_INFO. It looks up the home by the "home_id" extra, shows
     * its name as the title and keeps the current user's entry from its member list in my. If no
     * home is found, it shows an error and closes the screen.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_AND_SHOW_ROOM_INFO:
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    if (mHome != null) {
                        setTitle(mHome.getName());
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                        // Stops at the first member whose user id matches the logged-in user; my
                        // stays null if none matches.
                        for (int i = 0; i < mHome.getUser_list().size(); i++) {
                            Home.UserListBean member = mHome.getUser_list().get(i);
                            if (member.getUser_id() == BaseApplication.getMyApplication().getUserInfo().getId()) {
                                my = member;
                                BaseApplication.getLogger().e(UsefullUtill.getJSONStr(my));
                                break;
                            }
                        }
                    } else {
                        XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.err_home_data_err));
                        finish();
                    }
                    break;
            }
        }
    };

    private final static int MSG_GET_AND_SHOW_ROOM_INFO = 1000 * 10;

    @Override
    public void onClick(View view) {
        // Save with no address, which includes the moment after a map move before the reverse
        // geocode answers, simply closes the screen.
        if (view.getId() == txtSave.getId()) {
            if (TextUtils.isEmpty(homeLocation)) {
                finish();
            } else {
                saveHomeLocation();
            }
        } else if (view.getId() == imgCurrentLocation.getId()) {
            getCurrentLocation();
        }
    }

    /**
     * 保存家庭位置信息
     */
    private void saveHomeLocation() {
        String value = "";
        showHUDProgress();
        try {
            // Each property is an object with a name and a value, and the coordinates are sent as
            // strings, e.g. latitude 22.5 becomes "22.5".
            JSONObject location = new JSONObject();
            location.put("name", "location");
            location.put("value", homeLocation);
            JSONObject lat = new JSONObject();
            lat.put("name", "Lat");
            lat.put("value", "" + latitude);
            JSONObject Lon = new JSONObject();
            Lon.put("name", "Lon");
            Lon.put("value", "" + longitude);
            JSONObject homeLog = new JSONObject();
            homeLog.put("location", location);
            homeLog.put("Lat", lat);
            homeLog.put("Lon", Lon);
            // The home icon property is added only when HomeManage returns a non-empty URL for
            // this home.
            String logo = HomeManage.getInstance().getHomeIconUrl(mHome.getId());
            if (!TextUtils.isEmpty(logo)) {
                JSONObject homeIcon = new JSONObject();
                homeIcon.put("name", "download_url");
                homeIcon.put("value", logo);
                homeLog.put("home_icon",homeIcon);
            }
            value = homeLog.toString();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            dismissHUMProgress();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
            dismissHUMProgress();
        }
        BaseApplication.getLogger().e(value);
        // The progress HUD shown above is dismissed in saveHomeLocationCallback.
        HttpManage.getInstance().setHomeProperty(BaseApplication.getMyApplication(), value, mHome.getId(), saveHomeLocationCallback);
    }

    /**
     * Forward geocode results are not used and are only logged on error. Reverse geocode results
     * supply the address for Save and the centre label.
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                return;
            } else {
                BaseApplication.getLogger().e(geoCodeResult != null ? "" + geoCodeResult.error : "");
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                txtCenter.setVisibility(View.VISIBLE);
                // Prefers the street name and falls back to the full address when it is empty. If
                // both are empty, the label is hidden and homeLocation stays empty, so Save will
                // only close the screen.
                String temp = reverseGeoCodeResult.getAddressDetail().street;
                temp = TextUtils.isEmpty(temp) ? reverseGeoCodeResult.getAddress() : temp;
                homeLocation = temp;
                if (TextUtils.isEmpty(homeLocation)) {
                    txtCenter.setVisibility(View.INVISIBLE);
                }
                txtCenter.setText(temp);
            } else {
                BaseApplication.getLogger().e(reverseGeoCodeResult != null ? "" + reverseGeoCodeResult.error : "");
            }
        }
    };

    /**
     * The centre label describes the previous centre, so every kind of movement hides it until the
     * new reverse geocode answers.
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            txtCenter.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

            txtCenter.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            txtCenter.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Clearing homeLocation here means a Save pressed before the new address arrives
            // cannot store the old address together with the new coordinates.
            latitude = mapStatus.target.latitude;
            longitude = mapStatus.target.longitude;
            homeLocation = null;
            mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(mapStatus.target));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the location client and geocoder are created and before the layout
        // containing the MapView is set.
        MapUtil.initSDK(BaseApplication.getMyApplication());
        mLocationClient = new LocationClient(BaseApplication.getMyApplication());
        mSearch = GeoCoder.newInstance();
        // The result listener is attached before any reverse geocode can be requested further
        // down.
        mSearch.setOnGetGeoCodeResultListener(listener);
        setContentLayout(R.layout.home_activity_location_choose);
        mapView = (MapView) findViewById(R.id.map_main);
        txtCenter = (TextView) findViewById(R.id.txt_center);
        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        imgCurrentLocation = (ImageView) findViewById(R.id.img_current_location);
        txtSave.setOnClickListener(this);
        imgCurrentLocation.setOnClickListener(this);
        txtSave.setOnTouchListener(this);
        imgCurrentLocation.setOnTouchListener(this);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // Address and coordinates come from the "location", "Lat" and "Lon" extras, with 1000.1 as
        // the default for missing coordinates.
        Intent intent = getIntent();
        if (intent != null) {
            homeLocation = intent.getStringExtra("location");
            latitude = intent.getDoubleExtra("Lat", 1000.1);
            longitude = intent.getDoubleExtra("Lon", 1000.1);
        }
        // All three values are needed to show the stored location. If any is missing, the device
        // position is used instead, e.g. an address with no "Lat" extra still triggers a location
        // fix.
        if (TextUtils.isEmpty(homeLocation) || latitude == 1000.1 || longitude == 1000.1) {
            getCurrentLocation();
        } else {
            final LatLng ll = new LatLng(latitude, longitude);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).target(ll).zoom(zoom).build()));
            // The reverse geocode for the stored point is posted 50 ms later on mHandler's thread
            // instead of being requested immediately.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
                }
            }, 50);
        }
        setTitle(BaseApplication.getMyApplication().obtainString(R.string.home_location));
        txtSave.setText(R.string.Save);
        txtSave.setVisibility(View.VISIBLE);
        txtSave.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.btn_regist_color));
        // The message is handled only after onCreate returns, so the home's name replaces the
        // generic title set above.
        mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the listener, map and geocoder before the base class
        // is torn down.
        mLocationClient.stop();
        if (mLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
        mapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // MapView must receive the activity's pause and resume calls, so both are forwarded here.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Press feedback: dimmed and slightly shrunk while held, restored on release or cancel.
     * Returning false lets the click still reach onClick.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.5f);
                view.setScaleX(0.95f);
                view.setScaleY(0.95f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                view.setScaleX(1);
                view.setScaleY(1);
                break;
        }
        return false;
    }

    /**
     * On failure it shows a tip, adding the HTTP code's description when an error object is
     * present. On success it stores the address and coordinates in HomeManage for this home, then
     * closes the screen.
     */
    private HttpManage.ResultCallback<String> saveHomeLocationCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            if (error != null) {
                BaseApplication.getLogger().e("err code:" + error.getCode() + SmartHomeUtils.showHttpCode(error.getCode()));
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_location_submit_fail) + "\t" + SmartHomeUtils.showHttpCode(error.getCode()), 2, null);
            } else {
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_location_submit_fail), 2, null);
            }
            dismissHUMProgress();
        }

        @Override
        public void onSuccess(int i, String s) {
            BaseApplication.getLogger().e("response:" + s);
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.home_location_submit_sucesss), 3, null);
            HomeManage.getInstance().putHomeLocation(mHome.getId(), homeLocation);
            HomeManage.getInstance().putHomeLat(mHome.getId(), "" + latitude);
            HomeManage.getInstance().putHomeLon(mHome.getId(), "" + longitude);
            dismissHUMProgress();
            finish();
        }
    };
}
