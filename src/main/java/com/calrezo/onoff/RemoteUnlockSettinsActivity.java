/*
 * Screen with one toggle that turns remote unlock on or off for the current sub-device. The toggle
 * starts from the device's MA value. Each flip sends a lock-set frame with RE set to 1 or 0 and
 * shows a progress HUD. `deviceData` ends the pending send with a success tip, or with an error
 * tip that also moves the toggle back.
 */
package com.calrezo.onoff;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.LockSet;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.widget.togglebutton.ToggleButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteUnlockSettinsActivity extends GwBaseActivity {

    private ImageView titlebarreturn;
    private TextView titlebartitle;
    private MaterialSpinner titlebartitlespinner;
    private TextView subtitlebartitle;
    private ImageView titlebarmore;
    private ImageView titlebarredpoint;
    private TextView titletvRight;
    private ImageView titlebarshare;
    private FrameLayout titlebar;
    private TextView txtremoteunlock;
    private ToggleButton toggleremoteunlock;
    /**
     * The state restored on failure. It starts as the current state, and after each flip it holds
     * the state from before that flip.
     */
    private boolean isEn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_remote_unlock_settings);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        titlebar = findViewById(R.id.title_bar);
        titlebarreturn = findViewById(R.id.title_bar_return);
        titlebartitle = findViewById(R.id.title_bar_title);
        titlebartitlespinner = findViewById(R.id.title_bar_title_spinner);
        subtitlebartitle = findViewById(R.id.sub_title_bar_title);
        titlebarmore = findViewById(R.id.title_bar_more);
        titlebarredpoint = findViewById(R.id.title_bar_redpoint);
        titletvRight = findViewById(R.id.title_tv_Right);
        titlebarshare = findViewById(R.id.title_bar_share);
        toggleremoteunlock = findViewById(R.id.toggle_remote_unlock);
        txtremoteunlock = findViewById(R.id.txt_remote_unlock);
        titlebarreturn.setOnClickListener(this);
        titlebartitle.setText(getString(R.string.devicecommon_Remote_unlock_settings));
        BaseApplication.getLogger().i("Ma:" + subDevice.getMA());
        // Only an MA value of exactly 1 counts as enabled. Any other value shows the toggle off.
        if (subDevice.getMA() == 1) {
            isEn = true;
            toggleremoteunlock.setToggleOn();
        } else {
            isEn = false;
            toggleremoteunlock.setToggleOff();
        }
        toggleremoteunlock.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(View view, boolean on) {
                if (on) {
                    // The toggle's new state is sent as RE: 1 for on, 0 for off.
                    sendPass(1);
                } else {
                    sendPass(0);
                }
                // Stores the state from before the flip. For example, switching on sets `isEn` to
                // false, so an RC 0 reply turns the toggle back off.
                isEn = !on;
            }
        });

    }

    /**
     * Set by `sendPass` and cleared by `deviceData`, so only replies to a pending send show a tip
     * or change the toggle.
     */
    private boolean isSend = false;

    /**
     * The parameter shadows the field and only sets RE. It does not change the stored `isEn`.
     */
    private void sendPass(int isEn) {
        showHUDProgress();
        isSend = true;
        LockSet lockSet = new LockSet();
        lockSet.setRE(isEn);
        String data = CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                CalrezoCom.getLock(lockSet));
        BaseApplication.getLogger().json(data);
        sendData(data, null);
    }

    @Override
    public void deviceData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            JSONObject jsonObject1 = jsonObject.getJSONObject("PL").getJSONObject("2.1.1.0.y1.y2.index.32".replace("y1", "" + SmartHomeUtils.typeToY1(subDevice.getDeviceType()))
                    .replace("y2", "" + SmartHomeUtils.typeToY2(subDevice.getDeviceType()))
                    .replace("index", subDevice.getIndex() + ""));
            int RC = jsonObject.getInt("RC");
            // RC 2 leaves the send pending.
            if (RC == 2) {
                return;
            }
            // RC 0 on a pending send restores the previous toggle state and shows the error tip.
            if (RC == 0) {
                if (isSend) {
                    // 设置失败，恢复状态
                    if (isEn) {
                        toggleremoteunlock.setToggleOn();
                    } else {
                        toggleremoteunlock.setToggleOff();
                    }
                    dismissHUMProgress();
                    XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
                    isSend = false;
                }
                return;
            }
            // The parsed settings are not checked. Any RC other than 0 or 2 is treated as success.
            LockSet lockSet = Convert.fromJson(jsonObject1.toString(), LockSet.class);
            if (isSend) {
                dismissHUMProgress();
                XlinkUtils.shortTips(this, getString(R.string.gpio_success), 1, null);
                isSend = false;
            }
        } catch (JSONException e) {

        }

    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }

    }


}
