/*
 * Displays one ZigBee infrared remote group and drives its learned virtual buttons: it loads them,
 * sends them, and lets the user add, rename, relearn or delete them, or pick one as an action for
 * a linkage or scene. Outgoing commands are built by CalrezoCom and sent with sendData. Replies
 * are handled in deviceData, which matches payload keys built from the sub-device index and the
 * group GID. deviceData keeps group's VDL, virtualButtonMap and the custom-button fragment in step
 * with each other. getAllCode runs on every onResume, so the list is reloaded after returning from
 * the study screen. For virtual devices the activity builds the expected replies itself and passes
 * them straight to deviceData, some at once and some 5 seconds later through mHandler.
 */
package com.calrezo.zigbee.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import cn.iwgang.familiarrecyclerview.baservadapter.FamiliarEasyAdapter;

import com.bigkoo.pickerview.TimePickerView;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.SEBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.activity.RCTControlActivity;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.AirConditioner;
import com.calrezo.remotecontroller.modle.SupportedKey;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dialog.MDDialog;
import com.calrezo.widget.dialog.MLAlertDialog;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.popwindow.CommonPopupWindow;
import com.calrezo.zigbee.controller.fragment.ZigBeeCustomFragment;
import com.calrezo.zigbee.controller.modle.Group;
import com.calrezo.zigbee.controller.modle.VirtualButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDeviceDeleteListener so the more-settings screen can close this one after the
 * device is deleted; the listener is registered just before that screen opens.
 */
public class ZigBeeRCTControlActivity extends RCTControlActivity implements ZigBeeRCvDeviceMoreActivity.OnDeviceDeleteListener {


    /**
     * Parsed from the "zigbee_rc_device_info" extra in intView. Its GID goes into every command
     * and payload key, and its VDL holds the current button list; if parsing fails the activity
     * finishes.
     */
    private Group group;
    /**
     * Rebuilt on each call to showButtonMoreMenu and dismissed when a menu item is tapped.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Keyed by VDNA, the button name, and rebuilt from scratch after each full load, rename or
     * delete. A later button with the same name replaces an earlier entry. It is used for name
     * clashes, the 30-button limit and to turn a tapped key into its VDID.
     */
    private HashMap<String, VirtualButton> virtualButtonMap = new HashMap<>();
    /**
     * Gathers buttons across paged replies until the final page arrives, then is emptied after its
     * contents are committed.
     */
    private ArrayList<VirtualButton> tempVirtualButtons = new ArrayList<>();
    /**
     * The action chosen in link or scene mode: sendCode fills GID and VDID, and the save path
     * rejects it while either still equals Integer.MAX_VALUE.
     */
    private SEBean seBean = new SEBean();
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity and
     * its delayed runnables run there. No message is handled; it only carries the 5-second
     * postDelayed replies, which onDestroy clears.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                default:

                    break;
            }
        }
    };

    @Override
    protected void upData() {

    }

    @Override
    protected void setSelect(int pos) {
        // When pos is 99, the custom-button fragment is created once, before the superclass
        // switches pages, and is seeded from the map. Later changes reach it through
        // setVirtualButtons in deviceData.
        if (pos == 99) {
            if (zigBeeCustomFragment == null) {
                zigBeeCustomFragment = new ZigBeeCustomFragment();
                zigBeeCustomFragment.setVirtualButtons(new ArrayList<VirtualButton>(virtualButtonMap.values()));
            }
        }
        super.setSelect(pos);
    }

    @Override
    protected void getModeName() {

    }

    @Override
    protected void sendAwsCode() {

    }

    @Override
    protected void addAllIrCode(String userKeyConfig) {

    }

    @Override
    protected void addIRCode(String irInfo) {

    }

    @Override
    protected void addIR(String irInfo) {

    }


    /**
     * Checks three payload keys independently, so one message may update the list, a rename and a
     * delete. Any parsing error is caught and logged, including a missing "PL", or a missing
     * top-level "RC" on the rename and delete paths, and it stops the remaining handling for that
     * message.
     */
    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().d("dataString:" + dataString);
        try {
            JSONObject json = new JSONObject(dataString);
            JSONObject jsonPL = json.getJSONObject("PL");
            // The placeholders are replaced in place, so sub-device index 5 and GID 3 give the key
            // "2.1.1.0.4.3.5.83.3". getAllCode builds the same key for its virtual reply.
            String groupId = "2.1.1.0.4.3.index.83.GID"
                    .replace("index", "" + subDevice.getIndex())
                    .replace("GID", "" + group.getGID());
            if (jsonPL.has(groupId)) {
                JSONObject PG = jsonPL.getJSONObject(groupId);
                // PG and NU must both be present before any buttons are taken. The list is
                // committed only when they are equal, so with NU 3, replies with PG 1 and PG 2
                // only accumulate and the one with PG 3 commits all of them.
                if (PG.has("PG") && PG.has("NU")) {
                    int pg = PG.getInt("PG");
                    int nu = PG.getInt("NU");
                    if (PG.has("VDL")) {
                        JSONArray vdl = PG.getJSONArray("VDL");
                        for (int i = 0; i < vdl.length(); i++) {
                            // Entries that fail to parse come back as null and are skipped without
                            // stopping the loop.
                            VirtualButton vb = UsefullUtill
                                    .getModelFromJSONStr(vdl.getString(i), VirtualButton.class);
                            if (vb != null) {
                                // A button equal under VirtualButton.equals to one already
                                // gathered is removed and added again at the end, so a repeated
                                // page replaces entries rather than duplicating them.
                                if (tempVirtualButtons.contains(vb)) {
                                    tempVirtualButtons.remove(vb);
                                }
                                tempVirtualButtons.add(vb);
                            }
                        }
                    }
                    // On commit, the map is rebuilt from the gathered list and a copy is stored in
                    // group's VDL. The temp list is then emptied for the next load and the
                    // progress from getAllCode is dismissed.
                    if (pg == nu) {
                        virtualButtonMap.clear();
                        for (int i = 0; i < tempVirtualButtons.size(); i++) {
                            VirtualButton vb = tempVirtualButtons.get(i);
                            virtualButtonMap.put(vb.getVDNA(), vb);
                        }
                        group.setVDL(new ArrayList<>(tempVirtualButtons));
                        tempVirtualButtons.clear();
                        if (zigBeeCustomFragment != null){
                            // The fragment exists only after setSelect created it for the custom
                            // page; otherwise it picks up the list when it is created.
                            zigBeeCustomFragment.setVirtualButtons(group.getVDL());
                        }
                        dismissHUMProgress();
                    }
                } else {
                    if (PG.has("GID")) {

                    }
                }
            }

            // 是否修改虚拟按键名称
            String virtualButtonid = "2.1.1.0.4.3.index.81"
                    .replace("index", "" + subDevice.getIndex());
            // The rename reply key carries only the sub-device index, with no GID. RC 2 swaps the
            // current progress for a renaming message and RC 1 applies the result; any other RC
            // does nothing.
            if (jsonPL.has(virtualButtonid)) {
                int RC = json.getInt("RC");
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.title_modifing_button_name));
                } else if (RC == 1) {
                    dismissHUMProgress();
                    VirtualButton newvb = UsefullUtill
                            .getModelFromJSONStr(json.getJSONObject("PL").getString(virtualButtonid), VirtualButton.class);
                    // Only a positive VDID is applied. If the VDL is null, the method returns here
                    // and skips the delete check below.
                    if (newvb.getVDID() > 0) {
                        ArrayList<VirtualButton> vbs = group.getVDL();
                        if (vbs == null) {
                            return;
                        }
                        for (int i = 0; i < vbs.size(); i++) {
                            VirtualButton vb = vbs.get(i);
                            // The renamed button replaces the entry equal to it at the same index,
                            // so its position in the list is kept.
                            if (vb.equals(newvb)) {
                                vbs.remove(i);
                                vbs.add(i, newvb);
                                break;
                            }
                        }

                        // The map must be rebuilt rather than patched, because its key is the name
                        // and the old name would otherwise stay as a stale entry.
                        virtualButtonMap.clear();
                        for (int i = 0; i < vbs.size(); i++) {
                            VirtualButton vb = vbs.get(i);
                            virtualButtonMap.put(vb.getVDNA(), vb);
                        }
                        group.setVDL(new ArrayList<>(vbs));
                        if (zigBeeCustomFragment != null){
                            zigBeeCustomFragment.setVirtualButtons(group.getVDL());
                        }
                    }
                }
            }

            // 是否删除虚拟按键
            String deleteVid = "2.1.1.0.4.3.index.85.GID"
                    .replace("index", "" + subDevice.getIndex())
                    .replace("GID", "" + group.getGID());
            // For a delete reply, RC 2 shows a deleting message. Any other RC ends the wait and
            // reads VDID: a positive value means success and removes the button with that VDID,
            // while zero or a negative value shows a failure tip.
            if (jsonPL.has(deleteVid)) {
                int RC = json.getInt("RC");
                if (RC == 2) {
                    dismissHUMProgress();
                    showHUDProgress(getString(R.string.tips_deleting_virtual_buttons));
                } else {
                    dismissHUMProgress();
                    JSONObject objectVid = jsonPL.getJSONObject(deleteVid);
                    // If the reply has no VDID, only the progress is dismissed and the list is
                    // left unchanged.
                    if (objectVid.has("VDID")) {
                        int VDID = objectVid.getInt("VDID");
                        if (VDID > 0) {
                            XlinkUtils.shortSucceedTips(getString(R.string.tips_delete_virtual_button_succeed));
                            ArrayList<VirtualButton> vbs = group.getVDL();
                            if (vbs == null) {
                                return;
                            }
                            for (int i = 0; i < vbs.size(); i++) {
                                VirtualButton vb = vbs.get(i);
                                // Matching here is by VDID, not by equals, and only the first
                                // match is removed.
                                if (VDID == vb.getVDID()) {
                                    vbs.remove(i);
                                    break;
                                }
                            }

                            // After removal, the map, the VDL copy and the fragment are refreshed
                            // in the same order as after a full load.
                            virtualButtonMap.clear();
                            for (int i = 0; i < vbs.size(); i++) {
                                VirtualButton vb = vbs.get(i);
                                virtualButtonMap.put(vb.getVDNA(), vb);
                            }
                            group.setVDL(new ArrayList<>(vbs));
                            if (zigBeeCustomFragment != null){
                                zigBeeCustomFragment.setVirtualButtons(group.getVDL());
                            }
                        } else {
                            XlinkUtils.shortInfoTips(getString(R.string.tips_delete_virtual_button_fail));
                        }
                    }
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }

    @Override
    public void getOneCode(String keyId) {
        BaseApplication.getLogger().d("keyId:" + keyId);
        Bundle bundle = new Bundle();
        bundle.putAll(getIntent().getExtras());
        bundle.putString("virtual_button_name", keyId);
        if (virtualButtonMap.containsKey(keyId)) {
            bundle.putInt("virtual_button_id", virtualButtonMap.get(keyId).getVDID());
        }
        openActivity(ZigBeeRCStudyActivity.class, bundle);
    }

    @Override
    public void getOneCode() {
        // At most 30 custom buttons can be added
        if (virtualButtonMap.size() < 30) {
            // The entered name must be non-empty and must not already be a key in
            // virtualButtonMap. Only then does the study screen open, with the name and no button
            // id.
            showChangeNameDialog(16, getResources().getString(R.string.Custom_button), getResources().getString(R.string.set_rc_btn_name), null, new MDDialog.OnMultiClickListener() {
                @Override
                public void onClick(View button, View root) {
                    String string = ((ClearEditText) root.findViewById(R.id.edit0)).getText().toString();
                    if (SmartHomeUtils.isEmptyString(string)) {
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                    } else if (virtualButtonMap.containsKey(string)) {
                        XlinkUtils.shortErrTips(getString(R.string.rc_custom_The_key_name_cannot_be_the_same));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putAll(getIntent().getExtras());
                        bundle.putString("virtual_button_name", string);
                        openActivity(ZigBeeRCStudyActivity.class, bundle);
                    }
                }
            });
        } else {
            // Reached once the map holds 30 or more names; no dialog opens.
            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getResources().getString(R.string.ir_key_max_tips), 3, null);
        }
    }

    @Override
    public void getOneCode(AirConditioner airConditioner, String fid) {

    }

    @Override
    public void nextCode(int brand) {

    }

    @Override
    protected void getCodeListBand() {

    }

    /**
     * Binds the title bar, reads the mode flags and the group from the extras, registers the
     * preset key names for the group type, then selects the page given by "rctype". The extras
     * bundle is used without a null check, so it must be present.
     */
    @Override
    protected void intView() {
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);

        titleBarReturn.setOnClickListener(this);
        titleTvRight.setOnClickListener(this);

        titleBarMore.setVisibility(View.VISIBLE);
        titleTvRight.setVisibility(View.GONE);
        titleBarMore.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        isControl = bundle.getBoolean("Control");
        rctype = bundle.getString("rctype");
        boolean isStudyMode = bundle.getBoolean("study");
        // The settings icon appears only in control mode.
        if (!isControl) {
            titleBarMore.setVisibility(View.GONE);
        }


        // If the JSON cannot be parsed into a Group the screen closes, because every later step
        // needs its GID and VDL.
        group = UsefullUtill.getModelFromJSONStr(bundle.getString("zigbee_rc_device_info"), Group.class);
        BaseApplication.getLogger().e("这是什么？" + (group == null ? 0 : group.getTY()));
        if (group == null) {
            finish();
            return;
        }
        // In study mode the title shows the group name, a hyphen and the localized study label.
        titleBarTitle.setText(isStudyMode ? (group.getGNA()+"-"+getString(R.string.txt_study)) : group.getGNA());

        String keyIds[] = new String[0];
        // TY selects which preset keys are registered with SupportedKeyManage. Each key uses the
        // same string as its id and its name; an unlisted TY leaves the array empty, so no preset
        // keys are added.
        switch (group.getTY()) {
            case 1:
            case 10:
            case 12:
                keyIds = new String[]{"POWER", "INPUT", "MUTE", "BACK", "MENU"};
                break;
            case 11:
                keyIds = new String[]{"POWER", "HOME", "EXIT", "MUTE", "BACK", "MENU"};
                break;
            case 2:
            case 5:
            case 6:
            case 36:
                keyIds = new String[]{"POWER", "PLAY", "PAUSE", "BACK", "MENU", "STOP"};
                break;
            case 7:
                keyIds = new String[]{"POWER", "PLAY", "PAUSE", "BACK", "REW", "STOP"};
                break;
            case 72:
                keyIds = new String[]{"POWER", "PLAY", "PAUSE", "MUTE", "BACK", "MENU"};
                break;

        }
        for (int i = 0; i < keyIds.length; i++) {
            SupportedKeyManage.getInstance().addSupportedKey(new SupportedKey(keyIds[i], keyIds[i]));
        }

        // rctype must be a decimal integer string, or Integer.parseInt throws. The value 99 takes
        // the custom-button path in setSelect.
        setSelect(Integer.parseInt(rctype));

        // In link or scene mode both title controls stay hidden. The save path is reached through
        // sendCode, whose callOnClick invokes the listener even though the view is gone.
        if (is_rc_link || is_rc_scene) {
            titleBarMore.setVisibility(View.GONE);
            titleTvRight.setVisibility(View.GONE);
            titleTvRight.setText(getString(R.string.btn_complete));
        }
    }


    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_return) {
            finish();
        } else if (id == R.id.title_bar_more) {
            BaseApplication.getLogger().e("点击更多界面");
            Bundle bundle = new Bundle();
            bundle.putAll(getIntent().getExtras());
            // The listener is stored on the more-settings class before that screen opens, so
            // onDeviceDelete can close this activity.
            ZigBeeRCvDeviceMoreActivity.setOnDeviceDeleteListener(this);
            openActivity(ZigBeeRCvDeviceMoreActivity.class, bundle);
        } else if (id == R.id.title_tv_Right) {
            // Outside link mode the right-hand text asks for a remote name and keeps it in name.
            // An empty entry only shows a tip and leaves name unchanged.
            if (!is_rc_link) {
                BaseApplication.getLogger().e("创建遥控器");
                showChangeNameDialog(getString(R.string.rc_Set_up), getString(R.string.set_rc_name), names, new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View button, View root) {
                        String string = ((ClearEditText) root.findViewById(R.id.edit0)).getText().toString();
                        if (SmartHomeUtils.isEmptyString(string)) {
                            XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                        } else {
                            name = string;
                        }
                    }
                });
            } else {
                BaseApplication.getLogger().e("保存联动发送红外码！");

                // No button has been picked while either id still equals Integer.MAX_VALUE, so
                // nothing is returned and the screen stays open.
                if (seBean.getGID() == Integer.MAX_VALUE||seBean.getVDID() == Integer.MAX_VALUE)
                {
                    XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.link_exec_rc_code_err_empty));
                    return;
                }
                // This branch runs only with is_rc_link set, so the scene path below needs both
                // flags. A linkage first asks about a delay: OK opens the time picker, and Cancel
                // returns an ExecBean with no delay under the "execBean" key.
                if (!is_rc_scene) {
                    if (is_rc_link) {
                        MLAlertDialog.Builder diaBuilder = new MLAlertDialog.Builder(this);
                        diaBuilder.setTitle(BaseApplication.getMyApplication().obtainString(R.string.scene_mana_add_time_delay));
                        diaBuilder.setMessage("");
                        diaBuilder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showSetTimeDelay();
                            }
                        });
                        diaBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                ExecBean execBean = new ExecBean();
                                execBean.setType(0);
                                execBean.setDeviceId(subDevice.getIndex());
                                execBean.setSE(seBean);
                                BaseApplication.getLogger().d("jsonStr:" + UsefullUtill.getJSONStr(execBean));

                                Intent intent = new Intent();
                                intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        diaBuilder.create();
                        diaBuilder.show();
                    }
                } else {
                    // A scene action is returned as an ExecListBean under the "exec" key, with no
                    // delay prompt, and the screen closes.
                    ExecListBean execBean = new ExecListBean();
                    execBean.setType(0);
                    execBean.setDeviceId(subDevice.getIndex());
                    execBean.setSE(seBean);
                    BaseApplication.getLogger().d("jsonStr:" + UsefullUtill.getJSONStr(execBean));

                    Intent intent = new Intent();
                    intent.putExtra("exec", UsefullUtill.getJSONStr(execBean));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void getAllCode() {
        int SN = SmartPlug.mgetSN();
        String cmd = CalrezoCom.getZigBeeRCButtons(SN, 1, subDevice.getIndex(), group.getGID());
        BaseApplication.getLogger().d("jsonCmd:" + cmd);
        showHUDProgress();
        sendData(cmd);
        // For a virtual device, a one-page reply (PG 1, NU 1) holding nine buttons with ids 1 to 9
        // is built under the key deviceData expects and passed to it directly, so the list fills
        // with no hardware.
        if (isVirtualDevice) {
            String groupId = "2.1.1.0.4.3.index.83.GID"
                    .replace("index", "" + subDevice.getIndex())
                    .replace("GID", "" + group.getGID());
            try {
                JSONObject json = new JSONObject();
                json.put("CID", 30022);
                json.put("ENCRYPT", 1);
                json.put("SN", SN);
                json.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                JSONObject jsonPL = new JSONObject();
                JSONObject jsonV = new JSONObject();
                jsonV.put("PG", 1);
                jsonV.put("NU", 1);
                JSONArray array = new JSONArray();
                array.put(new VirtualButton(1, "按键1").toJSONObject());
                array.put(new VirtualButton(2, "按键2").toJSONObject());
                array.put(new VirtualButton(3, "按键3").toJSONObject());
                array.put(new VirtualButton(4, "按键4").toJSONObject());
                array.put(new VirtualButton(5, "按键5").toJSONObject());
                array.put(new VirtualButton(6, "按键6").toJSONObject());
                array.put(new VirtualButton(7, "按键7").toJSONObject());
                array.put(new VirtualButton(8, "按键8").toJSONObject());
                array.put(new VirtualButton(9, "按键9").toJSONObject());

                jsonV.put("VDL", array);
                jsonPL.put(groupId, jsonV);
                json.put("PL", jsonPL);
                deviceData(json.toString());
            } catch (JSONException e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a sub-device no command or payload key can be built, so the screen closes and a
        // sync-error broadcast is sent.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 5-second replies so they cannot call deviceData after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void upKeep() {

    }

    @Override
    protected void getKeyID() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes buttons learned, renamed or deleted elsewhere appear
        // when this screen returns to the front.
        getAllCode();
    }

    @Override
    public void perGetOneCode(final String keyId) {
        MLAlertDialog.Builder diaBuilder;
        DialogInterface.OnClickListener positive = null;
        DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        };
        VirtualButton vb = virtualButtonMap.get(keyId);
        if (vb == null) {
            diaBuilder = new MLAlertDialog.Builder(this);
            diaBuilder.setMessage(getString(R.string.tips_rc_should_study_1));
            positive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    getOneCode(keyId);
                }
            };
        } else {
            diaBuilder = new MLAlertDialog.Builder(this);
            diaBuilder.setMessage(getString(R.string.Restudy));
            positive = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    getOneCode(keyId);
                }
            };
        }

        diaBuilder.setPositiveButton(getString(R.string.ok_button), positive);
        diaBuilder.setNegativeButton(getString(R.string.cancel), negative);
        diaBuilder.create();
        diaBuilder.show();
    }

    @Override
    public void sendCode(AirConditioner airConditioner) {

    }

    @Override
    public void onDeviceDelete() {
        // Called by the more-settings screen after the device is deleted, and closes this screen.
        finish();
    }

    @Override
    public void sendCode(final String key, int button) {
        BaseApplication.getLogger().d("key:" + key + "\tonOff:" + button);
        VirtualButton vb = virtualButtonMap.get(key);
        if (is_rc_link) {
            if (vb == null) {
                XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_rc_has_not_been_study));
            }
            else
            {
                seBean.setGID(group.getGID());
                seBean.setVDID(vb.getVDID());
                titleTvRight.callOnClick();
            }
        } else {
            if (vb == null) {
                MLAlertDialog.Builder diaBuilder = new MLAlertDialog.Builder(this);
                diaBuilder.setMessage(getString(R.string.tips_rc_should_study_1));
                diaBuilder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Bundle bundle = new Bundle();
                        bundle.putAll(getIntent().getExtras());
                        bundle.putString("virtual_button_name", key);
                        openActivity(ZigBeeRCStudyActivity.class, bundle);
                    }
                });
                diaBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                diaBuilder.create();
                diaBuilder.show();
                return;
            }

            // The control command carries device type, sub-device index, group GID and the
            // button's VDID.
            int SN = SmartPlug.mgetSN();
            String cmd = CalrezoCom.zigBeeRCTControl(SN, 1, subDevice.getDeviceType(),
                    subDevice.getIndex(), group.getGID(), vb.getVDID());
            showHUDProgress();
            sendData(cmd);
            // cmdSn keeps, as a string, the same serial that was put into the command just sent.
            cmdSn = SN + "";
        }
    }

    @Override
    public void showButtonMoreMenu(View anchor, final VirtualButton vb, final List<String> menus) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_familiar_recycler, null);
        FamiliarRecyclerView mRecyclerView = (FamiliarRecyclerView) contentView.findViewById(R.id.recycler_conditions);
        FamiliarEasyAdapter adapter = new FamiliarEasyAdapter<String>(this, R.layout.item_condition, menus) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The bounds check guards against positions outside the list, such as header or
                // footer rows.
                if (position >= 0 && position < menus.size()) {
                    TextView view = (TextView) holder.findView(R.id.txt_launch_condition);
                    BaseApplication.getLogger().d(menus.get(position));
                    view.setText(menus.get(position));
                }
            }
        };
        mRecyclerView.setOnItemClickListener(new FamiliarRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(FamiliarRecyclerView parent, View view, int position) {
                popupWindow.dismiss();
                if (position >= 0 && position < menus.size()) {
                    String menu = menus.get(position);
                    BaseApplication.getLogger().i("点击那个？" + menu);
                    if (menu.equals(ZigBeeRCTControlActivity.this.getResources().getString(R.string.Modify_name))) {
                        showChangeNameDialog(getString(R.string.title_modify_button_name), vb.getVDNA(), vb.getVDNA(), new MDDialog.OnMultiClickListener() {

                            @Override
                            public void onClick(View button, View root) {
                                final String string = ((ClearEditText) root.findViewById(R.id.edit0)).getText().toString();
                                if (SmartHomeUtils.isEmptyString(string)) {
                                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.name_isempty), 3, null);
                                } else {
                                    // The new name must differ from every current button name,
                                    // including the button's own current name, since that is also
                                    // a key in the map.
                                    if (virtualButtonMap.containsKey(string)) {
                                        XlinkUtils.shortInfoTips(BaseApplication.getMyApplication().obtainString(R.string.tips_button_has_been));
                                    } else {
                                        final int SN = SmartPlug.mgetSN();
                                        String cmd = CalrezoCom.studyZigBeeRCButton(SN, 1, subDevice.getIndex(), group.getGID(), string, vb.getVDID());
                                        BaseApplication.getLogger().e("jsonCmd:" + cmd);
                                        sendData(cmd);
                                        showHUDProgress();
                                        // For a virtual device the rename reply is fed into
                                        // deviceData in two steps under its rename key. RC 2 goes
                                        // at once and shows the renaming progress; RC 1 follows
                                        // after 5000 ms and applies the new name.
                                        if (isVirtualDevice) {
                                            final String OID = "2.1.1.0.4.3.index.81"
                                                    .replace("index", "" + subDevice.getIndex());
                                            try {
                                                JSONObject json = new JSONObject();
                                                json.put("CID", 30012);
                                                json.put("ENCRYPT", 1);
                                                json.put("SN", SN);
                                                json.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                                json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                                json.put("RC", 2);
                                                JSONObject jsonPL = new JSONObject();
                                                JSONObject object3 = new JSONObject();
                                                object3.put("GID", group.getGID());
                                                object3.put("VDID", vb.getVDID());
                                                object3.put("VDNA", string);
                                                jsonPL.put(OID, object3);
                                                json.put("PL", jsonPL);
                                                deviceData(json.toString());
                                            } catch (Exception e1) {
                                                BaseApplication.getLogger().e(e1);
                                            }

                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        JSONObject json = new JSONObject();
                                                        json.put("CID", 30012);
                                                        json.put("ENCRYPT", 1);
                                                        json.put("SN", SN);
                                                        json.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                                        json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                                        json.put("RC", 1);
                                                        JSONObject jsonPL = new JSONObject();
                                                        JSONObject jsonP = new JSONObject();
                                                        jsonP.put("GID", group.getGID());
                                                        jsonP.put("VDNA", string);
                                                        jsonP.put("VDID", vb.getVDID());
                                                        jsonPL.put(OID, jsonP);
                                                        json.put("PL", jsonPL);
                                                        deviceData(json.toString());
                                                    } catch (Exception e1) {
                                                        BaseApplication.getLogger().e(e1);
                                                    }
                                                }
                                            }, 5000);
                                        }
                                    }
                                }
                            }
                        });
                    } else if (menu.equals(ZigBeeRCTControlActivity.this.getResources().getString(R.string.title_delete_button))) {
                        showDeleteDialog(BaseApplication.getMyApplication().obtainString(R.string.msg_sure_delete_button), vb.getVDNA(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final int SN = SmartPlug.mgetSN();
                                // The delete command identifies the button by GID and VDID; the
                                // list changes only when the delete reply arrives in deviceData.
                                String cmd = CalrezoCom.deleteZigBeeRCButton(SN, 1, subDevice.getIndex(), group.getGID(), vb.getVDID());
                                BaseApplication.getLogger().d(cmd);
                                sendData(cmd);
                                showHUDProgress();
                                // For a virtual device the delete reply is fed in the same two
                                // steps: RC 2 at once, then after 5000 ms a reply carrying the
                                // same positive VDID, which deviceData treats as success.
                                if (isVirtualDevice) {
                                    final String OID = "2.1.1.0.4.3.index.85.GID"
                                            .replace("index", "" + subDevice.getIndex())
                                            .replace("GID", "" + group.getGID());
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("CID", 30012);
                                        json.put("ENCRYPT", 1);
                                        json.put("SN", SN);
                                        json.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                        json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                        json.put("RC", 2);
                                        JSONObject jsonPL = new JSONObject();
                                        JSONObject object3 = new JSONObject();
                                        object3.put("VDID", vb.getVDID());
                                        jsonPL.put(OID, object3);
                                        json.put("PL", jsonPL);
                                        deviceData(json.toString());
                                    } catch (Exception e1) {
                                        BaseApplication.getLogger().e(e1);
                                    }

                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject json = new JSONObject();
                                                json.put("CID", 30012);
                                                json.put("ENCRYPT", 1);
                                                json.put("SN", SN);
                                                json.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                                                json.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                                                json.put("RC", 1);
                                                JSONObject jsonPL = new JSONObject();
                                                JSONObject object3 = new JSONObject();
                                                object3.put("VDID", vb.getVDID());
                                                jsonPL.put(OID, object3);
                                                json.put("PL", jsonPL);
                                                deviceData(json.toString());
                                            } catch (Exception e1) {
                                                BaseApplication.getLogger().e(e1);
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
                    } else if (menu.equals(ZigBeeRCTControlActivity.this.getResources().getString(R.string.Restudy))) {
                        // Relearn passes both the name and the id, so the study screen updates
                        // this button instead of creating a new one.
                        Bundle bundle = new Bundle();
                        bundle.putAll(getIntent().getExtras());
                        bundle.putString("virtual_button_name", vb.getVDNA());
                        bundle.putInt("virtual_button_id", vb.getVDID());
                        ZigBeeRCTControlActivity.this.openActivity(ZigBeeRCStudyActivity.class, bundle);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The x offset centres the popup over the anchor, and the y offset lifts it by its own
        // height plus the anchor's, so it sits above. For example, an anchor of 200×80 and a popup
        // of 120×150 give offsets 40 and −230.
        popupWindow.showAsDropDown(anchor, (anchor.getMeasuredWidth() - popupWindow.getWidth()) / 2, -(popupWindow.getHeight() + anchor.getMeasuredHeight()));
    }

    @Override
    protected void showSetTimeDelay() {
        Calendar calendar = Calendar.getInstance();
        // The picker starts at zero, is cyclic, and its type array shows only the minute and
        // second columns.
        calendar.set(0, 0, 0, 0, 0, 0);
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    BaseApplication.getLogger().e("h:" + date.getHours() + "\tm:" + date.getMinutes() + "\ts:" + date.getSeconds());
                    // The delay is in seconds and ignores hours, so 2 minutes 15 seconds gives 2 ×
                    // 60 + 15 = 135.
                    int timeDelay = date.getSeconds() + date.getMinutes() * 60;

                    ExecBean execBean = new ExecBean();
                    execBean.setType(0);
                    // The delayed action is returned under "execBean", the same key as the
                    // no-delay path, with the same type, device id and seBean.
                    execBean.setDelay(timeDelay);
                    execBean.setDeviceId(subDevice.getIndex());
                    execBean.setSE(seBean);
                    BaseApplication.getLogger().d("jsonStr:" + UsefullUtill.getJSONStr(execBean));

                    Intent intent = new Intent();
                    intent.putExtra("execBean", UsefullUtill.getJSONStr(execBean));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    // A failure while building the result is only logged, and the screen stays
                    // open.
                    BaseApplication.getLogger().e(e.getMessage());
                }
            }
        })
                .setType(new boolean[]{false, false, false, false, true, true})//只显示分和秒
                .setDate(calendar)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.ml_blue))//设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.btn_regist_color))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.btn_regist_color))//确定按钮文字颜色
                .build()
                .show();
    }
}
