/*
 * Offers two gateway network setup paths, Wi-Fi and AP. Both open ConfigurationWizardActivity with
 * this screen's extras, and the AP path adds "ap_smart-link" set to true. The screen then closes
 * itself, and a touch listener shrinks each option slightly while it is pressed.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

public class GatewayNetworkModeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private TextView txtApConnect;
    private TextView txtWifiConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gateway_network_mode);
        txtWifiConnect = (TextView) findViewById(R.id.txt_wifi_connect);
        txtApConnect = (TextView) findViewById(R.id.txt_ap_connect);

        // Both options get touch and click listeners. onTouch returns false, so the touch is not
        // consumed and the click still fires.
        txtWifiConnect.setOnTouchListener(this);
        txtApConnect.setOnTouchListener(this);
        txtWifiConnect.setOnClickListener(this);
        txtApConnect.setOnClickListener(this);

        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.access_mode));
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
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Rapid repeat clicks on the same view are dropped so the wizard is not opened twice.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) {
            BaseApplication.getLogger().d("点击过快！");
            return;
        }
        switch (v.getId()) {
            case R.id.txt_wifi_connect:      //网关配置WiFi
                openActivity(ConfigurationWizardActivity.class, getIntent().getExtras());
                break;
            case R.id.txt_ap_connect:       //网关配置WiFi
                Bundle bundle = new Bundle();
                // The extras are copied into a new Bundle so the flag can be added without
                // changing this activity's own intent.
                bundle.putAll(getIntent().getExtras());
                bundle.putBoolean("ap_smart-link", true);
                startActivityForName("com.calrezo.smarthome.activity.ConfigurationWizardActivity", bundle);
                break;
            default:
                // Unknown views return here without reaching finish, so only the two options close
                // the screen.
                return;
        }
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN scales to 0.95 and UP or CANCEL restores 1. Other actions such as MOVE
        // return early and leave the scale unchanged.
        float tempVal = 1;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                tempVal = 0.95f;
                break;
            case MotionEvent.ACTION_UP:
                tempVal = 1f;
                break;
            case MotionEvent.ACTION_CANCEL:
                tempVal = 1f;
                break;
            default:
                return false;
        }
        v.setScaleX(tempVal);
        v.setScaleY(tempVal);
        return false;
    }
}
