/*
 * Runs a fingerprint check on the phone and, once a finger is recognised, sends the lock's stored
 * password to the inherited subDevice so that it opens. A click on btn_open subscribes to
 * RxFingerPrinter.begin(), and its callbacks drive the FingerPrinterView state. The view's
 * listener reacts to state 2 by posting MESSAGES_SEND_PASS, which shows the progress HUD and
 * starts SendPassRunnable on a new thread. That runnable encrypts the password and calls sendData.
 * deviceData then parses the incoming JSON, and the isSend flag decides whether a success or error
 * tip is shown for it.
 */
package com.calrezo.onoff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.LockSet;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.datacom.aes.AES128Utils;
import com.calrezo.widget.layout.FingerPrinterView;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import zwh.com.lib.FPerException;
import zwh.com.lib.RxFingerPrinter;

public class FingerPrinterActivity extends GwBaseActivity {

    private TextView titleBarTitle;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;
    private ImageView titleBarNew;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private FingerPrinterView fingerPrinterView;
    /**
     * Failed matches counted since the last btn_open click or the last successful match; the
     * failure tip shows 5 minus this value.
     */
    private int fingerErrorNum = 0;
    /**
     * Set to true by SendPassRunnable on its worker thread; while true, deviceData and
     * MESSAGES_UP_DATA show a result tip for a reply and then clear it, so a tip appears only for
     * a send this screen made.
     */
    private boolean isSend = false;
    private static final int MESSAGES_UP_DATA = 1000;//成功
    private static final int MESSAGES_SEND_PASS = 1003;
    private MaterialSpinner titleBarTitleSpinner;

    /**
     * Runs on the main thread, so both tips and the HUD are touched here even when a message comes
     * from deviceData or from the fingerprint callbacks.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGES_UP_DATA:

                    // Without a pending send nothing is shown, so a later status report does not
                    // bring up the success tip again.
                    if (isSend == true) {
                        dismissHUMProgress();
                        isSend = false;
                        XlinkUtils.shortTips(BaseApplication.getMyApplication(), BaseApplication.getMyApplication().obtainString(R.string.gpio_success), Toast.LENGTH_LONG, null);
                    }
                    break;

                case MESSAGES_SEND_PASS:
                    sendPass();
                    break;


            }
        }
    };

    /**
     * Only the HUD is shown here; the work that can block (encryption and sending) runs on a
     * separate thread. SendPassRunnable keeps just a weak reference, so the thread does not hold
     * the activity alive.
     */
    private void sendPass() {

        showHUDProgress();
        new Thread(new SendPassRunnable(FingerPrinterActivity.this)).start();
    }

    /**
     * Replaced with a fresh instance after each FPerException, so any code that stores a reference
     * to it will go stale.
     */
    RxFingerPrinter rxfingerPrinter;

    @Override
    public void deviceData(String s) {
        try {

            // Expects an object with an int "RC" and an object "PL". A JSONException from any
            // missing field goes to the catch, which treats it like RC 0 when a send is pending.
            JSONObject jsonObject = new JSONObject(s);
            JSONObject pl = jsonObject.getJSONObject("PL");
            // The template is filled from the device type and index; for example, if typeToY1 gave
            // 3, typeToY2 gave 5 and the index were 2, the key would be "2.1.1.0.3.5.2.32".
            String key = "2.1.1.0." + "y1" + ".y2." + "index" + ".32";
            String y1 = SmartHomeUtils.typeToY1(subDevice.getDeviceType()) + "";
            String y2 = SmartHomeUtils.typeToY2(subDevice.getDeviceType()) + "";
            key = key.replace("y1", y1);
            key = key.replace("y2", y2);
            key = key.replace("index", subDevice.getIndex() + "");
            int RC = jsonObject.getInt("RC");
            // RC 2 is ignored outright: the HUD stays up and isSend stays set, waiting for another
            // reply.
            if (RC == 2) {
                return;
            }
            // RC 0 ends a pending send with the operator_error tip. Without a pending send it is
            // dropped with no tip.
            if (RC == 0) {
                if (isSend == true) {
                    dismissHUMProgress();
                    XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
                    isSend = false;
                }
                return;
            }

            // Throws, and so lands in the catch, when PL has no entry for this device's key.
            JSONObject plKey = pl.getJSONObject(key);
            dismissHUMProgress();


            LockSet lockNowSet = Convert.fromJson(plKey.toString(), LockSet.class);


            // The literal 1000 is MESSAGES_UP_DATA; the handler shows success only if isSend is
            // still true.
            mHandler.sendEmptyMessage(1000);

        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
            if (isSend == true) {
                dismissHUMProgress();
                XlinkUtils.shortTips(this, getString(R.string.operator_error), 2, null);
                isSend = false;
            }

        }
    }

    @Override
    public void onClickListener(View v) {
        int i = v.getId();
        if (i == R.id.title_bar_return) {
            finish();
        } else if (i == R.id.btn_open) {
            // Stays disabled until an FPerException arrives; a match or a plain mismatch leaves
            // the button off.
            findViewById(R.id.btn_open).setEnabled(false);
            fingerErrorNum = 0;
            // Disposes whatever was registered before, so only one listening session is active
            // when begin() is called again.
            rxfingerPrinter.dispose();
            Disposable subscribe = rxfingerPrinter.begin().subscribe(

                    //成功事件，如果有返回数据就在这里接收
                    new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            BaseApplication.getLogger().i("boolean:" + aBoolean);
                            // 2: fingerprint recognised, 1: not recognised
                            if (aBoolean) {
                                fingerPrinterView.setState(2);
                            } else {
                                // Counted before setState(1), so the listener's remaining-tries
                                // text already includes this failure.
                                fingerErrorNum++;
                                fingerPrinterView.setState(1);
                            }
                        }
                    },
                    //错误事件，包含错误码和错误信息，错误码对应常量在FPerException中
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors of other types are not handled here, so the button stays
                            // disabled for them. Codes outside 1 to 6 leave ex as an empty string.
                            if (throwable instanceof FPerException) {
                                String ex = "";
                                switch (((FPerException) throwable).getCode()) {
                                    case 1:
                                        ex = getString(R.string.onoff_The_system_is_less_than_the_android6);
                                        break;
                                    case 2:
                                        ex = getString(R.string.onoff_No_fingerprint_permissions);
                                        break;
                                    case 3:
                                        ex = getString(R.string.onoff_No_fingerprint_identification_module);
                                        break;
                                    case 4:
                                        ex = getString(R.string.onoff_Did_not_open_the_lock_screen_password);
                                        break;
                                    case 5:
                                        ex = getString(R.string.onoff_No_fingerprint_entry);
                                        break;
                                    case 6:
                                        ex = getString(R.string.onoff_Fingerprint_authentication_failed);
                                        break;
                                }
                                XlinkUtils.shortErrTips(ex);
                                // The old printer is stopped and swapped for a new one, and the
                                // button is re-enabled, so the next click starts from a clean
                                // instance.
                                rxfingerPrinter.stopListening();
                                rxfingerPrinter = new RxFingerPrinter(FingerPrinterActivity.this);
                                findViewById(R.id.btn_open).setEnabled(true);
                            }
                        }
                    },
                    //结束事件
                    new Action() {

                        @Override
                        public void run() throws Exception {
                            BaseApplication.getLogger().i("run fingerPrinterView state:" + fingerPrinterView.getState());
                            // On start and on completion the view moves from any state other than
                            // 1, 2 or 3 to 3, and from 1 or 2 back to 0. Once at 3 it is left
                            // alone.
                            if (fingerPrinterView.getState() == 3) {
                                return;
                            }

                            if (fingerPrinterView.getState() != 2 && fingerPrinterView.getState() != 1) {
                                fingerPrinterView.setState(3);
                            } else {
                                fingerPrinterView.setState(0);
                            }
                        }
                    },
                    //开始事件，在rxFingerPrinter.begin()返回后就生成isDisposed=false的disposable
                    new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            BaseApplication.getLogger().i("accept\tisDisposed:" + disposable.isDisposed());
                            // Runs at subscribe time with the same state rule as the completion
                            // action; the isDisposed check skips it when the subscription was
                            // cancelled straight away.
                            if (!disposable.isDisposed()) {
                                if (fingerPrinterView.getState() == 3) {
                                    return;
                                }

                                if (fingerPrinterView.getState() != 2 && fingerPrinterView.getState() != 1) {
                                    fingerPrinterView.setState(3);
                                } else {
                                    fingerPrinterView.setState(0);
                                }
                            }
                        }
                    });
            // Registered with the same rxfingerPrinter whose dispose() runs on the next click and
            // in onDestroy.
            rxfingerPrinter.addDispose(subscribe);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_finger_printer);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        titleBarNew = (ImageView) findViewById(R.id.title_bar_new);
        titleBarReturn.setOnClickListener(this);

        titleBarTitle.setText(getResources().getString(R.string.onoff_Fingerprint_unlocking));
        fingerPrinterView = (FingerPrinterView) findViewById(R.id.fpv);
        // The listener turns view states into actions: 2 starts the password send, 1 shows a
        // remaining-attempts tip and puts the view back to 0.
        fingerPrinterView.setOnStateChangedListener(new FingerPrinterView.OnStateChangedListener() {
            @Override
            public void onChange(int state) {
                // The count is reset on success so that the next session starts again at 5
                // remaining.
                if (state == 2) {
                    fingerErrorNum = 0;
                    mHandler.sendEmptyMessage(MESSAGES_SEND_PASS);
                }

                if (state == 1) {
                    // Example: after the second failure fingerErrorNum is 2, so the format
                    // argument is 3.
                    String e = String.format(getResources().getString(R.string.onoff_Fingerprint_identification_failure), 5 - fingerErrorNum);

                    XlinkUtils.shortTips(BaseApplication.getMyApplication(),e, 3, null);
                    fingerPrinterView.setState(0);
                }
            }
        });
        // Created here and not in a field initializer, because the constructor takes the activity
        // itself.
        rxfingerPrinter = new RxFingerPrinter(this);
        findViewById(R.id.btn_open).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the listening session that btn_open registered.
        rxfingerPrinter.dispose();
    }

    /**
     * Static and holding only a WeakReference, so it keeps no implicit link to the activity. If
     * get() returns null, the resulting exception is caught and logged by the outer catch.
     */
    private static class SendPassRunnable implements Runnable {
        private WeakReference<FingerPrinterActivity> fingerPrinterActivity;

        public SendPassRunnable(FingerPrinterActivity activity) {
            fingerPrinterActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            try {
                // Set before anything else, so a reply that comes back for this send will be
                // matched to it in deviceData.
                fingerPrinterActivity.get().isSend = true;
                String fingerprintsPassword = fingerPrinterActivity.get().subDevice.getPWS();
                // With no saved password there is nothing to send; the tip and finish() are posted
                // to the main thread because this runs on a worker.
                if (SmartHomeUtils.isEmptyString(fingerprintsPassword)) {
                    fingerPrinterActivity.get().mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                XlinkUtils.shortErrTips(BaseApplication.getMyApplication().obtainString(R.string.onoff_Not_save_the_password));
                                fingerPrinterActivity.get().finish();
                            } catch (Exception e) {
                                BaseApplication.getLogger().e(e);
                            }
                        }
                    });
                    return;
                }
                // Takes the ZigBee MAC from index 10 on. A MAC shorter than 10 characters throws
                // here, and the outer catch logs it.
                String mac = fingerPrinterActivity.get().subDevice.getZigbeeMac().substring(10);
                int sn = SmartPlug.mgetSN();
                // The key is that MAC tail followed by the decimal serial number from
                // SmartPlug.mgetSN(); the same sn is put into the frame below.
                String aesKey = mac + sn;

                try {
                    // An encryption failure only logs and returns, so nothing is sent.
                    fingerprintsPassword = AES128Utils.HmEncrypt(fingerprintsPassword, aesKey);
                } catch (Exception e) {
                    BaseApplication.getLogger().e(e);
                    return;
                }
                if (SmartHomeUtils.isEmptyString(fingerprintsPassword)) {
                    return;
                }

                // onoff 1 with the encrypted password is the open command; CalrezoCom packs it
                // together with the serial, the device type and the index as a string.
                LockSet lockSet = new LockSet();
                lockSet.setOnoff(1);
                lockSet.setPassword(fingerprintsPassword);
                String jsonStr = CalrezoCom.setSubData(sn, 1, fingerPrinterActivity.get().subDevice.getDeviceType(), fingerPrinterActivity.get().subDevice.getIndex() + "", CalrezoCom.getLock(lockSet));
                // Called from the worker thread; passing null leaves any result handling to
                // deviceData.
                fingerPrinterActivity.get().sendData(jsonStr, null);
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }
        }
    }

}
