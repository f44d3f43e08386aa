/*
 * Shows the remote-control groups of one ZigBee sub-device in a pull-to-refresh list, and lets the
 * user open, rename or delete a group. Each request goes out through sendData as a JSON command
 * built by CalrezoCom, and every reply arrives in deviceData. deviceData tells list, rename and
 * delete replies apart by which index-specific key appears under "PL". It then updates the shared
 * groups list and calls upDataList to refresh the adapter and the empty-state views. When
 * isVirtualDevice is set, the same methods build reply JSON themselves and feed it to deviceData,
 * so the screen works without a real gateway reply.
 */
package com.calrezo.zigbee.controller.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.devicecommon.MoreMenuActivity;
import com.calrezo.remotecontroller.R;
import com.calrezo.utils.UsefullUtill;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.calrezo.zigbee.controller.modle.Group;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    /**
     * Request code for ZigBeeRCTControlActivity when it is started in link or scene mode;
     * onActivityResult only forwards a result that carries this code.
     */
    private static final int REQUEST_ADD_RC_CODE = 1006;
    private TextView subTitleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    /**
     * Popup for the long-press menu. showPopuMenu replaces it with a new instance each time, and
     * tapping a menu entry dismisses the current one.
     */
    private CommonPopupWindow popupWindow;
    private View viewNew;
    private SwipeRefreshLayout swipeLayout;
    private FrameLayout titleBar;
    private RelativeLayout iclNoVrcdevice;
    private FButton btnAddDevice;
    private FamiliarRecyclerView recyclerDevice;
    private FamiliarEasyAdapter<Group> mAdapter;
    /**
     * Rows the adapter displays, kept sorted by TY ascending. deviceData and its rename and delete
     * handling change it, and then call upDataList so the adapter is notified.
     */
    private ArrayList<Group> groups = new ArrayList<Group>();
    /**
     * Buffer that collects groups across reply pages. It is copied into groups and cleared only
     * when the last page (PG == NU) arrives, so the list never shows a partial result.
     */
    private ArrayList<Group> tempGroupList = new ArrayList<Group>();
    private ImageView titleBarReturn;
    private TextView titleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private FloatingActionButton fabAdd;
    private FloatingActionButton fabIntercom;
    private boolean is_rc_link = false;    //是否联动
    private boolean is_rc_scene = false;    //是否情景

    /**
     * 获取ZigBee组列表
     */
    private void getGroupList() {
        // Sends a group-list request for this sub-device's index. The reply comes back
        // asynchronously through deviceData, not as a return value.
        int sn = SmartPlug.mgetSN();
        String jsonCmd = CalrezoCom.getZigBeeRCGroups(sn,
                1,
                subDevice.getIndex());
        BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
        sendData(jsonCmd);
        // A virtual device has no gateway to answer, so a complete list reply is built here and
        // passed straight to deviceData as if it had been received.
        if (isVirtualDevice) {
            // Same key that deviceData checks for a group-list reply. It is built by putting the
            // sub-device index in place of the "index" placeholder, so each sub-device's replies
            // are kept apart.
            String oid = "2.1.1.0.4.3.index.82".replace("index", "" + subDevice.getIndex());
            try {
                JSONObject object = new JSONObject();
                object.put("CID", 30022);
                object.put("ENCRYPT", 1);
                object.put("SN", sn);
                object.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                object.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname()

                );
                object.put("RC", 1);

                JSONObject pl = new JSONObject();

                JSONObject data = new JSONObject();
                // PG and NU are both 1, so deviceData treats this single page as the last one and
                // publishes the list at once.
                data.put("PG", 1);
                data.put("NU", 1);

                JSONArray groupList = new JSONArray();

                // Eleven fixed groups, each given a GID, a name and a TY. After deviceData sorts
                // them by TY they appear in the order 1, 2, 5, 6, 7, 10, 11, 12, 36, 72, 99.
                groupList.put(new Group(1, "电视盒", 10).toJSONObject());
                groupList.put(new Group(2, "电视", 1).toJSONObject());
                groupList.put(new Group(3, "DVD", 5).toJSONObject());
                groupList.put(new Group(4, "投影仪", 36).toJSONObject());
                groupList.put(new Group(7, "网络盒子", 11).toJSONObject());
                groupList.put(new Group(8, "音响", 72).toJSONObject());
                groupList.put(new Group(10, "录像机", 2).toJSONObject());
                groupList.put(new Group(11, "家庭影院", 6).toJSONObject());
                groupList.put(new Group(12, "CD", 7).toJSONObject());
                groupList.put(new Group(13, "机顶盒", 12).toJSONObject());
                groupList.put(new Group(17, "自定义设备", 99).toJSONObject());

                data.put("GL", groupList);

                pl.put(oid, data);

                object.put("PL", pl);
                deviceData(object.toString());


            } catch (JSONException e) {
                BaseApplication.getLogger().e(e);
            }

        }
    }

    /**
     * Used only to post delayed Runnables, which onDestroy clears. Its message switch handles no
     * codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int i = msg.what;
            switch (i) {

                default:
                    break;
            }
        }
    };

    @SuppressLint("RestrictedApi")
    private void initEven() {
        // The adapter and the listeners are created once. Later calls only ask the existing
        // adapter to redraw from groups.
        if (null == mAdapter) {
            mAdapter = new FamiliarEasyAdapter<Group>(this, R.layout.item_frid_device, groups) {
                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    // Guards against a bind for a position that no longer exists after groups has
                    // been cleared or shortened.
                    if (position < 0 || position >= groups.size()) {
                        return;
                    }

                    Group group = groups.get(position);
                    TextView tvName = (TextView) holder.findView(R.id.tv_txt);
                    TextView tvState = (TextView) holder.findView(R.id.tv_state);
                    DragIndicatorView indicator = (DragIndicatorView) holder.findView(R.id.indicator);
                    ImageView imageIcon = (ImageView) holder.findView(R.id.image_icon);
                    BaseApplication.getLogger().i(group.getGNA());
                    // The state text and drag indicator in the row layout are not used for remote
                    // groups, so they are always hidden.
                    tvState.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    tvName.setText(group.getGNA());
                    // A placeholder icon is set before loadRcIcon picks one by TY, so a recycled
                    // row does not keep the previous group's icon.
                    imageIcon.setImageResource(R.drawable.icon_white_loading);
                    SmartHomeUtils.loadRcIcon(BaseApplication.getMyApplication(), imageIcon, group.getTY());

                }
            };

            recyclerDevice.setAdapter(mAdapter);

            // Opens the control screen for the tapped group. It passes this screen's extras plus
            // the group serialized as JSON and its TY as a string.
            recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, final int position) {
                    if (position < 0 || position >= groups.size()) {
                        return;
                    }

                    final Group group = groups.get(position);
                    if (null == group) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putAll(getIntent().getExtras());
                    bundle.putBoolean("Control", true);
                    bundle.putString("rctype", group.getTY() + "");
                    bundle.putBoolean("is_rc_link", is_rc_link);
                    bundle.putBoolean("is_rc_scene", is_rc_scene);
                    bundle.putString("zigbee_rc_device_info", UsefullUtill.getJSONStr(group));
                    // In link or scene mode the control screen is started for a result, so
                    // whatever it returns can be passed back through onActivityResult. Otherwise
                    // it is simply opened.
                    if (is_rc_link || is_rc_scene) {
                        Intent data = new Intent(RemoteListActivity.this, ZigBeeRCTControlActivity.class);
                        data.putExtras(bundle);
                        RemoteListActivity.this.startActivityForResult(data, REQUEST_ADD_RC_CODE);
                    } else {
                        openActivity(ZigBeeRCTControlActivity.class, bundle);
                    }
                }
            });

            // Long press shows a two-item popup (rename, delete) anchored to the pressed row.
            recyclerDevice.setOnItemLongClickListener(new FamiliarRecyclerView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(FamiliarRecyclerView familiarRecyclerView, View view, int position) {
                    // Returning true on every path consumes the long press, so a normal item click
                    // does not also fire.
                    if (position < 0 || position >= groups.size()) {
                        return true;
                    }
                    Group group = groups.get(position);
                    if (null == group) {
                        return true;
                    }
                    ArrayList<String> menus = new ArrayList<String>();
                    menus.add(getString(R.string.Modify_name));
                    menus.add(getString(R.string.Delete_device));
                    showPopuMenu(view, group, menus);
                    return true;
                }
            });

            recyclerDevice.setItemAnimator(new LandingAnimator());

        } else {
            // Already set up: only the displayed rows change.
            mAdapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("RestrictedApi")
    private void initView() {
        // 初始化组件
        recyclerDevice = (FamiliarRecyclerView) findViewById(R.id.recycler_device);
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        iclNoVrcdevice = (RelativeLayout) findViewById(R.id.icl_no_vrcdevice);
        btnAddDevice = (FButton) findViewById(R.id.btn_add_device);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        fabIntercom = (FloatingActionButton) findViewById(R.id.fab_intercom);
        viewNew = findViewById(R.id.title_bar_new);

        // 设置刷新组件
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.fbutton_color_nephritis));
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // The first argument (false) turns off the scale animation, and the spinner stops 200 px
        // below the top when pulled.
        swipeLayout.setProgressViewEndTarget(false, 200);

        titleBarMore.setImageResource(R.drawable.std_tittlebar_main_device_more_white);
        titleBarMore.setVisibility(View.VISIBLE);
        // 绑定监听器
        titleBarMore.setOnClickListener(this);
        titleBarReturn.setOnClickListener(this);
        btnAddDevice.setOnClickListener(this);
        fabAdd.setOnClickListener(this);
        // The same four views also get the touch listener, which only shrinks them while pressed.
        // Clicks are still delivered because onTouch returns false.
        titleBarMore.setOnTouchListener(this);
        titleBarReturn.setOnTouchListener(this);
        btnAddDevice.setOnTouchListener(this);
        fabAdd.setOnTouchListener(this);

        //如果是联动或者情景，不能添加遥控器按钮
        if (is_rc_link || is_rc_scene){
            fabAdd.setVisibility(View.GONE);
            titleBarMore.setVisibility(View.GONE);
        }
        // subDevice is known to be non-null here, because onCreate returns before initView when it
        // is null.
        titleBarTitle.setText(subDevice.getDeviceName());
    }

    /**
     * Registered with MoreMenuActivity before it is opened, so that deleting the whole device
     * there also closes this list.
     */
    private MoreMenuActivity.OnDeviceDeleteListener onDeviceDeleteListener = new MoreMenuActivity.OnDeviceDeleteListener() {
        @Override
        public void onDeviceDelete() {
            finish();
        }
    };

    /**
     * Builds and shows a small list popup of the given menu labels for one group. Selecting a
     * label starts the matching rename or delete flow for that group.
     */
    private void showPopuMenu(View anchor, final Group group, final List<String> menus) {
        View view = LayoutInflater.from(RemoteListActivity.this).inflate(R.layout.layout_familiar_recycler, null);
        FamiliarRecyclerView recyclerConditions = (FamiliarRecyclerView) view.findViewById(R.id.recycler_conditions);
        FamiliarEasyAdapter popupAdapter = new FamiliarEasyAdapter<String>(this, R.layout.item_condition, menus) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                if (position < 0 || position >= menus.size()) {
                    return;
                }
                TextView txtCondition = (TextView) holder.findView(R.id.txt_launch_condition);
                BaseApplication.getLogger().d(menus.get(position));
                txtCondition.setText(menus.get(position));
            }
        };

        recyclerConditions.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                if (position < 0 || position >= menus.size()) {
                    return;
                }
                String string = menus.get(position);
                // The chosen label is compared with the same string resources that the long-press
                // menu was built from. A label matching neither entry only dismisses the popup.
                if (BaseApplication.getMyApplication().obtainString(R.string.Modify_name).equals(string)) {
                    showChangeNameDialog(getString(R.string.chage_device),
                            group.getGNA(),
                            group.getGNA(),
                            new MDDialog.OnMultiClickListener() {
                                @Override
                                public void onClick(View button, View inputView) {
                                    // New name taken from the dialog's input field. An empty name
                                    // only shows a tip and leaves the dialog flow without sending
                                    // anything.
                                    String string = ((ClearEditText) inputView.findViewById(R.id.edit0)).getText().toString();
                                    if (SmartHomeUtils.isEmptyString(string)) {
                                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                                        return;
                                    }

                                    int sn = SmartPlug.mgetSN();
                                    // The group is renamed by sending createZigBeeGroup with the
                                    // group's existing GID and TY and the new name. deviceData
                                    // then handles the reply under the index.80 key.
                                    String jsonCmd = CalrezoCom.createZigBeeGroup(sn,
                                            1,
                                            subDevice.getIndex(),
                                            group.getTY(),
                                            string,
                                            group.getGID());
                                    BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
                                    sendData(jsonCmd);
                                    // This progress HUD stays up until deviceData receives an RC 1
                                    // reply for the rename, or until upDataList runs.
                                    showHUDProgress();
                                    // For a virtual device two replies are simulated. The first
                                    // has RC 2, which deviceData shows as "renaming in progress".
                                    // Five seconds later a second with RC 1 makes deviceData apply
                                    // the new name.
                                    if (isVirtualDevice) {
                                        String oid = "2.1.1.0.4.3.index.80".replace("index", "" + subDevice.getIndex());
                                        try {
                                            JSONObject object = new JSONObject();
                                            object.put("CID", 30012);
                                            object.put("ENCRYPT", 1);
                                            object.put("SN", sn);
                                            object.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                            object.put("SID", BaseApplication.getMyApplication

                                                    ().getUserInfo().getNickname()
                                            );
                                            object.put("RC", 2);

                                            JSONObject pl = new JSONObject();

                                            JSONObject data = new JSONObject();
                                            data.put("GID", group.getGID());
                                            data.put("TY", group.getTY());
                                            data.put("GNA", string);
                                            pl.put(oid, data);

                                            object.put("PL", pl);
                                            deviceData(object.toString());
                                        } catch (Exception e) {
                                            BaseApplication.getLogger().e(e);
                                        }
                                        // Posted on mHandler so that onDestroy can cancel it if
                                        // the screen closes within the 5000 ms.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    JSONObject object = new JSONObject();
                                                    object.put("CID", 30012);
                                                    object.put("ENCRYPT", 1);
                                                    object.put("SN", sn);
                                                    object.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                                    object.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                                    // RC 1 with a positive GID is what makes deviceData
                                                    // show success and put the renamed group back into
                                                    // groups.
                                                    object.put("RC", 1);

                                                    JSONObject pl = new JSONObject();

                                                    JSONObject data = new JSONObject();
                                                    data.put("GID", group.getGID());
                                                    data.put("GNA", string);
                                                    data.put("TY", group.getTY());
                                                    pl.put(oid, data);

                                                    object.put("PL", pl);
                                                    deviceData(object.toString());
                                                } catch (Exception e) {
                                                    BaseApplication.getLogger().e(e);
                                                }
                                            }
                                        }, 5000);

                                    }
                                }
                            });
                } else if (BaseApplication.getMyApplication().obtainString(R.string.Delete_device).equals(string)) {

                    // The delete command is sent only after the user confirms in the dialog.
                    showDeleteDialog(group.getGNA(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int sn = SmartPlug.mgetSN();
                            // Only the GID identifies the group to delete. deviceData answers
                            // under the index.84 key.
                            String jsonCmd = (CalrezoCom.deleteZigBeeGroup(sn,
                                    1,
                                    subDevice.getIndex(),
                                    group.getGID()));
                            BaseApplication.getLogger().d(jsonCmd);
                            sendData(jsonCmd);
                            showHUDProgress();
                            // Same two-step simulation as rename: RC 2 first, which shows
                            // "deleting", then RC 1 five seconds later, which removes the row with
                            // this GID from groups.
                            if (isVirtualDevice) {
                                String oid = "2.1.1.0.4.3.index.84".replace("index", "" + subDevice.getIndex());
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("CID", 30012);
                                    object.put("ENCRYPT", 1);
                                    object.put("SN", sn);
                                    object.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                    object.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                    object.put("RC", 2);
                                    JSONObject pl = new JSONObject();

                                    JSONObject data = new JSONObject();
                                    data.put("GID", group.getGID());
                                    pl.put(oid, data);

                                    object.put("PL", pl);
                                    deviceData(object.toString());
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject object = new JSONObject();
                                            object.put("CID", 30012);
                                            object.put("ENCRYPT", 1);
                                            object.put("SN", sn);
                                            object.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                            object.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                            object.put("RC", 1);
                                            JSONObject pl = new JSONObject();

                                            JSONObject data = new JSONObject();
                                            data.put("GID", group.getGID());
                                            pl.put(oid, data);

                                            object.put("PL", pl);
                                            deviceData(object.toString());
                                        } catch (Exception e) {
                                            BaseApplication.getLogger().e(e);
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
                // Every in-range tap closes the popup, including after it has opened a rename or
                // delete dialog.
                popupWindow.dismiss();
            }
        });
        recyclerConditions.setAdapter(popupAdapter);

        popupWindow = new CommonPopupWindow.Builder(RemoteListActivity.this)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The x offset centers the popup over the anchor, and the y offset lifts it above the
        // anchor instead of below. Example: anchor 300×80, popup 200×100 gives x = (300-200)/2 =
        // 50 and y = -(100+80) = -180. The popup then ends at the anchor's top edge.
        popupWindow.showAsDropDown(anchor, (anchor.getMeasuredWidth() - popupWindow.getWidth()) / 2,
                -(popupWindow.getHeight() + anchor.getMeasuredHeight()));
    }

    @SuppressLint("RestrictedApi")
    private void upDataList() {
        // Visibility is reset to the defaults first, then overridden for an empty list, then for
        // link or scene mode. This order lets the later rules win, so the add button stays hidden
        // in those modes even when the list has rows.
        iclNoVrcdevice.setVisibility(View.GONE);
        fabAdd.setVisibility(View.VISIBLE);
        if (SmartHomeUtils.isEmptyList(groups)) {
            iclNoVrcdevice.setVisibility(View.VISIBLE);
            fabAdd.setVisibility(View.GONE);
            fabIntercom.setVisibility(View.GONE);
        }
        if (is_rc_link || is_rc_scene){
            fabAdd.setVisibility(View.GONE);
        }
        // Stops both the pull-to-refresh spinner and the HUD from onResume or from a rename or
        // delete, since every full update passes through here.
        swipeLayout.setRefreshing(false);
        dismissHUMProgress();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取返回数据
     *
     * @param dataString
     */
    @Override
    public void deviceData(String dataString) {
        // Receives every device reply, including the ones simulated for virtual devices. Any JSON
        // error is caught and logged at the end, which skips whatever follows the failing step.
        BaseApplication.getLogger().d("dataString:" + dataString);
        try {
            JSONObject jsonObject = new JSONObject(dataString);
            JSONObject PL = jsonObject.getJSONObject("PL");
            // Group-list replies are matched by this index-specific key under "PL". A reply
            // without it moves on to the rename and delete checks.
            String keyRCGroupList = "2.1.1.0.4.3.index.82".replace("index", "" + subDevice.getIndex());
            if (PL.has(keyRCGroupList)) {
                JSONObject groupListObj = PL.getJSONObject(keyRCGroupList);
                // A list reply must carry both PG and NU. Without them the page is ignored and
                // nothing is buffered.
                if (groupListObj.has("PG") && groupListObj.has("NU")) {
                    int PG = groupListObj.getInt("PG");
                    int NU = groupListObj.getInt("NU");

                    if (groupListObj.has("GL")) {
                        JSONArray groupArray = groupListObj.getJSONArray("GL");
                        for (int i = 0; i < groupArray.length(); i++) {
                            String tempStr = groupArray.getString(i);
                            Group group = UsefullUtill.getModelFromJSONStr(tempStr, Group.class);
                            if (null == group) {
                                continue;
                            }
                            // contains uses Group's equals. A group already buffered is removed
                            // and added again, so the latest copy wins and moves to the end, with
                            // no duplicate.
                            if (tempGroupList.contains(group)) {
                                tempGroupList.remove(group);
                                tempGroupList.add(group);
                            } else {
                                tempGroupList.add(group);
                            }
                        }
                    }

                    // PG equal to NU is taken as the last page. Example: NU = 3 means pages 1 and
                    // 2 only fill tempGroupList, and page 3 replaces groups with everything
                    // collected.
                    if (PG == NU) {
                        groups.clear();
                        groups.addAll(tempGroupList);
                        tempGroupList.clear();
                        // Sorts by TY ascending. Example: TY 10 against TY 1 gives 10 - 1 = 9,
                        // which is positive, so TY 1 comes first.
                        Collections.sort(groups, new Comparator<Group>() {
                            @Override
                            public int compare(Group lhs, Group rhs) {
                                return lhs.getTY() - rhs.getTY();
                            }
                        });
                        upDataList();
                    }
                }
            }


            String key_zigbee_rc_change_name = "2.1.1.0.4.3.index.80".replace("index", "" + subDevice.getIndex());
            if (PL.has(key_zigbee_rc_change_name)) {
                // RC is read from the top-level object, not from inside PL. 2 means the request is
                // still in progress and 1 means it has finished. Other values are ignored.
                int RC = jsonObject.getInt("RC");
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.tips_modifing_group_name));
                } else if (RC == 1) {
                    dismissHUMProgress();
                    JSONObject object = PL.getJSONObject(key_zigbee_rc_change_name);
                    // The rename payload is parsed back into a Group, so the row shows the name
                    // and TY carried in the reply.
                    Group group = UsefullUtill.getModelFromJSONStr(object.toString(), Group.class);
                    if (null == group) {
                        return;
                    }
                    int GID = group.getGID();
                    // A GID of 0 or below is reported as a failed rename, and the list is left
                    // unchanged.
                    if (GID > 0) {
                        XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.tips_modify_group_name_succeed));
                        // If a row has the same GID it is removed and the new one appended. If the
                        // loop reaches the last index without a match, the group is appended as
                        // new. Example: with GIDs [3, 5], renaming 5 removes index 1 and appends.
                        // The sort below then restores TY order.
                        for (int i = 0; i < groups.size(); i++) {
                            if (group.getGID() == groups.get(i).getGID()) {
                                groups.remove(i);
                                groups.add(group);
                                break;
                            } else if (i == groups.size() - 1) {
                                groups.add(group);
                                break;
                            } else {
                                continue;
                            }
                        }
                        Collections.sort(groups, new Comparator<Group>() {
                            @Override
                            public int compare(Group lhs, Group rhs) {
                                return lhs.getTY() - rhs.getTY();
                            }
                        });
                        upDataList();
                    } else {
                        XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_modify_group_name_fail));
                    }
                }
            }


            String keyDeleteGroup = "2.1.1.0.4.3.index.84".replace("index", "" + subDevice.getIndex());
            if (PL.has(keyDeleteGroup)) {
                int RC = jsonObject.getInt("RC");
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.gateway_Deleting));
                } else if (RC == 1) {
                    dismissHUMProgress();
                    JSONObject object = PL.getJSONObject(keyDeleteGroup);
                    // The delete reply carries only GID. As with rename, a value of 0 or below
                    // means the delete failed.
                    int GID = object.getInt("GID");
                    if (GID > 0) {
                        XlinkUtils.shortSucceedTips(BaseApplication.getMyApplication().obtainString(R.string.tips_delete_group_succeed));
                        // Removes the first row with the deleted GID. If no row matches, groups is
                        // left unchanged but the view is still refreshed.
                        for (int i = 0; i < groups.size(); i++) {
                            if (GID == groups.get(i).getGID()) {
                                groups.remove(i);
                                break;
                            }
                        }
                        upDataList();
                    } else {
                        XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_delete_group_fail));
                    }
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the control screen opened in link or scene mode is
        // handled. Its extras are copied into this screen's result, and this screen closes, so the
        // choice reaches whoever opened the list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_RC_CODE) {
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtras(data.getExtras());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickListener(View v) {
        // 防止一次点击多次反复进入Activity
        if (!UsefullUtill.judgeClick(v.getId(), 200L)) {
            BaseApplication.getLogger().d("点击过快！！");
            return;
        }
        // Reached only after judgeClick accepts the click, using the view id and a 200 ms window.
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.title_bar_more) {
            // The listener is set before MoreMenuActivity starts, so a device deletion there can
            // finish this screen.
            MoreMenuActivity.setOnDeviceDeleteListener(onDeviceDeleteListener);
            startActivityForName("com.calrezo.devicecommon.MoreMenuActivity", getIntent().getExtras());

        } else if (v.getId() == R.id.btn_add_device || v.getId() == R.id.fab_add) {
            // Both the empty-state button and the floating add button open the type picker with
            // this screen's extras.
            openActivity(ZigBeeRCTypeActivity.class, getIntent().getExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_list);
        // Without a sub-device nothing can be queried. The screen closes and broadcasts a sync
        // error, and it returns before any view is set up.
        if (null == subDevice) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        try {
            // Missing extras throw here and are caught. Both flags then stay false, which means
            // normal browsing mode.
            is_rc_link = getIntent().getExtras().getBoolean("is_rc_link",false);
            is_rc_scene = getIntent().getExtras().getBoolean("is_rc_scene",false);
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }

        StatusBarUtil.setTranslucent(this, 50);
        initView();
        initEven();

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending 5 s virtual-device replies and the 2 s refresh stop, so they do not
        // run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        getGroupList();
        // Stops the spinner after 2 s even if no reply arrives. A complete list reply stops it
        // sooner through upDataList.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, so changes made on screens opened from here
        // appear on return. The HUD stays up until upDataList dismisses it.
        showHUDProgress();
        getGroupList();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press feedback only: shrinks to 90% on ACTION_DOWN and restores on ACTION_UP or
        // ACTION_CANCEL. Other actions leave the scale unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
            }
        }
        // false lets the event continue, so the view's click listener still fires.
        return false;
    }
}
