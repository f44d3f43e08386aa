/*
 * Plays one camera's live video and offers talk, screenshot and record through the
 * MonitorOneFragment it hosts. onCreate joins the P2P service, reads the camera from the intent,
 * sizes the video view 16:9 to the screen width, and calls the camera. onVideoReady and
 * onCallReject then hide or show the state text. The static fields hold the current camera and the
 * talk and video state, and isSpeak and userCanClick are reset on each open. Closing turns talking
 * off and stops any recording.
 */
package com.landalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.utils.IpUtil;
import com.calrezo.ipc.R;
import com.landalia.P2PConnect;
import com.landalia.data.Contact;
import com.landalia.fragment.MonitorOneFragment;
import com.landalia.global.AppConfig;
import com.landalia.global.NpcCommon;
import com.landalia.utils.T;
import com.landalia.utils.Utils;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.P2PHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Watches a camera (the extra "contact"): calls it, shows its video, and below it the controls of
 * MonitorOneFragment (talk, screenshot, record). Opened for a camera of the account, and for a camera
 * on its own AP network right after it was set up (connectType 0).
 */
public class ApMonitorActivity extends BaseMonitorActivity implements View.OnClickListener {
    /**
     * Public and static, so it holds the camera of the last screen opened, and onDestroy leaves it
     * set.
     */
    public static Contact mContact;
    public static boolean isSurpportOpenDoor = false;
    public static boolean isSpeak = false;
    /** Whether the video plays, so that recording may start. */
    public static boolean userCanClick = false;

    public boolean recordPermission;
    private int connectType;
    private TextView state;
    private MonitorOneFragment controls;
    private String fileName;
    private boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P2PConnect.init(this);
        mContact = (Contact) getIntent().getSerializableExtra("contact");
        connectType = getIntent().getIntExtra("connectType", 0);
        // With no camera there is nothing to call, so the screen closes before any layout is set.
        if (mContact == null) {
            finish();
            return;
        }
        isSpeak = false;
        userCanClick = false;
        setContentView(R.layout.activity_ap_monitor);
        ((TextView) findViewById(R.id.tv_title)).setText(mContact.contactName);
        findViewById(R.id.back_btn).setOnClickListener(this);
        state = (TextView) findViewById(R.id.monitor_state);
        state.setText(R.string.ipc_video_connecting);

        int width = getResources().getDisplayMetrics().widthPixels;
        // The video view is 16:9. On a screen 1080 px wide it is 1080 by 607 px, because the
        // integer division drops the fraction of 607.5.
        initP2PView(width, width * 9 / 16, new android.view.GestureDetector.SimpleOnGestureListener());
        ((FrameLayout) findViewById(R.id.monitor_video)).addView(pView, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        controls = new MonitorOneFragment();
        // commitNow adds the fragment at once, so the controls are attached before the call
        // starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, controls).commitNow();

        // The camera is called with the stored password form and with the address
        // IpUtil.getIPCDeviceIp gives for its local address.
        callDevice(mContact.contactId, mContact.contactPassword, IpUtil.getIPCDeviceIp(mContact.ipadressAddress));
    }

    @Override
    protected void onVideoReady(int deviceType) {
        userCanClick = true;
        state.setVisibility(View.GONE);
        // Announces that the video is ready, with the device type and whether door opening is
        // supported.
        Intent intent = new Intent("com.calrezo.NEW_MONITOR");
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("isOpenDor", isSurpportOpenDoor);
        sendBroadcast(intent);
    }

    @Override
    protected void onCallReject(int reason) {
        userCanClick = false;
        state.setVisibility(View.VISIBLE);
        // Reason 0 shows a password error, and any other reason shows the device as offline.
        state.setText(reason == 0 ? R.string.password_error : R.string.device_offline);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    public void speak() {
        isSpeak = true;
        P2PHandler.getInstance().setSpeak(mContact.contactId, true);
    }

    public void noSpeak() {
        isSpeak = false;
        P2PHandler.getInstance().setSpeak(mContact.contactId, false);
    }

    /** Saves the shown frame in the screenshots folder (type is the SDK's, -1 for the monitor). */
    public void ScreenShot(int type) {
        File dir = new File(AppConfig.Relese.SCREENSHORT);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        // The file name joins the user, the time to the second and the camera id, as
        // user_yyyy_MM_dd_HH_mm_ss_camera.jpg.
        fileName = dir.getPath() + File.separator + NpcCommon.mThreeNum + "_" + time + "_" + mContact.contactId + ".jpg";
        captureScreen(fileName);
    }

    @Override
    protected void onCaptureScreenResult(boolean isSuccess, int errorCode) {
        if (isSuccess) {
            // Only a frame that was saved goes to the gallery, under the name ScreenShot set.
            Utils.saveImgToGallery(fileName, 0);
            T.showShort(this, R.string.ipc_screenshot_saved);
        } else {
            T.showShort(this, R.string.ipc_screenshot_failed);
        }
    }

    /** Shows whether a recording goes on. */
    public void setIvRecordbackground(boolean isRecord) {
        recording = isRecord;
        findViewById(R.id.monitor_video).setBackgroundColor(isRecord ? 0xffe53935 : 0xff000000);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Keeps the name here and also hands it to the controls fragment when that fragment exists.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (controls != null) {
            controls.setFileName(fileName);
        }
    }

    @Override
    protected void onDestroy() {
        // Talking is turned off only when it was on and a camera is set.
        if (isSpeak && mContact != null) {
            noSpeak();
        }
        // A recording still running when the screen closes is stopped through the P2P handler.
        if (recording) {
            P2PHandler.getInstance().stopRecoding();
        }
        super.onDestroy();
    }
}
