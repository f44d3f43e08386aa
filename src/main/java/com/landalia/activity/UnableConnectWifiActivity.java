/*
 * Shows one of two fragments in a single container and closes itself when the add-device flow
 * ends. onCreate copies the launch extras into fields, then shows the first fragment. initFrag
 * packs those fields into a Bundle and picks the fragment from fragType: 0 gives
 * UnableConnectWifiFrag, any other value gives ManualConnectWifiFrag. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, switches to the manual fragment on
 * REPLACE_MANUAL_CONNECT_WIFI. It finishes the screen on the success, failure or exit actions. The
 * back button steps from the manual fragment back to the first one before it closes anything.
 */
package com.landalia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.fragment.ManualConnectWifiFrag;
import com.landalia.fragment.UnableConnectWifiFrag;

public class UnableConnectWifiActivity extends BaseActivity implements View.OnClickListener {
    private UnableConnectWifiFrag unableConnectWifiFrag;
    private ManualConnectWifiFrag manualConnectWifiFrag;
    private ImageView back_btn;
    private TextView tv_title;
    String apWifiName;
    String apDeciceid;
    String ssidName;
    String ssidPwd;
    int ssidType;
    String devicePwd;
    int connectType;
    boolean isSwitchSingle;

    /**
     * Records which fragment is showing. 0 means the unable-connect fragment and any other value
     * means the manual one. onClick reads it to decide whether back leaves the screen or steps
     * back.
     */
    int fragType=0;
    @Override
    public int getActivityInfo_2() {
        return 94;
    }

    /**
     * A fresh Bundle is built on every call. Each fragment only receives it when that fragment is
     * first created, because the replace methods call setArguments only on a null field. Later
     * calls reuse the cached instance with its original arguments.
     */
    public void initFrag(int fragType){
        this.fragType=fragType;
        Bundle bundle=new Bundle();
        bundle.putString("apWifiName",apWifiName);
        bundle.putString("apDeciceid",apDeciceid);
        bundle.putString("ssidName",ssidName);
        bundle.putString("ssidPwd",ssidPwd);
        bundle.putInt("ssidType",ssidType);
        bundle.putString("devicePwd",devicePwd);
        bundle.putInt("connectType",connectType);
        bundle.putBoolean("isSwitchSingle",isSwitchSingle);
        bundle.putBoolean("isSwitchNetWork",isSwitchNetWork);
        if (fragType==0){
            replaceUnableConnectWifiFrag(bundle);
        }else {
            replaceManualConnectWifiFrag(bundle);
        }
    }

    public void initUI(){
        tv_title= (TextView) findViewById(R.id.tv_title);
        back_btn= (ImageView) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // From the manual fragment, back shows the cached first fragment again instead of
        // finishing.
        if (v.getId() == R.id.back_btn) {
            if (fragType==0){
                finish();
            }else {
                initFrag(0);
            }
        }

    }

    /**
     * Keeps onDestroy from unregistering a receiver that was never registered. Android throws
     * IllegalArgumentException when that happens.
     */
    boolean isRegFilter=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unable_connect_wifi);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        apWifiName=getIntent().getStringExtra("apWifiName");
        apDeciceid=getIntent().getStringExtra("apDeciceid");
        ssidName=getIntent().getStringExtra("ssidName");
        ssidPwd=getIntent().getStringExtra("ssidPwd");
        // Absent extras give ssidType -1, connectType 1 and isSwitchSingle false. isSwitchNetWork
        // keeps its field default of false.
        ssidType=getIntent().getIntExtra("ssidType",-1);
        devicePwd=getIntent().getStringExtra("devicePwd");
        connectType=getIntent().getIntExtra("connectType",1);
        isSwitchSingle=getIntent().getBooleanExtra("isSwitchSingle",false);
        isSwitchNetWork=getIntent().getBooleanExtra("isSwitchNetWork",isSwitchNetWork);
        // initUI must run before initFrag, because the replace methods write into tv_title.
        initUI();
        // fragType is still 0 at this point, so the screen always opens on the unable-connect
        // fragment.
        initFrag(fragType);
        regFliter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegFilter){
            unregisterReceiver(br);
            isRegFilter=false;
        }
    }

    boolean isSwitchNetWork=false;
    public void regFliter(){
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.calrezo.REPLACE_MANUAL_CONNECT_WIFI");
        filter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        filter.addAction("com.calrezo.EXIT_ADD_DEVICE");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        registerReceiver(br,filter);
        isRegFilter=true;
    }

    BroadcastReceiver br=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action passes through without effect, since the filter registers only
            // these five.
            if (intent.getAction().equals("com.calrezo.REPLACE_MANUAL_CONNECT_WIFI")){
                initFrag(1);
            }else if (intent.getAction().equals("com.calrezo.ADD_CONTACT_SUCCESS")
                    || intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_SUCCESS")
                    || intent.getAction().equals("com.calrezo.EXIT_ADD_DEVICE")
                    ||intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_FAILED")){
                finish();
            }
        }
    };

    /**
     * commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws after
     * the state is saved. executePendingTransactions applies the replace at once. Any exception is
     * printed and swallowed, which leaves the previous fragment in place.
     */
    public void replaceFragment(int resId, Fragment fragment, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(resId, fragment, tag);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceManualConnectWifiFrag(Bundle bundle) {
        tv_title.setText(getResources().getString(R.string.choosee_device_wifi));
        // Created once and then reused, so switching back and forth keeps the same fragment
        // instance.
        if (manualConnectWifiFrag == null) {
            manualConnectWifiFrag = new ManualConnectWifiFrag();
            manualConnectWifiFrag.setArguments(bundle);
        }
        replaceFragment(R.id.fragContainer, manualConnectWifiFrag, "manualConnectWifiFrag");
    }

    public void replaceUnableConnectWifiFrag(Bundle bundle) {
        tv_title.setText(getResources().getString(R.string.connecting_to));
        if (unableConnectWifiFrag == null) {
            unableConnectWifiFrag = new UnableConnectWifiFrag();
            unableConnectWifiFrag.setArguments(bundle);
        }
        replaceFragment(R.id.fragContainer, unableConnectWifiFrag, "unableConnectWifiFrag");
    }
}
