/*
 * Lists three gateway alarm settings and lets the user change each one. onCreate shows the values
 * stored on the device, then asks the gateway for its basic settings. choose sends a setBasic
 * command carrying only the picked field. deviceData takes each reply that holds the basic
 * settings, copies AL, SL and BT into the device, saves it with DeviceManage and redraws the rows.
 * Rows 0, 1 and 2 must stay in this order, since choose picks the field and the value list by
 * position.
 */
package com.calrezo.devicecommon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.MoreMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The alarm settings of a gateway (extras "device-mac"): the alarm volume (AL), the beep volume
 * (SL) and how long an alarm sounds (BT, seconds), from the gateway's basic settings
 * (2.1.1.255.0.1). A row's tap offers its values; the chosen one is written to the gateway and the
 * rows show what the gateway reports back.
 */
public class DeviceAlarmSetingsActivity extends GwBaseActivity {

    /**
     * This is both the key asked for in onCreate and the key looked up under PL in each reply.
     */
    private static final String BASIC = "2.1.1.255.0.1";
    /**
     * Values offered for the two volume rows; the text shown is the bare number.
     */
    private static final int[] LEVELS = {1, 2, 3, 4};
    /**
     * Values in seconds offered for the alarm time row.
     */
    private static final int[] SECONDS = {30, 60, 120, 180};

    private final List<MoreMenu> rows = new ArrayList<>();
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.devicecommon_alarm_settins);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        FamiliarRecyclerView recycler = findViewById(R.id.recycler_device);
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, rows) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.findView(R.id.tv_Left)).setText(rows.get(position).getLeftText());
                ((TextView) holder.findView(R.id.tv_Right)).setText(rows.get(position).getRightText());
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                choose(position);
            }
        });
        if (device == null) {
            finish();
            return;
        }
        // Shows the stored values at once, before the gateway answers.
        showRows();
        List<String> oids = new ArrayList<>();
        oids.add(BASIC);
        sendData(CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids), null);
    }

    /**
     * Integer.MAX_VALUE means a value not yet known and shows as a blank; e.g. 60 with the second
     * unit shows as 60 followed by that unit's text.
     */
    private static String text(int value, String unit) {
        return value == Integer.MAX_VALUE ? "" : value + unit;
    }

    private void showRows() {
        rows.clear();
        rows.add(new MoreMenu(getString(R.string.devicecommon_Alarm_volume), text(device.getAlarmlevel(), ""), true));
        rows.add(new MoreMenu(getString(R.string.devicecommon_beep_volume), text(device.getSoundlevel(), ""), true));
        rows.add(new MoreMenu(getString(R.string.devicecommon_alarm_long), text(device.getBetimer(), getString(R.string.second)), true));
        mAdapter.notifyDataSetChanged();
    }

    /** Offers the values of row (0 alarm volume, 1 beep volume, 2 alarm time) and writes the chosen one. */
    private void choose(final int row) {
        // Row 2 gets the seconds list and rows 0 and 1 get the levels, so the dialog's index which
        // maps straight into values.
        final int[] values = row == 2 ? SECONDS : LEVELS;
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = text(values[i], row == 2 ? getString(R.string.second) : "");
        }
        new AlertDialog.Builder(this)
                .setTitle(rows.get(row).getLeftText())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the field of the tapped row is set on the new object; the others
                        // are left as the object starts.
                        CalrezoSet.PLBean.GwBasicOID basic = new CalrezoSet.PLBean.GwBasicOID();
                        if (row == 0) {
                            basic.setAlarmlevel(values[which]);
                        } else if (row == 1) {
                            basic.setSoundlevel(values[which]);
                        } else {
                            basic.setBetimer(values[which]);
                        }
                        String cmd = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, basic);
                        BaseApplication.getLogger().json(cmd);
                        // The progress is shown only when sendData reports the command sent;
                        // deviceData hides it when a reply with the basic settings arrives.
                        if (sendData(cmd)) {
                            showHUDProgress(getString(R.string.gateway_Send_in));
                        }
                    }
                })
                .show();
    }

    @Override
    public void deviceData(String data) {
        try {
            // A reply without PL throws and is only logged; a reply whose PL lacks the basic
            // settings returns early and leaves the progress up.
            JSONObject basic = new JSONObject(data).getJSONObject("PL").optJSONObject(BASIC);
            if (basic == null) {
                return;
            }
            // optInt falls back to the stored value, so a key missing from the reply keeps the old
            // value; e.g. a reply with only AL 3 changes just the alarm volume.
            device.setAlarmlevel(basic.optInt("AL", device.getAlarmlevel()));
            device.setSoundlevel(basic.optInt("SL", device.getSoundlevel()));
            device.setBetimer(basic.optInt("BT", device.getBetimer()));
            DeviceManage.getInstance().addDevice(device);
            dismissHUMProgress();
            showRows();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }
}
