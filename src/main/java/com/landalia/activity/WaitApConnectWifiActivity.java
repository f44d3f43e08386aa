/*
 * Waits for a device to confirm that it joined Wi-Fi, and records it as a contact when it does. On
 * creation it reads the launch extras and starts a UDPHelper on 9988; a Handler callback receives
 * its messages. A success message whose contactId matches deviceId broadcasts
 * RADAR_SET_WIFI_SUCCESS, saves the device password into a new or existing contact, drops the AP
 * device record and finishes. A bind-error message broadcasts RADAR_SET_WIFI_FAILED instead. If
 * the LoadingView reaches full first, that also counts as failure. The user can also confirm
 * success by hand or leave through a confirm dialog that broadcasts EXIT_ADD_DEVICE.
 * UnableConnectWifiActivity finishes on each of these actions.
 */
package com.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.ipc.NetworkModeActivity;
import com.calrezo.ipc.R;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.data.Contact;
import com.landalia.data.DataManager;
import com.landalia.global.FList;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.landalia.utils.UDPHelper;
import com.landalia.widget.ConfirmOrCancelDialog;
import com.landalia.widget.LoadingView;
import com.landalia.widget.PromptDialog;
import com.p2p.core.P2PHandler;

public class WaitApConnectWifiActivity extends BaseActivity implements View.OnClickListener {
    ImageView back_btn;
    LoadingView load_view;
    Button bt_listen;
    ConfirmOrCancelDialog backDialg;
    TextView tx_not_listen;
    UDPHelper mHelper;
    String deviceId;
    String apWifiName;
    String ssidName;
    String ssidPwd;
    int ssidType;
    String devicePwd;
    int connectType;
    boolean isSwitchNetWork=false;
    @Override
    public int getActivityInfo_2() {
        return 93;
    }

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the waiting screen appear over the lock screen, wake the display and stay on while
        // the device is joining Wi-Fi.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wait_ap_connect_wifi);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        // This must be set before initData, because the UDPHelper is built with context.
        context=this;
        initData();
        initUI();
    }
    void initData(){
        deviceId=getIntent().getStringExtra("deviceId");
        apWifiName=getIntent().getStringExtra("apWifiName");
        ssidName=getIntent().getStringExtra("ssidName");
        ssidPwd=getIntent().getStringExtra("ssidPwd");
        ssidType=getIntent().getIntExtra("ssidType",-1);
        devicePwd=getIntent().getStringExtra("devicePwd");
        connectType=getIntent().getIntExtra("connectType",1);
        isSwitchNetWork=getIntent().getBooleanExtra("isSwitchNetWork",isSwitchNetWork);
        // onNewIntent calls initData again. This flag stops a second helper from being created, so
        // the fields get the new extras while the first listener keeps running.
        if (!isListen){
            mHelper=new UDPHelper(context,9988);
            // The callback is installed before StartListen, so the handler is in place before any
            // message can arrive.
            listen();
            mHelper.StartListen();
            isListen=true;
        }
    }

    public void initUI(){
        back_btn= (ImageView) findViewById(R.id.back_btn);
        load_view= (LoadingView) findViewById(R.id.load_view);
        bt_listen= (Button) findViewById(R.id.bt_listen);
        tx_not_listen= (TextView) findViewById(R.id.tx_not_listen);
        back_btn.setOnClickListener(this);
        bt_listen.setOnClickListener(this);
        tx_not_listen.setOnClickListener(this);
        tx_not_listen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The listener is attached before the animation starts. The animation is posted 500 ms
        // later on the main thread.
        load_view.setPercentListener(mPercentListener);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                load_view.startLoadingAnimal();
            }
        },500);
    }
    private boolean isListen=false;
    void listen(){
        // listen runs from onCreate on the main thread. This Handler is therefore bound to the
        // main looper, which lets handleMessage touch views and show toasts.
        mHelper.setCallBack(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:                                                 //返回数据
                        Bundle bundle = msg.getData();
                        String contactId= bundle.getString("contactId");
                        // A reply from a different device is ignored. The listener stays active
                        // and the screen stays open.
                        if (!deviceId.equals(contactId)){
                            return;
                        }
                        Intent intent=new Intent();
                        intent.setAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
                        sendBroadcast(intent);
                        if (mHelper!=null){
                            mHelper.StopListen();
                        }
                        load_view.setPercent(100);
                        bundle.getString("frag");
                        bundle.getString("ipFlag");
                        bundle.getString("ip");
                        int contactType = bundle.getInt("type", 0);
                        int subType = bundle.getInt("subType", -1);
                        Contact contact = FList.getInstance().isContact(contactId);
                        // An existing contact only gets its two password fields updated. A new one
                        // uses the id as its name and takes type and subType from the message,
                        // defaulting to 0 and -1 when absent.
                        if (contact != null) {
                            contact.userPassword=devicePwd;
                            // userPassword keeps the plain devicePwd. contactPassword stores the
                            // value returned by EntryPassword for it.
                            contact.contactPassword = P2PHandler.getInstance().EntryPassword(devicePwd);
                            FList.getInstance().update(contact);
                        } else {
                            Contact contact1 = new Contact();
                            contact1.contactId = contactId;
                            contact1.contactName = contactId;
                            contact1.activeUser= NpcCommon.mThreeNum;
                            contact1.contactType = contactType;
                            contact1.subType=subType;
                            contact1.userPassword = devicePwd;
                            contact1.contactPassword = P2PHandler.getInstance().EntryPassword(devicePwd);
                            FList.getInstance().insert(contact1);
                        }
                        // The AP entry is removed in two places: from DataManager by AP name, and
                        // from FList by device id.
                        DataManager.deleteApdeviceByApName(context,apWifiName);
                        FList.getInstance().deleteApDevice(deviceId);
                        T.showShort(context, R.string.add_success);
                        break;
                    case 1:                                          //绑定端口异常
                        Log.d("my","HANDLER_MESSAGE_BIND_ERROR");
                        T.showShort(context,R.string.port_is_occupied);
                        Intent intent2=new Intent();
                        intent2.setAction("com.calrezo.RADAR_SET_WIFI_FAILED");
                        sendBroadcast(intent2);
                        break;
                    // Unknown message codes return without finishing. Only cases 1 and 2 break out
                    // to the finish() below.
                    default:
                        return;
                }
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            // Stops a second dialog from stacking on one that is already open.
            if (backDialg != null && backDialg.isShowing()) {
                return;
            }
            // This dialog takes color selector arguments. The one built in onKeyDown uses the
            // single-argument constructor.
            backDialg = new ConfirmOrCancelDialog(context, ConfirmOrCancelDialog.SELECTOR_BLUE_TEXT, ConfirmOrCancelDialog.SELECTOR_GARY_TEXT);
            backDialg.setTitle(getResources().getString(R.string.give_up_add_device));
            backDialg.setTextYes(getResources().getString(R.string.exit));
            backDialg.setTextNo(getResources().getString(R.string.continue_to_wait));
            backDialg.setOnYesClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setAction("com.calrezo.EXIT_ADD_DEVICE");
                    sendBroadcast(intent);
                    finish();
                }
            });
            backDialg.setOnNoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backDialg.dismiss();
                }
            });
            backDialg.show();
        } else if (v.getId() == R.id.bt_listen) {
            Intent intent=new Intent();
            intent.setAction("com.calrezo.RADAR_SET_WIFI_SUCCESS");
            sendBroadcast(intent);
            Contact contact = FList.getInstance().isContact(deviceId);
            if (contact != null) {
                contact.userPassword=devicePwd;
                contact.contactPassword = P2PHandler.getInstance().EntryPassword(devicePwd);
                FList.getInstance().update(contact);
            } else {
                Contact contact1 = new Contact();
                contact1.contactId = deviceId;
                contact1.contactName = deviceId;
                contact1.userPassword = devicePwd;
                contact1.contactPassword = P2PHandler.getInstance().EntryPassword(devicePwd);
                FList.getInstance().insert(contact1);
            }
            DataManager.deleteApdeviceByApName(context,apWifiName);
            FList.getInstance().deleteApDevice(deviceId);
            T.showShort(context, R.string.add_success);
            finish();
        } else if (v.getId() == R.id.tx_not_listen) {
            // Opens a help dialog explaining why no success was heard. The second line is set in
            // code with a "2." prefix.
            PromptDialog dialog=new PromptDialog(context);
            View promtDialogView= LayoutInflater.from(context).inflate(R.layout.dialog_no_hear_connect_success,null);
            TextView tx_not_hear2= (TextView) promtDialogView.findViewById(R.id.tx_not_hear2);
            tx_not_hear2.setText("2." + getResources().getString(R.string.wifi_fail_reason4));
            dialog.setTitle(context.getResources().getString(R.string.no_hear_connect_success));
            dialog.addView(promtDialogView);
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen cannot close without the confirm
        // dialog. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backDialg != null && backDialg.isShowing()) {
                return true;
            }
            backDialg = new ConfirmOrCancelDialog(context);
            backDialg.setTitle(getResources().getString(R.string.give_up_add_device));
            backDialg.setTextYes(getResources().getString(R.string.exit));
            backDialg.setTextNo(getResources().getString(R.string.continue_to_wait));
            backDialg.setOnYesClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setAction("com.calrezo.EXIT_ADD_DEVICE");
                    sendBroadcast(intent);
                    finish();
                }
            });
            backDialg.setOnNoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backDialg.dismiss();
                }
            });
            backDialg.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener on every exit path. This includes the manual confirm, the exit dialog
        // and the timeout, none of which stop it themselves.
        if (mHelper!=null){
            mHelper.StopListen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("dxsUDP", "onResume");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that initData, which calls getIntent(), sees the new extras
        // rather than the original launch intent.
        setIntent(intent);
        initData();
    }

    /**
     * A finished animation means no matching reply arrived, so the wait is treated as a failure.
     * For example, with connectType 2 and isSwitchNetWork false, NetworkModeActivity opens with
     * connectType 2 before this screen finishes. Any other combination just finishes.
     */
    LoadingView.PercentListener mPercentListener = new LoadingView.PercentListener() {
        @Override
        public void onFullPercent() {
            //播放完成
            T.showShort(context, R.string.other_was_checking);
            Intent intent=new Intent();
            intent.setAction("com.calrezo.RADAR_SET_WIFI_FAILED");
            sendBroadcast(intent);
            if (connectType==2 && !isSwitchNetWork){
                Intent intent2=new Intent(context,NetworkModeActivity.class);
                intent2.putExtra("connectType",connectType);
                startActivity(intent2);
            }
            finish();
        }
    };
}
