/*
 * Screen where the user picks a night-light timer, sets the gateway light brightness and chooses
 * which door/window (type 0x0011) or motion (type 0x0013) sub-devices may turn the night light on.
 * onCreate requests the night-light settings and queues two messages that render both lists from
 * the cached device state. JSON replies reach deviceData, which updates that state and posts
 * messages to mHandler to rebuild the lists. The complete button sends the timer and, 300 ms
 * later, the selected sub-device indexes. isSend then makes the next night-light reply close the
 * screen.
 */
package com.calrezo.gateway;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.NigjtLightDevice;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.HeaderAndFooterViewUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.modle.ClothDevice;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class GwNightLightTimeActivity extends GwBaseActivity {


    private FrameLayout titleBar;
    private LinearLayout llLight;
    private ImageView imageBrightnessMin;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarShare;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarRecyclerView recyclerDevices;
    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    private ImageView imageBrightnessMax;
    private SeekBar seekBarBrightness;
    /**
     * Message code that makes mHandler rebuild the timer menu from the device's stored lgtimer.
     */
    private final int MESSAGE_UP_DATA = 1004;
    /**
     * Message code that makes mHandler rebuild clothDeviceList from the gateway's sub-devices and
     * the last night-light config.
     */
    private final int MESSAGE_UP_DATA_LIST = 1005;
    /**
     * Rows of the sub-device list, backing nightLightAdapter. Each row wraps a SubDevice with a
     * night-light flag; the user flips the flag and onClickListener reads it when saving.
     */
    private List<ClothDevice> clothDeviceList;
    private FamiliarEasyAdapter<ClothDevice> nightLightAdapter;
    /**
     * Index 0 to 3 of the ticked timer row, standing for 60, 120, 180 or 240. Both initMenuData
     * and the save path map between index and value with the same table.
     */
    private int choiceTimer = 0;
    /**
     * Night-light config from the last reply. It is null until one is parsed, and its DS list
     * holds the sub-device indexes that trigger the light.
     */
    private NigjtLightDevice nigjtLightDevice;
    /**
     * Set once the night-light config has been sent, so that the next night-light reply handled in
     * deviceData finishes the activity.
     */
    private boolean isSend = false;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. The list
     * and adapter changes posted from deviceData therefore run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rebuilds the sub-device rows from scratch, so repeated replies never add
                // duplicate rows.
                case MESSAGE_UP_DATA_LIST:
                    dismissHUMProgress();
                    clothDeviceList.clear();
                    List<SubDevice> subDeviceList = new ArrayList<>();
                    subDeviceList.addAll(SubDeviceManage.getInstance().getGwDevices(device.getDeviceMac()));
                    for (int i = 0; i < subDeviceList.size(); i++) {
                        try {
                            SubDevice subDevice = subDeviceList.get(i);
                            BaseApplication.getLogger().i("设备有:" + subDevice.getDeviceName());
                            // Only the two sensor types are listed. A row starts switched on when
                            // its index is in DS. Example: DS = [2, 5] switches on the sub-device
                            // with index 5 and leaves index 3 off.
                            if (subDevice.getDeviceType() == 0x0011 || subDevice.getDeviceType() == 0x0013) {
                                ClothDevice cloth = new ClothDevice();
                                cloth.setNightLight(false);
                                cloth.setSubDevice(subDevice);
                                BaseApplication.getLogger().i("添加设备:" + subDevice.getDeviceName());
                                if (nigjtLightDevice != null) {
                                    List<Integer> zsList = nigjtLightDevice.getDS();
                                    if (!SmartHomeUtils.isEmptyList(zsList)) {
                                        for (Integer zx : zsList) {
                                            if (zx == subDevice.getIndex()) {
                                                cloth.setNightLight(true);
                                            }
                                        }
                                    }
                                }
                                clothDeviceList.add(cloth);
                            }
                        } catch (Exception e) {
                            BaseApplication.getLogger().e(e);
                        }
                    }
                    // With no matching sub-devices, the whole list is hidden, including its
                    // header.
                    if (SmartHomeUtils.isEmptyList(clothDeviceList)) {
                        BaseApplication.getLogger().i("数据为空");
                        recyclerDevices.setVisibility(View.GONE);
                    }
                    nightLightAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_UP_DATA:
                    dismissHUMProgress();
                    // Re-renders the timer ticks and the brightness bar from the device values
                    // that deviceData has just stored.
                    initMenuData(device.getLgtimer());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks the gateway for the night-light object "2.1.1.255.0.1.1". The reply is parsed in the
     * fallback branch of deviceData.
     */
    private void getData() {
        showHUDProgress();
        List<String> oids = new ArrayList<String>();
        oids.add("2.1.1.255.0.1.1");
        String s = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, oids);
        BaseApplication.getLogger().json(s);
        sendData(s, null);
    }

    /**
     * Wires the title bar, the timer list, the sub-device list and the brightness bar. It needs
     * moreMenuList and clothDeviceList from initView, because both adapters are built on those
     * list objects.
     */
    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(getString(R.string.gateway_Night_light_time));
        titleTvRight.setText(getString(R.string.btn_complete));
        titleTvRight.setOnClickListener(this);
        titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_pressed_color));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Binds a timer row. The check icon is shown only on the row whose MoreMenu has the
        // right-image flag, which initMenuData sets for the selected value.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu menu = moreMenuList.get(position);
                ImageView image = holder.findView(R.id.image_arrow_right);
                TextView LeftText = holder.findView(R.id.tv_Left);
                TextView tvRight = holder.findView(R.id.tv_Right);
                LeftText.setText(menu.getLeftText());
                tvRight.setText(menu.getRightText());
                image.setImageResource(R.drawable.common_check_icon_selected);
                image.setVisibility(menu.isVRightImage() ? View.VISIBLE : View.GONE);
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        // Selecting a row rebuilds the menu with that row ticked. Positions 0 to 3 map to 60, 120,
        // 180 and 240. Any other position is still stored in choiceTimer but matches no case here
        // or in onClickListener.
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                choiceTimer = position;
                switch (choiceTimer) {
                    case 0:
                        initMenuData(60);
                        break;
                    case 1:
                        initMenuData(120);
                        break;
                    case 2:
                        initMenuData(180);
                        break;
                    case 3:
                        initMenuData(240);
                        break;
                }
            }
        });
        // Binds a sub-device row: icon, event label, name and a toggle that mirrors the row's
        // night-light flag.
        nightLightAdapter = new FamiliarEasyAdapter<ClothDevice>(this, R.layout.devicecommon_item_cloth_setting, clothDeviceList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                final ClothDevice cloth = clothDeviceList.get(position);
                SubDevice subDevice = cloth.getSubDevice();
                final ImageView deviceImg = holder.findView(R.id.image_device);
                final ImageView imgNew = holder.findView(R.id.img_new);
                final TextView deviceStateText = holder.findView(R.id.device_state);
                final TextView deviceTypeText = holder.findView(R.id.device_name);
                final TextView deviceNameText = holder.findView(R.id.device_id);
                final TextView deviceOnline = holder.findView(R.id.device_offline);
                final ImageView lowe = holder.findView(R.id.lowbattery);
                final ToggleButton toggleButton = holder.findView(R.id.toggle_cloth_enable);
                SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), deviceImg, subDevice.getDeviceType(), subDevice.getIconNumber(), R.drawable.bg_custom_layout_send);
                // The toggle is set explicitly in both states because row views are reused, and a
                // recycled view may hold the previous row's state.
                if (cloth.isNightLight()) {
                    toggleButton.setToggleOn();
                } else {
                    toggleButton.setToggleOff();
                }
                // The label describes the trigger event: door or window opened for 0x0011, someone
                // passing by for 0x0013.
                if (subDevice.getDeviceType() == 0x0011) {
                    deviceTypeText.setText(BaseApplication.getMyApplication().getResources().getString(R.string.door_or_window_open));
                } else if (subDevice.getDeviceType() == 0x0013) {
                    deviceTypeText.setText(BaseApplication.getMyApplication().getResources().getString(R.string.somebody_passby));
                }
                deviceStateText.setText(subDevice.getDeviceName());
                // The listener captures the bind-time position. It writes the new flag back at the
                // same index, keeping the list order, and refreshes the list. Nothing is sent
                // until the complete button is pressed.
                toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(View view, boolean on) {
                        ClothDevice clothDevice = clothDeviceList.get(position);
                        clothDevice.setNightLight(on);
                        clothDeviceList.remove(position);
                        clothDeviceList.add(position, clothDevice);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerDevices.setAdapter(nightLightAdapter);
        recyclerDevices.setNestedScrollingEnabled(false);
        recyclerDevices.setHasFixedSize(true);
        // Each list gets a text header, added after its adapter is set.
        recyclerDevices.addHeaderView(HeaderAndFooterViewUtil.getHeadView(this, true, 0, getString(R.string.gateway_need_start_device)));
        recyclerDevice.setNestedScrollingEnabled(false);
        recyclerDevice.setHasFixedSize(true);
        recyclerDevice.addHeaderView(HeaderAndFooterViewUtil.getHeadView(this, true, 0, getString(R.string.gateway_light_timer_setttings)));
        // Brightness is sent only when the user lets go of the bar, so a drag sends one command
        // rather than one per progress step.
        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sendBrightness(seekBar.getProgress());
            }
        });


    }

    /**
     * Rebuilds the four timer rows, ticking the one whose value equals timer and setting
     * choiceTimer to its index. Example: 180 ticks the third row and sets choiceTimer to 2. A
     * value such as 90 ticks none and leaves choiceTimer unchanged.
     */
    private void initMenuData(int timer) {
        moreMenuList.clear();
        if (timer == 60) {
            moreMenuList.add(new MoreMenu("1" + getString(R.string.minite), "", true));
            choiceTimer = 0;
        } else {
            moreMenuList.add(new MoreMenu("1" + getString(R.string.minite), "", false));
        }
        if (timer == 120) {
            moreMenuList.add(new MoreMenu("2" + getString(R.string.minite), "", true));
            choiceTimer = 1;
        } else {
            moreMenuList.add(new MoreMenu("2" + getString(R.string.minite), "", false));
        }
        if (timer == 180) {
            moreMenuList.add(new MoreMenu("3" + getString(R.string.minite), "", true));
            choiceTimer = 2;
        } else {
            moreMenuList.add(new MoreMenu("3" + getString(R.string.minite), "", false));
        }
        if (timer == 240) {
            moreMenuList.add(new MoreMenu("4" + getString(R.string.minite), "", true));
            choiceTimer = 3;
        } else {
            moreMenuList.add(new MoreMenu("4" + getString(R.string.minite), "", false));
        }
        // Any exception thrown while refreshing the adapter is ignored. The brightness bar is
        // still updated below.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        // Resets the bar to the stored gateway brightness. A programmatic setProgress does not
        // call onStopTrackingTouch, so nothing is sent back.
        seekBarBrightness.setProgress(device.getGwlightlevel());
    }

    /**
     * Finds the views and creates both backing lists. It must run before initEven, which hands
     * these same list objects to the adapters.
     */
    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        recyclerDevices = (FamiliarRecyclerView) findViewById(R.id.recycler_devices);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        llLight = (LinearLayout) findViewById(R.id.ll_light);

        imageBrightnessMin = (ImageView) findViewById(R.id.image_brightness_min);
        imageBrightnessMax = (ImageView) findViewById(R.id.image_brightness_max);
        seekBarBrightness = (SeekBar) findViewById(R.id.seekBar_brightness);
        imageBrightnessMin.setOnClickListener(this);
        imageBrightnessMax.setOnClickListener(this);
        recyclerDevices.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.VISIBLE);
        moreMenuList = new ArrayList<>();
        clothDeviceList = new ArrayList<>();
        llLight.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a basic-settings command carrying only the light level, for example 0 or 100 from the
     * min and max icons. The updated level is applied when deviceData parses the gateway's reply.
     */
    private void sendBrightness(int progress) {
        showHUDProgress();
        CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
        gwBasicOID.setGwlightlevel(progress);
        String s = CalrezoCom.setBasic(SmartPlug.mgetSN(), 0, gwBasicOID);
        BaseApplication.getLogger().json(s);
        sendData(s, null);
    }

    /**
     * The complete button saves in two steps: the timer first, then the night-light sub-device
     * selection. The brightness icons send fixed levels at once.
     */
    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_tv_Right) {
            CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();
            // Maps choiceTimer back to seconds. If choiceTimer matches no case, lgtimer is left
            // unset on the command.
            switch (choiceTimer) {
                case 0:
                    gwBasicOID.setLgtimer(60);
                    break;
                case 1:
                    gwBasicOID.setLgtimer(120);
                    break;
                case 2:
                    gwBasicOID.setLgtimer(180);
                    break;
                case 3:
                    gwBasicOID.setLgtimer(240);
                    break;
            }
            String s = CalrezoCom.setBasic(SmartPlug.mgetSN(), 0, gwBasicOID);
            BaseApplication.getLogger().json(s);
            sendData(s, null);
            showHUDProgress(getString(R.string.gateway_Send_in));
            // The night-light command is sent 300 ms after the timer command, as a separate send.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<Integer> ZX = new ArrayList<>();
                    // Collects the index of every sub-device row that is switched on.
                    for (ClothDevice cloth : clothDeviceList) {
                        if (cloth.isNightLight()) {
                            ZX.add(cloth.getSubDevice().getIndex());
                            BaseApplication.getLogger().e("ZS:" + cloth.getZS() + "\n" + "ZX:" + cloth.getSubDevice().getIndex());

                        }
                    }
                    // If no night-light config has been received yet, a new one is created so the
                    // selection can still be sent.
                    if (nigjtLightDevice == null) {
                        nigjtLightDevice = new NigjtLightDevice();
                    }
                    // With nothing selected, EB is set to 0 and the existing DS list is left as it
                    // was. Otherwise EB is 1 and DS is replaced by the new indexes.
                    if (SmartHomeUtils.isEmptyList(ZX)) {
                        nigjtLightDevice.setEB(0);
                    } else {
                        nigjtLightDevice.setEB(1);
                        nigjtLightDevice.setDS(ZX);
                    }
                    String s2 = CalrezoCom.setNightLightDevice(SmartPlug.mgetSN(), 1, CalrezoCom.getNightLight(nigjtLightDevice));
                    BaseApplication.getLogger().json(s2);
                    sendData(s2, null);
                    // Marks the save as sent, so that deviceData closes the screen on the next
                    // night-light reply.
                    isSend = true;
                }
            }, 300);
        } else if (id == R.id.image_brightness_min) {
            sendBrightness(0);
        } else if (id == R.id.image_brightness_max) {
            sendBrightness(100);

        }
    }


    /**
     * initView, initEven and getData run in that order because each step uses what the previous
     * one built. The two queued messages render from the cached device at once. Toggles stay off
     * until the night-light reply sets nigjtLightDevice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        initEven();
        getData();
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
        mHandler.sendEmptyMessage(MESSAGE_UP_DATA_LIST);

        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    /**
     * Parses a reply's "PL" object. The basic-settings key "2.1.1.255.0.1" is tried first. If it
     * is absent, getJSONObject throws and the inner catch tries the night-light key instead.
     */
    @Override
    public void deviceData(String data) {
        try {
            JSONObject allobject = new JSONObject(data);
            JSONObject obj = allobject.getJSONObject("PL");
            try {
                CalrezoSet.PLBean.GwBasicOID gwBasicOIDff = Convert.fromJson(obj.getJSONObject("2.1.1.255.0.1").toString(), CalrezoSet.PLBean.GwBasicOID.class);
                // A field equal to Integer.MAX_VALUE is skipped, so only fields that carry a real
                // value overwrite the device. The language is skipped when it is empty instead.
                if (gwBasicOIDff.getArmtype() != Integer.MAX_VALUE) {
                    device.setArmtype(gwBasicOIDff.getArmtype());
                }
                if (gwBasicOIDff.getAlarmlevel() != Integer.MAX_VALUE) {
                    device.setAlarmlevel(gwBasicOIDff.getAlarmlevel());
                }
                if (gwBasicOIDff.getSoundlevel() != Integer.MAX_VALUE) {
                    device.setSoundlevel(gwBasicOIDff.getSoundlevel());
                }
                if (gwBasicOIDff.getBetimer() != Integer.MAX_VALUE) {
                    device.setBetimer(gwBasicOIDff.getBetimer());
                }
                if (!SmartHomeUtils.isEmptyString(gwBasicOIDff.getGwlanguage())) {
                    device.setGwlanguage(gwBasicOIDff.getGwlanguage());
                }
                if (gwBasicOIDff.getGwlightlevel() != Integer.MAX_VALUE) {
                    device.setGwlightlevel(gwBasicOIDff.getGwlightlevel());
                }
                if (gwBasicOIDff.getGwlightonoff() != Integer.MAX_VALUE) {
                    device.setGwlightonoff(gwBasicOIDff.getGwlightonoff());
                }
                if (gwBasicOIDff.getLgtimer() != Integer.MAX_VALUE) {
                    device.setLgtimer(gwBasicOIDff.getLgtimer());
                }
                // The updated device is stored back, and the timer menu and brightness bar are
                // re-rendered through the handler.
                DeviceManage.getInstance().addDevice(device);
                mHandler.sendEmptyMessage(MESSAGE_UP_DATA);
            } catch (Exception e) {
                try {
                    JSONObject nightlightobj = obj.getJSONObject("2.1.1.255.0.1.1");
                    BaseApplication.getLogger().e(nightlightobj.toString());
                    // Replaces the night-light config with the parsed one and triggers a rebuild
                    // of the sub-device rows on the handler's thread.
                    nigjtLightDevice = Convert.fromJson(nightlightobj.toString(), NigjtLightDevice.class);
                    mHandler.sendEmptyMessage(MESSAGE_UP_DATA_LIST);
                    // After a save, this reply confirms the night-light command, and the screen
                    // closes.
                    if (isSend) {
                        finish();
                    }
                } catch (Exception e1) {
                    BaseApplication.getLogger().e(e1.toString());
                }

            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissHUMProgress();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the single-thread executor before the activity is torn down, if it is still
        // running.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        super.onDestroy();
    }
}
