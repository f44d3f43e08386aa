package com.calrezo.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calrezo.baselibrary.BaseActivity;
import com.landalia.utils.ApUtils;
import com.landalia.utils.WifiUtils;

/**
 * The user makes sure the camera waits to be set up. Then, with connectType 1 (the phone is on the
 * camera's AP network), the network for it is asked (ConfigureDeviceWiFiActivity, connectType 2);
 * else the camera's password is asked with the network (ConfigureDeviceWiFiActivity, connectType 1,
 * which hands both to a camera found near the phone).
 */
public class DeviceReadyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_ready);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.configure_camera));
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (getIntent().getIntExtra("connectType", 0) == 1) {
            String apWifiName = WifiUtils.getInstance().getConnectWifiName();
            intent = new Intent(this, ConfigureDeviceWiFiActivity.class);
            intent.putExtra("connectType", 2);
            intent.putExtra("apWifiName", apWifiName);
            intent.putExtra("apDeciceid", ApUtils.isApWifi(apWifiName) ? ApUtils.wifiNameSubToContactID(apWifiName) : "");
        } else {
            intent = new Intent(this, ConfigureDeviceWiFiActivity.class);
            intent.putExtra("connectType", 1);
        }
        startActivity(intent);
    }
}
