/*
 * Shows a two-row list for choosing an air detector's language (CN or US) and marks the current
 * choice with a check icon. onCreate builds the views, fills moreMenuList from the "language"
 * intent extra, and creates the adapter and row-click handler. It then registers a receiver for
 * "data-subdevice" broadcasts. Tapping a row sends a language command and shows a progress HUD.
 * The HUD closes and the check mark is redrawn when deviceData gets a PL entry carrying the
 * language key, or when the broadcast reports a change for this same sub-device.
 */
package com.calrezo.air;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.AirDetector;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.AqiSet;
import com.calrezo.baselibrary.mode.CalrezoSet;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.SubDevice;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AirLanguageActivity extends GwBaseActivity {

    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    /**
     * Set just before registerReceiver, so onDestroy unregisters only a receiver that was actually
     * registered.
     */
    private boolean isRegisterBroadcast = false;

    private FamiliarRecyclerView recyclerDevice;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    /**
     * One list instance is shared with the adapter; initMenuData clears and refills it in place so
     * the adapter's reference stays valid.
     */
    private List<MoreMenu> moreMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        initView();
        // This runs before initEven creates mAdapter, so mAdapter is still null here;
        // initMenuData's catch absorbs the failed notify, and the adapter reads the already filled
        // list when it is built.
        initMenuData(getIntent().getStringExtra("language"));
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initFilters();
    }


    private void initEven() {
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(getString(R.string.gateway_Device_language));

        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter gets moreMenuList, and onBindViewHolder also reads rows straight from that
        // same list.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(AirLanguageActivity.this, R.layout.item_more_menu, moreMenuList) {

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu moreMenuinfo = moreMenuList.get(position);
                ImageView image_arrow_right = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tv_Left = (TextView) holder.findView(R.id.tv_Left);
                TextView tv_Right = (TextView) holder.findView(R.id.tv_Right);
                tv_Left.setText(moreMenuinfo.getLeftText());
                tv_Right.setText(moreMenuinfo.getRightText());
                // Every row gets the selected-check drawable, and only a row whose isVRightImage
                // flag is true shows it.
                image_arrow_right.setImageResource(R.drawable.common_check_icon_selected);
                image_arrow_right.setVisibility(moreMenuinfo.isVRightImage()? View.VISIBLE:View.GONE);
            }

        };


        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {

                CalrezoSet.PLBean.GwBasicOID gwBasicOID = new CalrezoSet.PLBean.GwBasicOID();

                // A device state of 0 counts as offline: a tip is shown and the method returns
                // before any command is built or the HUD appears.
                if (device.getDeviceState()==0){
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.device_offline_operation_failed), 2, null);
                    return;
                }

                String language = "";
                String LG = "";
                // Positions follow the row order set in initMenuData: 0 is CN and 1 is US. Any
                // other position leaves both strings empty.
                switch (position) {
                    case 0:
                        language = AirDetector.setAirLanguage(""+BaseApplication.getMyApplication().getUserInfo().getId(), BaseApplication.getMyApplication().getUserInfo().getNickname(), "CN");
                        LG = "CN";
                        break;
                    case 1:
                        language = AirDetector.setAirLanguage(""+BaseApplication.getMyApplication().getUserInfo().getId(), BaseApplication.getMyApplication().getUserInfo().getNickname(), "US");
                        LG = "US";
                        break;
                }

                BaseApplication.getLogger().v("language:" + language);
                // For a sub-device, the command is an AqiSet holding only LG, wrapped with the
                // plug serial, the value 1, the device type and the index. Otherwise the
                // AirDetector string built from the user id and nickname is sent.
                if (isSub) {
                    AqiSet aqiSet = new AqiSet();
                    aqiSet.setLG(LG);
                    String subData = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "", CalrezoCom.getAqiSeting(aqiSet));
                    BaseApplication.getLogger().json(subData);
                    sendData(subData, null);
                } else {
                    sendData(language);
                }
                // The HUD stays up until deviceData or the broadcast receiver dismisses it.
                showHUDProgress(getString(R.string.gateway_Send_in));
            }
        });

    }

    private void initFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("data-subdevice");
        isRegisterBroadcast = true;
        registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Builds exactly two rows, CN then US, flagging only the one equal to LG. For example, "US"
     * gives CN unchecked and US checked, while any other code leaves both unchecked.
     */
    private void initMenuData(String LG) {
        moreMenuList.clear();

        if(LG.equals("CN")){
            moreMenuList.add(new MoreMenu(getString(R.string.CN),""  ,true));

        }else{
            moreMenuList.add(new MoreMenu(getString(R.string.CN),""   ,false));

        }

        if(LG.equals("US")){
            moreMenuList.add(new MoreMenu(getString(R.string.US),""  ,true));
        }else{
            moreMenuList.add(new MoreMenu(getString(R.string.US),""  ,false));

        }
        // The catch covers the first call from onCreate, when mAdapter has not been created yet.
        try {
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }


    private void initView() {
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);

        // Created here because initMenuData and initEven both use the list, so initView must run
        // first in onCreate.
        moreMenuList = new ArrayList<>();

    }

    /**
     * Parses the reply as JSON and looks for a PL object holding key "2.1.1.255.5.3", whose string
     * is taken as the language code. For example, {"PL":{"2.1.1.255.5.3":"CN"}} closes the HUD and
     * checks the CN row. Replies without that key leave the HUD showing, and parse errors are only
     * logged.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().e("dataString:" +dataString);
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dataString);
            if (jsonObject.has("PL")) {
                JSONObject jsonObject1=jsonObject.getJSONObject("PL");

                if (jsonObject1.has("2.1.1.255.5.3")) {
                    String LG = jsonObject1.getString("2.1.1.255.5.3");
                    dismissHUMProgress();
                    initMenuData(LG);
                }
            }
        }catch (Exception e){
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void onClickListener(View v) {

    }


    /**
     * Handles sub-device change broadcasts. It refreshes the list only for the device this screen
     * was opened for.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if (intent.getAction().equals("data-subdevice")) {
                BaseApplication.getLogger().i("接收修改状态广播!");
                // The HUD is dismissed even when one of the checks below then returns early.
                dismissHUMProgress();
                GwBaseActivity activity = (GwBaseActivity) AirLanguageActivity.this;
                if (activity.subDevice == null) {
                    return;
                }

                if (activity.isVirtualDevice) {     //是否虚拟设备
                    return;
                }
                // Looks up the live record by MAC and index. If it no longer exists, the screen
                // closes and a sync-error broadcast is sent instead of refreshing.
                SubDevice device = SubDeviceManage.getInstance().getDevice(activity.subDevice.getDeviceMac(), activity.subDevice.getIndex());
                if (device == null) {
                    finish();
                    BaseApplication.sendSubdeviceSyncErrBroadcast();
                    return;

                }
                SubDevice subDevice = activity.subDevice;

                String mMca = intent.getStringExtra("device-mac");
                String mZmac = intent.getStringExtra("zigbee-mac");


                // Both the device MAC and the zigbee MAC from the extras must match, so broadcasts
                // for other sub-devices on the same gateway are ignored.
                if (!subDevice.getDeviceMac().equals(mMca) || !subDevice.getZigbeeMac().equals(mZmac)) {
                    BaseApplication.getLogger().d("广播收到不是当前设备状态改变无需刷新界面");
                    return;
                }


                activity.dismissHUMProgress();
                // The language is read from activity.subDevice, not from the record looked up
                // above.
                initMenuData(subDevice.getLG());

            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, which the flag prevents.
        if (isRegisterBroadcast) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }
}
