/*
 * Shows a two-column grid of remote-controller type codes for the current sub-device. Tapping a
 * type asks for a name and sends a create-group command through sendData. Replies come back
 * through deviceData and are matched by a key built from the sub-device index. An RC 2 reply
 * changes the progress text; an RC 1 reply with a positive GID opens ZigBeeRCTControlActivity with
 * the new group and closes this screen. When isVirtualDevice is set, both replies are built
 * locally, the second 5000 ms after the first. onCreate must call initView before initEven,
 * because the adapter and click listener are attached to recyclerDevice.
 */
package com.calrezo.zigbee.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.zigbee.controller.modle.Group;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.json.JSONObject;

/**
 * Picker screen for the type of a new ZigBee remote controller, built on the inherited subDevice
 * and isVirtualDevice.
 */
public class ZigBeeRCTypeActivity extends GwBaseActivity {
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
     * Type codes in grid order; the adapter position is the list index, so onBindViewHolder and
     * onItemClick read the same entry for a cell.
     */
    private ArrayList<Integer> rcDeviceTypes = new ArrayList<Integer>();

    /**
     * Set by the first successful RC 1 reply so that any later RC 1 reply returns before opening
     * the control screen a second time.
     */
    private boolean created;
    private FamiliarEasyAdapter<Integer> mAdapter;

    /**
     * Used only to post the delayed simulated reply; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

        }
    };

    /**
     * Called once from onCreate; the insertion order is the display order. Of these codes,
     * deviceData treats only 99 specially, opening it in control mode instead of study mode.
     */
    private void initData() {
        rcDeviceTypes.add(10);
        rcDeviceTypes.add(1);
        rcDeviceTypes.add(5);
        rcDeviceTypes.add(0x24);
        rcDeviceTypes.add(11);
        rcDeviceTypes.add(0x48);
        rcDeviceTypes.add(2);
        rcDeviceTypes.add(6);
        rcDeviceTypes.add(7);
        rcDeviceTypes.add(12);
        rcDeviceTypes.add(99);
    }

    private void initEven() {
        // The adapter is backed by rcDeviceTypes itself, so the list must be filled before any
        // binding happens.
        mAdapter = new FamiliarEasyAdapter<Integer>(this, R.layout.item_rctype, rcDeviceTypes) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Integer t = rcDeviceTypes.get(position);
                ImageButton deviceIcon = holder.findView(R.id.device_icon);
                TextView device_name = holder.findView(R.id.device_name);
                device_name.setText(SmartHomeUtils.rcDeviceTypeToName(ZigBeeRCTypeActivity.this, t));
                deviceIcon.setVisibility(View.VISIBLE);
                deviceIcon.setClickable(false);
                // The code is turned into a string and parsed back with a default of 0, so the
                // icon loader receives the same integer, for example 36 for the entry written
                // 0x24.
                SmartHomeUtils.loadRcIcon(BaseApplication.getMyApplication(), deviceIcon, UsefullUtill.stringToInt(t + "", 0));
                // Press feedback: the cell shrinks to 0.9 on ACTION_DOWN and returns to 1 on
                // ACTION_UP or ACTION_CANCEL. Returning false leaves the touch unconsumed, so the
                // grid's item click still fires.
                holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                view.setScaleX(1);
                                view.setScaleY(1);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                view.setScaleX(0.9f);
                                view.setScaleY(0.9f);
                                break;
                        }
                        return false;
                    }
                });
            }
        };
        recyclerDevice.setAdapter(mAdapter);
        recyclerDevice.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, final int position) {
                // Declared final so that both the dialog callback and the delayed runnable capture
                // the type of the tapped cell.
                final Integer rcDeviceType = rcDeviceTypes.get(position);
                showChangeNameDialog(32, SmartHomeUtils.rcDeviceTypeToName(ZigBeeRCTypeActivity.this, rcDeviceType), getString(R.string.remotecontroller_Please_enter_the_name_of_the_remote_controller), "", new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View v, View contentView) {
                        ClearEditText edit0 = (ClearEditText) contentView.findViewById(R.id.edit0);
                        String name0 = edit0.getText().toString();
                        // An empty name produces an error tip, and nothing is sent.
                        if (SmartHomeUtils.isEmptyString(name0)) {
                            XlinkUtils.shortErrTips(getString(R.string.name_not_null));
                            return;
                        }
                        // One SN is used for the command, the failure tip and both simulated
                        // replies, so they all share a sequence number.
                        int SN = SmartPlug.mgetSN();
                        String createZigBeeGroup = CalrezoCom.createZigBeeGroup(SN, 1, subDevice.getIndex(), rcDeviceType, name0);
                        BaseApplication.getLogger().d("jsonCmd:" + createZigBeeGroup);

                        // The progress HUD and the SN-keyed failure tip are set up before the
                        // command goes out. deviceData later dismisses the HUD when a matching
                        // reply arrives.
                        showHUDProgress();
                        putErrTips(SN, getString(R.string.tips_create_rc_device_fail));
                        sendData(createZigBeeGroup);

                        // Both simulated replies are fed through deviceData, the same path gateway
                        // data takes, so the key filter and RC handling apply to them unchanged.
                        if (isVirtualDevice) {
                            // Virtual device: simulate the gateway responses locally
                            try {
                                // The key has to equal the one deviceData builds, or the reply is
                                // ignored. For subDevice index 5, "index" is replaced to give
                                // "2.1.1.0.4.3.5.80".
                                String timK = "2.1.1.0.4.3.index.80".replace("index", subDevice.getIndex() + "");
                                JSONObject json = new JSONObject();
                                json.put("CID", 30012);
                                json.put("ENCRYPT", 1);
                                json.put("SN", SN);
                                json.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");
                                json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                // RC 2 makes deviceData swap the HUD for the "creating" message.
                                json.put("RC", 2);

                                JSONObject json1 = new JSONObject();
                                JSONObject json2 = new JSONObject();
                                json2.put("TY", rcDeviceType);
                                json2.put("GNA", name0);
                                json1.put(timK, json2);
                                json.put("PL", json1);

                                deviceData(json.toString());
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                            // Runs 5000 ms later on mHandler. onDestroy removes it if the activity
                            // goes away first.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String timK = "2.1.1.0.4.3.index.80".replace("index", subDevice.getIndex() + "");
                                        JSONObject json = new JSONObject();
                                        json.put("CID", 30012);
                                        json.put("ENCRYPT", 1);
                                        json.put("SN", SN);
                                        json.put("TEID", BaseApplication.getMyApplication().getUserInfo().getId() + "");
                                        json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                        // RC 1 together with GID 2, which is above 0, sends
                                        // deviceData down the success path.
                                        json.put("RC", 1);

                                        JSONObject json1 = new JSONObject();
                                        JSONObject json2 = new JSONObject();
                                        json2.put("TY", rcDeviceType);
                                        json2.put("GNA", name0);
                                        json2.put("GID", 2);
                                        json1.put(timK, json2);
                                        json.put("PL", json1);

                                        deviceData(json.toString());
                                    } catch (Exception e) {
                                        BaseApplication.getLogger().e(e);
                                    }
                                }
                            }, 5000);
                        }
                    }
                });
            }
        });
        recyclerDevice.setItemAnimator(new LandingAnimator());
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
        recyclerDevice.setHeaderDividersEnabled(false);
        // The grid has two columns, so eleven types fill six rows, with the last row half full.
        recyclerDevice.setLayoutManager(new GridLayoutManager(this, 2));
        // The activity itself is the click listener; the return button's click ends up in
        // onClickListener.
        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarShare.setVisibility(View.GONE);
        // getColor(int) is the older resource lookup, which takes no theme argument.
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);

        // Without a subDevice, neither the title nor the index-based reply key can be built, so
        // the activity finishes, broadcasts the sync error and returns before any view setup.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }

        initView();
        initData();
        initEven();
        titleBarTitle.setText(subDevice.getDeviceName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending simulated reply so it cannot call deviceData after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClickListener(View v) {
        // Returns early whenever UsefullUtill.judgeClick rejects the click for this view id.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) return;
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().d("dataString:" + dataString);
        try {
            // The raw string is checked for this sub-device's key before parsing, so data for
            // other sub-devices or unrelated messages returns at once.
            String str = "2.1.1.0.4.3.index.80".replace("index", subDevice.getIndex() + "");
            if (!dataString.contains(str)) {
                return;
            }
            JSONObject json = new JSONObject(dataString);
            // Only RC 2 and RC 1 are handled; other values do nothing. A missing RC, PL or key
            // field throws, and the exception is only logged.
            switch (json.getInt("RC")) {
                case 2:
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.tips_creating_rc_device));
                    break;
                case 1:
                    dismissHUMProgress();
                    JSONObject json2 = json.getJSONObject("PL");
                    // The object stored under the matched key inside PL is mapped to a Group,
                    // which carries the GID and TY used below.
                    Group group = UsefullUtill.getModelFromJSONStr(json2.getString(str), Group.class);
                    // A GID of 0 or less counts as a failure. created stays false in that case, so
                    // a later successful reply can still open the control screen.
                    if (group.getGID() <= 0) {
                        XlinkUtils.shortErrTips(getString(R.string.tips_create_rc_device_fail));
                    } else {
                        if (created) {
                            return;
                        } else {
                            created = true;
                        }
                        XlinkUtils.shortSucceedTips(getString(R.string.tips_create_rc_device_succeed));
                        Bundle mBundle = new Bundle();
                        // The incoming extras are copied so that the next activity receives the
                        // same sub-device context, together with the new group.
                        mBundle.putAll(getIntent().getExtras());
                        // Type 99 opens with Control true. Every other type opens with Control
                        // false and study true.
                        if (group.getTY() == 99) {
                            mBundle.putBoolean("Control", true);
                        } else {
                            mBundle.putBoolean("Control", false);
                            mBundle.putBoolean("study", true);
                        }
                        mBundle.putString("rctype", group.getTY() + "");
                        mBundle.putString("zigbee_rc_device_info", UsefullUtill.getJSONStr(group));
                        openActivity(ZigBeeRCTControlActivity.class, mBundle);
                        // Finishing here means going back from the control screen skips this
                        // picker.
                        finish();
                    }
                    break;
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
