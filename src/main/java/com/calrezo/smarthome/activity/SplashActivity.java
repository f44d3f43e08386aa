package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.smarthome.R;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher. With an account kept under "UserInfo" it opens the main screen for it; without
 * one it stays here and says that no account is signed in (the app has no sign-in screen).
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UserInfo userInfo = Hawk.get("UserInfo");
        if (userInfo != null) {
            BaseApplication.getMyApplication().setUserInfo(userInfo);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
