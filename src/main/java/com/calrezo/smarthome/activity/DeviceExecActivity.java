/*
 * Builds the action list from the sub-device's type: labels gives the row texts, and getExec maps
 * the chosen row's index back to a command. Both switches must therefore agree on the types they
 * handle and on the order of the labels. ExecAdapter keeps the selection as a label string. A row
 * tap stores that row's tag, and confirm turns the label into an ExecBean, then copies it into an
 * ExecListBean for the result. When an action is being edited it goes the other way: the incoming
 * action is converted to an ExecBean, described as text by ExecBeanUtil, and handed to the adapter
 * as the selected label.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The action of a scene on a sub-device that has no screen of its own (light, plug, relay, sound
 * and light alarm, thermostat): the user picks one of its actions, and confirm returns it as JSON
 * under "exec" with RESULT_OK. The device comes from the extras "device-mac" and "zigbee-mac";
 * "execListBean" preselects the action being edited.
 */
public class DeviceExecActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when no sub-device is found; confirm then finds no selection and shows the
     * no-operation toast.
     */
    private ExecAdapter execAdapter;
    /**
     * The gateway; used here only to describe a preselected action.
     */
    private XlinkDevice device;
    private SubDevice subDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_exec);
        TextView txtTitleRight = findViewById(R.id.title_tv_Right);
        txtTitleRight.setOnClickListener(this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setReturnImage(R.drawable.personal_back);

        Bundle bundle = getIntent().getExtras();
        // Only "isdevice" and "is-sub" both true lead to a sub-device; anything else ends in the
        // sync error below.
        if (bundle != null && bundle.getBoolean("isdevice", false)) {
            String deviceMac = bundle.getString("device-mac", "");
            device = DeviceManage.getInstance().getDevice(deviceMac);
            if (bundle.getBoolean("is-sub", false)) {
                subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, bundle.getString("zigbee-mac", ""));
            }
        }
        // Without a sub-device, the return leaves the screen with its title bar and no list.
        if (subDevice == null) {
            Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
            return;
        }
        setTitle(subDevice.getDeviceName());

        List<DeviceCondition> execs = new ArrayList<>();
        for (String label : labels(subDevice.getDeviceType())) {
            // Icon 0, so rows carry no icon, only the label.
            execs.add(new DeviceCondition(0, label));
        }
        execAdapter = new ExecAdapter(this, execs, this);
        // The bundle cannot be null here, because subDevice is only set when the bundle exists.
        ExecListBean execListBean = UsefullUtill.getModelFromJSONStr(bundle.getString("execListBean"), ExecListBean.class);
        if (execListBean != null) {
            // If the produced text matches none of the labels, confirm later finds no index and
            // reports that no operation is set.
            execAdapter.setSelectedExec(ExecBeanUtil.execToString(toExecBean(execListBean), device));
        }
        SwipeMenuRecyclerView recyclerDeviceExec = findViewById(R.id.recycler_device_exec);
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(new LinearLayoutManager(this));
    }

    /** The labels of the actions a device type offers, on first. */
    private String[] labels(int type) {
        // Order matters: getExec reads index 0 as on and any other index as off. Type 23 has a
        // single label, so its only choice is index 0.
        switch (type) {
            case 2:
            case 68:
            case 71:
                return new String[]{getString(R.string.devicecommon_Power_on), getString(R.string.devicecommon_Power_off)};
            case 6:
                return new String[]{getString(R.string.relay_on), getString(R.string.relay_off)};
            case 23:
                return new String[]{getString(R.string.sound_and_light_alarm_device_alarm)};
            case 27:
                return new String[]{getString(R.string.thermostat_on), getString(R.string.thermostat_off)};
            default:
                return new String[0];
        }
    }

    /** The action of the label picked for the sub-device; null when the label is none of its own. */
    private ExecBean getExec(String label) {
        int index = subDevice.getIndex();
        // Looked up by label text, so labels must differ within a type. For example, on type 6 the
        // off label is at 1, which makes on false and leads to setRelayExec(true, index, false).
        int at = Arrays.asList(labels(subDevice.getDeviceType())).indexOf(label);
        if (at < 0) {
            return null;
        }
        boolean on = at == 0;
        switch (subDevice.getDeviceType()) {
            case 2:
                return ExecBeanUtil.setOnOffState(index, 0, on);
            case 68:
            case 71:
                return ExecBeanUtil.setMetrtingPluginState(true, index, on);
            case 6:
                return ExecBeanUtil.setRelayExec(true, index, on);
            case 23:
                // The alarm has only the one action, so it is always sent as true.
                return ExecBeanUtil.setSoundAndLightAlarmExec(true, index, true);
            case 27:
                return ExecBeanUtil.setThermostatOnOff(index, on);
            default:
                return null;
        }
    }

    /** A scene action read as the linkage action of the same keys, which ExecBeanUtil describes. */
    private static ExecBean toExecBean(ExecListBean execListBean) {
        // The JSON round trip carries over the fields whose keys the two classes share; keys
        // ExecBean lacks are dropped.
        return UsefullUtill.getModelFromJSONStr(UsefullUtill.getJSONStr(execListBean), ExecBean.class);
    }

    @Override
    public void onClick(View v) {
        // Clicks that UsefullUtill.judgeClick turns down, keyed by this layout id, are ignored.
        if (!UsefullUtill.judgeClick(R.layout.activity_device_exec, 100)) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_device_exec:
                // A row's tag is its label, the same string getExec looks up.
                if (v.getTag() != null) {
                    execAdapter.setSelectedExec(v.getTag().toString());
                }
                break;
            case R.id.title_tv_Right:
                ExecBean execBean = execAdapter == null || TextUtils.isEmpty(execAdapter.getSelectedExec())
                        ? null : getExec(execAdapter.getSelectedExec());
                if (execBean == null) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The linkage form is copied back into the scene form through JSON before it is
                // returned.
                ExecListBean exec = UsefullUtill.getModelFromJSONStr(UsefullUtill.getJSONStr(execBean), ExecListBean.class);
                Intent intent = new Intent();
                intent.putExtra("exec", UsefullUtill.getJSONStr(exec));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
