/*
 * Shows a static natural gas safety tips screen under a title bar whose back button closes the
 * activity and whose right-hand button is hidden. onCreate inflates the layout, sets up the title
 * bar, and then makes the status bar translucent with light-mode icons. deviceData and
 * onClickListener have empty bodies, so device data and other clicks are ignored here.
 */
package com.calrezo.gas.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.gas.R;
import com.jaeger.library.StatusBarUtil;

public class GasInstructionsActity extends GwBaseActivity {
    private ImageView btnback;
    private ImageView btnok;
    private RelativeLayout setLayout;
    private TextView title;
    private RelativeLayout themetable;

    private void initTheme() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
    }

    private void initView() {
        this.btnback = (ImageView) findViewById(R.id.title_bar_return);
        this.btnok = (ImageView) findViewById(R.id.title_bar_more);
        this.title = (TextView) findViewById(R.id.title_bar_title);
        // The title text comes from a string resource, so the shared title bar layout can be
        // reused by other screens.
        this.title.setText(getResources().getString(R.string.Natural_Gas_Safety_Tips));
        this.btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GasInstructionsActity.this.finish();
            }
        });
        this.btnok.setVisibility(View.GONE);
    }

    @SuppressLint("InlinedApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // OR-ing sets only the translucent-status bit and leaves the other window flags as
            // they were; the else branch clears just that bit by AND-ing with its complement.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    public void deviceData(String data) {
    }

    public void onClickListener(View v) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_instructions);
        initView();
        // The 50 is the status bar alpha passed to StatusBarUtil.
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
    }
}
