/*
 * Loads the room named by the intent's "room-id" from RoomManage, fills the name field and
 * background text from it, and lists the room's devices from DeviceManage and, when MainActivity
 * has a selected gateway, from SubDeviceManage. Each cloud call (save room, delete room, unbind
 * device) shows a progress HUD and dismisses it in both callbacks. On success, each call updates
 * the local managers and sends the "change-device-room-id" broadcast. roomId and roomBgUrl are the
 * state these steps share: roomId chooses POST or PUT on save and is the key for delete, and
 * roomBgUrl goes into the saved JSON.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.widget.edittext.ClearEditText;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes a room ("room-id" empty) or changes one: its name (typed or picked from the recommended
 * names), its background (a preset or a picture, from ChoicePhotoActivity) and which devices it
 * holds (the delete button of a device takes it out of the room). Save keeps the room in the
 * cloud's "Room" objects and in RoomManage; delete removes it.
 */
public class RoomEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell onActivityResult which picker answered: the recommended-name screen
     * (1) or ChoicePhotoActivity (2).
     */
    private static final int REQUEST_ROOM_NAME = 1;
    private static final int REQUEST_ROOM_BG = 2;

    /**
     * Set to "" in onCreate when RoomManage has no room for it, which keeps the later isEmpty
     * checks off a null id in that case.
     */
    private String roomId;
    /**
     * Never null: it starts empty, takes the stored URL only when one exists, and is replaced only
     * by a non-null picker result.
     */
    private String roomBgUrl = "";
    private ClearEditText editRoomName;
    private TextView txtRoomBg;
    /** The room's devices: XlinkDevice or SubDevice. */
    private final List<Object> roomDevices = new ArrayList<>();
    private FamiliarEasyAdapter<Object> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_room_edit);
        roomId = getIntent().getStringExtra("room-id");
        editRoomName = findViewById(R.id.edit_room_name);
        txtRoomBg = findViewById(R.id.txt_room_bg);
        findViewById(R.id.txt_room_name_recommended).setOnClickListener(this);
        findViewById(R.id.container_room_bg).setOnClickListener(this);
        View btnDelete = findViewById(R.id.btn_delete_room);
        btnDelete.setOnClickListener(this);
        TextView txtRight = findViewById(R.id.title_tv_Right);
        txtRight.setText(R.string.Save);
        txtRight.setVisibility(View.VISIBLE);

        // A null room means a new one: the id is reset to "" and the delete button is hidden,
        // since nothing is stored in the cloud to delete.
        Room room = RoomManage.getInstance().getHome(roomId);
        if (room == null) {
            roomId = "";
            setTitle(getString(R.string.main_add_room));
            btnDelete.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.main_edit_room));
            editRoomName.setText(room.getRoom_name());
            roomBgUrl = room.getRoom_bg_url() == null ? "" : room.getRoom_bg_url();
        }
        // For a new room this shows the empty string.
        txtRoomBg.setText(roomBgUrl);

        FamiliarRecyclerView recyclerRoomDevice = findViewById(R.id.recycler_room_device);
        // The adapter binds over roomDevices itself, so showRoomDevices refills that list in place
        // and only needs notifyDataSetChanged.
        mAdapter = new FamiliarEasyAdapter<Object>(this, R.layout.item_room_edit, roomDevices) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Object device = roomDevices.get(position);
                ImageButton btnRemove = holder.findView(R.id.image_Left);
                ImageView icon = holder.findView(R.id.image_device_icon);
                TextView name = holder.findView(R.id.tv_device_name);
                // Anything that is not a SubDevice is cast to XlinkDevice, so roomDevices must
                // hold only these two types.
                if (device instanceof SubDevice) {
                    SubDevice subDevice = (SubDevice) device;
                    name.setText(subDevice.getDeviceName());
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), icon, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
                } else {
                    XlinkDevice xlinkDevice = (XlinkDevice) device;
                    name.setText(xlinkDevice.getDeviceName());
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), icon, xlinkDevice.getDeviceType(), xlinkDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
                }
                // The listener captures this row's device, so a recycled row always removes the
                // device it currently shows.
                btnRemove.setOnClickListener(v -> removeFromRoom(device));
            }
        };
        recyclerRoomDevice.setAdapter(mAdapter);
        showRoomDevices();
    }

    /**
     * Rebuilds the list from the managers: DeviceManage's devices for the room first, then the
     * selected gateway's sub-devices in this room. A new room (empty id) shows nothing, and with
     * no gateway selected only DeviceManage's devices appear.
     */
    private void showRoomDevices() {
        roomDevices.clear();
        if (!roomId.isEmpty()) {
            roomDevices.addAll(DeviceManage.getInstance().getDevices(roomId));
            XlinkDevice gateway = MainActivity.getSelectedGateway();
            if (gateway != null) {
                roomDevices.addAll(SubDeviceManage.getInstance().getGwDevices(gateway.getDeviceMac(), roomId));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Deletes the device's room binding from the cloud; the device is then in no room. */
    private void removeFromRoom(final Object device) {
        // The cloud deletes the binding's own object id, not the device id.
        final String roomDeviceId = device instanceof SubDevice ? ((SubDevice) device).getRoomDeviceId() : ((XlinkDevice) device).getRoomDeviceId();
        showHUDProgress();
        HttpManage.getInstance().deleteData(this, "RoomDevice", roomDeviceId, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                dismissHUMProgress();
                XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                // The local copy loses its room and binding ids and is stored back through its
                // manager, so the stored copy matches the cloud before the list is rebuilt.
                if (device instanceof SubDevice) {
                    SubDevice subDevice = (SubDevice) device;
                    subDevice.setRoomID("");
                    subDevice.setRoomDeviceId("");
                    SubDeviceManage.getInstance().addDeviceSync(subDevice);
                } else {
                    XlinkDevice xlinkDevice = (XlinkDevice) device;
                    xlinkDevice.setRoomID("");
                    xlinkDevice.setRoomDeviceId("");
                    DeviceManage.getInstance().addDevice(xlinkDevice);
                }
                sendBroadcast(new Intent("change-device-room-id"));
                showRoomDevices();
            }
        });
    }

    @Override
    protected void onClickTopRightText(View view) {
        // A blank name (only spaces) stops here with a tip, before any progress HUD or request.
        String name = editRoomName.getText().toString().trim();
        if (name.isEmpty()) {
            XlinkUtils.shortErrTips(getString(R.string.main_input_room_name));
            return;
        }
        String data;
        // put with a non-null String name and a String value cannot throw JSONException, so the
        // checked exception is only rethrown unchecked.
        try {
            data = new JSONObject().put("room_name", name).put("room_bg_url", roomBgUrl).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HttpManage.ResultCallback<String> callback = new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                dismissHUMProgress();
                XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                // The response is parsed as the saved Room and put into RoomManage, for both new
                // and changed rooms.
                RoomManage.getInstance().addHome(Convert.fromJson(response, Room.class));
                sendBroadcast(new Intent("change-device-room-id"));
                finish();
            }
        };
        showHUDProgress();
        // No id means create (POST to "Room"); otherwise the existing object is updated by its id
        // (PUT).
        if (roomId.isEmpty()) {
            HttpManage.getInstance().postData(this, data, "Room", callback);
        } else {
            HttpManage.getInstance().putData(this, data, "Room", roomId, callback);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_room_name_recommended) {
            startActivityForResult(new Intent().setClassName(this, "com.calrezo.smarthome.activity.RoomNameRecommendedActivity"), REQUEST_ROOM_NAME);
        } else if (id == R.id.container_room_bg) {
            startActivityForResult(new Intent(this, ChoicePhotoActivity.class), REQUEST_ROOM_BG);
        } else if (id == R.id.btn_delete_room) {
            showHUDProgress();
            // The delete button is hidden for new rooms, so roomId here names a stored room.
            HttpManage.getInstance().deleteData(this, "Room", roomId, new HttpManage.ResultCallback<String>() {
                @Override
                public void onError(Header[] headers, HttpManage.Error error) {
                    dismissHUMProgress();
                    XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
                }

                @Override
                public void onSuccess(int code, String response) {
                    dismissHUMProgress();
                    RoomManage.getInstance().removeHome(roomId);
                    // If the deleted room is the one stored under "home-room", that value is
                    // cleared so it no longer points at a removed room.
                    if (roomId.equals(Hawk.get("home-room", ""))) {
                        Hawk.put("home-room", "");
                    }
                    sendBroadcast(new Intent("change-device-room-id"));
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ROOM_NAME) {
            // The picked name replaces whatever was typed; the user can still edit it before
            // saving.
            editRoomName.setText(data.getStringExtra("room-name"));
        } else if (requestCode == REQUEST_ROOM_BG && data.getStringExtra("room-bg-url") != null) {
            roomBgUrl = data.getStringExtra("room-bg-url");
            txtRoomBg.setText(roomBgUrl);
        }
    }
}
