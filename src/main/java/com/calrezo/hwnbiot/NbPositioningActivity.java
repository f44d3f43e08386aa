/*
 * Shows the latitude and longitude of an NB device's last data point, or an "unknown" text. The
 * device is looked up by the "device-mac" extra only when the "isdevice" extra is true. Without a
 * device, no request is made and the position view keeps its layout text.
 */
package com.calrezo.hwnbiot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.hwnbiot.http.Dialogback;
import com.calrezo.hwnbiot.http.HmHttpManage;
import com.calrezo.hwnbiot.modle.HmNbPoint;
import com.lzy.okgo.model.Response;

/**
 * Where the NB device is: the latitude and longitude of its last data point.
 */
public class NbPositioningActivity extends GwBaseActivity {

    private HmDeviceBase hmDeviceBase;
    private TextView txtPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwnbiot_activity_positioning);
        Bundle bundle = getIntent().getExtras();
        // If "isdevice" is false or absent, hmDeviceBase stays null and onResume returns before
        // any request.
        if (bundle != null && bundle.getBoolean("isdevice", false)) {
            hmDeviceBase = HmDeviceBaseManage.getInstance().getHmDeviceBase(bundle.getString("device-mac"));
        }
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.sensors_nb_position);
        findViewById(R.id.title_bar_return).setOnClickListener(this);
        txtPosition = (TextView) findViewById(R.id.txt_nb_position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hmDeviceBase == null)
            return;
        // The point is fetched in onResume, not onCreate, so coming back to the screen fetches the
        // position again.
        HmHttpManage.getInstance().getPoint(hmDeviceBase.getId(), new Dialogback<HmNbPoint>(this) {
            @Override
            public void onSuccess(Response<HmNbPoint> response) {
                HmNbPoint.DPointBean point = response.body() == null ? null : response.body().getDPoint();
                // Any missing piece (the body, the point, the latitude or the longitude) gives the
                // unknown text, so no null is ever formatted.
                if (point == null || point.getLat() == null || point.getLon() == null) {
                    txtPosition.setText(R.string.sensors_nb_position_unknown);
                } else {
                    // Latitude and longitude fill the string resource's two format arguments in
                    // that order.
                    txtPosition.setText(getString(R.string.sensors_nb_position_value, point.getLat(), point.getLon()));
                }
            }
        });
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.title_bar_return) {
            finish();
        }
    }

    @Override
    public void deviceData(String data) {
    }
}
