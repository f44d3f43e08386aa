/*
 * Base for one sub-device setting with a few choices; a subclass names the title, the key and the
 * value labels. The row index is the value, so tapping row i sends a JSON object mapping the key
 * to i through setSubData. onCreate asks the gateway for the sub-device's settings. deviceData
 * finds the key at the top of that answer or under SE or SS, stores it in value and redraws the
 * ticks.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A setting of a sub-device (extras "device-mac", "is-sub", "zigbee-mac") that takes one of a few
 * values: the rows name them and the device's value is ticked. A tap writes the value under the
 * setting's key to the sub-device; the tick follows what the sub-device reports back.
 */
abstract class SubChoiceSettingActivity extends GwBaseActivity {

    private final List<String> rows = new ArrayList<>();
    /**
     * Integer.MAX_VALUE matches no row, so nothing is ticked until a report with the key arrives.
     */
    private int value = Integer.MAX_VALUE;
    private FamiliarEasyAdapter<String> mAdapter;

    /** The title of the screen. */
    abstract int title();

    /** The key of the setting in the sub-device's settings. */
    abstract String key();

    /** The names of the values 0, 1, ... */
    abstract int[] labels();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        ((TextView) findViewById(R.id.title_bar_title)).setText(title());
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        // The label order defines the values: the first label is 0, the next is 1.
        for (int label : labels()) {
            rows.add(getString(label));
        }
        FamiliarRecyclerView recycler = findViewById(R.id.recycler_device);
        mAdapter = new FamiliarEasyAdapter<String>(this, R.layout.item_more_menu, rows) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.findView(R.id.tv_Left)).setText(rows.get(position));
                ImageView check = holder.findView(R.id.image_arrow_right);
                check.setImageResource(R.drawable.common_check_icon_selected);
                // E.g. a reported value of 1 ticks the second row.
                check.setVisibility(position == value ? View.VISIBLE : View.GONE);
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                try {
                    // The sub-device's index goes into the command as a string.
                    String cmd = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                            new JSONObject().put(key(), position).toString());
                    BaseApplication.getLogger().json(cmd);
                    // The progress shows only when the command went out; deviceData hides it once
                    // the key is reported.
                    if (sendData(cmd)) {
                        showHUDProgress(getString(R.string.gateway_Send_in));
                    }
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                }
            }
        });
        if (subDevice == null) {
            finish();
            return;
        }
        List<String> oids = new ArrayList<>();
        // This is the same OID that deviceData looks up under PL in the reply.
        oids.add(CalrezoCom.subOID(subDevice.getDeviceType(), subDevice.getIndex() + ""));
        sendData(CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids), null);
    }

    @Override
    public void deviceData(String data) {
        try {
            JSONObject settings = new JSONObject(data).getJSONObject("PL")
                    .optJSONObject(CalrezoCom.subOID(subDevice.getDeviceType(), subDevice.getIndex() + ""));
            if (settings == null) {
                return;
            }
            // The key is looked for at the top, then under SE, then under SS. SE is taken when the
            // top lacks the key, and SS replaces it only when SE lacks the key too.
            JSONObject root = settings;
            for (String part : new String[]{"SE", "SS"}) {
                if (!settings.has(key()) && root.optJSONObject(part) != null) {
                    settings = root.getJSONObject(part);
                }
            }
            // If the key is found nowhere, value stays as it was and the progress stays up.
            if (settings.has(key())) {
                value = settings.getInt(key());
                dismissHUMProgress();
                mAdapter.notifyDataSetChanged();
            }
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
