/*
 * Shows a tip screen over a blurred, tinted backdrop, with a shadowed card, and closes with a fade
 * when the r_gastip area is tapped.
 */
package com.calrezo.gas.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.gas.R;
import com.calrezo.gas.widget.BlurBehind;
import com.calrezo.gas.widget.shadowviewhelper.ShadowProperty;
import com.calrezo.gas.widget.shadowviewhelper.ShadowViewHelper;
import com.calrezo.utils.styleabletoastlibrary.Utils;
import com.jaeger.library.StatusBarUtil;

public class GasTipActivity extends Activity {

    private RelativeLayout rGastip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gastip);
        StatusBarUtil.setTranslucent(this, 50);
        XlinkUtils.StatusBarLightMode(this);
        initView();
        initEven();
    }

    private void initView() {
        // Sets the window background through the BlurBehind singleton at alpha 80, tinted with the
        // whiteee color.
        BlurBehind.getInstance()
                .withAlpha(80)
                .withFilterColor(getResources().getColor(R.color.whiteee))
                .setBackground(this);
        // 10 dp in pixels, passed as both trailing offsets of the shadow binding on the ml_gastip
        // card.
        float add = Utils.dip2px(this,10);
        ShadowViewHelper.bindShadowHelper(new ShadowProperty()
                        .setShadowColor(0x8A555555)
                        .setShadowRadius(Utils.dip2px(this, 5)),
                findViewById(R.id.ml_gastip),getResources().getColor(R.color.whitecc),add,add);
        rGastip = (RelativeLayout) findViewById(R.id.r_gastip);
    }

    private void initEven() {
        // Tapping anywhere in r_gastip closes the screen, and there is no other dismiss path here
        // besides the system back action.
        rGastip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the platform fade-in and fade-out animations for this close.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
    }
}
