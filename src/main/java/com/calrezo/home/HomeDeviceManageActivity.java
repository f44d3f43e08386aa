/*
 * Lists the devices shared into one home and lets the user remove one or open the screen that adds
 * one. onCreate queues a handler message that loads the home from the "home_id" extra, and every
 * onResume queues a device fetch 200 ms later. getDevicesCallback posts the response back to
 * mHandler, which parses it into sharedDevices and shows it. Removing a device asks for
 * confirmation, sends a delete request, and on success queues the same fetch, so the list reloads
 * after each change.
 */
package com.calrezo.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.HomeDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.adapter.HomeDeviceAdapter;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to HomeDeviceAdapter as the row click listener and tells the row views apart by
 * id.
 */
public class HomeDeviceManageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Handler message codes; loading the home does not chain into the fetch here, which is
     * triggered from onResume and after a delete.
     */
    private static final int MSG_GET_AND_SHOW_ROOM_INFO = 10000;
    private static final int MSG_GET_SHARED_DEVICES = 10001;
    private static final int MSG_GET_SHARED_DEVICES_SUCCEED = 10002;

    private Home mHome;
    private SwipeMenuRecyclerView recyclerSharedDevices;
    /**
     * Replaced by each response that has a "list" key; the same instance is handed to the adapter
     * when the adapter is created.
     */
    private List<HomeDevice> sharedDevices = new ArrayList<>();
    private HomeDeviceAdapter homeDeviceAdapter;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_AND_SHOW_ROOM_INFO://load home info
                    // Reads the home from the local HomeManage lookup; if none is found every
                    // later fetch does nothing and the list stays empty.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    if (mHome != null) {
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                    }

                    break;
                case MSG_GET_SHARED_DEVICES://get shared devices
                    if (mHome != null) {
                        HttpManage.getInstance().GetDeviceHomeList(BaseApplication.getMyApplication(), mHome.getId(), getDevicesCallback);
                    }

                    break;
                case MSG_GET_SHARED_DEVICES_SUCCEED://get shared devices succeed
                    // Closes the HUD shown before a delete, whose refetch ends here on success.
                    dismissHUMProgress();
                    Object msgObject = msg.obj;
                    if (msgObject != null) {
                        String response = msgObject.toString();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a response with "list" refreshes the rows; otherwise the
                            // previous rows stay.
                            if (object.has("list")) {
                                JSONArray deviceList = object.getJSONArray("list");
                                int devicesNum = deviceList.length();
                                BaseApplication.getLogger().e("devicesNum:" + devicesNum);
                                sharedDevices.clear();
                                HomeDevice device;
                                for (int i = 0; i < devicesNum; i++) {
                                    // Entries that fail to map come back null and are skipped.
                                    device = UsefullUtill.getModelFromJSONStr(deviceList.getString(i), HomeDevice.class);
                                    if (device != null) {
                                        sharedDevices.add(device);
                                    }
                                }

                                showSharedDevices();
                            }
                        } catch (JSONException e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Errors are logged, and end any HUD left from a delete.
     */
    private HttpManage.ResultCallback<String> getDevicesCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error1) {
            dismissHUMProgress();
            if (error1 != null) {
                BaseApplication.getLogger().e("error code:" + error1.getCode() + "\terror str:" + SmartHomeUtils.showHttpCode(error1.getCode()));
            }
        }

        @Override
        public void onSuccess(int i, String s) {
            BaseApplication.getLogger().e("response:" + s);
            Message message = new Message();
            message.what = MSG_GET_SHARED_DEVICES_SUCCEED;
            message.obj = s;
            mHandler.sendMessage(message);
        }

    };
    /**
     * Result of the delete from the confirmation dialog: failure closes the HUD and shows a tip,
     * while success keeps the HUD up and refetches, leaving the HUD to close when the new list
     * arrives or the fetch fails.
     */
    private HttpManage.ResultCallback<String> cancelDeviceShareCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error1) {
            dismissHUMProgress();
            XlinkUtils.shortErrTips(getString(R.string.operation_failed));
            if (error1 != null) {
                BaseApplication.getLogger().e("error code:" + error1.getCode() + "\terror str:" + SmartHomeUtils.showHttpCode(error1.getCode()));
            }
        }

        @Override
        public void onSuccess(int i, String s) {
            BaseApplication.getLogger().e("response:" + s);
            mHandler.sendEmptyMessage(MSG_GET_SHARED_DEVICES);

        }

    };

    /**
     * Needs mHome set; it is reached only from a list row, and rows exist only after a fetch,
     * which itself required mHome.
     */
    private void cancelShareDevice(String deviceId) {
        HttpManage.getInstance().deleteHomeDevice(BaseApplication.getMyApplication(), mHome.getId(), deviceId, cancelDeviceShareCallback);
    }

    private void showSharedDevices() {
        // The first call builds the adapter and list layout; later calls pass the refreshed list
        // to the existing adapter.
        if (homeDeviceAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeDeviceManageActivity.this);
            homeDeviceAdapter = new HomeDeviceAdapter(HomeDeviceManageActivity.this, sharedDevices, HomeDeviceManageActivity.this, true);
            recyclerSharedDevices.addItemDecoration(new LineDecoration());
            recyclerSharedDevices.setAdapter(homeDeviceAdapter);
            recyclerSharedDevices.setLayoutManager(layoutManager);
        } else {
            homeDeviceAdapter.setDevices(sharedDevices);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_home_device_manage);
        recyclerSharedDevices = (SwipeMenuRecyclerView) findViewById(R.id.recycler_devices);
        setTitle(getString(R.string.home_more_device_manage));
        showMoreView(true);
        setMoreImage(R.drawable.std_tittlebar_main_device_add);
        // Queues the home lookup; the fetch queued by onResume is delayed, so this lookup is
        // dispatched first and mHome is set when the fetch runs.
        mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, which picks up a device added in
        // HomeAddShareDeviceActivity once it finishes.
        mHandler.sendEmptyMessageDelayed(MSG_GET_SHARED_DEVICES,200);
    }


    @Override
    protected void onClickTopRightText( View view) {
        Bundle bundle = new Bundle();
        if (mHome != null) {
            bundle.putString("home_id", mHome.getId());
        }
        openActivity(HomeAddShareDeviceActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // Taps on a row's icon, name or owner name only log, and only when that device has no MAC.
        if (v.getId() == R.id.img_shared_device_icon) {
            if (v.getTag() != null && v.getTag() instanceof HomeDevice) {
                HomeDevice device = (HomeDevice) v.getTag();
                if (device.getMac() == null) {
                    BaseApplication.getLogger().e("mac:" + device.getMac());
                }
            }
        }
        if (v.getId() == R.id.txt_shared_device_name) {
            if (v.getTag() != null && v.getTag() instanceof HomeDevice) {
                HomeDevice device = (HomeDevice) v.getTag();
                if (device.getMac() == null) {
                    BaseApplication.getLogger().e("mac:" + device.getMac());
                }

            }
        }
        if (v.getId() == R.id.txt_shared_device_owner_name) {
            if (v.getTag() != null && v.getTag() instanceof HomeDevice) {
                HomeDevice device = (HomeDevice) v.getTag();
                if (device.getMac() == null) {
                    BaseApplication.getLogger().e("mac:" + device.getMac());
                }

            }
        }
        // Removal asks for confirmation first: only the positive button shows the HUD and sends
        // the delete, and the negative button's listener does nothing.
        if (v.getId() == R.id.img_home_del_share_device) {
            if (v.getTag() != null && v.getTag() instanceof HomeDevice) {
                final HomeDevice device = (HomeDevice) v.getTag();
                BaseApplication.getLogger().e("点击取消分享！" + device.getName());
                MLAlertDialog.Builder builder = new MLAlertDialog.Builder(HomeDeviceManageActivity.this);
                builder.setTitle(device.getName());
                builder.setMessage(getString(R.string.room_make_sure_the_device_cancel_share));
                builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showHUDProgress();
                        // The numeric id is sent as a String; the outcome comes back in
                        // cancelDeviceShareCallback.
                        cancelShareDevice("" + device.getId());
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create();
                builder.show();
            }
        }
    }

}
