/*
 * Takes text from one field and, on send, posts it together with a device label as a JSON body
 * through HttpManage. A progress HUD shows until the callback arrives. The label is fixed in
 * onCreate from the extras and stays empty for general feedback or for a device that is not found.
 * On success the response becomes a Feedback shown by the detail screen, and this one closes. On
 * error the screen stays open with a message built from the HTTP code, so the text can be sent
 * again.
 */
package com.calrezo.smarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.modle.Feedback;
import com.calrezo.utils.UsefullUtill;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes feedback to the service. Opened from a device's menu (extras "device-mac", "is-sub",
 * "zigbee-mac") the feedback is labelled with that device's name. Sent feedback is shown in
 * FeedBackDetailActivity; the title's right text opens the history.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private EditText editFeedback;
    /**
     * Never null, so the JSON always carries a label key, empty when no device applies.
     */
    private String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_feedback);
        setTitle(getString(R.string.txt_feed_back));
        editFeedback = findViewById(R.id.edit_feed_back);
        findViewById(R.id.txt_send).setOnClickListener(this);
        TextView txtRight = findViewById(R.id.title_tv_Right);
        txtRight.setText(R.string.txt_feedback_history);
        txtRight.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        // A lookup happens only when a mac is given; "is-sub" chooses between the sub-device and
        // gateway managers.
        if (extras != null && extras.getString("device-mac") != null) {
            if (extras.getBoolean("is-sub")) {
                SubDevice subDevice = SubDeviceManage.getInstance().getDevice(extras.getString("device-mac"), extras.getString("zigbee-mac"));
                label = subDevice == null ? "" : subDevice.getDeviceName();
            } else {
                XlinkDevice device = DeviceManage.getInstance().getDevice(extras.getString("device-mac"));
                label = device == null ? "" : device.getDeviceName();
            }
        }
    }

    @Override
    protected void onClickTopRightText(View view) {
        openActivity(FeedBackListActivity.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.txt_send) {
            return;
        }
        String content = editFeedback.getText().toString().trim();
        // Text of only whitespace counts as empty after the trim.
        if (content.isEmpty()) {
            XlinkUtils.shortErrTips(getString(R.string.main_input_feedback));
            return;
        }
        String feedback;
        try {
            // The keys are constants and the values strings, so put rejects nothing here; the
            // checked exception is only rethrown unchecked.
            feedback = new JSONObject().put("content", content).put("lableName", label).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        showHUDProgress();
        HttpManage.getInstance().addFeedback(BaseApplication.getMyApplication(), feedback, new HttpManage.ResultCallback<String>() {
            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                dismissHUMProgress();
                XlinkUtils.shortErrTips(SmartHomeUtils.showHttpCode(error.getCode()));
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissHUMProgress();
                Bundle bundle = new Bundle();
                // The whole response body is parsed as a Feedback and handed on as a Serializable
                // extra.
                bundle.putSerializable("feedback", UsefullUtill.getModelFromJSONStr(response, Feedback.class));
                openActivity(FeedBackDetailActivity.class, bundle);
                finish();
            }
        });
    }
}
