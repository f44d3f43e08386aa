/*
 * Screen for a one-, two- or three-way on/off sub-device. It builds one OnOffFragment per channel
 * from the device type and keeps a radio group and a ViewPager in step. It sends switch and timer
 * commands through sendData and redraws every fragment when a matching "data-subdevice" broadcast
 * arrives. State is shared through fields inherited from GwBaseActivity (subDevice, device,
 * isVirtualDevice, cmdSn). onCreate registers the receiver and asks for the current state,
 * onResume sets the labels, and onDestroy clears pending messages and unregisters the receiver.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.MusicManger;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.OnOffSet;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.devicecommon.TimerActivity;
import com.calrezo.onoff.fragment.OnOffFragment;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class SecondOnOffActivity extends GwBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

    /**
     * Request code for TimerActivity; onActivityResult acts only on results that carry this code.
     */
    private static final int REQUEST_TIMER = 1000;
    /**
     * This is the Message.what value, not a delay; the wait of 5000 ms is passed where the message
     * is sent after a switch toggle.
     */
    private static final int MSG_CONTROL_SWITCH_ON_OFF_TIMEOUT = 10000;

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;//分享按钮
    private View viewNew;//新消息小红点
    private TextView subTitleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private RadioGroup rgpSwitchControl;
    private RadioButton rdoFirstSwitchControl;
    private RadioButton rdoSecondSwitchControl;
    private RadioButton rdoThirdSwitchControl;
    private ViewPager viewPager;

    private FragmentPagerAdapter mAdapter;
    private List<OnOffFragment> mFragments;
    /**
     * Created during construction with no explicit Looper, so it runs on the main thread; it hides
     * the progress HUD when a toggle gets no reply in time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CONTROL_SWITCH_ON_OFF_TIMEOUT) {//控制开关超时
                dismissHUMProgress();
            }
        }
    };

    /**
     * Passed to MoreMenuActivity's static setter before that screen opens, so deleting the device
     * there also closes this screen.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };
    /**
     * Set only once the receiver is registered; onDestroy checks it because onCreate can return
     * early, before registration, and unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean isRegisterBroadcast = false;

    @Override
    public void deviceData(String json) {

    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收广播");
                dismissHUMProgress();

                // A virtual device's state is flipped locally in onClickListener, so stored data
                // must not overwrite it.
                if (isVirtualDevice)
                    return;
                if (subDevice == null) {
                    return;
                }
                // With both MACs empty there is nothing to look the device up by.
                if (SmartHomeUtils.isEmptyString(subDevice.getDeviceMac()) && SmartHomeUtils.isEmptyString(subDevice.getZigbeeMac()))
                    return;
                // A null result means the manager no longer holds this device, so the screen
                // closes and a sync-error broadcast goes out.
                SubDevice dev = SubDeviceManage.getInstance().getDevice(subDevice.getDeviceMac(),subDevice.getZigbeeMac());
                if (dev == null){
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;
                }
                // The reference is swapped for the stored copy before the MAC check, so even a
                // broadcast for another device leaves subDevice up to date.
                subDevice = dev;
                String mac = intent.getStringExtra("device-mac");
                String zigbeemac = intent.getStringExtra("zigbee-mac");
                // A missing extra gives null, equals returns false, and the broadcast is ignored
                // without a redraw.
                if (!dev.getDeviceMac().equals(mac)||!dev.getZigbeeMac().equals(zigbeemac)) {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    return;
                }

                // When the broadcast names a data type, and the gateway found by the broadcast MAC
                // has type 771, updates of type "data_subdevice_type_se" are dropped; any other
                // combination falls through to the redraw.
                String dataSubDeviceType = intent.getStringExtra("data_subdevice_type");
                if (!TextUtils.isEmpty(dataSubDeviceType)){
                    BaseApplication.getLogger().d("dataSubDeviceType:"+dataSubDeviceType);
                    XlinkDevice xlinkDevice = DeviceManage.getInstance().getDevice(mac);
                    if (xlinkDevice != null){
                        // 771 为大网关
                        if (xlinkDevice.getDeviceType()== 771){
                            if ("data_subdevice_type_se".equals(dataSubDeviceType)){//se的状态不用刷新ui
                                BaseApplication.getLogger().d("大网关忽略掉se状态更新");
                                return;
                            }
                        }
                    }

                }
                // Each fragment receives the whole SubDevice and reads its own channel from it.
                refreshView(dev);
            }
        }
    };

    /**
     * 获取已经订阅子设备的信息
     */
    private void getData() {
        // Fills the OID template from the device type and index. If typeToY1 gave 5, typeToY2 gave
        // 2 and the index were 7, the OID would be "2.1.1.0.5.2.7.32". It is then wrapped with a
        // fresh serial number into a read request and sent.
        List<String> oidList = new ArrayList<>();
        String oid = "2.1.1.0.y1.y2.index.32";
        oid = oid.replace("y1", SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "").
                replace("y2", SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "").
                replace("index", subDevice.getIndex() + "");
        oidList.add(oid);
        int SN = SmartPlug.mgetSN();
        String json = CalrezoCom.getOID(SN, 1, oidList);
        BaseApplication.getLogger().json(json);
        sendData(json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_second);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null); // 设置状态栏透明
        // This check runs before any view lookup or receiver registration, so an early exit leaves
        // isRegisterBroadcast false and onDestroy skips the unregister.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        findNewViews();
        // The receiver is registered before mFragments is built. That works because onReceive is
        // delivered on the main thread, which is still busy in onCreate, so no refreshView can run
        // on a null list.
        initFilters();


        titleBarMore.setOnClickListener(this);
        titleBarReturn.setOnClickListener(this);
        // The touch listener only scales the icon and returns false, so the click listener on the
        // same view still fires.
        titleBarMore.setOnTouchListener(this);
        titleBarReturn.setOnTouchListener(this);
        rgpSwitchControl.setOnCheckedChangeListener(this);
        // Transparent bar with white text and icons, to suit the translucent status bar set above.
        titleBar.setBackgroundColor(BaseApplication.getMyApplication().getResources().getColor(R.color.transparent));
        titleBarTitle.setTextColor(BaseApplication.getMyApplication().getResources().getColor(R.color.white));
        titleBarReturn.setImageResource(R.drawable.icon_back_white);
        titleBarMore.setImageResource(R.drawable.icon_more_white);
        titleBarMore.setVisibility(View.VISIBLE);

        // Type 4 gets three fragments for channels 1 to 3, type 3 gets two and type 2 gets one.
        // Any other type leaves the list empty, and the pager then shows no page.
        mFragments = new ArrayList<>();
        if (subDevice.getDeviceType() == 4) {
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 1));
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 2));
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 3));
        } else if (subDevice.getDeviceType() == 3) {
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 1));
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 2));
        } else if (subDevice.getDeviceType() == 2) {
            mFragments.add(OnOffFragment.createOnOffFragment(subDevice, SecondOnOffActivity.this, 1));
        }
        // The adapter serves the prebuilt list in order, so page index 0..2 matches channel 1..3
        // and the radio button order.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the radio group in step when the user swipes. setChecked fires
            // onCheckedChanged, which sets the same page again and refreshes the fragments.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rdoFirstSwitchControl.setChecked(true);
                        break;
                    case 1:
                        rdoSecondSwitchControl.setChecked(true);
                        break;
                    case 2:
                        rdoThirdSwitchControl.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Virtual devices make no network request; they show only the cached SubDevice values.
        if (!isVirtualDevice) {
            getData();
        }
    }

    private void initFilters() {
        // 注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        // Only the "data-subdevice" action is received, matching the check in onReceive.
        myIntentFilter.addAction("data-subdevice");
        isRegisterBroadcast = true;
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Casts assume the view types in onoff_activity_second; title_bar_new may be missing, which is
     * why onResume null-checks viewNew.
     */
    private void findNewViews() {
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        rgpSwitchControl = (RadioGroup) findViewById(R.id.three_way_switch_control);
        rdoFirstSwitchControl = (RadioButton) findViewById(R.id.rdo_first_way_switch_control);
        rdoSecondSwitchControl = (RadioButton) findViewById(R.id.rdo_second_way_switch_control);
        rdoThirdSwitchControl = (RadioButton) findViewById(R.id.rdo_third_way_switch_control);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewNew = findViewById(R.id.title_bar_new);
    }

    /**
     * Passes the same SubDevice to every fragment in list order; with an empty list nothing
     * happens.
     */
    private  void refreshView(SubDevice dev){
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).refreshData(dev);
        }
    }

    /**
     * Runs on every return to the front, so a name changed in subDevice while another screen was
     * open shows here. Names hold one label per channel, separated by the literal "&^$" (escaped
     * for regex). For type 3, "Hall&^$Porch" gives the title "Hall|Porch" and buttons "Hall" and
     * "Porch".
     */
    protected void onResume() {
        super.onResume();
        if (subDevice != null) {
            if (subDevice.getDeviceType() == 4) {

                // With fewer than three parts the missing channel buttons fall back to "1st",
                // "2st" and "3st", while a single part is shown whole as the title.
                String[] name = subDevice.getDeviceName().split("\\&\\^\\$");

                if (name.length > 2) {
                    titleBarTitle.setText(name[0] + "|" + name[1] + "|" + name[2]);
                    rdoFirstSwitchControl.setText(name[0]);
                    rdoSecondSwitchControl.setText(name[1]);
                    rdoThirdSwitchControl.setText(name[2]);
                } else {
                    if (name.length > 1) {
                        titleBarTitle.setText(name[0] + "|" + name[1]);
                        rdoFirstSwitchControl.setText(name[0]);
                        rdoSecondSwitchControl.setText(name[1]);
                    } else {
                        titleBarTitle.setText(subDevice.getDeviceName());
                        rdoFirstSwitchControl.setText("1st");
                        rdoSecondSwitchControl.setText("2st");
                    }
                    rdoThirdSwitchControl.setText("3st");
                }
            } else if (subDevice.getDeviceType() == 3) {
                String[] name = subDevice.getDeviceName().split("\\&\\^\\$");
                // GONE removes the unused third button from the layout for two-way devices.
                rdoThirdSwitchControl.setVisibility(View.GONE);
                if (name.length > 1) {
                    titleBarTitle.setText(name[0] + "|" + name[1]);
                    rdoFirstSwitchControl.setText(name[0]);
                    rdoSecondSwitchControl.setText(name[1]);
                } else {
                    titleBarTitle.setText(subDevice.getDeviceName());
                    rdoFirstSwitchControl.setText("1st");
                    rdoSecondSwitchControl.setText("2st");
                }
            } else {
                titleBarTitle.setText(subDevice.getDeviceName());
                // For single-way and other types the group is INVISIBLE, so it is hidden but keeps
                // its space in the layout.
                rgpSwitchControl.setVisibility(View.INVISIBLE);
            }

            // Shows the new-message dot only when the layout has one and subDevice reports news.
            if (viewNew != null) {
                if(subDevice.isNews()){
                    viewNew.setVisibility(View.VISIBLE);
                } else {
                    viewNew.setVisibility(View.GONE);
                }
            }

        }
    }


    protected void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        // Drops any pending timeout message and the delayed virtual-toggle Runnable, so neither
        // touches the HUD or fragments after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (isRegisterBroadcast) {
            isRegisterBroadcast = false;
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }


    /**
     * Turns the TimerActivity result into an OnOffSet for the channel whose radio button is
     * checked, then sends it as a set command. The week flag is read under the key "weekFalg",
     * spelled as TimerActivity writes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TIMER:
                    Bundle b = data.getExtras(); //data为定时界面回传的Intent
                    if (b != null) {
                        int weekFlag = b.getInt("weekFalg");
                        int startH = b.getInt("startH");
                        int startM = b.getInt("startM");
                        int startMM = b.getInt("startMM");
                        int startDD = b.getInt("startDD");
                        int endH = b.getInt("endH");
                        int endM = b.getInt("endM");
                        int endMM = b.getInt("endMM");
                        int endDD = b.getInt("endDD");

                        OnOffSet set = new OnOffSet();
                        int checkedRdoId = rgpSwitchControl.getCheckedRadioButtonId();
                        // Each list holds four values in the order MM, DD, H, M. For example,
                        // startMM=5, startDD=3, startH=7 and startM=30 give [5, 3, 7, 30]. Channel
                        // 1 uses TS1/TE1/Wf1, channel 2 the "2" setters and channel 3 the "3"
                        // setters.
                        if (checkedRdoId == R.id.rdo_first_way_switch_control) {
                            List<Integer> startDecode = new ArrayList<>();
                            startDecode.add(startMM);
                            startDecode.add(startDD);
                            startDecode.add(startH);
                            startDecode.add(startM);
                            set.setTS1(startDecode);
                            List<Integer> endDecode = new ArrayList<>();
                            endDecode.add(endMM);
                            endDecode.add(endDD);
                            endDecode.add(endH);
                            endDecode.add(endM);
                            set.setTE1(endDecode);
                            set.setWf1(weekFlag);
                        } else if (checkedRdoId == R.id.rdo_second_way_switch_control) {
                            List<Integer> startDecode = new ArrayList<>();
                            startDecode.add(startMM);
                            startDecode.add(startDD);
                            startDecode.add(startH);
                            startDecode.add(startM);
                            set.setTS2(startDecode);
                            List<Integer> endDecode = new ArrayList<>();
                            endDecode.add(endMM);
                            endDecode.add(endDD);
                            endDecode.add(endH);
                            endDecode.add(endM);
                            set.setTE2(endDecode);
                            set.setWf2(weekFlag);
                        } else if (checkedRdoId == R.id.rdo_third_way_switch_control) {
                            List<Integer> startDecode = new ArrayList<>();
                            startDecode.add(startMM);
                            startDecode.add(startDD);
                            startDecode.add(startH);
                            startDecode.add(startM);
                            set.setTS3(startDecode);
                            List<Integer> endDecode = new ArrayList<>();
                            endDecode.add(endMM);
                            endDecode.add(endDD);
                            endDecode.add(endH);
                            endDecode.add(endM);
                            set.setTE3(endDecode);
                            set.setWf3(weekFlag);
                        }

                        // The same serial number goes into the message and is kept in cmdSn as a
                        // string.
                        int tmpCmdSn = SmartPlug.mgetSN();
                        cmdSn = tmpCmdSn + "";
                        String message = CalrezoCom.setSubData(tmpCmdSn, 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(set));
                        BaseApplication.getLogger().json(message);
                        sendData(message, null);
                        // No timeout message is posted here; the HUD is hidden by the receiver on
                        // the next "data-subdevice" broadcast.
                        showHUDProgress();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than the checkedId argument; both name the same
        // button at this point.
        if (group.getCheckedRadioButtonId() == R.id.rdo_first_way_switch_control) {
            viewPager.setCurrentItem(0, true);
        } else if (group.getCheckedRadioButtonId() == R.id.rdo_second_way_switch_control) {
            viewPager.setCurrentItem(1, true);
        } else if (group.getCheckedRadioButtonId() == R.id.rdo_third_way_switch_control) {
            viewPager.setCurrentItem(2, true);
        }
        // Redraws with the current subDevice so the page just shown has fresh values.
        refreshView(subDevice);
    }

    @Override
    public void onClickListener(View v) {
        // Clicks closer together than 500 ms, keyed on this layout's id, are dropped before any id
        // is checked.
        if (!UsefullUtill.judgeClick(R.layout.onoff_activity_second, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        int id = v.getId();
        if (id == R.id.title_bar_return) { // 返回
            finish();
        } else if (id == R.id.title_bar_more) { // 更多
            if (isVirtualDevice) {
                // 虚设备不支持该功能
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdevice", true);
                bundle.putBoolean("is-sub", true);
                // The device MAC here comes from the inherited device field, while the zigbee MAC
                // comes from subDevice.
                bundle.putString("device-mac", device.getDeviceMac());
                bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
                startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", bundle);
            }

        } else if (id == R.id.img_switch_on_off_control || id == R.id.img_on_off_light_state) {
            // The command sets only the checked channel's value, inverted from the cached one: 0
            // becomes 1 and any nonzero value becomes 0. A virtual device also flips its cached
            // value at once, since no device reply will come.
            MusicManger.getInstance().starBtnMusic(this);
            if (!subDevice.isOnlineStatus()) {//设备离线
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed),
                        2, null);
                return;
            }
            OnOffSet set = new OnOffSet();
            int checkedRdoId = rgpSwitchControl.getCheckedRadioButtonId();
            String message = null;
            if (checkedRdoId == R.id.rdo_first_way_switch_control) {
                set.setOnoff1(subDevice.getOnoff1() == 0 ? 1 : 0);
                if (isVirtualDevice){
                    subDevice.setOnoff1(subDevice.getOnoff1()  == 0 ? 1 : 0);
                }
            } else if (checkedRdoId == R.id.rdo_second_way_switch_control) {
                set.setOnoff2(subDevice.getOnoff2() == 0 ? 1 : 0);
                if (isVirtualDevice){
                    subDevice.setOnoff2(subDevice.getOnoff2()  == 0 ? 1 : 0);
                }
            } else if (checkedRdoId == R.id.rdo_third_way_switch_control) {
                set.setOnoff3(subDevice.getOnoff3() == 0 ? 1 : 0);
                if (isVirtualDevice){
                    subDevice.setOnoff3(subDevice.getOnoff3()  == 0 ? 1 : 0);
                }
            }
            // For a virtual device, the Runnable fires after 300 ms. The HUD and the timeout
            // message below are posted right after it, well inside that window, so the Runnable's
            // removeMessages cancels the 5000 ms timeout in time.
            if(isVirtualDevice){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissHUMProgress();
                        refreshView(subDevice);
                        mHandler.removeMessages(MSG_CONTROL_SWITCH_ON_OFF_TIMEOUT);
                    }
                },300);
            } else {
                message = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getOnOffSeting(set));
                BaseApplication.getLogger().json(message);
                sendData(message, null);
            }
            showHUDProgress();
            // For a real device the HUD stays until a "data-subdevice" broadcast arrives or this
            // message fires 5000 ms later.
            mHandler.sendEmptyMessageDelayed(MSG_CONTROL_SWITCH_ON_OFF_TIMEOUT, 5000);

        } else if (id == R.id.txt_timing) {
            // 前往定时界面
            if(isVirtualDevice){
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                return;
            }
            // The checked button chooses which channel's schedule is passed. Channel one uses the
            // unsuffixed getters, channel two the "1" getters and channel three the "2" getters,
            // all under the same bundle keys.
            int checkedRdoId = rgpSwitchControl.getCheckedRadioButtonId();
            //设备离线时提示操作失败
            if (!subDevice.isOnlineStatus()) {//设备离线
                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed),
                        2, null);
                return;
            }
            Intent intent = new Intent(this, TimerActivity.class);
            if (subDevice != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("deviceType", subDevice.getDeviceType());
                bundle.putString("device-mac", subDevice.getDeviceMac());
                bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                if (checkedRdoId == R.id.rdo_first_way_switch_control) {
                    bundle.putString("zigbee_onoff_switch_way", "first_way");
                    bundle.putInt("wf", subDevice.getWf());
                    bundle.putInt("sh", subDevice.getSh());
                    bundle.putInt("sm", subDevice.getSm());
                    bundle.putInt("eh", subDevice.getEh());
                    bundle.putInt("em", subDevice.getEm());
                    bundle.putInt("smm", subDevice.getMm());
                    bundle.putInt("sdd", subDevice.getDd());
                    bundle.putInt("emm", subDevice.getEmm());
                    bundle.putInt("edd", subDevice.getEdd());
                } else if (checkedRdoId == R.id.rdo_second_way_switch_control) {
                    bundle.putString("zigbee_onoff_switch_way", "second_way");
                    bundle.putInt("wf", subDevice.getWf1());
                    bundle.putInt("sh", subDevice.getSh1());
                    bundle.putInt("sm", subDevice.getSm1());
                    bundle.putInt("eh", subDevice.getEh1());
                    bundle.putInt("em", subDevice.getEm1());
                    bundle.putInt("smm", subDevice.getMm1());
                    bundle.putInt("sdd", subDevice.getDd1());
                    bundle.putInt("emm", subDevice.getEmm1());
                    bundle.putInt("edd", subDevice.getEdd1());
                } else if (checkedRdoId == R.id.rdo_third_way_switch_control) {
                    bundle.putString("zigbee_onoff_switch_way", "third_way");
                    bundle.putInt("wf", subDevice.getWf2());
                    bundle.putInt("sh", subDevice.getSh2());
                    bundle.putInt("sm", subDevice.getSm2());
                    bundle.putInt("eh", subDevice.getEh2());
                    bundle.putInt("em", subDevice.getEm2());
                    bundle.putInt("smm", subDevice.getMm2());
                    bundle.putInt("sdd", subDevice.getDd2());
                    bundle.putInt("emm", subDevice.getEmm2());
                    bundle.putInt("edd", subDevice.getEdd2());
                }
                intent.putExtras(bundle);
            }
            // The edited schedule comes back through onActivityResult under REQUEST_TIMER.
            startActivityForResult(intent, REQUEST_TIMER);
        }
    }

    /**
     * Shrinks the pressed icon to 90% on down and restores it on up or cancel. Returning false
     * leaves the event unconsumed, so click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
        }
        return false;
    }

}
