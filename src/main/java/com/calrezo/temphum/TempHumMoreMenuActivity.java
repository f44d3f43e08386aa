package com.calrezo.temphum;

import android.os.Bundle;
import android.widget.TextView;

import com.calrezo.devicecommon.MoreMenuActivity;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

/**
 * The more menu of the temperature/humidity sensor: the sub-devices' more menu (room, name,
 * icon, diary, delete), for the sensor the extras name, whose "alarm condition setting" row opens
 * the sensor's TempHumAlarmSettingActivity.
 */
public class TempHumMoreMenuActivity extends MoreMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FamiliarRecyclerView.OnItemClickListener menu = new MyOnItemClickListener(this);
        ((FamiliarRecyclerView) findViewById(R.id.recycler_device)).setOnItemClickListener((parent, view, position) -> {
            if (getString(R.string.alarm_condition_setting).equals(((TextView) view.findViewById(R.id.tv_Left)).getText().toString())) {
                openActivity(TempHumAlarmSettingActivity.class, getIntent().getExtras());
            } else {
                menu.onItemClick(parent, view, position);
            }
        });
    }
}
