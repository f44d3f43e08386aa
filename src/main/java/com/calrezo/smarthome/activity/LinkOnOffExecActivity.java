/*
 * Lets the user choose an on or off action for each of the up to three outputs of one sub-device,
 * with an optional delay, and returns it as a JSON "execBean" result. On every resume a posted
 * message reads the caller's extras, resolves the gateway and sub-device, labels and hides the
 * switch rows, and disables choices that clash with stored link conditions. It also restores an
 * action being edited. The checkbox listener keeps the three nullable onOff fields and the
 * countDown field in step with the screen. The confirm button builds the result from those fields.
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

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 联动执行条件OnOff添加界面
 */
public class LinkOnOffExecActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private View firstSwitch, secondSwitch, thirdSwitch;
    private CheckBox cbxFirstSwitchOn, cbxFirstSwitchOff, cbxSecondSwitchOn, cbxSecondSwitchOff,
            cbxThirdSwitchOn, cbxThirdSwitchOff;

    private TextView txtTitleRight,txtAddTimeDelay,txtTimeDelay;

    /**
     * Link parsed from the "link" extra; it is checked along with the gateway's stored links when
     * disabling checkboxes, and may be null.
     */
    private Link link;
    private String mode;
    /**
     * Action being edited, parsed from the "execBean" extra; its SE values and delay are copied
     * into the checkboxes and countDown.
     */
    private ExecBean execBean;
    /**
     * Gateway resolved from "device-mac"; its MAC selects which stored links are scanned.
     */
    private XlinkDevice device;
    /**
     * 子设备
     */
    private SubDevice subDevice;
    /**
     * 操作1
     */
    private Boolean onOff1=null;
    /**
     * 操作2
     */
    private Boolean onOff2=null;
    /**
     * 操作3
     */
    private Boolean onOff3=null;

    /**
     * Delay in seconds; 0 means no delay, so it is left out of the result and the delay text is
     * not shown.
     */
    private int countDown;
    //============================消息参数==================================
    private static final int MSG_INIT_DATA = 10000;

    /**
     * 更新延时信息
     */
    private void setTimeDelayMessage(){
        // Splits seconds into parts, e.g. 3725 gives hours 1, minute 2, second 5, and 125 gives 0,
        // 2 and 5.
        int hours=countDown/(60*60);
        int minute=(countDown%(60*60))/60;
        int second=(countDown%60);

        String time=second+" "+getString(R.string.second);

        // With no hours, the minute part is added only when non-zero, so 45 seconds shows just the
        // seconds.
        if(hours==0) {
            if(minute!=0) {
                time = minute + " "+getString(R.string.picker_minite)+" "+time;
            }
        }else{
            time=hours+ " "+getString(R.string.hour)+minute+" "+getString(R.string.picker_minite)+" "+time;
        }

        String message=String.format(getString(R.string.scene_mana_time_delay_action),time);

        // These early returns leave txtTimeDelay holding its previous text; the delay is only
        // described once a sub-device and at least one output action exist.
        if (subDevice == null)
            return;

        if (onOff1 == null && onOff2 == null && onOff3 == null)
            return;

        // Builds the same ExecBean as the confirm button, without the delay, only so ExecBeanUtil
        // can describe the action after the delay text.
        ExecBean execBean = new ExecBean();
        execBean.setType(0);
        execBean.setDeviceId(subDevice.getIndex());
        execBean.setSE(new SEBean());

        if (onOff1 != null) {
            execBean.getSE().setOnoff1(onOff1 ? 1 : 0);
        }
        if (onOff2 != null) {
            execBean.getSE().setOnoff2(onOff2 ? 1 : 0);
        }
        if (onOff3 != null) {
            execBean.getSE().setOnoff3(onOff3 ? 1 : 0);
        }

        // A tab separates the delay phrase from the description of the action.
        message += ("\t" + ExecBeanUtil.execToString(execBean, device));

        txtTimeDelay.setText(message);
    }

    /**
     * 显示时间延时设置
     */
    private void showSetTimeDelay(){
        //---------------------------时间控件---------------------------------------------
        Calendar selectedDate = Calendar.getInstance();

        // Zeroing every field makes the picker open at zero. Its type flags show only the last two
        // columns, minutes and seconds, and isCyclic lets each wheel wrap around.
        selectedDate.set(0,0,0,0,0,0);

        //时间选择器
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours()+"\tm:"+date.getMinutes()+"\ts:"+date.getSeconds());

                    String message=getString(R.string.scene_mana_time_delay_action).replace("0",date.getSeconds()+"");

                    if(date.getHours()==0) {
                        if(date.getMinutes()!=0) {
                            message = date.getMinutes() + " "+getString(R.string.picker_minite)+message;
                        }
                    }else{
                        message=date.getHours()+ getString(R.string.hour)+date.getMinutes()+" "+getString(R.string.picker_minite)+message;
                    }

                    BaseApplication.getLogger().e( message);

                    txtTimeDelay.setVisibility(View.VISIBLE);

                    // Converts the picked time to seconds, e.g. 2 minutes 30 seconds gives 150;
                    // setTimeDelayMessage then turns it back into text.
                    countDown = date.getSeconds() + date.getMinutes() * 60 + date.getHours() * 60 * 60;

                    setTimeDelayMessage();

                } catch (Exception e) {
                    BaseApplication.getLogger().e(e.getMessage());
                } }
        })

                .setType(new boolean[]{false, false, false, false, true, true })
                .setDate(selectedDate)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))
                .build();

        timePickerView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only views and listeners are set up here; data loading waits for the message posted in
        // onResume.
        setContentLayout(R.layout.activity_link_on_off_exec);

        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);

        firstSwitch = findViewById(R.id.ll_first_switch);
        cbxFirstSwitchOn = (CheckBox) findViewById(R.id.cbx_first_switch_on);
        cbxFirstSwitchOff = (CheckBox) findViewById(R.id.cbx_first_switch_off);

        secondSwitch = findViewById(R.id.ll_second_switch);
        cbxSecondSwitchOn = (CheckBox) findViewById(R.id.cbx_second_switch_on);
        cbxSecondSwitchOff = (CheckBox) findViewById(R.id.cbx_second_switch_off);

        thirdSwitch = findViewById(R.id.ll_third_switch);
        cbxThirdSwitchOn = (CheckBox) findViewById(R.id.cbx_third_switch_on);
        cbxThirdSwitchOff = (CheckBox) findViewById(R.id.cbx_third_switch_off);

        txtAddTimeDelay = (TextView) findViewById(R.id.txt_link_exec_add_time_delay);
        txtTimeDelay = (TextView) findViewById(R.id.txt_link_exec_time_delay);

        // The confirm button and the add-delay text share onClick, which tells them apart by view
        // id.
        txtTitleRight.setOnClickListener(this);
        txtAddTimeDelay.setOnClickListener(this);

        // All six checkboxes share onCheckedChanged, which maps each view id to the onOff field of
        // its output.
        cbxFirstSwitchOn.setOnCheckedChangeListener(this);
        cbxFirstSwitchOff.setOnCheckedChangeListener(this);
        cbxSecondSwitchOn.setOnCheckedChangeListener(this);
        cbxSecondSwitchOff.setOnCheckedChangeListener(this);
        cbxThirdSwitchOn.setOnCheckedChangeListener(this);
        cbxThirdSwitchOff.setOnCheckedChangeListener(this);

        // The title's right-hand text serves as the confirm button.
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));


        showHeadView(true);
        showReturnView(true);
        showTitleView(true);

        // Placeholder title; showSubDeviceState replaces it with the sub-device's name once the
        // data loads.
        setTitle(getString(R.string.device_name_plug));

        setReturnImage(R.drawable.personal_back);
    }

    /**
     * Fills the screen for the resolved sub-device. It names the rows, then disables clashing
     * choices, then restores the edited action. The last step must come after the onOff fields are
     * null-checked by the listener, since setChecked fires it. Needs subDevice and device to be
     * set.
     */
    private void showSubDeviceState() {
        // Type 4 names hold up to three output names joined by the literal "&^$"; the regex
        // escapes each character so it is matched literally.
        if (subDevice.getDeviceType() == 4) {
            String firstSwitchName = "", secondSwitchName = "", thirdSwitchName = "";
            String aa[] = subDevice.getDeviceName().split("\\&\\^\\$");
            // Three or more parts label all three rows and any extra parts are ignored; exactly
            // two parts label two rows and leave a trailing "|" in the title; one part keeps the
            // default labels.
            if (aa.length > 2) {
                firstSwitchName = aa[0];
                secondSwitchName = aa[1];
                thirdSwitchName = aa[2];
                setTitle(aa[0] + "|" + aa[1] + "|" + aa[2]);

                cbxFirstSwitchOn.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxFirstSwitchOff.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                cbxSecondSwitchOn.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxSecondSwitchOff.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                cbxThirdSwitchOn.setText(thirdSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxThirdSwitchOff.setText(thirdSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
            } else if (aa.length > 1) {
                firstSwitchName = aa[0];
                secondSwitchName = aa[1];
                setTitle(aa[0] + "|" + aa[1] + "|");

                cbxFirstSwitchOn.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxFirstSwitchOff.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                cbxSecondSwitchOn.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxSecondSwitchOff.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
            } else {
                // A name with no separator is used as the title unchanged and the checkbox texts
                // keep their layout defaults.
                setTitle(subDevice.getDeviceName());
            }
        } else if (subDevice.getDeviceType() == 3) {
            //二孔插座
            String firstSwitchName = "", secondSwitchName = "";
            String aa[] = subDevice.getDeviceName().split("\\&\\^\\$");
            if (aa.length > 1) {
                firstSwitchName = aa[0];
                secondSwitchName = aa[1];
                setTitle(firstSwitchName + "|" + secondSwitchName);

                cbxFirstSwitchOn.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxFirstSwitchOff.setText(firstSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
                cbxSecondSwitchOn.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_on));
                cbxSecondSwitchOff.setText(secondSwitchName+ BaseApplication.getMyApplication().obtainString(R.string.relay_off));
            } else {
                setTitle(subDevice.getDeviceName());
            }
        } else {
            setTitle(subDevice.getDeviceName());
        }

        // Type 3 has two outputs, so the third row is hidden; for other types all three rows stay
        // visible.
        if (subDevice.getDeviceType() == 3) {
            thirdSwitch.setVisibility(View.GONE);
        }

        // The current link is added to the gateway's stored links so its own condition also
        // counts; a null entry is skipped by the loop below.
        List<Link> linkList = new ArrayList<Link>();
        linkList.addAll(LinkManage.getInstance().findAllLink(device.getDeviceMac()));
        linkList.add(link);

        for (int gg = 0; gg < linkList.size(); gg++) {
            Link dd = linkList.get(gg);
            if (dd != null) {
                if (dd.getPL() != null) {
                    if (dd.getPL().getOID() != null) {
                        if (dd.getPL().getOID().getConList() != null) {
                            // Only type 0 conditions on this same sub-device index affect the
                            // checkboxes.
                            if (dd.getPL().getOID().getConList().getType() == 0) {
                                if (dd.getPL().getOID().getConList().getDeviceid() == subDevice.getIndex()) {
                                    ConListBean aa = dd.getPL().getOID().getConList();

                                    // Integer.MAX_VALUE marks an output the condition does not
                                    // test. For a tested output, 0 disables "off", 1 disables
                                    // "on", and any other value such as 2 disables both. The same
                                    // rule repeats for outputs 2 and 3.
                                    if (aa.getSS().getOF1() != Integer.MAX_VALUE) {
                                        if (aa.getSS().getOF1() == 0) {
                                            cbxFirstSwitchOff.setEnabled(false);
                                        } else {
                                            if (aa.getSS().getOF1() != 1) {
                                                cbxFirstSwitchOff.setEnabled(false);
                                            }
                                            cbxFirstSwitchOn.setEnabled(false);
                                        }
                                    }

                                    if (aa.getSS().getOF2() != Integer.MAX_VALUE) {
                                        if (aa.getSS().getOF2() == 0) {
                                            cbxSecondSwitchOff.setEnabled(false);
                                        } else {
                                            if (aa.getSS().getOF2() != 1) {
                                                cbxSecondSwitchOff.setEnabled(false);
                                            }
                                            cbxSecondSwitchOn.setEnabled(false);
                                        }
                                    }

                                    if (aa.getSS().getOF3() != Integer.MAX_VALUE) {
                                        if (aa.getSS().getOF3() == 0) {
                                            cbxThirdSwitchOff.setEnabled(false);
                                        } else {
                                            if (aa.getSS().getOF3() != 1) {
                                                cbxThirdSwitchOff.setEnabled(false);
                                            }
                                            cbxThirdSwitchOn.setEnabled(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Restores an existing action; outputs whose SE value is Integer.MAX_VALUE stay at null,
        // so their checkboxes are left as they are.
        if (execBean != null) {
            if (execBean.getSE() != null) {
                if (execBean.getSE().getOnoff1() != Integer.MAX_VALUE) {
                    // The field is set before setChecked, because setChecked fires
                    // onCheckedChanged, whose visibility logic reads the onOff fields. Any value
                    // other than 1 counts as off.
                    onOff1 = execBean.getSE().getOnoff1() == 1;

                    if (onOff1) {
                        cbxFirstSwitchOn.setChecked(true);
                        cbxFirstSwitchOff.setChecked(false);
                    } else {
                        cbxFirstSwitchOn.setChecked(false);
                        cbxFirstSwitchOff.setChecked(true);
                    }
                }
                if (execBean.getSE().getOnoff2() != Integer.MAX_VALUE) {
                    onOff2 = execBean.getSE().getOnoff2() == 1;

                    if (onOff2) {
                        cbxSecondSwitchOn.setChecked(true);
                        cbxSecondSwitchOff.setChecked(false);
                    } else {
                        cbxSecondSwitchOn.setChecked(false);
                        cbxSecondSwitchOff.setChecked(true);
                    }
                }

                if (execBean.getSE().getOnoff3() != Integer.MAX_VALUE) {
                    onOff3 = execBean.getSE().getOnoff3() == 1;

                    if (onOff3) {
                        cbxThirdSwitchOn.setChecked(true);
                        cbxThirdSwitchOff.setChecked(false);
                    } else {
                        cbxThirdSwitchOn.setChecked(false);
                        cbxThirdSwitchOff.setChecked(true);
                    }
                }

                //已经有了时间延时：
                if(execBean!=null){
                    txtAddTimeDelay.setVisibility(View.VISIBLE);
                    // A stored delay of Integer.MAX_VALUE means none and becomes 0, so the delay
                    // text stays hidden.
                    countDown = execBean.getDelay() == Integer.MAX_VALUE ? 0 : execBean.getDelay();
                    if(countDown!=0) {
                        txtTimeDelay.setVisibility(View.VISIBLE);
                        setTimeDelayMessage();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the intent extras on every resume, including returning from another screen;
        // the handler runs the load after onResume returns.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    /**
     * Handler created with the activity on the main thread, so the load and its view updates run
     * on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_DATA: {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        String linkStr = bundle.getString("link");

                        mode = bundle.getString("mode");

                        BaseApplication.getLogger().e("mode:" + mode);

                        // The link and action JSON are parsed from extras; what UsefullUtill
                        // returns for a missing string is not shown here.
                        link = UsefullUtill.getModelFromJSONStr(linkStr, Link.class);

                        execBean = UsefullUtill.getModelFromJSONStr(bundle.getString("execBean"), ExecBean.class);

                        // The gateway is looked up only when "isdevice" is true and a MAC is
                        // given; the sub-device also needs "is-sub" and a non-empty "zigbee-mac".
                        if (bundle.getBoolean("isdevice", false)) {
                            String deviceMac = bundle.getString("device-mac", "");
                            if (!TextUtils.isEmpty(deviceMac)) {
                                device = DeviceManage.getInstance().getDevice(deviceMac);
                            }

                            if (bundle.getBoolean("is-sub", false)) {
                                String subMac = bundle.getString("zigbee-mac", "");

                                if (!TextUtils.isEmpty(deviceMac) && !TextUtils.isEmpty(subMac)) {
                                    subDevice = SubDeviceManage.getInstance().getDevice(deviceMac, subMac);
                                }
                            }
                        }

                        // Without a sub-device the screen keeps its layout defaults and only shows
                        // a sync error toast.
                        if (subDevice != null) {
                            showSubDeviceState();
                        } else {
                            Toast.makeText(LinkOnOffExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {

        // Clicks that UsefullUtill.judgeClick rejects for this layout within the 100 argument are
        // dropped and logged.
        if(!UsefullUtill.judgeClick(R.layout.activity_link_on_off_exec,100)){
            BaseApplication.getLogger().e("点击过快！");
            return;
        }

        switch (v.getId()) {
            //---------------时间延时部分点击--------------------
            case R.id.txt_link_exec_add_time_delay:{
                // Only opens the picker; countDown changes only when a time is confirmed in it.
                showSetTimeDelay();
                break;
            }

            case R.id.title_tv_Right: {
                BaseApplication.getLogger().e("点击提交！");

                // Submitting needs a resolved sub-device and at least one output action; otherwise
                // a toast is shown and the screen stays open.
                if (subDevice == null) {
                    Toast.makeText(LinkOnOffExecActivity.this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (onOff1 == null && onOff2 == null && onOff3 == null) {
                    Toast.makeText(LinkOnOffExecActivity.this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Type 0 with the sub-device index as target; only outputs the user chose get an
                // SE value, the rest keep SEBean's defaults.
                ExecBean execBean = new ExecBean();
                execBean.setType(0);
                execBean.setDeviceId(subDevice.getIndex());
                execBean.setSE(new SEBean());

                if (onOff1 != null) {
                    execBean.getSE().setOnoff1(onOff1 ? 1 : 0);
                }
                if (onOff2 != null) {
                    execBean.getSE().setOnoff2(onOff2 ? 1 : 0);
                }
                if (onOff3 != null) {
                    execBean.getSE().setOnoff3(onOff3 ? 1 : 0);
                }

                //有时间延时
                if(countDown!=0){
                    // A zero countDown leaves the delay unset, so ExecBean's default stands for
                    // "no delay".
                    execBean.setDelay(countDown);
                }

                BaseApplication.getLogger().e("jsonStr:" + UsefullUtill.getJSONStr(execBean));

                Intent intent = new Intent();
                // The caller reads the JSON under the same "execBean" key that this screen accepts
                // for editing.
                intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
                setResult(RESULT_OK, intent);
                finish();

                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only touches change the onOff fields. The partner box unchecked by setChecked below is
        // not pressed, so its callback skips this switch and does not reset the value just set.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.cbx_first_switch_on: {
                    if (isChecked) {
                        onOff1 = true;
                        // The on and off boxes of one output are exclusive: checking one unchecks
                        // its partner, e.g. checking "on" for output 1 sets onOff1 to true and
                        // clears "off".
                        cbxFirstSwitchOff.setChecked(false);
                    }else{
                        // Unchecking the checked box by hand clears the output back to no action.
                        onOff1 = null;
                    }
                    break;
                }
                case R.id.cbx_first_switch_off: {
                    if (isChecked) {
                        onOff1 = false;
                        cbxFirstSwitchOn.setChecked(false);
                    }else{
                        onOff1 = null;
                    }
                    break;
                }
                case R.id.cbx_second_switch_on: {
                    if (isChecked) {
                        onOff2 = true;
                        cbxSecondSwitchOff.setChecked(false);
                    }else{
                        onOff2 = null;
                    }
                    break;
                }
                case R.id.cbx_second_switch_off: {
                    if (isChecked) {
                        onOff2 = false;
                        cbxSecondSwitchOn.setChecked(false);
                    }else{
                        onOff2 = null;
                    }
                    break;
                }
                case R.id.cbx_third_switch_on: {
                    if (isChecked) {
                        onOff3 = true;
                        cbxThirdSwitchOff.setChecked(false);
                    }else{
                        onOff3 = null;
                    }
                    break;
                }
                case R.id.cbx_third_switch_off: {
                    if (isChecked) {
                        onOff3 = false;
                        cbxThirdSwitchOn.setChecked(false);
                    }else{
                        onOff3 = null;
                    }
                    break;
                }
            }
        }

        // This runs for every change, including programmatic ones. The delay controls stay hidden
        // while no output has an action, and the delay text is refreshed whenever one does and a
        // delay is set.
        if(onOff1==null && onOff2==null && onOff3==null){
            // INVISIBLE keeps the space these views take in the layout while they are hidden.
            txtAddTimeDelay.setVisibility(View.INVISIBLE);
            txtTimeDelay.setVisibility(View.INVISIBLE);
        }else{
            txtAddTimeDelay.setVisibility(View.VISIBLE);
            if(countDown!=0) {
                txtTimeDelay.setVisibility(View.VISIBLE);
                setTimeDelayMessage();
            }
        }
    }


}
