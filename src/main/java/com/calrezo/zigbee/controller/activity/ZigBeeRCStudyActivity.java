/*
 * Runs the screen that teaches one infrared button to a ZigBee remote-controller group. initView
 * reads the group JSON and an optional virtual button name or id from the intent extras. Pressing
 * start calls startStudy, which sends a study command through sendData, and also begins a
 * 25-second countdown that mHandler keeps posting to itself. Reports come back through deviceData,
 * which keeps only those carrying this sub-device's OID. RC 2 shows a "studying" progress. RC 1
 * posts a success or failure message, and the handler then resets the UI and opens a dialog
 * offering restudy, finish or check. For a virtual device, startStudy feeds simulated reports into
 * deviceData itself.
 */
package com.calrezo.zigbee.controller.activity;

import android.os.Bundle;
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
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.remotecontroller.R;
import com.calrezo.utils.UsefullUtill;
import info.hoang8f.widget.FButton;
import com.calrezo.widget.dialog.listener.OnBtnClickL;
import com.calrezo.widget.dialog.widget.MaterialDialog;
import com.calrezo.zigbee.controller.modle.Group;
import com.calrezo.zigbee.controller.modle.VirtualButton;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.json.JSONObject;

public class ZigBeeRCStudyActivity extends GwBaseActivity {

    private static final int MESSAGE_ADD_STUDY_SUCCESS = 1000;//关联场景学习按钮成功id
    private static final int MESSAGE_ADD_STUDY_FAILED = 1001;//关联场景学习按钮失败id

    /**
     * Countdown tick. Its obj holds the absolute deadline as a Long in epoch milliseconds, not the
     * remaining time.
     */
    private static final int MSG_COUNTDOWN_TIME = 1004;

    private FrameLayout titleBar;
    private ImageView titleBarReturn;
    private ImageView titleBarShare;
    private ImageView titleBarMore;
    private TextView titleBarTitle;
    private MaterialSpinner titleBarTitleSpinner;
    private TextView subTitleBarTitle;
    private ImageView titleBarRedpoint;
    private TextView titleTvRight;

    private FButton irButtonStarStudy;
    private TextView irTextTimer;
    private TextView irTextTips;
    private ImageView irImageHand;

    /**
     * Enter and exit animations built once in initView and reused by both result dialogs.
     */
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    /**
     * Parsed from the intent extras. initView finishes the activity when parsing yields null, and
     * later code dereferences it without checks.
     */
    private Group group;
    private String virtualButtonName ;
    /**
     * Null means the button has no id yet, so startStudy identifies it by name instead. On a
     * successful RC 1 report it is set from VDID, so a later restudy or check targets the learned
     * id.
     */
    private Integer virtualButtonId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcstudy);
        initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg), 50);
    }

    private void initView() {
        irButtonStarStudy = findViewById(R.id.irButtonStarStudy);
        irButtonStarStudy.setOnClickListener(this);
        irButtonStarStudy.setShadowEnabled(false);
        irTextTimer = findViewById(R.id.irTextTimer);
        irImageHand = findViewById(R.id.irImageHand);

        titleBar = findViewById(R.id.title_bar);
        titleBarReturn = findViewById(R.id.title_bar_return);
        titleBarTitle = findViewById(R.id.title_bar_title);
        titleBarTitleSpinner = findViewById(R.id.title_bar_title_spinner);
        subTitleBarTitle = findViewById(R.id.sub_title_bar_title);
        titleBarMore = findViewById(R.id.title_bar_more);
        titleBarRedpoint = findViewById(R.id.title_bar_redpoint);
        titleTvRight = findViewById(R.id.title_tv_Right);
        titleBarShare = findViewById(R.id.title_bar_share);
        // Idle label matches the 25-second window that every start path uses for its deadline.
        irTextTimer.setText("25S");
        irTextTips = findViewById(R.id.irTextTips);

        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        Bundle bundle = getIntent().getExtras();
        String deviceInfoStr = bundle.getString("zigbee_rc_device_info");
        group = UsefullUtill.getModelFromJSONStr(deviceInfoStr, Group.class);
        virtualButtonName = bundle.getString("virtual_button_name");
        // The -1 default is turned into null, so a missing extra means the button is identified by
        // its name.
        int virtualButtonIdTemp = bundle.getInt("virtual_button_id",-1);
        virtualButtonId = virtualButtonIdTemp == -1 ? null : virtualButtonIdTemp;
        // Returning right after finish skips the title and listener setup below, which would read
        // the null group.
        if (group == null){
            finish();
            return;
        }

        titleBarReturn.setOnClickListener(this);
        titleBarMore.setVisibility(View.GONE);
        titleBarTitle.setText(group.getGNA());
        irTextTips.setText(R.string.remotecontroller_Please_learn);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks and posted runnables, such as the delayed finish and the
        // 5-second simulated report. This stops them touching views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The handler is created while the activity is constructed, so it binds to that thread's
     * looper. Every countdown and result update runs in handleMessage.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN_TIME:
                    // Each tick first clears queued ticks, so only one countdown chain runs even
                    // after a restart. Remaining seconds are truncated. For example, 24,700 ms
                    // left shows "24S". The tick is reposted every 300 ms with the same deadline
                    // until the deadline passes.
                    if (msg.obj != null && msg.obj instanceof Long) {
                        removeMessages(MSG_COUNTDOWN_TIME);
                        long time = Long.parseLong(msg.obj.toString());
                        if (time >= System.currentTimeMillis()) {
                            int showTime = (int) ((time - System.currentTimeMillis()) / 1000);
                            irTextTimer.setText(showTime + "S");
                            Message msg1 = new Message();
                            msg1.what = MSG_COUNTDOWN_TIME;
                            msg1.obj = time;
                            mHandler.sendMessageDelayed(msg1, 300);
                        } else {
                            irButtonStarStudy.setEnabled(true);
                            irImageHand.setVisibility(View.GONE);
                            irTextTimer.setText("25S");
                            irTextTips.setText(R.string.remotecontroller_Please_learn);
                        }
                    }
                    break;
                // Success stops the countdown, restores the idle UI and then offers the result
                // dialog. Failure below does the same with the failure dialog.
                case MESSAGE_ADD_STUDY_SUCCESS:
                    removeMessages(MSG_COUNTDOWN_TIME);
                    irButtonStarStudy.setEnabled(true);
                    irImageHand.setVisibility(View.GONE);
                    irTextTimer.setText("25S");
                    irTextTips.setText(R.string.remotecontroller_Please_learn);
                    materialDialogSuccessBtns();
                    break;
                case MESSAGE_ADD_STUDY_FAILED:
                    removeMessages(MSG_COUNTDOWN_TIME);
                    irButtonStarStudy.setEnabled(true);
                    irImageHand.setVisibility(View.GONE);
                    irTextTimer.setText("25S");
                    irTextTips.setText(R.string.remotecontroller_Please_learn);
                    materialDialogFailBtns();
                    break;

                default:
                    break;
            }
        }

    };


    /**
     * 学习失败后,点击重新学习按钮,重新触发学习
     */
    private void materialDialogFailBtns() {
        // When activityState is 6, no dialog is built. Only the UI reset done by the handler
        // remains.
        if (activityState == 6){
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.isTitleShow(false)
                .content(getResources().getString(R.string.ir_learn_fail))
                .contentGravity(Gravity.CENTER)
                .contentTextSize(20)
                .contentTextColor(getResources().getColor(R.color.main_black))
                .btnText(getResources().getString(R.string.Restudy),
                        getResources().getString(R.string.Endstudy))
                .btnTextColor(getResources().getColor(R.color.zigbeete_on),
                        getResources().getColor(R.color.dialog_color_title))
                .btnTextSize(16, 16, 16)
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        // The first button restarts study in the same way as the start button but with a different
        // tip. Old ticks are removed before the new deadline tick is sent. The second button ends
        // by finishing the activity.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                              @Override
                              public void onBtnClick() {
                                  dialog.dismiss();
                                  irButtonStarStudy.setEnabled(false);
                                  irImageHand.setVisibility(View.VISIBLE);
                                  irTextTips.setText(getResources().getString(R.string.Press_hold_remote));
                                  long time = System.currentTimeMillis() + 25 * 1000;
                                  Message msg = new Message();
                                  msg.what = MSG_COUNTDOWN_TIME;
                                  msg.obj = time;
                                  mHandler.removeMessages(MSG_COUNTDOWN_TIME);
                                  mHandler.sendMessage(msg);
                                  startStudy();
                              }
                          },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                        finish();
                    }
                });

    }

    /**
     * 学习成功后,可重新学习、完成学习或检验按键
     */
    private void materialDialogSuccessBtns() {
        // Same activityState guard as the failure dialog. This dialog has three buttons: restudy,
        // complete and check.
        if (activityState == 6){
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.isTitleShow(false)
                .btnNum(3)
                .contentGravity(Gravity.CENTER)
                .contentTextSize(20)
                .contentTextColor(getResources().getColor(R.color.main_black))
                .content(getResources().getString(R.string.ir_learn_success))
                .btnText(getResources().getString(R.string.Restudy),
                        getResources().getString(R.string.Completestudy),
                        getResources().getString(R.string.Check))
                .btnTextColor(getResources().getColor(R.color.zigbeete_on),
                        getResources().getColor(R.color.dialog_color_title),
                        getResources().getColor(R.color.pickerview_timebtn_nor))
                .btnTextSize(16, 16, 16)
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        // Restudy repeats the start sequence. virtualButtonId now holds the id from the success
        // report, so startStudy sends the id instead of the name.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      irButtonStarStudy.setEnabled(false);
                                      irImageHand.setVisibility(View.VISIBLE);
                                      irTextTips.setText(getResources().getString(R.string.Press_hold_remote));
                                      long time = System.currentTimeMillis() + 25 * 1000;
                                      Message msg = new Message();
                                      msg.what = MSG_COUNTDOWN_TIME;
                                      msg.obj = time;
                                      mHandler.removeMessages(MSG_COUNTDOWN_TIME);
                                      mHandler.sendMessage(msg);
                                      startStudy();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Finishing is posted 100 ms after dismiss through mHandler. If the
                        // activity is destroyed first, onDestroy's removeCallbacksAndMessages
                        // discards it.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    finish();
                                } catch (Exception e) {
                                    BaseApplication.getLogger().e(e);
                                }
                            }
                        }, 100);
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        // Check sends a control command for the learned virtualButtonId so the
                        // user can test the button. The serial number is kept in cmdSn as a
                        // string.
                        int sn = SmartPlug.mgetSN();
                        String jsonCmd = CalrezoCom.zigBeeRCTControl(
                                sn, 1, subDevice.getDeviceType(), subDevice.getIndex(), group.getGID(), virtualButtonId);
                        BaseApplication.getLogger().d("jsonCmd:" + jsonCmd);
                        showHUDProgress();
                        sendData(jsonCmd);
                        cmdSn = "" + sn;

                    }
                });
    }

    @Override
    public void onClickListener(View v) {
        // When judgeClick returns false for this view id and 200, the click is logged as too fast
        // and dropped.
        if (!UsefullUtill.judgeClick(v.getId(), 200)) {
            BaseApplication.getLogger().d("点击过快！！");
            return;
        }
        if (v.getId() == R.id.title_bar_return) {
            finish();
        } else if (v.getId() == R.id.irButtonStarStudy) {
            // The start button stays disabled until a result or timeout re-enables it, so a second
            // session cannot overlap. The first tick is sent immediately, so the label updates at
            // once.
            irButtonStarStudy.setEnabled(false);
            irImageHand.setVisibility(View.VISIBLE);
            irTextTips.setText(R.string.remotecontroller_Aim_the_remote_control_infrared_remote_control_please);
            long time = System.currentTimeMillis() + 25 * 1000;
            Message msg = new Message();
            msg.what = MSG_COUNTDOWN_TIME;
            msg.obj = time;
            mHandler.removeMessages(MSG_COUNTDOWN_TIME);
            mHandler.sendMessage(msg);
            startStudy();
        }
    }

    private void startStudy() {

        // One serial number is shared by the command and both simulated reports.
        final int sn = SmartPlug.mgetSN();
        // The name is sent only while no id is known. Otherwise null is passed and the id alone
        // names the button.
        String jsonCmd = CalrezoCom.studyZigBeeRCButton(sn,1,subDevice.getIndex(),group.getGID(),
                virtualButtonId == null ? virtualButtonName : null,virtualButtonId);
        BaseApplication.getLogger().e("jsonCmd:" + jsonCmd);
        showHUDProgress();
        sendData(jsonCmd);


        //虚拟设备在本地模拟设备上报的学习状态
        if (isVirtualDevice){
            // Replaces "index" with the sub-device index. For index 3 this gives
            // "2.1.1.0.4.3.3.81", the same key deviceData filters on.
            final String OID = "2.1.1.0.4.3.index.81".replace("index", "" + subDevice.getIndex());
            //发送第二条数据
            try {
                // The first simulated report carries RC 2 and goes straight into deviceData, which
                // switches the progress to the studying text.
                JSONObject data = new JSONObject();

                data.put("CID", 30012);
                data.put("ENCRYPT", 1);
                data.put("SN", sn);
                data.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                data.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                //远程控制状态 1表示等待学习信息，2：学习信息已经下发
                data.put("RC", 2);

                JSONObject pro = new JSONObject();

                JSONObject infos = new JSONObject();
                infos.put("GID", group.getGID());
                // Sends VDID when an id is known, otherwise VDNA.
                if (virtualButtonId != null) infos.put("VDID", virtualButtonId);
                else  infos.put("VDNA", virtualButtonName);
                pro.put(OID, infos);
                data.put("PL", pro);
                deviceData(data.toString());
            } catch (Exception e) {
                BaseApplication.getLogger().e(e);
            }

            // After 5 seconds an RC 1 report follows with VDID set to the known id, or 1 when
            // there is none. Because 1 is positive, deviceData takes the success path for a new
            // virtual button.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        JSONObject data = new JSONObject();
                        data.put("CID", 30012);
                        data.put("ENCRYPT", 1);
                        data.put("SN", sn);
                        data.put("TEID", "" + BaseApplication.getMyApplication().getUserInfo().getId());
                        data.put("SID", BaseApplication.getMyApplication().getUserInfo().getNickname());
                        //远程控制状态 1表示等待学习信息，2：学习信息已经下发
                        data.put("RC", 1);
                        JSONObject pro = new JSONObject();
                        JSONObject infos = new JSONObject();
                        infos.put("GID", group.getGID());
                        infos.put("VDNA", virtualButtonName);
                        if (virtualButtonId != null) infos.put("VDID", virtualButtonId);
                        else  infos.put("VDID", 1);
                        pro.put(OID, infos);
                        data.put("PL", pro);
                        deviceData(data.toString());
                    } catch (Exception e) {
                        BaseApplication.getLogger().e(e);
                    }
                }
            }, 5 * 1000);
        }
    }


    @Override
    public void deviceData(String dataString) {
        BaseApplication.getLogger().d("dataString:" + dataString);
        try {
            // A raw substring check rejects reports for other OIDs before any JSON parsing.
            String OID = "2.1.1.0.4.3.index.81";
            OID = OID.replace("index", "" + subDevice.getIndex());
            if (!dataString.contains(OID)) return;
            JSONObject object = new JSONObject(dataString);
            // When RC is missing or is not an int, getInt throws. The catch below logs the
            // exception and no UI change happens.
            int rc = object.getInt("RC");
            // RC 2 replaces any open progress with the studying message. The countdown keeps
            // running.
            if (rc == 2) {//学习中
                dismissHUMProgress();
                showHUDProgress(getString(R.string.tips_studing_rc_button));
            } else if (rc == 1){//学习完状态
                dismissHUMProgress();
                // The PL value stored under this OID is read as a string and mapped to
                // VirtualButton. A positive VDID counts as learned.
                JSONObject pro = object.getJSONObject("PL");
                String OIDInfo = pro.getString(OID);
                VirtualButton virtualButtonInfo = UsefullUtill.getModelFromJSONStr(OIDInfo,VirtualButton.class);
                if (virtualButtonInfo.getVDID() > 0){
                    virtualButtonId = virtualButtonInfo.getVDID();
                    // Result handling goes through mHandler, which cancels the countdown and shows
                    // the matching dialog in handleMessage.
                    mHandler.sendEmptyMessage(MESSAGE_ADD_STUDY_SUCCESS);
                }else {
                    mHandler.sendEmptyMessage(MESSAGE_ADD_STUDY_FAILED);
                }
            }
        } catch (Exception e) {
            BaseApplication.getLogger().e(e);
        }
    }
}
