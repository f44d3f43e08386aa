/*
 * Drives the relay of the sub-device held in PlugActivity's public subDevice field: it paints the
 * on/off state, sends toggle and timer commands, and repaints when status broadcasts arrive.
 * onAttach registers mBroadcastReceiver for two actions, the sub-device index as text and
 * "data-subdevice", and onDestroy unregisters it. Each command is built with
 * CalrezoCom.setSubData, passed to PlugActivity.sendData, and followed by showHUDProgress. A
 * matching broadcast dismisses that progress HUD and replaces subDevice with the latest copy from
 * SubDeviceManage. Timers take a round trip through TimerActivity: the current schedule goes out
 * as extras, and onActivityResult turns the returned values into a PlugSet command.
 */
package com.calrezo.onoff.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.BaseFragment;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.MusicManger;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.PlugSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.onoff.PlugActivity;
import com.calrezo.onoff.R;

import java.util.ArrayList;
import java.util.List;

public class RelayFragment extends BaseFragment implements View.OnClickListener {

    private ImageButton imgBtnConteolOff;
    private ImageButton imgBtnConteolOn;

    /**
     * Set in onAttach and checked in onDestroy, so unregisterReceiver is called only after a
     * registration attempt.
     */
    private boolean isRegisterBroadcast = false;
    /**
     * Request code for TimerActivity, passed to startActivityForResult and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_TIMER = 1000;

    private TextView tvDataSs;

    /**
     * Every branch reads the activity's current subDevice, so this receiver works only while the
     * fragment is attached to a PlugActivity.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();
            BaseApplication.getLogger().i("接收广播：" + action);
            if (action == null) return;

            // Accepts either the per-device action, which is the index as a string (index 3 gives
            // "3"), or the shared "data-subdevice" action.
            if (action.equals(((PlugActivity) getActivity()).subDevice.getIndex() + "") || action.equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");

                // Because && binds tighter than ||, this returns when there is no subDevice, or
                // when both the device MAC and the zigbee MAC are empty.
                if (((PlugActivity) getActivity()).subDevice == null || SmartHomeUtils.isEmptyString(((PlugActivity) getActivity()).subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(((PlugActivity) getActivity()).subDevice.getZigbeeMac()))
                    return;

                // Fetches the latest record by its MAC pair and stores it in the activity, so
                // later toggles read the fresh relay value. If no record is known, the update is
                // dropped.
                SubDevice subDevice = SubDeviceManage.getInstance().getDevice(((PlugActivity) getActivity()).subDevice.getDeviceMac(), ((PlugActivity) getActivity()).subDevice.getZigbeeMac());

                if (subDevice == null) {
                    return;
                }

                ((PlugActivity) getActivity()).subDevice = subDevice;

                // The broadcast extras name the device that changed. A mismatch on either MAC
                // leaves the display untouched.
                String deviceMac = intent.getStringExtra("device-mac");
                String zigbeeMac = intent.getStringExtra("zigbee-mac");
                if (!((PlugActivity) getActivity()).subDevice.getDeviceMac().equals(deviceMac) || !((PlugActivity) getActivity()).subDevice.getZigbeeMac().equals(zigbeeMac)) {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    return;
                }

                // The device-type check applies only when a data_subdevice_type extra is present.
                // For a gateway of type 771, a "se" update returns early, so the HUD also stays
                // up.
                String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                if (!TextUtils.isEmpty(dataSubDeviceType)) {
                    BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                    XlinkDevice device = DeviceManage.getInstance().getDevice(deviceMac);
                    if (device != null && device.getDeviceType() == 771) {
                        if ("data_subdevice_type_se".equals(dataSubDeviceType)) {
                            // 大网关忽略掉se状态更新
                            BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                            return;
                        }

                    }
                }
                ((PlugActivity) getActivity()).dismissHUMProgress();

                // Repaints from the refreshed record: 0 shows off and any other value shows on.
                if (((PlugActivity) getActivity()).subDevice.getRelayOnoff() == 0) {
                    tvDataSs.setText(R.string.onoff_relay_off);
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_off);
                } else {
                    tvDataSs.setText(R.string.onoff_relay_on);
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_on);
                }

            }
        }
    };

    private void initEven() {
    }

    /**
     * Binds the views and wires the on/off row, timing row, countdown row and the on button to
     * onClick. It then paints the initial state, which requires the activity's subDevice to be set
     * before the view is created.
     */
    private void initView(View view) {
        imgBtnConteolOff = (ImageButton) view.findViewById(R.id.img_btn_conteol_off);
        imgBtnConteolOn = (ImageButton) view.findViewById(R.id.img_btn_conteol_on);
        view.findViewById(R.id.ll_onoff).setOnClickListener(this);
        view.findViewById(R.id.ll_timing).setOnClickListener(this);
        view.findViewById(R.id.ll_countdown).setOnClickListener(this);
        tvDataSs = (TextView) view.findViewById(R.id.tv_data_ss);
        imgBtnConteolOn.setOnClickListener(this);

        if (((PlugActivity) getActivity()).subDevice.getRelayOnoff() == 0) {
            tvDataSs.setText(R.string.onoff_relay_off);
            imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_off);
        } else {
            tvDataSs.setText(R.string.onoff_relay_on);
            imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_on);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled timer screen returns nothing, and nothing is sent.
        if (resultCode == Activity.RESULT_OK) {// 须判断结果码
            if (requestCode == REQUEST_TIMER) {
                // Missing keys read as 0 through Bundle.getInt. "weekFalg" must match the key, as
                // spelled, that TimerActivity writes.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int wFlag = bundle.getInt("weekFalg");
                    int startH = bundle.getInt("startH");
                    int startM = bundle.getInt("startM");
                    int startMM = bundle.getInt("startMM");
                    int startDD = bundle.getInt("startDD");
                    int endH = bundle.getInt("endH");
                    int endM = bundle.getInt("endM");
                    int endMM = bundle.getInt("endMM");
                    int endDD = bundle.getInt("endDD");
                    PlugSet plugSet = new PlugSet();
                    // Start and end lists are both ordered MM, DD, H, M, and the week flag goes
                    // into wf_r.
                    List<Integer> sr = new ArrayList<>();
                    sr.add(startMM);
                    sr.add(startDD);
                    sr.add(startH);
                    sr.add(startM);
                    plugSet.setTSr(sr);
                    List<Integer> er = new ArrayList<>();
                    er.add(endMM);
                    er.add(endDD);
                    er.add(endH);
                    er.add(endM);
                    plugSet.setTEr(er);
                    plugSet.setWf_r(wFlag);

                    // Builds the command from SmartPlug.mgetSN(), 1, the device type and the index
                    // as a string, with the plug settings as payload. The HUD stays up until a
                    // matching broadcast arrives.
                    String setDate = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, ((PlugActivity) getActivity()).subDevice.getDeviceType(), ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                    BaseApplication.getLogger().json(setDate);
                    ((PlugActivity) getActivity()).sendData(setDate, null);
                    ((PlugActivity) getActivity()).showHUDProgress();

                }
            }
        }
        // super is called on every path, including cancelled or unrelated results.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Uses the deprecated Activity overload of onAttach. Any exception from registerReceiver is
     * swallowed, and the flag has already been set to true by then.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(((PlugActivity) getActivity()).subDevice.getIndex() + "");
        myIntentFilter.addAction("data-subdevice");
        try {
            isRegisterBroadcast = true;
            activity.registerReceiver(mBroadcastReceiver, myIntentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        PlugSet plugSet;
        switch (v.getId()) {
            // If the device is offline, a tip is shown and nothing is sent. Otherwise the command
            // asks for the opposite of the current relay value (0 becomes 1, and any other value
            // becomes 0). The display waits for the broadcast.
            case R.id.ll_onoff:
                if (!((PlugActivity) getActivity()).subDevice.isOnlineStatus()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                plugSet = new PlugSet();
                if (((PlugActivity) getActivity()).subDevice.getRelayOnoff() == 0) {
                    plugSet.setRelayonoff(1);
                } else {
                    plugSet.setRelayonoff(0);
                }

                String setDate = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, ((PlugActivity) getActivity()).subDevice.getDeviceType(), ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                BaseApplication.getLogger().json(setDate);
                ((PlugActivity) getActivity()).sendData(setDate, null);
                ((PlugActivity) getActivity()).showHUDProgress();
                break;
            case R.id.ll_timing:
                if (!((PlugActivity) getActivity()).subDevice.isOnlineStatus()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }
                // The current schedule goes to TimerActivity as extras so it can prefill its
                // fields. The keys smm, sdd, emm and edd carry getMm, getDd, getEmm and getEdd.
                Intent intent = new Intent(getActivity(), TimerActivity.class);
                if (((PlugActivity) getActivity()).subDevice != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("deviceType", ((PlugActivity) getActivity()).subDevice.getDeviceType());
                    bundle.putString("device-mac", ((PlugActivity) getActivity()).subDevice.getDeviceMac());
                    bundle.putString("zigbee-mac", ((PlugActivity) getActivity()).subDevice.getZigbeeMac());
                    bundle.putString("zigbee_onoff_switch_way", "first_way");
                    bundle.putInt("wf", ((PlugActivity) getActivity()).subDevice.getWf());
                    bundle.putInt("sh", ((PlugActivity) getActivity()).subDevice.getSh());
                    bundle.putInt("sm", ((PlugActivity) getActivity()).subDevice.getSm());
                    bundle.putInt("eh", ((PlugActivity) getActivity()).subDevice.getEh());
                    bundle.putInt("em", ((PlugActivity) getActivity()).subDevice.getEm());

                    bundle.putInt("smm", ((PlugActivity) getActivity()).subDevice.getMm());
                    bundle.putInt("sdd", ((PlugActivity) getActivity()).subDevice.getDd());
                    bundle.putInt("emm", ((PlugActivity) getActivity()).subDevice.getEmm());
                    bundle.putInt("edd", ((PlugActivity) getActivity()).subDevice.getEdd());
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, REQUEST_TIMER);
                break;
            case R.id.ll_countdown:
                break;
            case R.id.img_btn_conteol_on:

                // The click sound plays before the online check, so it plays even when the command
                // is refused as offline.
                MusicManger.getInstance().starBtnMusic(getActivity());

                if (!((PlugActivity) getActivity()).subDevice.isOnlineStatus()) {
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                plugSet = new PlugSet();
                if (((PlugActivity) getActivity()).subDevice.getRelayOnoff() == 0) {   //关闭。点击开启
                    plugSet.setRelayonoff(1);
                    // The button background switches at once to the requested state, before the
                    // device confirms it. The broadcast handler repaints it later from the real
                    // value.
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_on);
                    tvDataSs.setText(R.string.onoff_relay_off);
                } else {
                    plugSet.setRelayonoff(0);
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_relay_off);
                    tvDataSs.setText(R.string.onoff_relay_on);
                }
                String setDate2 = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, ((PlugActivity) getActivity()).subDevice.getDeviceType(), ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                BaseApplication.getLogger().json(setDate2);
                ((PlugActivity) getActivity()).sendData(setDate2, null);
                ((PlugActivity) getActivity()).showHUDProgress();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the XML root's layout_ parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.onoff_fragment_onoff, null);
        return view;
    }

    /**
     * Unregisters through getActivity(), so this relies on the fragment still being attached
     * during onDestroy.
     */
    @Override
    public void onDestroy() {
        if (isRegisterBroadcast) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView has to run first because it binds the fields that the click handlers and the
        // receiver use.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initEven();
    }

}
