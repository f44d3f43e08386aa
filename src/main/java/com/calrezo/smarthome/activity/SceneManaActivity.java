package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.baselibrary.mode.scene.PLBean;
import com.calrezo.baselibrary.mode.scene.pLBean.SceneBean;
import com.calrezo.baselibrary.mode.scene.pLBean.sceneBean.ExecListBean;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes or changes a scene of the gateway ("device-mac"; "scene" the scene to change): its name,
 * icon (SceneIconChooseActivity) and actions (added through LaunchConditionActivity, removed from
 * the list). Save writes it to the gateway and, once the gateway has kept it, returns it as JSON
 * under "scene" with RESULT_OK; delete removes a kept scene from the gateway.
 */
public class SceneManaActivity extends GwBaseActivity {

    private static final int REQUEST_ICON = 1001;
    private static final int REQUEST_EXEC = 1002;

    private EditText editName;
    private ImageView imgIcon;
    private LinearLayout llExecs;
    private Scene scene;
    private SceneIcon sceneIcon = SceneIcon.coffee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scene_mana);
        editName = findViewById(R.id.edit_scene_name);
        imgIcon = findViewById(R.id.img_scene_icon);
        llExecs = findViewById(R.id.ll_scene_execs);
        TextView txtTitleRight = findViewById(R.id.title_tv_Right);
        View txtDelete = findViewById(R.id.txt_scene_delete);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.Save);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        for (View v : new View[]{txtTitleRight, imgIcon, findViewById(R.id.txt_scene_add_exec), txtDelete}) {
            v.setOnClickListener(this);
        }
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.Scene));
        setReturnImage(R.drawable.personal_back);
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }

        scene = UsefullUtill.getModelFromJSONStr(getIntent().getStringExtra("scene"), Scene.class);
        if (scene == null || scene.getPL() == null || scene.getPL().getOID() == null) {
            scene = new Scene();
            scene.setPL(new PLBean());
            scene.getPL().setOID(new SceneBean());
        }
        SceneBean bean = scene.getPL().getOID();
        if (bean.getExecList() == null) {
            bean.setExecList(new ArrayList<ExecListBean>());
        }
        for (SceneIcon icon : SceneIcon.values()) {
            if (icon.getIconId() == bean.getICON()) {
                sceneIcon = icon;
            }
        }
        editName.setText(bean.getName());
        txtDelete.setVisibility(bean.getSceneID() == Integer.MAX_VALUE ? View.GONE : View.VISIBLE);
        showScene();
    }

    /** Shows the icon and one row for each action, with its device and what it does. */
    private void showScene() {
        imgIcon.setImageResource(sceneIcon.getIconResId());
        llExecs.removeAllViews();
        List<ExecListBean> execs = scene.getPL().getOID().getExecList();
        for (int i = 0; i < execs.size(); i++) {
            View row = getLayoutInflater().inflate(R.layout.item_mana_row, llExecs, false);
            ((TextView) row.findViewById(R.id.txt_row_name)).setText(execText(execs.get(i)));
            View delete = row.findViewById(R.id.img_row_delete);
            delete.setTag(execs.get(i));
            delete.setOnClickListener(this);
            llExecs.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private String execText(ExecListBean exec) {
        switch (exec.getType()) {
            case 0:
                SubDevice subDevice = SubDeviceManage.getInstance().getDevice(device.getDeviceMac(), exec.getDeviceId());
                ExecBean execBean = UsefullUtill.getModelFromJSONStr(UsefullUtill.getJSONStr(exec), ExecBean.class);
                return (subDevice == null ? getString(R.string.not_know) : subDevice.getDeviceName())
                        + " " + ExecBeanUtil.execToString(execBean, device);
            case 1:
                ExecBean gatewayExec = UsefullUtill.getModelFromJSONStr(UsefullUtill.getJSONStr(exec), ExecBean.class);
                return device.getDeviceName() + " " + ExecBeanUtil.execToString(gatewayExec, device);
            case 5:
                XlinkDevice rc = DeviceManage.getInstance().getDevice(exec.getDMAC());
                return (rc == null ? getString(R.string.not_know) : rc.getDeviceName()) + " " + getString(R.string.rc_code_rc);
            case 6:
                return getString(exec.getZLO() == 1 ? R.string.scene_mana_all_light_on : R.string.scene_mana_all_light_off);
            default:
                return getString(R.string.not_know);
        }
    }

    @Override
    public void onClickListener(View v) {
        if (!UsefullUtill.judgeClick(R.layout.activity_scene_mana, 100)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_scene_icon:
                Intent icon = new Intent(this, SceneIconChooseActivity.class);
                icon.putExtra("selectedSceneIcon", sceneIcon);
                startActivityForResult(icon, REQUEST_ICON);
                break;
            case R.id.txt_scene_add_exec:
                bundle.putString("scene", UsefullUtill.getJSONStr(scene));
                bundle.putBoolean("isdevice", true);
                bundle.putString("device-mac", device.getDeviceMac());
                Intent exec = new Intent(this, LaunchConditionActivity.class);
                exec.putExtras(bundle);
                startActivityForResult(exec, REQUEST_EXEC);
                break;
            case R.id.img_row_delete:
                scene.getPL().getOID().getExecList().remove(v.getTag());
                showScene();
                break;
            case R.id.title_tv_Right:
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, R.string.scene_mana_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (scene.getPL().getOID().getExecList().isEmpty()) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                scene.getPL().getOID().setName(name);
                scene.getPL().getOID().setICON(sceneIcon.getIconId());
                int sn = SmartPlug.mgetSN();
                cmdSn = sn + "";
                if (sendData(CalrezoCom.setScene(sn, 1, scene.getPL().getOID()))) {
                    showHUDProgress();
                }
                break;
            case R.id.txt_scene_delete:
                int deleteSn = SmartPlug.mgetSN();
                cmdSn = deleteSn + "";
                if (sendData(CalrezoCom.deleteScene(deleteSn, 1, scene.getPL().getOID().getSceneID()))) {
                    showHUDProgress();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ICON && data.getSerializableExtra("selectedSceneIcon") != null) {
            sceneIcon = (SceneIcon) data.getSerializableExtra("selectedSceneIcon");
        } else if (requestCode == REQUEST_EXEC) {
            ExecListBean exec = UsefullUtill.getModelFromJSONStr(data.getStringExtra("exec"), ExecListBean.class);
            if (exec != null) {
                scene.getPL().getOID().getExecList().add(exec);
            }
        }
        showScene();
    }

    /** The gateway's answer to save (the scene as kept, with its id) or to delete. */
    @Override
    public void deviceData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            JSONObject pl = json.optJSONObject("PL");
            if (cmdSn == null || !cmdSn.equals(json.optString("SN")) || pl == null) {
                return;
            }
            Scene kept = UsefullUtill.getModelFromJSONStr(data, Scene.class);
            if (kept != null && kept.getPL() != null && kept.getPL().getOID() != null
                    && kept.getPL().getOID().getSceneID() != Integer.MAX_VALUE) {
                SceneManage.getInstance().addScene(device.getDeviceMac(), kept);
                setResult(RESULT_OK, new Intent().putExtra("scene", UsefullUtill.getJSONStr(kept)));
            } else if (pl.has("2.1.1.2.255." + scene.getPL().getOID().getSceneID())) {
                SceneManage.getInstance().removeScene(device.getDeviceMac(), scene.getPL().getOID().getSceneID());
                setResult(RESULT_OK);
            } else {
                return;
            }
            cmdSn = null;
            dismissHUMProgress();
            finish();
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
