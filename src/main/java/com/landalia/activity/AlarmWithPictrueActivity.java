/*
 * Shows one camera alarm taken from the intent extras. The id becomes the title, the id and type
 * fill the name line, and the time fills the date line. The confirm button closes the screen.
 */
package com.landalia.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.calrezo.ipc.R;

import java.text.DateFormat;
import java.util.Date;

/** Shows an alarm of a camera (the extras alarm_id, alarm_type, time) over whatever is on screen. */
public class AlarmWithPictrueActivity extends BaseActivity {

    @Override
    public int getActivityInfo_2() {
        return 96;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_alarm_with_pictrue);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        int id = getIntent().getIntExtra("alarm_id", 0);
        int type = getIntent().getIntExtra("alarm_type", 0);
        // The time arrives as text holding milliseconds. When it is missing or not a number, such
        // as "abc", the current time is shown instead.
        long time;
        try {
            time = Long.parseLong(getIntent().getStringExtra("time"));
        } catch (NumberFormatException | NullPointerException e) {
            time = System.currentTimeMillis();
        }
        setTitle(String.valueOf(id));
        ((TextView) findViewById(R.id.tv_name)).setText(getString(R.string.device_id) + " " + id + " (" + type + ")");
        ((TextView) findViewById(R.id.tv_title)).setText(DateFormat.getDateTimeInstance().format(new Date(time)));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> finish());
    }
}
