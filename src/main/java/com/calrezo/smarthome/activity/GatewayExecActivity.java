/*
 * Lets the user choose a gateway's alarm mode and, for device type 770 only, a small-light on/off
 * action as one scene execution step, then returns that step to the caller as JSON. onCreate binds
 * the views and posts MSG_INIT_DATA. The handler then reads the intent extras, looks up the device
 * by MAC and pre-fills the checkboxes and toggle from any existing step. The checkbox listener
 * keeps at most one alarm box checked, and the toggle listener records lightOnOff. The confirm
 * click turns the fields `device`, the three boxes and lightOnOff into a new ExecListBean and
 * finishes with RESULT_OK.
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
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.togglebutton.ToggleButton;

public class GatewayExecActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ToggleButton.OnToggleChanged {

    private CheckBox cbxGatewayHomeAlarm;
    private CheckBox cbxGatewayOutAlarm;
    private CheckBox cbxGatewayDisAlarm;
    private TextView txtTitleRight;
    private XlinkDevice device;
    private Scene scene;
    private TextView txtGatewayLightState;
    private ToggleButton toggleGatewayLightOnOff;
    private ExecListBean execListBean;
    /**
     * Three states: null means no light action was chosen and the submitted step carries no LO
     * value, while true or false is sent as LO 1 or 0.
     */
    private Boolean lightOnOff;
    private View containerGatewayLightOnOff;
    private TextView txtGatewayLightOnOff;                 //网关小灯开关  ICON
    private final static int MSG_INIT_DATA = 10000;
    /**
     * Handler created without a Looper binds to the creating thread's looper, so MSG_INIT_DATA
     * runs on the main thread after onCreate has returned and all views are bound.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_DATA:
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        String jsonStr = bundle.getString("scene");
                        scene = UsefullUtill.getModelFromJSONStr(jsonStr, Scene.class);

                        String execListBeanStr = bundle.getString("execListBean");
                        execListBean = UsefullUtill.getModelFromJSONStr(execListBeanStr, ExecListBean.class);

                        // The device is looked up only when "isdevice" is true and a non-empty MAC
                        // is given, so otherwise `device` stays null, nothing is pre-filled and
                        // confirm just finishes without a result.
                        boolean isdevice = bundle.getBoolean("isdevice", false);
                        if (isdevice) {
                            String deviceMac = bundle.getString("device-mac", "");
                            if (!TextUtils.isEmpty(deviceMac)) {
                                device = DeviceManage.getInstance().getDevice(deviceMac);
                            }
                        }
                        if (device != null) {
                            setTitle(device.getDeviceName());
                            // Replaces the placeholder icon set in onCreate with the icon for this
                            // device's type and icon number.
                            SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtGatewayLightOnOff,
                                    SmartHomeUtils.typeToIcon(device.getDeviceType(), device.getIconNumber()), R.drawable.main_right_image_head, true);

                            // 设置防区报警方式
                            if (execListBean != null && execListBean.getSE() != null && execListBean.getSE().getAT() != Integer.MAX_VALUE) {
                                // AT values map as 0 to disarm, 1 to out arming and 2 to home
                                // arming, and Integer.MAX_VALUE is treated as unset. These
                                // setChecked calls are not presses, so onCheckedChanged ignores
                                // them.
                                if (execListBean.getSE().getAT() == 0) {
                                    cbxGatewayDisAlarm.setChecked(true);
                                } else if(execListBean.getSE().getAT() == 1){
                                    cbxGatewayOutAlarm.setChecked(true);
                                }else if(execListBean.getSE().getAT() == 2){
                                    cbxGatewayHomeAlarm.setChecked(true);
                                }
                            }


                            // The light row is made visible only for device type 770, so the
                            // toggle and its pre-fill apply only to that type.
                            if (device.getDeviceType() == 770) {
                                containerGatewayLightOnOff.setVisibility(View.VISIBLE);
                                // Pre-filling lightOnOff, not just the toggle, makes confirm
                                // resend the existing LO value even when the user never touches
                                // the toggle. For example, LO 1 gives lightOnOff true and later LO
                                // 1 again.
                                if (execListBean != null && execListBean.getSE() != null && execListBean.getSE().getLO() != Integer.MAX_VALUE) {
                                    if (execListBean.getSE().getLO() == 0) {
                                        txtGatewayLightState.setText(BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off));
                                        lightOnOff = false;
                                        toggleGatewayLightOnOff.setToggleOff();
                                    } else if (execListBean.getSE().getLO() == 1) {
                                        txtGatewayLightState.setText(BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on));
                                        lightOnOff = true;
                                        toggleGatewayLightOnOff.setToggleOn();
                                    }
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
        setContentLayout(R.layout.activity_gateway_exec);

        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        cbxGatewayHomeAlarm = (CheckBox) findViewById(R.id.cbx_exec_gateway_at_home);
        cbxGatewayOutAlarm = (CheckBox) findViewById(R.id.cbx_gateway_out_alarm);
        cbxGatewayDisAlarm = (CheckBox) findViewById(R.id.cbx_gateway_dis_alarm);
        txtGatewayLightState = (TextView) findViewById(R.id.txt_gateway_light_state);
        toggleGatewayLightOnOff = (ToggleButton) findViewById(R.id.toggle_gateway_light_on_off);
        containerGatewayLightOnOff = findViewById(R.id.container_gateway_light_on_off);
        txtGatewayLightOnOff = (TextView) findViewById(R.id.txt_gateway_light_on_off);
        // Placeholder icon for type 770 until the handler knows the real device.
        SmartHomeUtils.loadImageToTextLeft(BaseApplication.getMyApplication(), txtGatewayLightOnOff,
                SmartHomeUtils.typeToIcon(770), R.drawable.main_right_image_head, true);

        txtTitleRight.setOnClickListener(this);
        cbxGatewayHomeAlarm.setOnCheckedChangeListener(this);
        cbxGatewayOutAlarm.setOnCheckedChangeListener(this);
        cbxGatewayDisAlarm.setOnCheckedChangeListener(this);
        toggleGatewayLightOnOff.setOnToggleChanged(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);

        // Initialization is deferred through the handler instead of being run inline here.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits this to the user's own taps, so programmatic setChecked calls,
        // including the three below, do not re-enter the logic. Clearing all three boxes and
        // re-checking the tapped one makes them behave like radio buttons. Tapping a checked box
        // only unchecks it, so zero boxes can be selected.
        if(buttonView.isPressed() && isChecked){
            cbxGatewayHomeAlarm.setChecked(false);
            cbxGatewayOutAlarm.setChecked(false);
            cbxGatewayDisAlarm.setChecked(false);
           switch (buttonView.getId()){
               case R.id.cbx_exec_gateway_at_home:
                   cbxGatewayHomeAlarm.setChecked(true);
                   break;
               case R.id.cbx_gateway_out_alarm:
                   cbxGatewayOutAlarm.setChecked(true);
                   break;
               case R.id.cbx_gateway_dis_alarm:
                   cbxGatewayDisAlarm.setChecked(true);
                   break;
           }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that judgeClick rejects as too fast are dropped before any result is built.
        if (!UsefullUtill.judgeClick(R.layout.activity_gateway_exec, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().e("点击提交！");
                // Without a resolved device there is nothing to configure, so the screen closes
                // without setting a result.
                if(device == null){
                    BaseApplication.getLogger().e("device = null!");
                    finish();
                    return;
                }
                // At least one action must exist, either an alarm box or a touched or pre-filled
                // light state, or nothing is submitted.
                if (!cbxGatewayHomeAlarm.isChecked() && !cbxGatewayOutAlarm.isChecked() && !cbxGatewayDisAlarm.isChecked() && lightOnOff == null) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }

                SEBean seBean = new SEBean();
                // 0x0000=解除警报，0x0001=外出布防，0x0002=在家布防
                if(cbxGatewayDisAlarm.isChecked()){
                    seBean.setAT(0);
                }else if (cbxGatewayHomeAlarm.isChecked()) {
                    seBean.setAT(2);
                }else if(cbxGatewayOutAlarm.isChecked()){
                    seBean.setAT(1);
                }

                if (lightOnOff != null) {
                    // 网关小灯开关	 0x0000=关，0x0001=开
                    if (lightOnOff) {
                        seBean.setLO(1);
                    } else {
                        seBean.setLO(0);
                    }
                }

                // A fresh bean replaces the one received, so only type 1 and the new SEBean are
                // returned and no other field of the incoming step is carried over.
                execListBean = new ExecListBean();
                execListBean.setType(1);
                execListBean.setSE(seBean);
                Intent intent = new Intent();
                // The caller reads the step back from the "exec" extra as a JSON string.
                intent.putExtra("exec", UsefullUtill.getJSONStr(execListBean));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onToggle(View view, boolean on) {
        int id = view.getId();
        switch (id) {
            case R.id.toggle_gateway_light_on_off:
                lightOnOff = on;
                txtGatewayLightState.setText(on ? BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_on) : BaseApplication.getMyApplication().obtainString(R.string.gateway_rgb_off));
                break;
        }
    }
}
