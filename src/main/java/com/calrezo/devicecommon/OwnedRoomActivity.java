/*
 * Lets the user pick the room of a Wi-Fi device, gateway or sub-device, and records that choice in
 * the cloud. onResume rebuilds the list as a default-room entry followed by the rooms from
 * RoomManage. The adapter ticks the row whose object id equals roomId(). moveTo picks one of three
 * cloud calls from the target room and the stored RoomDevice id. On success, keep saves the new
 * room id and record id through the device manager, and then the screen closes.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Room;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The room a device belongs to (extras "device-mac", "is-sub", "zigbee-mac"): lists the default
 * room and the user's rooms with the device's own ticked; a tap moves the device there. The
 * device's place is a "RoomDevice" object in the cloud's data store (room_id, device_id: the
 * gateway's or Wi-Fi device's MAC, subdevice_id: the sub-device's ZigBee MAC); the default room
 * is having none.
 */
public class OwnedRoomActivity extends GwBaseActivity {

    /**
     * After onResume the default room is always at index 0.
     */
    private final List<Room> rooms = new ArrayList<>();
    private FamiliarEasyAdapter<Room> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.Owned_room);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        FamiliarRecyclerView recycler = findViewById(R.id.recycler_device);
        mAdapter = new FamiliarEasyAdapter<Room>(this, R.layout.item_more_menu, rooms) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Room room = rooms.get(position);
                ((TextView) holder.findView(R.id.tv_Left)).setText(room.getRoom_name());
                ImageView check = holder.findView(R.id.image_arrow_right);
                check.setImageResource(R.drawable.common_check_icon_selected);
                // roomId() returns "" rather than null, so a device without a room ticks the
                // default row.
                check.setVisibility(roomId().equals(room.getObjectId()) ? View.VISIBLE : View.GONE);
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                moveTo(rooms.get(position));
            }
        });
    }

    /**
     * The list is rebuilt on every resume, so room changes made elsewhere show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rooms.clear();
        Room defaultRoom = new Room(getString(R.string.Default_room), "");
        // The empty object id marks the default room and matches the "" that roomId() gives a
        // device with no room.
        defaultRoom.setObjectId("");
        rooms.add(defaultRoom);
        rooms.addAll(RoomManage.getInstance().getHome());
        mAdapter.notifyDataSetChanged();
    }

    /** The id of the device's room; "" for the default room. */
    private String roomId() {
        // isSub picks which object's room is read; a missing object and a missing room id both
        // give "".
        String id = isSub ? (subDevice == null ? null : subDevice.getRoomID()) : (device == null ? null : device.getRoomID());
        return id == null ? "" : id;
    }

    private String roomDeviceId() {
        return isSub ? (subDevice == null ? null : subDevice.getRoomDeviceId()) : (device == null ? null : device.getRoomDeviceId());
    }

    private void moveTo(Room room) {
        // Nothing happens when there is no device object or when the tapped room is the current
        // one.
        if ((isSub ? subDevice : device) == null || roomId().equals(room.getObjectId())) {
            return;
        }
        String roomDeviceId = roomDeviceId();
        HttpManage.ResultCallback<String> callback = new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                String objectId = "";
                try {
                    objectId = new JSONObject(response).optString("objectId");
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
                // Moving to the default room deleted the record, so no record id is kept;
                // otherwise the answer's objectId is kept, or "" when it is absent or unreadable.
                keep(room.getObjectId(), TextUtils.isEmpty(room.getObjectId()) ? "" : objectId);
                // The screen closes only after the cloud accepted the move; on error it stays
                // open.
                finish();
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                dismissHUMProgress();
                XlinkUtils.shortErrTips(error.getCode());
            }
        };
        showHUDProgress(getString(R.string.gateway_Send_in));
        // The default room means having no record, so the existing record is deleted.
        if (TextUtils.isEmpty(room.getObjectId())) {
            HttpManage.getInstance().deleteData(BaseApplication.getMyApplication(), "RoomDevice", roomDeviceId, callback);
            return;
        }
        try {
            JSONObject data = new JSONObject().put("room_id", room.getObjectId());
            // With no record yet, one is created holding the MACs; with an existing one, only its
            // room_id is replaced.
            if (TextUtils.isEmpty(roomDeviceId)) {
                // device can only be null here for a sub-device, since moveTo returned early
                // otherwise; the gateway's MAC then comes from the extra.
                data.put("device_id", device != null ? device.getDeviceMac() : getIntent().getStringExtra("device-mac"));
                data.put("subdevice_id", isSub ? subDevice.getZigbeeMac() : "");
                HttpManage.getInstance().postData(BaseApplication.getMyApplication(), data.toString(), "RoomDevice", callback);
            } else {
                HttpManage.getInstance().putData(BaseApplication.getMyApplication(), data.toString(), "RoomDevice", roomDeviceId, callback);
            }
        } catch (Exception e) {
            dismissHUMProgress();
            BaseApplication.getLogger().e(e);
        }
    }

    /** Keeps the device's new room and the id of the object that records it. */
    private void keep(String roomId, String roomDeviceId) {
        // moveTo has already checked that the object chosen by isSub is not null.
        if (isSub) {
            subDevice.setRoomID(roomId);
            subDevice.setRoomDeviceId(roomDeviceId);
            SubDeviceManage.getInstance().addDevice(subDevice);
        } else {
            device.setRoomID(roomId);
            device.setRoomDeviceId(roomDeviceId);
            DeviceManage.getInstance().addDevice(device);
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    @Override
    public void deviceData(String data) {
    }
}
