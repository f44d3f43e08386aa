/*
 * Shows the devices of the room stored under the Hawk key "home-room" as a grid, or the devices of
 * every room when no room is stored, and toggles or opens a device on tap and long press.
 * refreshDevice rebuilds listMainList from scratch, using DeviceManage, HmDeviceBaseManage, the
 * FList contacts and the selected gateway's sub-devices from SubDeviceManage. It sorts the rows,
 * adds an add-device row for a non-default room, and posts message 6 so the adapter redraws.
 * Broadcasts that arrive while isRun is true either redraw one cell through holdersMap and
 * updateDeviceView, or post message 2 for a full rebuild. Both Handlers run on the main thread, so
 * rebuilds, view binding and broadcast redraws touch listMainList one at a time, always on that
 * thread.
 */
package com.calrezo.smarthome.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.skydoves.ElasticAction;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.DeviceUpDateManage;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.ColorTempLightSet;
import com.calrezo.baselibrary.mode.EPlugSet;
import com.calrezo.baselibrary.mode.FourLightSet;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.mode.OnOffSet;
import com.calrezo.baselibrary.mode.PlugSet;
import com.calrezo.baselibrary.mode.RGBSet;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.gas.widget.BlurBehind;
import com.calrezo.gas.widget.OnBlurCompleteListener;
import com.calrezo.greendao.SettingTool;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.activity.ChoiceDeviceToHomeActivity;
import com.calrezo.smarthome.activity.MainActivity;
import com.calrezo.smarthome.activity.MainChoiceRoomActivity;
import com.calrezo.smarthome.activity.RoomMoreActivity;
import com.calrezo.smarthome.adapter.MainChoiceRoonAdapter;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.smarthome.modle.ChoiceDevice;
import com.calrezo.smarthome.modle.HmDeviceList;
import com.calrezo.smarthome.modle.ListMain;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.utils.ViewUtils;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.layout.PileLayout;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.calrezo.widget.progressbar.RoundProgressBar;
import com.calrezo.wifimetrtingplugin.json.WifiMetrtingPluginJson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.landalia.data.Contact;
import com.landalia.global.FList;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared instance handed out by getInstance. onDestroy and setInstanceNull set it back to
     * null, so the next getInstance call builds a new fragment instead of returning a destroyed
     * one.
     */
    private static RoomFragment fragment;
    /**
     * Hosting activity, set in onViewCreated and cleared in onDestroy. It is the context for
     * starting ChoiceDeviceToHomeActivity and shows or hides the progress HUD around the
     * room-assignment request in onActivityResult.
     */
    private MainActivity mainActivity;
    /**
     * Root view cached by onCreateView. A later onCreateView call returns this same inflated
     * layout instead of inflating a new one, so the widget fields keep pointing at views inside
     * it.
     */
    private View view;
    private FButton btnBottom;
    //控件
    private FrameLayout titleBar;//标题栏
    private ImageView titleBarReturn;//返回
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;//主标题栏Spinner
    private TextView subTitleBarTitle;//子标题栏
    private ImageView titleBarMore;//更多
    private ImageView titleBarShare;//分享
    private ImageView titleBarRedpoint;
    private SwipeRefreshLayout swipeLayout;
    private FamiliarRecyclerView recyclerDevice;
    private CommonPopupWindow popupWindow;
    private LinearLayout llRoomBg;
    private TextView tvRoomName;
    private View newMessage;
    /**
     * Grid rows, cleared and refilled by refreshDevice on every rebuild. When RoomID is non-empty
     * and not "1", the last element is the add-device row of type 88888. Bind, click and
     * long-click handlers find that row by testing position == size - 1.
     */
    private List<ListMain> listMainList = new ArrayList<>();
    /**
     * Grid adapter built in initWidget over listMainList. Message 6, the tap handlers and
     * onClickDevice call notifyDataSetChanged on it, so initWidget must run before any of those.
     */
    private FamiliarEasyAdapter<ListMain> mAdapter;
    /**
     * Popup of the room drop-down, created by showLaunchCondition or showCardCondition.
     * onItemClick null-checks it because neither method may have run yet.
     */
    private PopupWindow mPopupWindow;

    /**
     * Anchor below which both room popups drop down. On API 24 its bottom edge also sets the popup
     * height.
     */
    private View viewTopLine;
    /**
     * Request code for ChoiceDeviceToHomeActivity. onActivityResult handles a result only when it
     * carries this code together with RESULT_OK and non-null data.
     */
    private static final int REQUEST_RESET_ROOM = 1000;
    /**
     * Maps a ListMain key to the ViewHolder that last bound that row; onBindViewHolder fills it.
     * RecyclerView reuses holders, so one holder can be stored under several keys at once.
     * updateDeviceView therefore compares the key with the holder's current tag before drawing.
     */
    private HashMap<String, FamiliarEasyAdapter.ViewHolder> holdersMap = new HashMap<>();
    /**
     * Gate for the broadcast receiver: true once the view is created or resumed, or the fragment
     * is shown again. onPause, onHiddenChanged(true) and onDestroy set it to false, and broadcasts
     * that arrive then are dropped. A tap sets it back to true so the reply broadcast gets
     * through.
     */
    private boolean isRun = true;

    /**
     * Room the grid was last built for. The tap in showLaunchCondition and the end of
     * refreshDevice set it; empty or "1" means the default room. Bind, click and long-click use it
     * to spot the add-device row, and onActivityResult assigns chosen devices to it.
     */
    private String seleRoomId;
    /**
     * Room to show, read from the Hawk key "home-room" in onResume and onHiddenChanged. If the key
     * is absent, RoomID keeps its previous value. refreshDevice filters wifi, cloud and sub-device
     * rows by it; empty means no filter.
     */
    private String RoomID;
    /**
     * Background image location last chosen for a room. refreshDevice starts a Glide load only
     * when this is empty or differs from the room's stored background value.
     */
    private String imageUrl = "";
    /**
     * Value in Message.what that makes mHandler redraw the new-message dot. Senders remove any
     * pending copy first, so at most one redraw is queued.
     */
    private static final int MSG_MESSAGE_NEW_STATE_CHANGE = 10006;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MESSAGE_NEW_STATE_CHANGE:
                    if (MainActivity.getHasNewMessage()) {
                        newMessage.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE, so the dot keeps its space in the title bar
                        // layout.
                        newMessage.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Creates the shared fragment on the first call and returns the same object until onDestroy or
     * setInstanceNull sets the field to null.
     */
    public static RoomFragment getInstance() {
        if (fragment == null) {
            fragment = new RoomFragment();
        }
        return fragment;
    }

    /**
     * Sets the shared instance to null so the next getInstance call creates a fresh fragment.
     */
    public static void setInstanceNull() {
        fragment = null;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Scheduled by onRefresh 2 seconds after a pull. It stops the spinner even
                    // when initDevice fails and no rebuild follows.
                    swipeLayout.setRefreshing(false);
                    break;
                case 2:
                    refreshDevice();
                    break;
                case 3:
                    initDevice();
                    break;
                case 5:
                    XlinkDevice xlinkDevice = (XlinkDevice) msg.obj;
                    checkDeviceUp(xlinkDevice);
                    break;
                case 6:
                    BaseApplication.getLogger().e("notifyDataSetChanged:" + System.currentTimeMillis());
                    ((MainActivity) getActivity()).dismissHUMProgress();
                    // Rebinds every visible cell from the list that refreshDevice just filled.
                    // Each bind also refreshes holdersMap, so later single-cell redraws find the
                    // current holders.
                    mAdapter.notifyDataSetChanged();
                    swipeLayout.setRefreshing(false);
                    // The rebuild has finished, so the pending 2-second spinner stop from
                    // onRefresh is cancelled.
                    handler.removeMessages(1);
                    break;
            }
        }
    };

    private void checkDeviceUp(XlinkDevice xlinkDevice) {
    }

    /**
     * Set to true just before registerReceiver in onAttach. onDestroy unregisters the receiver
     * only when this is true.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Receives the device and message broadcasts registered in onAttach. Each action either
     * redraws one cell through onDeviceStateChange and updateDeviceView, or posts message 2 for a
     * full rebuild when the change cannot be tied to a single cell. Nothing happens while isRun is
     * false.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an empty action matches no branch, so the broadcast is ignored
            // before isRun is checked.
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            BaseApplication.getLogger().i("isrun:" + isRun);
            if (isRun) {
                // Sub-device data: when the gateway mac and the zigbee mac both resolve, only that
                // device's cells are redrawn. Any missing or unknown part falls through to a full
                // rebuild.
                if (action.equals("data-subdevice")) {
                    BaseApplication.getLogger().i("接收广播");
                    String subdeviceType = intent.getStringExtra("data_subdevice_type");
                    String device_mac = intent.getStringExtra("device-mac");
                    if (!TextUtils.isEmpty(subdeviceType)) {
                        // Without a gateway mac no cell key can be built, so the whole grid is
                        // rebuilt.
                        if (TextUtils.isEmpty(device_mac)) {
                            handler.sendEmptyMessage(2);
                            return;
                        }

                        XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(device_mac);
                        if (xlinkDevice != null) {
                            String zigbeeId = intent.getStringExtra("zigbee-mac");
                            if (!TextUtils.isEmpty(zigbeeId)) {
                                SubDevice subDevice = SubDeviceManage.getInstance().getDevice(device_mac, zigbeeId);
                                // The gateway is known but this zigbee device is not in
                                // SubDeviceManage, so only the gateway's own cell (key type_mac_0)
                                // is redrawn.
                                if (subDevice == null) {
                                    onDeviceStateChange(xlinkDevice);
                                    return;
                                }
                                onDeviceStateChange(subdeviceType, xlinkDevice, subDevice);
                                return;
                            }
                        }
                    }
                    // Reached when the type extra is empty, the gateway mac is unknown to
                    // DeviceManage, or the zigbee mac extra is empty.
                    handler.sendEmptyMessage(2);
                } else if (action.equals("change-device-name")) {//修改名字
                    BaseApplication.getLogger().i("修改名字");
                    ((MainActivity) getActivity()).dismissHUMProgress();
                    // A full rebuild, so the cell reads the new name from the managers.
                    handler.sendEmptyMessage(2);
                } else if (action.equals("change-device-room-id") || action.equals("remove-device")
                        || action.equals("data-seledevice_gw")) {//修改房间、删除设备、网关设备变化
                    ((MainActivity) getActivity()).dismissHUMProgress();
                    // Room membership or the set of devices changed, so rows may appear or
                    // disappear; only a full rebuild gets the row count and order right.
                    handler.sendEmptyMessage(2);
                } else if (action.equals("data_xlinkdevice")) {//控制wifi设备
                    BaseApplication.getLogger().i("控制其他wifi设备");
                    ((MainActivity) getActivity()).dismissHUMProgress();
                    String device_mac = intent.getStringExtra("device-mac");
                    // A known wifi device gets only its single cell redrawn. A missing mac or an
                    // unknown device leads to a full rebuild.
                    if (!TextUtils.isEmpty(device_mac)) {
                        XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(device_mac);
                        if (xlinkDevice != null) {
                            onDeviceStateChange(xlinkDevice);
                            return;
                        }
                    }
                    handler.sendEmptyMessage(2);
                } else if (intent.getAction().equals(".new_message_state_change")) {
                    mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
                    mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
                } else if (Constant.BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE.equals(intent.getAction())) {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    };

    /**
     * 设备操作
     */
    private void onDeviceStateChange(SubDevice subDevice) {
        // Redraws every cell that belongs to one sub-device. A key is type, gateway mac and zigbee
        // mac joined by underscores, with the endpoint appended directly: type 4 with gateway AA
        // and zigbee 01 gives 4_AA_011, 4_AA_012 and 4_AA_013. The endpoint counts match the rows
        // refreshDevice creates. updateDeviceView compares each key with ListMain.getKey(), so a
        // key that differs leaves the cell unchanged.
        switch (subDevice.getDeviceType()) {
            case 3:
            case 67:
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "1");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "2");
                break;
            case 4:
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "1");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "2");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "3");
                break;
            case 10:
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "1");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "2");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "3");
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "4");
                break;

            // Single-endpoint types redraw one cell with suffix 0.
            default:
                updateDeviceView(subDevice.getDeviceType() + "_" + subDevice.getDeviceMac() + "_" + subDevice.getZigbeeMac() + "0");
                break;
        }
    }

    /**
     * 设备操作
     */
    private void onDeviceStateChange(String subdeviceType, XlinkDevice xlinkDevice, SubDevice subDevice) {
        BaseApplication.getLogger().e("data_subdevice_type:" + subdeviceType);
        // Under a gateway of type 771, a sub-device is redrawn only for the
        // "data_subdevice_type_ss" broadcast type and other types are ignored. Under any other
        // gateway type every broadcast redraws the sub-device.
        if (xlinkDevice.getDeviceType() != 771 || subdeviceType.equals("data_subdevice_type_ss")) {
            onDeviceStateChange(subDevice);
        }
    }

    /**
     * 设备操作
     */
    private void onDeviceStateChange(XlinkDevice xlinkDevice) {
        // A main device has one cell, keyed type_mac_0: type 1042 with mac BB gives 1042_BB_0.
        updateDeviceView(xlinkDevice.getDeviceType() + "_" + xlinkDevice.getDeviceMac() + "_0");
    }

    /**
     * Fetches the account's subscribed devices and turns each list entry into an XlinkDevice with
     * SmartHomeUtils.subscribeToDevice. Types 770 and 771 are also handed to MainActivity and sent
     * a first query. When the fetch succeeds, it posts "event_refresh_device" on EventBus and
     * queues a rebuild. On error it only logs, so the spinner is stopped by the 2-second message
     * from onRefresh.
     */
    private void initDevice() {
        HttpManage.getInstance().getSubscribe(BaseApplication.getMyApplication(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("获取订阅设备出错:" + error.getMsg() + "\t" + error.getCode());

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().json(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    int length = jsonArray.length();

                    if (length > 0) {
                        for (int j = 0; j < length; j++) {
                            XlinkDevice xlinkDevice = SmartHomeUtils.subscribeToDevice(jsonArray.getJSONObject(j).toString(), mHandler);
                            // Only types 770 and 771 get a first query. The other subscribed
                            // devices are only passed through subscribeToDevice.
                            switch (xlinkDevice.getDeviceType()) {
                                case 770:
                                case 771:
                                    ((MainActivity) getActivity()).setDevice(xlinkDevice);
                                    ((MainActivity) getActivity()).isDevice = true;
                                    String cmd = "";
                                    BaseApplication.getLogger().i("AESKEY:" + xlinkDevice.getAesKey());

                                    // The query depends on the AES key. Without a key it asks for
                                    // one OID with 0 as the second getOID argument; with a key it
                                    // asks for two OIDs with 1. Each query goes to
                                    // MainActivity.sendData with false as its second argument.
                                    if (SmartHomeUtils.isEmptyString(xlinkDevice.getAesKey())) {
                                        List<String> list = new ArrayList<>();
                                        list.add("2.1.1.1.1");
                                        cmd = CalrezoCom.getOID(SmartPlug.mgetSN(), 0, list);
                                        BaseApplication.getLogger().json(cmd);
                                        ((MainActivity) getActivity()).sendData(cmd, false);
                                    } else {
                                        List<String> list = new ArrayList<>();
                                        list.add("2.1.1.0");
                                        list.add("2.1.1.0.252");
                                        cmd = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, list);
                                        BaseApplication.getLogger().json(cmd);
                                        ((MainActivity) getActivity()).sendData(cmd, false);
                                    }
                                    break;

                            }


                        }
                    }
                    // Runs even when the list is empty, so EventBus listeners and the grid refresh
                    // after every successful fetch.
                    EventBus.getDefault().post("event_refresh_device");
                    handler.sendEmptyMessage(2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the title bar, swipe layout and recycler, builds the grid adapter with its tap and
     * long-press handlers, and sets up pull-to-refresh. It must run before any message 2 or 6 is
     * handled, because the rebuild path ends in mAdapter.notifyDataSetChanged and
     * swipeLayout.setRefreshing.
     */
    private void initWidget(View view) {
        btnBottom = (FButton) view.findViewById(R.id.btn_bottom);
        titleBar = view.findViewById(R.id.title_bar);
        titleBarReturn = view.findViewById(R.id.title_bar_return);
        titleBarTitle = view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = view.findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = view.findViewById(R.id.sub_title_bar_title);
        titleBarMore = view.findViewById(R.id.title_bar_more);
        titleBarRedpoint = view.findViewById(R.id.title_bar_redpoint);
        titleBarShare = view.findViewById(R.id.title_bar_share);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        recyclerDevice = view.findViewById(R.id.recycler_device);
        viewTopLine = view.findViewById(R.id.view_top_line);
        llRoomBg = view.findViewById(R.id.ll_room_bg);
        tvRoomName = view.findViewById(R.id.tv_room_name);
        newMessage = view.findViewById(R.id.indicator_new);

        // The left slot shows the menu icon; onClick opens MainActivity's drawer from it.
        titleBarReturn.setImageResource(R.mipmap.home_menu);


        titleBarMore.setImageResource(R.drawable.std_tittlebar_main_device_more_white);
        titleBarTitle.setVisibility(View.VISIBLE);
        // The spinner is hidden and the plain title text serves as the room picker.
        titleBarTitleSpinner.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.VISIBLE);

        // Replaced a few lines below by the default-room label, which refreshDevice in turn
        // replaces with the room name.
        titleBarTitle.setText(getResources().getString(R.string.Room));
        titleBarTitle.setTextColor(getResources().getColor(R.color.class_V));

        btnBottom.setOnClickListener(this);

        titleBarReturn.setOnClickListener(this);

        titleBarMore.setOnClickListener(this);

        //标题栏透明
        titleBar.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));

        // Builds the drop-down arrow: the homedrop bitmap is tinted with class_V, then scaled 1.5
        // times by createBitmap, so a 24 by 24 source becomes 36 by 36.
        Bitmap img = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.homedrop);

        android.graphics.Matrix matrix = new android.graphics.Matrix();

        matrix.postScale(1.5f, 1.5f);

        int width = img.getWidth();
        int height = img.getHeight();
        //得到新的图片
        int color = getResources().getColor(R.color.class_V);
        img = XlinkUtils.tintBitmap(img, color);
        // createBitmap applies the matrix to the whole width by height region, so the result is a
        // scaled copy of the full image, not a crop.
        Bitmap newbm = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        Drawable drawable = new BitmapDrawable(newbm);
        titleBarTitle.setText(getResources().getString(R.string.Default_room));
        titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);


        // Tapping the title first blurs the current screen with BlurBehind. MainChoiceRoomActivity
        // is started without animation only after onBlurComplete.
        titleBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                BlurBehind.getInstance()
                        .execute(getActivity(), new OnBlurCompleteListener() {
                            @Override
                            public void onBlurComplete() {
                                Intent intent2 = new Intent(getActivity(), MainChoiceRoomActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent2);
                            }
                        });
            }
        });

        // Grid adapter over listMainList. Each bind tags the item view with its ListMain and
        // records the holder under the row key, so broadcasts can later redraw one cell without
        // notifying the whole adapter.
        mAdapter = new FamiliarEasyAdapter<ListMain>(getActivity(), R.layout.item_room_grid_device, listMainList) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                ListMain listMain = listMainList.get(position);
                holder.itemView.setTag(listMain);
                // Stored after the tag is set. updateDeviceView needs both to tell whether the
                // holder has since been reused for another row.
                holdersMap.put(listMain.getKey(), holder);
                setViewHolder(listMain, holder, position);
            }
        };

        recyclerDevice.setAdapter(mAdapter);

        // Tap handling: the last row of a non-default room opens the device chooser for that room,
        // a sub-device row toggles through onClickDevice, and a main-device row acts only for type
        // 1042, whose relay is toggled. isRun is set first so the reply broadcast is not dropped.
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Ignores a tap whose position lies outside the current list, for example one that
                // arrives after a rebuild shrank it.
                if (position < 0 || position >= listMainList.size()) {
                    return;
                }
                isRun = true;
                // Press feedback through ElasticAction with 400 as duration and 0.9 as scale on
                // both axes.
                ElasticAction.doAction(view, 400, 0.9f, 0.9f);

                ListMain listMain = listMainList.get(position);

                if (!SmartHomeUtils.isEmptyString(seleRoomId) &&
                        !seleRoomId.equals("1") && position == listMainList.size() - 1) {
                    //非默认房间 而且 点击添加设备
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is-sub", false);
                    bundle.putString("seleRoomId", seleRoomId);
                    Intent intent = new Intent(mainActivity, ChoiceDeviceToHomeActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_RESET_ROOM);
                } else {
                    if (listMain.isSub()) {//子设别
                        //发送数据
                        SubDevice subDevice = SubDeviceManage.getInstance().getDevice(listMain.getDeviceMac(), listMain.getSubMac());
                        onClickDevice(getActivity(), subDevice, listMain.getDeviceEP(), listMain, position);
                    } else {//主设别
                        //发送数据
                        XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(listMain.getDeviceMac());
                        if (xlinkDevice != null) {
                            switch (xlinkDevice.getDeviceType()) {
                                case 1042:

                                    // An offline type 1042 device (state 0) gets a toast and no
                                    // command is sent.
                                    if (xlinkDevice.getDeviceState() == 0) {//不在线
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);

                                        return;
                                    }

                                    // MainActivity is given the target device before the command
                                    // is sent.
                                    MainActivity.setXLinkDevice(xlinkDevice);
                                    String cmd = "";
                                    // Relay state 0 sends the on command, and any other value
                                    // sends off.
                                    if (xlinkDevice.getRelayOnoff() == 0) {
                                        cmd = WifiMetrtingPluginJson.jsonOnOffControl(true);
                                    } else {
                                        cmd = WifiMetrtingPluginJson.jsonOnOffControl(false);
                                    }

                                    if (!TextUtils.isEmpty(cmd)) {
                                        BaseApplication.getLogger().e(cmd);
                                        ((MainActivity) getActivity()).sendData(cmd, ((MainActivity) getActivity()).sendPipeListener);
                                        // Marks the row busy, so setViewHolder shows the spinner
                                        // instead of the state icon until updateDeviceView clears
                                        // the flag or a rebuild replaces the row.
                                        listMain.setView(true);
                                        // Removing and re-adding at the same index keeps the
                                        // order; the notify then rebinds the row with the busy
                                        // flag.
                                        listMainList.remove(position);
                                        listMainList.add(position, listMain);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        BaseApplication.getLogger().e("json cmd is empty");
                                    }
                                    break;
                            }

                        }

                    }
                }

            }
        });

        // Long press opens the device screen through SmartHomeUtils.onClickDevice. Camera contacts
        // and cloud devices have no entry in DeviceManage, so a temporary XlinkDevice is built for
        // them from the row. The add-device row returns false, so that long press is not consumed.
        recyclerDevice.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(FamiliarRecyclerView parent, View view, int position) {
                if (position >= listMainList.size() || position < 0)
                    return false;

                ListMain listMain = listMainList.get(position);

                if (!SmartHomeUtils.isEmptyString(seleRoomId) &&
                        !seleRoomId.equals("1") && position == listMainList.size() - 1) {
                    //非默认房间 而且 点击添加设备
                    return false;
                } else {
                    //设备长点击
                    XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(listMain.getDeviceMac());

                    if (listMain.isSub()) {
                        SubDevice subDevice = SubDeviceManage.getInstance().getDevice(listMain.getDeviceMac(), listMain.getSubMac());
                        deviceOnLongClick(view, listMain.isSub(), xlinkDevice, subDevice);
                    } else {
                        // A contact row becomes an XlinkDevice of type 2049 with the contact's
                        // name and online state; its mac field carries the contact serialized by
                        // UsefullUtill.getJSONStr.
                        if (listMain.getContact() != null) {
                            Contact contact = listMain.getContact();
                            XlinkDevice xlinkDeviceIPC = new XlinkDevice();
                            xlinkDeviceIPC.setDeviceType(2049);
                            xlinkDeviceIPC.setDeviceName(contact.getContactName());
                            xlinkDeviceIPC.setDeviceState(contact.onLineState);
                            xlinkDeviceIPC.setDeviceMac(UsefullUtill.getJSONStr(contact));

                            xlinkDevice = xlinkDeviceIPC;
                        }

                        // A cloud-device row becomes an XlinkDevice whose type comes from the
                        // product id through getNbPidToType, with state 1 when online and 0 when
                        // not. Since this runs after the contact branch, a row holding both would
                        // open as the cloud device.
                        if (listMain.getHmDeviceBase() != null) {
                            HmDeviceBase hmDeviceBase = listMain.getHmDeviceBase();
                            XlinkDevice deviceCSS = new XlinkDevice();

                            int type = SmartHomeUtils.getNbPidToType(hmDeviceBase.getProductId());
                            deviceCSS.setDeviceType(type);
                            if (!SmartHomeUtils.isEmptyString(hmDeviceBase.getName()))
                                deviceCSS.setDeviceName(hmDeviceBase.getName());
                            if (hmDeviceBase.isOnline()) {
                                deviceCSS.setDeviceState(1);
                            } else {
                                deviceCSS.setDeviceState(0);
                            }
                            deviceCSS.setDeviceMac(hmDeviceBase.getMac());
                            xlinkDevice = deviceCSS;
                        }


                        deviceOnLongClick(view, listMain.isSub(), xlinkDevice, null);
                    }
                    return true;
                }

            }
        });


        // Pull-to-refresh: the pull must travel 100 px to trigger, and the spinner comes to rest
        // 200 px from the top. onRefresh then fetches devices through message 3.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setDistanceToTriggerSync(100);
        swipeLayout.setProgressViewEndTarget(false, 200);

    }

    /**
     * Chooses the SmartHomeUtils.onClickDevice overload by isSub. Only the matching device
     * argument is passed on, so subDevice may be null for main rows and xlinkDevice may be null
     * for sub rows.
     */
    private void deviceOnLongClick(View view, boolean isSub, XlinkDevice xlinkDevice, SubDevice subDevice) {
        FragmentActivity activity = getActivity();
        if (isSub) {
            SmartHomeUtils.onClickDevice(activity, subDevice);
        } else {
            SmartHomeUtils.onClickDevice(activity, xlinkDevice);
        }

    }

    /**
     * Shows the rooms as a drop-down list below viewTopLine. Picking a room stores its id under
     * "home-room", sets seleRoomId and the title, loads the background and queues a rebuild. The
     * title arrow points up while the popup is open and is redrawn when it closes.
     */
    private void showLaunchCondition(final List<Room> conditions) {
        Bitmap img = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.homedrop);

        android.graphics.Matrix matrix = new android.graphics.Matrix();

        // Rotating by 180 degrees and then scaling by 1.5 gives the enlarged upward arrow. The
        // dismiss listener redraws it with a 360-degree rotation, which leaves it unrotated.
        matrix.postRotate(180);

        matrix.postScale(1.5f, 1.5f);

        int width = img.getWidth();
        int height = img.getHeight();
        //得到新的图片
        int color = getResources().getColor(R.color.class_V);

        Bitmap newbm = Bitmap.createBitmap(XlinkUtils.tintBitmap(img, color), 0, 0, width, height, matrix, true);
        final Drawable drawable = new BitmapDrawable(newbm);
        titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        View contentview = (getActivity().getLayoutInflater()).inflate(R.layout.layout_launch_condition, null);
        View viewFill = contentview.findViewById(R.id.view_fill);
        FamiliarRecyclerView recyclerConditions = contentview.findViewById(R.id.recycler_conditions);


        BaseApplication.getLogger().e("conditions:" + conditions.toString());
        // Local adapter that lists only room names; the field mAdapter of the grid is not changed.
        FamiliarEasyAdapter mAdapter = new FamiliarEasyAdapter<Room>(getActivity(), R.layout.item_condition, conditions) {
            @Override
            public void onBindViewHolder(FamiliarEasyAdapter.ViewHolder holder, int position) {
                TextView txtCondition = (TextView) holder.findView(R.id.txt_launch_condition);
                txtCondition.setText(conditions.get(position).getRoom_name());
            }
        };
        recyclerConditions.setAdapter(mAdapter);
        recyclerConditions.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {

                Room room = conditions.get(position);
                BaseApplication.getLogger().i(room.getRoom_name());

                // seleRoomId changes at once, so the add-device row and onActivityResult use the
                // picked room.
                seleRoomId = conditions.get(position).getObjectId();

                titleBarTitle.setText(room.getRoom_name());
                mPopupWindow.dismiss();


                // Storing the id makes onResume and onHiddenChanged read this room into RoomID.
                Hawk.put("home-room", conditions.get(position).getObjectId());

                // An empty background value falls back to main_room. Values bg_1 to bg_10 set
                // imageUrl to fixed image locations; any other value leaves imageUrl as it was.
                if (SmartHomeUtils.isEmptyString(room.getRoom_bg_url())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.main_room);
                    llRoomBg.setBackgroundDrawable(drawable);
                } else {
                    switch (room.getRoom_bg_url()) {
                        case "bg_1":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_1.png";
                            break;
                        case "bg_2":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_2.png";
                            break;
                        case "bg_3":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_3.png";
                            break;
                        case "bg_4":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_4.png";
                            break;
                        case "bg_5":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_5.png";
                            break;
                        case "bg_6":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_6.png";
                            break;
                        case "bg_7":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_7.png";
                            break;
                        case "bg_8":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_8.png";
                            break;
                        case "bg_9":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_9.png";
                            break;
                        case "bg_10":
                            imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_10.png";
                            break;
                    }

                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.main_room)
                            .priority(Priority.NORMAL)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                    // Glide loads the room's stored background value with centerCrop, a main_room
                    // placeholder, normal priority and resource-level disk caching. The drawable
                    // is set on llRoomBg when it arrives.
                    Glide.with(getActivity())
                            .load(room.getRoom_bg_url())
                            .apply(requestOptions)
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    llRoomBg.setBackgroundDrawable(resource);
                                }
                            });

                }

                // Queues a rebuild after the popup has closed and the background load has started.
                handler.sendEmptyMessage(2);

            }
        });
        // Full-width, wrap-height popup; the last argument true makes it focusable, so it takes
        // key and touch focus while open.
        mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //配置mPopupWindow
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int contentViewHeight = ViewUtils.getViewMeasuredHeight(contentview);
        BaseApplication.getLogger().i("contentview height=" + contentViewHeight);
        // The content height plus a 50 px margin, negated: 300 px of content gives -350.
        int fromYDelta = -contentViewHeight - 50;
        BaseApplication.getLogger().i("fromYDelta=" + fromYDelta);

        // Draws the downward arrow again when the popup closes, for any reason.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.graphics.Matrix matrix1 = new android.graphics.Matrix();

                matrix1.postScale(1.5f, 1.5f);

                matrix1.postRotate(360);


                // img, width and height come from the enclosing method, so the closed arrow has
                // the same source size as the open one.
                Bitmap newbm1 = Bitmap.createBitmap(XlinkUtils.tintBitmap(img, getResources().getColor(R.color.class_V)), 0, 0, width, height, matrix1, true);
                Drawable drawable = new BitmapDrawable(newbm1);
                titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });

        // On API 24 only, the popup height is set to the screen height left below viewTopLine: a
        // 1920 px screen with the line's bottom at 200 gives 1720. Other versions keep
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT == 24) {/* android 7.0*/
            Rect rect = new Rect();
            viewTopLine.getGlobalVisibleRect(rect);
            // 获取屏幕的高
            int mScreenheight = viewTopLine.getResources().getDisplayMetrics().heightPixels;
            // 获取PopupWindow的高
            int popupHeight = mScreenheight - rect.bottom;
            // 设置PopupWindow的高
            mPopupWindow.setHeight(popupHeight);
        }
        mPopupWindow.showAsDropDown(viewTopLine);


        // The filler area under the list closes the popup when tapped.
        viewFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Same popup as showLaunchCondition, but the rooms are shown as a PileLayout filled by
     * MainChoiceRoonAdapter. No selection listener or filler is set here, so the popup closes only
     * on an outside touch or through onItemClick.
     */
    private void showCardCondition(List<Room> list) {

        Bitmap img = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.homedrop);

        android.graphics.Matrix matrix = new android.graphics.Matrix();

        matrix.postRotate(180);

        matrix.postScale(1.5f, 1.5f);

        int width = img.getWidth();
        int height = img.getHeight();
        int color = getResources().getColor(R.color.class_V);
        //得到新的图片
        Bitmap newbm = Bitmap.createBitmap(XlinkUtils.tintBitmap(img, color), 0, 0, width, height, matrix, true);


        Drawable drawable = new BitmapDrawable(newbm);
        titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //设置contentView
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.activity_choice_room, null);

        PileLayout pileLayout = contentView.findViewById(R.id.pileLayout);
        pileLayout.setAdapter(new MainChoiceRoonAdapter(getActivity(), list));

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //配置mPopupWindow
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Same negated height plus 50 px margin as in showLaunchCondition.
        int contentViewHeight = ViewUtils.getViewMeasuredHeight(contentView);
        BaseApplication.getLogger().i("contentview height=" + contentViewHeight);
        int fromYDelta = -contentViewHeight - 50;
        BaseApplication.getLogger().i("fromYDelta=" + fromYDelta);

        // Draws the downward arrow again when the card popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.graphics.Matrix matrix1 = new android.graphics.Matrix();

                matrix1.postScale(1.5f, 1.5f);

                matrix1.postRotate(360);


                Bitmap newbm = Bitmap.createBitmap(XlinkUtils.tintBitmap(img, getResources().getColor(R.color.class_V)), 0, 0, width, height, matrix1, true);
                Drawable drawable = new BitmapDrawable(newbm);
                titleBarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });

        // Same API 24 height rule as in showLaunchCondition: screen height minus the bottom of
        // viewTopLine.
        if (Build.VERSION.SDK_INT == 24) {/* android 7.0*/
            Rect rect = new Rect();
            viewTopLine.getGlobalVisibleRect(rect);
            // 获取屏幕的高
            int mScreenheight = viewTopLine.getResources().getDisplayMetrics().heightPixels;
            // 获取PopupWindow的高
            int popupHeight = mScreenheight - rect.bottom;
            // 设置PopupWindow的高
            mPopupWindow.setHeight(popupHeight);
        }

        mPopupWindow.showAsDropDown(viewTopLine);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call and returns the cached view afterwards. With a null
        // parent, the layout is inflated without layout parameters from container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_room, null);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Menu icon opens MainActivity's drawer, the more icon opens RoomMoreActivity, and the
        // bottom button adds devices to the current room.
        if (id == R.id.title_bar_return) {
            ((MainActivity) getActivity()).openDrawers();
        } else if (id == R.id.title_bar_more) {
            openActivity(RoomMoreActivity.class);
        } else if (id == R.id.btn_bottom) {
            // Same default-room test as the add-device row: an empty id or "1" is the default
            // room, which cannot take devices, so only a toast is shown.
            if (SmartHomeUtils.isEmptyString(seleRoomId) || seleRoomId.equals("1")) {
                //默认房间不能添加设备
                XlinkUtils.shortTips(getActivity(), getString(R.string.moren_room_not_add_device), 3, null);
            } else {
                //跳转带RoomID
                Bundle bundle = new Bundle();
                // The chooser gets "is-sub" false and the room id; its result returns to
                // onActivityResult under REQUEST_RESET_ROOM.
                bundle.putBoolean("is-sub", false);
                bundle.putString("seleRoomId", seleRoomId);
                Intent intent = new Intent(mainActivity, ChoiceDeviceToHomeActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_RESET_ROOM);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the fragment MainActivity currently shows rebuilds, reads the stored room again and
        // reloads cloud devices. The rebuild is posted before RoomID is read, but it runs after
        // this method returns, so it sees the new value.
        if (MainActivity.getCurrentFrag() == this) {
            handler.sendEmptyMessage(2);
            BaseApplication.getLogger().i("onResume");
            if (Hawk.contains("home-room")) {
                RoomID = Hawk.get("home-room");
            }
            isRun = true;
            loadNbDevices();
        }
        // The new-message dot is refreshed on every resume, even when another fragment is current.
        mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
        mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
    }

    /** Keeps the account's devices of the NB cloud in HmDeviceBaseManage, then rebuilds the grid. */
    private void loadNbDevices() {
        // Both filter arguments are passed as empty strings.
        HmHttpManage.getInstance().getDevices("", "", new Dialogback<HmDeviceList>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<HmDeviceList> response) {
                // A missing body or list leaves the stored cloud devices and the grid as they
                // were.
                if (response.body() == null || response.body().getList() == null) {
                    return;
                }
                for (HmDeviceBase hmDeviceBase : response.body().getList()) {
                    HmDeviceBaseManage.getInstance().addHmDeviceBase(hmDeviceBase);
                }
                // Rebuilds once the store is updated, so the new cloud rows appear.
                handler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//相当于Fragment的onPause
            handler.removeMessages(2);
            isRun = false;
            BaseApplication.getLogger().i("相当于调用了onPause" + hidden);
        } else { //相当于Fragment的onResume
            BaseApplication.getLogger().i("相当于调用了onResume" + hidden);
            if (Hawk.contains("home-room")) {
                RoomID = Hawk.get("home-room");
            }
            // Posted before isRun is set, but it is handled later on the main thread, so it runs
            // with the gate already open.
            handler.sendEmptyMessage(2);
            isRun = true;
            mHandler.removeMessages(MSG_MESSAGE_NEW_STATE_CHANGE);
            mHandler.sendEmptyMessage(MSG_MESSAGE_NEW_STATE_CHANGE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseApplication.getLogger().i("onPause");
        handler.removeMessages(2);
        isRun = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("data-subdevice");
        filter.addAction("change-device-name");
        filter.addAction("change-device-room-id");
        filter.addAction("remove-device");
        filter.addAction("data_xlinkdevice");
        filter.addAction(".new_message_state_change");
        filter.addAction("data-seledevice_gw");
        filter.addAction(Constant.BROADCAST_ACTION_UPDATE_PROGRESS_DEVICE);

        // Any exception from registration is caught and ignored; the grid then refreshes only
        // through resume, showing again and pull-to-refresh.
        try {
            isRegisterBroadcast = true;
            activity.registerReceiver(mBroadcastReceiver, filter);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterBroadcast) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        mainActivity = null;
        fragment = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        isRun = false;
        BaseApplication.getLogger().i("isrun" + isRun);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        initWidget(view);
        handler.sendEmptyMessage(2);
        isRun = true;
    }

    /**
     * Rebuilds listMainList from scratch in this order: wifi devices from DeviceManage, cloud
     * devices from HmDeviceBaseManage, camera contacts from FList when the gateway account has
     * logged in, and the selected gateway's sub-devices with one row per endpoint. It then sorts,
     * adds the add-device row for a non-default room, updates the title, background and
     * seleRoomId, and posts message 6 so the adapter redraws.
     */
    private void refreshDevice() {
        // Clearing first means repeated rebuilds never duplicate rows.
        listMainList.clear();
        List<XlinkDevice> xlinkDeviceList = null;
        List<SubDevice> subDeviceList = null;
        if (!TextUtils.isEmpty(RoomID)) {
            // Returns when detached, leaving the list empty until the next rebuild.
            if (((MainActivity) getActivity()) == null) return;
            // Copied into a new ArrayList, so changes in DeviceManage during the loop cannot alter
            // the list being read.
            xlinkDeviceList = new ArrayList<>(DeviceManage.getInstance().getDevices(RoomID));
            // Sub-devices are listed only when MainActivity has a selected gateway. Otherwise
            // subDeviceList stays null and no sub rows are added.
            if (MainActivity.getSelectedGateway() != null) {
                subDeviceList = new ArrayList<>();
                subDeviceList.addAll(SubDeviceManage.getInstance().getGwDevices(MainActivity.getSelectedGateway().getDeviceMac(), RoomID));
            }
        } else {
            if (MainActivity.getSelectedGateway() != null) {
                subDeviceList = new ArrayList<>();
                subDeviceList.addAll(SubDeviceManage.getInstance().getGwDevices(MainActivity.getSelectedGateway().getDeviceMac()));
            }
            xlinkDeviceList = new ArrayList<>(DeviceManage.getInstance().getDevices());
        }

        if (!SmartHomeUtils.isEmptyList(xlinkDeviceList)) {
            for (XlinkDevice xlinkDevice : xlinkDeviceList) {
                if (xlinkDevice == null) {
                    continue;
                }
                // Online means state > 0: state 2 counts as online and 0 as offline.
                listMainList.add(new ListMain(xlinkDevice.getDeviceMac(), "", false, xlinkDevice.getDeviceType(), xlinkDevice.getDeviceState() > 0));
            }
        }

        //cjson设备
        List<HmDeviceBase> hmDeviceBaseList = new ArrayList<>();
        // Cloud devices are not limited by gateway; RoomID alone decides between all of them and
        // one room's.
        if (SmartHomeUtils.isEmptyString(RoomID)) {
            hmDeviceBaseList.addAll(HmDeviceBaseManage.getInstance().getHmDeviceBase());
        } else {
            //带房间号
            hmDeviceBaseList.addAll(HmDeviceBaseManage.getInstance().getDevices(RoomID));
        }

        for (HmDeviceBase hmDeviceBase : hmDeviceBaseList) {
            if (hmDeviceBase == null) continue;
            listMainList.add(new ListMain(hmDeviceBase));
        }

        // Contacts are filtered by the stored Hawk value itself, not by RoomID; an empty stored
        // value lists every contact.
        if (BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED) {//gw请求数据
            BaseApplication.getLogger().e("Contact size:" + FList.getInstance().size());
            if (FList.getInstance().size() > 0) {
                String roomId = Hawk.get("home-room", "");
                for (int i = 0; i < FList.getInstance().size(); i++) {
                    // A failure on one contact is logged and the loop continues with the next.
                    try {
                        if (FList.getInstance().get(i) == null) continue;
                        Contact contact = FList.getInstance().get(i);
                        //房间信息
                        if (!TextUtils.isEmpty(roomId)) {
                            if (roomId.equals(contact.roomID)) {
                                listMainList.add(new ListMain(contact));
                            }
                        } else {
                            //默认是所有
                            listMainList.add(new ListMain(contact));
                        }
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e.getMessage());
                    }
                }
            }
        }

        if (!SmartHomeUtils.isEmptyList(subDeviceList)) {
            for (SubDevice subDevice : subDeviceList) {
                // Type 10 gives four rows with endpoints 1 to 4, type 4 gives three, and types 3
                // and 67 give two. These counts match the keys onDeviceStateChange builds for a
                // sub-device redraw.
                int subType = subDevice.getDeviceType();
                //多路设备每一路单独占一项
                switch (subType) {
                    case 3:
                    case 67:
                        ListMain listMainSingle1 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainSingle1.setDeviceEP(1);
                        listMainList.add(listMainSingle1);
                        ListMain listMainSingle2 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainSingle2.setDeviceEP(2);
                        listMainList.add(listMainSingle2);
                        continue;
                    case 4:
                        ListMain listMainTwoLight1 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainTwoLight1.setDeviceEP(1);
                        listMainList.add(listMainTwoLight1);
                        ListMain listMainTwoLight2 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainTwoLight2.setDeviceEP(2);
                        listMainList.add(listMainTwoLight2);
                        ListMain listMainTwoLight3 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainTwoLight3.setDeviceEP(3);
                        listMainList.add(listMainTwoLight3);
                        continue;
                    case 10:
                        ListMain listMainFourLight1 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainFourLight1.setDeviceEP(1);
                        listMainList.add(listMainFourLight1);
                        ListMain listMainFourLight2 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainFourLight2.setDeviceEP(2);
                        listMainList.add(listMainFourLight2);
                        ListMain listMainFourLight3 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainFourLight3.setDeviceEP(3);
                        listMainList.add(listMainFourLight3);
                        ListMain listMainFourLight4 = new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus());
                        listMainFourLight4.setDeviceEP(4);
                        listMainList.add(listMainFourLight4);

                        continue;
                    default:
                        // Other types get a single row with no endpoint set.
                        listMainList.add(new ListMain(subDevice.getDeviceMac(), subDevice.getZigbeeMac(), true, subDevice.getDeviceType(), subDevice.isOnlineStatus()));
                        continue;
                }
            }
        }

        //排序操作

        BaseApplication.getLogger().e("array sort:" + System.currentTimeMillis());
        //排序方式
        Collections.sort(listMainList, new Comparator<ListMain>() {
            @Override
            public int compare(ListMain o1, ListMain o2) {

                return SmartHomeUtils.deviceCompare(o1.getDeviceType(), o2.getDeviceType(), o1.isOnline(), o2.isOnline(), o1.getDeviceMac(), o2.getDeviceMac());
            }
        });

        BaseApplication.getLogger().e("array sort:" + System.currentTimeMillis());

        //非默认房间末尾追加添加设备项
        // RoomID, the room shown now: seleRoomId still holds the room shown before until the end
        // of this method, and bind and click take the last row of a room for this one.
        if (!SmartHomeUtils.isEmptyString(RoomID) &&
                !RoomID.equals("1")) {
            // Add-device row: empty macs, isSub true and type 88888. It must be the last element,
            // because bind and click find it by position == size - 1 and setViewHolder returns for
            // it before any sub-device lookup.
            listMainList.add(new ListMain("", "", true, 88888, true));
        }

        // seleRoomId is brought in line with RoomID here. It is cleared for the default room.
        if (TextUtils.isEmpty(RoomID)) {

            // Default room: fixed title and background, and seleRoomId is cleared so no add-device
            // row is treated as such.
            titleBarTitle.setText(getResources().getString(R.string.Default_room));
            seleRoomId = "";

            llRoomBg.setBackgroundResource(R.drawable.main_room);

        } else {
            // A room known to RoomManage provides the title and background. Values bg_1 to bg_10
            // map to the same fixed image locations as in showLaunchCondition.
            Room room = RoomManage.getInstance().getHome(RoomID);
            if (room != null) {
                seleRoomId = RoomID;
                if (!SmartHomeUtils.isEmptyString(room.getRoom_name())) {
                    titleBarTitle.setText(room.getRoom_name());
                }

                if (SmartHomeUtils.isEmptyString(room.getRoom_bg_url())) {
                    llRoomBg.setBackgroundResource(R.drawable.main_room);
                } else {
                    // A load starts when no image has been chosen yet or imageUrl differs from the
                    // stored value. imageUrl first takes the raw value and is then replaced when
                    // the value is bg_1 to bg_10, so any other value is loaded as it stands.
                    if (TextUtils.isEmpty(imageUrl)||!imageUrl.equals(room.getRoom_bg_url())) {

                        imageUrl = room.getRoom_bg_url();

                        switch (room.getRoom_bg_url()) {
                            case "bg_1":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_1.png";
                                break;
                            case "bg_2":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_2.png";
                                break;
                            case "bg_3":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_3.png";
                                break;
                            case "bg_4":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_4.png";
                                break;
                            case "bg_5":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_5.png";
                                break;
                            case "bg_6":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_6.png";
                                break;
                            case "bg_7":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_7.png";
                                break;
                            case "bg_8":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_8.png";
                                break;
                            case "bg_9":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_9.png";
                                break;
                            case "bg_10":
                                imageUrl = "https://assets.smarthome.example/miscellaneous/roombg/room_bg_10.png";
                                break;
                        }

                        Glide.with(getActivity()).load(imageUrl).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                llRoomBg.setBackgroundDrawable(resource);
                            }
                        });
                    }

                }
            } else {
                // The room id is unknown to RoomManage, so the default title and background are
                // shown. seleRoomId still takes RoomID, so the add-device row stays active.
                titleBarTitle.setText(getResources().getString(R.string.Default_room));

                seleRoomId = RoomID;
                llRoomBg.setBackgroundResource(R.drawable.main_room);
            }
        }

        // Posting rather than notifying here lets message 6 stop the spinner, hide the HUD and
        // cancel the 2-second fallback in one place.
        handler.sendEmptyMessage(6);

        BaseApplication.getLogger().e("refreshDevice:" + System.currentTimeMillis());
    }


    /**
     * Toggles one endpoint of a sub-device. It reads the current state, builds the opposite
     * setting, wraps it with CalrezoCom.setSubData for the device's index and sends it through
     * MainActivity. An offline device gets a toast and nothing is sent, and a type with no case
     * returns silently. After sending, the row is marked busy and the grid redraws.
     */
    public void onClickDevice(Context context, SubDevice subDevice, int deviceEP, ListMain listMain, int position) {
        // The busy flag is cleared first, so every early return leaves the row showing its normal
        // state.
        listMain.setView(false);
        if (subDevice == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdevice", true);
        bundle.putString("device-mac", subDevice.getDeviceMac());
        bundle.putBoolean("is-sub", true);
        bundle.putString("zigbee-mac", subDevice.getZigbeeMac());


        BaseApplication.getLogger().i("点击设备类型：" + subDevice.getDeviceType());
        String cmd = "";
        switch (subDevice.getDeviceType()) {
            case 1:
            case 12:
            case 32:

                if (subDevice.isOnlineStatus()) {
                    // MainActivity is given the owning gateway from DeviceManage before the
                    // command is built.
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    RGBSet rgbSet = new RGBSet();
                    // rgb on/off 0 becomes 1, and any other value becomes 0.
                    if (subDevice.getRgbOnoff() == 0) {
                        rgbSet.setOnoff(1);
                    } else {
                        rgbSet.setOnoff(0);
                    }
                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getRGBSeting(rgbSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                break;
            case 2:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    OnOffSet onOffSet = new OnOffSet();
                    if (subDevice.getOnoff1() == 0) {
                        onOffSet.setOnoff1(1);
                    } else {
                        onOffSet.setOnoff1(0);
                    }
                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;

            case 3:

                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    OnOffSet onOffSet = new OnOffSet();
                    // Endpoint 1 flips onoff1 and endpoint 2 flips onoff2. Any other endpoint
                    // sends the OnOffSet with neither field set by this code.
                    if (deviceEP == 1) {

                        if (subDevice.getOnoff1() == 0) {
                            onOffSet.setOnoff1(1);
                        } else {
                            onOffSet.setOnoff1(0);
                        }
                    } else if (deviceEP == 2) {
                        if (subDevice.getOnoff2() == 0) {
                            onOffSet.setOnoff2(1);
                        } else {
                            onOffSet.setOnoff2(0);
                        }
                    }


                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;

            case 4:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    OnOffSet onOffSet = new OnOffSet();
                    // Endpoints 1 to 3 flip onoff1 to onoff3 in the same way.
                    if (deviceEP == 1) {

                        if (subDevice.getOnoff1() == 0) {
                            onOffSet.setOnoff1(1);
                        } else {
                            onOffSet.setOnoff1(0);
                        }
                    } else if (deviceEP == 2) {
                        if (subDevice.getOnoff2() == 0) {
                            onOffSet.setOnoff2(1);
                        } else {
                            onOffSet.setOnoff2(0);
                        }

                    } else if (deviceEP == 3) {
                        if (subDevice.getOnoff3() == 0) {
                            onOffSet.setOnoff3(1);
                        } else {
                            onOffSet.setOnoff3(0);
                        }
                    }

                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(onOffSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;

            case 10:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    // Builds a four-slot list in which -1 leaves an output unchanged, then writes
                    // 1 or 0 into the tapped slot. Endpoint 1 reads the device on/off field and
                    // endpoints 2 to 4 read onoff1 to onoff3, the same mapping typeToState uses.
                    // Endpoint 3 with onoff2 at 0 gives [-1, -1, 1, -1]; with onoff2 at 1 it gives
                    // [-1, -1, 0, -1].
                    FourLightSet fourLightSet = new FourLightSet();
                    //-1表示该路不变
                    List<Integer> lists = new ArrayList<>();
                    lists.add(0, -1);
                    lists.add(1, -1);
                    lists.add(2, -1);
                    lists.add(3, -1);

                    if (deviceEP == 1) {
                        // Remove and then add at the same index replaces the slot without changing
                        // the list size.
                        lists.remove(0);
                        lists.add(0, 0);

                        if (subDevice.getDeviceOnoff() == 0) {
                            lists.remove(0);
                            lists.add(0, 1);
                        }

                    } else if (deviceEP == 2) {
                        lists.remove(1);
                        lists.add(1, 0);

                        if (subDevice.getOnoff1() == 0) {
                            lists.remove(1);
                            lists.add(1, 1);
                        }

                    } else if (deviceEP == 3) {
                        lists.remove(2);
                        lists.add(2, 0);

                        if (subDevice.getOnoff2() == 0) {
                            lists.remove(2);
                            lists.add(2, 1);
                        }

                    } else if (deviceEP == 4) {
                        lists.remove(3);
                        lists.add(3, 0);
                        if (subDevice.getOnoff3() == 0) {
                            lists.remove(3);
                            lists.add(3, 1);
                        }
                    }

                    fourLightSet.setOFL(lists);

                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getFourLightSeting(fourLightSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;
            case 11:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    ColorTempLightSet colorTempLightSet = new ColorTempLightSet();
                    // Device on/off 0 sends on (1); any other value sends off.
                    if (subDevice.getDeviceOnoff() == 0) {
                        colorTempLightSet.setOF(1);
                    } else {
                        colorTempLightSet.setOF(0);
                    }

                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getColorTempSeting(colorTempLightSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;
            case 68:
            case 71:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));
                    EPlugSet ePlugSet = new EPlugSet();
                    // Both types toggle the relay through EPlugSet: 0 becomes 1 and anything else
                    // becomes 0.
                    if (subDevice.getRelayOnoff() == 0) {
                        ePlugSet.setRelayonoff(1);
                    } else {
                        ePlugSet.setRelayonoff(0);
                    }

                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getEPlugSeting(ePlugSet));
                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;
            case 67:
                if (subDevice.isOnlineStatus()) {
                    MainActivity.setXLinkDevice(DeviceManage.getInstance().getDevice(subDevice.getDeviceMac()));

                    PlugSet plugSet = new PlugSet();
                    // Endpoint 1 flips the relay, and any other endpoint flips the USB output.
                    if (deviceEP == 1) {
                        if (subDevice.getRelayOnoff() == 0) {
                            plugSet.setRelayonoff(1);
                        } else {
                            plugSet.setRelayonoff(0);
                        }
                    } else {
                        if (subDevice.getUsbOnoff() == 0) {
                            plugSet.setUsbonoff(1);
                        } else {
                            plugSet.setUsbonoff(0);
                        }
                    }

                    cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));

                } else {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                break;
            default:
                return;
        }

        BaseApplication.getLogger().json(cmd);
        ((MainActivity) getActivity()).sendData(cmd, ((MainActivity) getActivity()).sendPipeListener);
        listMain.setView(true);
        // Re-adding at the same index keeps the order; the notify then shows the spinner on this
        // row.
        listMainList.remove(position);
        listMainList.add(position, listMain);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新设备显示状态
     */
    private void updateDeviceView(String key) {
        // Redraws one cell in place without notifying the adapter. The holder found under the key
        // may since have been reused for another row, so the ListMain in its tag must carry the
        // same key, or nothing is drawn. Position -1 tells setViewHolder this is not a bind, so
        // the last-position test for the add-device row cannot match.
        BaseApplication.getLogger().e("key:" + key);

        FamiliarEasyAdapter.ViewHolder viewHolder = holdersMap.get(key);
        if (viewHolder == null || viewHolder.itemView.getTag() == null) {
            return;
        }

        if (viewHolder.itemView.getTag() instanceof ListMain) {
            ListMain listMain = (ListMain) viewHolder.itemView.getTag();
            // Clears the busy flag on the tagged row before the key check, so it is cleared even
            // when the key no longer matches.
            listMain.setView(false);
            if (key.equals(listMain.getKey())) {
                setViewHolder(listMain, viewHolder, -1);
            } else {
                BaseApplication.getLogger().e("holder view has reset data");
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Fills one grid cell. Checks run in this order: the add-device row, cloud devices,
     * sub-devices (endpoint name, state text and icon, offline styling, then the owning gateway's
     * state), then wifi and camera devices (firmware progress, state icon, status text per type).
     * Paths that reach the shared tail draw the cell as offline.
     */
    private void setViewHolder(ListMain listMain, FamiliarEasyAdapter.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.image_icon);
        TextView textView = (TextView) holder.findView(R.id.tv_txt);
        TextView textViewTitle = (TextView) holder.findView(R.id.tv_state);
        RelativeLayout llFrame = (RelativeLayout) holder.findView(R.id.ll_recycs);
        ImageView stateImear = (ImageView) holder.findView(R.id.image_ss);
        ProgressWheel progressWheel = (ProgressWheel) holder.findView(R.id.progress_ss);
        RoundProgressBar roundProgressBar = (RoundProgressBar) holder.findView(R.id.progressbar_device_update);
        // Resets the icon and progress ring that a reused holder may still show from a row with an
        // upgrade in progress.
        imageView.setVisibility(View.VISIBLE);
        roundProgressBar.setVisibility(View.GONE);
        String name3 = "";


        // Compares with seleRoomId, so a rebuild for a different room relies on refreshDevice
        // having set it before message 6 rebinds.
        if (!SmartHomeUtils.isEmptyString(seleRoomId) &&
                !seleRoomId.equals("1") && position == listMainList.size() - 1) {
            //非默认房间的添加设备项
            llFrame.setBackgroundResource(R.drawable.selector_text_bgs);
            textViewTitle.setText("");
            imageView.setImageResource(R.drawable.home_add_pre);
            textView.setTextColor(getResources().getColor(R.color.condition_device_name_color));
            textView.setText(R.string.add_device_to_room);
            stateImear.setVisibility(View.GONE);
            return;
        }
        stateImear.setVisibility(View.GONE);
        // Cloud-device rows draw an icon chosen by product id, the name, and online or offline
        // text and colours, then return; they have no state icon or busy spinner.
        if (listMain.getHmDeviceBase() != null) {
            //为圈子CSS
            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imageView, SmartHomeUtils.getNbPidToType(listMain.getHmDeviceBase().getProductId()), 1, R.drawable.bg_custom_layout_send);
            textView.setText(listMain.getHmDeviceBase().getName());
            stateImear.setVisibility(View.GONE);
            if (listMain.getHmDeviceBase().isOnline()) {
                textViewTitle.setText(getActivity().getResources().getString(R.string.online));
                textView.setTextColor(getResources().getColor(R.color.condition_device_name_color));
                textViewTitle.setTextColor(getResources().getColor(R.color.condition_device_name_color));
            } else {
                //离线
                textViewTitle.setText(getActivity().getResources().getString(R.string.offline));
                textViewTitle.setTextColor(getResources().getColor(R.color.class_U));
                textView.setTextColor(getResources().getColor(R.color.class_U));
            }
            return;
        }

        XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(listMain.getDeviceMac());
        if (listMain.isSub()) {//子设别

            SubDevice subDevice = SubDeviceManage.getInstance().getDevice(listMain.getDeviceMac(), listMain.getSubMac());

            // A sub-device missing from SubDeviceManage leaves the cell as it was bound before.
            if (subDevice == null) {
                return;
            }
            switch (subDevice.getDeviceType()) {
                case 10:

                    //四路灯需要特殊处理
                    String name1 = BaseApplication.getMyApplication().obtainString(R.string.tittle_first_way_light_control);
                    String name2 = BaseApplication.getMyApplication().obtainString(R.string.tittle_second_way_light_control);
                    name3 = BaseApplication.getMyApplication().obtainString(R.string.tittle_third_way_light_control);
                    String name4 = BaseApplication.getMyApplication().obtainString(R.string.tittle_fourth_way_light_control);

                    if (subDevice != null) {
                        String[] names = subDevice.getSplitName();

                        if (names.length >= 4) {
                            name1 = names[0];
                            name2 = names[1];
                            name3 = names[2];
                            name4 = names[3];
                        }
                    }
                    if (listMain.getDeviceEP() == 1) {
                        textView.setText(name1);
                    } else if (listMain.getDeviceEP() == 2) {
                        textView.setText(name2);
                    } else if (listMain.getDeviceEP() == 3) {
                        textView.setText(name3);
                    } else if (listMain.getDeviceEP() == 4) {
                        textView.setText(name4);
                    }
                    break;
                case 3:
                    // Names are stored joined by the literal &^$. Part 1 names endpoint 1 and part
                    // 2 names endpoint 2; with only one part, endpoint 2 shows name3.
                    String[] strings = subDevice.getDeviceName().split("\\&\\^\\$");
                    if (strings.length > 1) {
                        if (listMain.getDeviceEP() == 1) {
                            textView.setText(strings[0]);
                        } else if (listMain.getDeviceEP() == 2) {
                            textView.setText(strings[1]);
                        }
                    } else if (strings.length <= 0) {
                        textView.setText(subDevice.getDeviceName());
                    } else {
                        if (listMain.getDeviceEP() == 1) {
                            textView.setText(strings[0]);
                        } else if (listMain.getDeviceEP() == 2) {
                            textView.setText(name3);
                        }
                    }


                    break;
                case 4:
                    // "A&^$B" has two parts, so endpoints 1 and 2 show A and B and endpoint 3
                    // shows name3. Three or more parts name all three endpoints.
                    String[] phaseBreakers = subDevice.getDeviceName().split("\\&\\^\\$");

                    if (phaseBreakers.length > 2) {
                        if (listMain.getDeviceEP() == 1) {
                            textView.setText(phaseBreakers[0]);
                        } else if (listMain.getDeviceEP() == 2) {
                            textView.setText(phaseBreakers[1]);
                        } else if (listMain.getDeviceEP() == 3) {
                            textView.setText(phaseBreakers[2]);

                        }
                    } else if (phaseBreakers.length > 1) {
                        if (listMain.getDeviceEP() == 1) {
                            textView.setText(phaseBreakers[0]);
                        } else if (listMain.getDeviceEP() == 2) {
                            textView.setText(phaseBreakers[1]);
                        } else if (listMain.getDeviceEP() == 3) {
                            textView.setText(name3);

                        }
                    } else if (phaseBreakers.length > 0) {
                        if (listMain.getDeviceEP() == 1) {
                            textView.setText(phaseBreakers[0]);
                        } else if (listMain.getDeviceEP() == 2 || listMain.getDeviceEP() == 3) {
                            textView.setText(name3);
                        }
                    } else {
                        textView.setText(subDevice.getDeviceName());
                    }
                    break;
                default:
                    textView.setText(subDevice.getDeviceName());
                    break;
            }

            //设置图标
            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imageView, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);

            //子设备需要根据index筛选
            textViewTitle.setText(typeToState(getActivity(), null, subDevice, true, subDevice.getDeviceType(), true, listMain.getDeviceEP()));
            // A state image of 0 means the type has no icon. Otherwise the busy flag chooses
            // between the spinner and the icon.
            int image = typeToStateImage(getActivity(), null, subDevice, true, subDevice.getDeviceType(), listMain.isSub(), listMain.getDeviceEP());
            if (image != 0) {
                stateImear.setImageResource(image);
                stateImear.setVisibility(View.VISIBLE);
                if (!listMain.isView()) {
                    progressWheel.setVisibility(View.GONE);
                    stateImear.setVisibility(View.VISIBLE);
                } else {
                    progressWheel.setVisibility(View.VISIBLE);
                    stateImear.setVisibility(View.GONE);
                }
            } else {
                stateImear.setVisibility(View.GONE);
            }

            // An offline sub-device gets the offline text and colours, with both spinner and icon
            // hidden. An online one gets the online colours and the pressed-state background.
            if (!subDevice.isOnlineStatus()) {
                //离线
                textViewTitle.setText(getActivity().getResources().getString(R.string.offline));
                textViewTitle.setTextColor(getResources().getColor(R.color.class_U));
                textView.setTextColor(getResources().getColor(R.color.class_U));
                progressWheel.setVisibility(View.GONE);
                stateImear.setVisibility(View.GONE);
            } else {
                llFrame.setBackgroundResource(R.drawable.selector_text_bgs);
                textViewTitle.setTextColor(getResources().getColor(R.color.class_D));
                textView.setTextColor(getResources().getColor(R.color.condition_device_name_color));
            }

            //所属主设备离线时按离线显示
            if (xlinkDevice == null || xlinkDevice.getDeviceState() != 0) {
                return;
            }
        } else {
            //wifi设备
            if (xlinkDevice == null) {
                if (listMain.getContact() != null) {
                    Contact contact = listMain.getContact();
                    //摄像机
                    XlinkDevice xlinkDeviceIPC = new XlinkDevice();
                    xlinkDeviceIPC.setDeviceType(2049);
                    xlinkDeviceIPC.setDeviceName(contact.getContactName());
                    xlinkDeviceIPC.setDeviceState(contact.onLineState);
                    xlinkDeviceIPC.setDeviceMac(UsefullUtill.getJSONStr(contact));

                    xlinkDevice = xlinkDeviceIPC;
                } else {
                    return;
                }
            }

            SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imageView, xlinkDevice.getDeviceType(), xlinkDevice.getIconNumber(), R.drawable.bg_custom_layout_send);

            // While an upgrade is tracked, the elapsed value drives the ring at one fifth: 120
            // shows 24 and 250 shows 50. At 500 or more the upgrade is removed and a timeout toast
            // is shown instead.
            if (DeviceUpDateManage.getInstance().checkUpdate(xlinkDevice.getDeviceMac())) {
                //正在升级
                int time = DeviceUpDateManage.getInstance().getUpdateUseTime(xlinkDevice.getDeviceMac());
                if (time >= 500) {
                    DeviceUpDateManage.getInstance().removeUpdate(xlinkDevice.getDeviceMac());
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.txt_device_update_time_out), 3, null);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    roundProgressBar.setVisibility(View.VISIBLE);
                    roundProgressBar.setProgress(time / 5);
                }
            }

            // Only type 1042 while online gets a state icon here; every other main device returns
            // 0 and the icon is hidden.
            int image = typeToStateImage(getActivity(), xlinkDevice, null, false, xlinkDevice.getDeviceType(), listMain.isSub(), 0);
            if (image != 0) {
                stateImear.setImageResource(image);
                stateImear.setVisibility(View.VISIBLE);
                if (!listMain.isView()) {
                    progressWheel.setVisibility(View.GONE);
                    stateImear.setVisibility(View.VISIBLE);
                } else {
                    progressWheel.setVisibility(View.VISIBLE);
                    stateImear.setVisibility(View.GONE);
                }
            } else {
                stateImear.setVisibility(View.GONE);
            }


            textView.setText(xlinkDevice.getDeviceName());


            // Online: the text starts as the plain online string and some types replace it with
            // readings. Offline devices fall through to the shared tail.
            if (xlinkDevice.getDeviceState() != 0) {
                //在线
                textViewTitle.setText(getActivity().getResources().getString(R.string.online));

                SettingTool settingTool = SettingTool.getInstance(BaseApplication.getMyApplication());

                String str;
                switch (xlinkDevice.getDeviceType()) {
                    //网关
                    case 100:
                        // The temperature unit comes from "setting_temp_company": "on", which is
                        // also the default, picks cCompany, and any other value picks fCompany. A
                        // reading of 0 shows the plain online text instead.
                        if ("on".equals(settingTool.getSettingValue("setting_temp_company", "on"))) {
                            str = xlinkDevice.getPower() + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
                        } else {
                            str = xlinkDevice.getPower() + BaseApplication.getMyApplication().obtainString(R.string.fCompany);
                        }
                        textViewTitle.setText(str);

                        if (xlinkDevice.getPower() == 0){
                            str = getActivity().getResources().getString(R.string.online);
                            textViewTitle.setText(str);
                        }


                        break;
                    case 1042:
                        if (xlinkDevice.getRelayOnoff() == 1) {
                            // Power is divided by 100. Below 1000 it is shown in W; otherwise it
                            // is divided by 1000 again and formatted. Raw 2350 gives 23.5 W, and
                            // raw 150000 gives 1500, shown as numFormat(1.5) with the kW unit.
                            float power = xlinkDevice.getPower() / 100f;
                            if (power < 1000) {
                                str = BaseApplication.getMyApplication().getResources().getString(R.string.devicecommon_Power_on) + "\n" + getString(R.string.txt_power)
                                        + power + BaseApplication.getMyApplication().obtainString(R.string.power_company_w);
                            } else {
                                str = BaseApplication.getMyApplication().getResources().getString(R.string.devicecommon_Power_on) + "\n" + getString(R.string.txt_power)
                                        + UsefullUtill.numFormat(power / 1000) + BaseApplication.getMyApplication().obtainString(R.string.power_company_kw);
                            }
                            textViewTitle.setText(str);
                        } else {
                            str = BaseApplication.getMyApplication().getResources().getString(R.string.devicecommon_Power_off) + "\n" + getString(R.string.txt_power) + "0" + BaseApplication.getMyApplication().obtainString(R.string.power_company_w);

                            textViewTitle.setText(str);
                        }
                        break;
                    case 1043:
                        str = BaseApplication.getMyApplication().obtainString(R.string.online);
                        // The reading picks its text by band: up to 50, (50, 100], (100, 150],
                        // (150, 200], (200, 300] and above 300 each choose their own string
                        // resource.
                        if (xlinkDevice.getPower() <= 50) {
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.excellent);
                            textViewTitle.setText(str);
                        } else if (xlinkDevice.getPower() > 50 && xlinkDevice.getPower() <= 100) {
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.good);
                            textViewTitle.setText(str);
                        } else if (xlinkDevice.getPower() > 100 && xlinkDevice.getPower() <= 150) {
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.TOVC_S);
                            textViewTitle.setText(str);
                        } else if (xlinkDevice.getPower() > 150 && xlinkDevice.getPower() <= 200) {//中毒
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.Moderatelypolluted);
                            textViewTitle.setText(str);
                        } else if (xlinkDevice.getPower() > 200 && xlinkDevice.getPower() <= 300) {//中毒
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.TOVC_H);
                            textViewTitle.setText(str);
                        } else if (xlinkDevice.getPower() <= 300) {
                            textViewTitle.setText(str);
                        } else {
                            str = BaseApplication.getMyApplication().obtainString(R.string.indoorenvironment) + ":" + BaseApplication.getMyApplication().obtainString(R.string.Seriouspollution);
                            textViewTitle.setText(str);
                        }
                        break;

                    case 1044:
                        str = BaseApplication.getMyApplication().obtainString(R.string.online);

                        // Alarm voice 0, 1 or 2 picks the level text followed by the reading in
                        // ppm on a new line. Any other value keeps the plain online text.
                        switch (xlinkDevice.getAlarmVoice()) {
                            case 0:
                                str = BaseApplication.getMyApplication().obtainString(R.string.Gas_Normal) + "\n" + xlinkDevice.getPower() + "ppm";
                                break;
                            case 1://轻微
                                str = BaseApplication.getMyApplication().obtainString(R.string.Gas_Slight) + "\n" + xlinkDevice.getPower() + "ppm";
                                break;
                            case 2:
                                str = BaseApplication.getMyApplication().obtainString(R.string.Gas_Serious) + "\n" + xlinkDevice.getPower() + "ppm";
                                break;
                        }

                        textViewTitle.setText(str);
                        break;
                    default:
                        break;
                }

                // Online styling, then return, so the offline tail below is skipped.
                llFrame.setBackgroundResource(R.drawable.selector_text_bgs);
                textViewTitle.setTextColor(getResources().getColor(R.color.class_D));
                textView.setTextColor(getResources().getColor(R.color.condition_device_name_color));
                return;
            }
        }

        //离线
        textViewTitle.setText(getActivity().getResources().getString(R.string.offline));
        textViewTitle.setTextColor(getResources().getColor(R.color.class_U));
        textView.setTextColor(getResources().getColor(R.color.class_U));
        progressWheel.setVisibility(View.GONE);
        stateImear.setVisibility(View.GONE);
    }

    /**
     * 根据设备类型返回设备状态
     */
    public String typeToState(Context context, XlinkDevice xlinkDevice, SubDevice subDevice, boolean isSub, int type, boolean isShowType, int deviceEp) {
        // Builds the status text for a sub-device from its type and endpoint; a main device gets
        // text only for type 100. Types without a case return the empty string. In the sub-device
        // branch the cases read subDevice, so it must be non-null when isSub is true.
        String str = "";
        if (isSub) {
            switch (type) {
                case 1:
                case 12:
                case 32:
                    // rgb on/off exactly 1 is on; every other value shows off.
                    if (subDevice.getRgbOnoff() == 1) {
                        str = context.getResources().getString(R.string.rgb_light_on);
                    } else {
                        str = context.getResources().getString(R.string.rgb_light_off);
                    }
                    break;
                case 2:
                    if (subDevice.getOnoff1() == 1) {
                        str = context.getResources().getString(R.string.devicecommon_Power_on);
                    } else {
                        str = context.getResources().getString(R.string.devicecommon_Power_off);
                    }
                    break;
                case 3:
                    // Endpoint 1 reads onoff1 and endpoint 2 reads onoff2; any other endpoint
                    // leaves the text empty.
                    if (deviceEp == 1) {
                        if (subDevice.getOnoff1() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff2() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    }
                    break;
                case 4:
                    if (deviceEp == 1) {
                        if (subDevice.getOnoff1() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff2() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 3) {
                        if (subDevice.getOnoff3() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    }
                    break;
                // Endpoint 1 reads the device on/off field and endpoints 2 to 4 read onoff1 to
                // onoff3, the same mapping onClickDevice uses when writing.
                case 10:
                    if (deviceEp == 1) {
                        if (subDevice.getDeviceOnoff() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff1() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 3) {
                        if (subDevice.getOnoff2() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    } else if (deviceEp == 4) {
                        if (subDevice.getOnoff3() == 1) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_off);
                        }
                    }
                    break;
                case 11:
                    if (subDevice.getDeviceOnoff() == 1) {
                        str = context.getResources().getString(R.string.rgb_light_on);
                    } else {
                        str = context.getResources().getString(R.string.rgb_light_off);
                    }
                    break;
                case 17:
                    // Alarm types use a four-state field: 0 restored, 1 alarming, 2 and 3 the
                    // tamper pair. Each template is formatted with an empty argument and then
                    // trimmed; a value outside 0 to 3 leaves the text empty.
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_17), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_17), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_17), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_17), "");
                    }
                    str = str.trim();
                    break;
                case 18:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_18), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_18), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_18), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_18), "");
                    }
                    str = str.trim();
                    break;
                case 19:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_19), "").trim();
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_19), "").trim();
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        // For type 19, states 2 and 3 reuse the restored and alarming texts and
                        // add the dismantled note on a new line.
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_19), "").trim() + "\n" + getString(R.string.device_dismantled);
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_19), "").trim() + "\n" + getString(R.string.device_dismantled);
                    }
                    break;
                case 20:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_20), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_20), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_18), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_18), "");
                    }
                    str = str.trim();
                    break;
                case 21:
                    //温湿度，四舍五入取整
                    int temp = TextUtils.isEmpty(subDevice.getTemp()) ? 0 : (int) (Double.parseDouble(subDevice.getTemp()) + 0.5);
                    int humidity = TextUtils.isEmpty(subDevice.getHumidity()) ? 0 : (int) (Double.parseDouble(subDevice.getHumidity()) + 0.5);
                    if ("on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on"))) {
                        str = temp + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
                    } else {
                        str = temp + BaseApplication.getMyApplication().obtainString(R.string.fCompany);
                    }
                    // Temperature and humidity are joined by three spaces: 24 with the unit, then
                    // 55 with the humidity unit.
                    str = str + "   " + humidity + BaseApplication.getMyApplication().obtainString(R.string.hCompany);
                    break;
                case 22:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_22), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_22), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_18), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_18), "");
                    }
                    str = str.trim();
                    break;
                case 23:
                    if (subDevice.getDeviceOnoff() == 1) {
                        str = context.getResources().getString(R.string.sound_and_light_alarm_activated);
                    } else {
                        str = context.getResources().getString(R.string.sound_and_light_alarm_inactivated);
                    }
                    break;
                case 24:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_24), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_24), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_18), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_18), "");
                    }
                    str = str.trim();
                    break;
                case 28:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_28), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_28), "");
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_DEVRESUME_28), "");
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.TAMPER_ALARM_28), "");
                    }
                    str = str.trim();
                    break;
                case 49:
                    // Type 49 has text only while alarming (1); every other state returns the
                    // empty string.
                    if (subDevice.getDeviceOnoff() == 1) {//报警
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_49), "").trim();
                    }
                    break;
                case 50:
                    // Type 50 maps 0 to disarmed, 1 to away armed, 2 to home armed and 3 to the
                    // alarming text of type 49.
                    if (subDevice.getDeviceOnoff() == 0) {//撤防
                        str = context.getResources().getString(R.string.Disarm);
                    } else if (subDevice.getDeviceOnoff() == 1) {//外出布防
                        str = context.getResources().getString(R.string.OutAway);
                    } else if (subDevice.getDeviceOnoff() == 2) {//在家布防
                        str = context.getResources().getString(R.string.gateway_at_home);
                    } else if (subDevice.getDeviceOnoff() == 3) {//报警
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_49), "").trim();
                    }
                    break;
                case 67:
                    if (deviceEp == 1) {
                        if (subDevice.getRelayOnoff() == 1) {
                            str = context.getResources().getString(R.string.PN);
                        } else {
                            str = context.getResources().getString(R.string.PF);
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getUsbOnoff() == 1) {
                            str = context.getResources().getString(R.string.UN);
                        } else {
                            str = context.getResources().getString(R.string.UF);
                        }
                    }
                    break;
                case 68:
                case 71:
                    if (subDevice.getRelayOnoff() == 1) {
                        // Power for these types is divided by 10: raw 455 shows 45.5 W, and raw
                        // 12000 gives 1200, shown as numFormat(1.2) with the kW unit. A raw 0
                        // prints 0.0 W.
                        float power = subDevice.getPower() / 10f;
                        if (power < 1000) {
                            str = context.getResources().getString(R.string.devicecommon_Power_on) + "\n" + getString(R.string.txt_power)
                                    + (subDevice.getPower() == 0 ? 0.0f : power) + BaseApplication.getMyApplication().obtainString(R.string.power_company_w);
                        } else {
                            str = context.getResources().getString(R.string.devicecommon_Power_on) + "\n" + getString(R.string.txt_power)
                                    + UsefullUtill.numFormat(power / 1000) + BaseApplication.getMyApplication().obtainString(R.string.power_company_kw);
                        }
                    } else {
                        str = context.getResources().getString(R.string.devicecommon_Power_off) + "\n" + getString(R.string.txt_power) + "0"
                                + BaseApplication.getMyApplication().obtainString(R.string.power_company_w);
                    }
                    break;
                case 69:
                    // MA 0 shows the restored text. Any other MA shows the alarming text with MA
                    // appended as a percentage, unless MA is Integer.MAX_VALUE; MA 40 appends 40%.
                    // Device on/off 2 appends the pause text in either case.
                    if (subDevice.getMA() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_17), "");
                        str = str.trim();
                    } else {
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_17), "");
                        str = str.trim();
                        if (subDevice.getMA() != Integer.MAX_VALUE && subDevice.getMA() != 0) {
                            str = str + subDevice.getMA() + "%";
                        }

                    }

                    if (subDevice.getDeviceOnoff() == 2) {//暂停
                        str += context.getResources().getString(R.string.pause);
                    }

                    break;
                case 70:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRM_RESUME_17), "");
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = String.format(BaseApplication.getMyApplication().getResources().getString(R.string.ALRMING_17), "");
                    }
                    str = str.trim();
                    break;
            }


            // Prefixing an empty string leaves the text unchanged whether or not isShowType is
            // set.
            if (isShowType) {
                str = "" + str;
            }
        } else {
            // A main device gets text only for type 100, using the same unit setting as
            // setViewHolder.
            if (type == 100) {//网关
                if ("on".equals(SettingTool.getInstance(BaseApplication.getMyApplication()).getSettingValue("setting_temp_company", "on"))) {
                    str = xlinkDevice.getPower() + BaseApplication.getMyApplication().obtainString(R.string.cCompany);
                } else {
                    str = xlinkDevice.getPower() + BaseApplication.getMyApplication().obtainString(R.string.fCompany);
                }
            }
        }

        return str;
    }

    /**
     * Returns the drawable id of a cell's state icon, using the same type and endpoint mapping as
     * typeToState, or 0 when there is nothing to show; callers hide the icon on 0. For main
     * devices, only type 1042 with a non-zero state gets an icon.
     */
    public int typeToStateImage(Context context, XlinkDevice xlinkDevice, SubDevice subDevice, boolean isSub, int type, boolean isShowType, int deviceEp) {
        int str = 0;
        if (isSub) {
            switch (type) {
                case 1:
                case 12:
                case 32:
                    // rgb on/off 1 shows the open switch; every other value shows it closed.
                    if (subDevice.getRgbOnoff() == 1) {//打开
                        str = R.drawable.switch_open;
                    } else {//关闭
                        str = R.drawable.switch_close;
                    }
                    break;
                case 2:
                    if (subDevice.getOnoff1() == 1) {//打开
                        str = R.drawable.switch_open;
                    } else {//关闭
                        str = R.drawable.switch_close;
                    }
                    break;
                case 3:
                    if (deviceEp == 1) {
                        if (subDevice.getOnoff1() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff2() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    }
                    break;
                case 4:
                    if (deviceEp == 1) {
                        if (subDevice.getOnoff1() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff2() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 3) {
                        if (subDevice.getOnoff3() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    }
                    break;
                case 10:
                    if (deviceEp == 1) {
                        if (subDevice.getDeviceOnoff() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getOnoff1() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 3) {
                        if (subDevice.getOnoff2() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 4) {
                        if (subDevice.getOnoff3() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    }
                    break;
                case 11:
                    if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.switch_open;
                    } else {//关闭
                        str = R.drawable.switch_close;
                    }
                    break;
                case 17:
                    // The four-state alarm types share one icon for 0 and 2 and another for 1 and
                    // 3, so a tamper state reuses the icon of the restored or alarming state.
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_door_closer;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_door_open;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_door_closer;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_door_open;
                    }
                    break;
                case 18:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_wl;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_wl_leak;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_wl;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_wl_leak;
                    }
                    break;
                case 19:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_hs1ms;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_hs1ms_man;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_hs1ms;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_hs1ms_man;
                    }
                    break;
                case 20:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_hs1sa;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_hs1sa_smoke;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_hs1sa;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_hs1sa_smoke;
                    }
                    break;
                case 22:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_hs1cg;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_hs1cg_smoke;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_hs1cg;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_hs1cg_smoke;
                    }

                    break;
                case 23:
                    // Type 23 shows an icon only when relay on/off is 1; otherwise it returns 0.
                    if (subDevice.getRelayOnoff() == 1) {
                        str = R.drawable.diary_sos;
                    }
                    break;
                case 24:
                    if (subDevice.getDeviceOnoff() == 0) {//关闭
                        str = R.drawable.diary_hs1ca;
                    } else if (subDevice.getDeviceOnoff() == 1) {//打开
                        str = R.drawable.diary_hs1ca_co;
                    } else if (subDevice.getDeviceOnoff() == 2) {
                        str = R.drawable.diary_hs1ca;
                    } else if (subDevice.getDeviceOnoff() == 3) {
                        str = R.drawable.diary_hs1ca_co;
                    }
                    break;
                case 49:
                    if (subDevice.getDeviceOnoff() == 1) {//报警
                        str = R.drawable.diary_sos;
                    }
                    break;
                case 50:
                    if (subDevice.getDeviceOnoff() == 0) {//撤防
                        str = R.drawable.diary_chefang;
                    } else if (subDevice.getDeviceOnoff() == 1) {//外出布防
                        str = R.drawable.diary_waichubufang;
                    } else if (subDevice.getDeviceOnoff() == 2) {//在家布防
                        str = R.drawable.diary_zaijiabufang;
                    } else if (subDevice.getDeviceOnoff() == 3) {//报警
                        str = R.drawable.diary_sos;
                    }
                    break;
                case 67:
                    if (deviceEp == 1) {
                        if (subDevice.getRelayOnoff() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    } else if (deviceEp == 2) {
                        if (subDevice.getUsbOnoff() == 1) {//打开
                            str = R.drawable.switch_open;
                        } else {//关闭
                            str = R.drawable.switch_close;
                        }
                    }
                    break;
                case 68:
                case 71:
                    if (subDevice.getRelayOnoff() == 1) {//打开
                        str = R.drawable.switch_open;
                    } else {//关闭
                        str = R.drawable.switch_close;
                    }
                    break;
            }
        } else {
            // Type 1042 with state 0 returns 0, so an offline device shows no icon.
            if (type == 1042) {
                if (xlinkDevice.getDeviceState() != 0) {
                    if (xlinkDevice.getRelayOnoff() == 0) {//关闭
                        str = R.drawable.switch_close;
                    } else {
                        str = R.drawable.switch_open;
                    }
                }
            }
        }

        return str;
    }


    /**
     * 设置返回结果信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the device chooser's result. The "addRoom" extra is a JSON array of ChoiceDevice
        // entries; each becomes a RoomDevice for seleRoomId, and all are posted as one list to
        // "RoomDevice". On success, each returned record's room id and record id are written back
        // into the matching sub-device, contact or wifi device, and the grid is rebuilt.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_RESET_ROOM) {//重置房间
                mainActivity.showHUDProgress();
                String json = data.getStringExtra("addRoom");
                BaseApplication.getLogger().i("roomList:" + json);

                try {

                    // The exclusion strategy applies only when serializing: fields with @Expose
                    // whose deserialize is true are skipped, and so is every int or Integer field.
                    // fromJson ignores this strategy.
                    Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            Expose expose = f.getAnnotation(Expose.class);
                            return expose != null && expose.deserialize();
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            if (clazz == int.class || clazz == java.lang.Integer.class) {
                                return true;
                            }
                            return false;
                        }
                    }).create();

                    JSONArray jsonArrayServices = new JSONArray();
                    JSONArray jsonArrayT = new JSONArray(json);
                    for (int i = 0; i < jsonArrayT.length(); i++) {
                        ChoiceDevice choiceDevice = gson.fromJson(jsonArrayT.getJSONObject(i).toString(), ChoiceDevice.class);
                        RoomDevice roomDevice;

                        // Sub-devices are identified by gateway mac and zigbee mac, camera
                        // contacts by "GWIPC" plus the contact id, and wifi devices by their mac
                        // alone.
                        if (choiceDevice.isSub()) {
                            //子设别
                            roomDevice = new RoomDevice(seleRoomId, choiceDevice.getSubDevice().getDeviceMac(), choiceDevice.getSubDevice().getZigbeeMac());


                        } else {
                            if (choiceDevice.isIpc()) {
                                roomDevice = new RoomDevice(seleRoomId, "GWIPC" + choiceDevice.getContact().contactId, null);
                            } else {
                                roomDevice = new RoomDevice(seleRoomId, choiceDevice.getXlinkDevice().getDeviceMac(), null);
                            }

                        }


                        // Serialized with the strategy above, so the posted JSON leaves out the
                        // int fields of RoomDevice.
                        String commData = gson.toJson(roomDevice);

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(commData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        jsonArrayServices.put(jsonObject);
                    }

                    String jsonStr = jsonArrayServices.toString();
                    // One request carries every chosen device. The HUD shown above stays up until
                    // onError or onSuccess hides it.
                    HttpManage.getInstance().postDataList(BaseApplication.getMyApplication(), jsonStr, "RoomDevice", new HttpManage.ResultCallback<String>() {
                        @Override
                        public void onError(Header[] headers, HttpManage.Error error) {
                            // On failure the message for the HTTP code is shown and the HUD
                            // hidden; no local device changes.
                            BaseApplication.getLogger().e("msg:" + error.getMsg() + "\tcode:" + error.getCode());
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), SmartHomeUtils.showHttpCode(error.getCode()), 3, null);
                            mainActivity.dismissHUMProgress();
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            BaseApplication.getLogger().json(response);
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    RoomDevice roomDevice = gson.fromJson(jsonObject.toString(), RoomDevice.class);
                                    // Records without a device id are skipped. A device id unknown
                                    // to DeviceManage is skipped too, unless it carries the GWIPC
                                    // prefix.
                                    if (SmartHomeUtils.isEmptyString(roomDevice.getDevice_id())) {
                                        continue;
                                    }
                                    XlinkDevice xlinkDevice1 = DeviceManage.getInstance().getDevice(roomDevice.getDevice_id());
                                    if (xlinkDevice1 == null && !roomDevice.getDevice_id().contains("GWIPC")) continue;
                                    if (!SmartHomeUtils.isEmptyString(roomDevice.getSubdevice_id())) {//子设备

                                        // A sub-device missing from SubDeviceManage is skipped; a
                                        // known one gets the room and record ids and is saved back
                                        // through addDeviceSync.
                                        SubDevice subDevice1 = SubDeviceManage.getInstance().getDevice(roomDevice.getDevice_id(), roomDevice.getSubdevice_id());
                                        if (subDevice1 == null) {
                                            continue;
                                        }
                                        subDevice1.setRoomID(roomDevice.getRoom_id());
                                        subDevice1.setRoomDeviceId(roomDevice.getObjectId());

                                        SubDeviceManage.getInstance().addDeviceSync(subDevice1);

                                    } else {//主设备
                                        if (roomDevice.getDevice_id().contains("GWIPC")) {//GW的IPC设备
                                            // Stripping the prefix recovers the contact id:
                                            // GWIPC123 becomes 123, which FList.sycnRoomDevice
                                            // receives with the room and record ids.
                                            String uuid = roomDevice.getDevice_id().replace("GWIPC", "");
                                            FList.getInstance().sycnRoomDevice(uuid, roomDevice.getRoom_id(), roomDevice.getObjectId());
                                        } else {
                                            xlinkDevice1.setRoomID(roomDevice.getRoom_id());
                                            xlinkDevice1.setRoomDeviceId(roomDevice.getObjectId());
                                            BaseApplication.getLogger().i("修改设备属性");
                                            DeviceManage.getInstance().addDevice(xlinkDevice1);
                                        }

                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The HUD is hidden even when the response failed to parse, and the
                            // rebuild shows the new room membership.
                            mainActivity.dismissHUMProgress();

                            handler.sendEmptyMessage(2);
                        }


                    });
                } catch (JSONException e) {
                    // When the extra cannot be parsed as a JSON array, nothing is posted, and the
                    // HUD shown above stays until message 6 from a later rebuild hides it.
                    e.printStackTrace();
                }
                BaseApplication.getLogger().json(json);

            }
        }

        // Passed on to the base class for every request and result code, including the one handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches devices through message 3 and schedules message 1 for 2 seconds
        // later, so the spinner stops even when the request fails. Message 6 cancels that fallback
        // when a rebuild finishes first.
        handler.sendEmptyMessage(3);
        handler.sendEmptyMessageDelayed(1, 2000);
    }

}
