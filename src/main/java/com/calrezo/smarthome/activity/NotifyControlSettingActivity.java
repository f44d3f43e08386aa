/*
 * Lets the user pick which alarm-mode controls of devices of type 0x0302 or 0x0303 appear in the
 * phone notification, with at most four picks, then saves them to the server. The top list shows
 * the working selection; the bottom list shows each eligible device with a nested list of that
 * device's controls not yet picked. Every add or delete edits notifyControlSettingsSelected and
 * calls initData again, which rebinds both lists so a control moves between them. Saving sends the
 * selection as JSON and, only on success, copies it into NotifyControlSettingManage and closes the
 * screen.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.NotifyControlSettingManage;
import com.calrezo.baselibrary.mode.NotifyControlSetting;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as the click and touch listener for the Save title button and for every add and delete
 * icon, telling them apart by view id in onClick.
 */
public class NotifyControlSettingActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener{
    private TextView txtRight;
    private FamiliarRecyclerView recyclerNotifyControlSelected;
    private FamiliarRecyclerView recyclerNotifyControlSelect;
    private FamiliarEasyAdapter<NotifyControlSetting> adapterNotifyControlSelected;
    private FamiliarEasyAdapter<XlinkDevice> adapterNotifyControlSelect;
    /**
     * Working selection shared by both lists; adds and deletes change only this list, and the
     * manager's list is replaced from it only after a successful save.
     */
    private List<NotifyControlSetting> notifyControlSettingsSelected = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_notify_control_setting);
        txtRight = findViewById(R.id.title_tv_Right);
        recyclerNotifyControlSelected = findViewById(R.id.recycler_selected_notify_controls);
        recyclerNotifyControlSelect = findViewById(R.id.recycler_select_notify_controls);

        txtRight.setOnClickListener(this);
        txtRight.setOnTouchListener(this);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        // Turns the right-hand title text into a visible Save button; tapping it reaches onClick
        // with id title_tv_Right.
        txtRight.setTextColor(getResources().getColor( R.color.btn_regist_color));
        txtRight.setText(R.string.Save);
        txtRight.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.setting_notify_control));

        initData();
        
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * Builds both adapters on the first call and on later calls only asks them to rebind, which
     * recomputes each device's remaining controls against the current selection.
     */
    private void initData(){
        List<XlinkDevice> devices;

        if (adapterNotifyControlSelected == null) {
            // Seeds the working list once from the manager; later calls skip this branch, so local
            // edits are not overwritten.
            notifyControlSettingsSelected.addAll(NotifyControlSettingManage.getInstance().getSettings());
            adapterNotifyControlSelected = new FamiliarEasyAdapter<NotifyControlSetting>(this,R.layout.item_notify_control_selected,notifyControlSettingsSelected) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    ImageView imgNotifyControl = holder.findView(R.id.img_notify_control);
                    TextView txtNotifyControl = holder.findView(R.id.txt_notify_control1);
                    ImageView imgNotifyControlDel = holder.findView(R.id.img_notify_control_del);
                    
                    // Guards against a position beyond the current size, in which case the row is
                    // left unbound.
                    if (notifyControlSettingsSelected.size()> position){
                        NotifyControlSetting setting = notifyControlSettingsSelected.get(position);
                        //显示对应的值
                        showData(imgNotifyControl,txtNotifyControl,setting);
                        // The tag is the very object stored in notifyControlSettingsSelected, so
                        // the delete handler can remove it directly from that list.
                        imgNotifyControlDel.setTag(setting);
                        imgNotifyControlDel.setOnClickListener(NotifyControlSettingActivity.this);
                        imgNotifyControlDel.setOnTouchListener(NotifyControlSettingActivity.this);
                    }
                    
                }
            };
            recyclerNotifyControlSelected.setAdapter(adapterNotifyControlSelected);
        }
        else{
            adapterNotifyControlSelected.notifyDataSetChanged();
        }

        // The device list is filtered only on this first build; later calls reuse it and rebind
        // only the nested control lists.
        if (adapterNotifyControlSelect == null) {
            devices = new ArrayList<>();
            devices.addAll(DeviceManage.getInstance().getDevices());
            
            List<XlinkDevice> devicesTemp = new ArrayList<>();
            for (XlinkDevice xlinkDevice : devices){
                // Null entries are neither collected nor removed here, so they stay in the list
                // and are skipped when bound.
                if (xlinkDevice!= null){
                    //只有0x0302、0x0303类型的设备才能使用该功能
                    if ((xlinkDevice.getDeviceType() != 0x0302) &&
                            (xlinkDevice.getDeviceType() != 0x0303)){
                        devicesTemp.add(xlinkDevice);
                    }
                }
            }
            // Drops every device whose type is neither 0x0302 nor 0x0303, leaving only devices
            // that have notification controls.
            devices.removeAll(devicesTemp);
            
            adapterNotifyControlSelect = new FamiliarEasyAdapter<XlinkDevice>(this,R.layout.item_device_notify_control_setting,devices) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    TextView txtDeviceName = holder.findView(R.id.txt_notify_control_device_name);
                    FamiliarRecyclerView recyclerSelectDeviceControls = holder.findView(R.id.recycler_select_device_notify_controls);
                    
                    if (devices.size() > position){
                        XlinkDevice dev = devices.get(position);
                        if (dev != null){
                            txtDeviceName.setText(dev.getDeviceName());
                            
                            //需要选择的设备控制
                            final List<NotifyControlSetting> notifyControlSettingsSelect = new ArrayList<>();
                            switch (dev.getDeviceType()){
                                case 0x0302:
                                case 0x0303:
                                    // Creates one candidate for each control type 0 to 5 of this
                                    // device, the same six values that showData can draw.
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),0));
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),1));
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),2));
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),3));
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),4));
                                    notifyControlSettingsSelect.add(new NotifyControlSetting(dev.getDeviceMac(),dev.getDeviceName(),dev.getDeviceType(),5));
                                    break;
                            }
                            
                            // Collects candidates already picked, matched by MAC and control type.
                            // For example, if the selection holds this device's control 2, the
                            // device row shows controls 0, 1, 3, 4 and 5.
                            List<NotifyControlSetting> notifyControlSettingDels = new ArrayList<>();
                            for (NotifyControlSetting settingSelected : notifyControlSettingsSelected){
                                if ((settingSelected != null) && (settingSelected.getDeviceMac() != null)){
                                    for (NotifyControlSetting settingSelect : notifyControlSettingsSelect){
                                        if ((settingSelect != null) && (settingSelect.getDeviceMac() != null)){
                                            if (settingSelected.getDeviceMac().equals(settingSelect.getDeviceMac()) &&
                                                    (settingSelected.getControlType() == settingSelect.getControlType())){
                                                notifyControlSettingDels.add(settingSelect);
                                            }
                                        }
                                    }
                                }
                            }
                            
                            // Removing the matches keeps a picked control from being offered twice
                            // for the same device.
                            notifyControlSettingsSelect.removeAll(notifyControlSettingDels);
                            
                            recyclerSelectDeviceControls.setAdapter(new FamiliarEasyAdapter<NotifyControlSetting>(NotifyControlSettingActivity.this,R.layout.item_notify_control_select,notifyControlSettingsSelect) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    ImageView imgNotifyControl = holder.findView(R.id.img_notify_control);
                                    TextView txtNotifyControl = holder.findView(R.id.txt_notify_control1);
                                    ImageView imgNotifyControlAdd = holder.findView(R.id.img_notify_control_add);

                                    if (notifyControlSettingsSelect.size()> position){
                                        NotifyControlSetting setting = notifyControlSettingsSelect.get(position);
                                        showData(imgNotifyControl,txtNotifyControl,setting);
                                        // The tag carries a fresh candidate object, which the add
                                        // handler puts into the selection as is.
                                        imgNotifyControlAdd.setTag(setting);
                                        imgNotifyControlAdd.setOnClickListener(NotifyControlSettingActivity.this);
                                        imgNotifyControlAdd.setOnTouchListener(NotifyControlSettingActivity.this);
                                    }
                                }
                            });
                        }
                    }
                }
            };
            recyclerNotifyControlSelect.setAdapter(adapterNotifyControlSelect);
        }
        else{
            adapterNotifyControlSelect.notifyDataSetChanged();
        }
    }

    /**
     * Serialises the whole working selection, even if it is empty, and sends it as the "notice"
     * property.
     */
    private void saveNotifyControlSetting(){
        String notifyControlSettingsJsonStr = NotifyControlSettingManage.getInstance().settingsToJsonString(notifyControlSettingsSelected);
        BaseApplication.getLogger().i("json notify control setting:"+notifyControlSettingsJsonStr);
        
        HttpManage.getInstance().setProperty(this, "notice", notifyControlSettingsJsonStr, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                if (error != null){
                    // On failure the selection and the manager are left as they were, so the user
                    // can tap Save again.
                    XlinkUtils.shortErrTips("errCode:"+error.getCode()+"errMsg:"+ SmartHomeUtils.showHttpCode(error.getCode()));
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                BaseApplication.getLogger().i("code:"+code+"\tresponse:"+response);
                //更新本地获取的设备手机通知列表
                NotifyControlSettingManage.getInstance().resetNotifyControlSettings(notifyControlSettingsSelected);
                
                // Closes the screen only on success; on an error the user stays here.
                finish();
            }
        });
    }
    
    /**
     * Sets the icon and label for a control from its device type and control type; with any null
     * argument it does nothing.
     */
    private void showData(ImageView imgControl,TextView txtControl,NotifyControlSetting notifyControlSetting){
        if ((notifyControlSetting == null) || (imgControl == null) || (txtControl == null)){
            return;
        }

        // Stays empty for a device type or control type it does not know, so the label is cleared
        // but the icon keeps whatever it showed before.
        String strShow = "";
        switch (notifyControlSetting.getDeviceType()){
            case 0x0302:
            case 0x0303:
                switch (notifyControlSetting.getControlType()){
                    case 0:
                        imgControl.setImageResource(R.drawable.homearming_sel);
                        // The label text always begins with a single space ahead of the localised
                        // name.
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.gateway_at_home);
                        break;
                    case 1:
                        imgControl.setImageResource(R.drawable.homeoutarm_sel);
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.OutAway);
                        break;
                    case 2:
                        imgControl.setImageResource(R.drawable.homedisarmed_sel);
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.Disarm);
                        break;
                    case 3:
                        imgControl.setImageResource(R.drawable.home_goout);
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.out_home_state);
                        break;
                    case 4:
                        imgControl.setImageResource(R.drawable.home_athome);
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.at_home_state);
                        break;
                    case 5:
                        imgControl.setImageResource(R.drawable.home_sleep);
                        strShow = "" + " "+ BaseApplication.getMyApplication().obtainString(R.string.sleeping_state);
                        break;
                }
                break;
        }
        txtControl.setText(strShow);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_tv_Right:
                saveNotifyControlSetting();
                break;
            case R.id.img_notify_control_del:
                // Removing the tagged object moves the control back under its device, because the
                // rebind in initData no longer finds it in the selection.
                if ((v.getTag() != null) && (v.getTag() instanceof NotifyControlSetting)){
                    NotifyControlSetting setting = (NotifyControlSetting)v.getTag();
                    notifyControlSettingsSelected.remove(setting);
                    initData();
                }
                break;
            case R.id.img_notify_control_add:
                // Caps the selection at four. With four already picked, a fifth tap shows an error
                // and changes nothing, while deletes still work.
                if (notifyControlSettingsSelected.size() >= 4){
                    XlinkUtils.shortErrTips(getString(R.string.setting_notify_control_err));
                    return;
                }
                
                if ((v.getTag() != null) && (v.getTag() instanceof NotifyControlSetting)){
                    NotifyControlSetting controlSetting = (NotifyControlSetting)v.getTag();
                    // No duplicate check is needed here, because a control that is already
                    // selected is never offered in the bottom list.
                    notifyControlSettingsSelected.add(controlSetting);
                    initData();
                }
                break;
        }
    }

    /**
     * Dims a tapped control while it is pressed and restores it when the finger lifts or the
     * gesture is cancelled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP://抬起
                v.setAlpha(1f);
                break;
            case MotionEvent.ACTION_CANCEL://取消
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its click and
        // onClick runs.
        return false;
    }
}
