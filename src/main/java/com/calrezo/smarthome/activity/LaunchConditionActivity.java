/*
 * Lets the user pick a device to add as an execution step of a scene, and hands the chosen step
 * back to the calling screen as JSON under the "exec" result extra. The scene and gateway are read
 * from the launch extras in a handler message posted from onCreate. After that, initDevices
 * rebuilds the device list each time the room popup or the search box changes a filter. The two
 * filters live in the shared fields searchCondition and selectedRoom, which both filter methods
 * read. Picking a device opens a setting screen for a result; that result is relayed back, or
 * turned into a new remote-controller step, and the activity finishes.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.scene.PLBean;
import com.calrezo.baselibrary.mode.scene.pLBean.SceneBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.DeviceAdapter;
import com.calrezo.smarthome.adapter.LaunchConditionAdapter;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.zigbee.controller.activity.RemoteListActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchConditionActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request code for the per-device setting screens; their RESULT_OK intent is passed straight
     * back to this activity's caller.
     */
    private static final int REQUEST_ADD_EXECLIST = 1002;
    /**
     * Request code for the remote-controller list; its result carries DMAC and TD extras that are
     * wrapped here into a new step.
     */
    private static final int REQUEST_ADD_RC_EXEC = 1003;

    private TextView titleBarTitle;
    private EditText editDeviceSearch;
    private View containerAllLightOn;
    private View containerAllLightOff;
    private ImageView imgAllLightOnRight;
    private ImageView imgAllLightOffRight;
    private SwipeMenuRecyclerView recyclerDevices;
    private TextView txtCommon;
    private View viewTopLine;
    private PopupWindow mPopupWindow;

    /**
     * Current name filter; an empty value turns off name filtering in both filterDevices and
     * filterXlinkDevice. Only initDevices(String) changes it, so it persists while the room filter
     * changes.
     */
    private String searchCondition = "";// 目标名称关键字
    /**
     * Current room filter: null shows all rooms, a room with an empty object id keeps only items
     * without a room id, and any other room matches by id. Only initDevices(Room) changes it.
     */
    private Room selectedRoom = null;
    /**
     * The gateway named by the launch extras; it stays null when no "device-mac" extra is given or
     * the lookup finds nothing, and then the device list is never built.
     */
    private XlinkDevice device;
    /**
     * Scene being edited; after MSG_GET_SCENE_ADN_DEVICE it is non-null down to its exec list,
     * which initDevices relies on.
     */
    private Scene scene;

    //初始化施加点列表数据
    private static final int MSG_INIT_DEVICES_DATA = 10001;
    //获取场景与设备
    private static final int MSG_GET_SCENE_ADN_DEVICE = 10000;
    //隐藏键盘
    private static final int MSG_HIDE_KEYBOARD = 10002;

    //消息处理
    Handler mHandler = new Handler() {
        // Runs on the main thread, so the view updates done here happen on the thread that owns
        // the views.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_INIT_DEVICES_DATA:
                    Room room = null;
                    // A Room comes from the room popup and a String from the search box. Any other
                    // payload, including null from an empty message or the popup's "all" row,
                    // falls through and clears the room filter. Each branch changes only one
                    // filter field, so the room and search filters combine.
                    if (msg.obj != null && msg.obj instanceof Room) {
                        room = (Room) msg.obj;
                    } else if (msg.obj != null && msg.obj instanceof String) {
                        initDevices((String) msg.obj);
                        break;
                    }
                    initDevices(room);
                    break;
                case MSG_GET_SCENE_ADN_DEVICE:
                    // Reads the launch extras: "scene" as JSON, and, when "isdevice" is true, the
                    // gateway looked up by "device-mac".
                    Bundle bundle = getIntent().getExtras();
                    if(bundle != null){
                        String strScene = bundle.getString("scene");
                        scene=UsefullUtill.getModelFromJSONStr(strScene, Scene.class);
                        if(bundle.getBoolean("isdevice", false)){
                            String mac = bundle.getString("device-mac", "");
                            if(!TextUtils.isEmpty(mac)){
                                device = DeviceManage.getInstance().getDevice(mac);
                                // Only for a gateway of this device type are the two all-lights
                                // rows and their header shown; otherwise they keep their layout
                                // visibility.
                                if (device != null && device.getDeviceType( ) == 771){
                                    txtCommon.setVisibility(View.VISIBLE);
                                    containerAllLightOff.setVisibility(View.VISIBLE);
                                    containerAllLightOn.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // Fills in each missing level of the scene down to an empty exec list, so
                    // initDevices can walk it without null checks; a missing "scene" extra leads
                    // to an empty scene here.
                    if(scene == null) scene = new Scene();
                    if(scene.getPL() == null) scene.setPL(new PLBean());
                    if(scene.getPL().getOID() == null) scene.getPL().setOID(new SceneBean());
                    if(scene.getPL().getOID().getExecList() == null) scene.getPL().getOID().setExecList(new ArrayList<ExecListBean>());
                    // Sent with no payload, so the first build has no room filter.
                    mHandler.sendEmptyMessage(MSG_INIT_DEVICES_DATA);
                    break;
                case MSG_HIDE_KEYBOARD:
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editDeviceSearch.getWindowToken(),
                            0);
                    editDeviceSearch.clearFocus();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_launch_condition);
        this.titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        this.viewTopLine = findViewById(R.id.view_top_line);
        this.editDeviceSearch = (EditText) findViewById(R.id.edit_device_search);
        this.recyclerDevices = (SwipeMenuRecyclerView) findViewById(R.id.recycler_intelligent_devices);
        this.containerAllLightOn = findViewById(R.id.rl_all_light_on);
        this.imgAllLightOnRight = (ImageView) findViewById(R.id.img_all_light_on_right);
        this.containerAllLightOff = findViewById(R.id.rl_all_light_off);
        this.imgAllLightOffRight = (ImageView) findViewById(R.id.img_all_light_off_right);
        this.txtCommon = (TextView) findViewById(R.id.txt_common_used);

        titleBarTitle.setOnClickListener(this);
        containerAllLightOn.setOnClickListener(this);
        containerAllLightOff.setOnClickListener(this);
        // The activity itself handles the search box's text changes; only afterTextChanged does
        // any work.
        editDeviceSearch.addTextChangedListener(this);

        editDeviceSearch.clearFocus();
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.tittle_exec_condition));
        setReturnImage(R.drawable.personal_back);

        // Adds a drop-down arrow to the title, which opens the room filter popup when tapped.
        titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.homedrop, 0);

        // Loading is posted through the handler, so it runs after onCreate returns and the views
        // above are already bound.
        mHandler.sendEmptyMessage(MSG_GET_SCENE_ADN_DEVICE);
    }

    /**
     * 显示房间筛选弹窗
     */
    private void showLaunchCondition() {
        View view = getLayoutInflater().inflate(R.layout.popup_launch_condition, null);
        SwipeMenuRecyclerView recyclerConditions = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_conditions);

        View viewPopupFill = view.findViewById(R.id.view_popup_fill);

        //默认房间，以及代表全部设备的空选项
        List<Room> roomList = RoomManage.getInstance().getHome();
        // Two rows go to the front: after both inserts the null "all devices" row sits at index 0
        // and the default room (empty object id) at index 1, ahead of the home's rooms.
        roomList.add(0, new Room(this.getResources().getString(com.calrezo.smarthome.R.string.Default_room), ""));
        roomList.add(0, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter gets this activity as click listener, so a room row arrives in onClick as
        // R.id.txt_launch_condition with the Room or null as the view tag.
        LaunchConditionAdapter adapter = new LaunchConditionAdapter(this, roomList, this);
        recyclerConditions.addItemDecoration(new DeviceActionDecoration());
        recyclerConditions.setAdapter(adapter);
        recyclerConditions.setLayoutManager(linearLayoutManager);

        viewPopupFill.setOnClickListener(this);

        // A focusable popup; with outside touches enabled and a background drawable set, touching
        // outside it dismisses it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击弹窗外隐藏自身
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // On API 24 only, the height is set to the space below the top line: for a 1920-pixel-high
        // display and a line bottom at 300, the popup is 1620 pixels high.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            viewTopLine.getGlobalVisibleRect(rect);
            int h = viewTopLine.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
        }
        mPopupWindow.showAsDropDown(viewTopLine);
    }

    @Override
    public void onClick(View v) {
        // Clicks that UsefullUtill.judgeClick rejects for this layout with an interval of 100 are
        // logged and ignored.
        if (!UsefullUtill.judgeClick(R.layout.activity_launch_condition, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        int id = v.getId();
        Intent intent = new Intent();
        ExecListBean execListBean;
        switch (id) {
            case R.id.title_bar_title: // 房间筛选
                showLaunchCondition();
                break;
            case R.id.rl_all_light_on:// 所有灯打开
                // Builds a single step that names no device and returns it to the caller as the
                // "exec" JSON; the off row below differs only by ZLO 0 instead of 1.
                execListBean = new ExecListBean();
                execListBean.setType(6);
                execListBean.setZLO(1);
                intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_all_light_off:// 所有灯关闭
                execListBean = new ExecListBean();
                execListBean.setType(6);
                execListBean.setZLO(0);
                intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.txt_launch_condition:
                Message msg = new Message();
                msg.what = MSG_INIT_DEVICES_DATA;
                // The row's tag, a Room or null, becomes the message payload that selects the room
                // filter.
                msg.obj = v.getTag();
                mHandler.sendMessage(msg);
                // 选择房间后继续执行，关闭弹窗

            case R.id.view_popup_fill:
                // Reached both from the popup's fill area and from a room row, whose case has no
                // break and falls through to here.
                mPopupWindow.dismiss();
                break;
            case R.id.img_icon_device:
            case R.id.img_icon_right:
            case R.id.txt_device_name:
                // Defaults to the generic setting screen; the scene JSON goes along so the next
                // screen can see the existing steps.
                Intent intent1 = new Intent(this, DeviceExecActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("scene", UsefullUtill.getJSONStr(scene));
                if(v.getTag() instanceof SubDevice){
                    SubDevice subDevice = (SubDevice) v.getTag();
                    // Sub-device screens need the gateway MAC plus the sub-device's zigbee MAC.
                    // The sub-device type picks the setting screen, and types not listed keep the
                    // default screen.
                    if (device != null && subDevice != null) {
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                        bundle.putBoolean("is-sub", true);
                        bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                        if(subDevice.getDeviceType() == 1 || subDevice.getDeviceType() == 12 || subDevice.getDeviceType() == 32){
                            intent1 = new Intent(this, RGBExecActivity.class);
                        }else if(subDevice.getDeviceType() == 67){
                            intent1 = new Intent(this, USBPluginExecActivity.class);
                        }else if(subDevice.getDeviceType() == 3 || subDevice.getDeviceType() == 4){
                            intent1 = new Intent(this, OnOffExecActivity.class);
                        }else if(subDevice.getDeviceType() == 10){
                            intent1 = new Intent(this, FourLightControlExecActivity.class);
                        }else if(subDevice.getDeviceType() == 11){
                            intent1 = new Intent(this, ColorTempLightControlExecActivity.class);
                        }else if(subDevice.getDeviceType() == 69){
                            intent1 = new Intent(this, CurtainControllerExecActivity.class);
                        }else if(subDevice.getDeviceType() == 5){
                            // This type opens the zigbee remote list with the two rc flags, still
                            // under REQUEST_ADD_EXECLIST, so its result is relayed back unchanged.
                            bundle.putBoolean("is_rc_link", true);
                            bundle.putBoolean("is_rc_scene", true);
                            intent1 = new Intent(this, RemoteListActivity.class);
                        }
                    }
                }else if(v.getTag() instanceof XlinkDevice){
                    XlinkDevice xDevice = (XlinkDevice) v.getTag();
                    // This device type uses its own remote list and REQUEST_ADD_RC_EXEC, and
                    // returns before the common start below.
                    if(xDevice.getDeviceType() == 100){
                        Intent rcIntent = new Intent(this, com.calrezo.remotecontroller.activity.RemoteListActivity.class);
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", xDevice.getDeviceMac());
                        bundle.putBoolean("is_rc_link", true);
                        bundle.putBoolean("is_rc_scene", true);
                        rcIntent.putExtras(bundle);
                        startActivityForResult(rcIntent, REQUEST_ADD_RC_EXEC);
                        return;
                    }
                    // Any other gateway tag opens the gateway setting screen for the launch
                    // gateway, not the tagged device; with no gateway, the default screen opens
                    // with only the scene.
                    if (device != null) {
                        intent1 = new Intent(this, GatewayExecActivity.class);
                        bundle.putBoolean("isdevice", true);
                        bundle.putString("device-mac", device.getDeviceMac());
                    }
                }
                intent1.putExtras(bundle);
                startActivityForResult(intent1, REQUEST_ADD_EXECLIST);

                break;
        }
    }

    /**
     * 处理施加点设置页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        带的参数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, which leaves this screen open for another
        // choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_EXECLIST:
                    this.setResult(RESULT_OK, data);
                    finish();
                    break;
                case REQUEST_ADD_RC_EXEC:
                    // Wraps the remote list's DMAC and TD extras, each defaulting to an empty
                    // string, into a type 5 step; these are the steps counted in initDevices.
                    ExecListBean execListBean = new ExecListBean();
                    execListBean.setType(5);
                    execListBean.setDMAC(data.getExtras().getString("DMAC", ""));
                    execListBean.setTD(data.getExtras().getString("TD", ""));
                    String json = UsefullUtill.getJSONStr(execListBean);
                    BaseApplication.getLogger().e(json);

                    Intent intent = new Intent();
                    intent.putExtra("exec", json);
                    this.setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the list for a new room filter and keeps the current search text. The room is
     * stored before the null-gateway check, so a later search still applies it.
     */
    private void initDevices(Room room) {
        selectedRoom = room;
        List<SubDevice> devices = new ArrayList<>();
        if(device == null) return;
        // Starts each time from a fresh list of the gateway's executable sub-devices, because
        // filterDevices removes items from the list it is given.
        devices.addAll(SubDeviceManage.getInstance().getExecDevices(device.getDeviceMac()));
        devices = filterDevices(devices); //根据搜索关键字和所选房间过滤
        XlinkDevice xlinkDevice = filterXlinkDevice(); //根据搜索关键字和所选房间过滤xLink设备
        List<Integer> list = new ArrayList<>();
        Map<Integer, Boolean> mapSelect = new HashMap<>();
        int count = 0;//遥控器联动施加点个数
        // Collects the device ids already used by the scene's steps, plus the gateway's id for
        // each type 1 step, and counts type 5 steps; the adapter receives the id list.
        for(int i = 0; i < scene.getPL().getOID().getExecList().size(); i++){
            list.add(scene.getPL().getOID().getExecList().get(i).getDeviceId());
            if(scene.getPL().getOID().getExecList().get(i).getType() == 1 && device != null){
                list.add(device.getDeviceId());
            }
            if(scene.getPL().getOID().getExecList().get(i).getType() == 5){
                count++;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DeviceAdapter adapter = new DeviceAdapter(this, devices, xlinkDevice, list, this);
        adapter.setGwOnlineStatus(device.getDeviceState());
        // Remote-controller devices are offered only while fewer than two type 5 steps exist: with
        // steps of types 1, 5 and 5 the count is 2, and no remote list is set.
        if(count < 2) {
            List<XlinkDevice> rc_list = new ArrayList<>();
            rc_list.addAll(DeviceManage.getInstance().getRcDevices());
            adapter.setRcDevices(rc_list);
        }
        // The adapter is replaced on every rebuild, but the decoration is added only once so
        // dividers do not stack.
        if (recyclerDevices.getItemDecorationCount() == 0) {
            recyclerDevices.addItemDecoration(new DeviceActionDecoration());
        }
        recyclerDevices.setAdapter(adapter);
        recyclerDevices.setLayoutManager(linearLayoutManager);
        // Only under the debug package name does the list get a fixed height of one row per
        // sub-device plus one: with three sub-devices and dp_size_80 at 240 pixels, that is 960
        // pixels.
        if("com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())) {
            ViewGroup.LayoutParams layoutParams = recyclerDevices.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_size_80) * (devices.size() + 1);
            recyclerDevices.setLayoutParams(layoutParams);
        }
    }

    /**
     * The same rebuild as initDevices(Room), but for new search text, keeping the current room
     * filter.
     */
    private void initDevices(String searchCondition) {
        this.searchCondition = searchCondition;
        List<SubDevice> devices = new ArrayList<>();
        if(device == null) return;
        devices.addAll(SubDeviceManage.getInstance().getExecDevices(device.getDeviceMac()));
        devices = filterDevices(devices); //根据搜索关键字和所选房间过滤
        XlinkDevice xlinkDevice = filterXlinkDevice(); //根据搜索关键字和所选房间过滤xLink设备
        List<Integer> list = new ArrayList<>();
        int count = 0;//遥控器联动施加点个数
        for(int i = 0; i < scene.getPL().getOID().getExecList().size(); i++){
            list.add(scene.getPL().getOID().getExecList().get(i).getDeviceId());
            if(scene.getPL().getOID().getExecList().get(i).getType() == 1 && device != null){
                list.add(device.getDeviceId());
            }
            if(scene.getPL().getOID().getExecList().get(i).getType() == 5){
                count++;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DeviceAdapter adapter = new DeviceAdapter(this, devices, xlinkDevice, list, this);
        adapter.setGwOnlineStatus(device.getDeviceState());
        if(count < 2) {
            List<XlinkDevice> rc_list = new ArrayList<>();
            rc_list.addAll(DeviceManage.getInstance().getRcDevices());
            adapter.setRcDevices(rc_list);
        }
        if (recyclerDevices.getItemDecorationCount() == 0) {
            recyclerDevices.addItemDecoration(new DeviceActionDecoration());
        }
        recyclerDevices.setAdapter(adapter);
        recyclerDevices.setLayoutManager(linearLayoutManager);
        if("com.calrezo.smarthomedebug".equals(BaseApplication.getMyApplication().getPackageName())) {
            ViewGroup.LayoutParams layoutParams = recyclerDevices.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_size_80) * (devices.size() + 1);
            recyclerDevices.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据搜索关键字和所选房间过滤子设备列表
     */
    private List<SubDevice> filterDevices(List<SubDevice> devices) {
        // Removes by index and steps back one, so the element that shifts into slot i is checked
        // too; the match is a case-sensitive substring test on the name.
        if (!TextUtils.isEmpty(searchCondition)) {
            for (int i = 0; i < devices.size(); i++) {
                SubDevice device = devices.get(i);
                if (!device.getDeviceName().contains(searchCondition)) {
                    devices.remove(i);
                    i--;
                }
            }
        }

        if (selectedRoom != null) {
            // An empty object id marks the default room, so only sub-devices without a room id
            // remain.
            if (TextUtils.isEmpty(selectedRoom.getObjectId())) {
                for (int i = 0; i < devices.size(); i++) {
                    SubDevice device = devices.get(i);
                    if (!TextUtils.isEmpty(device.getRoomID())) {
                        devices.remove(i);
                        i--;
                    }
                }
            } else {
                for (int i = 0; i < devices.size(); i++) {
                    SubDevice device = devices.get(i);
                    // For a real room, sub-devices with no room id or a different room id are
                    // dropped.
                    if (TextUtils.isEmpty(device.getRoomID()) || !selectedRoom.getObjectId().equals(device.getRoomID())) {
                        devices.remove(i);
                        i--;
                    }
                }
            }
        }

        return devices;
    }

    /**
     * 根据搜索关键字和所选房间过滤xLink设备
     */
    private XlinkDevice filterXlinkDevice() {
        // Returns the gateway when it passes the same room and name rules as the sub-devices,
        // otherwise null; the adapter gets it as a separate item.
        XlinkDevice select = null;
        if (selectedRoom != null) {
            if (TextUtils.isEmpty(selectedRoom.getObjectId())) {
                if (device != null && TextUtils.isEmpty(device.getRoomID())) {
                    select = device;
                }
            } else {
                if (device != null && selectedRoom.getObjectId().equals(device.getRoomID())) {
                    select = device;
                }
            }
        } else {
            select = device;
        }

        if (select != null) {
            if (!TextUtils.isEmpty(searchCondition)) {
                if (!select.getDeviceName().contains(searchCondition)) {
                    select = null;
                }
            }
        }

        return select;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is trimmed, so "  lamp " filters by "lamp" and blank input clears the name filter.
        String sDeviceName = editDeviceSearch.getText().toString().trim();
        Message msg = new Message();
        msg.what = MSG_INIT_DEVICES_DATA;
        msg.obj = sDeviceName;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hides the keyboard 50 ms later through the handler rather than at once.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_KEYBOARD, 50);
    }

}
