/*
 * Builds one scene action for a colour-temperature light: an on/off toggle, a ten-swatch
 * colour-temperature palette and a brightness bar. Confirm returns the settings as a JSON
 * ExecListBean under the "exec" extra. An existing action passed as JSON under "execListBean" is
 * loaded by a handler message posted from initEvent and mirrored on the controls by
 * onCheckedChanged. The fields onoff, colorTemp and level hold the pending choice, with null, -1
 * or 0 meaning unset, and only set fields are written out. subDevice supplies the name, icon and
 * the G and B values used to convert between palette index and colour temperature.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

/**
 * @ClassName ColorTempLightControlExecActivity
 * @Description 色温灯执行指令设置
 */
public class ColorTempLightControlExecActivity extends GwBaseActivity implements ColorPickerSwatch.OnColorSelectedListener, OpacityBar.OnOpacitySelectedListener, ToggleButton.OnToggleChanged {

    /**
     * The only message mHandler acts on; it triggers loading the passed-in action.
     */
    private static final int MSG_INIT_DATA = 10000;
    @BindView(R.id.title_bar_return)
    ImageView titleBarReturn;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_tv_Right)
    TextView titleTvRight;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.ll_title)
    LinearLayout title;
    @BindView(R.id.txt_light_control)
    TextView txtLightControl;
    @BindView(R.id.toggle_light_control)
    ToggleButton toggleLightControl;
    @BindView(R.id.txt_light_control_setting)
    TextView txtLightControlSetting;
    @BindView(R.id.ll_light_control)
    LinearLayout llLightControl;
    @BindView(R.id.rgp_four_way_light_control)
    RadioGroup rgpFourWayLightControl;
    @BindView(R.id.color_picker)
    ColorPickerPalette colorPicker;
    @BindView(R.id.opacitybar)
    OpacityBar opacitybar;
    @BindView(R.id.img_brightness_max)
    ImageView imgBrightnessMax;
    @BindView(R.id.img_brightness_min)
    ImageView imgBrightnessMin;
    /**
     * Brightness in percent, 0 to 100; -1 means no brightness chosen.
     */
    private Integer level = -1;
    /**
     * null means the on/off state was never set, and then confirm writes no on/off value.
     */
    private Boolean onoff;
    private Integer colorTemp;
    /**
     * The palette swatches. A swatch's index in this array is what SmartHomeUtils converts to and
     * from a colour temperature.
     */
    private int[] colors = {-16371, -12227, -7936, -6615, -5556, -2304, -4496, -3180, -2120, -1061};
    private ExecListBean execListBean;

    private void initEvent() {
        // The layout also holds a four-way radio group, which this light does not use.
        rgpFourWayLightControl.setVisibility(View.GONE);
        opacitybar.setOnOpacitySelectedListener(this);

        title.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.VISIBLE);
        titleTvRight.setText(getResources().getText(R.string.confirm));
        titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        colorPicker.init(2, 5, this);
        // 0 equals no entry in colors, so the palette is drawn without a marked swatch until data
        // is loaded.
        colorPicker.drawPalette(colors, 0);
        toggleLightControl.setOnToggleChanged(this);
        txtLightControl.setText(ColorTempLightControlExecActivity.this.getResources().getText(R.string.device_name_color_temp_light));
        // Posted rather than called, so loading runs on the main thread after onCreate has
        // finished.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    //初始化数据
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String execListBeanStr = bundle.getString("execListBean");
                    execListBean = UsefullUtill.getModelFromJSONStr(execListBeanStr, ExecListBean.class);
                    // Name and icon are taken from subDevice only when its device type is 11.
                    if (subDevice != null) {
                        if (subDevice.getDeviceType() == 11) {
                            titleBarTitle.setText(subDevice.getDeviceName());

                            SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtLightControl,
                                    SmartHomeUtils.typeToIcon(subDevice.getDeviceType(), subDevice.getIconNumber()), R.drawable.main_right_image_head, true);
                        }
                    }
                    if (execListBean != null && execListBean.getSE() != null) {
                        // Integer.MAX_VALUE marks a field as unset in the stored action. An onoff
                        // of 0x01 reads as on; any other value reads as off.
                        if (execListBean.getSE().getOnoff() != Integer.MAX_VALUE)
                            onoff = execListBean.getSE().getOnoff() == 0x01 ? true : false;
                        if (execListBean.getSE().getWY() != Integer.MAX_VALUE)
                            colorTemp = execListBean.getSE().getWY();
                        if (execListBean.getSE().getLevel() != Integer.MAX_VALUE)
                            level = execListBean.getSE().getLevel();
                    }
                    // Runs even when no action was passed, so the colour and brightness controls
                    // start hidden.
                    onCheckedChanged();
                }
            }
        }
    };


    /**
     * Hides the colour and brightness controls first, then shows them only when onoff is true.
     * With onoff null they stay hidden.
     */
    private void onCheckedChanged() {
        colorPicker.setVisibility(View.GONE);
        opacitybar.setVisibility(View.GONE);
        imgBrightnessMax.setVisibility(View.GONE);
        imgBrightnessMin.setVisibility(View.GONE);
        // ToggleButton 同步
        if (onoff != null) {
            if (onoff) {
                toggleLightControl.setToggleOn();
                txtLightControlSetting.setText(getResources().getString(R.string.rgb_on_off_state_on));
            } else {
                toggleLightControl.setToggleOff();
                txtLightControlSetting.setText(getResources().getString(R.string.rgb_on_off_state_off));
            }
            colorPicker.setVisibility(onoff ? View.VISIBLE : View.GONE);
            opacitybar.setVisibility(onoff ? View.VISIBLE : View.GONE);
            imgBrightnessMax.setVisibility(onoff ? View.VISIBLE : View.GONE);
            imgBrightnessMin.setVisibility(onoff ? View.VISIBLE : View.GONE);
        }
        // 选择颜色同步
        if (colorTemp != null && colorTemp != 0 && subDevice != null) {
            opacitybar.setColor(colors[SmartHomeUtils.getColorRgb(colorTemp, subDevice.getG(), subDevice.getB())]);
            colorPicker.drawPalette(colors, colors[SmartHomeUtils.getColorRgb(colorTemp, subDevice.getG(), subDevice.getB())]);
        }
        // 选择亮度同步
        if (level != null && level >= 0 && level <= 100)
            opacitybar.setOpacity(level * 255 / 100);
        else
            opacitybar.setOpacity(0);
    }


    @Override
    public void onColorSelected(int color) {
        BaseApplication.getLogger().e("color:" + Integer.toHexString(color));
        opacitybar.setColor(color);
        colorPicker.drawPalette(colors, color);
        int i;
        for (i = 0; i < colors.length; i++) {
            if (color == colors[i])
                break;
        }
        // 不在色板中的颜色不处理
        if (i >= colors.length || subDevice == null)
            return;
        // The palette index i becomes a device colour temperature through the device's G and B
        // values.
        colorTemp = SmartHomeUtils.getColorTemp(i, subDevice.getG(), subDevice.getB());
        BaseApplication.getLogger().d("这个i是" + i + "\nG:" + subDevice.getG() + "\n" + subDevice.getB() + "\ncolorTemp:" + colorTemp);
    }

    @Override
    public void deviceData(String params) {

    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_four_light_control_exec);

        ButterKnife.bind(this);
        // 透明状态栏
        StatusBarUtil.setTranslucent(this, 50);
        // 设置白底黑字状态栏
        XlinkUtils.StatusBarLightMode(this);
        initEvent();
    }

    /**
     * @param alpha 透明度，取值0-255
     */
    @Override
    public void onOpacitySelected(int alpha) {
        // Integer division truncates: alpha 128 gives 50, and alpha 127 gives 49. So a stored
        // level of 50 shown as 127 reads back as 49 if the bar is moved to that position.
        int result = (alpha * 100) / 255;
        BaseApplication.getLogger().e("opacityBar:" + result);
        this.level = result;
    }

    @Override
    public void onToggle(View view, boolean on) {
        txtLightControlSetting.setText(on ? getResources().getString(R.string.rgb_on_off_state_on) : getResources().getString(R.string.rgb_on_off_state_off));
        onoff = on;
        colorPicker.setVisibility(on ? View.VISIBLE : View.GONE);
        opacitybar.setVisibility(on ? View.VISIBLE : View.GONE);
        imgBrightnessMax.setVisibility(onoff ? View.VISIBLE : View.GONE);
        imgBrightnessMin.setVisibility(onoff ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.title_bar_return, R.id.title_tv_Right, R.id.img_brightness_min, R.id.img_brightness_max})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_Right:
                // The action's deviceId comes from subDevice, so nothing can be built without it.
                if (subDevice == null) {
                    XlinkUtils.shortTips(this, getResources().getString(R.string.sync_data_error), 3, null);
                    return;
                }
                // With nothing set the user gets a toast and the page stays open.
                if (onoff == null && (level == null || level == -1) && colorTemp == null) {
                    Toast.makeText(ColorTempLightControlExecActivity.this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    break;
                }
                ExecListBean execListBean = new ExecListBean();
                execListBean.setType(0);
                execListBean.setDeviceId(subDevice.getIndex());
                SEBean seBean = new SEBean();
                BaseApplication.getLogger().e("colorTemp:" + colorTemp);
                // Only fields the user set are copied into the SEBean: colorTemp when non-zero,
                // level when not -1, and onoff as 0x01 or 0x00.
                if (colorTemp != null && colorTemp != 0) {
                    seBean.setWY(colorTemp);
                }
                if (level != null && level != -1)
                    seBean.setLevel(level);
                if (onoff != null) {
                    seBean.setOnoff(onoff ? 0x01 : 0x00);
                }
                execListBean.setSE(seBean);
                BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execListBean));
                Intent intent = new Intent();
                intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                setResult(Activity.RESULT_OK, intent);
                // 设置结果后关闭页面
            case R.id.title_bar_return:
                finish();
                break;
            case R.id.img_brightness_max:
                // The end icons jump to full or zero brightness. They call onOpacitySelected so
                // level becomes 100 or 0, then move the bar to match.
                onOpacitySelected(255);
                opacitybar.setOpacity(255);
                break;
            case R.id.img_brightness_min:
                onOpacitySelected(0);
                opacitybar.setOpacity(0);
                break;
        }
    }
}
