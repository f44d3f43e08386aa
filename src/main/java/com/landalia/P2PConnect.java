package com.landalia;

import android.content.Context;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.UserInfo;
import com.landalia.global.NpcCommon;
import com.p2p.core.P2PHandler;

/**
 * Joins the app to the P2P camera service: the signed-in account becomes the cameras' user
 * (NpcCommon.mThreeNum) and signs in to the service (BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED,
 * which lists the cameras on the main screen), and SettingListener hears the cameras' answers.
 */
public class P2PConnect {
    public static Context mContext;

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        UserInfo user = BaseApplication.getMyApplication() == null ? null : BaseApplication.getMyApplication().getUserInfo();
        NpcCommon.mThreeNum = user == null ? "0" : String.valueOf(user.getId());
        if (mContext != app) {
            mContext = app;
            P2PHandler.getInstance().p2pInit(app, new SettingListener());
            BaseApplication.GW_ACCOUNT_LOGIN_SUCCEED = P2PHandler.getInstance().p2pConnect(NpcCommon.mThreeNum);
        }
    }
}
