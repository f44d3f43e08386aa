/*
 * Lets the user pick one state of a single device or sub-device, either as a linkage condition
 * ("condition" mode) or as a check item ("check" mode), and hands the choice back to the calling
 * screen as JSON. onCreate lays out the screen and posts MSG_INIT_DATA. The handler for that
 * message reads the Intent extras, resolves the device and the optional sub-device, sets the title
 * and calls initDeviceCondition, which builds the list of state labels and the labels that must
 * show as disabled. Tapping a row stores its label in ExecAdapter. The title-bar confirm button
 * then maps that label through getConList or getCheckList into a bean, puts the bean's JSON in the
 * result Intent and finishes. The label text is the only key between the row list and the two
 * mapping methods, so the strings built in one place must match the strings compared in the other
 * exactly.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.LinkBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.CheckListBeanUtils;
import com.calrezo.baselibrary.utils.ConListBeanUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.colorpicker.ColorPicker;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener: the title-bar confirm text, the rows handed to ExecAdapter and
 * the buttons of both dialogs all land in onClick, which switches on the view id. State read from
 * the launching Intent is kept in fields, so the handler, initDeviceCondition and onClick all work
 * from the same device, sub-device, mode and incoming beans.
 */
public class LinkDeviceConditionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only message value the handler understands; a message with any other what falls through
     * the switch and does nothing.
     */
    private static final int MSG_INIT_DATA = 10000;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity (the main thread here), and handleMessage runs there. Posting to it
     * lets the Intent parsing and list building run after onCreate has returned instead of inside
     * it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_INIT_DATA:
                    //初始化数据
                    Intent intent = getIntent();
                    // getExtras returns null when the Intent carries no extras. In that case
                    // nothing is parsed, the title keeps the placeholder set in initView, and no
                    // adapter is created, so the list stays empty.
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The link being edited arrives as JSON under "link" and is parsed
                        // whatever the mode. It is later added to the list of links scanned for
                        // used actions; a null result from parsing is skipped there by the null
                        // check.
                        String linkjson = bundle.getString("link");
                        // mode is expected to be "condition" or "check". Any other value, or null,
                        // leaves both conlist and checkListBean null, hides the mode-specific rows
                        // and makes the confirm button return after its selection check without
                        // producing a result.
                        mode = bundle.getString("mode");
                        BaseApplication.getLogger().e("mode:" + mode);

                        link = UsefullUtill.getModelFromJSONStr(linkjson, Link.class);

                        // Only the bean matching the mode is parsed, so at most one of conlist and
                        // checkListBean is set. It is used later only to preselect the row that
                        // matches the existing entry.
                        if (mode != null && mode.equals("condition")) {
                            String conListjson = bundle.getString("conlist");
                            conlist = UsefullUtill.getModelFromJSONStr(conListjson, ConListBean.class);
                        } else if (mode != null && mode.equals("check")) {
                            String listjson = bundle.getString("checklist");
                            checkListBean = UsefullUtill.getModelFromJSONStr(listjson, CheckListBean.class);
                        }

                        // Unless isdevice is true, no device is looked up. device then stays null,
                        // and the title branch further down returns before initDeviceCondition
                        // runs.
                        boolean isdevice = bundle.getBoolean("isdevice", false);

                        if (isdevice) {
                            // The device MAC is the lookup key. An empty or missing value skips
                            // the lookup, so device stays null and the screen closes below.
                            String devicemac = bundle.getString("device-mac", "");

                            if (!TextUtils.isEmpty(devicemac)) {
                                device = DeviceManage.getInstance().getDevice(devicemac);
                            }

                            // When the MAC is missing or DeviceManage does not know it, the screen
                            // is closed and a device sync error broadcast is sent instead of
                            // showing an empty list. The return stops the rest of this message, so
                            // initDeviceCondition never sees a null device on this path.
                            if (device == null) {
                                finish();

                                BaseApplication.sendDeviceSyncErrBroadcast();
                                return;
                            }

                            // A sub-device needs both the parent MAC and its own zigbee-mac. If
                            // either is empty, or SubDeviceManage has no match, subDevice stays
                            // null and the parent device supplies the title, the type and the
                            // target id.
                            boolean isSub = bundle.getBoolean("is-sub", false);

                            if (isSub) {

                                String zigbeemac = bundle.getString("zigbee-mac", "");

                                if (!TextUtils.isEmpty(devicemac) && !TextUtils.isEmpty(zigbeemac)) {
                                    subDevice = SubDeviceManage.getInstance().getDevice(devicemac, zigbeemac);
                                }
                            }
                        }

                        // The title comes from the sub-device when one was found. Types 3 and 4
                        // store several channel names inside one name, joined by the literal
                        // separator &^$. Each of those characters is escaped because &, ^ and $
                        // have meaning in the regex that split takes.
                        if (subDevice != null) {
                            // Type 4 shows up to three channel names. "Hall&^$Bed&^$Desk" splits
                            // into three parts and becomes "Hall|Bed|Desk". "Hall&^$Bed" gives
                            // "Hall|Bed|" with a trailing bar. A name without the separator is
                            // shown whole, and parts beyond the third are dropped.
                            if (subDevice.getDeviceType() == 4) {
                                String[] names = subDevice.getDeviceName().split("\\&\\^\\$");
                                if (names.length > 2) {
                                    setTitle(names[0] + "|" + names[1] + "|" + names[2]);
                                } else if (names.length <= 1) {
                                    setTitle(subDevice.getDeviceName());
                                } else {
                                    setTitle(names[0] + "|" + names[1] + "|");
                                }
                            } else if (subDevice.getDeviceType() == 3) {
                                String[] names = subDevice.getDeviceName().split("\\&\\^\\$");
                                if (names.length <= 1) {
                                    setTitle(subDevice.getDeviceName());
                                } else {
                                    setTitle(names[0] + "|" + names[1]);
                                }
                            } else {
                                setTitle(subDevice.getDeviceName());
                            }
                        } else {
                            if (device != null) {
                                setTitle(device.getDeviceName());
                            } else {
                                return;
                            }
                        }
                        // Reached only once device is non-null, because the else branch above
                        // returns when it is null. initDeviceCondition reads device fields
                        // unconditionally, so it depends on this.
                        initDeviceCondition();
                    }
                    break;
            }
        }
    };

    /**
     * Parent device resolved from device-mac. Its MAC also keys the link and scene lookups when
     * disabled labels are computed.
     */
    private XlinkDevice device;
    /**
     * Set only when is-sub is true and the sub-device lookup succeeds. When it is non-null, its
     * type and index replace the parent's everywhere a device type or target id is needed: in the
     * title, the row list, the disabled scan and the confirm mapping.
     */
    private SubDevice subDevice;

    private TextView txtTitleRight;
    private SwipeMenuRecyclerView recyclerDeviceExec;
    /**
     * Holds the state rows, the disabled labels and the current selection. The selection string is
     * exactly what the confirm button passes to getConList or getCheckList.
     */
    private ExecAdapter execAdapter;
    /**
     * Written only by the brightness dialog's confirm branch, and only from a seek bar whose
     * maximum is 100.
     */
    private int temp;
    /**
     * Link being edited, parsed from the "link" extra. It may be null when that extra is missing
     * or cannot be parsed, and the scan in initDeviceCondition tolerates that.
     */
    private Link link;
    /**
     * Decides which extra rows appear, whether used actions are disabled, which incoming bean is
     * preselected, and which bean type the confirm button returns.
     */
    private String mode;
    /**
     * Existing condition passed in under "conlist" in condition mode. It is turned back into a
     * label to preselect a row.
     */
    private ConListBean conlist;
    /**
     * Existing check item passed in under "checklist" in check mode. It is used the same way as
     * conlist, through CheckListBeanUtils.
     */
    private CheckListBean checkListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentLayout comes from BaseActivity. initView must run after it so that its
        // findViewById calls find the views of this layout.
        setContentLayout(R.layout.activity_link_device_conditon);
        initView();
    }

    /**
     * Wires the title bar and the list, shows a placeholder title, then posts MSG_INIT_DATA so
     * that the handler fills in the real title and rows afterwards.
     */
    private void initView() {
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        recyclerDeviceExec = (SwipeMenuRecyclerView) findViewById(R.id.recycler_device_exec);

        // The right-hand title text serves as the confirm button; its click reaches the
        // title_tv_Right branch of onClick.
        txtTitleRight.setOnClickListener(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        // Placeholder title only. The handler replaces it with the device or sub-device name once
        // the extras have been read.
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);

        // Posting instead of calling directly means the extras are parsed and the list built on a
        // later pass of the main looper, after onCreate has finished.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the rows for the chosen device, works out which labels must be shown as disabled, and
     * hands both to a new ExecAdapter. Rows are localized strings, some prefixed with a channel
     * name, and getConList and getCheckList compare against the same strings. A label added here
     * therefore needs a matching branch in those methods, or confirming it yields no result.
     */
    private void initDeviceCondition() {
        List<DeviceCondition> data = new ArrayList<>();

        // Parent values are read first and are overridden by the sub-device's type, index and icon
        // number when a sub-device exists. sendNum is the target id that exec entries are matched
        // against in the scan below.
        int deviceType = device.getDeviceType();
        int sendNum = device.getDeviceId();
        int iconNumber = device.getIconNumber();

        if (subDevice != null) {
            deviceType = subDevice.getDeviceType();
            sendNum = subDevice.getIndex();
            iconNumber = subDevice.getIconNumber();
        }

        BaseApplication.getLogger().e("deviceType:" + deviceType);

        // Each case lists the states offered for one type. A type without a case gets an empty
        // list, so nothing can be selected and confirm only shows the no-operation toast.
        switch (deviceType) {
            case 769:
            case 771:
                data.add(new DeviceCondition(R.drawable.diary_zaijiabufang, getString(R.string.gateway_at_home)));
                data.add(new DeviceCondition(R.drawable.diary_waichubufang, getString(R.string.OutAway)));
                data.add(new DeviceCondition(R.drawable.diary_chefang, getString(R.string.Disarm)));
                // Types 769 and 771 share the three arming rows; only 769 also gets the two light
                // rows.
                if (deviceType == 769) {
                    data.add(new DeviceCondition(R.drawable.diary_light_open, getString(R.string.gateway_rgb_on)));
                    data.add(new DeviceCondition(R.drawable.diary_light_close, getString(R.string.gateway_rgb_off)));
                }
                break;
            case 770:
                data.add(new DeviceCondition(R.drawable.diary_zaijiabufang, getString(R.string.gateway_at_home)));
                data.add(new DeviceCondition(R.drawable.diary_waichubufang, getString(R.string.OutAway)));
                data.add(new DeviceCondition(R.drawable.diary_chefang, getString(R.string.Disarm)));
                data.add(new DeviceCondition(R.drawable.diary_light_open, getString(R.string.gateway_rgb_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_close, getString(R.string.gateway_rgb_off)));

                if (mode != null && mode.equals("check")) {//只有监测条件才有
                    // The two el rows have no fixed drawable; they use the device's own icon,
                    // which typeToIcon chooses from the type and the icon number.
                    data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(770, iconNumber), getString(R.string.device_el_low)));
                    data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(770, iconNumber), getString(R.string.device_el_high)));

                }
                break;
            case 1:
            case 12:
            case 32:
                data.add(new DeviceCondition(R.drawable.diary_light_on, getString(R.string.rgb_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, getString(R.string.rgb_off)));
                break;
            case 2:
                data.add(new DeviceCondition(R.drawable.diary_light_on, getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, getString(R.string.devicecommon_Power_off)));
                break;
            // Type 3 needs at least two channel names split from the sub-device name; with fewer,
            // the switch breaks and no rows are added. Each row is the channel name, a space and
            // the power label, for example "Hall " followed by the power-on string. getConList
            // rebuilds the same text to recognise the selection.
            case 3:
                String[] names = subDevice.getDeviceName().split("\\&\\^\\$");
                if (names.length <= 1) {
                    break;
                }
                data.add(new DeviceCondition(R.drawable.diary_light_on, names[0] + " " + getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, names[0] + " " + getString(R.string.devicecommon_Power_off)));
                data.add(new DeviceCondition(R.drawable.diary_light_on, names[1] + " " + getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, names[1] + " " + getString(R.string.devicecommon_Power_off)));
                break;
            case 4:
                // Type 4 needs at least three names. It adds an on row and an off row for each of
                // the first three channels, six rows in all.
                String[] names1 = subDevice.getDeviceName().split("\\&\\^\\$");
                if (names1.length <= 2) {
                    break;
                }
                data.add(new DeviceCondition(R.drawable.diary_light_on, names1[0] + " " + getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, names1[0] + " " + getString(R.string.devicecommon_Power_off)));
                data.add(new DeviceCondition(R.drawable.diary_light_on, names1[1] + " " + getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, names1[1] + " " + getString(R.string.devicecommon_Power_off)));
                data.add(new DeviceCondition(R.drawable.diary_light_on, names1[2] + " " + getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_light_off, names1[2] + " " + getString(R.string.devicecommon_Power_off)));
                break;
            case 67:
                data.add(new DeviceCondition(R.drawable.diary_plug_on, getString(R.string.relay_on)));
                data.add(new DeviceCondition(R.drawable.diary_plug_off, getString(R.string.relay_off)));
                break;
            case 19:
                // The two presence rows appear in both modes. The five timed rows added below in
                // condition mode map to values 4 to 8 in getConList and have no branch in
                // getCheckList.
                data.add(new DeviceCondition(R.drawable.diary_hs1ms_man, getString(R.string.pir_open)));
                data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close)));
                if (mode != null && mode.equals("condition"))//判断是联动的条件就添加
                {
                    data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close1)));
                    data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close2)));
                    data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close5)));
                    data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close10)));
                    data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.pir_close30)));
                }
                break;
            case 29:
                data.add(new DeviceCondition(R.drawable.diary_hs1ms, getString(R.string.txt_occupancy_state0)));
                data.add(new DeviceCondition(R.drawable.diary_hs1ms_man, getString(R.string.txt_occupancy_state1)));
                break;
            case 26:
                // All four rows share the device icon. In the air helpers of both mapping methods,
                // each label maps to an index from 0 to 3 in the order listed here.
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(26, iconNumber), getString(R.string.title_temp)));
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(26, iconNumber), getString(R.string.title_hum)));
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(26, iconNumber), getString(R.string.device_air_tv_condition)));
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(26, iconNumber), getString(R.string.device_air_p2_condition)));
                break;
            case 28:
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(28, iconNumber), getString(R.string.shock_state_alarm)));
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(28, iconNumber), getString(R.string.alarm_off)));
                break;
            case 14:
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(14, iconNumber), getString(R.string.txt_status_doorbell_pressed)));
                break;
            case 18:
                data.add(new DeviceCondition(R.drawable.diary_wl_leak, getString(R.string.water_on)));
                data.add(new DeviceCondition(R.drawable.diary_wl, getString(R.string.alarm_off)));
                break;
            case 49:
                data.add(new DeviceCondition(R.drawable.diary_sos, getString(R.string.device_sos_on)));
                break;
            case 20:
                data.add(new DeviceCondition(R.drawable.diary_hs1sa_smoke, getString(R.string.smoke_tamper_smoke_alarm)));
                data.add(new DeviceCondition(R.drawable.diary_hs1sa, getString(R.string.alarm_off)));
                break;
            case 17:
                data.add(new DeviceCondition(R.drawable.diary_door_closer, getString(R.string.Close)));
                data.add(new DeviceCondition(R.drawable.diary_door_open, getString(R.string.Open)));
                // The extra door_open1 row is offered only in condition mode, and getConList maps
                // it to value 4.
                if (mode != null && mode.equals("condition")) {
                    data.add(new DeviceCondition(R.drawable.diary_door_open, getString(R.string.door_open1)));
                }
                break;
            case 24:
                data.add(new DeviceCondition(R.drawable.diary_hs1ca_co, getString(R.string.co_co_alarm)));
                data.add(new DeviceCondition(R.drawable.diary_hs1ca, getString(R.string.alarm_off)));
                break;
            case 22:
                data.add(new DeviceCondition(R.drawable.diary_hs1cg_smoke, getString(R.string.gas_gas_alarm)));
                data.add(new DeviceCondition(R.drawable.diary_hs1cg, getString(R.string.alarm_off)));
                break;
            case 70:
                // Type 70 offers a single Open row, which getConList maps to setLockConList with
                // true.
                data.add(new DeviceCondition(SmartHomeUtils.typeToIcon(70, iconNumber), getString(R.string.Open)));
                break;
            case 68://计量插座
            case 71:
                data.add(new DeviceCondition(R.drawable.diary_plug_on, getString(R.string.devicecommon_Power_on)));
                data.add(new DeviceCondition(R.drawable.diary_plug_off, getString(R.string.devicecommon_Power_off)));
                break;
            case 50:
                // Type 50 offers disarm, at home, out away and sos. Each maps to an integer in
                // getConList and getCheckList, and the two methods do not use the same integers
                // for every label.
                data.add(new DeviceCondition(R.drawable.diary_chefang, getString(R.string.Disarm)));
                data.add(new DeviceCondition(R.drawable.diary_zaijiabufang, getString(R.string.gateway_at_home)));
                data.add(new DeviceCondition(R.drawable.diary_waichubufang, getString(R.string.OutAway)));
                data.add(new DeviceCondition(R.drawable.diary_sos, getString(R.string.device_sos_on)));
                break;
            default:
                break;
        }
        // Collects labels that the adapter shows as disabled. The same label can be added more
        // than once when several links or scenes use it; the list is passed on as is.
        List<String> disabledata = new ArrayList<>();
        List<Link> linkList = new ArrayList<>();
        // All stored links of the parent device are scanned, plus the link under edit, so actions
        // already set in this link's own execution list are excluded as well. The link under edit
        // is added even when null, and the loop's null check skips it.
        linkList.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
        linkList.add(link);

        // states already used as actions on this device (directly or through a scene) cannot be picked as conditions
        if (mode != null && mode.equals("condition")
                && (deviceType == 2 || deviceType == 3 || deviceType == 4
                || deviceType == 67 || deviceType == 68 || deviceType == 71
                || deviceType == 1 || deviceType == 12 || deviceType == 32)) {
            // Only exec entries of type 0 that target this id (sendNum) and carry a state object
            // are considered. Which state field is read depends on the device type, matching how
            // the rows were built.
            for (int i = 0; i < linkList.size(); i++) {
                Link link = linkList.get(i);
                if (link != null && link.getPL() != null && link.getPL().getOID() != null) {
                    LinkBean oid = link.getPL().getOID();
                    if (oid.getExecList() != null) {
                        for (int j = 0; j < oid.getExecList().size(); j++) {
                            ExecBean exec = oid.getExecList().get(j);

                            // For a direct exec, an on/off value of 0 disables the off label and 1
                            // disables the on label; any other value disables nothing. Example: an
                            // exec whose deviceId equals sendNum, with onoff 1, on a type 1 device
                            // adds the rgb_on label.
                            if (exec != null && exec.getType() == 0 && exec.getDeviceId() == sendNum
                                    && exec.getSE() != null) {
                                if (deviceType == 1 || deviceType == 12 || deviceType == 32) {
                                    if (exec.getSE().getOnoff() == 0) {
                                        disabledata.add(getString(R.string.rgb_off));
                                    } else if (exec.getSE().getOnoff() == 1) {
                                        disabledata.add(getString(R.string.rgb_on));
                                    }
                                } else if (deviceType == 2) {
                                    if (exec.getSE().getOnoff1() == 0) {
                                        disabledata.add(getString(R.string.devicecommon_Power_off));
                                    } else if (exec.getSE().getOnoff1() == 1) {
                                        disabledata.add(getString(R.string.devicecommon_Power_on));
                                    }
                                } else if (deviceType == 3 || deviceType == 4) {
                                    // Multi-channel switches read onoff1, onoff2 and onoff3 for
                                    // channels 0, 1 and 2. They build the same "name, space,
                                    // label" text as the rows, and a channel is considered only
                                    // when the split name has that many parts.
                                    String[] names = subDevice.getDeviceName().split("\\&\\^\\$");

                                    if (exec.getSE().getOnoff1() == 0) {
                                        if (names.length > 0) {
                                            disabledata.add(names[0] + " " + getString(R.string.devicecommon_Power_off));
                                        }
                                    } else if (exec.getSE().getOnoff1() == 1) {
                                        if (names.length > 0) {
                                            disabledata.add(names[0] + " " + getString(R.string.devicecommon_Power_on));
                                        }
                                    }
                                    if (exec.getSE().getOnoff2() == 0) {
                                        if (names.length > 1) {
                                            disabledata.add(names[1] + " " + getString(R.string.devicecommon_Power_off));
                                        }
                                    } else if (exec.getSE().getOnoff2() == 1) {
                                        if (names.length > 1) {
                                            disabledata.add(names[1] + " " + getString(R.string.devicecommon_Power_on));
                                        }
                                    }
                                    if (exec.getSE().getOnoff3() == 0) {
                                        if (names.length > 2) {
                                            disabledata.add(names[2] + " " + getString(R.string.devicecommon_Power_off));
                                        }
                                    } else if (exec.getSE().getOnoff3() == 1) {
                                        if (names.length > 2) {
                                            disabledata.add(names[2] + " " + getString(R.string.devicecommon_Power_on));
                                        }
                                    }
                                } else if (deviceType == 67) {
                                    // Type 67 reads relayonoff with the relay labels, while 68 and
                                    // 71 read relayonoff with the generic power labels, matching
                                    // the rows built for each.
                                    if (exec.getSE().getRelayonoff() == 0) {
                                        disabledata.add(getString(R.string.relay_off));
                                    } else if (exec.getSE().getRelayonoff() == 1) {
                                        disabledata.add(getString(R.string.relay_on));
                                    }
                                } else if (deviceType == 68 || deviceType == 71) {
                                    if (exec.getSE().getRelayonoff() == 0) {
                                        disabledata.add(getString(R.string.devicecommon_Power_off));
                                    } else if (exec.getSE().getRelayonoff() == 1) {
                                        disabledata.add(getString(R.string.devicecommon_Power_on));
                                    }
                                }
                            }

                            // An exec of type 3 triggers a scene. The scene is looked up by its id
                            // under the parent MAC, and each of its entries that targets sendNum
                            // disables labels by the same rules as a direct exec.
                            if (exec != null && exec.getType() == 3) {
                                Scene scene = SceneManage.getInstance().getScene(exec.getSceneID(), device.getDeviceMac());
                                if (scene != null && scene.getPL() != null && scene.getPL().getOID() != null
                                        && scene.getPL().getOID().getExecList() != null) {
                                    for (int k = 0; k < scene.getPL().getOID().getExecList().size(); k++) {
                                        ExecListBean sceneExec = scene.getPL().getOID().getExecList().get(k);

                                        // Skips scene entries that are null, of another type,
                                        // aimed at another target or without a state, the same
                                        // filter the direct check applies.
                                        if (sceneExec == null || sceneExec.getType() != 0
                                                || sceneExec.getDeviceId() != sendNum || sceneExec.getSE() == null) {
                                            continue;
                                        }
                                        if (deviceType == 1 || deviceType == 12 || deviceType == 32) {
                                            // For types 1, 12 and 32, scene actions disable the
                                            // rgb labels only when the running application's
                                            // package name differs from this fixed name. Under
                                            // that package name, those states stay selectable even
                                            // when a scene sets them.
                                            if (!"com.calrezo.gelijia.smarthome".equals(BaseApplication.getMyApplication().getPackageName())) {
                                                if (sceneExec.getSE().getOnoff() == 0) {
                                                    disabledata.add(getString(R.string.rgb_off));
                                                } else if (sceneExec.getSE().getOnoff() == 1) {
                                                    disabledata.add(getString(R.string.rgb_on));
                                                }
                                            }
                                        } else if (deviceType == 2) {
                                            if (sceneExec.getSE().getOnoff1() == 0) {
                                                disabledata.add(getString(R.string.devicecommon_Power_off));
                                            } else if (sceneExec.getSE().getOnoff1() == 1) {
                                                disabledata.add(getString(R.string.devicecommon_Power_on));
                                            }
                                        } else if (deviceType == 3 || deviceType == 4) {
                                            String[] names = subDevice.getDeviceName().split("\\&\\^\\$");

                                            if (sceneExec.getSE().getOnoff1() == 0) {
                                                if (names.length > 0) {
                                                    disabledata.add(names[0] + " " + getString(R.string.devicecommon_Power_off));
                                                }
                                            } else if (sceneExec.getSE().getOnoff1() == 1) {
                                                if (names.length > 0) {
                                                    disabledata.add(names[0] + " " + getString(R.string.devicecommon_Power_on));
                                                }
                                            }
                                            if (sceneExec.getSE().getOnoff2() == 0) {
                                                if (names.length > 1) {
                                                    disabledata.add(names[1] + " " + getString(R.string.devicecommon_Power_off));
                                                }
                                            } else if (sceneExec.getSE().getOnoff2() == 1) {
                                                if (names.length > 1) {
                                                    disabledata.add(names[1] + " " + getString(R.string.devicecommon_Power_on));
                                                }
                                            }
                                            if (sceneExec.getSE().getOnoff3() == 0) {
                                                if (names.length > 2) {
                                                    disabledata.add(names[2] + " " + getString(R.string.devicecommon_Power_off));
                                                }
                                            } else if (sceneExec.getSE().getOnoff3() == 1) {
                                                if (names.length > 2) {
                                                    disabledata.add(names[2] + " " + getString(R.string.devicecommon_Power_on));
                                                }
                                            }
                                        } else if (deviceType == 67) {
                                            if (sceneExec.getSE().getRelayonoff() == 0) {
                                                disabledata.add(getString(R.string.relay_off));
                                            } else if (sceneExec.getSE().getRelayonoff() == 1) {
                                                disabledata.add(getString(R.string.relay_on));
                                            }
                                        } else if (deviceType == 68 || deviceType == 71) {
                                            if (sceneExec.getSE().getRelayonoff() == 0) {
                                                disabledata.add(getString(R.string.devicecommon_Power_off));
                                            } else if (sceneExec.getSE().getRelayonoff() == 1) {
                                                disabledata.add(getString(R.string.devicecommon_Power_on));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //layoutManager指定RecyclerView的布局方式，这里是线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The activity is passed as the click listener, so row taps come back to onClick with the
        // row's label as the view tag. The disabled labels are set right after creation, before
        // the adapter is attached to the list.
        execAdapter = new ExecAdapter(this, data, this);
        execAdapter.setDisableds(disabledata);

        // Preselects the row for the existing entry. The utils turn the saved condition or check
        // back into a string, using the parent device, and hand it to setSelectedExec, the same
        // kind of value a row tap passes. When the incoming bean is null, nothing is preselected.
        if (mode != null && mode.equals("condition") && conlist != null) {
            execAdapter.setSelectedExec(ConListBeanUtils.conListToString(conlist, device));
        } else if (mode != null && mode.equals("check") && checkListBean != null) {
            execAdapter.setSelectedExec(CheckListBeanUtils.checkListToString(checkListBean, device));
        }

        // Decoration and adapter are attached before the layout manager. RecyclerView lays out no
        // children until a layout manager is set, so the rows appear once the last call runs.
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(layoutManager);
    }

    /**
     * Maps a selected label to a check-mode bean for the given type and target id. It returns null
     * when the type has no case or the label matches none of its branches, and onClick then
     * returns without finishing. Each comparison uses equals against the current locale's strings,
     * so the label must come from the same resources as the rows.
     */
    private CheckListBean getCheckList(int deviceType, int sendNum, String exec) {
        CheckListBean checkListBean = null;
        switch (deviceType) {
            // Types 68 and 71 accept only the two generic power labels: true for on and false for
            // off.
            case 68://计量插座
            case 71:
                if (exec.equals(getString(R.string.devicecommon_Power_on)))//开
                {
                    checkListBean = CheckListBeanUtils.setMetrtingPluginCheckList(sendNum, true);
                } else if (exec.equals(getString(R.string.devicecommon_Power_off)))//关
                {
                    checkListBean = CheckListBeanUtils.setMetrtingPluginCheckList(sendNum, false);
                }
                break;
            case 1:
            case 12:
            case 32:
                if (exec.equals(getString(R.string.rgb_on)))//rgb灯开
                {
                    checkListBean = CheckListBeanUtils.setRgbCheckList(sendNum, true);
                } else if (exec.equals(getString(R.string.rgb_off)))//rgb灯关
                {
                    checkListBean = CheckListBeanUtils.setRgbCheckList(sendNum, false);
                }
                break;
            case 49://求助
                // The sos helper gets false for the off label and true for the on label.
                if (exec.equals(getString(R.string.device_sos_off)))//关
                {
                    checkListBean = CheckListBeanUtils.setSosCheckList(sendNum, false);
                } else if (exec.equals(getString(R.string.device_sos_on)))//开
                {
                    checkListBean = CheckListBeanUtils.setSosCheckList(sendNum, true);
                }
                break;
            case 50:
                // setSwCheckList gets 0 for disarm, 1 for at home, 2 for out away and 3 for sos.
                // getConList passes 2 for at home and 1 for out away instead.
                if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    checkListBean = CheckListBeanUtils.setSwCheckList(sendNum, 0);
                } else if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    checkListBean = CheckListBeanUtils.setSwCheckList(sendNum, 1);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    checkListBean = CheckListBeanUtils.setSwCheckList(sendNum, 2);
                } else if (exec.equals(getString(R.string.device_sos_on)))//开
                {
                    checkListBean = CheckListBeanUtils.setSwCheckList(sendNum, 3);
                }
                break;
            case 769:
            case 771:
                // Gateway arming passes 2 for at home, 1 for out away and 0 for disarm. The two
                // light labels go to setLOGatewayCheckList with true or false.
                if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 2);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 1);
                } else if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 0);
                }else if (exec.equals(getString(R.string.gateway_rgb_on)))//打开
                {
                    checkListBean = CheckListBeanUtils.setLOGatewayCheckList(sendNum, true);
                } else if (exec.equals(getString(R.string.gateway_rgb_off)))//关闭
                {
                    checkListBean = CheckListBeanUtils.setLOGatewayCheckList(sendNum, false);
                }
                break;
            case 770:
                // Same mapping as 769 and 771, plus el_low and el_high, which are passed as 0 and
                // 1 to setELCheckList.
                if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 2);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 1);
                } else if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    checkListBean = CheckListBeanUtils.setAlarmGatewayCheckList(sendNum, 0);
                }else if (exec.equals(getString(R.string.gateway_rgb_on)))//打开
                {
                    checkListBean = CheckListBeanUtils.setLOGatewayCheckList(sendNum, true);
                } else if (exec.equals(getString(R.string.gateway_rgb_off)))//关闭
                {
                    checkListBean = CheckListBeanUtils.setLOGatewayCheckList(sendNum, false);
                }else if (exec.equals(getString(R.string.device_el_low)))
                {
                    checkListBean = CheckListBeanUtils.setELCheckList(sendNum, 0);
                } else if (exec.equals(getString(R.string.device_el_high)))
                {
                    checkListBean = CheckListBeanUtils.setELCheckList(sendNum, 1);
                }
                break;
            case 26:
                if (exec.equals(getString(R.string.title_temp)))//温度
                {
                    checkListBean = CheckListBeanUtils.setAirCheckList(sendNum, 0, 20);
                } else if (exec.equals(getString(R.string.title_hum)))//湿度
                {
                    checkListBean = CheckListBeanUtils.setAirCheckList(sendNum, 1, 20);
                } else if (exec.equals(getString(R.string.device_air_tv_condition)))//空气指数 TVOC
                {
                    checkListBean = CheckListBeanUtils.setAirCheckList(sendNum, 2, 20);
                } else if (exec.equals(getString(R.string.device_air_p2_condition)))//空气指数 PM25
                {
                    checkListBean = CheckListBeanUtils.setAirCheckList(sendNum, 3, 20);
                }
                break;
            case 27: //温控器的开关
                if (exec.equals(getString(R.string.thermostat_on)))//打开
                {
                    checkListBean = CheckListBeanUtils.setThermostatCheckList(sendNum, true);
                } else if (exec.equals(getString(R.string.thermostat_off)))//关闭
                {
                    checkListBean = CheckListBeanUtils.setThermostatCheckList(sendNum, false);
                }
                break;
            case 67:
                // The second argument groups the labels: 0 for the relay-only labels, 1 for the
                // usb-only labels and 2 for the combined labels, where both booleans are taken
                // from the label.
                if (exec.equals(getString(R.string.relay_on))) {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 0, true, false);
                } else if (exec.equals(getString(R.string.relay_off))) {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 0, false, false);
                } else if (exec.equals(getString(R.string.plugin_usb_on)))//usb开
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 1, true, false);
                } else if (exec.equals(getString(R.string.plugin_usb_off)))//usb关
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 1, false, false);
                } else if (exec.equals(getString(R.string.plugin_on_usb_off)))//开关开，usb关
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 2, true, false);
                } else if (exec.equals(getString(R.string.plugin_off_usb_off)))//开关关,usb关
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 2, false, false);
                } else if (exec.equals(getString(R.string.plugin_on_usb_on)))//开关开,usb开
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 2, true, true);
                } else if (exec.equals(getString(R.string.plugin_off_usb_on)))//开关关,usb开
                {
                    checkListBean = CheckListBeanUtils.setPluginCheckList(sendNum, 2, false, true);
                }
                break;
            case 17:
                // Types 17 and 19 both use setDoorsAndPirCheckList, with values 0 to 3 following
                // the branch order.
                if (exec.equals(getString(R.string.Close)))//门关
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 0);
                } else if (exec.equals(getString(R.string.Open)))//门开
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 1);
                } else if (exec.equals(getString(R.string.doors_and_pir_dis_arm)))
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 2);
                } else if (exec.equals(getString(R.string.doors_and_pir_arm)))
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 3);
                }
                break;
            case 19:
                if (exec.equals(getString(R.string.pir_close)))//人体无人
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 0);
                } else if (exec.equals(getString(R.string.pir_open)))//人体有人
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 1);
                } else if (exec.equals(getString(R.string.pir_tamper_no_body_passby)))//被拆无人通过
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 2);
                } else if (exec.equals(getString(R.string.pir_tamper_somebody_passby)))//被拆有人通过
                {
                    checkListBean = CheckListBeanUtils.setDoorsAndPirCheckList(sendNum, 3);
                }
                break;
        }
        return checkListBean;
    }

    /**
     * Condition-mode counterpart of getCheckList. It performs the same label-to-bean dispatch
     * through ConListBeanUtils over a wider set of types, and returns null for an unknown type or
     * label.
     */
    private ConListBean getConList(int deviceType, int sendNum, String exec) {
        ConListBean conListBean = null;
        switch (deviceType) {
            case 2:
                // Type 2 always uses channel 0, with true for on and false for off.
                if (exec.equals(getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, true);
                } else if (exec.equals(getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, false);
                }
                break;
            case 3:
                // Rebuilds each row text from the split sub-device name and compares it with the
                // selection; a match gives channel index 0 or 1. With fewer than two names the
                // switch breaks and the method returns null.
                String[] names2 = subDevice.getDeviceName().split("\\&\\^\\$");

                if (names2.length <= 1) {
                    break;
                }

                if (exec.equals(names2[0] + " " + getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, true);
                } else if (exec.equals(names2[0] + " " + getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, false);
                } else if (exec.equals(names2[1] + " " + getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 1, true);
                } else if (exec.equals(names2[1] + " " + getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 1, false);
                }

                break;
            case 4://多路开关
                // Works like type 3 but with three channels, indexes 0 to 2. Fewer than three
                // names yields null.
                String[] names1 = subDevice.getDeviceName().split("\\&\\^\\$");

                if (names1.length <= 2) {
                    break;
                }

                if (exec.equals(names1[0] + " " + getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, true);
                } else if (exec.equals(names1[0] + " " + getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 0, false);
                } else if (exec.equals(names1[1] + " " + getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 1, true);
                } else if (exec.equals(names1[1] + " " + getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 1, false);
                } else if (exec.equals(names1[2] + " " + getString(R.string.devicecommon_Power_on)))//开
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 2, true);
                } else if (exec.equals(names1[2] + " " + getString(R.string.devicecommon_Power_off)))//关
                {
                    conListBean = ConListBeanUtils.setOnoffConList(sendNum, 2, false);
                }

                break;
            case 14:
                // The doorbell has a single state, so only that label creates a bean.
                if (exec.equals(getString(R.string.txt_status_doorbell_pressed))) {
                    conListBean = ConListBeanUtils.setDoorbellConList(sendNum);
                }
                break;
            case 49://求助
                if (exec.equals(getString(R.string.device_sos_off)))//关
                {
                    conListBean = ConListBeanUtils.setSosConList(sendNum, false);
                } else if (exec.equals(getString(R.string.device_sos_on)))//开
                {
                    conListBean = ConListBeanUtils.setSosConList(sendNum, true);
                }
                break;
            case 50:
                // setSwConList gets 0 for disarm, 2 for at home, 1 for out away and 3 for sos.
                if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    conListBean = ConListBeanUtils.setSwConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    conListBean = ConListBeanUtils.setSwConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    conListBean = ConListBeanUtils.setSwConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.device_sos_on)))//开
                {
                    conListBean = ConListBeanUtils.setSwConList(sendNum, 3);
                }
                break;
            case 17:
                // Values 0 to 4 follow the branch order; 4 comes from the door_open1 row that
                // appears only in condition mode.
                if (exec.equals(getString(R.string.Close)))//门关
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.Open)))//门开
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.doors_and_pir_dis_arm)))
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.doors_and_pir_arm)))
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 3);
                } else if (exec.equals(getString(R.string.door_open1)))
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 4);
                }
                break;
            case 18:
                // Types 18, 24, 20 and 22 reuse setDoorsAndPirConList, with 0 for alarm_off and 1
                // for their own alarm label.
                if (exec.equals(getString(R.string.alarm_off)))//泄漏解除
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.water_on)))//有水泄漏报警
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.water_tamper_no_water)))//被拆解除
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.water_tamper_water)))//被拆报警
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 3);
                }
                break;
            case 29:
                // Occupancy is passed as a boolean: false for state0 and true for state1.
                if (exec.equals(getString(R.string.txt_occupancy_state0)))//人走
                {
                    conListBean = ConListBeanUtils.setOccupancyConList(sendNum, false);
                } else if (exec.equals(getString(R.string.txt_occupancy_state1)))//人来
                {
                    conListBean = ConListBeanUtils.setOccupancyConList(sendNum, true);
                }
                break;
            case 24:
                if (exec.equals(getString(R.string.alarm_off)))//报警解除
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.co_co_alarm)))//一氧化碳报警
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                }
                break;
            case 20:
                if (exec.equals(getString(R.string.alarm_off)))//报警解除
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.smoke_tamper_smoke_alarm)))//报警
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                }

                break;
            case 28:
                // The shock state is a boolean too: false for alarm_off and true for the alarm
                // label.
                if (exec.equals(getString(R.string.alarm_off)))//报警解除
                {
                    conListBean = ConListBeanUtils.setShockConList(sendNum, false);
                } else if (exec.equals(getString(R.string.shock_state_alarm)))//振动报警
                {
                    conListBean = ConListBeanUtils.setShockConList(sendNum, true);
                }
                break;
            case 26:
                // Same four labels and indexes 0 to 3 as in getCheckList, with 20 as the third
                // argument.
                if (exec.equals(getString(R.string.title_temp)))//温度
                {
                    conListBean = ConListBeanUtils.setAirConList(sendNum, 0, 20);
                } else if (exec.equals(getString(R.string.title_hum)))//湿度
                {
                    conListBean = ConListBeanUtils.setAirConList(sendNum, 1, 20);
                } else if (exec.equals(getString(R.string.device_air_tv_condition)))//空气指数 TVOC
                {
                    conListBean = ConListBeanUtils.setAirConList(sendNum, 2, 20);
                } else if (exec.equals(getString(R.string.device_air_p2_condition)))//空气指数 PM25
                {
                    conListBean = ConListBeanUtils.setAirConList(sendNum, 3, 20);
                }
                break;
            case 769:
            case 771:
                // Same arming numbers as getCheckList for these gateways: 2 for at home, 1 for out
                // away and 0 for disarm, with the light labels passed as booleans.
                if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 0);
                }else if (exec.equals(getString(R.string.gateway_rgb_on)))//打开
                {
                    conListBean = ConListBeanUtils.setLOGatewayConList(sendNum, true);
                } else if (exec.equals(getString(R.string.gateway_rgb_off)))//关闭
                {
                    conListBean = ConListBeanUtils.setLOGatewayConList(sendNum, false);
                }
                break;
            case 770:
                if (exec.equals(getString(R.string.gateway_at_home)))//在家布防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.OutAway)))//外出布防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.Disarm)))//撤防
                {
                    conListBean = ConListBeanUtils.setAlarmGatewayConList(sendNum, 0);
                }else if (exec.equals(getString(R.string.gateway_rgb_on)))//打开
                {
                    conListBean = ConListBeanUtils.setLOGatewayConList(sendNum, true);
                } else if (exec.equals(getString(R.string.gateway_rgb_off)))//关闭
                {
                    conListBean = ConListBeanUtils.setLOGatewayConList(sendNum, false);
                }else if (exec.equals(getString(R.string.device_el_low)))
                {
                    conListBean = ConListBeanUtils.setELConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.device_el_high)))
                {
                    conListBean = ConListBeanUtils.setELConList(sendNum, 1);
                }
                break;
            case 22:
                if (exec.equals(getString(R.string.alarm_off)))//报警解除
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.gas_gas_alarm)))//报警
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                }

                break;
            case 19:
                // Values run from 0 to 8 in branch order; 4 to 8 are the timed labels that only
                // condition mode lists.
                if (exec.equals(getString(R.string.pir_close)))//人体无人
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 0);
                } else if (exec.equals(getString(R.string.pir_open)))//人体有人
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 1);
                } else if (exec.equals(getString(R.string.pir_tamper_no_body_passby)))//被拆不会有人通过
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 2);
                } else if (exec.equals(getString(R.string.pir_tamper_somebody_passby)))//被拆有人通过
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 3);
                } else if (exec.equals(getString(R.string.pir_close1)))//1分钟
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 4);
                } else if (exec.equals(getString(R.string.pir_close2)))//2分钟
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 5);
                } else if (exec.equals(getString(R.string.pir_close5)))//5分钟
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 6);
                } else if (exec.equals(getString(R.string.pir_close10)))//10分钟
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 7);
                } else if (exec.equals(getString(R.string.pir_close30)))//30分钟
                {
                    conListBean = ConListBeanUtils.setDoorsAndPirConList(sendNum, 8);
                }
                break;
            case 67:
                // Same grouping as getCheckList: 0 for relay labels, 1 for usb labels and 2 for
                // combined labels carrying both booleans.
                if (exec.equals(getString(R.string.relay_on))) {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 0, true, false);
                } else if (exec.equals(getString(R.string.relay_off))) {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 0, false, false);
                } else if (exec.equals(getString(R.string.plugin_usb_on)))//usb开
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 1, true, false);
                } else if (exec.equals(getString(R.string.plugin_usb_off)))//usb关
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 1, false, false);
                } else if (exec.equals(getString(R.string.plugin_on_usb_off)))//开关开，usb关
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 2, true, false);
                } else if (exec.equals(getString(R.string.plugin_off_usb_off)))//开关关,usb关
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 2, false, false);
                } else if (exec.equals(getString(R.string.plugin_on_usb_on)))//开关开,usb开
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 2, true, true);
                } else if (exec.equals(getString(R.string.plugin_off_usb_on)))//开关关,usb开
                {
                    conListBean = ConListBeanUtils.setPluginConList(sendNum, 2, false, true);
                }
                break;
            case 1:
            case 12:
            case 32:
                if (exec.equals(getString(R.string.rgb_on)))//rgb灯开
                {
                    conListBean = ConListBeanUtils.setRGBConList(sendNum, true);
                } else if (exec.equals(getString(R.string.rgb_off)))//rgb灯关
                {
                    conListBean = ConListBeanUtils.setRGBConList(sendNum, false);
                }
                break;
            case 68://计量插座
            case 71:
                if (exec.equals(getString(R.string.devicecommon_Power_on)))//打开
                {
                    conListBean = ConListBeanUtils.setMetrtingPluginConList(sendNum, true);
                } else if (exec.equals(getString(R.string.devicecommon_Power_off)))//关闭
                {
                    conListBean = ConListBeanUtils.setMetrtingPluginConList(sendNum, false);
                }
                break;
            case 70://智能门锁
                // The lock gets false for Close and true for Open.
                if (exec.equals(getString(R.string.Close)))//关闭
                {
                    conListBean = ConListBeanUtils.setLockConList(sendNum, false);
                } else if (exec.equals(getString(R.string.Open)))//开启
                {
                    conListBean = ConListBeanUtils.setLockConList(sendNum, true);
                }
                break;
        }
        return conListBean;
    }

    /**
     * 显示灯光调节菜单
     */
    private void showLightSetting(String text, int max, int progress) {
        // Inflates the brightness dialog and sets the label, range and starting value of its seek
        // bar. Both buttons are tagged with the dialog so that dismissDialog can close it, and the
        // confirm button also carries the seek bar under the key R.id.seekBar_brightness, which
        // onClick reads to store the value.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lighting_layout, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_exit_account);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not close it.
        dialog.setCanceledOnTouchOutside(false);

        TextView txtLighting = (TextView) view.findViewById(R.id.txt_lighting);
        Button onButton1 = (Button) view.findViewById(R.id.btn_cancel);
        Button onButton2 = (Button) view.findViewById(R.id.btn_confirm);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar_brightness);

        txtLighting.setText(text);

        seekBar.setMax(max);

        seekBar.setProgress(progress);

        // Default tags hold the dialog. The keyed tag uses a view id as its key, as
        // View.setTag(int, Object) requires a resource id for the key.
        onButton1.setTag(dialog);
        onButton2.setTag(dialog);
        onButton2.setTag(R.id.seekBar_brightness, seekBar);

        onButton1.setOnClickListener(this);
        onButton2.setOnClickListener(this);
        dialog.show();
    }

    /**
     * 显示颜色调节菜单
     */
    private void showColorSetting() {
        try {
            // Inflates the color dialog and wires its two buttons the same way as the brightness
            // dialog. Any exception during inflation or setup is caught and logged, and since show
            // is the last call, no dialog appears in that case.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_color_set_layout, null);
            final Dialog dialog = new Dialog(this, R.style.dialog_exit_account);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            Button onButton1 = (Button) view.findViewById(R.id.btn_set_color_cancel);
            Button onButton2 = (Button) view.findViewById(R.id.btn_setcolor_confirm);
            ColorPicker colorPicker = (ColorPicker) view.findViewById(R.id.color_picker);
            View viewColor = view.findViewById(R.id.view_color);

            onButton1.setTag(dialog);
            onButton2.setTag(dialog);

            onButton1.setOnClickListener(this);
            onButton2.setOnClickListener(this);
            dialog.show();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

    }

    @Override
    public void onClick(View view) {

        // Returns before any branch runs when judgeClick, keyed by a layout id with a 500 ms
        // window, reports false, so rapid repeat taps are dropped.
        if (!UsefullUtill.judgeClick(R.layout.activity_device_exec, 500L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (view.getId()) {
            case R.id.txt_device_exec:
                // Rows carry their label as the view tag. toString gives the string used both for
                // the selection and for the later mapping to a bean.
                final Object obj = view.getTag();
                if (obj != null) {
                    String exec = obj.toString();
                    BaseApplication.getLogger().e("选中了：" + exec);
                    execAdapter.setSelectedExec(exec);
                }

                break;
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // Confirm needs a non-empty selection; otherwise a toast is shown and the screen
                // stays open.
                if (execAdapter == null || TextUtils.isEmpty(execAdapter.getSelectedExec())) {
                    Toast.makeText(LinkDeviceConditionActivity.this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mode != null && mode.equals("condition")) {
                    int deviceType;
                    int sendNum;

                    // Type and target id come from the sub-device when there is one, the same rule
                    // used while building the rows, so the label is mapped with the type it was
                    // listed under.
                    if (subDevice != null) {
                        deviceType = subDevice.getDeviceType();
                        sendNum = subDevice.getIndex();
                    } else {
                        deviceType = device.getDeviceType();
                        sendNum = device.getDeviceId();
                    }
                    ConListBean conListBean = getConList(deviceType, sendNum, execAdapter.getSelectedExec());
                    // A null bean means this type has no mapping for the label; the screen then
                    // stays open with no message.
                    if (conListBean == null) {
                        return;
                    }
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(conListBean));

                    // The caller reads the JSON from "conListBean" together with RESULT_OK.
                    // Leaving without setResult, as with the back key, reports RESULT_CANCELED
                    // with no data.
                    final Intent intent = new Intent();
                    intent.putExtra("conListBean", UsefullUtill.getJSONStr(conListBean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (mode != null && mode.equals("check")) {
                    int deviceType;
                    int sendNum;

                    if (subDevice != null) {
                        deviceType = subDevice.getDeviceType();
                        sendNum = subDevice.getIndex();
                    } else {
                        deviceType = device.getDeviceType();
                        sendNum = device.getDeviceId();
                    }

                    CheckListBean checkListBean = getCheckList(deviceType, sendNum, execAdapter.getSelectedExec());
                    if (checkListBean == null) {
                        return;
                    }
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(checkListBean));

                    // Check mode returns its bean under "checkListBean" instead, also with
                    // RESULT_OK.
                    final Intent intent = new Intent();
                    intent.putExtra("checkListBean", UsefullUtill.getJSONStr(checkListBean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_cancel:
            case R.id.btn_set_color_cancel:
                // Cancel in either dialog closes that dialog and clears the selection, so a
                // following confirm shows the no-operation toast.
                dismissDialog(view);
                execAdapter.setSelectedExec(null);
                break;
            case R.id.btn_confirm:
                dismissDialog(view);
                // Only the brightness confirm button carries the seek bar tag; the instanceof
                // check also rejects a missing tag.
                if (view.getTag(R.id.seekBar_brightness) != null
                        && view.getTag(R.id.seekBar_brightness) instanceof SeekBar) {

                    SeekBar seekBar = (SeekBar) view.getTag(R.id.seekBar_brightness);

                    // A maximum of 100 identifies the seek bar whose progress is stored in temp;
                    // with any other range the dialog just closes.
                    if (seekBar.getMax() == 100)//色温
                    {
                        temp = seekBar.getProgress();
                    }
                }

                break;
            case R.id.btn_setcolor_confirm:
                dismissDialog(view);
                break;
        }
    }

    /**
     * Closes the dialog stored as the view's default tag; a view tagged with anything else is left
     * alone.
     */
    private void dismissDialog(View view) {
        Object obj = view.getTag();
        if (obj != null && obj instanceof Dialog) {
            Dialog dialog = (Dialog) obj;
            dialog.dismiss();
        }
    }
}
