/*
 * Guides the user onto a device's access-point Wi-Fi, then either asks the device to restart in AP
 * mode or sends it the home network's credentials over UDP. onCreateView reads the arguments,
 * registers the broadcast receiver and shows the current network through currentWifi, and
 * connectivity broadcasts keep isConnectAp current. Once the AP network is joined, onResume or the
 * button calls next. With isSwitchSingle, next asks for a restart through P2PHandler and br
 * handles the replies; otherwise sendApWifiMsg sends the credentials and myhandler handles the
 * replies. Two loading dialogs with 20-second timeouts, plus the isReceive flag, decide how each
 * attempt ends, and onDestroy stops UDP traffic and unregisters the receiver.
 */
package com.landalia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.utils.IpUtil;
import com.calrezo.ipc.R;
import com.landalia.activity.ApMonitorActivity;
import com.landalia.activity.WaitApConnectWifiActivity;
import com.landalia.data.ApDevice;
import com.landalia.data.Contact;
import com.landalia.data.DataManager;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.landalia.utils.WifiUtils;
import com.landalia.widget.NormalDialog;
import com.p2p.core.P2PHandler;
import com.p2p.core.utils.MyUtils;
import com.p2p.core.utils.UDPApHander;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ManualConnectWifiFrag extends BaseFragment implements View.OnClickListener{
    /**
     * SSID of the device's access point; currentWifi compares the joined SSID against it, and it
     * becomes the contact name on success.
     */
    String apWifiName;
    String apDeciceid;
    String ssidName;
    String ssidPwd;
    int ssidType;
    String devicePwd;
    private TextView tx_connect_ap_wifi;
    private Context context;
    ImageView iv_connect_wifi;
    private Button bt_set_wifi;
    /**
     * Loading dialog for the UDP credential path only; its timeout listener reads isReceive to
     * choose the outcome.
     */
    NormalDialog loadingdialog;
    /**
     * Loading dialog for the restart path only; the ACK and not-supported branches of br act only
     * while it is showing.
     */
    NormalDialog apStartLoading;
    /**
     * Written only by currentWifi; onClick and onResume use it to choose between next and opening
     * system settings.
     */
    boolean isConnectAp = false;
    private TextView tx_wifi_name;
    /**
     * Cleared at the start of each UDP attempt and set by myhandler when the device answers with
     * result 0.
     */
    boolean isReceive = false;
    int connectType;
    boolean isSwitchSingle;
    boolean isSwitchNetWork =false;
    /**
     * Dispatches on the intent action: connectivity changes refresh the UI, and the three app
     * actions drive the restart path.
     */
    BroadcastReceiver br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-running currentWifi on every connectivity change makes the text and isConnectAp
            // follow network switches made while this fragment is alive.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                currentWifi();
            } else if (intent.getAction().equals("com.calrezo.ACK_RET_AP_START")) {
                String contactId = intent.getStringExtra("contactId");
                int ret = intent.getIntExtra("result", -1);
                // On result 9998, while the restart dialog is still up, the restart is requested
                // again with the address from getDeviceIp, which is 0 when the id is not in FList.
                if (ret == 9998) {
                    if (apStartLoading != null && apStartLoading.isShowing()){
                        P2PHandler.getInstance().setApRestart(contactId, "0", 1, getDeviceIp(contactId));
                    }
                }
            } else if (intent.getAction().equals("com.calrezo.RET_AP_START")) {
                String contactId = intent.getStringExtra("contactId");
                int ret = intent.getIntExtra("result", -1);
                if (ret == 0) {
                    // A record is inserted only when none exists for the active user with this
                    // SSID, so repeated successes do not duplicate it.
                    ApDevice apDev = DataManager.findApDeviceByActiveUserAndName(context, NpcCommon.mThreeNum,
                            apWifiName);
                    if (apDev == null){
                        DataManager.insertApDevice(context, new ApDevice(NpcCommon.mThreeNum, apDeciceid,apWifiName));
                    }
                    if (apStartLoading != null){
                        if (apStartLoading.isShowing()){
                            apStartLoading.dismiss();
                        }
                    }
                    Contact contact = new Contact();
                    contact.contactName = apWifiName;
                    contact.contactId = apDeciceid;
                    // If the AP address cannot be resolved, the exception is only printed and the
                    // contact is passed on without an address set here.
                    try {
                        contact.ipadressAddress = InetAddress.getByName(Utils.getAPDeviceIp(context));
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                    Intent intent1 =new Intent();
                    intent1.setClass(context,ApMonitorActivity.class);
                    intent1.putExtra("contact",contact);
                    intent1.putExtra("connectType", 0);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    T.showShort(context, R.string.set_wifi_success);
                    // finishActivity sets result code 2 before closing, which distinguishes this
                    // success from the not-supported exit below.
                    finishActivity();
                }
            } else if(intent.getAction().equals("com.calrezo.RET_DEVICE_NOT_SUPPORT")){
                if (apStartLoading != null && apStartLoading.isShowing()){
                    apStartLoading.dismiss();
                }
                T.showShort(context, R.string.device_not_support);
                // Closes the hosting activity without setting a result code, unlike the success
                // branch.
                getActivity().finish();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_connect_wifi,container,false);
        context  = getActivity();
        Bundle bundle = getArguments();
        apWifiName = bundle.getString("apWifiName");
        apDeciceid = bundle.getString("apDeciceid");
        ssidName = bundle.getString("ssidName");
        ssidPwd = bundle.getString("ssidPwd");
        // Missing arguments fall back to ssidType -1 and connectType 1; absent booleans read as
        // false.
        ssidType = bundle.getInt("ssidType",-1);
        devicePwd = bundle.getString("devicePwd");
        connectType = bundle.getInt("connectType",1);
        isSwitchSingle = bundle.getBoolean("isSwitchSingle");
        isSwitchNetWork = bundle.getBoolean("isSwitchNetWork");
        initUI(view);
        // Registration happens before currentWifi runs, and it sets isRegFilter, which onDestroy
        // checks before unregistering.
        regFliter();
        currentWifi();
        return view;

    }

    /**
     * Guards unregisterReceiver so it runs only after registration and only once.
     */
    boolean isRegFilter = false;

    private void initUI(View view) {
        bt_set_wifi = (Button) view.findViewById(R.id.bt_set_wifi);
        tx_wifi_name = (TextView) view.findViewById(R.id.tx_wifi_name);
        tx_connect_ap_wifi = (TextView) view.findViewById(R.id.tx_connect_ap_wifi);
        iv_connect_wifi = (ImageView) view.findViewById(R.id.iv_connect_wifi);
        bt_set_wifi.setOnClickListener(this);
        // The prompt format takes two arguments: the AP SSID and the app name.
        tx_connect_ap_wifi.setText(String.format(getResources().getString(R.string.connect_wifi_prompt), apWifiName, getResources().getString(R.string.app_name)));
        // The language "zh" selects one illustration; every other language gets the English one.
        if (getResources().getConfiguration().locale.getLanguage().equals("zh")){
            iv_connect_wifi.setImageResource(R.drawable.icon_connect_wifi);
        }else {
            iv_connect_wifi.setImageResource(R.drawable.icon_connect_wifi_en);
        }
    }


    private void next() {
        if(isSwitchSingle){
            showApStartLoading();
            String ip= Utils.getAPDeviceIp(context);
            // the AP device id is the last octet of its address
            String apContactId = ip.substring(ip.lastIndexOf(".")+1,ip.length());
            P2PHandler.getInstance().setApRestart(apContactId, "0", 1, 0);
        }else {
            // Clearing the flag stops an acknowledgement from an earlier attempt from counting for
            // this one.
            isReceive = false;
            loadingdialog = new NormalDialog(context);
            loadingdialog.showLoadingDialog();
            // After 20000 ms the listener stops UDP. If the device acknowledged with 0 but never
            // sent 100, it still moves on to WaitApConnectWifiActivity with the same extras as
            // myhandler; otherwise it shows a toast.
            loadingdialog.setTimeOut(20000);
            loadingdialog.setOnNormalDialogTimeOutListner(new NormalDialog.OnNormalDialogTimeOutListner() {
                @Override
                public void onTimeOut() {
                    UDPApHander.getInstance(context).stopSend();
                    UDPApHander.getInstance(context).StopListen();
                    if (isReceive) {
                        Intent accountIntent = new Intent(context,
                                WaitApConnectWifiActivity.class);
                        accountIntent.putExtra("deviceId", apDeciceid);
                        accountIntent.putExtra("apWifiName", apWifiName);
                        accountIntent.putExtra("ssidName", ssidName);
                        accountIntent.putExtra("ssidPwd", ssidPwd);
                        accountIntent.putExtra("ssidType", ssidType);
                        accountIntent.putExtra("devicePwd", devicePwd);
                        accountIntent.putExtra("connectType", connectType);
                        accountIntent.putExtra("isSwitchNetWork",isSwitchNetWork);
                        startActivity(accountIntent);
                    } else {
                        T.showShort(BaseApplication.getMyApplication(),R.string.other_was_checking);
                    }

                }
            });
            // sendApWifiMsg sends nothing unless the AP network is joined, in which case this
            // dialog just runs to its timeout.
            sendApWifiMsg();
        }

    }

    public void currentWifi() {
        String ssid = WifiUtils.getInstance().getConnectWifiName();
        // The SSID counts as absent when it is null, empty, "<unknown ssid>" (what Android reports
        // when the name cannot be read) or "0x".
        if (ssid != null && !ssid.equals("") && !ssid.equals("<unknown ssid>") && !ssid.equals("0x")) {
            if (ssid.equals(apWifiName)){
                tx_connect_ap_wifi.setText(String.format(getResources().getString(R.string.connected_wifi),apWifiName));
                // The button text changes to "next" only on a match; the other branches leave it
                // as it was.
                bt_set_wifi.setText(getResources().getString(R.string.next));
                tx_wifi_name.setText(getResources().getString(R.string.current_wifi)+ssid);
                isConnectAp = true;
            }else {
                isConnectAp = false;
                tx_connect_ap_wifi.setText(String.format(getResources().getString(R.string.connect_wifi_prompt), apWifiName, getResources().getString(R.string.app_name)));
                tx_wifi_name.setText(getResources().getString(R.string.current_wifi)+ssid);

            }
        }else{
            isConnectAp = false;
            tx_connect_ap_wifi.setText(String.format(getResources().getString(R.string.connect_wifi_prompt), apWifiName, getResources().getString(R.string.app_name)));
            tx_wifi_name.setText(getResources().getString(R.string.no_connect_wifi));

        }
    }
    public void finishActivity(){
        Intent intent = new Intent();
        getActivity().setResult(2);
        getActivity().finish();
    }

    /**
     * Returns 0 for ids not in the contact list; otherwise converts the contact's stored address
     * through IpUtil.
     */
    public int getDeviceIp(String id) {
        Contact contact = FList.getInstance().isContact(id);
        if(contact == null){
            return 0;
        }
        return IpUtil.getIPCDeviceIp(contact.ipadressAddress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_set_wifi) {
            if (isConnectAp){
                next();
            }else {
                Intent intent ;
                // From Android Q the internet connectivity panel is opened, and on earlier
                // versions the full Wi-Fi settings; returning from either triggers onResume.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                }else {
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                }
                startActivity(intent);
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // UDP work stops and both dialog timers are cancelled, so no reply or timeout callback
        // reaches a destroyed fragment.
        UDPApHander.getInstance(context).stopSend();
        UDPApHander.getInstance(context).StopListen();
        if(loadingdialog!=null){
            loadingdialog.cancelTimer();
        }
        if (apStartLoading != null){
            apStartLoading.cancelTimer();
        }
        if (isRegFilter) {
            context.unregisterReceiver(br);
            isRegFilter = false;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume too, because currentWifi already ran in onCreateView; each
        // resume while connected starts a fresh attempt.
        if (isConnectAp){
            next();
        }

    }

    public void regFliter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.calrezo.ACK_RET_AP_START");
        filter.addAction("com.calrezo.RET_AP_START");
        filter.addAction("com.calrezo.RET_DEVICE_NOT_SUPPORT");
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(br, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(br, filter);
        }
        isRegFilter = true;
    }

    public void sendApWifiMsg() {
        if(WifiUtils.getInstance().isConnectWifi(apWifiName)) {
            // MyUtils builds the payload from the device id, the network name, password and type,
            // and the device password.
            byte data[] =MyUtils.getApSendWifi(apDeciceid, ssidName, ssidPwd, ssidType, devicePwd);
            try {
                // The listener on port 8899 and the handler are set before the send, so a quick
                // reply from the device is not missed.
                UDPApHander.getInstance(context).startListner(8899);
                UDPApHander.getInstance(context).setHandler(myhandler);
                UDPApHander.getInstance(context).send(data,8899, apDeciceid);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public Handler myhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int result = bundle.getInt("result");
            String devid = bundle.getString("deviceId");
            // Messages for any other device id are ignored.
            if(devid.equals(apDeciceid)){
                // Result 0 only marks receipt; the dialog keeps running until result 100 arrives
                // or it times out.
                if(result == 0){
                    isReceive = true;
                } else if(result == 0xFF) {
                    // On 0xFF, if the dialog is still showing, it is dismissed, a toast is shown
                    // and the phone tries to rejoin the target network with the given credentials.
                    if (loadingdialog != null ) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                            T.showShort(context,getResources().getString(R.string.device_not_support));
                            try {
                            WifiUtils.getInstance().connectWifi(ssidName,ssidPwd,ssidType);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        }
                    }
                } else if(result == 100) {
                    // On 100, the dialog, its timer and UDP are all stopped before handing over to
                    // WaitApConnectWifiActivity, so the timeout path cannot start that activity a
                    // second time.
                    if (loadingdialog != null && loadingdialog.isShowing()){
                        loadingdialog.dismiss();
                        loadingdialog.cancelTimer();
                        UDPApHander.getInstance(context).stopSend();
                        UDPApHander.getInstance(context).StopListen();
                        Intent accountIntent = new Intent(context,
                                WaitApConnectWifiActivity.class);
                        accountIntent.putExtra("deviceId",devid);
                        accountIntent.putExtra("apWifiName", apWifiName);
                        accountIntent.putExtra("ssidName", ssidName);
                        accountIntent.putExtra("ssidPwd", ssidPwd);
                        accountIntent.putExtra("ssidType", ssidType);
                        accountIntent.putExtra("devicePwd", devicePwd);
                        accountIntent.putExtra("connectType", connectType);
                        accountIntent.putExtra("isSwitchNetWork",isSwitchNetWork);
                        startActivity(accountIntent);
                    }
                }
            }
        }
    };

    public void showApStartLoading(){
        apStartLoading = new NormalDialog(context);
        apStartLoading.showLoadingDialog();
        apStartLoading.setTimeOut(20000);
        // This timeout only shows a toast; the restart path has no isReceive equivalent, so
        // nothing else happens when it expires.
        apStartLoading.setOnNormalDialogTimeOutListner(new NormalDialog.OnNormalDialogTimeOutListner() {
            @Override
            public void onTimeOut() {
                T.showShort(BaseApplication.getMyApplication(),R.string.other_was_checking);
            }
        });
    }

}
