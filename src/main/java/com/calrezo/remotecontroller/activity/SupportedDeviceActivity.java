/*
 * Shows the regions available to a device as a list and opens RCTypeActivity for the region the
 * user picks. If there is no device, the screen closes at once; otherwise mHandler runs a chain of
 * HTTP calls. When the device has no pa key, MESSAGE_GET_PAKEY syncs the clock offset, fetches the
 * key, stores it and then posts MESSAGE_GET_DATA. MESSAGE_GET_DATA syncs the offset again, logs in
 * with the MAC-based email and the key, and fills stringList from the login reply for the adapter
 * to show. stringList is shared by the adapter, the click listener and the handler, so initView
 * must create it before initEven builds the adapter.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.back.Dialogback;
import com.calrezo.baselibrary.http.RemotebleHttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.Remoteble;
import com.calrezo.baselibrary.utils.CacheActivity;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.modle.Region;
import com.calrezo.remotecontroller.modle.ServerTime;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe :支持的设备
 */
public class SupportedDeviceActivity extends GwBaseActivity {

    private final int MESSAGE_GET_DATA = 1000;
    private static final int MESSAGE_GET_PAKEY = 1001;
    private TextView titleBarTitle;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<Region> mAdapter;
    /**
     * Backing list for mAdapter; created empty in initView and appended to only by the login
     * reply, so the list stays blank until that reply arrives.
     */
    private List<Region> stringList;


    /**
     * Device pushes are ignored here; everything this screen shows comes from the HTTP calls in
     * mHandler.
     */
    @Override
    public void deviceData(String s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        // Without a device none of the later steps can run, so the screen closes and a sync-error
        // broadcast goes out; the return skips view setup and CacheActivity registration.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        // Order matters: initView creates stringList, which initEven then hands to the adapter and
        // the click listener.
        initView();
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        // An empty pa key means the key must be fetched before login; otherwise login goes ahead
        // with the stored key.
        if (SmartHomeUtils.isEmptyString(device.getPakey())) {
            mHandler.sendEmptyMessage(MESSAGE_GET_PAKEY);
        } else {
            mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
        }
        // Registered only on the success path; finish and onDestroy both remove it again.
        CacheActivity.addActivity(this);
    }


    private void initEven() {

        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(device.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new FamiliarEasyAdapter<Region>(this, R.layout.item_more_menu,
                stringList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                Region string = stringList.get(position);
                ImageView imageArrowRight = viewHolder.findView(R.id.image_arrow_right);
                TextView tvLeft = viewHolder.findView(R.id.tv_Left);
                TextView tvRight = viewHolder.findView(R.id.tv_Right);
                String name = string.getRegion();
                tvLeft.setText(name);
                // In a Chinese locale the five known region codes get a Chinese label in front,
                // e.g. "EU" shows as "欧洲 EU"; any other code keeps the plain text set just above.
                if (SmartHomeUtils.isZh(SupportedDeviceActivity.this)) {

                    switch (string.getRegion()) {
                        case "GLOBAL":
                            tvLeft.setText("全球 " + name);
                            break;
                        case "ASIA":
                            tvLeft.setText("亚洲 " + name);
                            break;
                        case "EU":
                            tvLeft.setText("欧洲 " + name);
                            break;
                        case "JP":
                            tvLeft.setText("日本 " + name);
                            break;
                        case "US":
                            tvLeft.setText("美国 " + name);
                            break;
                    }
                }

                // The arrow is hidden on every row.
                imageArrowRight.setVisibility(View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);

        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int i) {
                // Passes the chosen region, the device MAC and the flags isdevice=true and
                // is-sub=false to RCTypeActivity.
                Region string = stringList.get(i);
                Bundle bundle = new Bundle();
                bundle.putString("Region", string.getRegion());
                bundle.putBoolean("isdevice", true);
                bundle.putString("device-mac", device.getDeviceMac());
                bundle.putBoolean("is-sub", false);
                openActivity(RCTypeActivity.class, bundle);

            }
        });

    }

    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        stringList = new ArrayList<>();


    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onDestroy() {
        // Removal happens here as well as in finish, so the activity leaves CacheActivity whether
        // it closes itself or is destroyed by the system.
        CacheActivity.removeActivity(this);
        super.onDestroy();

    }


    @Override
    public void finish() {
        CacheActivity.removeActivity(this);
        super.finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_GET_PAKEY:
                    /** 获取服务器时间同步时间，注册 **/
                    RemotebleHttpManage.getInstance().getServerTimer(new Dialogback<Remoteble<ServerTime>>(SupportedDeviceActivity.this) {
                        @Override
                        public void onSuccess(Response<Remoteble<ServerTime>> response) {

                            BaseApplication.getLogger().e("message:" + response.message());
                            BaseApplication.getLogger().e("code:" + response.code());
                            BaseApplication.getLogger().e("body" + response.body().data.getServer_time());

                            // Only the first nine digits of the server and local seconds are
                            // compared, so for ten-digit values the last digit is dropped and j
                            // counts tens of seconds: prefixes 123456789 and 123456787 give j = 2,
                            // which goes to setTimer. Equal prefixes leave the stored offset
                            // untouched.
                            String time = (String.valueOf(response.body().data.getServer_time())).substring(0, 9);
                            int time1 = Integer.valueOf(time);
                            String times = (String.valueOf(System.currentTimeMillis() / 1000)).substring(0, 9);
                            int timed = Integer.valueOf(times);
                            if (time1 != timed) {
                                int j = time1 - timed;

                                RemotebleHttpManage.setTimer(j);
                                BaseApplication.getLogger().e("时间：" + j);
                            }
                            BaseApplication.getLogger().e("时间：" + timed + "\nss:" + times);


                            // The email is built from the device MAC and must be set before
                            // getPAKeyByUser runs.
                            RemotebleHttpManage.setUser_email(device.getDeviceMac() + "@device-vendor.example");
                            RemotebleHttpManage.getInstance().getPAKeyByUser(new Dialogback<Remoteble<Object>>(SupportedDeviceActivity.this) {
                                @Override
                                public void onSuccess(Response<Remoteble<Object>> response) {
                                    try {
                                        // Every value under "pa_key" is stored in turn, so with
                                        // several keys the last one iterated wins. On a
                                        // JSONException the login step is never reached and an
                                        // error message is shown.
                                        JSONObject jsonObject = new JSONObject(Convert.toJson(response.body().data)).getJSONObject("pa_key");
                                        Iterator<String> sIterator = jsonObject.keys();
                                        while (sIterator.hasNext()) {
                                            String key = sIterator.next();
                                            String values = jsonObject.getString(key);
                                            RemotebleHttpManage.setPa_key(values);
                                            device.setPakey(values);

                                        }
                                        // Login starts only after the key is stored, so
                                        // MESSAGE_GET_DATA reads the new key from device.
                                        mHandler.sendEmptyMessage(MESSAGE_GET_DATA);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        XlinkUtils.shortErrTips(getString(R.string.operation_failed));
                                    }
                                }
                            });
                        }
                    });
                    break;

                case MESSAGE_GET_DATA:

                    /** 获取服务器时间同步时间，登陆 **/
                    RemotebleHttpManage.getInstance().getServerTimer(new Dialogback<Remoteble<ServerTime>>(SupportedDeviceActivity.this) {
                        @Override
                        public void onSuccess(Response<Remoteble<ServerTime>> response) {

                            BaseApplication.getLogger().e("message:" + response.message());
                            BaseApplication.getLogger().e("code:" + response.code());
                            BaseApplication.getLogger().e("body" + response.body().data.getServer_time());


                            String time = String.valueOf(response.body().data.getServer_time()).substring(0, 9);
                            int time1 = Integer.valueOf(time);
                            String times = String.valueOf(System.currentTimeMillis() / 1000).substring(0, 9);
                            int timed = Integer.valueOf(times);
                            if (time1 != timed) {
                                int j = time1 - timed;
                                RemotebleHttpManage.setTimer(j);
                                BaseApplication.getLogger().e("时间：" + j);
                            }
                            BaseApplication.getLogger().e("时间：" + timed + "\nss:" + times);
                            RemotebleHttpManage.setUser_email(device.getDeviceMac() + "@device-vendor.example");
                            // Passes the key stored on device to the HTTP manager before onLogin.
                            // That key was either saved earlier or set by the key path.
                            RemotebleHttpManage.setPa_key(device.getPakey());
                            RemotebleHttpManage.getInstance().onLogin(new Dialogback<Remoteble<Object>>(SupportedDeviceActivity.this) {
                                @Override
                                public void onSuccess(Response<Remoteble<Object>> response) {

                                    try {
                                        // Each value under "region" becomes one Region row; keys
                                        // are ignored and empty values are skipped, so
                                        // {"a":"EU","b":""} adds only EU.
                                        JSONObject jsonObject = new JSONObject(Convert.toJson(response.body().data)).getJSONObject("region");

                                        Iterator<String> sIterator = jsonObject.keys();
                                        while (sIterator.hasNext()) {
                                            String key = sIterator.next();
                                            String values = jsonObject.getString(key);
                                            Region region = new Region();
                                            if (!SmartHomeUtils.isEmptyString(values)) {
                                                region.setRegion(values);
                                                stringList.add(region);
                                            }

                                        }
                                        // The list is redrawn once, after all rows have been
                                        // added.
                                        mAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // On a malformed reply the list stays as it was and only
                                        // an error tip is shown.
                                        XlinkUtils.shortErrTips(getString(R.string.operation_failed));
                                    }
                                }
                            });

                        }
                    });
                    break;

            }
        }
    };


}
