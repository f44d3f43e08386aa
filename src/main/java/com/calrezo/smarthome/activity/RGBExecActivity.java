/*
 * Lets the user choose what a linkage does to an RGB light sub-device: switch it on or off and,
 * when on, set a brightness level and a colour. onCreate inflates the views and posts one message.
 * That message's handler reads the intent extras, looks up the gateway and sub-device, builds the
 * on/off list and restores any previously saved action. Brightness and colour dialogs write into
 * the lighting and colour fields, which hold Integer.MAX_VALUE until a value is known. The
 * title-bar confirm turns the selection and those fields into an ExecListBean through getExec and
 * returns its JSON under the extra "exec" with RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.ExecListUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.colorpicker.ColorPicker;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RGBExecActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtTitleRight; //确定按钮
    private SwipeMenuRecyclerView recyclerDeviceExec; //设备执行
    private View rgbLighting; //亮度
    private TextView txtLighting; //灯光亮度显示
    private View rgbColor; //颜色
    private TextView txtColor; //颜色显示
    private ExecAdapter execAdapter;

    private ExecListBean execListBean; //联动中的执行

    private SubDevice subDevice;
    private XlinkDevice device;//所属网关

    /**
     * Red, green and blue channels in the 0–255 range once set; Integer.MAX_VALUE marks a channel
     * not yet chosen, and getExec writes a colour only when all three are set.
     */
    private int colorR = Integer.MAX_VALUE;
    private int colorG = Integer.MAX_VALUE;
    private int colorB = Integer.MAX_VALUE;

    /**
     * Brightness on the 0–255 scale used by the seek bar and by the saved level; Integer.MAX_VALUE
     * means no level chosen, so getExec leaves the level out.
     */
    private int lighting = Integer.MAX_VALUE;//亮度

    private static final int MSG_INIT_DATA = 10000;//初始化数据

    /**
     * Handles the single init message posted at the end of onCreate, so the loading below runs on
     * the main thread after onCreate has returned and after initViews has found the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_DATA:
                    // Reads the extras "execListBean" (JSON of the action being edited),
                    // "isdevice", "device-mac", "is-sub" and "zigbee-mac"; without any extras
                    // nothing is loaded and the title set in initEvents stays.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        String execListBeanJson = bundle.getString("execListBean");
                        execListBean = UsefullUtill.getModelFromJSONStr(execListBeanJson, ExecListBean.class);

                        //获取设备
                        boolean isDevice = bundle.getBoolean("isdevice", false);
                        if (isDevice) {
                            String deviceMac = bundle.getString("device-mac", "");
                            if (!TextUtils.isEmpty(deviceMac)) {
                                device = DeviceManage.getInstance().getDevice(deviceMac);
                            }
                            boolean isSubDevice = bundle.getBoolean("is-sub", false);
                            // The sub-device lookup needs both the gateway MAC and the Zigbee MAC;
                            // if either is empty, subDevice stays null, the error toast below is
                            // shown and confirm later refuses to submit.
                            if (isSubDevice) {
                                String zigbeeMac = bundle.getString("zigbee-mac", "");
                                if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(zigbeeMac)) {
                                    subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, zigbeeMac);
                                }
                            }
                        }

                        if (subDevice != null) {
                            setTitle(subDevice.getDeviceName());
                            //初始化设备可执行情况
                            initDeviceExec();
                            //该类型不可设置颜色
                            if (subDevice.getDeviceType() == 32) {
                                rgbColor.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Toast.makeText(RGBExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                        }

                        if (subDevice != null && execListBean != null && execListBean.getSE() != null) {
                            // An onoff value of Integer.MAX_VALUE means the saved action carries
                            // no switch state, and then nothing is restored.
                            if (execListBean.getSE().getOnoff() != Integer.MAX_VALUE) {
                                String isOn = "";
                                if (execListBean.getSE().getOnoff() == 1) {
                                    isOn = getString(R.string.rgb_on);
                                } else {
                                    isOn = getString(R.string.rgb_off);
                                }
                                // Preselects the row with the matching label, then shows the
                                // brightness and colour rows only for "on", the same rule onClick
                                // applies when a row is tapped.
                                execAdapter.setSelectedExec(isOn);
                                if (isOn.equals(getResources().getString(R.string.rgb_on))) {
                                    rgbLighting.setVisibility(View.VISIBLE);
                                    if(subDevice.getDeviceType()!=32){
                                        rgbColor.setVisibility(View.VISIBLE);
                                    }
                                } else if (isOn.equals(getResources().getString(R.string.rgb_off))) {
                                    rgbColor.setVisibility(View.INVISIBLE);
                                    rgbLighting.setVisibility(View.INVISIBLE);
                                }
                                // Restores level as stored; saved colour channels are divided by
                                // 255 and capped at 255, the reverse of the multiply in getExec: a
                                // stored 51000 gives 200, while 65280 gives 256 and is capped to
                                // 255.
                                lighting=execListBean.getSE().getLevel();
                                colorR= execListBean.getSE().getColorRed()==Integer.MAX_VALUE?Integer.MAX_VALUE:Math.min(execListBean.getSE().getColorRed() / 255, 255);
                                colorG= execListBean.getSE().getColorGreen()==Integer.MAX_VALUE?Integer.MAX_VALUE:Math.min(execListBean.getSE().getColorGreen() / 255, 255);
                                colorB= execListBean.getSE().getColorBlue()==Integer.MAX_VALUE?Integer.MAX_VALUE:Math.min(execListBean.getSE().getColorBlue() / 255, 255);

                                if (lighting != Integer.MAX_VALUE) {
                                    // The percentage is truncated: level 128 gives 128*100/255.0 =
                                    // 50.2, shown as "50%", and the same 50 sets the label alpha
                                    // to 0.5, so a lower level fades the text.
                                    String light = (int) (lighting * 100 / 255.0f) + "%";
                                    txtLighting.setText(light);
                                    txtLighting.setAlpha((int) (lighting * 100 / 255.0f) * 0.01f);
                                }

                                if (colorR != Integer.MAX_VALUE && colorG != Integer.MAX_VALUE && colorB != Integer.MAX_VALUE) {
                                    txtColor.setTextColor(Color.rgb(colorR, colorG, colorB));
                                    // Builds "#rrggbb" by left-padding each single hex digit with
                                    // a zero; for (255, 128, 5) the parts are "ff", "80" and "05",
                                    // giving "#ff8005". Values are 0–255 here, so no part exceeds
                                    // two digits.
                                    String rStr = "#" + (Integer.toHexString(colorR).length() == 2 ? Integer.toHexString(colorR) : "0" + Integer.toHexString(colorR));
                                    String gStr = rStr + (Integer.toHexString(colorG).length() == 2 ? Integer.toHexString(colorG) : "0" + Integer.toHexString(colorG));
                                    String bStr = gStr + (Integer.toHexString(colorB).length() == 2 ? Integer.toHexString(colorB) : "0" + Integer.toHexString(colorB));
                                    txtColor.setText(bStr);
                                }
                            }
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_rgb_exec);
        initViews();
        initEvents();
        // initViews must run before initEvents, which attaches listeners to the views it finds,
        // and both must run before the init message uses the rows, txtLighting and txtColor.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        recyclerDeviceExec = (SwipeMenuRecyclerView) findViewById(R.id.recycler_device_exec);
        rgbLighting = findViewById(R.id.ll_rgb_lighting);
        txtLighting = (TextView) findViewById(R.id.txt_lighting);
        rgbColor = findViewById(R.id.ll_rgb_color);
        txtColor = (TextView) findViewById(R.id.txt_color);
    }

    private void initEvents() {
        // The Activity is the click listener for the title button, both setting rows, the list
        // rows and the dialog buttons; onClick dispatches on the view id.
        txtTitleRight.setOnClickListener(this);
        rgbLighting.setOnClickListener(this);
        rgbColor.setOnClickListener(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.device_name_rgb));
        setReturnImage(R.drawable.personal_back);
    }

    //初始化执行情况
    private void initDeviceExec() {
        // The list holds the "on" entry first and the "off" entry second; the labels are the same
        // strings that onClick and getExec compare against.
        List<DeviceCondition> deviceExecList = new ArrayList<>();
        DeviceCondition deviceCondOpen = new DeviceCondition(R.drawable.diary_light_open,
                getString(R.string.rgb_on));

        DeviceCondition deviceCondClose = new DeviceCondition(R.drawable.diary_light_close,
                getString(R.string.rgb_off));

        deviceExecList.add(deviceCondOpen);
        deviceExecList.add(deviceCondClose);

        // Collects the labels handed to the adapter as unavailable actions.
        List<String> disableds = new ArrayList<>();
        //不可设置的
        List<Link> mLinkList = new ArrayList<>();
        // Scans every linkage of the gateway. A linkage whose condition has type 0 and targets
        // this sub-device's index blocks one action: trigger state OF 0 blocks "off", OF 1 blocks
        // "on", and any other value blocks nothing. The same label is added again if several
        // linkages match.
        mLinkList.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
        for (int i = 0; i < mLinkList.size(); i++) {
            Link link = mLinkList.get(i);
            if (link != null && link.getPL() != null && link.getPL().getOID() != null && link.getPL().getOID().getConList() != null) {
                if (link.getPL().getOID().getConList().getType() == 0 && link.getPL().getOID().getConList().getDeviceid() == subDevice.getIndex()) {
                    ConListBean conListBean = link.getPL().getOID().getConList();
                    if (conListBean.getSS() != null) {
                        if (conListBean.getSS().getOF() == 0) {
                            disableds.add(getString(R.string.rgb_off));
                        } else if (conListBean.getSS().getOF() == 1) {
                            disableds.add(getString(R.string.rgb_on));
                        }
                    }
                }
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Passes this as the listener; onClick treats a view with id txt_device_exec as a list row
        // and reads the row label from its tag.
        execAdapter = new ExecAdapter(this, deviceExecList, this);
        execAdapter.setDisableds(disableds);
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(mLayoutManager);
    }

    /**
     * Closes the dialog that the dialog builders stored as the view's plain tag; a view without a
     * Dialog tag is ignored.
     */
    private void dismissDialog(View v) {
        if (v.getTag() != null) {
            if (v.getTag() instanceof Dialog) {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
            }
        }
    }

    /**
     * 颜色设置
     */
    private void showColorSetting() {
        try {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_color_set_layout, null);
            // A new dialog is built each time the colour row is tapped; cancel and confirm carry
            // it as their tag so that onClick can close it.
            final Dialog colorSettingDialog = new Dialog(this, R.style.dialog_exit_account);
            colorSettingDialog.setContentView(contentView);
            colorSettingDialog.setCancelable(true);
            colorSettingDialog.setCanceledOnTouchOutside(false);

            Button btnColorCancel = (Button) contentView.findViewById(R.id.btn_set_color_cancel);
            Button btnColorConfirm = (Button) contentView.findViewById(R.id.btn_setcolor_confirm);
            ColorPicker colorPicker = (ColorPicker) contentView.findViewById(R.id.color_picker);
            final View viewColor = contentView.findViewById(R.id.view_color);

            viewColor.setBackgroundColor(Color.rgb(colorR, colorG, colorB));
            // Each pick writes straight into colorR/G/B, so the fields change even if the user
            // then cancels; the colour label updates only on confirm.
            colorPicker.setOnColorSelectListener(new ColorPicker.OnColorSelectListener() {
                @Override
                public void onColorSelect(int color) {
                    viewColor.setBackgroundColor(color);
                    colorR = Color.red(color);
                    colorG = Color.green(color);
                    colorB = Color.blue(color);
                    BaseApplication.getLogger().e("R:" + colorR + "\tG:" + colorG + "\tB:" + colorB);
                }
            });

            btnColorCancel.setTag(colorSettingDialog);
            btnColorConfirm.setTag(colorSettingDialog);

            btnColorCancel.setOnClickListener(this);
            btnColorConfirm.setOnClickListener(this);

            colorSettingDialog.show();
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    /**
     * 灯光亮度设置
     */
    private void showLightSetting(String title, int max, int progress) {
        // max and progress go straight to the seek bar. onClick passes 255 and the current
        // lighting, and because SeekBar clamps progress to its max, an unset level
        // (Integer.MAX_VALUE) opens at full.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_lighting_layout, null);
        final Dialog lightSettingDialog = new Dialog(this, R.style.dialog_exit_account);
        lightSettingDialog.setContentView(contentView);
        lightSettingDialog.setCancelable(true);
        lightSettingDialog.setCanceledOnTouchOutside(false);

        TextView txtTitle = (TextView) contentView.findViewById(R.id.txt_lighting);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        final SeekBar seekBarBrightness = (SeekBar) contentView.findViewById(R.id.seekBar_brightness);

        txtTitle.setText(title);
        seekBarBrightness.setMax(max);
        seekBarBrightness.setProgress(progress);
        btnCancel.setTag(lightSettingDialog);
        btnConfirm.setTag(lightSettingDialog);
        // Stores the seek bar under its own key, so confirm can read the chosen value while the
        // plain tag still holds the dialog for dismissDialog.
        btnConfirm.setTag(R.id.seekBar_brightness, seekBarBrightness);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        lightSettingDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Throttles clicks with a fixed key; a click that judgeClick rejects is logged and dropped
        // before any case runs.
        if (!UsefullUtill.judgeClick(R.layout.activity_rgb_exec, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                // An on/off row must be chosen before anything is returned.
                if (TextUtils.isEmpty(execAdapter.getSelectedExec())) {
                    //未完善执行情况
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }

                // getExec returns null for a label that is neither "on" nor "off", and then the
                // Activity stays open.
                ExecListBean execListBean = null;
                if (subDevice != null) {
                    execListBean = getExec(true, subDevice.getDeviceType(), subDevice.getIndex(), execAdapter.getSelectedExec());
                } else {
                    execListBean = getExec(false, device.getDeviceType(), device.getDeviceId(), execAdapter.getSelectedExec());
                }
                if (execListBean != null) {
                    BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execListBean));
                    Intent intent = new Intent();
                    // The caller receives the action as JSON in the "exec" extra.
                    intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                    setResult(RESULT_OK, intent);
                    this.finish();
                }
                break;

            case R.id.txt_device_exec:
                if (v.getTag() != null) {
                    String execName = v.getTag().toString();
                    BaseApplication.getLogger().e("选中了：" + execName);
                    execAdapter.setSelectedExec(execName);

                    // Choosing "on" shows the brightness row and, unless the type is 32, the
                    // colour row; "off" hides both, but the lighting and colour fields keep their
                    // values.
                    if (execName.equals(getResources().getString(R.string.rgb_on))) {
                        rgbLighting.setVisibility(View.VISIBLE);
                        if (subDevice.getDeviceType() != 32) {
                            rgbColor.setVisibility(View.VISIBLE);
                        }
                    } else if (execName.equals(getResources().getString(R.string.rgb_off))) {
                        rgbColor.setVisibility(View.INVISIBLE);
                        rgbLighting.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case R.id.ll_rgb_lighting:
                //亮度
                showLightSetting(getResources().getString(R.string.gateway_Lamp_brightness), 255, lighting);
                break;

            case R.id.ll_rgb_color:
                //颜色
                showColorSetting();
                break;

            // Falls through, so both cancel buttons only close their dialog.
            case R.id.btn_set_color_cancel:

            case R.id.btn_cancel:
                dismissDialog(v);
                break;

            case R.id.btn_setcolor_confirm:
                // Confirm is refused until the picker has set all three channels; a toast is shown
                // and the dialog stays open.
                if (colorR != Integer.MAX_VALUE && colorG != Integer.MAX_VALUE && colorB != Integer.MAX_VALUE) {
                    txtColor.setTextColor(Color.rgb(colorR, colorG, colorB));
                    String rStr = "#" + (Integer.toHexString(colorR).length() == 2 ? Integer.toHexString(colorR) : "0" + Integer.toHexString(colorR));
                    String gStr = rStr + (Integer.toHexString(colorG).length() == 2 ? Integer.toHexString(colorG) : "0" + Integer.toHexString(colorG));
                    String bStr = gStr + (Integer.toHexString(colorB).length() == 2 ? Integer.toHexString(colorB) : "0" + Integer.toHexString(colorB));
                    txtColor.setText(bStr);
                    dismissDialog(v);
                } else {
                    Toast.makeText(this, R.string.toast_choose_color, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_confirm:
                dismissDialog(v);
                // The max of 255 marks the seek bar from showLightSetting, and only then is its
                // progress taken as the new level; the dialog is already dismissed at this point.
                if (v.getTag(R.id.seekBar_brightness)!=null){
                    if (v.getTag(R.id.seekBar_brightness) instanceof SeekBar){
                        SeekBar seekBar= (SeekBar) v.getTag(R.id.seekBar_brightness);
                        if (seekBar.getMax()==255){
                            lighting=seekBar.getProgress();
                            String light = (int) (lighting * 100 / 255.0f) + "%";
                            txtLighting.setText(light);
                            txtLighting.setAlpha((int) (lighting * 100 / 255.0f) * 0.01f);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取执行情况
     *
     * @param isSubDevice 是否是子设备
     * @param type        设备类型
     * @param index       设备Index
     * @param execName    执行情况的名字
     */
    private ExecListBean getExec(boolean isSubDevice, int type, int index, String execName) {
        ExecListBean execListBean = null;
        // For "on", starts from the plain switch action built by ExecListUtils and adds level and
        // colour only where they are set; colour channels are scaled by 255, so red 200 is stored
        // as 51000, which the init handler divides back to 200.
        if (execName.equals(getString(R.string.rgb_on))) {
            execListBean = ExecListUtils.deviceOnOff(isSubDevice, index, true);
            if(lighting!=Integer.MAX_VALUE){
                execListBean.getSE().setLevel(lighting);
            }
            if(colorR!=Integer.MAX_VALUE && colorG!=Integer.MAX_VALUE && colorB!=Integer.MAX_VALUE ){
                execListBean.getSE().setColorRed(colorR * 255);
                execListBean.getSE().setColorGreen(colorG * 255);
                execListBean.getSE().setColorBlue(colorB * 255);
            }
        } else if (execName.equals(getString(R.string.rgb_off))) {
            // For "off" only the switch state is sent; any lighting and colour values are left
            // out.
            execListBean = ExecListUtils.deviceOnOff(isSubDevice, index, false);
        }
        return execListBean;
    }
}
