/*
 * Shows and toggles the USB output of the sub-device held by the hosting PlugActivity, which every
 * method reaches by casting getActivity() and reading or replacing its subDevice field. The switch
 * controls and the timer screen each build a PlugSet, wrap it with CalrezoCom.setSubData, send it
 * through PlugActivity.sendData and show a progress HUD. The broadcast receiver registered in
 * onAttach closes that HUD, reloads the sub-device from SubDeviceManage and redraws the label and
 * icon from its USB state. The host's subDevice must already be set when onAttach runs, because
 * the receiver's action is built from its index, and the receiver stays registered until
 * onDestroy.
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

public class UsbFragment extends BaseFragment implements View.OnClickListener {
    private ImageButton imgBtnConteolOff, imgBtnConteolOn;
    private TextView tvDataSs;
    /**
     * Request code passed to startActivityForResult when opening TimerActivity; onActivityResult
     * only handles the returned schedule when the same code comes back.
     */
    private static final int REQUEST_TIMER = 1000;//定时的返回码

    /**
     * Binds the views and the click targets, then draws the initial state from the host's
     * subDevice; it runs from onViewCreated, so the host must hold a subDevice by then.
     */
    private void initView(View view) {

        imgBtnConteolOff = (ImageButton) view.findViewById(R.id.img_btn_conteol_off);
        imgBtnConteolOn = (ImageButton) view.findViewById(R.id.img_btn_conteol_on);
        tvDataSs = (TextView) view.findViewById(R.id.tv_data_ss);


        view.findViewById(R.id.ll_onoff).setOnClickListener(this);
        view.findViewById(R.id.ll_timing).setOnClickListener(this);
        view.findViewById(R.id.ll_countdown).setOnClickListener(this);

        // A USB value of 0 shows the off text and the plug_usb_off drawable, and any other value,
        // such as 1, shows the on text and plug_usb_on; only imgBtnConteolOn changes its
        // background here.
        if (((PlugActivity) getActivity()).subDevice.getUsbOnoff() == 0) {
            tvDataSs.setText(R.string.onoff_usb_off);
            imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_off);
        } else {
            tvDataSs.setText(R.string.onoff_usb_on);
            imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_on);
        }

        imgBtnConteolOn.setOnClickListener(this);
    }

    private void initEven() {

    }

    /**
     * 接收广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches either the sub-device index as text, so index 3 matches action "3", or the
            // shared "data-subdevice" action; any other action leaves the fragment untouched.
            if (action.equals(((PlugActivity) getActivity()).subDevice.getIndex() + "") || action.equals("data-subdevice")) {
                // The progress HUD is dismissed before any check, so a matching broadcast closes
                // it even when the update is later ignored for another device or the filtered
                // type.
                BaseApplication.getLogger().i("接收广播");
                ((PlugActivity)getActivity()).dismissHUMProgress();
                if (((PlugActivity) getActivity()).subDevice == null) {
                    return;
                }

                if (SmartHomeUtils.isEmptyString(((PlugActivity) getActivity()).subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(((PlugActivity) getActivity()).subDevice.getZigbeeMac())) {
                    return;
                }

                // The stored device is replaced by the fresh copy from SubDeviceManage, found by
                // its device and Zigbee MACs, before the broadcast's own MACs are compared, so the
                // host holds the reloaded state even when the broadcast is about another device.
                SubDevice subDevice = SubDeviceManage.getInstance().getDevice(((PlugActivity) getActivity()).subDevice.getDeviceMac(), ((PlugActivity) getActivity()).subDevice.getZigbeeMac());
                if (subDevice == null) {
                    return;
                }
                ((PlugActivity) getActivity()).subDevice = subDevice;

                String deviceMac = intent.getStringExtra("device-mac");
                String zigbeeMac = intent.getStringExtra("zigbee-mac");

                // Both MACs must equal the extras; a broadcast whose device-mac or zigbee-mac
                // extra is missing fails the equals and returns without redrawing.
                if (!subDevice.getDeviceMac().equals(deviceMac) || !subDevice.getZigbeeMac().equals(zigbeeMac)) {
                    // 不是当前设备状态改变
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    return;
                }

                // 当前设备状态改变
                String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                if (!TextUtils.isEmpty(dataSubDeviceType)) {
                    BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                    XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(deviceMac);
                    // When the gateway found by device-mac has device type 771 and the type extra
                    // is exactly "data_subdevice_type_se", handling ends here; with no gateway
                    // found, any other gateway type, or any other or empty type extra, the view is
                    // redrawn.
                    if (xlinkDevice != null && xlinkDevice.getDeviceType() == 771) {
                        // 过滤掉大网关过来的se状态更新
                        if ("data_subdevice_type_se".equals(dataSubDeviceType)) {
                            BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                            return;
                        }
                    }
                }

                // Redraws from the reloaded sub-device with the same 0 versus non-zero rule as
                // initView, which also replaces the state shown early by the image button click.
                if (((PlugActivity) getActivity()).subDevice.getUsbOnoff() == 0) {
                    tvDataSs.setText(R.string.onoff_usb_off);
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_off);
                } else {
                    tvDataSs.setText(R.string.onoff_usb_on);
                    imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_on);
                }

            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns from TimerActivity send nothing, and unknown request codes
        // fall through to the default case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TIMER:

                    Bundle bundle = data.getExtras();
                    // With no extras nothing is sent; a key missing from the bundle reads as 0
                    // through Bundle.getInt.
                    if (bundle != null) {
                        int weekFalg = bundle.getInt("weekFalg");
                        int startH = bundle.getInt("startH");
                        int startM = bundle.getInt("startM");
                        int startMM = bundle.getInt("startMM");
                        int startDD = bundle.getInt("startDD");

                        int endH = bundle.getInt("endH");
                        int endM = bundle.getInt("endM");
                        int endMM = bundle.getInt("endMM");
                        int endDD = bundle.getInt("endDD");

                        PlugSet plugSet = new PlugSet();

                        // The list order is startMM, startDD, startH, startM, so values 3, 15, 8
                        // and 30 give [3, 15, 8, 30]; the end list uses the same order with the
                        // end values.
                        List<Integer> starttimes = new ArrayList<Integer>();
                        starttimes.add(startMM);
                        starttimes.add(startDD);
                        starttimes.add(startH);
                        starttimes.add(startM);

                        plugSet.setTSu(starttimes);
                        List<Integer> endtimes = new ArrayList<Integer>();

                        endtimes.add(endMM);
                        endtimes.add(endDD);
                        endtimes.add(endH);
                        endtimes.add(endM);

                        plugSet.setTEu(endtimes);

                        plugSet.setWf_u(weekFalg);

                        // 数据封装
                        String sendData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                                ((PlugActivity) getActivity()).subDevice.getDeviceType(),
                                ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                        BaseApplication.getLogger().json(sendData);
                        ((PlugActivity) getActivity()).sendData(sendData, null);
                        ((PlugActivity) getActivity()).showHUDProgress();
                    }

                    break;

                default:
                    break;
            }
        }
        // The base class receives every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 订阅广播

        IntentFilter filter = new IntentFilter();
        // The action is the index as text, read from the host while attaching, so the filter stays
        // tied to the index the sub-device had at that moment even after broadcasts replace the
        // subDevice.
        filter.addAction(((PlugActivity) getActivity()).subDevice.getIndex() + "");

        filter.addAction("data-subdevice");

        try {
            // Setting the flag lets onDestroy unregister the receiver through the activity it was
            // registered on.
            isRegisterBroadcast = true;
            activity.registerReceiver(mBroadcastReceiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * Records that onAttach reached registration so onDestroy knows to unregister; it starts false
     * for a fragment that never attached.
     */
    private boolean isRegisterBroadcast = false;

    /**
     * 取消订阅
     */
    @Override
    public void onDestroy() {
        // Unregistration happens in onDestroy, the counterpart of registering in onAttach, so
        // broadcasts are still received until the fragment itself is destroyed.
        if (isRegisterBroadcast) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ll_onoff) {

            // Offline devices get a short tip and no command; the same check guards the timer row
            // and the image button.
            if(!((PlugActivity)getActivity()).subDevice.isOnlineStatus()){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        getResources().getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }
            PlugSet plugSet = new PlugSet();
            String sendData1;

            // Sends the inverse of the current state: 0 sends 1, and any other value sends 0. This
            // row leaves the label and icon as they are and waits for the broadcast to redraw
            // them.
            if (((PlugActivity) getActivity()).subDevice.getUsbOnoff() == 0){
                plugSet.setUsbonoff(1);

                // 数据封装
                sendData1 = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                        ((PlugActivity) getActivity()).subDevice.getDeviceType(),
                        ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                BaseApplication.getLogger().json(sendData1);
                ((PlugActivity) getActivity()).sendData(sendData1, null);
                ((PlugActivity) getActivity()).showHUDProgress();
            }else{
                plugSet.setUsbonoff(0);
                sendData1 = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                        ((PlugActivity) getActivity()).subDevice.getDeviceType(),
                        ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
                BaseApplication.getLogger().json(sendData1);
                ((PlugActivity) getActivity()).sendData(sendData1, null);
                ((PlugActivity) getActivity()).showHUDProgress();
            }

        } else if (id == R.id.ll_timing) {

            if(!((PlugActivity)getActivity()).subDevice.isOnlineStatus()){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        getResources().getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }
            // TimerActivity is seeded with the sub-device's type, MACs and current schedule
            // values, read from the getters ending in 1, plus the fixed "zigbee_onoff_switch_way"
            // value "second_way"; its result comes back in onActivityResult under REQUEST_TIMER.
            Intent intent = new Intent(getActivity(), TimerActivity.class);
            if (((PlugActivity) getActivity()).subDevice != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("deviceType", ((PlugActivity) getActivity()).subDevice.getDeviceType());
                bundle.putString("device-mac", ((PlugActivity) getActivity()).subDevice.getDeviceMac());
                bundle.putString("zigbee-mac", ((PlugActivity) getActivity()).subDevice.getZigbeeMac());
                bundle.putString("zigbee_onoff_switch_way", "second_way");
                bundle.putInt("wf", ((PlugActivity) getActivity()).subDevice.getWf1());
                bundle.putInt("sh", ((PlugActivity) getActivity()).subDevice.getSh1());
                bundle.putInt("sm", ((PlugActivity) getActivity()).subDevice.getSm1());
                bundle.putInt("eh", ((PlugActivity) getActivity()).subDevice.getEh1());
                bundle.putInt("em", ((PlugActivity) getActivity()).subDevice.getEm1());
                bundle.putInt("smm", ((PlugActivity) getActivity()).subDevice.getMm1());
                bundle.putInt("sdd", ((PlugActivity) getActivity()).subDevice.getDd1());
                bundle.putInt("emm", ((PlugActivity) getActivity()).subDevice.getEmm1());
                bundle.putInt("edd", ((PlugActivity) getActivity()).subDevice.getEdd1());


                intent.putExtras(bundle);
            }
            startActivityForResult(intent, REQUEST_TIMER);

        } else if (id == R.id.ll_countdown) {

        } else if (id == R.id.img_btn_conteol_on) {

            // The button sound plays before the online check, so it also plays when the offline
            // tip blocks the command.
            MusicManger.getInstance().starBtnMusic(getActivity());

            if(!((PlugActivity)getActivity()).subDevice.isOnlineStatus()){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                        getResources().getString(R.string.device_offline_operation_failed), 2, null);
                return;
            }

            String sendData;
            PlugSet plugSet1 = new PlugSet();
            if (((PlugActivity) getActivity()).subDevice.getUsbOnoff() == 0){
                plugSet1.setUsbonoff(1);
                // Unlike the ll_onoff row, this button switches the label and icon to the
                // requested state before sending, and the next matching broadcast redraws them
                // from the device's reported value.
                tvDataSs.setText(R.string.onoff_usb_on);
                imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_on);

                // 数据封装
                sendData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                        ((PlugActivity) getActivity()).subDevice.getDeviceType(),
                        ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet1));
                BaseApplication.getLogger().json(sendData);
                ((PlugActivity) getActivity()).sendData(sendData, null);
                ((PlugActivity) getActivity()).showHUDProgress();
            }else{
                plugSet1.setUsbonoff(0);
                tvDataSs.setText(R.string.onoff_usb_off);
                imgBtnConteolOn.setBackgroundResource(R.drawable.plug_usb_off);

                sendData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1,
                        ((PlugActivity) getActivity()).subDevice.getDeviceType(),
                        ((PlugActivity) getActivity()).subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet1));
                BaseApplication.getLogger().json(sendData);
                ((PlugActivity) getActivity()).sendData(sendData, null);
                ((PlugActivity) getActivity()).showHUDProgress();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout parameters are not resolved against
        // container; the view is returned without being attached.
        return inflater.inflate(R.layout.onoff_fragment_onoff, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs only after the base class has handled the created view.
        initView(view);
        initEven();

    }

}
