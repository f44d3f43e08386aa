/*
 * Shows a "more" menu for one ZigBee group device whose JSON description arrives in the launching
 * intent, and acts on each menu row: it opens the FAQ or manual page, restarts learning, renames
 * the group or deletes it. Rename and delete send JSON commands through sendData, and replies come
 * back through deviceData. deviceData tells them apart by an OID key built from the sub-device
 * index, and by the RC field, which is 2 for "in progress" and 1 for "done". For virtual devices,
 * both replies are built locally and passed to deviceData directly. A static listener is told when
 * a delete succeeds.
 */
package com.calrezo.zigbee.controller.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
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
import com.calrezo.remotecontroller.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.zigbee.controller.modle.Group;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Commands and replies go through members inherited from GwBaseActivity: subDevice,
 * isVirtualDevice, sendData and the progress HUD calls.
 */
public class ZigBeeRCvDeviceMoreActivity extends GwBaseActivity {

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private ImageView titleBarShare;
    private FamiliarRecyclerView recyclerDevice;

    /**
     * Parsed from the intent in initData and read for GID, TY and GNA when building commands and
     * the menu; deviceData replaces it only after a rename reply reports success.
     */
    private Group group;

    /**
     * Created once in initView and handed by reference to the adapter, so initMenuData must clear
     * and refill this same list rather than assign a new one.
     */
    private List<MoreMenu> moreMenuList;
    private FamiliarEasyAdapter<MoreMenu> mAdapter;
    /**
     * Static, so it is shared by every instance and must be set before launch; finish and
     * onDestroy both reset it to null, so each launch needs a fresh registration.
     */
    private static OnDeviceDeleteListener onDeviceDeleteListener;

    /**
     * Used only as a timer for the delayed simulated replies; handleMessage acts on no message
     * codes.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {


            switch (msg.what) {


            }
        }
    };

    /**
     * Throws a NullPointerException if the intent carries no extras, since getExtras is
     * dereferenced without a check.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        String zigbee_rc_device_info = extras.getString("zigbee_rc_device_info");
        group = UsefullUtill.getModelFromJSONStr(zigbee_rc_device_info, Group.class);
    }

    /**
     * Needs initView to have run, because it uses the title views and passes moreMenuList to the
     * adapter.
     */
    private void initEven() {


        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);

        titleBarTitle.setText(R.string.more);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter is bound to moreMenuList, so notifyDataSetChanged in initMenuData is enough
        // to refresh the rows.
        mAdapter = new FamiliarEasyAdapter<MoreMenu>(this, R.layout.item_more_menu, moreMenuList) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                MoreMenu moreMenu = moreMenuList.get(position);

                ImageView rightImage = (ImageView) holder.findView(R.id.image_arrow_right);
                TextView tv_Left = (TextView) holder.findView(R.id.tv_Left);
                TextView tv_Right = (TextView) holder.findView(R.id.tv_Right);

                tv_Left.setText(moreMenu.getLeftText());
                tv_Right.setText(moreMenu.getRightText());
                // The arrow follows each entry's flag; every entry built in initMenuData passes
                // true.
                rightImage.setVisibility(moreMenu.isVRightImage() ? View.VISIBLE : View.GONE);


            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int listPosition) {


                // Rows are dispatched by comparing their left text with string resources, so the
                // labels set in initMenuData must match these checks exactly.
                MoreMenu moreMenu = moreMenuList.get(listPosition);


                if (getString(R.string.Common_problem).equals(moreMenu.getLeftText())) {

                    BaseApplication.getLogger().e(getString(R.string.Common_problem));
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "FAQ");
                    // The target is named by a class-name string, and the bundle key selects which
                    // page it shows.
                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);

                } else if (getString(R.string.Product_manual).equals(moreMenu.getLeftText())) {

                    BaseApplication.getLogger().e(getString(R.string.Product_manual));
                    Bundle bundle = new Bundle();
                    bundle.putString("WEBVIEW_URL", "ProductManuals");
                    startActivityForName("com.calrezo.smarthome.activity.CommonProblemActivity", bundle);

                } else if (getString(R.string.Restudy).equals(moreMenu.getLeftText())) {

                    BaseApplication.getLogger().e(getString(R.string.Restudy));
                    Bundle bundle = new Bundle();
                    // Forwards all of this screen's extras, so the control activity gets the same
                    // device info, then sets it to learn mode rather than control mode.
                    bundle.putAll(getIntent().getExtras());
                    bundle.putBoolean("Control", false);
                    bundle.putBoolean("study", true);
                    openActivity(ZigBeeRCTControlActivity.class, bundle);

                } else if (getString(R.string.Modify_name).equals(moreMenu.getLeftText())) {

                    // The dialog is prefilled with the current name, taken from the row's right
                    // text, which initMenuData sets to group.getGNA().
                    showChangeNameDialog(32, getString(R.string.chage_device), getString(R.string.home_shared_device_name), moreMenu.getRightText(), new MDDialog.OnMultiClickListener() {
                        @Override
                        public void onClick(View button, View contentView) {
                            final String deviceName = ((ClearEditText) contentView.findViewById(R.id.edit0)).getText().toString();
                            // An empty name only shows a tip; no command is sent and no progress
                            // is shown.
                            if (SmartHomeUtils.isEmptyString(deviceName)) {
                                XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                            } else {
                                // Kept final so the delayed Runnable can reuse the same serial
                                // number in its simulated reply.
                                final int sn = SmartPlug.mgetSN();
                                String jsonCmd;
                                // Sends the group's existing GID and type with the new name, so
                                // only the name changes.
                                jsonCmd = CalrezoCom.createZigBeeGroup(sn, 1, subDevice.getIndex(), group.getTY(), deviceName, group.getGID());
                                BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
                                sendData(jsonCmd);
                                showHUDProgress();
                                // Virtual devices get no gateway reply, so the pending and final responses are fed in locally
                                if (isVirtualDevice) {
                                    // For sub-device index 3 this gives "2.1.1.0.4.3.3.80", the
                                    // same key deviceData checks for rename replies.
                                    String OID = "2.1.1.0.4.3.index.80".replace("index", "" + subDevice.getIndex());
                                    try {
                                        JSONObject mainObj = new JSONObject();
                                        mainObj.put("CID", 30012);
                                        mainObj.put("ENCRYPT", 1);
                                        mainObj.put("SN", sn);
                                        mainObj.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                        mainObj.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                        // RC 2 makes deviceData swap the HUD to the "modifying
                                        // name" message.
                                        mainObj.put("RC", 2);
                                        JSONObject plObj = new JSONObject();
                                        JSONObject oidObj = new JSONObject();
                                        oidObj.put("GID", group.getGID());
                                        oidObj.put("TY", group.getTY());
                                        oidObj.put("GNA", deviceName);
                                        plObj.put(OID, oidObj);
                                        mainObj.put("PL", plObj);
                                        deviceData(mainObj.toString());
                                    } catch (Exception ex) {
                                        BaseApplication.getLogger().e(ex);
                                    }
                                    // After 5000 ms an RC 1 reply carries the group's GID;
                                    // deviceData reads a GID above 0 as success and adopts the new
                                    // name. onDestroy cancels this if the screen closes first.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject mainObj = new JSONObject();
                                                mainObj.put("CID", 30012);
                                                mainObj.put("ENCRYPT", 1);
                                                mainObj.put("SN", sn);
                                                mainObj.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                                mainObj.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                                mainObj.put("RC", 1);
                                                JSONObject plObj = new JSONObject();
                                                JSONObject oidObj = new JSONObject();
                                                oidObj.put("GID", group.getGID());
                                                oidObj.put("GNA", deviceName);
                                                oidObj.put("TY", group.getTY());
                                                plObj.put(OID, oidObj);
                                                mainObj.put("PL", plObj);
                                                deviceData(mainObj.toString());
                                            } catch (Exception ex) {
                                                BaseApplication.getLogger().e(ex);
                                            }
                                        }
                                    }, 5000);
                                }
                            }
                        }
                    });

                } else if (getString(R.string.Delete_device).equals(moreMenu.getLeftText())) {

                    // The second listener, for the cancel button, does nothing.
                    showDeleteDialog(moreMenu.getRightText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final int sn = SmartPlug.mgetSN();
                            String jsonCmd;
                            // Only the GID is needed to identify the group to delete.
                            jsonCmd = CalrezoCom.deleteZigBeeGroup(sn, 1, subDevice.getIndex(), group.getGID());

                            BaseApplication.getLogger().d(jsonCmd);
                            sendData(jsonCmd);
                            showHUDProgress();
                            if (isVirtualDevice) {
                                // Uses suffix 84 instead of 80; for index 3 the key is
                                // "2.1.1.0.4.3.3.84", which matches the delete branch of
                                // deviceData.
                                String OID = "2.1.1.0.4.3.index.84".replace("index", "" + subDevice.getIndex());
                                try {
                                    JSONObject mainObj = new JSONObject();
                                    mainObj.put("CID", 30012);
                                    mainObj.put("ENCRYPT", 1);
                                    mainObj.put("SN", sn);
                                    mainObj.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                    mainObj.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                    // RC 2 makes deviceData show the "deleting" progress text.
                                    mainObj.put("RC", 2);
                                    JSONObject plObj = new JSONObject();
                                    JSONObject oidObj = new JSONObject();
                                    oidObj.put("GID", group.getGID());
                                    plObj.put(OID, oidObj);
                                    mainObj.put("PL", plObj);
                                    deviceData(mainObj.toString());
                                } catch (Exception ex) {
                                    BaseApplication.getLogger().e(ex);
                                }
                                // The final RC 1 reply echoes the group's GID; if it is above 0,
                                // deviceData reports success and notifies the delete listener.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject mainObj = new JSONObject();
                                            mainObj.put("CID", 30012);
                                            mainObj.put("ENCRYPT", 1);
                                            mainObj.put("SN", sn);
                                            mainObj.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                            mainObj.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                            mainObj.put("RC", 1);
                                            JSONObject plObj = new JSONObject();
                                            JSONObject oidObj = new JSONObject();
                                            oidObj.put("GID", group.getGID());
                                            plObj.put(OID, oidObj);
                                            mainObj.put("PL", plObj);
                                            deviceData(mainObj.toString());
                                        } catch (Exception ex) {
                                            BaseApplication.getLogger().e(ex);
                                        }
                                    }
                                }, 5000);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Builds five rows in a fixed order; only the rename row shows text on the right, the current
     * group name.
     */
    private void initMenuData() {

        moreMenuList.clear();
        moreMenuList.add(new MoreMenu(getString(R.string.Common_problem), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Product_manual), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Modify_name), group.getGNA(), true));
        moreMenuList.add(new MoreMenu(getString(R.string.Restudy), "", true));
        moreMenuList.add(new MoreMenu(getString(R.string.Delete_device), "", true));

        // Guards against a call made before initEven has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before initEven: it resolves the views and creates moreMenuList, and both are used
     * there.
     */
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
        moreMenuList = new ArrayList<MoreMenu>();

    }

    public static void setOnDeviceDeleteListener(OnDeviceDeleteListener listener) {
        onDeviceDeleteListener = listener;
    }


    /**
     * Each message is checked against both OID keys in turn, so one payload could trigger both the
     * rename and delete branches. The keys depend on subDevice.getIndex(), so replies for other
     * sub-devices are ignored.
     */
    @Override
    public void deviceData(String data) {
        BaseApplication.getLogger().d("dataString:" + data);
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject pl = obj.getJSONObject("PL");
            // For index 3 this is "2.1.1.0.4.3.3.80", the rename reply key.
            String OID = "2.1.1.0.4.3.index.80".replace("index", "" + subDevice.getIndex());
            if (pl.has(OID)) {

                int RC = obj.getInt("RC");
                // Other RC values leave the HUD as it is.
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.tips_modifing_group_name));
                } else if (RC == 1) {
                    dismissHUMProgress();
                    String plString = pl.getString(OID);
                    // This local group shadows the field; the field is replaced only when the
                    // reply's GID is above 0.
                    Group group = UsefullUtill.getModelFromJSONStr(plString, Group.class);
                    if (null == group)
                        return;
                    // A GID of 0 or below, including a missing one after parsing, is treated as
                    // failure, and the menu keeps the old name.
                    if (group.getGID() > 0) {
                        XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.tips_modify_group_name_succeed));
                        this.group = group;
                        // Rebuilding the menu puts the new name into the rename row.
                        initMenuData();
                    } else {
                        XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_modify_group_name_fail));
                    }
                }
            }
            // The same variable is reused for the delete reply key, with suffix 84.
            OID = "2.1.1.0.4.3.index.84".replace("index", "" + subDevice.getIndex());
            if (pl.has(OID)) {


                int RC = obj.getInt("RC");
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.gateway_Deleting));
                } else if (RC == 1) {
                    dismissHUMProgress();
                    // Unlike the rename branch, this reads GID straight from the JSON, so a reply
                    // without GID throws and is only logged.
                    JSONObject alarmObj = pl.getJSONObject(OID);
                    int GID = alarmObj.getInt("GID");
                    if (GID > 0) {
                        XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.tips_delete_group_succeed));
                        // The screen closes only when a listener is registered; without one, the
                        // success tip shows but the activity stays open.
                        if (null != onDeviceDeleteListener) {
                            onDeviceDeleteListener.onDeviceDelete();
                            finish();
                        }
                    } else {
                        XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_delete_group_fail));
                    }
                }

            }
        } catch (Exception ex) {
            // Malformed input, such as a message without PL or RC, ends up here, and the message
            // is dropped.
            BaseApplication.getLogger().e(ex);
        }
    }


    @Override
    public void finish() {
        // Clearing the static listener here means a finish triggered by a delete releases it at
        // once, before onDestroy runs.
        onDeviceDeleteListener = null;
        super.finish();
    }


    @Override
    public void onClickListener(View view) {
        // judgeClick with a 200 ms window drops repeat taps on the same view; a rejected tap is
        // only logged.
        if (!UsefullUtill.judgeClick(view.getId(), 200L)) {
            BaseApplication.getLogger().d("点击过快");
            return;
        }
        if (view.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);

        // Order matters: initData must parse group before anything reads it, and initView must
        // create the views and list before initEven uses them.
        initData();
        //初始化View控件
        initView();
        initEven();
    }


    @Override
    protected void onDestroy() {
        onDeviceDeleteListener = null;
        // Removes any pending 5000 ms simulated reply, so deviceData is not called on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is rebuilt on every resume, after onCreate has set up the adapter, so the
        // rename row always shows the current group name.
        initMenuData();
    }



    public interface OnDeviceDeleteListener {
        void onDeviceDelete();
    }
}
