package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.smarthome.R;

/**
 * The main screen of the signed-in account: its pages in the content area and the account's menu
 * in the left drawer.
 */
public class MainActivity extends BaseActivity {

    private static boolean hasNewMessage;
    private static Fragment currentFrag;

    private DrawerLayout drawerLayout;

    public static boolean getHasNewMessage() {
        return hasNewMessage;
    }

    public static Fragment getCurrentFrag() {
        return currentFrag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.main_drawer);
        UserInfo userInfo = BaseApplication.getMyApplication().getUserInfo();
        TextView userName = findViewById(R.id.main_left_user_name);
        userName.setText(userInfo.getNickname());
    }

    public void openDrawers() {
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
