/*
 * Lets the user edit one scene action for a four-way light sub-device and returns it to the
 * calling screen as JSON. onCreate binds the views and posts MSG_INIT_DATA. The handler then reads
 * the intent extras, resolves the sub-device, and copies any saved on/off, palette-index and
 * brightness values into twelve per-way fields, where null means "not set". The radio group picks
 * which way the shared toggle, palette and brightness bar show and edit: onCheckedChanged paints
 * that way's fields into the widgets, and onToggle, onColorSelected and onOpacitySelected write
 * user changes back to that way's fields. Tapping the confirm text packs all twelve fields into a
 * new ExecListBean, using -1 for each unset value, and finishes with RESULT_OK and the JSON in the
 * "exec" extra.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, toggle changes, palette picks, brightness-bar picks, radio
 * checks and touches, so every callback reads and writes the same per-way fields declared below.
 */
public class FourLightControlExecActivity extends BaseActivity implements View.OnClickListener,
        ToggleButton.OnToggleChanged, ColorPickerSwatch.OnColorSelectedListener, OpacityBar.OnOpacitySelectedListener,
        RadioGroup.OnCheckedChangeListener, View.OnTouchListener {
    private XlinkDevice device;
    /**
     * The sub-device being configured. It stays null unless the extras say is-sub and carry both
     * MAC strings, and while it is null confirm shows an error instead of returning a result.
     */
    private SubDevice subDevice;

    private TextView txtTitleRight;
    private TextView txtLightControlSetting;
    private TextView txtLightControl;
    private ToggleButton toggleLightControl;
    private ImageView imgMin;
    private ImageView imgMax;
    private ColorPickerPalette colorPickerPalette;
    private OpacityBar mOpacityBar;
    private RadioGroup rgpFourWayLightControl;
    private RadioButton rdoFirstWayControl;
    private RadioButton rdoSecondWayControl;
    private RadioButton rdoThirdWayControl;
    private RadioButton rdoFourthWayControl;

    /**
     * Palette of ten colors. A way's color setting is stored as an index into this array, 0 to 9,
     * not as the color itself, and that index is what goes into the CWL list.
     */
    private int[] colorArray = {0xffffc00d, 0xffffd03d, 0xffffe100, 0xffffe629, 0xffffea4c, 0xfffff700, 0xffffee70,
            0xfffff394, 0xfffff7b8, 0xfffffbdb};
    /**
     * Per-way on/off states with three values: true, false, or null for "not set". Confirm encodes
     * null as -1 rather than 0 or 1.
     */
    private Boolean firstWayOnOff;
    private Boolean secondWayOnOff;
    private Boolean thirdWayOnOff;
    private Boolean fourthWayOnOff;
    /** 第一路的颜色值 */
    private Integer cwl1;
    /** 第二路的颜色值 */
    private Integer cwl2;
    /** 第三路的颜色值 */
    private Integer cwl3;
    /** 第四路的颜色值 */
    private Integer cwl4;

    /** 第一路的亮度 */
    private Integer lel1;
    /** 第二路的亮度 */
    private Integer lel2;
    /** 第三路的亮度 */
    private Integer lel3;
    /** 第四路的亮度 */
    private Integer lel4;

    /**
     * Scene action handed in by the caller, parsed from the "execListBean" extra. It only seeds
     * the fields; confirm builds a fresh bean instead of changing this one.
     */
    private ExecListBean execListBean;
    /**
     * Message code that makes mHandler load the intent extras into the per-way fields.
     */
    private static final int MSG_INIT_DATA = 10000;

    /**
     * Handles MSG_INIT_DATA after onCreate has posted it, so the extras are read only once the
     * views are bound and the listeners are set. The no-argument Handler constructor ties it to
     * the looper of the thread creating the activity, so the message runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_DATA:
                    // A missing bundle skips all loading, including the final repaint, so the
                    // fields keep their initial null values.
                    Bundle bundle = getIntent().getExtras();
                    if (null != bundle) {
                        // The execListBean string is parsed whether or not isdevice is set; only
                        // the device lookups below depend on that flag.
                        boolean isDevice = bundle.getBoolean("isdevice", false);
                        String execListBeanStr = bundle.getString("execListBean");
                        execListBean = UsefullUtill.getModelFromJSONStr(execListBeanStr, ExecListBean.class);
                        if (isDevice) {
                            String mac = bundle.getString("device-mac", "");
                            if (!TextUtils.isEmpty(mac)) {
                                device = DeviceManage.getInstance().getDevice(mac);
                            }
                            // The sub-device lookup needs both the gateway MAC and the zigbee MAC.
                            // If either is empty the lookup is skipped and subDevice stays null.
                            boolean isSubDevice = bundle.getBoolean("is-sub", false);
                            if (isSubDevice) {
                                String zigbeeMac = bundle.getString("zigbee-mac", "");
                                if (!TextUtils.isEmpty(mac)
                                        && !TextUtils.isEmpty(zigbeeMac)) {
                                    subDevice = SubDeviceManage.getInstance().getDevice(mac, zigbeeMac);
                                }
                            }
                        }
                        // A missing sub-device, or one whose type is not 10, only raises a toast.
                        // None of the saved values below are loaded in that case, but the widgets
                        // are still repainted at the end, so every way shows as unset.
                        if (null == subDevice || subDevice.getDeviceType() != 10) {
                            Toast.makeText(FourLightControlExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // 更换设备图标 设置显示名
                            setTitle(subDevice.getDeviceName());
                            // Puts the sub-device's own icon to the left of the way label, in
                            // place of the generic type-10 icon set in onCreate.
                            SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtLightControl, SmartHomeUtils.typeToIcon(subDevice.getDeviceType(), subDevice.getIconNumber()), R.drawable.main_right_image_head, true);

                            String[] splitName = subDevice.getSplitName();
                            // Custom way names replace the radio labels only when at least four
                            // are present. A shorter array leaves all four default labels in
                            // place, and any names past the fourth are ignored.
                            if (splitName.length >= 4){
                                rdoFirstWayControl.setText(splitName[0]);
                                rdoSecondWayControl.setText(splitName[1]);
                                rdoThirdWayControl.setText(splitName[2]);
                                rdoFourthWayControl.setText(splitName[3]);
                            }
                            // 初始化四路开关
                            if (execListBean == null
                                    || execListBean.getSE() == null
                                    || execListBean.getSE().getOFL() == null
                                    || execListBean.getSE().getOFL().size() != 4) {
                                // Unless OFL holds exactly four entries, every way starts unset. A
                                // list of three or five entries is ignored as a whole rather than
                                // partly used.
                                firstWayOnOff = null;
                                secondWayOnOff = null;
                                thirdWayOnOff = null;
                                fourthWayOnOff = null;
                            } else {
                                //firstWayOnOff
                                if (execListBean.getSE().getOFL().get(0) == null) {
                                    // Entry decoding, repeated for each way below: only 0 and 1
                                    // count as a state, and null, -1 or any other number leaves
                                    // the way unset. For example, OFL [1, 0, -1, null] gives true,
                                    // false, null, null.
                                    firstWayOnOff = null;
                                } else if (execListBean.getSE().getOFL().get(0) == 0) {
                                    firstWayOnOff = false;
                                } else if (execListBean.getSE().getOFL().get(0) == 1) {
                                    firstWayOnOff = true;
                                } else {
                                    firstWayOnOff = null;
                                }

                                //secondWayOnOff
                                if (execListBean.getSE().getOFL().get(1) == null) {
                                    secondWayOnOff = null;
                                } else if (execListBean.getSE().getOFL().get(1) == 0) {
                                    secondWayOnOff = false;
                                } else if (execListBean.getSE().getOFL().get(1) == 1) {
                                    secondWayOnOff = true;
                                } else {
                                    secondWayOnOff = null;
                                }

                                //thirdWayOnOff
                                if (execListBean.getSE().getOFL().get(2) == null) {
                                    thirdWayOnOff = null;
                                } else if (execListBean.getSE().getOFL().get(2) == 0) {
                                    thirdWayOnOff = false;
                                } else if (execListBean.getSE().getOFL().get(2) == 1) {
                                    thirdWayOnOff = true;
                                } else {
                                    thirdWayOnOff = null;
                                }

                                //fourthWayOnOff
                                if (execListBean.getSE().getOFL().get(3) == null) {
                                    fourthWayOnOff = null;
                                } else if (execListBean.getSE().getOFL().get(3) == 0) {
                                    fourthWayOnOff = false;
                                } else if (execListBean.getSE().getOFL().get(3) == 1) {
                                    fourthWayOnOff = true;
                                } else {
                                    fourthWayOnOff = null;
                                }
                            }

                            // 初始化四路灯光色彩
                            if (execListBean != null
                                    && execListBean.getSE() != null
                                    && execListBean.getSE().getCWL() != null
                                    && execListBean.getSE().getCWL().size() == 4) {
                                // Each color entry is kept only if it is a valid index into
                                // colorArray (0 to 9). For example, CWL [3, -1, 12, 0] gives cwl1
                                // = 3, cwl2 = null, cwl3 = null, cwl4 = 0.
                                if (execListBean.getSE().getCWL().get(0) == null
                                        || execListBean.getSE().getCWL().get(0) < 0 ||
                                        execListBean.getSE().getCWL().get(0) >= colorArray.length) {
                                    cwl1 = null;
                                } else {
                                    cwl1 =  execListBean.getSE().getCWL().get(0);
                                }
                                if (execListBean.getSE().getCWL().get(1) == null
                                        || execListBean.getSE().getCWL().get(1) < 0 ||
                                        execListBean.getSE().getCWL().get(1) >= colorArray.length) {
                                    cwl2 = null;
                                } else {
                                    cwl2 =  execListBean.getSE().getCWL().get(1);
                                }
                                if (execListBean.getSE().getCWL().get(2) == null
                                        || execListBean.getSE().getCWL().get(2) < 0 ||
                                        execListBean.getSE().getCWL().get(2) >= colorArray.length) {
                                    cwl3 = null;
                                } else {
                                    cwl3 =  execListBean.getSE().getCWL().get(2);
                                }
                                if (execListBean.getSE().getCWL().get(3) == null
                                        || execListBean.getSE().getCWL().get(3) < 0 ||
                                        execListBean.getSE().getCWL().get(3) >= colorArray.length) {
                                    cwl4 = null;
                                } else {
                                    cwl4 =  execListBean.getSE().getCWL().get(3);
                                }
                            } else {
                                // A CWL list that is missing or not exactly four entries long
                                // leaves all four colors unset.
                                cwl1 = null;
                                cwl2 = null;
                                cwl3 = null;
                                cwl4 = null;
                            }

                            // 初始化四路灯光亮度
                            if (execListBean != null
                                    && execListBean.getSE() != null
                                    && execListBean.getSE().getLEL() != null
                                    && execListBean.getSE().getLEL().size() == 4) {
                                // Brightness entries are percentages and are kept only from 0 to
                                // 100 inclusive. For example, LEL [100, 101, -1, 0] gives 100,
                                // null, null, 0.
                                if (execListBean.getSE().getLEL().get(0) == null
                                        || execListBean.getSE().getLEL().get(0) < 0
                                        || execListBean.getSE().getLEL().get(0) > 100) {
                                    lel1 = null;
                                } else {
                                    lel1 =  execListBean.getSE().getLEL().get(0);
                                }
                                if (execListBean.getSE().getLEL().get(1) == null
                                        || execListBean.getSE().getLEL().get(1) < 0
                                        || execListBean.getSE().getLEL().get(1) > 100) {
                                    lel2 = null;
                                } else {
                                    lel2 =  execListBean.getSE().getLEL().get(1);
                                }
                                if (execListBean.getSE().getLEL().get(2) == null
                                        || execListBean.getSE().getLEL().get(2) < 0
                                        || execListBean.getSE().getLEL().get(2) > 100) {
                                    lel3 = null;
                                } else {
                                    lel3 =  execListBean.getSE().getLEL().get(2);
                                }
                                if (execListBean.getSE().getLEL().get(3) == null
                                        || execListBean.getSE().getLEL().get(3) < 0
                                        || execListBean.getSE().getLEL().get(3) > 100) {
                                    lel4 = null;
                                } else {
                                    lel4 =  execListBean.getSE().getLEL().get(3);
                                }
                            } else {
                                // As with colors, a LEL list of any length other than four
                                // discards all four brightness values.
                                lel1 = null;
                                lel2 = null;
                                lel3 = null;
                                lel4 = null;
                            }
                        }
                        // Repaints whichever way is already checked once the fields are filled,
                        // because setting a listener does not report a check that is already in
                        // place. If no button is checked the id is -1, no case matches, and
                        // nothing is painted.
                        onCheckedChanged(rgpFourWayLightControl, rgpFourWayLightControl.getCheckedRadioButtonId());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the checked way's saved values in the shared widgets: the label, then the toggle and
     * status text, then the palette selection and bar color, then the bar opacity. It reads
     * group.getCheckedRadioButtonId() rather than checkedId, which also lets the init handler call
     * it directly with the current id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getCheckedRadioButtonId()){
            case R.id.rdo_first_way_light_control:
                //状态设置显示
                txtLightControl.setText(R.string.tittle_first_way_light_control);
                // An unset state shows the toggle as off but sets the "not set" text, so off and
                // unset look the same on the switch and differ only in the label.
                if (firstWayOnOff == null) {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.devicecommon_not_settings);
                } else if (firstWayOnOff) {
                    toggleLightControl.setToggleOn();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_on);
                } else {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_off);
                }

                //颜色显示
                if (cwl1 == null || cwl1 < 0 || cwl1 >= colorArray.length) {
                    colorPickerPalette.drawPalette(colorArray, 0);
                    mOpacityBar.setColor(0xff000000);
                } else {
                    // The stored index is mapped back to its color; for example, cwl1 = 3 passes
                    // colorArray[3] both to the palette and as the bar color.
                    colorPickerPalette.drawPalette(colorArray, colorArray[cwl1]);
                    mOpacityBar.setColor(colorArray[cwl1]);
                }

                //亮度显示
                if (lel1 == null || lel1 < 0 || lel1 > 100) {
                    mOpacityBar.setOpacity(0);
                } else {
                    // Converts the 0-100 percentage to the bar's 0-255 scale with integer
                    // division: 100 becomes 255, 50 becomes 127, and 1 becomes 2.
                    mOpacityBar.setOpacity(lel1 * 255 / 100);
                }
                break;
            // The remaining cases repeat the first one with the second, third and fourth way's
            // fields and label.
            case R.id.rdo_second_way_light_control:
                //状态设置显示
                txtLightControl.setText(R.string.tittle_second_way_light_control);
                if (secondWayOnOff == null) {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.devicecommon_not_settings);
                } else if (secondWayOnOff) {
                    toggleLightControl.setToggleOn();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_on);
                } else {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_off);
                }

                //颜色显示
                if (cwl2 == null || cwl2 < 0 || cwl2 >= colorArray.length) {
                    colorPickerPalette.drawPalette(colorArray, 0);
                    mOpacityBar.setColor(0xff000000);
                } else {
                    colorPickerPalette.drawPalette(colorArray, colorArray[cwl2]);
                    mOpacityBar.setColor(colorArray[cwl2]);
                }

                //亮度显示
                if (lel2 == null || lel2 < 0 || lel2 > 100) {
                    mOpacityBar.setOpacity(0);
                } else {
                    mOpacityBar.setOpacity(lel2 * 255 / 100);
                }
                break;
            // Third way; same steps as the first, using thirdWayOnOff, cwl3 and lel3.
            case R.id.rdo_third_way_light_control:
                //状态设置显示
                txtLightControl.setText(R.string.tittle_third_way_light_control);
                if (thirdWayOnOff == null) {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.devicecommon_not_settings);
                } else if (thirdWayOnOff) {
                    toggleLightControl.setToggleOn();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_on);
                } else {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_off);
                }

                //颜色显示
                if (cwl3 == null || cwl3 < 0 || cwl3 >= colorArray.length) {
                    colorPickerPalette.drawPalette(colorArray, 0);
                    mOpacityBar.setColor(0xff000000);
                } else {
                    colorPickerPalette.drawPalette(colorArray, colorArray[cwl3]);
                    mOpacityBar.setColor(colorArray[cwl3]);
                }

                //亮度显示
                if (lel3 == null || lel3 < 0 || lel3 > 100) {
                    mOpacityBar.setOpacity(0);
                } else {
                    mOpacityBar.setOpacity(lel3 * 255 / 100);
                }
                break;
            // Fourth way; same steps as the first, using fourthWayOnOff, cwl4 and lel4.
            case R.id.rdo_fourth_way_light_control:
                //状态设置显示
                txtLightControl.setText(R.string.tittle_fourth_way_light_control);
                if (fourthWayOnOff == null) {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.devicecommon_not_settings);
                } else if (fourthWayOnOff) {
                    toggleLightControl.setToggleOn();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_on);
                } else {
                    toggleLightControl.setToggleOff();
                    txtLightControlSetting.setText(R.string.rgb_on_off_state_off);
                }

                //颜色显示
                if (cwl4 == null || cwl4 < 0 || cwl4 >= colorArray.length) {
                    colorPickerPalette.drawPalette(colorArray, 0);
                    mOpacityBar.setColor(0xff000000);
                } else {
                    colorPickerPalette.drawPalette(colorArray, colorArray[cwl4]);
                    mOpacityBar.setColor(colorArray[cwl4]);
                }

                //亮度显示
                if (lel4 == null || lel4 < 0 || lel4 > 100) {
                    mOpacityBar.setOpacity(0);
                } else {
                    mOpacityBar.setOpacity(lel4 * 255 / 100);
                }
                break;
        }
    }

    /**
     * Handles confirm and the two brightness shortcut icons. A click that comes too soon after the
     * previous one is dropped before any of these is handled.
     */
    @Override
    public void onClick(View v) {
        // UsefullUtill.judgeClick decides whether the click may proceed, keyed by the given layout
        // id with a window of 100L. A rejected click is only logged.
        if (!UsefullUtill.judgeClick(R.layout.activity_four_light_control_exec, 100L)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                // Without a resolved sub-device there is no device index to put in the result, so
                // confirm stops here and the screen stays open.
                if (null == subDevice) {
                    Toast.makeText(FourLightControlExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // When all twelve values are unset there is no action to save, so the user gets a
                // toast and the screen stays open. Setting any single value, such as only the
                // third way's brightness, is enough to pass.
                if (firstWayOnOff == null && secondWayOnOff == null && thirdWayOnOff == null && fourthWayOnOff == null && cwl1 == null && cwl2 == null && cwl3 == null && cwl4 == null && lel1 == null && lel2 == null && lel3 == null && lel4 == null) {
                    Toast.makeText(FourLightControlExecActivity.this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                } else {

                    // A new bean is built rather than editing the one passed in, so the result
                    // carries only type 0, the sub-device index and the three lists.
                    ExecListBean execListBean = new ExecListBean();
                    execListBean.setType(0);
                    execListBean.setDeviceId(subDevice.getIndex());
                    SEBean seBean = new SEBean();
                    List<Integer> ofl = new ArrayList<>();
                    List<Integer> cwl = new ArrayList<>();
                    List<Integer> lel = new ArrayList<>();
                    seBean.setOFL(ofl);
                    seBean.setCWL(cwl);
                    seBean.setLEL(lel);
                    execListBean.setSE(seBean);

                    // 未设置的项以 -1 表示
                    if (firstWayOnOff == null) {
                        // Entries are appended in way order, so index 0 of each list belongs to
                        // the first way and each list ends with exactly four entries. A set state
                        // becomes 1 for true and 0 for false.
                        seBean.getOFL().add(-1);
                    } else {
                        seBean.getOFL().add(firstWayOnOff ? 1 : 0);
                    }
                    if (secondWayOnOff == null) {
                        seBean.getOFL().add(-1);
                    } else {
                        seBean.getOFL().add(secondWayOnOff ? 1 : 0);
                    }
                    if (thirdWayOnOff == null) {
                        seBean.getOFL().add(-1);
                    } else {
                        seBean.getOFL().add(thirdWayOnOff ? 1 : 0);
                    }
                    if (fourthWayOnOff == null) {
                        seBean.getOFL().add(-1);
                    } else {
                        seBean.getOFL().add(fourthWayOnOff ? 1 : 0);
                    }

                    // Colors are written as palette indices and rechecked against colorArray's
                    // bounds. For example, cwl1 = 3 with the rest unset gives CWL [3, -1, -1, -1].
                    if (cwl1 == null || cwl1 < 0 || cwl1 >= colorArray.length) {
                        seBean.getCWL().add(-1);
                    } else {
                        seBean.getCWL().add(cwl1);
                    }
                    if (cwl2 == null || cwl2 < 0 || cwl2 >= colorArray.length) {
                        seBean.getCWL().add(-1);
                    } else {
                        seBean.getCWL().add(cwl2);
                    }
                    if (cwl3 == null || cwl3 < 0 || cwl3 >= colorArray.length) {
                        seBean.getCWL().add(-1);
                    } else {
                        seBean.getCWL().add(cwl3);
                    }
                    if (cwl4 == null || cwl4 < 0 || cwl4 >= colorArray.length) {
                        seBean.getCWL().add(-1);
                    } else {
                        seBean.getCWL().add(cwl4);
                    }

                    // Brightness goes out as the 0-100 percentage, not the bar's 0-255 value. For
                    // example, lel1 = 50 with the rest unset gives LEL [50, -1, -1, -1].
                    if (lel1 == null || lel1 < 0 || lel1 > 100) {
                        seBean.getLEL().add(-1);
                    } else {
                        seBean.getLEL().add(lel1);
                    }
                    if (lel2 == null || lel2 < 0 || lel2 > 100) {
                        seBean.getLEL().add(-1);
                    } else {
                        seBean.getLEL().add(lel2);
                    }
                    if (lel3 == null || lel3 < 0 || lel3 > 100) {
                        seBean.getLEL().add(-1);
                    } else {
                        seBean.getLEL().add(lel3);
                    }
                    if (lel4 == null || lel4 < 0 || lel4 > 100) {
                        seBean.getLEL().add(-1);
                    } else {
                        seBean.getLEL().add(lel4);
                    }

                    // The caller receives the JSON under the "exec" key with RESULT_OK. The string
                    // is also logged at error level before the screen closes.
                    String json = UsefullUtill.getJSONStr(execListBean);
                    BaseApplication.getLogger().e("jsonStr:" + json);
                    Intent data = new Intent();
                    data.putExtra("exec", json);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.img_brightness_min:
                // The minimum icon stores 0% for the checked way through the same path a bar pick
                // takes, then moves the bar to match.
                onOpacitySelected(0);
                mOpacityBar.setOpacity(0);
                break;
            case R.id.img_brightness_max:
                // The maximum icon stores 255 * 100 / 255 = 100% for the checked way, then moves
                // the bar to full opacity.
                onOpacitySelected(255);
                mOpacityBar.setOpacity(255);
                break;
            default:
                break;
        }
    }

    /**
     * Shows any picked color on the bar and palette first, then stores the color's position in
     * colorArray for the checked way. Only an exact match in colorArray is stored; otherwise the
     * display changes but the stored index stays as it was.
     */
    @Override
    public void onColorSelected(int color) {
        BaseApplication.getLogger().e("color:" + Integer.toHexString(color));
        mOpacityBar.setColor(color);
        colorPickerPalette.drawPalette(colorArray, color);
        // pos stays -1 unless the loop finds the exact color. For example, picking colorArray[4]
        // gives pos = 4, and 4 is stored.
        int pos = -1;
        for (int i = 0; i < colorArray.length; i++) {
            if (color == colorArray[i]) {
                pos = i;
                break;
            }
        }
        // 不在调色板中的颜色不记录
        if (pos < 0) {
            return;
        }
        // If no way is checked, none of the cases match and the index is not stored anywhere.
        switch (rgpFourWayLightControl.getCheckedRadioButtonId()){
            case R.id.rdo_first_way_light_control:
                cwl1 = pos;
                break;
            case R.id.rdo_second_way_light_control:
                cwl2 = pos;
                break;
            case R.id.rdo_third_way_light_control:
                cwl3 = pos;
                break;
            case R.id.rdo_fourth_way_light_control:
                cwl4 = pos;
                break;
        }
    }

    /**
     * Binds the views and listeners, sets up the title bar with the confirm text, and draws the
     * palette with no stored selection. It then posts MSG_INIT_DATA so mHandler loads the extras
     * afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_four_light_control_exec);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        txtLightControlSetting = (TextView) findViewById(R.id.txt_light_control_setting);
        toggleLightControl = (ToggleButton) findViewById(R.id.toggle_light_control);
        txtLightControl = (TextView) findViewById(R.id.txt_light_control);
        colorPickerPalette = (ColorPickerPalette) findViewById(R.id.color_picker);
        imgMin = (ImageView) findViewById(R.id.img_brightness_min);
        imgMax = (ImageView) findViewById(R.id.img_brightness_max);
        mOpacityBar = (OpacityBar) findViewById(R.id.opacitybar);
        rgpFourWayLightControl = (RadioGroup) findViewById(R.id.rgp_four_way_light_control);
        rdoFirstWayControl = (RadioButton) findViewById(R.id.rdo_first_way_light_control);
        rdoSecondWayControl = (RadioButton) findViewById(R.id.rdo_second_way_light_control);
        rdoThirdWayControl = (RadioButton) findViewById(R.id.rdo_third_way_light_control);
        rdoFourthWayControl = (RadioButton) findViewById(R.id.rdo_fourth_way_light_control);

        // The confirm text and both icons share this activity's click handler, and the touch
        // handler below dims them while they are pressed.
        txtTitleRight.setOnClickListener(this);
        imgMin.setOnClickListener(this);
        imgMax.setOnClickListener(this);

        txtTitleRight.setOnTouchListener(this);
        imgMin.setOnTouchListener(this);
        imgMax.setOnTouchListener(this);

        // Toggle, brightness-bar and radio events all land in this activity, where they store into
        // or repaint the checked way's fields.
        toggleLightControl.setOnToggleChanged(this);
        mOpacityBar.setOnOpacitySelectedListener(this);
        rgpFourWayLightControl.setOnCheckedChangeListener(this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        // A generic title and the type-10 icon are shown until the handler replaces them with the
        // sub-device's own name and icon.
        setTitle(getString(R.string.device_name_plug));
        setReturnImage(R.drawable.personal_back);

        // This activity is passed to the palette, and its color callback is onColorSelected.
        colorPickerPalette.init(2, 5, FourLightControlExecActivity.this);
        colorPickerPalette.drawPalette(colorArray, 0);
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtLightControl, SmartHomeUtils.typeToIcon(10), R.drawable.main_right_image_head, true);

        // Posting instead of loading here defers reading the extras to a later pass of the message
        // loop, after onCreate has returned.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts the bar's 0-255 opacity to a 0-100 percentage with integer division and stores it
     * for the checked way: 255 gives 100, 128 gives 50, and 2 gives 0. The min and max icons also
     * call it directly with 0 and 255. Nothing is clamped here; confirm sends -1 for any stored
     * percentage outside 0-100.
     */
    @Override
    public void onOpacitySelected(int opacity) {
        opacity = opacity * 100 / 255;
        BaseApplication.getLogger().e("opacityBar:" + opacity);

        switch (rgpFourWayLightControl.getCheckedRadioButtonId()){
            case R.id.rdo_first_way_light_control:
                lel1 = opacity;
                break;
            case R.id.rdo_second_way_light_control:
                lel2 = opacity;
                break;
            case R.id.rdo_third_way_light_control:
                lel3 = opacity;
                break;
            case R.id.rdo_fourth_way_light_control:
                lel4 = opacity;
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Updates the status text first, then stores the new state for the checked way, but only when
     * the event comes from toggle_light_control. After a toggle the way is no longer unset:
     * switching it off stores false, which confirm sends as 0 instead of -1.
     */
    @Override
    public void onToggle(View id, boolean on) {
        txtLightControlSetting.setText(on ? R.string.rgb_on_off_state_on : R.string.rgb_on_off_state_off);
        switch (id.getId()) {
            case R.id.toggle_light_control:
                switch (rgpFourWayLightControl.getCheckedRadioButtonId()){
                    case R.id.rdo_first_way_light_control:
                        firstWayOnOff = on;
                        break;
                    case R.id.rdo_second_way_light_control:
                        secondWayOnOff = on;
                        break;
                    case R.id.rdo_third_way_light_control:
                        thirdWayOnOff = on;
                        break;
                    case R.id.rdo_fourth_way_light_control:
                        fourthWayOnOff = on;
                        break;
                }
                break;
        }
    }

    /**
     * Dims the pressed view to half opacity and restores it on release or cancel. Returning false
     * leaves the event unconsumed, so the view's own click handling still runs and onClick is
     * reached.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }
}
