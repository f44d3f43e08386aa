package com.landalia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.UserInfo;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.WifiUtils;
import com.p2p.core.P2PHandler;

/**
 * Joins the app to the P2P camera service: the signed-in account becomes the cameras' user
 * (NpcCommon.mThreeNum) and signs in to the service (BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED,
 * which lists the cameras on the main screen) and asks for the states of the cameras in FList,
 * SettingListener hears the cameras' answers, and each change of the phone's network sets
 * NpcCommon.mNetWorkType and tells the camera screens ("com.calrezo.NET_WORK_TYPE_CHANGE").
 */
public class P2PConnect {
    public static Context mContext;

    private static final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NpcCommon.mNetWorkType = WifiUtils.isWifiConnected(context)
                    ? NpcCommon.NETWORK_TYPE.NETWORK_WIFI : NpcCommon.NETWORK_TYPE.NETWORK_2GOR3G;
            context.sendBroadcast(new Intent("com.calrezo.NET_WORK_TYPE_CHANGE").setPackage(context.getPackageName()));
        }
    };

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        UserInfo user = BaseApplication.getMyApplication() == null ? null : BaseApplication.getMyApplication().getUserInfo();
        NpcCommon.mThreeNum = user == null ? "0" : String.valueOf(user.getId());
        if (mContext != app) {
            mContext = app;
            P2PHandler.getInstance().p2pInit(app, new SettingListener());
            BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED = P2PHandler.getInstance().p2pConnect(NpcCommon.mThreeNum);
            app.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            FList cameras = FList.getInstance();
            String[] ids = new String[cameras.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = cameras.get(i).contactId;
            }
            P2PHandler.getInstance().getFriendStatus(ids);
        }
    }
}
