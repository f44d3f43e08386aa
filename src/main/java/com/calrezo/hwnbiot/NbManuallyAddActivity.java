/*
 * Collects a serial number and a name for a new NB-IoT device and hands them back to the calling
 * screen as an activity result. It reuses the add-contact layout, with the password field hidden
 * and the ID hint switched to a serial-number prompt. Saving validates the input and, when it
 * passes, finishes with RESULT_OK and the extras nbiot-sn and nbiot-name. Back just finishes.
 */
package com.calrezo.hwnbiot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.widget.swipeback.CloseActivityClass;
import com.jaeger.library.StatusBarUtil;
import com.landalia.utils.T;
import com.landalia.widget.MyPassLinearLayout;

public class NbManuallyAddActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout layoutmanuallyadd;
    private RelativeLayout layouttitle;
    private ImageView backbtn;
    private EditText inputdeviceid;
    private EditText inputcontactname;
    private EditText inputcontactpwd;
    private Button save;
    private TextView tvtable;
    private MyPassLinearLayout llp;

    @Override
    public void finish() {
        // T.deInit runs on every exit path, since both the back button and a successful save go
        // through finish.
        T.deInit();
        super.finish();
    }

    /**
     * go forward
     */
    public void next() {
        // Both fields are trimmed, so leading and trailing spaces never reach the lookup or the
        // returned extras.
        String id = inputdeviceid.getText().toString().trim();
        String name = inputcontactname.getText().toString().trim();
        if (SmartHomeUtils.isEmptyString(id)) {
            XlinkUtils.shortTips(mContext, getResources().getString(R.string.input_device_id), 3, null);
            return;
        }

        // The checks run in order and stop at the first failure, each showing its own tip: an
        // empty ID, then an ID already known to DeviceManage, then an empty name.
        if (DeviceManage.getInstance().getDevice(id) != null) {
            XlinkUtils.shortTips(mContext, getResources().getString(R.string.contact_already_exist), 3, null);
            return;
        }
        if (SmartHomeUtils.isEmptyString(name)) {
            XlinkUtils.shortTips(mContext, getResources().getString(R.string.name_not_null), 3, null);
            return;
        }

        // On success the caller receives RESULT_OK. Backing out finishes without setting a result,
        // so the caller gets Android's default canceled result.
        Intent intent = new Intent();
        intent.putExtra("nbiot-sn", id);
        intent.putExtra("nbiot-name", name);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.save) {
            next();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        tvtable = (TextView) findViewById(R.id.tv_table);
        llp = (MyPassLinearLayout) findViewById(R.id.ll_p);
        layoutmanuallyadd = (LinearLayout) findViewById(R.id.layout_manually_add);
        inputcontactpwd = (EditText) findViewById(R.id.input_contact_pwd);
        inputcontactname = (EditText) findViewById(R.id.input_contact_name);
        inputdeviceid = (EditText) findViewById(R.id.input_device_id);
        layouttitle = (RelativeLayout) findViewById(R.id.layout_title);
        save = (Button) findViewById(R.id.save);

        backbtn = (ImageView) findViewById(R.id.back_btn);
        tvtable.setText(R.string.Manually_add);
        StatusBarUtil.setTranslucent(this, 50);
        CloseActivityClass.add(this);
        save.setOnClickListener(this);
        backbtn.setOnClickListener(this);
        // Hidden because this screen collects only an ID and a name; the password field is never
        // read.
        inputcontactpwd.setVisibility(View.GONE);
        inputdeviceid.setHint(getResources().getString(R.string.input_device_sn));
    }
}
