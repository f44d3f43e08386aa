package com.landalia.activity;

import android.os.Bundle;

import com.calrezo.ipc.R;

/**
 * Getting a camera ready before it is added (connect_mode 1: by network cable); next goes on to add
 * it by its id and password.
 */
public class PrepareCameraActivity extends BaseActivity {

    @Override
    public int getActivityInfo_2() {
        return 95;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_prepare_camera);
        showHeadView(true);
        showReturnView(true);
        showTitleView(true);
        setTitle(getString(R.string.configure_camera));
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            openActivity(AddContactActivity.class);
            finish();
        });
    }
}
