/*
 * Lets the user pick what a linkage's execution step acts on: a sub-device or the gateway itself,
 * a remote-control device, a scene, or an all-lights on/off action. Launch extras carry the
 * linkage as JSON and, optionally, a gateway MAC. A Handler parses them, then rebuilds the device
 * list whenever the search text or the room picked in the title-bar popup changes; both values
 * live in fields that every rebuild reads. Picking a row opens an editor activity for result. The
 * chosen exec item goes back to the caller either forwarded as it came or as a JSON ExecBean under
 * "execBean".
 */
package com.calrezo.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.DeviceAdapter;
import com.calrezo.smarthome.adapter.LaunchConditionAdapter;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.zigbee.controller.activity.RemoteListActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on its own views and on the search box, and is passed as the listener to both
 * DeviceAdapter and LaunchConditionAdapter.
 */
public class LinkExecAddActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Message codes for mHandler: read the launch extras, rebuild the device list (obj carries a
     * Room, a search String or null), and hide the soft keyboard.
     */
    private static final int MSG_GET_SCENE_ADN_DEVICE = 10000;
    private static final int MSG_INIT_DEVICES_DATA = 10001;
    private static final int MSG_HIDE_KEYBOARD = 10002;
    private View viewTopLine;
    private TextView titleBarTitle;
    private EditText editDeviceSearch;
    private SwipeMenuRecyclerView recyclerDevices;

    private ImageView imgExecSceneIcon;
    private ImageView imgExecSceneIconRight;
    private TextView txtExecScene;
    private RelativeLayout rlExecSceneContainer;

    private View containerAllLightControl;
    private View containerAllLightOn;
    private View containerAllLightOff;
    private ImageView imgAllLightOnRight;
    private ImageView imgAllLightOffRight;

    /**
     * Gateway found from the "device-mac" extra. It stays null when the extras ask for no device,
     * and then every list rebuild returns early with an empty list.
     */
    private XlinkDevice device;
    private PopupWindow mPopupWindow;
    /**
     * Current name filter; empty means no name filtering. It is kept across room changes, so the
     * room and search filters combine.
     */
    private String searchCondition = "";

    /**
     * Request codes for startActivityForResult. Results for the first two are forwarded unchanged;
     * the third is turned into a type 5 ExecBean.
     */
    private static final int REQUEST_ADD_EXECLIST = 1000;
    private static final int REQUEST_ADD_EXECLIST_SCENE = 1001;
    private static final int REQUEST_ADD_RC_CODE = 1002;

    /**
     * Linkage being edited, parsed from the "link" extra. Its exec list decides which rows show as
     * selected and whether remote devices are offered.
     */
    private Link link;
    /**
     * Room picked in the popup. Null means all rooms; an empty object ID means the default room,
     * which holds devices with no room ID.
     */
    private Room selectedRoom;

    /**
     * Built on the main thread, so each message runs there after onCreate has returned and every
     * view is bound.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_SCENE_ADN_DEVICE:

                    // With no extras, link and device stay null. The rebuild below then stops at
                    // its device check before it touches link.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {

                        String linkJson = extras.getString("link");
                        link = UsefullUtill.getModelFromJSONStr(linkJson, Link.class);

                        // A gateway is looked up only when isdevice is true; otherwise device
                        // stays null and the list stays empty.
                        if (extras.getBoolean("isdevice", false)) {
                            String device_mac = extras.getString("device-mac", "");
                            if (!TextUtils.isEmpty(device_mac) ) {
                                device = DeviceManage.getInstance().getDevice(device_mac);
                            }

                            // A missing or unknown MAC closes the screen, broadcasts a sync error
                            // and skips the list build.
                            if (device == null) {
                                finish();
                                BaseApplication.sendDeviceSyncErrBroadcast();
                                return;
                            }
                        }
                    }

                    // The first build carries no obj, so it takes the null branch below and starts
                    // with no room and no search.
                    mHandler.sendEmptyMessage(MSG_INIT_DEVICES_DATA);

                    break;

                case MSG_INIT_DEVICES_DATA: {

                    // Room is checked before String. A null tag from the popup falls through to
                    // initDevices(""), which clears the search text and the room filter.
                    if (msg.obj != null && msg.obj instanceof Room) {
                        Room room = (Room) msg.obj;
                        initDevices(room);

                        return;
                    }

                    if (msg.obj != null && msg.obj instanceof String) {
                        initDevices((String) msg.obj);

                        return;
                    }

                    selectedRoom = null;
                    initDevices("");
                }

                break;

                case MSG_HIDE_KEYBOARD:
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editDeviceSearch.getWindowToken(), 0);
                    editDeviceSearch.clearFocus();

                    break;
            }
        }
    };

    // 根据搜索条件和中间选中的房间过滤子设备
    private List<SubDevice> filterDevices(List<SubDevice> subDevices){
        if(!TextUtils.isEmpty(searchCondition)){ // 根据名字过滤
            // Removes items in place and steps i back, so the item shifted into slot i is checked
            // too. For example, names [Lamp, Fan] with search "La" leave [Lamp]. Matching is a
            // case-sensitive substring test.
            for(int i = 0; i < subDevices.size(); i++){
                if(!subDevices.get(i).getDeviceName().contains(searchCondition)){
                    subDevices.remove(i);
                    i--;
                }
            }
        }

        if(selectedRoom != null){
            if(TextUtils.isEmpty(selectedRoom.getObjectId())){ // 默认房间
                // 如果子设备的roomid不为空则过滤
                for(int i = 0; i < subDevices.size(); i++){
                    if(!TextUtils.isEmpty(subDevices.get(i).getRoomID())){
                        subDevices.remove(i);
                        i--;
                    }
                }
            }
            else{ // 指定房间
                // Keeps only devices whose room ID equals the selected room's; devices with no
                // room ID are dropped.
                for(int i = 0; i < subDevices.size(); i++){
                    if(TextUtils.isEmpty(subDevices.get(i).getRoomID())
                            || !selectedRoom.getObjectId().equals(subDevices.get(i).getRoomID())){
                        subDevices.remove(i);
                        i--;
                    }
                }
            }
        }

        return subDevices;
    }

    /**
     * Returns the gateway itself when it passes the same room rule and name search as the
     * sub-devices, otherwise null. With device null the result is null.
     */
    private XlinkDevice filterXlinkDevice(){
        XlinkDevice xlinkDevice = null;

        if(selectedRoom != null){
            if(TextUtils.isEmpty(selectedRoom.getObjectId())){ // 默认房间
                if(device != null && TextUtils.isEmpty(device.getRoomID())){
                    xlinkDevice = device;
                }
            }
            else{ // 指定房间
                if(device != null && selectedRoom.getObjectId().equals(device.getRoomID())){
                    xlinkDevice = device;
                }
            }
        }
        else{
            xlinkDevice = device;
        }

        // The name check runs last, so it can clear a gateway the room test kept.
        if(device != null && !TextUtils.isEmpty(searchCondition)
                && !device.getDeviceName().contains(searchCondition)){
            xlinkDevice = null;
        }

        return xlinkDevice;
    }

    // 根据搜索条件和选中的房间判断遥控设备是否保留
    private boolean rcDeviceMatches(XlinkDevice rcDevice){
        if(!TextUtils.isEmpty(searchCondition) && !rcDevice.getDeviceName().contains(searchCondition)){
            return false;
        }
        if(selectedRoom == null || selectedRoom.getObjectId() == null){
            return true;
        }
        if(TextUtils.isEmpty(selectedRoom.getObjectId())){
            return TextUtils.isEmpty(rcDevice.getRoomID());
        }
        return selectedRoom.getObjectId().equals(rcDevice.getRoomID());
    }

    /**
     * Rebuilds the list for a room choice from the popup and keeps the current searchCondition.
     */
    private void initDevices(Room room) {
        selectedRoom = room;
        List<SubDevice> sDevices = new ArrayList<>();

        // selectedRoom is stored before this early return, so a later search still applies it.
        if (device == null) {
            return;
        }

        sDevices.addAll(SubDeviceManage.getInstance().getExecDevices(device.getDeviceMac()));

        sDevices = filterDevices(sDevices);
        XlinkDevice xDevice = filterXlinkDevice();

        List<Integer> selectIds = new ArrayList<>();

        int allLightOnCount = 0; //执行列表中类型为5(遥控)的执行项数目
        // Example: exec types [5, 5, 2] give allLightOnCount 2, and selectIds holds only the type
        // 2 item's device ID. Remote devices are then not offered below.
        for (int index = 0; index < link.getPL().getOID().getExecList().size(); ++index) {
            if (link.getPL().getOID().getExecList().get(index).getType() == 5) {
                ++allLightOnCount;
            } else if (link.getPL().getOID().getExecList().get(index).getType() == 1
                    || link.getPL().getOID().getExecList().get(index).getType() == 4) {
                // Types 1 and 4 mark the gateway's own ID as selected rather than the item's
                // device ID.
                selectIds.add(device.getDeviceId());
            } else {
                selectIds.add(link.getPL().getOID().getExecList().get(index).getDeviceId());
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // selectIds goes to the adapter as this list object; the condition's device ID is added to
        // the same object further down.
        DeviceAdapter deviceAdapter = new DeviceAdapter(this, sDevices, xDevice, selectIds, this);

        deviceAdapter.setGwOnlineStatus(device.getDeviceState());

        //找到所有的遥控器在赋值给适配器
        List<XlinkDevice> rcDevices = new ArrayList<>();
        rcDevices.addAll(DeviceManage.getInstance().getRcDevices());

        //中间选中房间,过滤遥控设备
        if(room != null && room.getObjectId() != null){
            for(int i = 0; i < rcDevices.size(); i++){
                if(!rcDeviceMatches(rcDevices.get(i))){
                    rcDevices.remove(i);
                    i--;
                }
            }
        }
        else{
            for(int i = 0; i < rcDevices.size(); i++){
                if(!TextUtils.isEmpty(rcDevices.get(i).getRoomID())){
                    rcDevices.remove(i);
                    i--;
                }
            }
        }
        // Remote devices reach the adapter only while the exec list holds fewer than two type 5
        // items.
        if (allLightOnCount < 2) {
            deviceAdapter.setRcDevices(rcDevices);
        }


        // The condition's device ID joins selectIds after the adapter was built with that list.
        if ((link.getPL().getOID().getConList()) != null) {
            selectIds.add(link.getPL().getOID().getConList().getDeviceid());
        }

        // The decoration is added once, so repeated rebuilds reuse it instead of stacking more.
        if (recyclerDevices.getItemDecorationCount() == 0) {
            recyclerDevices.addItemDecoration(new DeviceActionDecoration());
        }
        // Each rebuild sets a new adapter in place of the old one.
        recyclerDevices.setAdapter(deviceAdapter);
        recyclerDevices.setLayoutManager(linearLayoutManager);

        // Only under the debug package name is the list height fixed at (sub-device count + 1) ×
        // dp_size_80. For example, 3 sub-devices give a height of 4 rows.
        if("com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())){
            ViewGroup.LayoutParams layoutParams = recyclerDevices.getLayoutParams();
            layoutParams.height = (sDevices.size() + 1) * getResources().getDimensionPixelOffset(R.dimen.dp_size_80);
            recyclerDevices.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds for new search text, which may be empty, and keeps the current selectedRoom. It
     * matches the Room version except for the remote-device filter.
     */
    private void initDevices(String searchCondition) {
        this.searchCondition = searchCondition;
        List<SubDevice> sDevices = new ArrayList<>();

        if (device == null) {
            return;
        }

        sDevices.addAll(SubDeviceManage.getInstance().getExecDevices(device.getDeviceMac()));

        sDevices = filterDevices(sDevices);
        XlinkDevice xDevice = filterXlinkDevice();

        List<Integer> selectIds = new ArrayList<>();

        int allLightOnCount = 0; //执行列表中类型为5(遥控)的执行项数目
        for (int index = 0; index < link.getPL().getOID().getExecList().size(); ++index) {
            if (link.getPL().getOID().getExecList().get(index).getType() == 5) {
                ++allLightOnCount;
            } else if (link.getPL().getOID().getExecList().get(index).getType() == 1
                    || link.getPL().getOID().getExecList().get(index).getType() == 4) {
                selectIds.add(device.getDeviceId());
            } else {
                selectIds.add(link.getPL().getOID().getExecList().get(index).getDeviceId());
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DeviceAdapter deviceAdapter = new DeviceAdapter(this, sDevices, xDevice, selectIds, this);

        deviceAdapter.setGwOnlineStatus(device.getDeviceState());

        //找到所有的遥控器在赋值给适配器
        List<XlinkDevice> rcDevices = new ArrayList<>();
        rcDevices.addAll(DeviceManage.getInstance().getRcDevices());

        //根据搜索条件和选中的房间,过滤遥控设备
        if(!TextUtils.isEmpty(searchCondition) || selectedRoom != null){
            for(int i = 0; i < rcDevices.size(); i++){
                if(!rcDeviceMatches(rcDevices.get(i))){
                    rcDevices.remove(i);
                    i--;
                }
            }
        }

        if (allLightOnCount < 2) {
            deviceAdapter.setRcDevices(rcDevices);
        }


        if ((link.getPL().getOID().getConList()) != null) {
            selectIds.add(link.getPL().getOID().getConList().getDeviceid());
        }

        if (recyclerDevices.getItemDecorationCount() == 0) {
            recyclerDevices.addItemDecoration(new DeviceActionDecoration());
        }
        recyclerDevices.setAdapter(deviceAdapter);
        recyclerDevices.setLayoutManager(linearLayoutManager);

        if("com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())){
            ViewGroup.LayoutParams layoutParams = recyclerDevices.getLayoutParams();
            layoutParams.height = (sDevices.size() + 1) * getResources().getDimensionPixelOffset(R.dimen.dp_size_80);
            recyclerDevices.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows a room picker below the top line. The rows run: null for all rooms, then the default
     * room with an empty object ID, then the home's rooms. A click on a txt_launch_condition view
     * sends its tag to the Handler through onClick.
     */
    private void showLaunchCondition() {
        View view = getLayoutInflater().inflate(R.layout.popup_launch_condition, null);
        SwipeMenuRecyclerView recyclerConditions = view.findViewById(R.id.recycler_conditions);
        View viewFill = view.findViewById(R.id.view_popup_fill);


        // Both entries are put at index 0 of the list RoomManage returned, so null ends up first
        // and the default room second.
        List<Room> rooms = RoomManage.getInstance().getHome();
        rooms.add(0, new Room(getResources().getString(R.string.Default_room), ""));
        rooms.add(0, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LaunchConditionAdapter launchConditionAdapter = new LaunchConditionAdapter(this, rooms, this);

        // A fresh view is inflated on each call, so adding this decoration does not stack.
        recyclerConditions.addItemDecoration(new DeviceActionDecoration());
        recyclerConditions.setAdapter(launchConditionAdapter);
        recyclerConditions.setLayoutManager(linearLayoutManager);

        viewFill.setOnClickListener(this);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置触摸点击外部消失
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


        // On API level 24 only, the height is set to the distance from the anchor's bottom to the
        // screen bottom. For example, a 1920-pixel screen with the anchor ending at 300 gives
        // 1620.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            viewTopLine.getGlobalVisibleRect(rect);
            int h = viewTopLine.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
        }


        mPopupWindow.showAsDropDown(viewTopLine);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit posts the trimmed text to the Handler, which rebuilds the list with it as
     * searchCondition.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = editDeviceSearch.getText().toString().trim();

        Message msg = new Message();
        msg.what = MSG_INIT_DEVICES_DATA;
        msg.obj = name;

        mHandler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data closes this screen; cancelled or empty results leave
        // it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_EXECLIST:
                    if (data != null) {
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    break;

                case REQUEST_ADD_EXECLIST_SCENE:
                    if (data != null) {
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    break;
                case REQUEST_ADD_RC_CODE:
                    if (data != null) {
                        // The remote list returns DMAC, TD and CT extras. They become a type 5
                        // ExecBean with CT as its delay, falling back to empty strings and 0.
                        ExecBean bean = new ExecBean();
                        bean.setType(5);
                        bean.setDMAC(data.getExtras().getString("DMAC", ""));
                        bean.setTD(data.getExtras().getString("TD", ""));
                        bean.setDelay(data.getExtras().getInt("CT", 0));

                        String execBeanJson = UsefullUtill.getJSONStr(bean);
                        BaseApplication.getLogger().e(execBeanJson);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("execBean", execBeanJson);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    break;
            }
        }

        // super runs for every result, after any finish().
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Clicks that UsefullUtill.judgeClick rejects are logged and dropped.
        if(UsefullUtill.judgeClick(R.layout.activity_link_exec_add, 500L) == false){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }

        Bundle bundle;
        Intent intent;
        ExecBean bean;
        switch (v.getId()) {
            case R.id.img_icon_right:
            case R.id.img_icon_device:
            case R.id.txt_device_name:
                bundle = new Bundle();
                intent = new Intent(this, LinkDeviceExecActivity.class);
                bundle.putString("link", UsefullUtill.getJSONStr(link));

                // The default target is LinkDeviceExecActivity with REQUEST_ADD_EXECLIST; only the
                // branches below change either one.
                int requestCode = REQUEST_ADD_EXECLIST;

                if (v.getTag() != null && v.getTag() instanceof SubDevice) {
                    SubDevice sxlinkDevice = (SubDevice) v.getTag();
                    if (device != null && sxlinkDevice != null) {
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                        bundle.putBoolean("is-sub", true);
                        bundle.putString("zigbee-mac", sxlinkDevice.getZigbeeMac());
                        // Sub-device types not listed here keep the default target, still carrying
                        // the sub-device extras. For example, type 11 opens the colour-temperature
                        // editor, and type 5 opens the Zigbee remote list with is_rc_link set.
                        if (sxlinkDevice.getDeviceType() == 1
                                || sxlinkDevice.getDeviceType() == 12 || sxlinkDevice.getDeviceType() == 32) {
                            intent = new Intent(LinkExecAddActivity.this, LinkRGBExecActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 67) {
                            intent = new Intent(this, LinkUSBPluginExecActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 3 || sxlinkDevice.getDeviceType() == 4) {
                            intent = new Intent(LinkExecAddActivity.this, LinkOnOffExecActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 10) {
                            intent = new Intent(LinkExecAddActivity.this, LinkFourLightControlExeActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 11) {
                            intent = new Intent(LinkExecAddActivity.this, LinkColorTempLightControlExecActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 69) {
                            intent = new Intent(LinkExecAddActivity.this, LinkCurtainControllerExecActivity.class);
                        } else if (sxlinkDevice.getDeviceType() == 5) {
                            bundle.putBoolean("is_rc_link", true);
                            intent = new Intent(LinkExecAddActivity.this, RemoteListActivity.class);
                        }
                    }

                    intent.putExtras(bundle);
                } else if (v.getTag() != null && v.getTag() instanceof XlinkDevice) {
                    XlinkDevice mXlinkDevice = (XlinkDevice) v.getTag();
                    // Type 100 devices open the remote-controller module's list with their own
                    // MAC. They use REQUEST_ADD_RC_CODE, so the result is rebuilt as an ExecBean.
                    if (mXlinkDevice.getDeviceType() == 100) {
                        requestCode = REQUEST_ADD_RC_CODE;
                        intent = new Intent(LinkExecAddActivity.this, com.calrezo.remotecontroller.activity.RemoteListActivity.class);
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", mXlinkDevice.getDeviceMac());
                        bundle.putBoolean("is_rc_link", true);
                        intent.putExtras(bundle);
                    } else {
                        // Any other XlinkDevice tag opens the gateway editor with the gateway's
                        // MAC.
                        if (device != null) {
                            intent = new Intent(LinkExecAddActivity.this, LinkGatewayExecActivity.class);
                            bundle.putBoolean("isdevice", true);
                            bundle.putString("device-mac", device.getDeviceMac());
                        }

                        intent.putExtras(bundle);
                    }
                } else {
                    intent.putExtras(bundle);
                }

                startActivityForResult(intent, requestCode);
                break;

            // The scene picker gets the gateway MAC only when one was found. Its result is
            // forwarded unchanged.
            case R.id.rl_exec_scene_container:
                BaseApplication.getLogger().e("点击执行某个场景！");
                bundle = new Bundle();
                if (device != null) {
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                }

                bundle.putString("link", UsefullUtill.getJSONStr(link));
                intent = new Intent(this, LinkAddExecSceneActivity.class);
                intent.putExtras(bundle);

                startActivityForResult(intent, REQUEST_ADD_EXECLIST_SCENE);

                break;

            case R.id.rl_all_light_on:
                // Returns a type 6 ExecBean at once, with ZLO 1 here and 0 in the next case, under
                // the same "execBean" key as the remote path.
                bean = new ExecBean();
                bean.setType(6);
                bean.setZLO(1);

                intent = new Intent();
                intent.putExtra("execBean", UsefullUtill.getJSONStr(bean));
                setResult(RESULT_OK, intent);
                finish();

                break;

            case R.id.rl_all_light_off:
                bean = new ExecBean();
                bean.setType(6);
                bean.setZLO(0);

                intent = new Intent();
                intent.putExtra("execBean", UsefullUtill.getJSONStr(bean));
                setResult(RESULT_OK, intent);
                finish();

                break;

            case R.id.title_bar_title:
                showLaunchCondition();
                break;

            case R.id.txt_launch_condition:
                // Forwards the row's tag to the Handler, which treats it as a Room, a String or
                // null, then closes the popup.
                Message msg = new Message();
                msg.what = MSG_INIT_DEVICES_DATA;
                msg.obj = v.getTag();

                mHandler.sendMessage(msg);

                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views and listeners first. The message posted last runs only after onCreate
        // returns, so initDevices finds recyclerDevices already set.
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_link_exec_add);

        titleBarTitle = findViewById(R.id.title_bar_title);
        viewTopLine = findViewById(R.id.view_top_line);
        editDeviceSearch = findViewById(R.id.edit_device_search);
        recyclerDevices = findViewById(R.id.recycler_intelligent_devices);
        rlExecSceneContainer = findViewById(R.id.rl_exec_scene_container);
        imgExecSceneIcon = findViewById(R.id.img_icon_scene);
        txtExecScene = findViewById(R.id.txt_exec_scene);
        imgExecSceneIconRight = findViewById(R.id.img_icon_exec_scene_right);
        containerAllLightControl = findViewById(R.id.container_light_control);
        containerAllLightOn = findViewById(R.id.rl_all_light_on);
        imgAllLightOnRight = findViewById(R.id.img_all_light_on_right);
        containerAllLightOff = findViewById(R.id.rl_all_light_off);
        imgAllLightOffRight = findViewById(R.id.img_all_light_off_right);

        titleBarTitle.setOnClickListener(this);
        rlExecSceneContainer.setOnClickListener(this);
        containerAllLightOn.setOnClickListener(this);
        containerAllLightOff.setOnClickListener(this);
        editDeviceSearch.addTextChangedListener(this);
        editDeviceSearch.clearFocus();


        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.tittle_exec_condition));
        setReturnImage(R.drawable.personal_back);

        titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.homedrop, 0);

        mHandler.sendEmptyMessage(MSG_GET_SCENE_ADN_DEVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the keyboard 50 ms after each resume, through the Handler.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_KEYBOARD, 50);
    }
}
