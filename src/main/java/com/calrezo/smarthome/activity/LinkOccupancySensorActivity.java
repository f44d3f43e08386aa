/*
 * Lets the user pick one trigger condition for an occupancy sensor sub-device and returns it as a
 * JSON CheckListBean to the calling screen. The condition is an illuminance above a value, an
 * illuminance below a value, or the occupied or unoccupied state. onCreate binds the views and
 * posts MSG_INIT_DATA, and the handler then reads the intent extras to resolve the device and
 * prefill any existing condition. lightCkLow, lightCkUp and occupancyStatus hold the current
 * choice; every user selection clears all three before setting one, and refreshShowCheckConditions
 * redraws the labels and check icons from them. The confirm button encodes the choice into a bean
 * and finishes with RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SSBean;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import java.util.ArrayList;

/**
 * 人体存在传感器设备条件的设置
 */
public class LinkOccupancySensorActivity extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {
    /**
     * Message code that defers reading the intent extras until onCreate has finished binding the
     * views.
     */
    private static final int MSG_INIT_DATA = 10000;
    private View lightCheckLow, lightCheckUp;
    private TextView txtTitleRight, txtLightCheckLow, txtLightCheckUp, txtOccupancyStatus0, txtOccupancyStatus1;
    private OptionsPickerView pvOptions;

    /**
     * Null means not set. After any user selection, at most one of these two and occupancyStatus
     * holds a value, because each selection calls clearCheckConditions first.
     */
    private Integer lightCkLow = null, lightCkUp = null;
    /**
     * Holds the localized label text, not a code; it is compared against the two string resources
     * to choose OF 0 or 1. Empty means no occupancy condition.
     */
    private String occupancyStatus = "";

    private XlinkDevice device;
    /**
     * Confirm requires this to be non-null; otherwise it shows a sync error toast and does not
     * return a result.
     */
    private SubDevice subDevice;


    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, which
     * lets it touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //在活动中使用的中间handler

            if (msg.what == MSG_INIT_DATA) {
                Intent startIntent = getIntent();
                Bundle startBundle = startIntent.getExtras();
                if (startBundle != null) {
                    // subDevice is resolved only when both isdevice and is-sub are true and both
                    // MAC extras are non-empty; in any other case it stays null.
                    if (startBundle.getBoolean("isdevice", false)) {
                        String md = startBundle.getString("device-mac", "");
                        if (!TextUtils.isEmpty(md)) {
                            device = DeviceManage.getInstance().getDevice(md);
                        }
                        if (startBundle.getBoolean("is-sub", false)) {//子设备
                            String zgb = startBundle.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(md) && !TextUtils.isEmpty(zgb)) {
                                subDevice = SubDeviceManage.getInstance().getDevice(md, zgb);
                            }
                        }
                    }
                    if (subDevice != null) {
                        setTitle(subDevice.getDeviceName());
                    }

                    String checklist = startBundle.getString("checklist");
                    // A missing or unparsable checklist, or one without an SS part, leaves every
                    // condition unset.
                    CheckListBean bean = UsefullUtill.getModelFromJSONStr(checklist, CheckListBean.class);
                    if (bean != null && bean.getSS() != null) {
                        // CD 3 fills the upper threshold and CD 4 the lower one, the same mapping
                        // that onClick uses when it writes the bean.
                        if (bean.getCD() == 3) {//光照强度大于
                            if (!TextUtils.isEmpty(bean.getSS().getLV())) {
                                lightCkUp = UsefullUtill.stringToInt(bean.getSS().getLV());
                            }
                        } else if (bean.getCD() == 4) {//光照强度小于
                            if (!TextUtils.isEmpty(bean.getSS().getLV())) {
                                lightCkLow = UsefullUtill.stringToInt(bean.getSS().getLV());
                            }
                        } else {//其他的条件
                            // Integer.MAX_VALUE is treated as no state given. An OF value other
                            // than 0 or 1 also leaves occupancyStatus empty.
                            if (bean.getSS().getOF() != Integer.MAX_VALUE) {
                                if (bean.getSS().getOF() == 0) {
                                    occupancyStatus = getString(R.string.txt_occupancy_state0);
                                } else if (bean.getSS().getOF() == 1) {
                                    occupancyStatus = getString(R.string.txt_occupancy_state1);
                                }
                            }
                        }
                    }
                    // Runs even when no condition was found, so both light rows show the not-set
                    // text.
                    refreshShowCheckConditions();
                }
            }
        }
    };

    /**
     * 清空检查条件
     */
    private void clearCheckConditions() {
        lightCkLow = null;
        lightCkUp = null;
        occupancyStatus = "";
    }

    /**
     * 刷新显示检查条件
     */
    private void refreshShowCheckConditions() {
        //光照强度
        txtLightCheckLow.setText(lightCkLow == null ? getString(R.string.devicecommon_not_settings) : lightCkLow.toString() + getString(R.string.light_company));
        // A set value shows as the number followed by the unit string; for example, 500 is shown
        // as "500" plus the light unit text.
        txtLightCheckUp.setText(lightCkUp == null ? getString(R.string.devicecommon_not_settings) : lightCkUp.toString() + getString(R.string.light_company));

        //有人无人状态

        Drawable[] drawables0 = txtOccupancyStatus0.getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right-hand drawable. Both rows are cleared first
        // so that at most the selected row shows the check icon.
        Drawable[] drawables1 = txtOccupancyStatus1.getCompoundDrawables();
        drawables0[2] = null;
        drawables1[2] = null;

        if (getString(R.string.txt_occupancy_state0).equals(occupancyStatus)) {
            drawables0[2] = getResources().getDrawable(R.drawable.icon_device_exec_sel);
        } else if (getString(R.string.txt_occupancy_state1).equals(occupancyStatus)) {
            drawables1[2] = getResources().getDrawable(R.drawable.icon_device_exec_sel);
        }

        // Re-applies all four drawables so the new check icon gets its intrinsic bounds, while the
        // left, top and bottom drawables stay unchanged.
        txtOccupancyStatus0.setCompoundDrawablesWithIntrinsicBounds(drawables0[0], drawables0[1], drawables0[2], drawables0[3]);
        txtOccupancyStatus1.setCompoundDrawablesWithIntrinsicBounds(drawables1[0], drawables1[1], drawables1[2], drawables1[3]);
    }

    /**
     * Fills the picker with values from 100 up to max in steps of 100. With max 20000 this gives
     * 200 entries. min is used only to choose the initial position.
     */
    private void showLightLevels(boolean isup, int max, int min, String title) {
        //选项1
        final ArrayList<String> options1Items = new ArrayList();
        // Starting at 100 means that index i holds (i + 1) * 100, which the initial-position math
        // below depends on.
        int a = 100;
        while (a <= max) {
            options1Items.add("" + a);
            a += 100;
        }


        pvOptions = new OptionsPickerView(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1) + "";
                // Choosing a level drops the other threshold and any occupancy state, so only one
                // condition is kept.
                clearCheckConditions();
                if (isup) {
                    lightCkUp = UsefullUtill.stringToInt(tx);
                } else {
                    lightCkLow = UsefullUtill.stringToInt(tx);
                }
                refreshShowCheckConditions();
            }
        }).setTitleText(title)
                .setCyclic(true, true, true)
                .setLabels(BaseApplication.getMyApplication().obtainString(R.string.light_company)
                        , BaseApplication.getMyApplication().obtainString(R.string.light_company)
                        , BaseApplication.getMyApplication().obtainString(R.string.light_company)));
        pvOptions.setPicker(options1Items);


        if (isup) {
            // The upper picker opens on the last entry: 20000 / 100 - 1 = 199, which is "20000".
            // The lower picker gets (100 - 100) / 100 = 0, which is "100".
            pvOptions.setSelectOptions(max / 100 - 1);
        } else {
            pvOptions.setSelectOptions((min - 100) / 100);
        }

        pvOptions.show();
    }


    @Override
    public void onClick(View v) {
        // Clicks that come too soon after the previous one are dropped before any view is handled.
        if (!UsefullUtill.judgeClick(R.layout.activity_link_temp_hum_condition, 100)) {//防止短时间内重复点击
            BaseApplication.getLogger().d("点击过快！");
            return;
        }

        switch (v.getId()) {
            case R.id.title_tv_Right:
                BaseApplication.getLogger().d("点击提交！");
                if (subDevice == null) {
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Refuses to return an empty condition.
                if (lightCkLow == null && lightCkUp == null
                        && TextUtils.isEmpty(occupancyStatus)) {//没有设置状态
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bean carries the sub-device index as its id and type 0. SS holds either LV
                // with CD 3 or 4, or OF 0 or 1.
                CheckListBean bean = new CheckListBean();
                bean.setDeviceId(subDevice.getIndex());
                bean.setType(0);
                bean.setSS(new SSBean());

                // A selection leaves at most one threshold non-null, so only one LV and CD pair is
                // written.
                if (lightCkLow != null) {
                    bean.getSS().setLV(lightCkLow.toString());
                    bean.setCD(4);
                }
                if (lightCkUp != null) {
                    bean.getSS().setLV(lightCkUp.toString());
                    bean.setCD(3);
                }
                if (getString(R.string.txt_occupancy_state0).equals(occupancyStatus)) {
                    bean.getSS().setOF(0);
                } else if (getString(R.string.txt_occupancy_state1).equals(occupancyStatus)) {
                    bean.getSS().setOF(1);
                }

                BaseApplication.getLogger().d("jsonStr:" + UsefullUtill.getJSONStr(bean));

                Intent intent = new Intent();
                // The caller reads the result JSON under the key "checkListBean".
                intent.putExtra("checkListBean", UsefullUtill.getJSONStr(bean));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_light_check_up:
                // Both pickers cover 100 to 20000. The arrow in the title and the isup flag tell
                // the upper and lower thresholds apart.
                showLightLevels(true, 20000, 100, BaseApplication.getMyApplication().obtainString(R.string.light_level_choose) + "↑");
                break;
            case R.id.ll_light_check_low:
                showLightLevels(false, 20000, 100, BaseApplication.getMyApplication().obtainString(R.string.light_level_choose) + "↓");
                break;
            case R.id.txt_occupancy_state0:
                clearCheckConditions();
                // Selecting a state discards any light threshold, so the state and an illuminance
                // condition are never both set.
                occupancyStatus = getString(R.string.txt_occupancy_state0);
                refreshShowCheckConditions();
                break;
            case R.id.txt_occupancy_state1:
                clearCheckConditions();
                occupancyStatus = getString(R.string.txt_occupancy_state1);
                refreshShowCheckConditions();
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_link_occupancy_sensor);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);


        lightCheckLow = findViewById(R.id.ll_light_check_low);
        txtLightCheckLow = (TextView) findViewById(R.id.txt_light_check_low);

        lightCheckUp = findViewById(R.id.ll_light_check_up);
        txtLightCheckUp = (TextView) findViewById(R.id.txt_light_check_up);

        txtOccupancyStatus1 = (TextView) findViewById(R.id.txt_occupancy_state1);
        txtOccupancyStatus0 = (TextView) findViewById(R.id.txt_occupancy_state0);


        txtTitleRight.setOnClickListener(this);
        lightCheckLow.setOnClickListener(this);
        lightCheckUp.setOnClickListener(this);
        txtOccupancyStatus1.setOnClickListener(this);
        txtOccupancyStatus0.setOnClickListener(this);

        // Only the confirm button gets the press-scale feedback.
        txtTitleRight.setOnTouchListener(this);


        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));


        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.device_name_occupancy));

        // Posting the message instead of reading the extras here ensures the views are bound
        // before refreshShowCheckConditions runs.
        mHandler.sendEmptyMessage(MSG_INIT_DATA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时缩小，抬起或取消时恢复
                v.setScaleX((float) 0.9);
                v.setScaleY((float) 0.9);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setScaleX((float) 1.0);
                v.setScaleY((float) 1.0);
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still fires on the
        // confirm button.
        return false;
    }
}
