/*
 * Shows the scenes cached in SceneManage for the gateway at once, then asks the gateway for them.
 * Each scene the gateway reports through deviceData is stored in that cache, and the list is
 * rebuilt. The scenes list and the adapter's rows share one order, so a selected label is turned
 * back into a scene by its index. The selection lives in the adapter as a label, and initScenes
 * carries it over each time it builds a new adapter.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.baselibrary.utils.ExecBeanUtil;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.adapter.ExecAdapter;
import com.calrezo.smarthome.modle.DeviceCondition;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.view.DeviceActionDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks one of the gateway's scenes ("device-mac"), asking the gateway for them again on opening.
 * Confirm returns it with RESULT_OK: for a scene switch ("isSituationSwitch") its id as "sceneId",
 * which "sceneId" preselects; for a linkage an action that runs it, as JSON under "execBean".
 */
public class LinkAddExecSceneActivity extends GwBaseActivity {

    /**
     * Kept in the same order as the adapter rows and labels(), which confirm relies on.
     */
    private final List<Scene> scenes = new ArrayList<>();
    private SwipeMenuRecyclerView recyclerScenes;
    private ExecAdapter execAdapter;
    /**
     * Integer.MAX_VALUE when the caller gave no id; deviceData never stores a scene with that id.
     */
    private int selectedSceneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_add_exec_scene);
        TextView txtTitleRight = findViewById(R.id.title_tv_Right);
        recyclerScenes = findViewById(R.id.recycler_scenes);
        txtTitleRight.setOnClickListener(this);
        txtTitleRight.setVisibility(View.VISIBLE);
        txtTitleRight.setText(R.string.confirm);
        txtTitleRight.setTextColor(getResources().getColor(R.color.btn_regist_color));
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.Scene));
        setReturnImage(R.drawable.personal_back);
        recyclerScenes.addItemDecoration(new DeviceActionDecoration());
        recyclerScenes.setLayoutManager(new LinearLayoutManager(this));

        selectedSceneId = getIntent().getIntExtra("sceneId", Integer.MAX_VALUE);
        // device comes from GwBaseActivity; without it the screen closes and a sync-error
        // broadcast goes out.
        if (device == null) {
            finish();
            BaseApplication.sendDeviceSyncErrBroadcast();
            return;
        }
        // The cached scenes show before any reply arrives.
        initScenes();
        // Replies arrive in deviceData, which refreshes the list.
        sendData(CalrezoCom.getOID(SmartPlug.mgetSN(), 1, Collections.singletonList("2.1.1.2.0")));
    }

    private void initScenes() {
        // a choice the user made stays; else the scene the caller named is chosen
        String selected = execAdapter == null ? null : execAdapter.getSelectedExec();
        scenes.clear();
        scenes.addAll(SceneManage.getInstance().findAllScene(device.getDeviceMac()));
        List<DeviceCondition> list = new ArrayList<>();
        for (Scene scene : scenes) {
            String label = scene.getPL().getOID().getName();
            list.add(new DeviceCondition(SceneIcon.getSceneIconResId(scene.getPL().getOID().getICON()), label));
            // Only the first scene with the caller's id is taken, and only when the user has not
            // picked one yet.
            if (selected == null && scene.getPL().getOID().getSceneID() == selectedSceneId) {
                selected = label;
            }
        }
        // A new adapter is built on every refresh, which is why the selection is read first and
        // set again here.
        execAdapter = new ExecAdapter(this, list, this);
        execAdapter.setSelectedExec(selected);
        recyclerScenes.setAdapter(execAdapter);
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Scene scene : scenes) {
            labels.add(scene.getPL().getOID().getName());
        }
        return labels;
    }

    @Override
    public void deviceData(String data) {
        // Replies that do not parse into a scene with an id are ignored.
        Scene scene = UsefullUtill.getModelFromJSONStr(data, Scene.class);
        if (scene != null && scene.getPL() != null && scene.getPL().getOID() != null
                && scene.getPL().getOID().getSceneID() != Integer.MAX_VALUE) {
            SceneManage.getInstance().addScene(device.getDeviceMac(), scene);
            initScenes();
        }
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.txt_device_exec:
                if (v.getTag() != null) {
                    execAdapter.setSelectedExec(v.getTag().toString());
                }
                break;
            case R.id.title_tv_Right:
                // A label maps to its row index; with rows "Home" and "Away", choosing "Away"
                // gives 1 and scenes.get(1). Scenes that share a name always resolve to the first
                // of them.
                int at = execAdapter == null || TextUtils.isEmpty(execAdapter.getSelectedExec())
                        ? -1 : labels().indexOf(execAdapter.getSelectedExec());
                if (at < 0) {
                    Toast.makeText(this, R.string.toast_do_not_set_operation, Toast.LENGTH_SHORT).show();
                    return;
                }
                int sceneId = scenes.get(at).getPL().getOID().getSceneID();
                Intent intent = new Intent();
                // A scene switch receives the bare id; a linkage receives a full action.
                if (getIntent().getBooleanExtra("isSituationSwitch", false)) {
                    intent.putExtra("sceneId", sceneId);
                } else {
                    // The action that runs the scene is built from its id and returned as JSON.
                    intent.putExtra("execBean", UsefullUtill.getJSONStr(ExecBeanUtil.setScenExec(sceneId)));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
