/*
 * Shows the current icon of a gateway or sub-device and a list of selectable icons for its device
 * type, then sends the user's pick to the right place. onCreate reads deviceType and iconNumber
 * from the inherited device or subDevice, loads and sorts the candidate icons, and builds the list
 * through setData. Tapping a row sends the new number over HTTP for a gateway, or as a command
 * through sendData for a sub-device. The gateway path stores the number when the request succeeds,
 * while the sub-device path waits for deviceData to parse the device's report. Both paths end by
 * posting MSG_REFRESH_DATA, and the main-thread handler then hides the progress HUD, reloads the
 * current icon and re-binds the rows.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceIconManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.DeviceIcon;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class DeviceIconSettingActivity extends GwBaseActivity {

    /**
     * The only message the handler reacts to; it is posted after a new icon number has been
     * stored.
     */
    private static final int MSG_REFRESH_DATA = 10000;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private ImageView imgIconCurrent;
    private FamiliarRecyclerView recyclerDeviceIcons;
    /**
     * Together with iconNumber, picks the image loaded into imgIconCurrent and decides which row's
     * checkbox is ticked.
     */
    private int deviceType;
    private int iconNumber;
    /**
     * Sorted once in onCreate and shared with the adapter, so notifyDataSetChanged re-reads this
     * same list.
     */
    private List<DeviceIcon> deviceIcons;
    private FamiliarEasyAdapter<DeviceIcon> adapter;

    /**
     * Built with no Looper argument on the thread that creates the activity, so messages sent from
     * the HTTP callback or from deviceData are handled there, where views may be touched.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_DATA://同步数据成功
                    dismissHUMProgress();
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgIconCurrent, deviceType, iconNumber, R.drawable.main_right_image_head);
                    setData();//设置适配器
                    break;
            }
        }
    };

    @Override
    public void deviceData(String data) {
        BaseApplication.getLogger().e(data);

        // Only sub-device reports are parsed here; a gateway icon change is confirmed by the HTTP
        // callback instead.
        if (isSub) {
            try {
                // The literal word "index" in the template is replaced by the sub-device's index,
                // so index 5 looks up the key "2.1.1.0.253.5".
                String iconKey = "2.1.1.0.253.index".replace("index", subDevice.getIndex() + "");
                JSONObject json = new JSONObject(data);
                // Each level (PL, then the per-index key, then RD) is checked before it is read,
                // so a report about something else returns quietly and posts no refresh.
                if(!json.has("PL")) return;
                json = json.getJSONObject("PL");
                if(!json.has(iconKey)) return;
                json = json.getJSONObject(iconKey);
                if (!json.has("RD")) return;
                // The current iconNumber is passed as stringToInt's second argument, alongside the
                // RD text.
                int iconNumber = UsefullUtill.stringToInt(json.getString("RD"), DeviceIconSettingActivity.this.iconNumber);
                DeviceIconSettingActivity.this.iconNumber = iconNumber;
                subDevice.setIconNumber(iconNumber);
                // Writing the updated sub-device back to SubDeviceManage keeps the stored copy in
                // step with the new icon.
                SubDeviceManage.getInstance().addDevice(subDevice);
                mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    public void onClickListener(View v) {
        // Going by the log text, judgeClick turns away a tap that comes too soon after the last
        // one; it is keyed on this layout id and 100.
        if(!UsefullUtill.judgeClick(R.layout.devicecommon_activity_device_icon_setting, 100))
        {
            BaseApplication.getLogger().i("点击过快！");
            return;
        }
        int vid = v.getId();
        if (vid == titleBarReturn.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_device_icon_setting);
        // 设置状态栏透明
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        imgIconCurrent = (ImageView) findViewById(R.id.img_icon_current);
        recyclerDeviceIcons = (FamiliarRecyclerView) findViewById(R.id.recycler_device_icon);
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        // Without device (or subDevice when isSub) nothing can be shown, so a sync-error broadcast
        // is sent and the screen closes before any view is filled.
        if (device == null) {
            BaseApplication.sendDeviceSyncErrBroadcast();
            finish();
            return;
        } else if (isSub && subDevice == null) {
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            finish();
            return;
        }
        if (isSub) {
            String name = subDevice.getDeviceName();
            // For types 3 and 4 the title rejoins the parts from getSplitName with "|"; for
            // example, parts "A" and "B" show as "A|B".
            if(subDevice.getDeviceType() == 3|| subDevice.getDeviceType() == 4){
                String[] split = subDevice.getSplitName();
                name = split[0];
                for (int i = 1; i < split.length; i++) {
                    name += "|" + split[i];
                }
            }

            titleBarTitle.setText(name);
            deviceType = subDevice.getDeviceType();
            iconNumber = subDevice.getIconNumber();
        } else {
            titleBarTitle.setText(device.getDeviceName());
            deviceType = device.getDeviceType();
            iconNumber = device.getIconNumber();
        }
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgIconCurrent, deviceType, iconNumber, R.drawable.main_right_image_head);
        deviceIcons = DeviceIconManage.getInstance().getDeviceIcons(deviceType);
        // Sorts ascending by device number; for example, numbers 2 and 7 compare as -5, which puts
        // 2 first.
        Collections.sort(deviceIcons, new Comparator<DeviceIcon>() {
            @Override
            public int compare(DeviceIcon deviceIcon, DeviceIcon t1) {
                return (deviceIcon.getDeviceNumber() - t1.getDeviceNumber());
            }
        });
        setData();
    }

    /**
     * Builds the adapter and click listener only on the first call; later calls come from
     * MSG_REFRESH_DATA and just re-bind rows so the checkbox follows the new iconNumber.
     */
    private void setData() {
        if (adapter == null) {
            adapter = new FamiliarEasyAdapter<DeviceIcon>(this, R.layout.devicecommon_device_icons_item, deviceIcons) {
                @Override
                public void onBindViewHolder(final FamiliarEasyAdapter.ViewHolder holder, final int position) {
                    if(position < 0 && position >= deviceIcons.size()) {
                        return;
                    }
                    final DeviceIcon deviceIcon = deviceIcons.get(position);
                    final ImageView imgIcon = (ImageView) holder.itemView.findViewById(R.id.img_item_device_icon);
                    CheckBox cbxDeviceIcon = (CheckBox) holder.itemView.findViewById(R.id.cbx_device_icon);
                    // Only rows whose device number equals iconNumber are ticked; if none match,
                    // no row is ticked.
                    cbxDeviceIcon.setChecked(iconNumber == deviceIcon.getDeviceNumber());
                    SmartHomeUtils.loadImage(BaseApplication.getMyApplication(), imgIcon, deviceIcon.getDeviceUrl());
                }
            };
            recyclerDeviceIcons.setAdapter(adapter);
            recyclerDeviceIcons.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(FamiliarRecyclerView parent, View convertView, int position) {
                    if(position < 0 && position >= deviceIcons.size()) {
                        return;
                    }
                    DeviceIcon deviceIcon = deviceIcons.get(position);
                    // isSub picks the send path: a command for a sub-device, an HTTP request for
                    // the gateway.
                    boolean flag = isSub;
                    int deviceNumber = deviceIcon.getDeviceNumber();
                    if (flag) {
                        setSubDeviceIcon(deviceNumber);
                    } else {
                        setDeviceIcon(deviceNumber);
                    }
                    // The HUD stays up until MSG_REFRESH_DATA, or a failed icon request,
                    // dismisses it.
                    showHUDProgress();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置网关的图标
     */
    private void setDeviceIcon(final int number) {
        // The device id is sent as a string; this request's HUD is dismissed either in onError or,
        // after onSuccess posts MSG_REFRESH_DATA, by the handler.
        HttpManage.getInstance().onSetDeviceIconNumber(BaseApplication.getMyApplication(), device.getProductId(), device.getDeviceId() + "", number, new HttpManage.ResultCallback<String>() {

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                dismissHUMProgress();
                XlinkUtils.shortErrTips("设置图标失败");
                String str = "设置图标失败";
                if (error != null) {
                    str += "\t" + error.getCode() + "\t" + SmartHomeUtils.showHttpCode(error.getCode());
                }
                BaseApplication.getLogger().i(str);
            }

            @Override
            public void onSuccess(int arg0, String response) {
                BaseApplication.getLogger().i("response:" + response);
                // The local device copy, DeviceManage and iconNumber change only after the server
                // accepts, so a failed request leaves the old icon in place.
                device.setIconNumber(number);
                DeviceManage.getInstance().addDevice(device);
                DeviceIconSettingActivity.this.iconNumber = number;
                mHandler.sendEmptyMessage(MSG_REFRESH_DATA);
            }
        });
    }

    /**
     * 设置子设备图标
     */
    private void setSubDeviceIcon(int number) {
        // Only sends the command; iconNumber changes when deviceData later receives a report whose
        // RD holds the new number.
        String json = CalrezoCom.setIconNumber(subDevice.getIndex(), number + "");
        BaseApplication.getLogger().i(json);
        sendData(json);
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
    protected void onDestroy() {
        super.onDestroy();
    }

}
