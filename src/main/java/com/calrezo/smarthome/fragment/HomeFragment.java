/*
 * Rebuilds its screen in refresh from state held elsewhere: the user from BaseApplication, the
 * gateways and the selected gateway from MainActivity, the rooms from RoomManage, and device
 * counts from DeviceManage and SubDeviceManage. Lifecycle callbacks call refresh directly, while
 * broadcasts and the cloud load post MSG_REFRESH to the handler. The cloud load is two chained
 * requests, Room then RoomDevice, which fill the managers and end with a change-device-room-id
 * broadcast that this fragment's own receiver catches. roomList is shared with the adapter and
 * gateways lines up with the spinner's positions, so both are changed in place. The receiver is
 * registered in onAttach and unregistered in onDestroy.
 */
package com.calrezo.smarthome.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.NotifyControlSettingManage;
import com.calrezo.baselibrary.manage.RoomDeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.activity.MainActivity;
import com.calrezo.smarthome.activity.RoomEditActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page: the account, the gateway whose sub-devices the main screen shows (picked in the
 * title's spinner) and the rooms with how many devices each holds. It loads the account's rooms
 * and which room each device is in from the cloud; tapping a room shows it on the rooms page.
 * When the account's devices change it drops the phone-notification controls of devices gone.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The only message the handler acts on; broadcasts and the room load both post it, so those
     * refreshes run on the handler's thread.
     */
    private static final int MSG_REFRESH = 1;

    /**
     * Kept across onCreateView calls and cleared only in onDestroy; the handler's view != null
     * check uses it to skip refreshes once the fragment is destroyed.
     */
    private View view;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView tvUserName;
    private TextView tvSummary;
    /**
     * The adapter is built over this same list object, so refresh clears and refills it in place,
     * then notifies; after each refresh index 0 is the built-in default room.
     */
    private final List<Room> roomList = new ArrayList<>();
    /**
     * Matches the spinner's items position for position, because refresh builds the spinner's
     * names from this list.
     */
    private final List<XlinkDevice> gateways = new ArrayList<>();
    private FamiliarEasyAdapter<Room> mAdapter;
    /**
     * Set on register and cleared on unregister, so onDestroy unregisters once and only if
     * onAttach registered.
     */
    private boolean isRegisterBroadcast;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH && view != null) {
                refresh();
            }
        }
    };

    /** The cloud keeps the gateway picked last; nothing waits for its answer. */
    private final HttpManage.ResultCallback<String> gatewayCallback = new HttpManage.ResultCallback<String>() {
        @Override
        public void onError(Header[] headers, HttpManage.Error error) {
            BaseApplication.getLogger().e("error:" + SmartHomeUtils.showHttpCode(error.getCode()));
        }

        @Override
        public void onSuccess(int code, String response) {
            BaseApplication.getLogger().i("response:" + response);
        }
    };

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removing pending refreshes first collapses a burst of broadcasts into one refresh,
            // e.g. three that arrive before the handler runs.
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessage(MSG_REFRESH);
            // Every action refreshes, but only a gateway switch or a device removal also starts
            // the notification-control sync, on a new thread rather than the main thread that
            // onReceive runs on.
            if ("data-seledevice_gw".equals(intent.getAction()) || "remove-device".equals(intent.getAction())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NotifyControlSettingManage.getInstance().sycnNotityControlSetting();
                    }
                }).start();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        IntentFilter filter = new IntentFilter("data-seledevice_gw");
        filter.addAction("remove-device");
        filter.addAction("change-device-room-id");
        filter.addAction("change-device-name");
        filter.addAction("data_xlinkdevice");
        // RECEIVER_NOT_EXPORTED takes broadcasts only from this app, which covers the
        // sendBroadcast calls in the spinner listener and in loadRoomDevices.
        activity.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        isRegisterBroadcast = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the earlier view if the fragment was not destroyed, so the same view may pass
        // through onViewCreated again and get its listeners and adapter set anew.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView titleBarReturn = view.findViewById(R.id.title_bar_return);
        TextView titleBarTitle = view.findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = view.findViewById(R.id.title_bar_title_spinner);
        tvUserName = view.findViewById(R.id.tv_home_user_name);
        tvSummary = view.findViewById(R.id.tv_home_summary);
        titleBarReturn.setImageResource(R.mipmap.home_menu);
        titleBarReturn.setOnClickListener(this);
        titleBarTitle.setText(R.string.main_tab_home);
        view.findViewById(R.id.btn_home_add_room).setOnClickListener(this);
        // A pick sets the gateway in MainActivity, stores its MAC as the account's "gateway"
        // property in the cloud, and broadcasts data-seledevice_gw, which this fragment's receiver
        // turns into a refresh and a notification-control sync.
        titleBarTitleSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (spinner, position, id, item) -> {
            // Skips positions that have no gateway behind them.
            if (position < gateways.size()) {
                XlinkDevice gateway = gateways.get(position);
                MainActivity.setSelectedGateway(gateway);
                HttpManage.getInstance().setProperty(BaseApplication.getMyApplication(), "gateway", gateway.getDeviceMac(), gatewayCallback);
                getActivity().sendBroadcast(new Intent("data-seledevice_gw"));
            }
        });

        FamiliarRecyclerView recyclerRoom = view.findViewById(R.id.recycler_room);
        mAdapter = new FamiliarEasyAdapter<Room>(getActivity(), R.layout.item_home_room, roomList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Room room = roomList.get(position);
                TextView name = holder.findView(R.id.tv_room_name);
                TextView count = holder.findView(R.id.tv_room_device_count);
                name.setText(room.getRoom_name());
                // The default row passes "1", so it counts the devices assigned to no room.
                count.setText(getString(R.string.main_room_device_count, deviceCount(room.getObjectId())));
            }
        };
        recyclerRoom.setAdapter(mAdapter);
        recyclerRoom.setOnItemClickListener((parent, itemView, position) -> {
            // The default row stores "1" under "home-room"; a cloud room stores its own objectId.
            Hawk.put("home-room", roomList.get(position).getObjectId());
            ((MainActivity) getActivity()).showRoomPage();
        });
        // Draws first from what the managers already hold, then asks the cloud; its answer
        // refreshes again through the handler.
        refresh();
        loadRooms();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a tab does not resume the fragment, so a tab shown again refreshes
        // here.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment MainActivity is showing refreshes on resume; a hidden one refreshes in
        // onHiddenChanged when it is shown.
        if (MainActivity.getCurrentFrag() == this) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_return) {
            ((MainActivity) getActivity()).openDrawers();
        } else if (v.getId() == R.id.btn_home_add_room) {
            Bundle bundle = new Bundle();
            bundle.putString("room-id", "");
            openActivity(RoomEditActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterBroadcast) {
            isRegisterBroadcast = false;
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        // Drops queued refreshes, and setting view to null makes handleMessage ignore any
        // MSG_REFRESH posted later, e.g. by a room load that answers after destruction.
        handler.removeCallbacksAndMessages(null);
        view = null;
        super.onDestroy();
    }

    /** Devices in the room: its Wi-Fi devices and the selected gateway's sub-devices ("1": in none). */
    private int deviceCount(String roomId) {
        // A room with 2 Wi-Fi devices and 3 sub-devices of the selected gateway shows 5; with no
        // gateway selected it shows 2.
        int count = DeviceManage.getInstance().getDevices(roomId).size();
        XlinkDevice gateway = MainActivity.getSelectedGateway();
        if (gateway != null) {
            count += SubDeviceManage.getInstance().getGwDevices(gateway.getDeviceMac(), roomId).size();
        }
        return count;
    }

    /** Shows the account, the gateways in the spinner (the selected one picked) and the rooms. */
    private void refresh() {
        // With no user info the name is blank.
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        tvUserName.setText(userInfo == null ? "" : userInfo.getNickname());

        gateways.clear();
        gateways.addAll(MainActivity.getGateways());
        List<String> names = new ArrayList<>();
        // Stays 0 when no gateway's MAC matches the selected one, or none is selected, so the
        // spinner then shows the first; gateways A, B, C with B selected give index 1.
        int selected = 0;
        for (int i = 0; i < gateways.size(); i++) {
            names.add(gateways.get(i).getDeviceName());
            XlinkDevice gateway = MainActivity.getSelectedGateway();
            if (gateway != null && gateway.getDeviceMac().equals(gateways.get(i).getDeviceMac())) {
                selected = i;
            }
        }
        // With no gateways the spinner is hidden and keeps its old items.
        titleBarTitleSpinner.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        if (!names.isEmpty()) {
            titleBarTitleSpinner.setItems(names);
            titleBarTitleSpinner.setSelectedIndex(selected);
        }

        roomList.clear();
        // The default room is built locally with objectId "1" on every refresh and is not loaded
        // from the cloud.
        Room defaultRoom = new Room(getString(R.string.Default_room), "");
        defaultRoom.setObjectId("1");
        roomList.add(defaultRoom);
        roomList.addAll(RoomManage.getInstance().getHome());
        mAdapter.notifyDataSetChanged();

        // Counts every Wi-Fi device plus the selected gateway's sub-devices; sub-devices of other
        // gateways are left out.
        int devices = DeviceManage.getInstance().getDevices().size();
        XlinkDevice gateway = MainActivity.getSelectedGateway();
        if (gateway != null) {
            devices += SubDeviceManage.getInstance().getGwDevices(gateway.getDeviceMac()).size();
        }
        // The room count leaves out the default room: 3 cloud rooms make a list of 4 and the
        // summary says 3.
        tvSummary.setText(getString(R.string.main_home_summary, devices, roomList.size() - 1));
    }

    /** The account's rooms from the cloud, then which room each device is in. */
    private void loadRooms() {
        // First of two chained requests: the account's Room objects replace RoomManage's home
        // list, and only a successful answer starts the RoomDevice load, so an error here loads
        // neither.
        HttpManage.getInstance().ckData(BaseApplication.getMyApplication(), ownQuery(), "Room", new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("rooms:" + SmartHomeUtils.showHttpCode(error.getCode()));
            }

            @Override
            public void onSuccess(int code, String response) {
                try {
                    // RoomManage is cleared only once the response has a "list" array; if a later
                    // item fails to parse, the rooms added before it stay.
                    JSONArray list = new JSONObject(response).getJSONArray("list");
                    RoomManage.getInstance().clearHome();
                    for (int i = 0; i < list.length(); i++) {
                        RoomManage.getInstance().addHome(Convert.fromJson(list.getJSONObject(i).toString(), Room.class));
                    }
                } catch (JSONException e) {
                    BaseApplication.getLogger().e(e);
                }
                // The room devices load and the refresh run even when parsing failed, using
                // whatever RoomManage holds.
                loadRoomDevices();
                // Posted rather than called, so the refresh runs on the handler's thread and is
                // skipped if the view is gone.
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        });
    }

    private void loadRoomDevices() {
        // Each RoomDevice links a Wi-Fi device, or a sub-device when subdevice_id is set, to a
        // room; the room id and link id are copied onto the local device so deviceCount can find
        // it by room.
        HttpManage.getInstance().ckData(BaseApplication.getMyApplication(), ownQuery(), "RoomDevice", new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                BaseApplication.getLogger().e("room devices:" + SmartHomeUtils.showHttpCode(error.getCode()));
            }

            @Override
            public void onSuccess(int code, String response) {
                try {
                    JSONArray list = new JSONObject(response).getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        RoomDevice roomDevice = Convert.fromJson(list.getJSONObject(i).toString(), RoomDevice.class);
                        RoomDeviceManage.getInstance().addHome(roomDevice);
                        // A sub-device is looked up by device_id and subdevice_id, a Wi-Fi device
                        // by device_id alone; links to devices not held locally are still added to
                        // RoomDeviceManage but change no device.
                        if (!SmartHomeUtils.isEmptyString(roomDevice.getSubdevice_id())) {
                            SubDevice subDevice = SubDeviceManage.getInstance().getDevice(roomDevice.getDevice_id(), roomDevice.getSubdevice_id());
                            if (subDevice != null) {
                                subDevice.setRoomID(roomDevice.getRoom_id());
                                subDevice.setRoomDeviceId(roomDevice.getObjectId());
                                SubDeviceManage.getInstance().addDeviceSync(subDevice);
                            }
                        } else {
                            XlinkDevice device = DeviceManage.getInstance().getDevice(roomDevice.getDevice_id());
                            if (device != null) {
                                device.setRoomID(roomDevice.getRoom_id());
                                device.setRoomDeviceId(roomDevice.getObjectId());
                                DeviceManage.getInstance().addDevice(device);
                            }
                        }
                    }
                } catch (JSONException e) {
                    BaseApplication.getLogger().e(e);
                }
                // The fragment may be detached by the time the answer arrives; the broadcast
                // reaches this fragment's own receiver, which refreshes the room counts.
                if (getActivity() != null) {
                    getActivity().sendBroadcast(new Intent("change-device-room-id"));
                }
            }
        });
    }

    /** A data-store query for the objects the signed-in user made. */
    private static String ownQuery() {
        // Builds {"query":{"creator":<user id>}} for both the Room and RoomDevice loads; the
        // checked JSONException is rethrown unchecked so the call can sit inline as an argument.
        try {
            return new JSONObject().put("query", new JSONObject().put("creator", BaseApplication.getMyApplication().getUserInfo().getId())).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
