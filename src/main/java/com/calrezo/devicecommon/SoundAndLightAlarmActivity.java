/*
 * Switches a gateway sub-device on or off with two buttons and sets a duration of 0 to 120 seconds
 * from a five-row list. For a virtual device each action only updates subDevice locally and
 * redraws 300 ms later through mHandler. Otherwise it builds a sub-device command from a
 * RelaySoundSet and sends it, and the reply reaches deviceData, which copies the reported on/off
 * state and duration into subDevice, redraws and stores the sub-device. The title bar's more
 * button opens a menu screen whose delete callback closes this one. initView must run first
 * because it creates moreMenuList, and initMenuData fills that list before initEven wraps it in
 * the adapter.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.mode.RelaySoundSet;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SoundAndLightAlarmActivity extends GwBaseActivity {

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    /**
     * Only one of btnOn and btnOff is visible at a time; restIcon picks which.
     */
    private ImageButton btnOn;
    private ImageButton btnOff;
    private FamiliarRecyclerView recyclerDevice;

    /**
     * Row models for the five duration choices; initMenuData clears and refills this one instance,
     * which the adapter reads by position.
     */
    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    /**
     * Has no handleMessage; it only posts the delayed virtual-device redraws on the thread that
     * created the activity.
     */
    private Handler mHandler = new Handler(){};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_sound_and_light_alarm);

        initView();
        // Without a sub-device the screen closes and reports a sync error; a finish() inside
        // onCreate makes Android skip onResume, so its subDevice read is not reached.
        if(subDevice ==null){
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        // Fills the rows before initEven creates the adapter, so this first call's notify falls
        // into initMenuData's catch.
        initMenuData(subDevice.getDuration());
        initEven();
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the name from subDevice each time the activity resumes, such as after returning
        // from the menu screen.
        titleBarTitle.setText(subDevice.getDeviceName());
    }



    private void initEven() {
        // Shows the button for the stored state before any reply arrives.
        restIcon(subDevice.getDeviceOnoff());
        titleBarReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarMore.setOnClickListener(this);
        titleBarMore.setVisibility(View.VISIBLE);

        btnOn.setOnClickListener(this);
        btnOff.setOnClickListener(this);

        titleBarShare.setVisibility(View.GONE);
        titleBarTitle.setText(subDevice.getDeviceName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter=new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu,moreMenuList){
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MoreMenu moreMenu=moreMenuList.get(position);
                ImageView imageRight = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tvLeft = (TextView) holder.findView(R.id.tv_Left);
                TextView tvRight = (TextView) holder.findView(R.id.tv_Right);
                tvLeft.setText(moreMenu.getLeftText());
                tvRight.setText(moreMenu.getRightText());
                // Every row carries the check icon, and its visibility marks the selected
                // duration.
                imageRight.setImageResource(R.drawable.common_check_icon_selected);
                imageRight.setVisibility(moreMenu.isVRightImage()?View.VISIBLE:View.GONE);

            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                RelaySoundSet set;
                set = new RelaySoundSet();
                // Row position p maps to p times 30 seconds, from 0 to 120; e.g. the fourth row
                // sets 90.
                switch (position){
                    case 0:
                        set.setDuration(0);
                        break;
                    case 1:
                        set.setDuration(30);
                        break;
                    case 2:
                        set.setDuration(60);
                        break;
                    case 3:
                        set.setDuration(90);
                        break;
                    case 4:
                        set.setDuration(120);
                        break;
                }
                // A virtual device sends nothing, so the duration is stored locally and the rows
                // are redrawn and the progress hidden 300 ms later.
                if (isVirtualDevice){
                    subDevice.setDuration(set.getDuration());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissHUMProgress();
                            initMenuData(subDevice.getDuration());
                        }
                    },300);

                }else {
                    // Wraps duration-only relay sound settings in a command for this device type
                    // and index; the reply handled in deviceData redraws the rows and hides the
                    // progress.
                    String deviceinfoString = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                            CalrezoCom.getRelaySoundSeting(set));
                    BaseApplication.getLogger().json(deviceinfoString);
                    sendData(deviceinfoString);
                }
                // Shown on both paths; it comes after postDelayed, but the runnable only runs 300
                // ms later, so its dismissal still follows this call.
                showHUDProgress(getString(R.string.gateway_Send_in));
            }
        });

    }



    @Override
    public void onClickListener(View v) {
        switch (v.getId()){
            case R.id.title_bar_more:{
                // Virtual devices cannot open the menu, so a tip is shown instead.
                if (isVirtualDevice){
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.tips_virtual_device_not_support), 3, null);
                    return;
                }
                Bundle budle = new Bundle();
                budle.putBoolean("isdevice", true);
                budle.putBoolean("is-sub",true);
                budle.putString("device-mac", device.getDeviceMac());
                budle.putString("zigbee-mac",subDevice.getZigbeeMac());
                // Registers the delete callback before opening the menu, so a delete there also
                // finishes this activity.
                MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
                openActivity(MoreMenuActivity.class, budle);
            }
            break;
            case R.id.btn_on:{
                RelaySoundSet set;
                set = new RelaySoundSet();
                // The on button sends 0, and restIcon(0) shows btnOff; the off button sends 1 and
                // restIcon(1) shows btnOn, so for a virtual device the pressed button is replaced
                // by the other.
                set.setOnoff(0);
                if (isVirtualDevice){
                    this.subDevice.setDeviceOnoff(0);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restIcon(subDevice.getDeviceOnoff());
                        }
                    },300);
                    // Returns before sending; for a real device the icon only changes when
                    // deviceData applies the reply.
                    return;
                }
                String deviceinfoString = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                        CalrezoCom.getRelaySoundSeting(set));
                BaseApplication.getLogger().json(deviceinfoString);
                sendData(deviceinfoString);
            }
            break;
            case R.id.btn_off:{
                RelaySoundSet set = new RelaySoundSet();
                set.setOnoff(1);
                if (isVirtualDevice){
                    this.subDevice.setDeviceOnoff(1);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restIcon(subDevice.getDeviceOnoff());
                        }
                    },300);
                    return;
                }
                String deviceinfoString = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                        CalrezoCom.getRelaySoundSeting(set));
                BaseApplication.getLogger().json(deviceinfoString);
                sendData(deviceinfoString);
            }
            break;
        }
    }

    /**
     * Closes this screen when the menu screen reports the device was deleted.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {

            finish();
        }
    };
    /**
     * Refills five rows labelled 0, 30, 60, 90 and 120 followed by the seconds string and checks
     * the one equal to index; e.g. 60 checks the third row, while any other value checks none.
     */
    private void initMenuData(int index){
        moreMenuList.clear();
        if(index==0){
            moreMenuList.add(new MoreMenu(0+getResources().getString(R.string.second),"",true));
        }else {
            moreMenuList.add(new MoreMenu(0+getResources().getString(R.string.second),"",false));
        }
        if(index==30){
            moreMenuList.add(new MoreMenu(30+getResources().getString(R.string.second),"",true));
        }else {
            moreMenuList.add(new MoreMenu(30+getResources().getString(R.string.second),"",false));
        }
        if(index==60){
            moreMenuList.add(new MoreMenu(60+getResources().getString(R.string.second),"",true));
        }else {
            moreMenuList.add(new MoreMenu(60+getResources().getString(R.string.second),"",false));
        }
        if(index==90){
            moreMenuList.add(new MoreMenu(90+getResources().getString(R.string.second),"",true));
        }else {
            moreMenuList.add(new MoreMenu(90+getResources().getString(R.string.second),"",false));
        }
        if(index==120){
            moreMenuList.add(new MoreMenu(120+getResources().getString(R.string.second),"",true));
        }else {
            moreMenuList.add(new MoreMenu(120+getResources().getString(R.string.second),"",false));
        }
        // The adapter does not exist yet on the first call from onCreate; afterwards this redraws
        // the rows from the refilled list.
        try{
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }

    }

    /**
     * Hides both buttons, then shows btnOn for state 1 and btnOff for any other value, including
     * 0.
     */
    private void restIcon(int type) {
        btnOn.setVisibility(View.GONE);
        btnOff.setVisibility(View.GONE);
        if(type==1){
            btnOn.setVisibility(View.VISIBLE);
        }else {
            btnOff.setVisibility(View.VISIBLE);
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
        btnOn = (ImageButton) findViewById(R.id.btn_on);
        btnOff = (ImageButton) findViewById(R.id.btn_off);
        // Created here so initMenuData, which only clears and adds, has a list to fill.
        moreMenuList=new ArrayList<>();
    }

    @Override
    public void deviceData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonPL =  jsonObject.getJSONObject("PL");
            // Uses the same key pattern as the shock level screen, with the y1, y2 and index
            // placeholders replaced for this sub-device.
            String relaySoundSetingOID = "2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                    .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                    .replace("index", "" + subDevice.getIndex());
            // A reply without PL or this key throws JSONException, which the catch below drops
            // with no update.
            JSONObject subDeviceJson = jsonPL.getJSONObject(relaySoundSetingOID);
            JSONObject jsonTmp = subDeviceJson;
            RelaySoundSet set = Convert.fromJson(jsonTmp.toString(), RelaySoundSet.class);

            // Each field is checked on its own, and a value of Integer.MAX_VALUE is never applied
            // to subDevice or the view.
            if(set.getOnoff()!= Integer.MAX_VALUE) {
                BaseApplication.getLogger().i("ONoff:"+set.getOnoff());
                subDevice.setDeviceOnoff(set.getOnoff());
                restIcon(set.getOnoff());
            }
            if(set.getDuration()!= Integer.MAX_VALUE) {
                subDevice.setDuration(set.getDuration());
                initMenuData(set.getDuration());
            }
            // Stores the updated sub-device after either change, then hides the progress shown by
            // a row tap.
            SubDeviceManage.getInstance().addDeviceSync(subDevice);

            dismissHUMProgress();
        } catch (JSONException e) {

        }

    }

}
