/*
 * Drives the gateway screen. onCreate finishes at once when the base class gives no device;
 * otherwise it puts the device in the static field, wires the title bar, arming buttons, settings
 * list and tabs, and asks the gateway for its basic settings. Arming taps send a basic-settings
 * command and may show a progress HUD. deviceData parses each reply's PL object: a linkage report
 * refreshes the visible automation tab, and an AT value updates the arming, closes the HUD and
 * redraws the buttons. The static getters read the field that onCreate and onResume overwrite.
 */
package com.calrezo.gateway;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.NetworkInfoActivity;
import com.calrezo.gateway.fragment.AlarmDiaryFragment;
import com.calrezo.gateway.fragment.GwAutomationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The gateway's own screen (extras "device-mac", "isdevice"): its arming (away, at home,
 * disarmed), its settings (night light, network, network information), and its alarm diary and
 * automations, one tab each. Its more button opens the gateway's more menu. The diary fragments
 * read the gateway through the static getters, which answer for the gateway screen shown last.
 */
public class GwActivity extends GwBaseActivity {

    /** AT of the gateway's basic settings (2.1.1.255.0.1). */
    private static final int ARM_DISARM = 0, ARM_AWAY = 1, ARM_HOME = 2;

    /**
     * Static so the tab fragments can reach the gateway without a reference to this activity; it
     * is only overwritten here, never cleared, so after this screen finishes the getters still
     * return its gateway.
     */
    private static XlinkDevice mGateway;

    private TextView txtArmAway, txtArmHome, txtDisarm;
    /**
     * The order of these rows must match the screens array in the item click listener: position 0
     * opens night light, 1 network settings, 2 network information.
     */
    private final List<MoreMenu> menuList = new ArrayList<>();
    /**
     * Both tab fragments are created once per activity, and the tab listener swaps these same
     * instances in and out, which lets deviceData ask the automation one whether it is visible.
     */
    private final Fragment alarmDiary = new AlarmDiaryFragment();
    private final GwAutomationFragment automation = new GwAutomationFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing on this screen works without a device, so it finishes before setContentView;
        // showArmType and deviceData use device without a null check because of this return.
        if (device == null) {
            finish();
            return;
        }
        mGateway = device;
        setContentView(R.layout.gateway_activity_gw);

        ((TextView) findViewById(R.id.title_bar_title)).setText(device.getDeviceName());
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        ImageView more = findViewById(R.id.title_bar_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);

        txtArmAway = findViewById(R.id.txt_gw_arm_away);
        txtArmHome = findViewById(R.id.txt_gw_arm_home);
        txtDisarm = findViewById(R.id.txt_gw_disarm);
        txtArmAway.setOnClickListener(this);
        txtArmHome.setOnClickListener(this);
        txtDisarm.setOnClickListener(this);
        // Shows the arming already held for the device until the gateway's own answer arrives
        // through deviceData.
        showArmType();

        Collections.addAll(menuList,
                new MoreMenu(getString(R.string.gateway_Night_light_time), "", true),
                new MoreMenu(getString(R.string.gateway_network_switch), "", true),
                new MoreMenu(getString(R.string.gateway_network_info), "", true));
        FamiliarRecyclerView recyclerMenu = findViewById(R.id.recycler_gw_menu);
        recyclerMenu.setAdapter(new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, menuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu menu = menuList.get(position);
                ((TextView) holder.findView(R.id.tv_Left)).setText(menu.getLeftText());
                ((TextView) holder.findView(R.id.tv_Right)).setText(menu.getRightText());
            }
        });
        recyclerMenu.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                // Indexed by the clicked row's position, so this array and menuList must keep the
                // same length and order; each screen gets this activity's extras and so opens on
                // the same gateway.
                Class<?>[] screens = {GwNightLightTimeActivity.class, NetworkSettingsActivity.class, NetworkInfoActivity.class};
                openActivity(screens[position], getIntent().getExtras());
            }
        });

        RadioGroup tabs = findViewById(R.id.rgp_gw_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // commitAllowingStateLoss lets a tab switch go through even after the activity's
                // state was saved, at the cost of that switch not being restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, checkedId == R.id.rbt_gw_automation ? automation : alarmDiary)
                        .commitAllowingStateLoss();
            }
        });
        // Checking the diary tab fires the listener above and puts the diary fragment in the
        // container, so the listener must be set before this call.
        tabs.check(R.id.rbt_gw_diary);

        // the gateway's basic settings, the arming among them
        List<String> oids = new ArrayList<>();
        // The reply arrives in deviceData, which reads AT from this object and redraws the arming
        // buttons.
        oids.add("2.1.1.255.0.1");
        sendData(CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids), null);
    }

    /** Marks the gateway's arming as the gateway reported it last. */
    private void showArmType() {
        // A reported value of 0, 1 or 2 selects exactly one button; any other value leaves all
        // three unselected.
        int armType = device.getArmtype();
        txtArmAway.setSelected(armType == ARM_AWAY);
        txtArmHome.setSelected(armType == ARM_HOME);
        txtDisarm.setSelected(armType == ARM_DISARM);
    }

    private void setArmType(int armType) {
        // Only the arming is filled into the basic-settings object; the built command is logged as
        // JSON before sending.
        CalrezoSet.PLBean.GwBasicOID basic = new CalrezoSet.PLBean.GwBasicOID();
        basic.setArmtype(armType);
        String cmd = CalrezoCom.setBasic(SmartPlug.mgetSN(), 1, basic);
        BaseApplication.getLogger().json(cmd);
        // The HUD appears only when sendData reports the command sent; deviceData dismisses it
        // when a reply carries AT.
        if (sendData(cmd)) {
            showHUDProgress(getString(R.string.gateway_Send_in));
        }
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            // The more menu gets the same extras, so it acts on this gateway.
            openActivity(MoreMenuActivity.class, getIntent().getExtras());
        } else if (id == R.id.txt_gw_arm_away) {
            setArmType(ARM_AWAY);
        } else if (id == R.id.txt_gw_arm_home) {
            setArmType(ARM_HOME);
        } else if (id == R.id.txt_gw_disarm) {
            setArmType(ARM_DISARM);
        }
    }

    @Override
    public void deviceData(String data) {
        try {
            // A reply without a PL object throws, is logged below and leaves the screen unchanged.
            JSONObject pl = new JSONObject(data).getJSONObject("PL");
            // a linkage the gateway reported, which CalrezoServer (listening first) has kept
            if (pl.has("2.1.1.3.0") && automation.isVisible()) {
                // The linkage list is refreshed only while the automation tab is on screen.
                automation.showLinks();
            }
            JSONObject basic = pl.optJSONObject("2.1.1.255.0.1");
            // Replies without basic settings or without AT, such as linkage reports, stop here and
            // leave the arming and the HUD as they are.
            if (basic == null || !basic.has("AT")) {
                return;
            }
            // Example: AT 2 selects the at-home button; the device is stored back in DeviceManage
            // with the new arming before the HUD closes and the buttons are redrawn.
            device.setArmtype(basic.getInt("AT"));
            DeviceManage.getInstance().addDevice(device);
            dismissHUMProgress();
            showArmType();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen from another gateway's screen points the static getters at
        // this gateway again.
        if (device != null) {
            mGateway = device;
        }
    }

    public static XlinkDevice getMGateway() {
        return mGateway;
    }

    /** The gateway's cloud id; Context has a getDeviceId of its own. */
    public static int getCloudDeviceId() {
        // Returns 0 when no gateway screen has been created in this process.
        return mGateway == null ? 0 : mGateway.getDeviceId();
    }

    public static String getDeviceMac() {
        return mGateway == null ? "" : mGateway.getDeviceMac();
    }

    public static String getDeviceName() {
        return mGateway == null ? "" : mGateway.getDeviceName();
    }

    public static int getDeviceIconNumber() {
        // Icon number 1 is the fallback when no gateway has been shown.
        return mGateway == null ? 1 : mGateway.getIconNumber();
    }
}
