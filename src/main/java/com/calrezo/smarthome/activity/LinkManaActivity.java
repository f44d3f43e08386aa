/*
 * Edits one linkage held in the field link, whose PL.OID LinkBean is the state every handler
 * shares. onCreate parses that linkage from the "link" extra or builds an empty, enabled one. The
 * pick screens return a condition, check or action, which onActivityResult merges into the bean,
 * and showLink redraws the screen from the bean after each change. Save and delete send a command
 * tagged with a fresh serial number kept in cmdSn. deviceData ignores any gateway message whose SN
 * differs from it, and closes the screen only on a matching save or delete answer.
 */
package com.calrezo.smarthome.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.link.PL;
import com.calrezo.baselibrary.mode.link.plBean.LinkBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.CheckListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ConListBean;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.utils.CheckListBeanUtils;
import com.calrezo.baselibrary.utils.ConListBeanUtils;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes or changes a linkage (automation) of the gateway ("device-mac"; "link" the linkage to
 * change): its name, the condition that starts it, the checks that must hold too and its actions.
 * The condition and checks are picked on a device of the gateway (the gateway itself or a
 * sub-device that can be one), the actions through LinkExecAddActivity; a check or action row is
 * removed with its delete mark. Save writes the linkage to the gateway and, once the gateway has
 * kept it, returns it as JSON under "link" with RESULT_OK; delete removes a kept linkage.
 */
public class LinkManaActivity extends GwBaseActivity {

    /**
     * Request codes that tell onActivityResult which result extra to read and which part of the
     * LinkBean to change; they only need to differ from one another.
     */
    private static final int REQUEST_CONDITION = 1001;
    private static final int REQUEST_CHECK = 1002;
    private static final int REQUEST_EXEC = 1003;

    private EditText editName;
    private TextView txtCondition;
    private LinearLayout llChecks;
    private LinearLayout llExecs;
    /**
     * The linkage being edited. After onCreate, it, its PL and its OID are not null, and the OID's
     * check and action lists are not null; the click, result and display code relies on this
     * without checking.
     */
    private Link link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_mana);
        editName = findViewById(R.id.edit_link_name);
        txtCondition = findViewById(R.id.txt_link_condition);
        llChecks = findViewById(R.id.ll_link_checks);
        llExecs = findViewById(R.id.ll_link_execs);
        TextView txtTitleRight = findViewById(R.id.title_tv_Right);
        View txtDelete = findViewById(R.id.txt_link_delete);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.Save);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        for (View v : new View[]{txtTitleRight, txtCondition, findViewById(R.id.txt_link_add_check),
                findViewById(R.id.txt_link_add_exec), txtDelete}) {
            v.setOnClickListener(this);
        }
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.link_mana_add_automation));
        setReturnImage(R.drawable.personal_back);
        // device comes from GwBaseActivity; without it nothing can be shown or sent. The screen
        // closes, and the sync-error broadcast makes MainActivity restart CalrezoServer.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }

        // A missing, unparsable or incomplete "link" extra gives a fresh linkage with enable set
        // to 1; a linkage that parses fully is edited in place.
        link = UsefullUtill.getModelFromJSONStr(getIntent().getStringExtra("link"), Link.class);
        if (link == null || link.getPL() == null || link.getPL().getOID() == null) {
            link = new Link();
            link.setPL(new PL());
            link.getPL().setOID(new LinkBean());
            link.getPL().getOID().setEnable(1);
        }
        LinkBean bean = link.getPL().getOID();
        // Lists absent from the JSON are made empty, so the add, remove and isEmpty calls later
        // need no null checks.
        if (bean.getCheckList() == null) {
            bean.setCheckList(new ArrayList<CheckListBean>());
        }
        if (bean.getExecList() == null) {
            bean.setExecList(new ArrayList<ExecBean>());
        }
        editName.setText(bean.getName());
        // The code treats a linkID of Integer.MAX_VALUE as a linkage the gateway has not kept yet,
        // so the delete mark is hidden for it; deviceData uses the same test to tell a save
        // answer.
        txtDelete.setVisibility(bean.getLinkID() == Integer.MAX_VALUE ? View.GONE : View.VISIBLE);
        showLink();
    }

    /** Shows the condition, and one row for each check and each action. */
    private void showLink() {
        LinkBean bean = link.getPL().getOID();
        // Without a condition the prompt text stands in its place; save shows that same string as
        // a toast when the condition is still missing.
        txtCondition.setText(bean.getConList() == null ? getString(R.string.link_mana_choose_condition)
                : ConListBeanUtils.conListToString(bean.getConList(), device));
        // Both row lists are rebuilt from scratch on each call, so the views always mirror the
        // bean's lists in their order.
        llChecks.removeAllViews();
        for (CheckListBean check : bean.getCheckList()) {
            addRow(llChecks, CheckListBeanUtils.checkListToString(check, device), check);
        }
        llExecs.removeAllViews();
        for (ExecBean exec : bean.getExecList()) {
            addRow(llExecs, ExecBeanUtil.execToString(exec, device), exec);
        }
    }

    /**
     * The row's delete mark carries the bean object itself as its tag, and its click goes to
     * onClickListener's img_row_delete case, which removes that object from the lists.
     */
    private void addRow(LinearLayout list, String text, Object item) {
        View row = getLayoutInflater().inflate(R.layout.item_mana_row, list, false);
        ((TextView) row.findViewById(R.id.txt_row_name)).setText(text);
        View delete = row.findViewById(R.id.img_row_delete);
        delete.setTag(item);
        delete.setOnClickListener(this);
        list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Lets the user pick the device of a condition ("condition") or check ("check"), then opens
     * the screen that sets its state: the temperature and humidity one for type 26, the
     * occupancy one for a check of type 29, the common one for the others.
     */
    private void chooseDevice(final String mode) {
        // Works on a copy of SubDeviceManage's list, so the dialog's index mapping stays fixed
        // while it is open. Conditions may also come from the gateway itself, so only condition
        // mode lists the gateway's name first.
        final List<SubDevice> subDevices = new ArrayList<>("condition".equals(mode)
                ? SubDeviceManage.getInstance().getConditionDevices(device.getDeviceMac())
                : SubDeviceManage.getInstance().getCheckConditionDevices(device.getDeviceMac()));
        final boolean withGateway = "condition".equals(mode);
        List<String> names = new ArrayList<>();
        if (withGateway) {
            names.add(device.getDeviceName());
        }
        for (SubDevice subDevice : subDevices) {
            names.add(subDevice.getDeviceName());
        }
        new AlertDialog.Builder(this)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // In condition mode index 0 is the gateway (subDevice null) and index n is
                    // sub-device n-1; e.g. tapping the third name gives subDevices.get(1). Check
                    // mode has no offset, so which indexes subDevices directly.
                    SubDevice subDevice = withGateway ? (which == 0 ? null : subDevices.get(which - 1)) : subDevices.get(which);
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", mode);
                    bundle.putString("link", UsefullUtill.getJSONStr(link));
                    bundle.putBoolean("isdevice", true);
                    bundle.putString("device-mac", device.getDeviceMac());
                    // The gateway itself, every sub-device type other than 26, and a type 29
                    // picked as a condition all use the common condition screen.
                    Class<?> screen = LinkDeviceConditionActivity.class;
                    if (subDevice != null) {
                        bundle.putBoolean("is-sub", true);
                        bundle.putString("zigbee-mac", subDevice.getZigbeeMac());
                        if (subDevice.getDeviceType() == 26) {
                            screen = LinkTempHumConditionActivity.class;
                        } else if (subDevice.getDeviceType() == 29 && "check".equals(mode)) {
                            screen = LinkOccupancySensorActivity.class;
                        }
                    }
                    // The current condition goes along only in condition mode, so the next screen
                    // can start from it.
                    if ("condition".equals(mode) && link.getPL().getOID().getConList() != null) {
                        bundle.putString("conlist", UsefullUtill.getJSONStr(link.getPL().getOID().getConList()));
                    }
                    Intent intent = new Intent(this, screen);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, "condition".equals(mode) ? REQUEST_CONDITION : REQUEST_CHECK);
                })
                .show();
    }

    @Override
    public void onClickListener(View v) {
        // Clicks that judgeClick rejects are dropped before the bean is read or anything runs.
        if (!UsefullUtill.judgeClick(R.layout.activity_link_mana, 100)) {
            return;
        }
        LinkBean bean = link.getPL().getOID();
        switch (v.getId()) {
            case R.id.txt_link_condition:
                chooseDevice("condition");
                break;
            case R.id.txt_link_add_check:
                chooseDevice("check");
                break;
            case R.id.txt_link_add_exec:
                Intent intent = new Intent(this, LinkExecAddActivity.class);
                intent.putExtra("link", UsefullUtill.getJSONStr(link));
                intent.putExtra("isdevice", true);
                intent.putExtra("device-mac", device.getDeviceMac());
                startActivityForResult(intent, REQUEST_EXEC);
                break;
            // The tag is a bean from one of the two lists; removing it from both lets the row's
            // own list lose it without tracking which list the row belongs to.
            case R.id.img_row_delete:
                bean.getCheckList().remove(v.getTag());
                bean.getExecList().remove(v.getTag());
                showLink();
                break;
            case R.id.title_tv_Right:
                // Save checks, in this order, a non-empty trimmed name, a chosen condition and at
                // least one action. It shows a toast and sends nothing at the first one missing;
                // the check list may be empty.
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, R.string.link_mana_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getConList() == null) {
                    Toast.makeText(this, R.string.link_mana_choose_condition, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getExecList().isEmpty()) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                bean.setName(name);
                // The serial number goes into cmdSn before sending, so deviceData can match the
                // gateway's answer to this command. The progress spinner is only shown when
                // sendData reports that the command went out.
                int sn = SmartPlug.mgetSN();
                cmdSn = sn + "";
                if (sendData(CalrezoCom.setLink(sn, 1, bean))) {
                    showHUDProgress();
                }
                break;
            case R.id.txt_link_delete:
                int deleteSn = SmartPlug.mgetSN();
                cmdSn = deleteSn + "";
                // Sends a delete for the kept linkID under its own serial number, matched in
                // deviceData the same way as a save.
                if (sendData(CalrezoCom.deleteLink(deleteSn, 1, bean.getLinkID()))) {
                    showHUDProgress();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or results without data, leave the linkage and the screen unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        LinkBean bean = link.getPL().getOID();
        // A condition replaces the single existing one, while checks and actions are appended, so
        // picking again adds another row. A result that does not parse is ignored, but the screen
        // is still redrawn.
        if (requestCode == REQUEST_CONDITION) {
            ConListBean condition = UsefullUtill.getModelFromJSONStr(data.getStringExtra("conListBean"), ConListBean.class);
            if (condition != null) {
                bean.setConList(condition);
            }
        } else if (requestCode == REQUEST_CHECK) {
            CheckListBean check = UsefullUtill.getModelFromJSONStr(data.getStringExtra("checkListBean"), CheckListBean.class);
            if (check != null) {
                bean.getCheckList().add(check);
            }
        } else if (requestCode == REQUEST_EXEC) {
            ExecBean exec = UsefullUtill.getModelFromJSONStr(data.getStringExtra("execBean"), ExecBean.class);
            if (exec != null) {
                bean.getExecList().add(exec);
            }
        }
        showLink();
    }

    /** The gateway's answer to save (the linkage as kept, with its id) or to delete. */
    @Override
    public void deviceData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            JSONObject pl = json.optJSONObject("PL");
            // Messages without a PL object, or whose SN differs from the pending command, are
            // ignored; once cmdSn is cleared, every message is.
            if (cmdSn == null || !cmdSn.equals(json.optString("SN")) || pl == null) {
                return;
            }
            // An answer carrying a linkage with a real linkID counts as a save: the linkage is
            // stored in LinkManage and returned to the caller. Otherwise a PL key built from the
            // edited linkID marks the delete answer. Any other matching message leaves the screen
            // waiting with its spinner.
            Link kept = UsefullUtill.getModelFromJSONStr(data, Link.class);
            int linkId = link.getPL().getOID().getLinkID();
            if (kept != null && kept.getPL() != null && kept.getPL().getOID() != null
                    && kept.getPL().getOID().getLinkID() != Integer.MAX_VALUE) {
                LinkManage.getInstance().addLink(device.getDeviceMac(), kept);
                setResult(RESULT_OK, new Intent().putExtra("link", UsefullUtill.getJSONStr(kept)));
            } else if (pl.has("2.1.1.3.255." + linkId)) {
                LinkManage.getInstance().removeLink(device.getDeviceMac(), linkId);
                setResult(RESULT_OK);
            } else {
                return;
            }
            // Clearing cmdSn before finishing makes any later copy of the same answer fail the SN
            // check.
            cmdSn = null;
            dismissHUMProgress();
            finish();
        } catch (JSONException e) {
            // Malformed JSON is only logged; the spinner stays up and the screen keeps waiting.
            BaseApplication.getLogger().e(e);
        }
    }
}
