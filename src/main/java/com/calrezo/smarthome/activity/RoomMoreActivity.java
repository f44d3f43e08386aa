/*
 * Lists the rooms from RoomManage and opens RoomEditActivity with a "room-id" in its bundle: the
 * tapped room's object id, or an empty id for the add case. The list is refilled on every resume,
 * so rooms saved or deleted in RoomEditActivity show once the user comes back.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.smarthome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's rooms: tapping one opens it in RoomEditActivity, the title's right text makes a
 * new one.
 */
public class RoomMoreActivity extends BaseActivity {

    /**
     * Backs the adapter directly; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    private final List<Room> roomList = new ArrayList<>();
    private FamiliarEasyAdapter<Room> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_room_more);
        setTitle(getString(R.string.main_menu_rooms));
        TextView txtRight = findViewById(R.id.title_tv_Right);
        txtRight.setText(R.string.main_add_room);
        txtRight.setVisibility(View.VISIBLE);
        FamiliarRecyclerView recyclerRoom = findViewById(R.id.recycler_room);
        mAdapter = new FamiliarEasyAdapter<Room>(this, R.layout.item_home_room, roomList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView name = holder.findView(R.id.tv_room_name);
                name.setText(roomList.get(position).getRoom_name());
            }
        };
        recyclerRoom.setAdapter(mAdapter);
        // The tapped position indexes roomList, so the list must match what the adapter shows at
        // the time of the click.
        recyclerRoom.setOnItemClickListener((parent, view, position) -> openRoom(roomList.get(position).getObjectId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        roomList.clear();
        roomList.addAll(RoomManage.getInstance().getHome());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickTopRightText(View view) {
        openRoom("");
    }

    private void openRoom(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("room-id", roomId);
        openActivity(RoomEditActivity.class, bundle);
    }
}
