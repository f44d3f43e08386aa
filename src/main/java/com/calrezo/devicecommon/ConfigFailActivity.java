/*
 * Shows a bind-failure message naming the device kind, taken from the intent's "type" extra, with
 * the header and title shown and the return and more buttons hidden. The confirm button is the
 * only way out and just finishes the screen.
 */
package com.calrezo.devicecommon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.utils.SmartHomeUtils;

public class ConfigFailActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtPrompt;

    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.devicecommon_activity_config_fail);
        txtPrompt=(TextView) findViewById(R.id.txt_prompt);
        btnConfirm=(Button)findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        // A missing "type" extra falls back to 0 before it is turned into a display name.
        int type=getIntent().getIntExtra("type",0);
        String deviceName= SmartHomeUtils.typeToNikeName(false,type);
        // The device name fills the placeholder in the localized failure template.
        String content=String.format(getString(R.string.prompt_device_bind_fail),deviceName);
        txtPrompt.setText(content);
        showHeadView(true);
        showReturnView(false);
        showMoreView(false);
        showTitleView(true);
        setTitle(getString(R.string.tittle_config_fail));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Comparing ids means only the confirm button closes the screen.
        if(v.getId()==btnConfirm.getId()){
            finish();
        }

    }
}
