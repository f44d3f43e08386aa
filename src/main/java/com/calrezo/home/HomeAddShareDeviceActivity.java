/*
 * Lets the user pick one of their owned devices that a home does not yet hold, and share it into
 * that home. onCreate posts a message to mHandler, which looks up the home from the "home_id"
 * extra and then requests the home's device list. getDevicesCallback posts the response back to
 * mHandler, which parses it into sharedDevices and builds couldShareDevices from owned devices
 * whose MAC is absent there. The adapter shows couldShareDevices and records the tapped row; Save
 * sends that device to the server, and addHomeDeviceCallback routes the outcome back to mHandler,
 * which closes the progress HUD.
 */
package com.calrezo.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.mode.HomeDevice;
import com.calrezo.baselibrary.mode.HomeDevicePermission;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.home.adapter.HomeCouldShareDeviceAdapter;
import com.calrezo.utils.UsefullUtill;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener both for list rows (passed to the adapter) and for the permission
 * dialog's buttons, so onClick tells them apart by view id.
 */
public class HomeAddShareDeviceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for mHandler; network callbacks hand their results to the UI thread by posting
     * these, and the first two chain: loading the home posts the fetch of its devices.
     */
    private static final int MSG_GET_AND_SHOW_ROOM_INFO = 10000;
    private static final int MSG_GET_SHARED_DEVICES = 10001;
    private static final int MSG_GET_SHARED_DEVICES_SUCCEED = 10002;
    private static final int MSG_ADD_SHARE_DEVICE_SUCCEED = 10003;
    private static final int MSG_ADD_SHARE_DEVICE_FAIL = 10004;

    private Home mHome;

    private SwipeMenuRecyclerView recyclerDevicesCouldShare;
    /**
     * Devices the server already lists for this home, refilled from each device-list response and
     * used to exclude owned devices from couldShareDevices.
     */
    private List<HomeDevice> sharedDevices = new ArrayList<>();
    /**
     * Owned devices whose MAC is missing from sharedDevices; this list instance is passed to the
     * adapter when the adapter is first built.
     */
    private List<HomeDevice> couldShareDevices = new ArrayList<>();
    private HomeCouldShareDeviceAdapter mAdapter;
    private TextView txtSave;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_AND_SHOW_ROOM_INFO://load home info
                    // Reads the home from the local HomeManage lookup by the "home_id" extra; when
                    // none is found, nothing further is requested and the list is never built.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    if (mHome != null) {
                        BaseApplication.getLogger().json(UsefullUtill.getJSONStr(mHome.getUser_list()));
                        // Chains straight into the device fetch, so the fetch starts only once
                        // mHome is set.
                        mHandler.sendEmptyMessage(MSG_GET_SHARED_DEVICES);
                    }

                    break;
                case MSG_GET_SHARED_DEVICES://get shared devices
                    if (mHome != null) {
                        // The response arrives in getDevicesCallback, which reposts it here as
                        // MSG_GET_SHARED_DEVICES_SUCCEED.
                        HttpManage.getInstance().GetDeviceHomeList(BaseApplication.getMyApplication(), mHome.getId(), getDevicesCallback);
                    }

                    break;
                case MSG_GET_SHARED_DEVICES_SUCCEED://get shared devices succeed
                    Object msgObject = msg.obj;
                    if (msgObject != null) {
                        String response = msgObject.toString();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Without a "list" key, sharedDevices keeps its earlier contents
                            // (empty on the first response) and the filtering below still runs
                            // against it.
                            if (object.has("list")) {
                                JSONArray deviceList = object.getJSONArray("list");
                                int devicesNum = deviceList.length();
                                BaseApplication.getLogger().e("devicesNum:" + devicesNum);
                                sharedDevices.clear();
                                HomeDevice device;
                                for (int i = 0; i < devicesNum; i++) {
                                    // Entries that fail to map to HomeDevice come back null and
                                    // are skipped instead of ending the loop.
                                    device = UsefullUtill.getModelFromJSONStr(deviceList.getString(i), HomeDevice.class);
                                    if (device != null) {
                                        sharedDevices.add(device);
                                    }
                                }

                            }

                            // owned devices not yet shared to this home can be shared
                            List<XlinkDevice> devices = new ArrayList<>();
                            // Works on a fresh list filled from the owned devices rather than
                            // iterating the manager's own list.
                            devices.addAll(DeviceManage.getInstance().getOwnerDevices());
                            boolean found;
                            // Each owned device is compared by MAC with every shared one: with
                            // owned MACs A, B, C and shared A, C, only B is added, at a cost of
                            // owned × shared comparisons.
                            for (int i = 0; i < devices.size(); i++) {
                                found = false;
                                for (int j = 0; j < sharedDevices.size(); j++) {
                                    if (devices.get(i).getDeviceMac().equals(sharedDevices.get(j).getMac())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    // Converts the XlinkDevice into the HomeDevice model the
                                    // adapter shows, storing its authorize code as the authority.
                                    HomeDevice device=new HomeDevice();
                                    device.setName(devices.get(i).getDeviceName());
                                    device.setMac(devices.get(i).getDeviceMac());
                                    device.setId(devices.get(i).getDeviceId());
                                    device.setProduct_id(devices.get(i).getProductId());
                                    device.setRole(devices.get(i).getRole());
                                    device.setAuthority(devices.get(i).getAuthorize_code());
                                    couldShareDevices.add(device);
                                }
                            }
                            // Builds the list on the first response; see showDevicesCouldShare for
                            // later calls.
                            showDevicesCouldShare();
                        } catch (JSONException e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    break;
                // Posted by addHomeDeviceCallback.onSuccess; closes the HUD shown in onClick,
                // shows a tip and finishes the screen.
                case MSG_ADD_SHARE_DEVICE_SUCCEED:
                    dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.home_device_add_share_device_succeed), 3, null);
                    finish();
                    break;
                // Posted by addHomeDeviceCallback.onError after its own tip, so only the HUD is
                // closed and the screen stays open for another try.
                case MSG_ADD_SHARE_DEVICE_FAIL:
                    dismissHUMProgress();
                    break;
            }
        }
    };
    /**
     * Reposts a successful body to mHandler so parsing and list updates happen on the UI thread;
     * errors are only logged, leaving the list unbuilt with no message to the user.
     */
    private HttpManage.ResultCallback<String> getDevicesCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error1) {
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
     * Result of a share request sent from onClick; both outcomes go through mHandler, which closes
     * the HUD.
     */
    private HttpManage.ResultCallback<String> addHomeDeviceCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error1) {
            if (error1 != null) {
                BaseApplication.getLogger().e("error code:" + error1.getCode() + "\terror str:" + SmartHomeUtils.showHttpCode(error1.getCode()));
                // Shows the failure tip with the decoded HTTP code; with a null error there is no
                // tip and the handler message below only closes the HUD.
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.home_device_add_share_device_fail) + "\t" + SmartHomeUtils.showHttpCode(error1.getCode()), 3, null);
            }
            mHandler.sendEmptyMessage(MSG_ADD_SHARE_DEVICE_FAIL);
        }

        @Override
        public void onSuccess(int i, String s) {
            BaseApplication.getLogger().e("response:" + s);
            mHandler.sendEmptyMessage(MSG_ADD_SHARE_DEVICE_SUCCEED);

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_add_device_share);
        txtSave = (TextView) findViewById(R.id.title_tv_Right);
        recyclerDevicesCouldShare = (SwipeMenuRecyclerView) findViewById(R.id.recycler_devices_could_share);

        txtSave.setOnClickListener(this);
        txtSave.setVisibility(View.VISIBLE);
        txtSave.setText(R.string.Save);
        txtSave.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.add_device));
        // Starts the handler chain: home lookup, then device fetch, then parsing and display.
        mHandler.sendEmptyMessage(MSG_GET_AND_SHOW_ROOM_INFO);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Save: shares the selected device with read-and-write permission; when no adapter exists
        // yet or no row is selected it only shows a tip asking for a choice.
        if (v.getId() == R.id.title_tv_Right) {
            BaseApplication.getLogger().e("点击保存！");
           HomeDevice homeDevice= mAdapter == null ? null : mAdapter.getSelectedHomeDevice();
            if (homeDevice==null){
                XlinkUtils.shortTips(HomeAddShareDeviceActivity.this,getString(R.string.home_choose_should_share_device),3,null);
            }else {
                showHUDProgress();
                // The numeric id is passed as a String; the result comes back in
                // addHomeDeviceCallback.
                HttpManage.getInstance().addHomeDevice(BaseApplication.getMyApplication(),
                        ""+homeDevice.getId(), HomeDevicePermission.permission_read_and_write.getPermissionStr(), "1",
                        mHome.getId(), addHomeDeviceCallback);
            }

        }
        // A tap on a row's name selects the device carried in that view's tag; the adapter holds
        // the selection that Save later reads.
        if (v.getId() == R.id.txt_could_share_device_name) {
            if (v.getTag() != null && v.getTag()instanceof HomeDevice) {
                HomeDevice device=(HomeDevice)v.getTag();
                mAdapter.setSelectedHomeDevice(device);
            }
        }
        // Dialog buttons carry their Dialog as the plain tag, set in
        // showSetCustomLinkRepeatDialog, which dismissDialog closes.
        if (v.getId() == R.id.btn_cancel) {
            dismissDialog(v);
        }
        // Confirm also carries the RadioGroup under the rgp_permissions key; the checked button
        // picks the permission, with read as the default when no id matches, and the selected
        // device is shared with it.
        if (v.getId() == R.id.btn_confirm) {
            dismissDialog(v);
            if (v.getTag(R.id.rgp_permissions) != null && v.getTag(R.id.rgp_permissions) instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) v.getTag(R.id.rgp_permissions);
                HomeDevicePermission permission = HomeDevicePermission.permission_read;
                if (radioGroup.getCheckedRadioButtonId() == R.id.rbt_permission_read) {
                    permission = HomeDevicePermission.permission_read;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbt_permission_write) {
                    permission = HomeDevicePermission.permission_write;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbt_permission_read_and_write) {
                    permission = HomeDevicePermission.permission_read_and_write;
                }
                HomeDevice homeDevice= mAdapter.getSelectedHomeDevice();
                showHUDProgress();
                HttpManage.getInstance().addHomeDevice(BaseApplication.getMyApplication(), ""+homeDevice.getId(),
                       permission.getPermissionStr(), "1",
                        mHome.getId(), addHomeDeviceCallback);
            }
        }

    }

    /**
     * Closes the Dialog stored in the view's plain tag; views tagged with anything else are left
     * alone.
     */
    private void dismissDialog(View view) {
        Object object = view.getTag();
        if (object != null && object instanceof Dialog) {
            ((Dialog) object).dismiss();
        }
    }

    /**
     * The first call builds the adapter over couldShareDevices with this activity as its click
     * listener, so row taps reach onClick; later calls hand the adapter sharedDevices.
     */
    private void showDevicesCouldShare() {
        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeAddShareDeviceActivity.this);
            mAdapter = new HomeCouldShareDeviceAdapter(HomeAddShareDeviceActivity.this, couldShareDevices, HomeAddShareDeviceActivity.this);
            recyclerDevicesCouldShare.addItemDecoration(new LineDecoration());
            recyclerDevicesCouldShare.setAdapter(mAdapter);
            recyclerDevicesCouldShare.setLayoutManager(layoutManager);
        } else {
            mAdapter.setHomeDevices(sharedDevices);
        }

    }

    /**
     * Builds a bottom-anchored, full-width permission picker whose Cancel and Confirm both hold
     * the dialog so onClick can close it, while Confirm also holds the RadioGroup so onClick can
     * read the choice.
     */
    private void showSetCustomLinkRepeatDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.home_layout_device_permission_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_set_repeat);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Back closes the dialog but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button btnCancel, btnConfirm;
        RadioGroup rgpPermissions;
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        rgpPermissions = (RadioGroup) view.findViewById(R.id.rgp_permissions);

        btnCancel.setTag(dialog);
        btnConfirm.setTag(dialog);
        btnConfirm.setTag(R.id.rgp_permissions, rgpPermissions);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        Window window = dialog.getWindow();
        // getWindow can return null, so layout settings are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);       //设置对话框在底部显示
            window.setWindowAnimations(R.style.dialog_animation);   //添加动画特效
            // Clears the decor padding so the MATCH_PARENT width reaches both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

    }

}
