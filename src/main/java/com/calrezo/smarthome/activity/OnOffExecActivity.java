/*
 * Lets the user choose on/off actions for up to three switch channels of one sub-device and
 * returns the choice to the caller as JSON. onCreate looks up the views, wires the listeners and
 * posts MSG_INIT_DATA to mHandler. The handler reads the intent extras, finds the sub-device,
 * labels the channels and disables some checkboxes based on the gateway's links. It also restores
 * any selection passed in. onCheckedChanged keeps each channel's On and Off boxes mutually
 * exclusive and records the choice in onOff1..onOff3. onClick turns that state into an
 * ExecListBean and finishes with RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关执行配置界面
 */
public class OnOffExecActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only real user taps get through here. setChecked calls made by the code (the sibling
        // uncheck below and the restore in handleMessage) are not pressed and return at once. So
        // when the user checks On, the automatic uncheck of Off does not reset the field back to
        // null.
        if (!buttonView.isPressed()) {
            return;
        }
        // Each channel follows the same rule. Checking a box stores its state and clears the
        // opposite box. Unchecking the box that was checked stores null, which means "no action
        // for this channel".
        switch (buttonView.getId()) {
            case R.id.cbx_first_switch_on:
                if (isChecked) {
                    onOff1 = true;
                    cbxFirstSwitchOff.setChecked(false);
                } else {
                    onOff1 = null;
                }
                break;
            case R.id.cbx_first_switch_off:
                if (isChecked) {
                    onOff1 = false;
                    cbxFirstSwitchOn.setChecked(false);
                } else {
                    onOff1 = null;
                }
                break;
            case R.id.cbx_second_switch_on:
                if (isChecked) {
                    onOff2 = true;
                    cbxSecondSwitchOff.setChecked(false);
                } else {
                    onOff2 = null;
                }
                break;
            case R.id.cbx_second_switch_off:
                if (isChecked) {
                    onOff2 = false;
                    cbxSecondSwitchOn.setChecked(false);
                } else {
                    onOff2 = null;
                }
                break;
            case R.id.cbx_third_switch_on:
                if (isChecked) {
                    onOff3 = true;
                    cbxThirdSwitchOff.setChecked(false);
                } else {
                    onOff3 = null;
                }
                break;
            case R.id.cbx_third_switch_off:
                if (isChecked) {
                    onOff3 = false;
                    cbxThirdSwitchOn.setChecked(false);
                } else {
                    onOff3 = null;
                }
                break;
        }
    }

    /**
     * The message code that handleMessage uses to run the one-time setup from the intent extras.
     */
    private final static int MSG_INIT_DATA = 10000;//初始化数据

    /**
     * These are the row containers. Only thirdSwitch is acted on later, when it is hidden for
     * two-channel devices.
     */
    private View firstSwitch;
    private CheckBox cbxFirstSwitchOn;
    private CheckBox cbxFirstSwitchOff;
    private View secondSwitch;
    private CheckBox cbxSecondSwitchOn;
    private CheckBox cbxSecondSwitchOff;
    private View thirdSwitch;
    private CheckBox cbxThirdSwitchOn;
    private CheckBox cbxThirdSwitchOff;
    private TextView txtTitleRight;//提交
    /**
     * Resolved from the "device-mac" extra. Its MAC is used to look up the links that decide which
     * checkboxes are disabled.
     */
    private XlinkDevice device;                     //设备
    /**
     * The target of the action. It stays null unless the extras mark both a device and a
     * sub-device with non-empty MACs. Submit refuses to run while it is null.
     */
    private SubDevice subDevice;                     //设备
    /**
     * Parsed from the "scene" extra. It is used only to check whether any link runs this scene.
     */
    private Scene scene;                            //场景
    /**
     * The previously saved action from the "execListBean" extra, used only to pre-check the boxes.
     * onClick builds its own local bean and does not change this field.
     */
    private ExecListBean execListBean;              //执行列表

    /**
     * The three-way state for each channel: true means switch on, false means switch off, and null
     * means leave that channel out of the action.
     */
    private Boolean onOff1 = null;
    private Boolean onOff2 = null;
    private Boolean onOff3 = null;

    @Override
    public void onClick(View v) {
        // Drops a click when UsefullUtill.judgeClick rejects it. The check is keyed by this layout
        // id, so quick repeat taps on submit do not finish the activity twice.
        if (!UsefullUtill.judgeClick(R.layout.activity_on_off_exec, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right://提交
                BaseApplication.getLogger().e("点击提交！");
                // The sub-device is resolved only by the async init. If it could not be found, no
                // device id exists to submit.
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // An action with no channel set would be empty, so at least one of the three
                // states must be chosen.
                if (onOff1 == null && onOff2 == null && onOff3 == null) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts from a fresh SEBean and sets only the channels that are not null, so each
                // unchosen channel keeps the SEBean default. For example, onOff1=true, onOff2=null
                // and onOff3=false give onoff1=1 and onoff3=0, with onoff2 untouched.
                ExecListBean execListBean = new ExecListBean();
                execListBean.setType(0);
                execListBean.setDeviceId(subDevice.getIndex());
                execListBean.setSE(new SEBean());

                if (onOff1 != null) {
                    execListBean.getSE().setOnoff1(onOff1 ? 1 : 0);
                }
                if (onOff2 != null) {
                    execListBean.getSE().setOnoff2(onOff2 ? 1 : 0);
                }
                if (onOff3 != null) {
                    execListBean.getSE().setOnoff3(onOff3 ? 1 : 0);
                }
                BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execListBean));
                Intent intent = new Intent();
                // The caller reads the result from the "exec" extra as a JSON string, not as a
                // parcelled object.
                intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentLayout(R.layout.activity_on_off_exec);
        //提交
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);

        // Each channel has a row and an On/Off checkbox pair. The ids must match the cases in
        // onCheckedChanged.
        firstSwitch = findViewById(R.id.ll_first_switch);
        cbxFirstSwitchOn = (CheckBox) findViewById(R.id.cbx_first_switch_on);
        cbxFirstSwitchOff = (CheckBox) findViewById(R.id.cbx_first_switch_off);

        secondSwitch = findViewById(R.id.ll_second_switch);
        cbxSecondSwitchOn = (CheckBox) findViewById(R.id.cbx_second_switch_on);
        cbxSecondSwitchOff = (CheckBox) findViewById(R.id.cbx_second_switch_off);

        thirdSwitch = findViewById(R.id.ll_third_switch);
        cbxThirdSwitchOn = (CheckBox) findViewById(R.id.cbx_third_switch_on);
        cbxThirdSwitchOff = (CheckBox) findViewById(R.id.cbx_third_switch_off);

        // The activity itself listens to all six checkboxes and the title button, and it
        // dispatches by view id.
        txtTitleRight.setOnClickListener(this);
        cbxFirstSwitchOn.setOnCheckedChangeListener(this);
        cbxFirstSwitchOff.setOnCheckedChangeListener(this);
        cbxSecondSwitchOn.setOnCheckedChangeListener(this);
        cbxSecondSwitchOff.setOnCheckedChangeListener(this);
        cbxThirdSwitchOn.setOnCheckedChangeListener(this);
        cbxThirdSwitchOff.setOnCheckedChangeListener(this);
        // The right-hand title text works as the confirm button that triggers onClick.
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);
        // Setup is posted instead of being run inline, so it runs on the main looper after
        // onCreate returns and the views exist.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The field is initialised when the activity is constructed, which happens on the main thread.
     * The no-argument Handler binds to that thread's looper, so handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_DATA:
                    // The extras are "scene" and "execListBean" as JSON strings, the "isdevice"
                    // and "is-sub" flags, and the "device-mac" and "zigbee-mac" strings. When
                    // there are no extras at all, nothing is set up and no message is shown.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        String sceneJson = bundle.getString("scene");
                        scene = UsefullUtill.getModelFromJSONStr(sceneJson, Scene.class);
                        boolean isDevice = bundle.getBoolean("isdevice", false);
                        String execListJson = bundle.getString("execListBean");
                        execListBean = UsefullUtill.getModelFromJSONStr(execListJson, ExecListBean.class);
                        if (isDevice) {
                            String deviceMac = bundle.getString("device-mac", "");
                            if (!TextUtils.isEmpty(deviceMac)) {
                                device = DeviceManage.getInstance().getDevice(deviceMac);
                            }
                            boolean isSub = bundle.getBoolean("is-sub", false);
                            // The sub-device is looked up by the pair of gateway MAC and zigbee
                            // MAC. Both must be non-empty, otherwise subDevice stays null.
                            if (isSub) {
                                String zigbeeMac = bundle.getString("zigbee-mac", "");
                                if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(zigbeeMac)) {
                                    subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, zigbeeMac);
                                }
                            }
                        }

                        // Everything below needs the sub-device. Without it the user sees a sync
                        // error, and submit will refuse later.
                        if (subDevice != null) {
                            // 多路名称以 "&^$" 分隔
                            if (subDevice.getDeviceType() == 4) {
                                // The regex escapes the separator, because &, ^ and $ are special
                                // in regex. For a type 4 device named "A&^$B&^$C" the title
                                // becomes "A|B|C" and the boxes read "A"+on text, "A"+off text,
                                // and so on. With only two parts the title becomes "A|B|" and the
                                // third pair keeps its layout labels.
                                String[] names = subDevice.getDeviceName().split("\\&\\^\\$");
                                if (names.length > 2) {
                                    setTitle(names[0] + "|" + names[1] + "|" + names[2]);
                                    cbxFirstSwitchOn.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxFirstSwitchOff.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                    cbxSecondSwitchOn.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxSecondSwitchOff.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                    cbxThirdSwitchOn.setText(names[2] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxThirdSwitchOff.setText(names[2] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                } else if (names.length > 1) {
                                    setTitle(names[0] + "|" + names[1] + "|");
                                    cbxFirstSwitchOn.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxFirstSwitchOff.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                    cbxSecondSwitchOn.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxSecondSwitchOff.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                } else {
                                    setTitle(subDevice.getDeviceName());
                                }
                            } else if (subDevice.getDeviceType() == 3) {
                                // For type 3, only the first two names label boxes. Any further
                                // parts are ignored.
                                String[] names = subDevice.getDeviceName().split("\\&\\^\\$");
                                if (names.length > 1) {
                                    setTitle(names[0] + "|" + names[1]);
                                    cbxFirstSwitchOn.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxFirstSwitchOff.setText(names[0] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                    cbxSecondSwitchOn.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                                    cbxSecondSwitchOff.setText(names[1] + BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                                } else {
                                    setTitle(subDevice.getDeviceName());
                                }
                            } else {
                                setTitle(subDevice.getDeviceName());
                            }
                            // Type 3 shows just two channels, so the third row is hidden. Its
                            // state stays null unless a restored execListBean sets it.
                            if (subDevice.getDeviceType() == 3) {
                                thirdSwitch.setVisibility(View.GONE);
                            }
                            // This runs only when a scene was passed and its ID is not the
                            // Integer.MAX_VALUE value that the code treats as unset.
                            if (scene != null && scene.getPL().getOID().getSceneID() != Integer.MAX_VALUE) {
                                // This first pass looks through all links of the gateway device
                                // for any link whose exec list contains a type 3 entry with this
                                // scene's ID. Both loops break on the first match.
                                List<Link> links = new ArrayList<>();
                                links.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
                                boolean isSceneLink = false;
                                for (int i = 0; i < links.size(); i++) {
                                    Link link = links.get(i);
                                    if (link != null && link.getPL() != null && link.getPL().getOID() != null
                                            && link.getPL().getOID().getExecList() != null) {
                                        for (int i1 = 0; i1 < link.getPL().getOID().getExecList().size(); i1++) {
                                            ExecBean execBean = link.getPL().getOID().getExecList().get(i1);
                                            if (execBean != null && execBean.getType() == 3 && execBean.getSceneID() == scene.getPL().getOID().getSceneID()) {
                                                isSceneLink = true;
                                                break;
                                            }
                                        }
                                        if (isSceneLink) {
                                            break;
                                        }
                                    }
                                }

                                // This second pass scans every link of the gateway, not only the
                                // one that matched. For each link whose condition is type 0 on
                                // this sub-device's index, it disables boxes based on the
                                // condition states.
                                if (isSceneLink) {
                                    for (int i = 0; i < links.size(); i++) {
                                        Link link = links.get(i);
                                        if (link != null && link.getPL() != null && link.getPL().getOID() != null
                                                && link.getPL().getOID().getConList() != null) {
                                            if (link.getPL().getOID().getConList().getType() == 0 && link.getPL().getOID().getConList().getDeviceid() == subDevice.getIndex()) {
                                                ConListBean conlistBean = link.getPL().getOID().getConList();
                                                // Per channel, a condition of 0 disables Off and a
                                                // condition of 1 disables On. Any other value except
                                                // Integer.MAX_VALUE disables both. MAX_VALUE leaves
                                                // both enabled. Channels 2 and 3 below follow the
                                                // same mapping.
                                                if (conlistBean.getSS().getOF1() != Integer.MAX_VALUE) {
                                                    if (conlistBean.getSS().getOF1() == 0) {
                                                        cbxFirstSwitchOff.setEnabled(false);
                                                    } else if (conlistBean.getSS().getOF1() == 1) {
                                                        cbxFirstSwitchOn.setEnabled(false);
                                                    } else {
                                                        cbxFirstSwitchOff.setEnabled(false);
                                                        cbxFirstSwitchOn.setEnabled(false);
                                                    }
                                                }
                                                if (conlistBean.getSS().getOF2() != Integer.MAX_VALUE) {
                                                    if (conlistBean.getSS().getOF2() == 0) {
                                                        cbxSecondSwitchOff.setEnabled(false);
                                                    } else if (conlistBean.getSS().getOF2() == 1) {
                                                        cbxSecondSwitchOn.setEnabled(false);
                                                    } else {
                                                        cbxSecondSwitchOff.setEnabled(false);
                                                        cbxSecondSwitchOn.setEnabled(false);
                                                    }
                                                }
                                                if (conlistBean.getSS().getOF3() != Integer.MAX_VALUE) {
                                                    if (conlistBean.getSS().getOF3() == 0) {
                                                        cbxThirdSwitchOff.setEnabled(false);
                                                    } else if (conlistBean.getSS().getOF3() == 1) {
                                                        cbxThirdSwitchOn.setEnabled(false);
                                                    } else {
                                                        cbxThirdSwitchOff.setEnabled(false);
                                                        cbxThirdSwitchOn.setEnabled(false);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Restores a saved action. Because setChecked here is not pressed,
                            // onCheckedChanged ignores it, so the fields are assigned directly. A
                            // channel at Integer.MAX_VALUE stays null and unchecked. Restore runs
                            // after the disabling above, so a saved state can show on a box that
                            // is now disabled.
                            if (execListBean != null && execListBean.getSE() != null) {
                                if (execListBean.getSE().getOnoff1() != Integer.MAX_VALUE) {
                                    // Only 1 counts as on. For example, 1 checks On, while 0 or
                                    // any other value except MAX_VALUE checks Off and stores
                                    // false.
                                    onOff1 = (execListBean.getSE().getOnoff1() == 1 ? true : false);
                                    if (onOff1) {
                                        cbxFirstSwitchOn.setChecked(true);
                                        cbxFirstSwitchOff.setChecked(false);
                                    } else {
                                        cbxFirstSwitchOn.setChecked(false);
                                        cbxFirstSwitchOff.setChecked(true);
                                    }
                                }
                                if (execListBean.getSE().getOnoff2() != Integer.MAX_VALUE) {
                                    onOff2 = (execListBean.getSE().getOnoff2() == 1 ? true : false);
                                    if (onOff2) {
                                        cbxSecondSwitchOn.setChecked(true);
                                        cbxSecondSwitchOff.setChecked(false);
                                    } else {
                                        cbxSecondSwitchOn.setChecked(false);
                                        cbxSecondSwitchOff.setChecked(true);
                                    }
                                }
                                if (execListBean.getSE().getOnoff3() != Integer.MAX_VALUE) {
                                    onOff3 = (execListBean.getSE().getOnoff3() == 1 ? true : false);
                                    if (onOff3) {
                                        cbxThirdSwitchOn.setChecked(true);
                                        cbxThirdSwitchOff.setChecked(false);
                                    } else {
                                        cbxThirdSwitchOn.setChecked(false);
                                        cbxThirdSwitchOff.setChecked(true);
                                    }
                                }
                            }
                        } else {
                            // Reached when extras exist but no sub-device could be resolved, for
                            // example when "is-sub" is false or a MAC is missing.
                            Toast.makeText(OnOffExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };
}
