/*
 * Resolves the IR remote from the gateway device inherited from GwBaseActivity and the "objID"
 * extra, and closes at once if it cannot. The room list is copied from RoomManage once and shown
 * with an arrow beside the remote's current room. Tapping that room just closes the screen.
 * Tapping another sends a RoomDevice record to the cloud, by POST when the remote has no
 * roomDeviceId yet and by PUT to that id otherwise. On success, the updated remote goes back to
 * RcDeviceManage before the screen closes.
 */
package com.calrezo.remotecontroller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The room of an IR remote (extras "device-mac" and "objID"): lists the rooms, the remote's own
 * marked; choosing another keeps the remote in it through a cloud "RoomDevice" (room, gateway MAC,
 * remote id), as ChoiceRoomActivity does for a sub-device.
 */
public class OwnedRcRoomActivity extends GwBaseActivity {

    private RcDevice rcDevice;
    /**
     * A snapshot filled once in onCreate; the adapter reads this same list, so later RoomManage
     * changes are not shown.
     */
    private final List<Room> rooms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        Bundle extras = getIntent().getExtras();
        // A null gateway device or missing extras leaves rcDevice null.
        rcDevice = device == null || extras == null ? null
                : RcDeviceManage.getInstance().getRcDevice(device.getDeviceMac(), extras.getString("objID"));
        if (rcDevice == null) {
            finish();
            // The return is needed because the binding code and setRoom both dereference rcDevice.
            return;
        }
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.Owned_room);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        rooms.addAll(RoomManage.getInstance().getHome());
        FamiliarRecyclerView recycler = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        recycler.setAdapter(new FamiliarEasyAdapter<Room>(this, R.layout.item_more_menu, rooms) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Room room = rooms.get(position);
                ((TextView) holder.findView(R.id.tv_Left)).setText(room.getRoom_name());
                ((TextView) holder.findView(R.id.tv_Right)).setText("");
                ((ImageView) holder.findView(R.id.image_arrow_right)).setVisibility(
                        room.getObjectId().equals(rcDevice.getRoomID()) ? View.VISIBLE : View.GONE);
            }
        });
        recycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Ignores positions outside the rooms list, such as -1, so rooms.get cannot be
                // called with an invalid index.
                if (position >= 0 && position < rooms.size()) {
                    setRoom(rooms.get(position));
                }
            }
        });
    }

    private void setRoom(final Room room) {
        // Choosing the room the remote is already in sends no request.
        if (room.getObjectId().equals(rcDevice.getRoomID())) {
            finish();
            return;
        }
        showHUDProgress();
        // The payload pairs the chosen room id with the gateway MAC and the remote's object id.
        String data = Convert.toJson(new RoomDevice(room.getObjectId(), device.getDeviceMac(), rcDevice.getObjectId()));
        HttpManage.ResultCallback<String> callback = new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // Both callbacks dismiss the progress HUD first, so it never stays on screen after
                // a reply.
                dismissHUMProgress();
                XlinkUtils.shortErrTips(error.getCode());
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                RoomDevice roomDevice = Convert.fromJson(response, RoomDevice.class);
                // The room is updated even if the reply cannot be parsed, while roomDeviceId
                // changes only when the reply carries a non-empty object id, so a PUT reply
                // without one keeps the existing id.
                rcDevice.setRoomID(room.getObjectId());
                if (roomDevice != null && !SmartHomeUtils.isEmptyString(roomDevice.getObjectId())) {
                    rcDevice.setRoomDeviceId(roomDevice.getObjectId());
                }
                // Hands the updated remote back to RcDeviceManage before closing.
                RcDeviceManage.getInstance().addRcDevice(rcDevice);
                BaseApplication.getLogger().i("room of " + rcDevice.getName() + ": " + room.getRoom_name());
                finish();
            }
        };
        // An empty roomDeviceId means the remote has never been assigned, so a new record is
        // POSTed; once a POST reply has set the id, later changes PUT to that record.
        if (SmartHomeUtils.isEmptyString(rcDevice.getRoomDeviceId())) {
            HttpManage.getInstance().postData(BaseApplication.getMyApplication(), data, "RoomDevice", callback);
        } else {
            HttpManage.getInstance().putData(BaseApplication.getMyApplication(), data, "RoomDevice", rcDevice.getRoomDeviceId(), callback);
        }
    }

    @Override
    public void deviceData(String data) {
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }
}
