/*
 * Lets the user choose what a curtain controller does in a scene (open, close, or a position set
 * on a seek bar) and returns that choice as JSON to the calling screen. onCreate binds the views
 * and posts MSG_INIT_DATA. The handler then reads the scene and any earlier exec entry from the
 * intent extras, looks up the gateway and sub-device by MAC, and builds the action list. The
 * adapter's selected text and the limit field are kept apart: tapping an action clears limit, and
 * dragging the bar clears the selection. Confirm turns whichever one is set into an SEBean and
 * finishes with RESULT_OK.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.calrezo.utils.UsefullUtill;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于窗帘的执行界面
 */
public class CurtainControllerExecActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Posted once from onCreate, so the intent is parsed only after the views are bound.
     */
    private static final int MSG_INIT_DATA = 10000;

    private Scene scene;                           //场景
    private XlinkDevice device;                  //设备
    private SubDevice subDevice;                 //子设备
    private ExecListBean execListBean;         //得到的执行数据

    /**
     * Position from 0 to 100 chosen on the bar. Null means no position is chosen, and confirm then
     * relies on the selected action.
     */
    private Integer limit = null;            //进度条设置的值

    private TextView txtTitleRight;
    private SwipeMenuRecyclerView recyclerDeviceExec;
    private SeekBar seekBar;
    private ExecAdapter execAdapter;

    //处理数据
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_DATA) {
                //获取得到的数据
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    //获取从上一个界面传递过来的场景数据
                    String sceneStr = bundle.getString("scene");
                    scene = UsefullUtill.getModelFromJSONStr(sceneStr, Scene.class);
                    //获取从上一个页面传递过来的执行存储数据
                    String execListStr = bundle.getString("execListBean");
                    execListBean = UsefullUtill.getModelFromJSONStr(execListStr, ExecListBean.class);

                    // The gateway lookup needs isdevice. The sub-device lookup also needs is-sub
                    // and both MACs to be non-empty. Otherwise subDevice stays null, the default
                    // title remains, no list is built, and confirm shows the sync error toast.
                    boolean isDevice = bundle.getBoolean("isdevice", false);
                    //判断是否是设备
                    if (isDevice) {
                        String macDevice = bundle.getString("device-mac", "");
                        //根据mac地址,得到连接的网关
                        if (!TextUtils.isEmpty(macDevice)) {
                            device = DeviceManage.getInstance().getDevice(macDevice);
                        }
                        if (bundle.getBoolean("is-sub", false)) {
                            String macSub = bundle.getString("zigbee-mac", "");
                            if (!TextUtils.isEmpty(macDevice) && !TextUtils.isEmpty(macSub)) {
                                subDevice = SubDeviceManage.getInstance().getDevice(macDevice, macSub);
                            }
                        }
                    }
                    // The action list is built only when the sub-device was found.
                    if (subDevice != null) {
                        //设置标题
                        setTitle(subDevice.getDeviceName());
                        //初始化下方选择
                        initDeviceExec();
                    }
                }
            }
        }
    };

    /**
     * 初始化下方选择
     */
    private void initDeviceExec() {
        // Restores an earlier choice. onoff 1 selects open and sets the bar to 100; onoff 0
        // selects close and sets it to 0. Any other value falls back to MA: for example, onoff 2
        // with MA 40 sets limit and the bar to 40 with no row selected. An MA outside 0..100
        // leaves both unset.
        List<DeviceCondition> listExecs = new ArrayList<>();
        //如果是有执行状态的要显示已选中的状态
        String selectedExecStr = "";
        if (execListBean != null && execListBean.getSE() != null) {
            int onoff = execListBean.getSE().getOnoff();
            if (onoff == 1) {
                selectedExecStr = getString(R.string.curtain_controller_exec_status_open);
                seekBar.setProgress(100);
            } else if (onoff == 0) {
                selectedExecStr = getString(R.string.curtain_controller_exec_status_close);
                seekBar.setProgress(0);
            } else {
                int ma = execListBean.getSE().getMA();
                if (ma >= 0 && ma <= 100) {
                    limit = ma;
                    seekBar.setProgress(ma);
                }
            }
        }
        // Only the open and close rows are listed. Pause, change direction and clear can still be
        // mapped on confirm if restored as the selected text.
        listExecs.add(new DeviceCondition(0, getString(R.string.curtain_controller_exec_status_open)));
        listExecs.add(new DeviceCondition(0, getString(R.string.curtain_controller_exec_status_close)));

        // The list is empty, so no row is disabled.
        ArrayList<String> disabledValues = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        execAdapter = new ExecAdapter(this, listExecs, this);
        execAdapter.setDisableds(disabledValues);
        execAdapter.setSelectedExec(selectedExecStr);
        recyclerDeviceExec.addItemDecoration(new DeviceActionDecoration());
        recyclerDeviceExec.setAdapter(execAdapter);
        recyclerDeviceExec.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that judgeClick rejects as coming too fast after the previous one.
        if (!UsefullUtill.judgeClick(R.layout.activity_curtain_controller_exec, 100)) {
            BaseApplication.getLogger().e("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.title_tv_Right:
                //点击确定
                BaseApplication.getLogger().e("点击提交！");
                if (subDevice == null) {
                    //获取不到设备，报错
                    Toast.makeText(this, R.string.sync_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                // At least one of a selected action or a bar position must exist before anything
                // is returned.
                if (TextUtils.isEmpty(execAdapter.getSelectedExec()) && (limit == null)) {
                    //没有设置任何的执行依据（动作和进度一个都没有设置）
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }

                // This local shadows the field, so the entry read from the intent is not modified.
                // The new entry gets type 0x00 and the sub-device's index as device id.
                ExecListBean execListBean = new ExecListBean();
                execListBean.setType(0x00);
                execListBean.setDeviceId(subDevice.getIndex());
                execListBean.setSE(new SEBean());
                //存储数据
                if (!TextUtils.isEmpty(execAdapter.getSelectedExec())) {
                    String status = execAdapter.getSelectedExec();
                    if (status.equals(getString(R.string.curtain_controller_exec_status_open))) {
                        execListBean.getSE().setOnoff(1);
                    } else if (status.equals(getString(R.string.curtain_controller_exec_status_close))) {
                        execListBean.getSE().setOnoff(0);
                    } else if (status.equals(getString(R.string.curtain_controller_exec_status_pause))) {
                        execListBean.getSE().setOnoff(2);
                    } else if (status.equals(getString(R.string.curtain_controller_exec_status_change_direction))) {
                        execListBean.getSE().setOnoff(3);
                    } else if (status.equals(getString(R.string.curtain_controller_exec_status_clear))) {
                        execListBean.getSE().setOnoff(4);
                    }
                } else if (limit != null) {
                    execListBean.getSE().setMA(limit);
                }
                // The caller reads the JSON from the "exec" extra.
                String jsons = UsefullUtill.getJSONStr(execListBean);
                BaseApplication.getLogger().e("jsonStr:" + jsons);
                Intent intent = new Intent();
                intent.putExtra("exec", jsons);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.txt_device_exec:
                Object tag = v.getTag();
                if (tag != null) {
                    // The row's tag holds its display text, which is also what confirm compares
                    // against.
                    String exec = tag.toString();
                    BaseApplication.getLogger().e("选中了：" + exec);
                    execAdapter.setSelectedExec(exec);
                    //打开或关闭时同步进度条
                    if (exec.equals(getString(R.string.curtain_controller_exec_status_open))) {
                        seekBar.setProgress(100);
                    } else if (exec.equals(getString(R.string.curtain_controller_exec_status_close))) {
                        seekBar.setProgress(0);
                    }
                    limit = null;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_curtain_controller_exec);
        txtTitleRight = (TextView) findViewById(R.id.title_tv_Right);
        recyclerDeviceExec = (SwipeMenuRecyclerView) findViewById(R.id.recycler_device_exec);
        seekBar = (SeekBar) findViewById(R.id.seekBar_brightness);
        txtTitleRight.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        txtTitleRight.setVisibility(View.VISIBLE);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);

        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        setTitle(getString(R.string.device_name_curtain_controller));
        setReturnImage(R.drawable.personal_back);

        // The 0..100 range matches the MA bounds accepted in initDeviceExec.
        seekBar.setMax(100);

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
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        BaseApplication.getLogger().e("i:" + i + "\tb:" + b);
        BaseApplication.getLogger().e("progress:" + seekBar.getProgress());
        // isPressed is true only while the user drags, so programmatic setProgress calls leave
        // limit and the selection alone. Example: dragging to 65 sets limit to 65 and clears the
        // row, so confirm sends MA 65.
        if (seekBar.isPressed()) {
            limit = seekBar.getProgress();
            if (execAdapter != null) {
                execAdapter.setSelectedExec("");
            }
        }
    }

    /**
     * Nothing happens at drag start or end; the position is captured continuously in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
