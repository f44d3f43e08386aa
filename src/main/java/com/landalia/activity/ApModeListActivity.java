/*
 * Lists devices that the shared FList search has found in AP mode, lets the user pick one, and
 * sends that device the home Wi-Fi settings this screen got in its intent. onCreate reads the
 * settings, builds the list, registers the broadcast receiver and schedules repeated searches, and
 * each AP_SEARCH_END broadcast refreshes the list. Picking a device joins its access point and
 * then calls sendApWifiMsg, either at once or when a NET_WORK_TYPE_CHANGE broadcast arrives. The
 * chosen apWifiName and apDeviceId, the loading dialog and the isReceive flag are shared by the
 * click path, the reply handler and the dialog's timeout, which together decide whether to open
 * the waiting screen or the failure screen.
 */
package com.landalia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.adapter.ApModeListAdapter;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.landalia.utils.WifiUtils;
import com.landalia.widget.NormalDialog;
import com.landalia.widget.PromptDialog;
import com.p2p.core.utils.MyUtils;
import com.p2p.core.utils.UDPApHander;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the device list and the whole send-and-wait exchange with one chosen device; the
 * View.OnClickListener serves the back button, the refresh icon and the "no device" link.
 */
public class ApModeListActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back_btn;
    private RecyclerView list_ap;

    private ImageView iv_refresh;
    TextView tv_no_device;

    PtrFrameLayout mPtrFrame;
    private PtrClassicDefaultHeader mPtrClassicHeader;
    /**
     * Set only by regfilter, so onDestroy unregisters the receiver only when it was really
     * registered.
     */
    boolean isRegFilter = false;

    /**
     * These four values come from the launching intent and are only passed on: into the packet for
     * the device, to connectWifi when returning to the home network, and as extras to the next
     * screens.
     */
    String ssidName;
    String ssidPwd;
    int ssidType;
    String devicePwd;

    private Context context;

    private ApModeListAdapter adapter;
    Animation animation;

    Timer timer = new Timer();
    /**
     * A dialog that is non-null and showing marks a pending send; both the receiver and myhandler
     * check this before acting.
     */
    NormalDialog loadingdialog;
    /**
     * Cleared at the start of every send and set by a result-0 reply, so the timeout can tell
     * whether this device answered during the current attempt.
     */
    boolean isReceive = false;
    public String apDeviceId;
    public String apWifiName;
    /**
     * Receives the six actions registered in regfilter for as long as the activity is alive,
     * including while it is paused.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getAction() != null) {
                BaseApplication.getLogger().e(intent.getAction());
                // The spinner is stopped only when the search found at least one device; in every
                // case the list and layout are redrawn and any pull-to-refresh is closed, since
                // this broadcast is the only place that ends it.
                if (intent.getAction().equals("com.calrezo.AP_SEARCH_END")) {
                    int size = FList.getInstance().getAp868DeviceListSize();
                    if(size > 0){
                        if(animation != null){
                            animation.cancel();
                            iv_refresh.clearAnimation();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    showRefresh(size);
                    mPtrFrame.refreshComplete();
                } else if(intent.getAction().equals("com.calrezo.ADD_CONTACT_SUCCESS") ||
                        intent.getAction().equals("com.calrezo.EXIT_ADD_DEVICE")|| intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_FAILED")){
                    finish();
                }else if(intent.getAction().equals("com.calrezo.NET_WORK_TYPE_CHANGE")){
                    // Joining the device's access point changes the network type, and that is when
                    // a send deferred by connectApWifiAndsend takes place; a showing loading
                    // dialog is what tells a pending send apart from an unrelated network change.
                    if(NpcCommon.mNetWorkType == NpcCommon.NETWORK_TYPE.NETWORK_WIFI
                            && loadingdialog != null && loadingdialog.isShowing()){
                        sendApWifiMsg();
                    }
                }else if(intent.getAction().equals("com.calrezo.RADAR_SET_WIFI_SUCCESS")){
                    finish();
                }
            }
        }
    };

    /**
     * Needs the context field to be set first, which onCreate does just before calling it.
     */
    public void initUI(){
        back_btn = (ImageView) findViewById(R.id.back_btn);
        list_ap = (RecyclerView) findViewById(R.id.list_ap);

        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        tv_no_device = (TextView) findViewById(R.id.tv_no_device);

        // Adds the underline flag to the existing paint flags so the "no device" text looks like a
        // link while keeping its other flags.
        tv_no_device.getPaint().setFlags(tv_no_device.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        back_btn.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        tv_no_device.setOnClickListener(this);

        mPtrFrame = (PtrFrameLayout) this.findViewById(R.id.mPtrFrame);
        mPtrClassicHeader = new PtrClassicDefaultHeader(context);
        mPtrFrame.setLoadingMinTime(1000 );
        mPtrFrame.setDurationToCloseHeader(1500);
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setHeaderView(mPtrClassicHeader);
        mPtrFrame.addPtrUIHandler(mPtrClassicHeader);
        mPtrFrame.setPtrHandler(ptrHandler);

        adapter = new ApModeListAdapter(context);
        adapter.setOnItemClickListenr(listener);
        list_ap.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        list_ap.setAdapter(adapter);

        // With an empty list the spinner starts as well, but a new search is started whatever the
        // size, so an existing list is refreshed too.
        int size = FList.getInstance().getAp868DeviceListSize();
        showRefresh(size);
        if(size <= 0) {
            startSearch();
        }

        FList.getInstance().searchApDevice();
    }

    /**
     * Switches between two layouts: with size 0 only the refresh icon and the "no device" link are
     * shown, and with size 1 or more only the pull-to-refresh list. The handler is detached while
     * the list is hidden so no pull can trigger a refresh, and it is attached again once devices
     * exist.
     */
    private void showRefresh(int size){
        BaseApplication.getLogger().e("size:" + size);
        if(size <= 0){
            mPtrFrame.setVisibility(View.GONE);
            list_ap.setVisibility(View.GONE);
            iv_refresh.setVisibility(View.VISIBLE);
            tv_no_device.setVisibility(View.VISIBLE);
            mPtrFrame.setPtrHandler(null);
        }else {
            mPtrFrame.setVisibility(View.VISIBLE);
            list_ap.setVisibility(View.VISIBLE);
            iv_refresh.setVisibility(View.GONE);
            tv_no_device.setVisibility(View.GONE);
            mPtrFrame.setPtrHandler(ptrHandler);
        }
    }

    /**
     * A pull starts a new search and the frame stays in its refreshing state until the
     * AP_SEARCH_END broadcast calls refreshComplete.
     */
    PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            FList.getInstance().searchApDevice();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Lets the pull start only when the list is scrolled to its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        public void onUIReresh(PtrFrameLayout frame) {

        }

        public void onRefreshComplete(PtrFrameLayout frame) {
        }

    };

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_btn){
            finish();
        }else if(v.getId() == R.id.iv_refresh){
            // Starts a new search and the spinner; the icon stays unclickable until the spinner
            // animation ends.
            FList.getInstance().searchApDevice();
            startSearch();
        }else if(v.getId() == R.id.tv_no_device){
            // Shows a dialog built from the dialog_ap_device_not_in_list layout, titled with the
            // no_ap_device string.
            PromptDialog promptDialog = new PromptDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_ap_device_not_in_list,null);
            promptDialog.setTitle(context.getResources().getString(R.string.no_ap_device));
            promptDialog.addView(view);
            promptDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_mode_list);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        context = this;
        ssidName = getIntent().getStringExtra("ssidName");
        ssidPwd = getIntent().getStringExtra("ssidPwd");
        // Defaults to -1 when the intent carries no ssidType.
        ssidType = getIntent().getIntExtra("ssidType",-1);
        devicePwd = getIntent().getStringExtra("devicePwd");
        BaseApplication.getLogger().e("ssidName:" + ssidName + "\tssidType:" + ssidType);
        initUI();
        regfilter();

        // The first periodic search runs after 2 seconds and then every 10 seconds, on the Timer's
        // own thread rather than the main thread.
        timer.schedule(timerTask,2000,10000);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer, its task and the dialog's timer so no search or timeout callback runs
        // against a destroyed activity.
        super.onDestroy();
        if(isRegFilter)
        {
            unregisterReceiver(br);
            isRegFilter = false;
        }
        if(timer != null)
            timer.cancel();
        if(timerTask != null)
            timerTask.cancel();
        if(loadingdialog != null)
            loadingdialog.cancelTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops sending and listening, so a pending exchange resumes only if
        // sendApWifiMsg is called again.
        UDPApHander.getInstance(context).stopSend();
        UDPApHander.getInstance(context).StopListen();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void regfilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calrezo.AP_SEARCH_END");
        filter.addAction("com.calrezo.ADD_CONTACT_SUCCESS");
        filter.addAction("com.calrezo.EXIT_ADD_DEVICE");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_FAILED");
        filter.addAction("com.calrezo.NET_WORK_TYPE_CHANGE");
        filter.addAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
        registerReceiver(br,filter);
        isRegFilter = true;
    }

    /**
     * Each rotation lasts 300 ms and runs twice because of the repeat count of 1, so the icon is
     * blocked from taps for about 600 ms and made clickable again in onAnimationEnd.
     */
    public void startSearch(){

        //创建旋转动画效果
        animation = AnimationUtils.loadAnimation(context,
                R.anim.progress_refresh);
        //设置匀速插值器
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(300);
        //设置动画重复次数
        animation.setRepeatCount(1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_refresh.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_refresh.startAnimation(animation);
        iv_refresh.setClickable(false);
    }

    /**
     * Stores the chosen access point name and device id in fields, because the later send, reply
     * handler and timeout all read them.
     */
    private ApModeListAdapter.onApItemClickListener listener = new ApModeListAdapter.onApItemClickListener() {
        @Override
        public void onItemClick(String apWifiName, String deviceId) {
            ApModeListActivity.this.apWifiName = apWifiName;
            ApModeListActivity.this.apDeviceId = deviceId;
            connectApWifiAndsend();
        }
    };

    /**
     * When the phone is already on the device's network the send starts now; otherwise it asks to
     * join that network with an empty password and type 2 and shows the dialog, leaving the send
     * to the NET_WORK_TYPE_CHANGE broadcast. If the join request throws, the failure screen opens
     * at once.
     */
    private void connectApWifiAndsend(){
        if( WifiUtils.getInstance().isConnectWifi(apWifiName)){
            showApLoading();
            sendApWifiMsg();
        }else {
            try {
                WifiUtils.getInstance().connectWifi(apWifiName, "", 2);
                showApLoading();
            }catch (Exception e){
                e.printStackTrace();
                unableConnectApWifi();
            }
        }
    }

    /**
     * Repeats the search on every timer tick, even while the list already holds devices.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            BaseApplication.getLogger().e("searchApDevice");
            FList.getInstance().searchApDevice();
        }
    };

    /**
     * Sends nothing when the phone is not yet on the chosen access point, and then only the dialog
     * timeout ends the attempt. The listener on port 8899 and the handler are set before the
     * packet is sent, so a fast reply still reaches myhandler.
     */
    public void sendApWifiMsg(){
        BaseApplication.getLogger().e("isReceive:" + isReceive);
        isReceive = false;
        if( WifiUtils.getInstance().isConnectWifi(apWifiName)){
            byte[] data = MyUtils.getApSendWifi(apDeviceId,ssidName,ssidPwd,ssidType,devicePwd);
            try {
                UDPApHander.getInstance(context).startListner(8899);
                UDPApHander.getInstance(context).setHandler(myhandler);
                UDPApHander.getInstance(context).send(data,8899,apDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replies for any device other than apDeviceId are ignored. Result 100 returns the phone to
     * the home network, opens the waiting screen with connectType 1 and finishes; 255 shows
     * device_not_support, returns to the home network and finishes; 0 only records that the device
     * answered; any other value is ignored.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int result = bundle.getInt("result");
            String deviceId = bundle.getString("deviceId","");
            BaseApplication.getLogger().e("result:" + result + "\tdeviceId:" + deviceId);
            if(deviceId.equals(apDeviceId)){
                if(result == 100){
                    // Once the dialog has been dismissed or has timed out, later replies do
                    // nothing; for example a second result-100 reply returns here instead of
                    // opening the waiting screen again.
                    if(loadingdialog == null || !loadingdialog.isShowing()){
                        return;
                    }
                    loadingdialog.dismiss();
                    UDPApHander.getInstance(context).stopSend();
                    UDPApHander.getInstance(context).StopListen();
                    try {
                        WifiUtils.getInstance().connectWifi(ssidName,ssidPwd,ssidType);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context,WaitApConnectWifiActivity.class);
                    intent.putExtra("deviceId",deviceId);
                    intent.putExtra("apWifiName",apWifiName);
                    intent.putExtra("ssidName",ssidName);
                    intent.putExtra("ssidPwd",ssidPwd);
                    intent.putExtra("ssidType",ssidType);
                    intent.putExtra("devicePwd",devicePwd);
                    intent.putExtra("connectType",1);
                    startActivity(intent);
                } else if(result == 255){
                    if(loadingdialog == null || !loadingdialog.isShowing()){
                        return;
                    }
                    loadingdialog.dismiss();
                    T.showShort(context,getResources().getString(R.string.device_not_support));
                    try {
                        WifiUtils.getInstance().connectWifi(ssidName,ssidPwd,ssidType);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(result == 0){
                    isReceive = true;
                    return;
                }else {
                    return;
                }
                // Reached only after the 100 and 255 branches, since the others return early.
                finish();
            }
        }
    };

    /**
     * Every call makes a new dialog and replaces the reference; it times out after 20 * 1000 =
     * 20000 ms.
     */
    public void showApLoading(){
        loadingdialog = new NormalDialog(context);
        loadingdialog.showLoadingDialog();
        loadingdialog.setTimeOut(20*1000);
        loadingdialog.setOnNormalDialogTimeOutListner(new NormalDialog.OnNormalDialogTimeOutListner() {
            @Override
            public void onTimeOut() {
                // Read before sending and listening stop, so it reflects the network at the moment
                // of the timeout.
                String connectName = WifiUtils.getInstance().getConnectWifiName();
                UDPApHander.getInstance(context).stopSend();
                UDPApHander.getInstance(context).StopListen();
                // A result-0 answer without a final 100 is handled like success: back to the home
                // network, the waiting screen, then finish. If the phone is still on the device's
                // network it only shows other_was_checking and stays here; otherwise the failure
                // screen opens.
                if(isReceive){
                    try {
                        WifiUtils.getInstance().connectWifi(ssidName,ssidPwd,ssidType);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context,WaitApConnectWifiActivity.class);
                    intent.putExtra("deviceId",apDeviceId);
                    intent.putExtra("apWifiName",apWifiName);
                    intent.putExtra("ssidName",ssidName);
                    intent.putExtra("ssidPwd",ssidPwd);
                    intent.putExtra("ssidType",ssidType);
                    intent.putExtra("devicePwd",devicePwd);
                    intent.putExtra("connectType",1);
                    startActivity(intent);
                    finish();
                }else if(connectName != null && !connectName.equals("") && connectName.equals(apWifiName)){
                    T.showShort(BaseApplication.getMyApplication(),R.string.other_was_checking);
                }else {
                    unableConnectApWifi();
                }
            }
        });
    }

    /**
     * Opens the failure screen with the chosen device and the home Wi-Fi settings, and does not
     * finish this activity, so going back returns to the list.
     */
    private void unableConnectApWifi(){
        Intent intent = new Intent(context,UnableConnectWifiActivity.class);
        intent.putExtra("apWifiName",apWifiName);
        intent.putExtra("apDeciceid",apDeviceId);
        intent.putExtra("ssidName",ssidName);
        intent.putExtra("ssidPwd",ssidPwd);
        intent.putExtra("ssidType",ssidType);
        intent.putExtra("devicePwd",devicePwd);
        intent.putExtra("connectType",1);
        startActivity(intent);
    }

    @Override
    public int getActivityInfo_2() {
        return 91;
    }
}
