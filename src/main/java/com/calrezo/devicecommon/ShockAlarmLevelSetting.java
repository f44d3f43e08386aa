/*
 * Lets the user pick one of four shock alarm sensitivity levels for a gateway sub-device and keeps
 * the on-screen choice in step with the device. On create it shows the level cached on subDevice,
 * sends a query for the current level and shows a progress indicator. A tap on a row sends a set
 * command and marks isSend. Replies arrive in deviceData, which reads the reported level, shows a
 * success or failure dialog only while a set is pending, caches the level on subDevice and posts a
 * message so mHandler hides the progress and redraws the list. mAlarmLevel is shared by all of
 * these paths.
 */
package com.calrezo.devicecommon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.MoreMenu;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.MaterialDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shock报警器灵敏度设置
 */
public class ShockAlarmLevelSetting extends GwBaseActivity {

    /**
     * List of the four level rows; a tap on a row starts a set command.
     */
    private FamiliarRecyclerView recyclerShockAlarmLevelSettings;
    //返回按钮
    private ImageView imgReturn;
    //标题
    private TextView txtTitleBarTitle;

    /**
     * Row models that initMenuData clears and refills in place; the adapter reads this same list
     * instance by position, so it must not be replaced.
     */
    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;

    /**
     * What code of the one message mHandler handles, sent by deviceData after each parsed reply.
     */
    private static final int MSG_ALARM_SETTING_CHANGED = 10000;
    /**
     * Current level, 1 to 4 once known; the start value Integer.MAX_VALUE matches no row, so
     * without a subDevice the list shows nothing checked.
     */
    private int mAlarmLevel = Integer.MAX_VALUE;

    /**
     * True from setAlarmLevel until the next parsed reply, so deviceData shows a result dialog
     * only for answers to a set, not to the initial query.
     */
    private boolean isSend=false;

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_ALARM_SETTING_CHANGED:{
                    dismissHUMProgress();
                    // Rebuilds the rows from the level deviceData just stored, moving the check
                    // mark to it.
                    initMenuData(mAlarmLevel);
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicecommon_activity_shock_alarm_level_setting);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);

        recyclerShockAlarmLevelSettings = (FamiliarRecyclerView) findViewById(R.id.recycler_shock_alarm_level_setting);

        imgReturn = (ImageView) findViewById(R.id.title_bar_return);
        txtTitleBarTitle = (TextView) findViewById(R.id.title_bar_title);

        imgReturn.setOnClickListener(this);

        txtTitleBarTitle.setText(R.string.shock_set_alarm_level);

        // Shows the cached level first so the list is filled before the device answers; the query
        // below may replace it.
        if (subDevice != null) {
            mAlarmLevel = subDevice.getShockAlarmSetting();
        }
        initMenuData(mAlarmLevel);
        // The query needs subDevice to build its key, so it and the progress are skipped when
        // there is none.
        if(subDevice != null) {
            getShockAlarmSetting(); //获取报警灵敏度
            showHUDProgress();
        }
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
    public void onClickListener(View v) {
        if(v.getId() == imgReturn.getId()){
            finish();
        }
    }

    /**
     * 查询报警灵敏度
     */
    private void getShockAlarmSetting(){
        List<String> checkOidList = new ArrayList<String>();
        // Builds this sub-device's key by replacing the y1, y2 and index placeholders; e.g. if
        // typeToY1 gives 3, typeToY2 gives 5 and the index is 2, the key is 2.1.1.0.3.5.2.32.
        // deviceData builds the same key to find the answer in PL.
        checkOidList.add("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                .replace("index", "" + subDevice.getIndex()));
        // Wraps the single key into a read request addressed with the gateway serial; the reply
        // comes back through deviceData.
        String deviceInfo = CalrezoCom.getOID(SmartPlug.mgetSN(), 1, checkOidList);
        BaseApplication.getLogger().json(deviceInfo);
        sendData(deviceInfo);
    }

    /**
     * Refills the four rows, checking row n when currentStatus equals n+1; e.g. level 3 checks
     * only the third row, while 0 or Integer.MAX_VALUE checks none.
     */
    private void initMenuData(int currentStatus){
        if(moreMenuList==null){
            moreMenuList=new ArrayList<>();
        }
        moreMenuList.clear();
        if(currentStatus == 1){
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_1_sensitivity),"",true));
        }else {
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_1_sensitivity),"",false));
        }
        if(currentStatus == 2){
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_2_sensitivity),"",true));
        }else {
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_2_sensitivity),"",false));
        }
        if(currentStatus == 3){
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_3_sensitivity),"",true));
        }else {
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_3_sensitivity),"",false));
        }
        if(currentStatus == 4){
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_4_sensitivity),"",true));
        }else {
            moreMenuList.add(new MoreMenu(getString(R.string.devicecommon_4_sensitivity),"",false));
        }
        // On the first call mAdapter is still null, so this notify lands in the catch and the
        // block below creates the adapter over the already filled list; later calls only notify.
        try{
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }


        try {
            // Adapter and click listener are created once and then reused, since the adapter reads
            // moreMenuList by reference.
            if (mAdapter==null) {
                mAdapter=new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu,moreMenuList){
                    @Override
                    public void onBindViewHolder(ViewHolder holder, int position) {
                        MoreMenu moreMenu=moreMenuList.get(position);
                        ImageView imageRight = (ImageView) holder.findView(R.id.image_arrow_right);
                        TextView tvLeft = (TextView) holder.findView(R.id.tv_Left);
                        TextView tvRight = (TextView) holder.findView(R.id.tv_Right);
                        tvLeft.setText(moreMenu.getLeftText());
                        tvRight.setText(moreMenu.getRightText());
                        // Every row gets the check icon, and only its visibility marks the
                        // selected level.
                        imageRight.setImageResource(R.drawable.common_check_icon_selected);
                        imageRight.setVisibility(moreMenu.isVRightImage()?View.VISIBLE:View.GONE);

                    }
                };
                recyclerShockAlarmLevelSettings.setAdapter(mAdapter);

                recyclerShockAlarmLevelSettings.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                        // Row position p becomes level p+1, the inverse of initMenuData's mapping;
                        // e.g. a tap on the second row sends level 2.
                        switch (position){
                            case 0:
                                mAlarmLevel=1;
                                break;
                            case 1:
                                mAlarmLevel=2;
                                break;
                            case 2:
                                mAlarmLevel=3;
                                break;
                            case 3:
                                mAlarmLevel=4;
                                break;
                        }
                        setAlarmLevel();
                    }
                });
            }
        }catch (Exception e){

        }
    }
    /**
     * 开始设置报警灵敏度
     */
    private void setAlarmLevel(){
        // Without a sub-device there is no index to address, so nothing is sent and isSend stays
        // as it was.
        if (subDevice == null) {
            return;
        }
        // Sends the level already in mAlarmLevel, so every caller sets that field first.
        String cmd = CalrezoCom.setShockAlarmLevel(SmartPlug.mgetSN(), 1, subDevice.getIndex(), mAlarmLevel);
        BaseApplication.getLogger().json(cmd);
        sendData(cmd);
        showHUDProgress();
        // Set after sending so the next parsed reply is judged as the answer to this set.
        isSend=true;
    }



    @Override
    public void deviceData(String json) {
        if (TextUtils.isEmpty(json)){
            return;
        }
        BaseApplication.getLogger().e(json);
        try{
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonPL =  jsonObject.getJSONObject("PL");
            String shockAlarmLevelSettingOIS = "2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                    .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                    .replace("index", "" + subDevice.getIndex());
            BaseApplication.getLogger().e("OID:"+shockAlarmLevelSettingOIS);
            int RC = jsonObject.getInt("RC");
            // An RC of 2 ends handling before any state, progress or isSend is touched.
            if (RC == 2){
                return;
            }
            // The level sits under this sub-device's key in PL, either inside an SE object or
            // directly; when SE is absent its lookup throws and jsonTmp keeps the outer object.
            JSONObject subDeviceJson = jsonPL.getJSONObject(shockAlarmLevelSettingOIS);
            JSONObject jsonTmp = subDeviceJson;
            try {
                jsonTmp = subDeviceJson.getJSONObject("SE");
            }catch (Exception e){

            }
            // Keeps the user's pick before mAlarmLevel is overwritten with the reported ST, so a
            // retry resends the chosen level rather than the reported one.
            final int chosenLevel = mAlarmLevel;
            mAlarmLevel = jsonTmp.getInt("ST");
            if(isSend){
                // A set counts as failed when RC is 0 or below, or when RC is positive but the
                // reported level is 0; both show the same dialog, whose right button retries and
                // left button only closes it.
                if (RC<=0){
                    MaterialDialog mMaterialDialog = showFailTisp();
                    final MaterialDialog finalMMaterialDialog = mMaterialDialog;
                    mMaterialDialog.setOnBtnClickL(
                            new OnBtnClickL() {//left btn click listener
                                @Override
                                public void onBtnClick() {
                                    finalMMaterialDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {//right btn click listener
                                @Override
                                public void onBtnClick() {
                                    finalMMaterialDialog.dismiss();
                                    /**
                                     * 开始设置报警灵敏度
                                     */
                                    mAlarmLevel = chosenLevel;
                                    setAlarmLevel();
                                }
                            }
                    );
                }else{
                    if(mAlarmLevel == 0){
                        MaterialDialog mMaterialDialog = showFailTisp();
                        final MaterialDialog finalMMaterialDialog = mMaterialDialog;
                        mMaterialDialog.setOnBtnClickL(
                                new OnBtnClickL() {//left btn click listener
                                    @Override
                                    public void onBtnClick() {
                                        finalMMaterialDialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {//right btn click listener
                                    @Override
                                    public void onBtnClick() {
                                        finalMMaterialDialog.dismiss();
                                        /**
                                         * 开始设置报警灵敏度
                                         */
                                        mAlarmLevel = chosenLevel;
                                        setAlarmLevel();
                                    }
                                }
                        );
                    }else{
                        showSuccessTisp();
                    }

                }
                // Cleared on every outcome so a later reply does not reopen a dialog; a retry sets
                // it again through setAlarmLevel.
                isSend=false;
            }
            // Caches the reported level in the same subDevice field onCreate reads, then leaves
            // the redraw to mHandler.
            subDevice.setShockAlarmSetting(mAlarmLevel);
            mHandler.sendEmptyMessage(MSG_ALARM_SETTING_CHANGED);
        }catch (Exception e){
            // A reply missing PL, this key or ST lands here and is only logged, so the cache
            // update and redraw are skipped.
            BaseApplication.getLogger().e(e.getMessage());
        }
    }
}
