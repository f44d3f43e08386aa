/*
 * Lets the user choose what a color temperature light does as a linkage action: on or off, one of
 * ten palette colors turned into a color temperature, a brightness level, and an optional delay.
 * onCreate binds the views and calls initEvent, which wires the listeners and posts MSG_INIT_DATA.
 * The handler then parses the "execBean" extra into onoff, colorTemp, level and countDown, and
 * calls onCheckedChanged to show them. The toggle, palette, opacity bar and delay picker each
 * update those four fields, and refresh the summary through setTimeDelayMessage once a delay
 * exists. The confirm button packs the fields into an ExecBean and returns it as JSON with
 * RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;
import com.calrezo.widget.holocolorpicker.OpacityBar;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 色温灯在联动中的执行动作设置
 */
public class LinkColorTempLightControlExecActivity extends GwBaseActivity implements

        ColorPickerSwatch.OnColorSelectedListener, OpacityBar.OnOpacitySelectedListener, ToggleButton.OnToggleChanged {
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.rgp_four_way_light_control)
    RadioGroup rgpFourWayLightControl;
    @BindView(R.id.txt_light_control_setting)
    TextView txtLightControlSetting;
    @BindView(R.id.txt_light_control)
    TextView txtLightControl;
    @BindView(R.id.toggle_light_control)
    ToggleButton toggleLightControl;
    @BindView(R.id.ll_light_control)
    LinearLayout llLightControl;
    @BindView(R.id.color_picker)
    ColorPickerPalette colorPicker;
    @BindView(R.id.img_brightness_min)
    ImageView imgBrightnessMin;
    @BindView(R.id.opacitybar)
    OpacityBar opacitybar;
    @BindView(R.id.img_brightness_max)
    ImageView imgBrightnessMax;
    @BindView(R.id.txt_link_exec_add_time_delay)
    TextView txtLinkExecAddTimeDelay;
    @BindView(R.id.txt_link_exec_time_delay)
    TextView txtLinkExecTimeDelay;
    @BindView(R.id.title_bar_return)
    ImageView titleBarReturn;
    @BindView(R.id.title_tv_Right)
    TextView titleTvRight;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.ll_title)
    LinearLayout title;

    /**
     * Message code that mHandler answers by loading the incoming action; initEvent posts it after
     * the views are set up.
     */
    private static final int MSG_INIT_DATA = 10000;
    /**
     * Null means no on/off choice has been made, so no onoff value goes into the SEBean.
     */
    private Boolean onoff;
    /**
     * colorTemp null or 0, and level null or -1, count as unset and are left out of the summary
     * bean and the returned bean alike; level starts at -1 for that reason.
     */
    private Integer colorTemp, level=-1;
    /**
     * Delay in seconds; 0 means no delay, so the delay text stays hidden and no delay is put on
     * the bean.
     */
    private int countDown;
    /**
     * Palette entries, whose order matters: SmartHomeUtils.getColorTemp turns the index of the
     * chosen entry into a color temperature, and getColorRgb turns a color temperature back into
     * an index into this array.
     */
    private int[] colors = { -16371, -12227, -7936,
            -6615, -5556, -2304, -4496, -3180, -2120, -1061};

    /**
     * Action parsed from the "execBean" extra; it is only read inside the handler.
     */
    private ExecBean execListBean;

    @Override
    public void deviceData(String jsonStr) {

    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Created on the main thread, so messages run there after initEvent has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_INIT_DATA) {
                // With no extras, the fields keep their unset defaults and onCheckedChanged is not
                // called, so the widgets keep their layout state.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String json = bundle.getString("execBean");
                    execListBean = UsefullUtill.getModelFromJSONStr(json, ExecBean.class);
                    // The title and icon are only replaced when subDevice is present and its type
                    // is 11; otherwise the texts set in initEvent stay.
                    if (null != subDevice && subDevice.getDeviceType() == 11) {
                        titleBarTitle.setText(subDevice.getDeviceName());
                        // 图标的设置;
                        SmartHomeUtils.loadImageToTextLeft(LinkColorTempLightControlExecActivity.this, txtLightControl, SmartHomeUtils.typeToIcon(subDevice.getDeviceType(),subDevice.getIconNumber()),R.drawable.main_right_image_head,true);

                    }
                    if (null != execListBean && null != execListBean.getSE()) {
                        // Integer.MAX_VALUE in the stored action marks a field as not set, and
                        // such fields keep their defaults. Example: SE onoff 1 gives onoff true,
                        // while onoff MAX_VALUE leaves onoff null.
                        if (execListBean.getSE().getOnoff() != Integer.MAX_VALUE)
                            onoff = execListBean.getSE().getOnoff()==1;
                        if (execListBean.getSE().getWY() != Integer.MAX_VALUE)
                            colorTemp = execListBean.getSE().getWY();
                        if (execListBean.getSE().getLevel() != Integer.MAX_VALUE)
                            level=  execListBean.getSE().getLevel();
                        if (execListBean.getDelay() != Integer.MAX_VALUE)
                            countDown = execListBean.getDelay();
                        }

                    // Runs even when the parsed bean or its SE is null; it then just applies the
                    // defaults.
                    onCheckedChanged();
                }
            }
        }
    };
    /**
     * Needs the bound views, so it must run after ButterKnife.bind, and it posts MSG_INIT_DATA
     * last.
     */
    private void initEvent() {
        rgpFourWayLightControl.setVisibility(View.GONE);
        opacitybar.setOnOpacitySelectedListener(this);
        title.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.VISIBLE);
        titleTvRight.setText(getResources().getText(R.string.confirm));
        titleTvRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        colorPicker.init(2, 5, this);
        colorPicker.drawPalette(colors, 0);
        toggleLightControl.setOnToggleChanged(this);
        txtLightControl.setText(getResources().getText(R.string.device_name_color_temp_light));
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    /**
     * Hides the color controls first, so they stay hidden while onoff is null and appear only when
     * onoff is true.
     */
    private void onCheckedChanged() {
        colorPicker.setVisibility(View.GONE);
        opacitybar.setVisibility(View.GONE);
        imgBrightnessMax.setVisibility(View.GONE);
        imgBrightnessMin.setVisibility(View.GONE);
        if (null != onoff ) {
            if (onoff) {
                toggleLightControl.setToggleOn();
                txtLightControlSetting.setText(R.string.rgb_on_off_state_on);
            } else {
                toggleLightControl.setToggleOff();
                txtLightControlSetting.setText(R.string.rgb_on_off_state_off);
            }
            //打开颜色值
            colorPicker.setVisibility(onoff ? View.VISIBLE:View.GONE);
            opacitybar.setVisibility(onoff ? View.VISIBLE:View.GONE);
            imgBrightnessMax.setVisibility(onoff?View.VISIBLE:View.GONE);
            imgBrightnessMin.setVisibility(onoff?View.VISIBLE:View.GONE);
        }
        // The index from getColorRgb, based on colorTemp and the device's G and B, must lie within
        // 0 to 9, the bounds of colors.
        if (null != colorTemp && colorTemp != 0 && subDevice != null) {
            opacitybar.setColor(colors[SmartHomeUtils.getColorRgb(colorTemp,subDevice.getG(),subDevice.getB())]);
            colorPicker.drawPalette(colors,colors[SmartHomeUtils.getColorRgb(colorTemp,subDevice.getG(),subDevice.getB())]);

        }
        // Maps level 0 to 100 onto opacity 0 to 255 with integer division, e.g. 50 gives 12750 /
        // 100 = 127; any other value, including the unset -1, gives opacity 0.
        if (null!=level&&level>=0&&level<=100) {
            opacitybar.setOpacity(level * 255 / 100);
        }else
            opacitybar.setOpacity(0);
        // The delay views are shown only when a delay already exists.
        if (countDown != 0) {
            txtLinkExecTimeDelay.setVisibility(View.VISIBLE);
            txtLinkExecAddTimeDelay.setVisibility(View.VISIBLE);
            setTimeDelayMessage();
        }
    }

    /**
     * Splits countDown into hours, minutes and seconds. Example: 3725 gives h = 1, m = 125 / 60 =
     * 2 and 5 seconds, all three shown; with h = 0 the minutes appear only when non-zero, and the
     * seconds always appear.
     */
    private void setTimeDelayMessage() {
        int h = countDown / 3600;
        int m = countDown % (3600) / 60;
        String s = countDown % 60 + " " + getString(R.string.second);
        if (h == 0) {
            if (m != 0) {
                s = m + " " + getString(R.string.picker_minite) + " " + s;
            }
        } else {
            s = h + " " + getString(R.string.hour) + m + " " + getString(R.string.picker_minite) + " " + s;
        }
        // The time text fills the scene_mana_time_delay_action template.
        String string = String.format(getString(R.string.scene_mana_time_delay_action), s);
        // Without subDevice there is no device id for the bean, so the text is left unchanged.
        if (this.subDevice == null) {
            return;
        }
        // Built by the same rules as the bean the confirm button returns, so the summary describes
        // exactly what will be sent.
        ExecBean bean = new ExecBean();
        bean.setType(0);
        bean.setDeviceId(this.subDevice.getIndex());

        SEBean se = new SEBean();
        if (colorTemp != null && colorTemp != 0)
            se.setWY(colorTemp);
        if (level != null && level != -1)
            se.setLevel(level);
        if (countDown != 0)
            bean.setDelay(countDown);
        if (onoff != null)
            se.setOnoff(onoff ? 1 : 0);
        bean.setSE(se);
        // The description of the action, made by ExecBeanUtil.execToString for this.device,
        // follows the delay text after a tab.
        string = string + "\t" + ExecBeanUtil.execToString(bean, this.device);
        txtLinkExecTimeDelay.setText(string);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view ids bound below must exist in this layout, or binding fails.
        setContentView(R.layout.activity_link_four_light_control_exec);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(LinkColorTempLightControlExecActivity.this, 50);
        XlinkUtils.StatusBarLightMode(LinkColorTempLightControlExecActivity.this);
        // Runs last because it touches the views bound above.
        initEvent();
    }

    @Override
    public void onOpacitySelected(int opacity) {
        // Maps opacity 0 to 255 onto level 0 to 100 with integer division, e.g. 128 gives 12800 /
        // 255 = 50.
        int level=opacity*100/255;
        BaseApplication.getLogger().e("opacityBar:"+level);
        this.level=level;
        // Any change shows the add-delay entry, so a delay can be attached to the new setting.
        txtLinkExecAddTimeDelay.setVisibility(View.VISIBLE);
        if (countDown != 0) {
            setTimeDelayMessage();
        }
    }

    @Override
    public void onColorSelected(int color) {
        BaseApplication.getLogger().e("color:" + Integer.toHexString(color));
        txtLinkExecAddTimeDelay.setVisibility(View.VISIBLE);
        opacitybar.setColor(color);
        colorPicker.drawPalette(colors, color);
        // colorTemp changes only when the color matches a palette entry and subDevice is present;
        // otherwise the earlier colorTemp stays even though the palette is redrawn.
        for (int i = 0; i < colors.length; i++) {
            if (color == colors[i] && subDevice != null) {
                colorTemp=SmartHomeUtils.getColorTemp(i,subDevice.getG(),subDevice.getB());
                BaseApplication.getLogger().d("这个i是"+i+"\nG:"+subDevice.getG()+"\n"+subDevice.getB()+"\ncolorTemp:"+colorTemp);
                break;
            }
        }
        if (countDown != 0) {
            setTimeDelayMessage();
        }
    }

    /**
     * 开关
     *
     * @param view
     * @param on
     */
    @Override
    public void onToggle(View view, boolean on) {
        txtLightControlSetting.setText(on ? R.string.rgb_on_off_state_on : R.string.rgb_on_off_state_off);
        txtLinkExecAddTimeDelay.setVisibility(View.VISIBLE);
        // Once set, onoff is no longer null, so confirm includes the on/off state.
        onoff = on;
        colorPicker.setVisibility(on ? View.VISIBLE: View.GONE);
        opacitybar.setVisibility(on ? View.VISIBLE: View.GONE);
        imgBrightnessMax.setVisibility(onoff?View.VISIBLE:View.GONE);
        imgBrightnessMin.setVisibility(onoff?View.VISIBLE:View.GONE);
        if (countDown != 0) {
            setTimeDelayMessage();
        }
    }
    private void showSetTimeDelay() {
        // All fields are set to zero so the picker opens at a zero delay.
        Calendar calendar = Calendar.getInstance();
        calendar.set(0, 0, 0, 0, 0, 0);//重置数据;
        TimePickerView pickerView = new TimePickerView.Builder(this, (Date date, View v) -> {
            try {
                BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
                String string = getString(R.string.scene_mana_time_delay_action).replace("0", "" + date.getSeconds());
                if (date.getHours() == 0) {
                    if (date.getMinutes() != 0) {
                        string = date.getMinutes() + " " + getString(R.string.picker_minite) + string;
                    }
                } else {
                    string = date.getHours() + getString(R.string.hour) + date.getMinutes() + " " + getString(R.string.picker_minite) + string;
                }
                BaseApplication.getLogger().e(string);
                txtLinkExecTimeDelay.setVisibility(View.VISIBLE);
                // The picked time becomes seconds, e.g. 2 minutes 30 seconds gives 2 * 60 + 30 =
                // 150.
                countDown=date.getHours()*60*60+date.getMinutes()*60+date.getSeconds();
                setTimeDelayMessage();
            } catch (Exception e) {
                // Errors in the callback are only logged; the dialog has already closed.
                BaseApplication.getLogger().e(e.getMessage());
            }
        }).setType(new boolean[]{false, false, false, false, true, true}).setDate(calendar).isCyclic(true).setTextColorCenter(getResources().getColor(R.color.ml_blue)).setCancelColor(getResources().getColor(R.color.btn_regist_color)).setSubmitColor(getResources().getColor(R.color.btn_regist_color)).build();
        pickerView.show();
    }

    /**
     * Handles the clicks that ButterKnife binds for these five ids.
     */
    @OnClick({R.id.img_brightness_min, R.id.img_brightness_max, R.id.title_bar_return, R.id.txt_link_exec_add_time_delay, R.id.title_tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_brightness_min://最小亮度;
                // Updates level and the summary first, then moves the bar to match.
                onOpacitySelected(0);
                opacitybar.setOpacity(0);
                break;
            case R.id.img_brightness_max://最大亮度;
                onOpacitySelected(255);
                opacitybar.setOpacity(255);
                break;
            case R.id.title_bar_return:
                finish();
                break;
            case R.id.txt_link_exec_add_time_delay://添加延时;
                showSetTimeDelay();
                break;
            case R.id.title_tv_Right:
                // 回传数据
                if (subDevice == null) {
                    XlinkUtils.shortTips(this, getResources().getString(R.string.sync_data_error), 3, null);
                    return;
                }
                // Rejects an action with no on/off, level or color temperature; a delay on its own
                // is not enough.
                if (onoff == null && (level == null || level == -1) && (colorTemp == null || colorTemp == 0)) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Fields the user left unset are not written, so the bean holds only what was
                // chosen.
                ExecBean bean = new ExecBean();
                bean.setType(0);
                bean.setDeviceId(subDevice.getIndex());
                SEBean se = new SEBean();
                if (colorTemp != null && colorTemp != 0)
                    se.setWY(colorTemp);
                if (level != null && level != -1)
                    se.setLevel(level);
                if (countDown != 0)
                    bean.setDelay(countDown);
                if (onoff != null) {
                    se.setOnoff(onoff ? 1 : 0);
                }
                bean.setSE(se);

                BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(bean));
                Intent intent = new Intent();
                // Returned under the same "execBean" key this screen reads at start, so the caller
                // can reopen it with this result.
                intent.putExtra("execBean", UsefullUtill.getJSONStr(bean));
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

}
