/*
 * Lets the user write a titled message for a home and send it to the home's inbox through
 * HttpManage.addInboxMessage. onCreate posts MSG_GET_HOME, so mHome is resolved from the home_id
 * extra on mHandler after onCreate returns. On submit, onClick checks the inputs, shows a progress
 * HUD and sends the request. The request callback posts success or failure back to mHandler, which
 * dismisses the HUD and then either shows a tip and finishes or shows an error tip. The helpers
 * that delete one or all home messages and fetch a page of them only log their results.
 */
package com.calrezo.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

import org.apache.http.Header;

public class HomeSendMessageActivity extends BaseActivity implements View.OnClickListener {

    private Home mHome;

    private EditText editTittle;
    private EditText editContent;
    private Button btnSubmit;

    private static final int MSG_GET_HOME = 10000;
    private static final int MSG_SEND_HOME_MESSAGE_SUCCEED = 10001;
    private static final int MSG_SEND_HOME_MESSAGE_FAIL = 10002;

    /**
     * Created while the activity is constructed, so it runs on the UI thread's looper; request
     * callbacks post here so that dismissing the HUD, showing tips and calling finish() happen on
     * the UI thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            int msgId = msg.what;
            switch (msgId) {
                case MSG_GET_HOME:
                    // mHome stays null until this message runs, and a submit before then finishes
                    // the activity.
                    mHome = HomeManage.getInstance().getHome(getIntent().getStringExtra("home_id"));
                    break;

                case MSG_SEND_HOME_MESSAGE_SUCCEED:
                    dismissHUMProgress();
                    XlinkUtils.shortTips(BaseApplication.getMyApplication(), getString(R.string.home_send_message_send_message_succeed), 1, null);
                    finish();

                    break;

                case MSG_SEND_HOME_MESSAGE_FAIL:
                    dismissHUMProgress();
                    String errTips = HomeSendMessageActivity.this.getString(R.string.home_send_message_send_message_fail);

                    Object objMsg = msg.obj;

                    if (objMsg != null) {
                        // The server error text is appended straight after the failure string with
                        // no separator; without an error object only the failure string is shown.
                        errTips += objMsg.toString();
                    }

                    XlinkUtils.shortErrTips(errTips);

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Deletes every message of the given home; the outcome is only logged, with the text for the
     * error code on failure.
     */
    private void delAllHomeMessages(String homeId) {
        HttpManage.getInstance().delAllHomeMessage(BaseApplication.getMyApplication(), homeId, new HttpManage.ResultCallback<String>() {

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().d("response:" + response);
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                if (error != null) {
                    int errCode = error.getCode();
                    String errMsg = SmartHomeUtils.showHttpCode(errCode);
                    BaseApplication.getLogger().e("errCode:" + errCode + "\terrString:" + errMsg);
                } else {
                    BaseApplication.getLogger().e("error is null");
                }
            }
        });
    }

    /**
     * Deletes one message by its id, and like the other helpers it only logs the response or the
     * error.
     */
    private void delHomeMessage(String homeId, String messageId) {
        HttpManage.getInstance().delHomeMessage(BaseApplication.getMyApplication(), homeId, messageId, new HttpManage.ResultCallback<String>() {

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().d("response:" + response);
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                if (error != null) {
                    int errCode = error.getCode();
                    String errMsg = SmartHomeUtils.showHttpCode(errCode);
                    BaseApplication.getLogger().e("errCode:" + errCode + "\terrString:" + errMsg);
                } else {
                    BaseApplication.getLogger().e("error is null");
                }
            }
        });
    }

    /**
     * Requests one page of messages for mHome, so mHome must already be set; the response is only
     * logged.
     */
    private void getHomeMessages(int pageSize, int pageNum) {
        HttpManage.getInstance().getHomeMessages(BaseApplication.getMyApplication(), mHome.getId(), pageSize, pageNum, new HttpManage.ResultCallback<String>() {

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().d("response:" + response);
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                if (error != null) {
                    int errCode = error.getCode();
                    String errMsg = SmartHomeUtils.showHttpCode(errCode);
                    BaseApplication.getLogger().e("errCode:" + errCode + "\terrString:" + errMsg);
                } else {
                    BaseApplication.getLogger().e("error is null");
                }
            }
        });
    }

    private void sendHomeMessage(String tittle, String content) {
        // Posts the title and content to mHome's inbox; mHome is non-null here because onClick
        // checks it first.
        HttpManage.getInstance().addInboxMessage(BaseApplication.getMyApplication(), mHome.getId(), "1", tittle, content, new HttpManage.ResultCallback<String>() {

            @Override
            public void onSuccess(int statusCode, String response) {
                BaseApplication.getLogger().d("response:" + response);
                mHandler.sendEmptyMessage(MSG_SEND_HOME_MESSAGE_SUCCEED);
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                // A failure with an error object passes the text for its code as msg.obj for the
                // tip; without one, the handler shows the plain failure text.
                if (error != null) {
                    int errCode = error.getCode();
                    String errMsg = SmartHomeUtils.showHttpCode(errCode);
                    BaseApplication.getLogger().e("errCode:" + errCode + "\nerrString:" + errMsg);
                    Message msg = new Message();
                    msg.what = MSG_SEND_HOME_MESSAGE_FAIL;
                    msg.obj = errMsg;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(MSG_SEND_HOME_MESSAGE_FAIL);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_message_submit) {
            String tittle = editTittle.getText().toString();
            String content = editContent.getText().toString();

            // Checks run in order: the title and then the content for emptiness, then their byte
            // lengths. The first check that fails shows its tip and stops.
            if (TextUtils.isEmpty(tittle)) {
                XlinkUtils.shortErrTips(getString(R.string.home_send_message_please_input_message_tittle));
                return;
            }

            if (TextUtils.isEmpty(content)) {
                XlinkUtils.shortErrTips(getString(R.string.home_send_message_please_input_message_content));
                return;
            }

            // Limits count bytes of the default charset (UTF-8 on Android), not characters: a
            // title of 50 three-byte characters is 150 bytes and passes, while 51 such characters
            // make 153 bytes and are rejected.
            if (tittle.getBytes().length > 150) {
                XlinkUtils.shortErrTips(getString(R.string.home_send_message_tittle_too_long));
                return;
            }

            if (content.getBytes().length > 850) {
                XlinkUtils.shortErrTips(getString(R.string.home_send_message_content_too_long));
                return;
            }

            // If the home is not yet resolved or is unknown, the screen closes instead of sending.
            if (mHome == null) {
                BaseApplication.getLogger().e("home is null!");
                finish();
                return;
            }

            // The HUD is shown before the request, and mHandler dismisses it on both success and
            // failure.
            showHUDProgress();
            sendHomeMessage(tittle, content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.home_activity_send_message);

        /** widget init */
        editTittle = (EditText) findViewById(R.id.edit_message_tittle);
        editContent = (EditText) findViewById(R.id.edit_message_content);
        btnSubmit = (Button) findViewById(R.id.btn_message_submit);

        /** widget click */
        btnSubmit.setOnClickListener(this);

        showHeadView(true);
        setTitle(getString(R.string.home_more_send_message));
        // The home lookup is queued on mHandler instead of being done inline, so it runs once the
        // UI thread's queue reaches it.
        mHandler.sendEmptyMessage(MSG_GET_HOME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
