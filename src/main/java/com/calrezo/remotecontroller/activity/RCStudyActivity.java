/*
 * Teaches one infrared remote key to a gateway device and saves the learned code to the server.
 * Tapping start sends a study request on a worker thread and starts a 25-second countdown. The
 * gateway's reply comes in through deviceData and is parsed by studyJson, which posts a message to
 * mHandler; the handler resets the idle UI and opens a success or failure dialog. From the success
 * dialog the user can study again, send the learned code as a test, or save it with
 * chageVdataRCCommand, which updates the local managers and closes the screen only after the
 * upload succeeds. The fields code, time and rcDevice are shared across these steps.
 */
package com.calrezo.remotecontroller.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.Remoteble.SendCode;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.modle.SupportedKey;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.MaterialDialog;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RCStudyActivity extends GwBaseActivity {


    private FButton irButtonStarStudy;//开始学习
    private ImageView irImageHand;
    private TextView irTextTimer;
    private TextView irTextTips;


    private TextView titleBarTitle;
    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarMore;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;
    private ImageView titleBarShare;

    private RcDevice rcDevice;



    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;


    /**
     * Countdown length in seconds. It is used both for the TimeCount duration (Timer * 1000 ms)
     * and for the idle label, and the handler sets it back to 25 after each study result.
     */
    private int Timer = 25;
    private boolean isRegisterBroadcast = false;
    /**
     * Learned IR data from the last matching successful study reply, or null before one arrives.
     * The Check button sends it, and it is saved as the new key's irData.
     */
    private String code;
    private int zip;
    /**
     * Read from the intent extra "name". It is used as the screen title and as both the label and
     * the key of the saved SupportedKey.
     */
    private   String keyName;

    /**
     * Rebuilt on each save as a copy of the manager's current keys plus the new one.
     */
    public ArrayList<SupportedKey> supportedKeyList;

    @Override
    public void deviceData(String data) {
        studyJson(data);
    }

    @Override
    public void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.irButtonStarStudy) {
            // The button stays disabled until a result or the countdown's end re-enables it, so a
            // second study session can't be started on top of a running one.
            irButtonStarStudy.setEnabled(false);
            irImageHand.setVisibility(View.VISIBLE);
            irTextTips.setText(R.string.remotecontroller_Aim_the_remote_control_infrared_remote_control_please);
            sendStuRemote();
            // A fresh countdown is assigned to the shared time field, ticking every 1000 ms for
            // Timer * 1000 ms.
            time = new TimeCount(Timer * 1000, 1000);
            time.start();
        } else if (id == R.id.title_bar_return) {
            finish();
        }
    }

    /**
     * Must run after setContentView, since every view lookup here depends on the inflated layout.
     */
    private void initView() {

        irButtonStarStudy= (FButton) findViewById(R.id.irButtonStarStudy);
        irButtonStarStudy.setOnClickListener(this);
        irButtonStarStudy.setShadowEnabled(false);

        irTextTimer = (TextView) findViewById(R.id.irTextTimer);
        irImageHand = (ImageView) findViewById(R.id.irImageHand);




        /*titlebar*/
        titleBar = (FrameLayout) findViewById(R.id.title_bar);
        titleBarReturn = (ImageView) findViewById(R.id.title_bar_return);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = (MaterialSpinner) findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = (TextView) findViewById(R.id.sub_title_bar_title);
        titleBarMore = (ImageView) findViewById(R.id.title_bar_more);
        titleBarRedpoint = (ImageView) findViewById(R.id.title_bar_redpoint);
        titleTvRight = (TextView) findViewById(R.id.title_tv_Right);
        titleBarShare = (ImageView) findViewById(R.id.title_bar_share);
        irTextTips= (TextView) findViewById(R.id.irTextTips);


        //设置状态栏半透明（参数1：上下文，参数2：透明度）
        StatusBarUtil.setTranslucent(this,50);
        XlinkUtils.StatusBarLightMode(this);


        bas_in= new BounceTopEnter();
        bas_out = new SlideBottomExit();



         // OBJID selects the remote device record; an empty value closes the screen.
         Bundle extras = getIntent().getExtras();
         String  objId = extras.getString("OBJID");
         keyName = extras.getString("name");
        if(SmartHomeUtils.isEmptyString(objId)){
             finish();
        }


        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.GONE);

        titleBarTitle.setText(keyName);

        // Looked up by the gateway's MAC and the object id; sendStuRemote and the save path both
        // read its object id.
        rcDevice = RcDeviceManage.getInstance().getRcDevice(device.getDeviceMac(), objId);

        irTextTips.setText(R.string.remotecontroller_Please_learn);



    }
//学习失败后弹框
    private void  materialDialogFailBtns(){
        final MaterialDialog dialog = new MaterialDialog(this);

        dialog .isTitleShow(false)
                .content(  getResources().getString(R.string.ir_learn_fail))
                .contentGravity(Gravity.CENTER)
                .contentTextSize(20)
                .contentTextColor(getResources().getColor(R.color.main_black))
                .btnText(getResources().getString(R.string.Restudy),  getResources().getString(R.string.Endstudy))
                .btnTextColor(getResources().getColor(R.color.zigbeete_on),getResources().getColor(R.color.dialog_color_title))
                .btnTextSize(16f,16f,16f )
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();

                        irButtonStarStudy.setEnabled(false);
                        irImageHand.setVisibility(View.VISIBLE);

                        sendStuRemote();

                        time = new TimeCount(Timer * 1000, 1000);
                        time.start();

                        irTextTips.setText(getResources().getString(R.string.Press_hold_remote));
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                        finish();
                    }
                }
        );

    }

    /**
     * Three buttons: Restudy repeats the study request, Completestudy saves the key, and Check
     * sends the learned code for testing while the dialog stays open.
     */
    private void  materialDialogSuccessBtns(){
        final MaterialDialog dialog = new MaterialDialog(this);

        dialog .isTitleShow(false)
                .btnNum(3)
                .contentGravity(Gravity.CENTER)
                .contentTextSize(20)
                .contentTextColor(getResources().getColor(R.color.main_black))
                .content(  getResources().getString(R.string.ir_learn_success))
                .btnText(getResources().getString(R.string.Restudy),  getResources().getString(R.string.Completestudy),  getResources().getString(R.string.Check))
                .btnTextColor(getResources().getColor(R.color.zigbeete_on),getResources().getColor(R.color.dialog_color_title),getResources().getColor(R.color.pickerview_timebtn_nor))
                .btnTextSize(16f,16f,16f )
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        irButtonStarStudy.setEnabled(false);
                        irImageHand.setVisibility(View.VISIBLE);

                        sendStuRemote();

                        time = new TimeCount(Timer * 1000, 1000);
                        time.start();

                        irTextTips.setText(getResources().getString(R.string.Press_hold_remote));
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        chageVdataRCCommand();

                    }
                },
                new OnBtnClickL() {//third btn click listener
                    @Override
                    public void onBtnClick() {
                        // Sends the field code, so it plays back the most recently learned signal.
                        sendRemote(code);


                    }
                }
        );


    }


//发送遥控器数据
    private void sendRemote(final String codes){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SendCode code = new SendCode();
                code.setCode(codes);
                code.setOD(rcDevice != null ? rcDevice.getObjectId() : "");
                code.setOF(2);
                code.setZip(2);
                String json = CalrezoCom.setSendCode(SmartPlug.mgetSN(), code);
                sendData(json,null);


                // The local SendCode shadows the field named code, so RCStudyActivity.this is
                // needed to log the learned string.
                BaseApplication.getLogger().i("发送：" + RCStudyActivity.this.code);
            }
        }).start();

    }

    //发送学习数据
    private void sendStuRemote(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = CalrezoCom.setRCStudy(SmartPlug.mgetSN(), rcDevice.getObjectId());
                sendData(json,null);
                BaseApplication.getLogger().i("发送:" + json);
            }
        }).start();
    }

    /**
     * Expects PL containing a nested object with SC, OD, code and zip. For example, SC 1 with OD
     * equal to our object id stores code and zip and posts success. SC 1 with another OD posts
     * nothing. SC 0 with no OD posts failure. UI work is posted to mHandler because this method
     * may run off the main thread.
     */
    private void studyJson(String data) {

        try {
            JSONObject object = new JSONObject(data).getJSONObject("PL");
            JSONObject object1 = object.getJSONObject("2.1.1.255.3.1");

            // Only SC == 1 counts as a learned code. Any other SC value reports failure unless OD
            // belongs to another device.
            if (object1.getInt("SC") == 1) {

                if(object1.getString("OD").equals(rcDevice.getObjectId())){
                    code = object1.getString("code");
                    zip = object1.getInt("zip");
                    mHandler.sendEmptyMessage(MESSAGE_ADD_STUDY_SUCCESS);
                }




            } else if (!object1.has("OD") || object1.getString("OD").equals(rcDevice.getObjectId())) {
                mHandler.sendEmptyMessage(MESSAGE_ADD_STUDY_FAILED);
            }
        } catch (JSONException e) {
            BaseApplication.getLogger().e(e);
        }


    }

    /**
     * The first two codes carry study results from studyJson, and the last two carry the save
     * outcome from the HTTP callback.
     */
    private static final int MESSAGE_ADD_STUDY_SUCCESS = 1000;
    private static final int MESSAGE_ADD_STUDY_FAILED = 1001;
    private static final int MESSAGE_ADD_CODE_FAILED = 1002;
    private static final int MESSAGE_ADD_CODE_SUCCESSFUL = 1003;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ADD_STUDY_SUCCESS: {
                    Timer = 25;
                    irButtonStarStudy.setEnabled(true);
                    irImageHand.setVisibility(View.GONE);
                    irTextTimer.setText(Timer + "S");

                    // Cancelling stops later onTick calls from overwriting the reset label and
                    // keeps onFinish from firing after the dialog opens; nulling it leaves
                    // onDestroy nothing left to cancel.
                    if (time != null) {
                        time.cancel();
                        time = null;
                    }

                    irTextTips.setText(R.string.remotecontroller_Please_learn);

                    materialDialogSuccessBtns();

                    break;
                }

                case MESSAGE_ADD_STUDY_FAILED: {
                    Timer = 25;
                    irButtonStarStudy.setEnabled(true);
                    irImageHand.setVisibility(View.GONE);
                    irTextTimer.setText(Timer + "S");
                    if (time != null) {
                        time.cancel();
                        time = null;
                    }
                    irTextTips.setText(R.string.remotecontroller_Please_learn);

                    materialDialogFailBtns();

                    break;
                }
                case MESSAGE_ADD_CODE_FAILED: {
                    // The progress shown by chageVdataRCCommand is hidden, and the screen stays
                    // open after a failed save.
                    dismissHUMProgress();
                    XlinkUtils.shortTips(RCStudyActivity.this, getResources().getString(R.string.operation_failed), 3,null);
                    break;
                }
                case MESSAGE_ADD_CODE_SUCCESSFUL: {
                    dismissHUMProgress();
                    XlinkUtils.shortTips(RCStudyActivity.this, getResources().getString(R.string.operation_success), 3,null);
                    // The screen closes only after the server accepted the key and the managers
                    // were updated.
                    finish();
                    break;
                }
            }
        }
    };


    private TimeCount time;

    /**
     * Drives the on-screen countdown for one study attempt, which is cut short by a study result
     * or by onDestroy.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Reached only when no result cancelled the countdown in time; it restores the idle UI
            // without showing any dialog.
            irButtonStarStudy.setEnabled(true);
            irImageHand.setVisibility(View.GONE);
            irTextTimer.setText(Timer + "S");


            irTextTips.setText(R.string.remotecontroller_Please_learn);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Integer division truncates, so 24999 ms remaining shows as "24S".
            irTextTimer.setText((millisUntilFinished / 1000) + "S");
        }
    }

// 保存数据
    public void chageVdataRCCommand() {
        showHUDProgress(getResources().getString(R.string.Saving_keys));
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // A field annotated with @Expose whose deserialize flag is true, which is the
                // annotation's default, is left out of the PUT body; fields without @Expose are
                // kept.
                Expose expose = f.getAnnotation(Expose.class);
                if (expose != null && expose.deserialize())
                    return true;
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();

        final SupportedKey keys = new SupportedKey();
        keys.setKeyLabel7(keyName);
        keys.setKey(keyName);
        keys.setAC(false);
        keys.setIrData(code);

        // The key enters the shared list only after the upload succeeds.
        supportedKeyList=new ArrayList<SupportedKey>(SupportedKeyManage.getInstance().getSupportedKey());
        supportedKeyList.add(keys);


        // The whole key list becomes one JSON string stored as the device's irData.
        String irData=Convert.toJson(supportedKeyList);

        // A Gson round-trip makes a separate RcDevice, so the cached rcDevice keeps its old irData
        // if the upload fails.
        RcDevice updated = new Gson().fromJson(new Gson().toJson(rcDevice), RcDevice.class);
        updated.setIrData(irData);



        String data = gson.toJson(updated);


        HttpManage.getInstance().putData(this, data, "RemoteDevices",  rcDevice.getObjectId(), new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // Only a message is posted here, because this callback's thread is not guaranteed
                // to be the UI thread.
                mHandler.sendEmptyMessage(MESSAGE_ADD_CODE_FAILED);

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                BaseApplication.getLogger().json(content);

                // The server response replaces rcDevice and is re-registered with RcDeviceManage,
                // so other screens read the saved version.
                rcDevice =   Convert.fromJson(content,RcDevice.class);

                RcDeviceManage.getInstance().addRcDevice(rcDevice);

                // The key joins the shared list only here, which keeps the manager and the server
                // in step.
                SupportedKeyManage.getInstance().addSupportedKey(keys);

                mHandler.sendEmptyMessage(MESSAGE_ADD_CODE_SUCCESSFUL);


            }

        });


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // The layout has to be set before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_rcstudy);
        initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg), 50);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown on destroy keeps its callbacks from touching the views of a
        // finished activity.
        if (time != null) {
            time.cancel();
            time = null;
        }


    }


    /**
     * Replaces the animation used by every dialog opened after this call; a dialog already showing
     * keeps the one it started with.
     */
    public void setBasIn(BaseAnimatorSet bas) {
        this.bas_in = bas;
    }


    /**
     * Replaces the dismiss animation for dialogs opened after this call.
     */
    public void setBasOut(BaseAnimatorSet bas) {
        this.bas_out = bas;
    }


}
