package com.calrezo.smarthome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.R;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SendPipeListener;

/**
 * The main screen of the signed-in account: its pages in the content area and the account's menu
 * in the left drawer. It starts the service that keeps the account's devices, and has it sync them
 * again when a screen finds its device gone.
 */
public class MainActivity extends GwBaseActivity {

    private static boolean hasNewMessage;
    private static Fragment currentFrag;
    /** The gateway whose devices the main screen shows, and that new sub-devices join. */
    private static XlinkDevice selectedGateway;

    private DrawerLayout drawerLayout;

    /** Tells the user when a command from the main screen did not reach its device. */
    public SendPipeListener sendPipeListener = new SendPipeListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int code, int messageId) {
            if (code != XlinkAgent.CODE_OK) {
                dismissHUMProgress();
                XlinkUtils.shortTips(MainActivity.this, getString(R.string.device_offline_operation_failed), XlinkUtils.TIP_ERR, null);
            }
        }
    };

    private final BroadcastReceiver syncErrReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CalrezoServer.start(MainActivity.this);
        }
    };

    public static boolean getHasNewMessage() {
        return hasNewMessage;
    }

    public static Fragment getCurrentFrag() {
        return currentFrag;
    }

    public static XlinkDevice getSelectedGateway() {
        return selectedGateway;
    }

    public static void setXLinkDevice(XlinkDevice gateway) {
        selectedGateway = gateway;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.main_drawer);
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        TextView userName = findViewById(R.id.main_left_user_name);
        userName.setText(userInfo.getNickname());
        IntentFilter filter = new IntentFilter(BaseApplication.BROADCAST_DEVICE_SYNC_ERR);
        filter.addAction(BaseApplication.BROADCAST_SUBDEVICE_SYNC_ERR);
        registerReceiver(syncErrReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        CalrezoServer.start(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(syncErrReceiver);
        super.onDestroy();
    }

    public void setDevice(XlinkDevice xlinkDevice) {
        setXlinkDevice(xlinkDevice);
    }

    public void openDrawers() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void deviceData(String data) {
        BaseApplication.getLogger().json(data);
    }

    @Override
    public void onClickListener(View v) {
    }
}
