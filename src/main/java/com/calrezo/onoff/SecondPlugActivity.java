/*
 * Shows a two-page pager for one plug sub-device, with a PlugFragment for the relay output on page
 * 0 and one for the USB output on page 1. The running activity is kept in a static field so that
 * the fragments can call static methods to toggle an output, open a timer screen or open the more
 * menu. Those methods build PlugSet commands and send them through sendData from the base
 * activity. A receiver for "data-subdevice" broadcasts reloads the device from SubDeviceManage and
 * redraws both pages. Timer results come back through onActivityResult and are sent as timer
 * commands. The static methods do nothing until onCreate has set the instance, and onDestroy
 * clears it.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.PlugSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.onoff.fragment.PlugFragment;
import com.calrezo.widget.rd.PageIndicatorView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SecondPlugActivity extends GwBaseActivity {

    /**
     * Request codes for the two timer screens; onActivityResult uses them to decide which output's
     * timer fields go into the PlugSet.
     */
    private static final int REQUEST_RELAY_TIMER = 1000;
    private static final int REQUEST_USB_TIMER = 1001;

    /**
     * Holds the pages in adapter order: the relay fragment at position 0 and the USB fragment at
     * position 1.
     */
    private List<Fragment> mFragments;

    private ViewPager viewPager;
    private PageIndicatorView pageIndicatorView;
    private FragmentPagerAdapter mAdapter;


    private PlugFragment relayFragment;
    private PlugFragment usbFragment;


    /**
     * Set in onCreate only after the subDevice check passes, and cleared in onDestroy. Every
     * static method below returns early while it is null.
     */
    private static SecondPlugActivity instance = null;
    /**
     * Stays false when onCreate finishes early because subDevice is null, so onDestroy then skips
     * unregisterReceiver for a receiver that was never registered.
     */
    private boolean isRegisterBroadcast = false;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent dataIntent) {
            // Only "data-subdevice" broadcasts are handled; any other action falls through with no
            // effect.
            if(dataIntent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");

                // The progress HUD is dismissed before any filtering, so a broadcast for another
                // device also clears a pending spinner.
                dismissHUMProgress();

                // For a virtual device the toggle methods keep state locally, so incoming device
                // data is ignored.
                if (isVirtualDevice) return;

                if (subDevice == null ) return;
                // With both MACs empty, the device cannot be looked up in SubDeviceManage, so
                // nothing is refreshed.
                if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac())
                        && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac())) {
                    return;
                }
                // Replaces the held device with the current copy from the manager. If the manager
                // no longer has it, the screen closes and a sync error broadcast is sent instead
                // of showing stale state.
                SubDevice subDevice1 = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(), subDevice.getZigbeeMac());
                if (subDevice1 != null) {
                    //刷新设定
                    subDevice = subDevice1;
                } else {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;
                }
                // The broadcast carries the MACs of the device that changed. Only an exact match
                // on both the device MAC and the zigbee MAC redraws this screen.
                String mac1=dataIntent.getStringExtra("device-mac");
                String mac2=dataIntent.getStringExtra("zigbee-mac");
                if (subDevice.getDeviceMac().equals(mac1) && subDevice.getZigbeeMac().equals(mac2)) {
                    String dataSubDeviceType = dataIntent.getStringExtra("data_subdevice_type");
                    if (!TextUtils.isEmpty(dataSubDeviceType)) {
                        BaseApplication.getLogger().d("dataSubDeviceType:" + dataSubDeviceType);
                        // The update is dropped only when the gateway is found, its type is 771
                        // and the update type is the "se" one. In every other case, including a
                        // null or empty type, both pages redraw.
                        XlinkDevice device = DeviceManage.getInstance().getDevice(mac1);
                        //大网关se状态忽略掉
                        if (device != null && device.getDeviceType() == 771 && "data_subdevice_type_se".equals(dataSubDeviceType)) {
                            BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                            return;
                        }
                    }
                    // Both pages are redrawn because one update can change the relay state, the
                    // USB state or both.
                    relayFragment.showOnOffState();
                    usbFragment.showOnOffState();
                }else{
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                }
            }
        }
    };



    //根据设备型号尝试获取更加详细的参数
    private void getData(){
        // Builds one query from the template "2.1.1.0.y1.y2.index.32" by replacing the
        // placeholders. For example, if typeToY1 gives 3, typeToY2 gives 5 and the index is 2, the
        // command is "2.1.1.0.3.5.2.32".
        List<String> params= new ArrayList<>();
        String cmd = "2.1.1.0.y1.y2.index.32"
                .replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "")
                .replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "")
                .replace("index", subDevice.getIndex() + "");
        params.add(cmd);
        // Each query takes a fresh serial from SmartPlug.mgetSN().
        String str= CalrezoCom.getOID(SmartPlug.mgetSN(), 1, params);
        BaseApplication.getLogger().json(str);
        sendData(str);
    }

    /**
     * Returns null when no plug screen is open or after it has been destroyed.
     */
    public static SecondPlugActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_plug_second);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        // Exits before instance is assigned. The static entry points therefore stay inert and the
        // receiver is never registered.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }

        instance = this;

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);

        mFragments = new ArrayList<>();

        relayFragment = new PlugFragment();
        // The flag tells each fragment whether it draws and controls the relay or the USB output.
        relayFragment.setRelay(true);
        usbFragment = new PlugFragment();
        usbFragment.setRelay(false);

        mFragments.add(relayFragment);
        mFragments.add(usbFragment);

        // The adapter returns the fragments created above instead of building new ones, so
        // relayFragment and usbFragment stay the objects shown on screen.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPager.setAdapter(mAdapter);
        // Links the page dots to the pager so the indicator follows swipes between the two pages.
        pageIndicatorView.setViewPager(viewPager);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data-subdevice");
        // The flag is set before the call, and any exception from registration is swallowed.
        try {
            isRegisterBroadcast = true;
            registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {

        }
        // The device query runs last, after the receiver is registered, so any "data-subdevice"
        // broadcast that arrives after the query is already handled.
        getData();
    }

    /**
     * Gives the fragments the device being shown, or null when no instance exists.
     */
    public static SubDevice getPlug() {
        if (instance != null) {
            return instance.subDevice;
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static reference first makes delayed runnables and later static calls see
        // null and skip their work.
        instance = null;
        if (isRegisterBroadcast) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stores the serial of the command being sent and shows the HUD. The HUD is later dismissed
     * when a "data-subdevice" broadcast arrives.
     */
    public static void setCmdSn(String cmdSn) {
        if (instance == null) return;
        instance.cmdSn = cmdSn;
        instance.showHUDProgress();
    }

    @Override
    public void deviceData(final String str) {
        BaseApplication.getLogger().e(str);
    }

    /**
     * A virtual device only gets a "not supported" tip. A real device opens the more menu with
     * both MACs and the sub-device flags.
     */
    public static void openMoreMenu() {
        if (instance == null) return;
        if (instance.subDevice == null) return;
        if (instance.isVirtualDevice) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),3,null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdevice", true);
        bundle.putBoolean("is-sub", true);
        bundle.putString("device-mac", instance.subDevice.getDeviceMac());
        bundle.putString("zigbee-mac", instance.subDevice.getZigbeeMac());
        // The delete listener is registered before the menu starts, so deleting the device there
        // finishes this screen.
        MoreMenuActivity.setOnDeviceDeleteListener(instance.onDeviceDeleteListener);
        instance.startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);

    }


    /**
     * Toggles the relay. An offline device only shows a tip. The new state is 1 when the current
     * state is 0, and 0 for any other value, so 1 becomes 0 and 2 also becomes 0.
     */
    public static void relayOnOffStateChange() {
        if (instance == null) return;
        if (instance.subDevice == null) return;
        if (!instance.subDevice.isOnlineStatus()) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),instance.getResources().getString(R.string.device_offline_operation_failed),2,null);
            return;
        }
        int oppositeState = 0;
        PlugSet plugSet = new PlugSet();
        if (instance.subDevice.getRelayOnoff() == 0) {
            oppositeState = 1;
        } else {
            oppositeState = 0;
        }
        plugSet.setRelayonoff(oppositeState);

        // 虚拟设备直接在本地切换状态
        if (instance.isVirtualDevice) {
            instance.subDevice.setRelayOnoff(oppositeState);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (instance != null) {
                        instance.dismissHUMProgress();
                        instance.relayFragment.showOnOffState();
                    }
                }
            }, 300);

        } else {
            // A real device gets a set command holding only the relay field. The HUD shown below
            // stays up until a broadcast arrives.
            String body = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, instance.subDevice.getDeviceType(), instance.subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
            BaseApplication.getLogger().json(body);
            instance.sendData(body, null);
        }
        instance.showHUDProgress();

    }

    /**
     * Works like relayOnOffStateChange but reads and writes the USB state and redraws only the USB
     * page in the virtual case.
     */
    public static void usbOnOffStateChange() {
        if (instance == null) return;
        if (instance.subDevice == null) return;
        if (!instance.subDevice.isOnlineStatus()) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),instance.getResources().getString(R.string.device_offline_operation_failed),2,null);
            return;
        }
        int oppositeState = 0;
        PlugSet plugSet = new PlugSet();
        if (instance.subDevice.getUsbOnoff() == 0) {
            oppositeState = 1;
        } else {
            oppositeState = 0;
        }
        plugSet.setUsbonoff(oppositeState);

        if (instance.isVirtualDevice) {
            instance.subDevice.setUsbOnoff(oppositeState);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (instance != null) {
                        instance.dismissHUMProgress();
                        instance.usbFragment.showOnOffState();
                    }
                }
            }, 300);

        } else {
            String str= CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, instance.subDevice.getDeviceType(), instance.subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSet));
            BaseApplication.getLogger().json(str);
            instance.sendData(str, null);
        }
        instance.showHUDProgress();
    }

    /**
     * Opens the timer screen for the relay. Virtual devices are refused with a tip, offline
     * devices get the offline tip. The relay's current schedule fields and "first_way" are passed
     * in, and the result returns under REQUEST_RELAY_TIMER.
     */
    public static void relayTiming() {
        if (instance == null) return;
        if (instance.subDevice == null) return;

        if (instance.isVirtualDevice) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),3,null);
            return;
        }
        if (instance.subDevice.isOnlineStatus()) {
            Intent intent = new Intent(instance, TimerActivity.class);
            if (instance.subDevice != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("deviceType", instance.subDevice.getDeviceType());
                bundle.putString("device-mac", instance.subDevice.getDeviceMac());
                bundle.putString("zigbee-mac", instance.subDevice.getZigbeeMac());
                bundle.putString("zigbee_onoff_switch_way", "first_way");

                bundle.putInt("wf", instance.subDevice.getWf());
                bundle.putInt("sh", instance.subDevice.getSh());
                bundle.putInt("sm", instance.subDevice.getSm());
                bundle.putInt("eh", instance.subDevice.getEh());
                bundle.putInt("em", instance.subDevice.getEm());
                bundle.putInt("smm", instance.subDevice.getMm());
                bundle.putInt("sdd", instance.subDevice.getDd());
                bundle.putInt("emm", instance.subDevice.getEmm());
                bundle.putInt("edd", instance.subDevice.getEdd());

                intent.putExtras(bundle);
            }
            instance.startActivityForResult(intent, REQUEST_RELAY_TIMER);
        } else {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),instance.getResources().getString(R.string.device_offline_operation_failed),2,null);
        }
    }

    /**
     * Works like relayTiming but sends the USB schedule from the getters ending in 1, tags the
     * request "second_way" and uses REQUEST_USB_TIMER.
     */
    public static void usbTiming() {
        if (instance == null) return;
        if (instance.subDevice == null) return;
        if (instance.isVirtualDevice) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support),3,null);
            return;
        }
        if (instance.subDevice.isOnlineStatus()) {
            Intent intent = new Intent(instance, TimerActivity.class);
            if (instance.subDevice != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("deviceType", instance.subDevice.getDeviceType());
                bundle.putString("device-mac", instance.subDevice.getDeviceMac());
                bundle.putString("zigbee-mac", instance.subDevice.getZigbeeMac());
                bundle.putString("zigbee_onoff_switch_way", "second_way");

                bundle.putInt("wf", instance.subDevice.getWf1());
                bundle.putInt("sh", instance.subDevice.getSh1());
                bundle.putInt("sm", instance.subDevice.getSm1());
                bundle.putInt("eh", instance.subDevice.getEh1());
                bundle.putInt("em", instance.subDevice.getEm1());
                bundle.putInt("smm", instance.subDevice.getMm1());
                bundle.putInt("sdd", instance.subDevice.getDd1());
                bundle.putInt("emm", instance.subDevice.getEmm1());
                bundle.putInt("edd", instance.subDevice.getEdd1());

                intent.putExtras(bundle);
            }
            instance.startActivityForResult(intent, REQUEST_USB_TIMER);
        } else {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),instance.getResources().getString(R.string.device_offline_operation_failed),2,null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data skip the command building and go straight to
        // the final super call.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_RELAY_TIMER:
                    // With no extras there is nothing to send. Super is called here and the method
                    // returns, so the final super call does not run a second time.
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    // Keys missing from the result read as 0 through getInt.
                    int weekFalg = bundle.getInt("weekFalg");
                    int startH = bundle.getInt("startH");
                    int startM = bundle.getInt("startM");
                    int startMM = bundle.getInt("startMM");
                    int startDD = bundle.getInt("startDD");
                    int endH = bundle.getInt("endH");
                    int endM = bundle.getInt("endM");
                    int endMM = bundle.getInt("endMM");
                    int endDD = bundle.getInt("endDD");

                    PlugSet plugSetRelay= new PlugSet();

                    // Start and end lists are filled in the order month field, day field, hour,
                    // minute, as named by the result keys.
                    List<Integer> tSList = new ArrayList<Integer>();
                    tSList.add(startMM);
                    tSList.add(startDD);
                    tSList.add(startH);
                    tSList.add(startM);
                    plugSetRelay.setTSr(tSList);

                    List<Integer> tEList = new ArrayList<Integer>();
                    tEList.add(endMM);
                    tEList.add(endDD);
                    tEList.add(endH);
                    tEList.add(endM);
                    plugSetRelay.setTEr(tEList);

                    plugSetRelay.setWf_r(weekFalg);

                    // The same serial is stored through setCmdSn and put into the command, so the
                    // stored serial matches the command that is sent.
                    int sn = SmartPlug.mgetSN();
                    setCmdSn(sn + "");

                    String str= CalrezoCom.setSubData(sn, 1, instance.subDevice.getDeviceType(), instance.subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSetRelay));
                    BaseApplication.getLogger().json(str);
                    instance.sendData(str, null);
                    instance.showHUDProgress();

                    break;
                // Mirrors the relay case but fills the USB timer fields (TSu, TEu, Wf_u).
                case REQUEST_USB_TIMER:

                    Bundle bundleUsb = data.getExtras();
                    if (bundleUsb == null) {
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    int weekFalgUsb = bundleUsb.getInt("weekFalg");
                    int startHUsb = bundleUsb.getInt("startH");
                    int startMUsb = bundleUsb.getInt("startM");
                    int startMMUsb = bundleUsb.getInt("startMM");
                    int startDDUsb = bundleUsb.getInt("startDD");
                    int endHUsb = bundleUsb.getInt("endH");
                    int endMUsb = bundleUsb.getInt("endM");
                    int endMMUsb = bundleUsb.getInt("endMM");
                    int endDDUsb = bundleUsb.getInt("endDD");

                    PlugSet plugSeUsb = new PlugSet();

                    List<Integer> tSListUsb = new ArrayList<Integer>();
                    tSListUsb.add(startMMUsb);
                    tSListUsb.add(startDDUsb);
                    tSListUsb.add(startHUsb);
                    tSListUsb.add(startMUsb);
                    plugSeUsb.setTSu(tSListUsb);

                    List<Integer> tEListUsb = new ArrayList<Integer>();
                    tEListUsb.add(endMMUsb);
                    tEListUsb.add(endDDUsb);
                    tEListUsb.add(endHUsb);
                    tEListUsb.add(endMUsb);
                    plugSeUsb.setTEu(tEListUsb);

                    plugSeUsb.setWf_u(weekFalgUsb);
                    // Without a live instance there is no device to address, so the result only
                    // goes to super.
                    if (instance == null) {
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    int snUsb = SmartPlug.mgetSN();
                    setCmdSn(snUsb + "");

                    String strUsb = CalrezoCom.setSubData(snUsb, 1, instance.subDevice.getDeviceType(), instance.subDevice.getIndex() + "", CalrezoCom.getPlugSeting(plugSeUsb));
                    BaseApplication.getLogger().json(strUsb);
                    instance.sendData(strUsb, null);
                    instance.showHUDProgress();
                    break;

            }
        }
        // Reached after either case breaks, and for other request codes or non-OK results. The
        // early returns call super themselves, so super runs exactly once on every path.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passed to MoreMenuActivity in openMoreMenu. When the device is deleted from that menu, this
     * plug screen closes.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            SecondPlugActivity.this.finish();
        }
    };

}
