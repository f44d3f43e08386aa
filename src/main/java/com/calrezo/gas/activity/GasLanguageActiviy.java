/*
 * Lets the user view and change a gas device's display language between CN and US, with the
 * device's own reply deciding which check mark is shown. Commands are never sent from the UI
 * thread. Taps and queries put JSON strings on jsonCmdQueue, and a SendCmdRunnable on the executor
 * takes them one at a time and calls sendData with a one-second gap. onResume queues a data query
 * and starts a 5-second resend loop through mHandler. deviceData parses the replies and posts the
 * language to mHandler, which updates the check marks and ends the progress HUD. onDestroy stops
 * the loop, releases the runnable and shuts down the executor.
 */
package com.calrezo.gas.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.gas.R;
import com.calrezo.gas.json.GasJson;
import com.calrezo.gas.modle.GasBasicDataModle;
import com.calrezo.utils.UsefullUtill;
import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class GasLanguageActiviy extends GwBaseActivity {
    /**
     * Handler message that re-queues the device data query every 5 s until a basic-data reply
     * arrives.
     */
    private static final int MSG_RESEND_CMD_GET_LANGUAGE = 10000;
    private static final int MSG_SHOW_CURRENT_LANGUAGE = 1;
    private static final int MSG_WIFI_GAS_PERHEATING = 10006;
    private ImageView btnback;
    private ImageView btnok;
    private TextView cN;
    private RelativeLayout cNRe;
    /**
     * 1 means CN is checked; 0 or any other value means US is checked.
     */
    private int choice;
    private XlinkDevice device;
    private ImageView imgCN;
    private ImageView imgUS;
    private SendCmdRunnable sendCmdRunnable;
    private RelativeLayout setLayout;
    private RelativeLayout themetable;
    private TextView title;
    private TextView uS;
    private RelativeLayout uSRe;
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * The UI thread and handler put commands on this queue and the worker thread takes them off,
     * so it is the only state the two threads share besides the activity reference.
     */
    private BlockingQueue<String> jsonCmdQueue = new LinkedBlockingQueue<>();

    private void initEven() {
        this.cNRe.setOnClickListener(this);
        this.uSRe.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        String mac = bundle.getString("device-mac");
        this.device = DeviceManage.getInstance().getDevice(mac);
        this.cN.setText(getResources().getString(R.string.CN));
        this.uS.setText(getResources().getString(R.string.US));
        this.title.setText(getResources().getString(R.string.gateway_Device_language));
        // Sets the check mark shown before the device replies: 1 checks CN, and any other value
        // checks US, including a missing extra, because getInt then returns 0.
        this.choice = bundle.getInt("Choice");
        if (this.choice == 1) {
            this.imgCN.setVisibility(View.VISIBLE);
            this.imgUS.setVisibility(View.GONE);
        } else {
            this.imgCN.setVisibility(View.GONE);
            this.imgUS.setVisibility(View.VISIBLE);
        }
        this.btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GasLanguageActiviy.this.finish();
            }
        });
        this.btnok.setVisibility(View.GONE);
    }

    private void initTheme() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
    }

    private void initView() {
        this.setLayout = (RelativeLayout) findViewById(R.id.set_layout);
        this.cNRe = (RelativeLayout) findViewById(R.id.CN_re);
        this.cN = (TextView) findViewById(R.id.CN);
        this.imgCN = (ImageView) findViewById(R.id.img_CN);
        this.uSRe = (RelativeLayout) findViewById(R.id.US_re);
        this.uS = (TextView) findViewById(R.id.US);
        this.imgUS = (ImageView) findViewById(R.id.img_US);
        this.title = (TextView) findViewById(R.id.title_bar_title);
        this.btnback = (ImageView) findViewById(R.id.title_bar_return);
        this.btnok = (ImageView) findViewById(R.id.title_bar_more);
    }

    /**
     * Null or empty commands are dropped. If the put is interrupted, the command is lost and only
     * logged.
     */
    private void putJsonCmd(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                this.jsonCmdQueue.put(json);
            } catch (InterruptedException e) {
                BaseApplication.getLogger().e((Throwable) e);
            }
        }
    }

    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    /**
     * Only RC 1 replies are read for a payload, RC 10000 shows the preheating tip, and any other
     * RC is just logged. A reply may carry both language keys, and each one then posts its own
     * update.
     */
    public void deviceData(String data) {
        if (!TextUtils.isEmpty(data)) {
            BaseApplication.getLogger().e(data);
            try {
                JSONObject object = new JSONObject(data);
                int rc = object.getInt("RC");
                if (rc == 1) {
                    if (object.has("PL")) {
                        JSONObject PL = object.getJSONObject("PL");
                        // This key holds a JSON object parsed into GasBasicDataModle, and its
                        // language field is used.
                        if (PL.has("2.1.1.255.4.1")) {
                            // A basic-data reply stops the resend loop; otherwise the handler
                            // would keep re-querying every 5 s.
                            this.mHandler.removeMessages(MSG_RESEND_CMD_GET_LANGUAGE);
                            GasBasicDataModle basicData = UsefullUtill.getModelFromJSONStr(PL.getString("2.1.1.255.4.1"), GasBasicDataModle.class);
                            if (basicData != null) {
                                String language = basicData.getLanguage();
                                // The language goes to the handler so that the views change in
                                // handleMessage on the handler's looper thread, not on whichever
                                // thread delivered the data.
                                Message msg = new Message();
                                msg.what = MSG_SHOW_CURRENT_LANGUAGE;
                                Bundle bundle = new Bundle();
                                bundle.putString("language", language);
                                msg.setData(bundle);
                                this.mHandler.sendMessage(msg);
                            }
                        }
                        // This key holds the language as a plain string, and unlike the other key
                        // it does not stop the resend loop.
                        if (PL.has("2.1.1.255.4.3")) {
                            String language2 = PL.getString("2.1.1.255.4.3");
                            Message msg2 = new Message();
                            msg2.what = MSG_SHOW_CURRENT_LANGUAGE;
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("language", language2);
                            msg2.setData(bundle2);
                            this.mHandler.sendMessage(msg2);
                        }
                    }
                } else if (rc == 10000) {
                    this.mHandler.sendEmptyMessage(MSG_WIFI_GAS_PERHEATING);
                } else {
                    BaseApplication.getLogger().e("RC:" + rc);
                }
            } catch (JSONException e) {
                BaseApplication.getLogger().e((Throwable) e);
            } catch (Exception e2) {
                BaseApplication.getLogger().e((Throwable) e2);
            }
        }
    }

    /**
     * A tap only queues the set command and shows the HUD. The check marks change later, when the
     * device reports its language.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.CN_re) {
            showHUDProgress(getResources().getString(R.string.sending));
            putJsonCmd(GasJson.SetGasLanguage("CN"));
        }
        if (R.id.US_re == v.getId()) {
            showHUDProgress(getResources().getString(R.string.sending));
            putJsonCmd(GasJson.SetGasLanguage("US"));
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_choice);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
        // The HUD stays up until a language reply or an RC 10000 reply dismisses it.
        showHUDProgress();
        this.sendCmdRunnable = new SendCmdRunnable(this);
        // The worker starts with an empty queue and blocks in take() until onResume queues the
        // first query.
        this.mExecutor.execute(this.sendCmdRunnable);
    }

    protected void onDestroy() {
        // Pending resend messages are removed first so the handler cannot queue more commands
        // during teardown.
        this.mHandler.removeCallbacksAndMessages(null);
        if (this.sendCmdRunnable != null) {
            // release nulls the runnable's reference, and shutdownNow then interrupts a worker
            // blocked in take(). The interruption is caught and logged, and the loop check sees
            // null and exits.
            this.sendCmdRunnable.release();
        }
        this.mExecutor.shutdownNow();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Each resume queries the device again and starts the 5-second retry.
        putJsonCmd(GasJson.GetDeviceGasDate());
        this.mHandler.sendEmptyMessageDelayed(MSG_RESEND_CMD_GET_LANGUAGE, 5000);
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_CURRENT_LANGUAGE:
                    GasLanguageActiviy.this.dismissHUMProgress();
                    String language = msg.getData().getString("language");
                    BaseApplication.getLogger().e(language);
                    if (!TextUtils.isEmpty(language)) {
                        // "CN" selects CN with choice 1, and any other non-empty value selects US
                        // with choice 0. A null or empty language still dismisses the HUD but
                        // leaves the check marks alone.
                        if (language.equals("CN")) {
                            GasLanguageActiviy.this.imgCN.setVisibility(View.VISIBLE);
                            GasLanguageActiviy.this.imgUS.setVisibility(View.GONE);
                            GasLanguageActiviy.this.choice = 1;
                            break;
                        } else {
                            GasLanguageActiviy.this.imgCN.setVisibility(View.GONE);
                            GasLanguageActiviy.this.imgUS.setVisibility(View.VISIBLE);
                            GasLanguageActiviy.this.choice = 0;
                            break;
                        }
                    }
                    break;
                case GasLanguageActiviy.MSG_RESEND_CMD_GET_LANGUAGE:
                    String jsoncomd = GasJson.GetDeviceGasDate();
                    GasLanguageActiviy.this.putJsonCmd(jsoncomd);
                    // The message reschedules itself, so the query repeats every 5 s until
                    // deviceData or onDestroy removes it.
                    GasLanguageActiviy.this.mHandler.sendEmptyMessageDelayed(GasLanguageActiviy.MSG_RESEND_CMD_GET_LANGUAGE, 5000);
                    break;
                case GasLanguageActiviy.MSG_WIFI_GAS_PERHEATING:
                    GasLanguageActiviy.this.dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), GasLanguageActiviy.this.getResources().getString(R.string.wifi_gas_perheating), 2, null);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private static class SendCmdRunnable implements Runnable {
        /**
         * Volatile so that the worker thread sees the null written by release on the UI thread.
         */
        private volatile GasLanguageActiviy activiy;

        public SendCmdRunnable(GasLanguageActiviy activiy) {
            this.activiy = activiy;
        }

        public void release() {
            this.activiy = null;
        }

        public void run() {
            // The loop runs until release is called, and a failed send is logged without stopping
            // it.
            while (this.activiy != null) {
                try {
                    String packet = this.activiy.jsonCmdQueue.take();
                    BaseApplication.getLogger().json(packet);
                    this.activiy.sendData(packet);
                    Thread.currentThread();
                    // The one-second sleep spaces out consecutive commands, so two quick taps
                    // reach the device at least a second apart.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    BaseApplication.getLogger().e((Throwable) e);
                }
            }
        }
    }
}
