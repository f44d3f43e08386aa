/*
 * Shows a palette of preset colours, sends the picked one to the light, then closes. onCreate
 * needs the inherited subDevice to be set. onColorSelected first checks that the light is online.
 * It then either stores the scaled channels on subDevice for a virtual device, or builds an RGBSet
 * and sends it through sendData.
 */
package com.calrezo.rgb;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.GwBaseActivity;
import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.Json.SmartPlug;
import com.calrezo.baselibrary.http.XlinkUtils;
import com.calrezo.baselibrary.mode.RGBSet;
import com.calrezo.widget.holocolorpicker.ColorPickerPalette;
import com.calrezo.widget.holocolorpicker.ColorPickerSwatch;

/**
 * Choosing one of the preset colours for an RGB light (opened from RGBControlActivity with the
 * light's extras): the chosen colour is sent to the light, each channel scaled by 256 as
 * RGBControlActivity sends it, and the screen closes.
 */
public class ChioseRGBActivity extends GwBaseActivity implements ColorPickerSwatch.OnColorSelectedListener {

    /**
     * Eight ARGB colours, drawn in this order.
     */
    private static final int[] COLORS = new int[]{
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFFFFFF, 0xFFCE89FF
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.rgb_activity_chiose_rgb);
        // Without a sub-device there is nothing to control, so the screen closes and the sync
        // error broadcast goes out; return keeps the rest of onCreate from running.
        if (subDevice == null) {
            finish();
            BaseApplication.sendSubdeviceSyncErrBroadcast();
            return;
        }
        setTitle(getString(R.string.sw_choose_color));
        ColorPickerPalette palette = (ColorPickerPalette) findViewById(R.id.color_picker);
        // This activity is passed as the listener that is called back with the chosen colour.
        palette.init(2, 4, this);
        palette.drawPalette(COLORS, 0);
    }

    @Override
    public void onColorSelected(int color) {
        // When the light is offline, only a short tip is shown and the screen stays open.
        if (!subDevice.isOnlineStatus()) {
            XlinkUtils.shortTips(BaseApplication.getMyApplication(),
                    getResources().getString(R.string.device_offline_operation_failed), 2, null);
            return;
        }
        if (isVirtualDevice) {
            // Each 0..255 channel is shifted left by 8; for example, 128 becomes 32768 and 255
            // becomes 65280.
            subDevice.setR(Color.red(color) << 8);
            subDevice.setG(Color.green(color) << 8);
            subDevice.setB(Color.blue(color) << 8);
        } else {
            RGBSet rgbSet = new RGBSet();
            rgbSet.setColorRed(Color.red(color) << 8);
            rgbSet.setColorGreen(Color.green(color) << 8);
            rgbSet.setColorBlue(Color.blue(color) << 8);
            // The settings go to the light's type and index under its gateway; the null callback
            // means no reply is awaited.
            sendData(CalrezoCom.setSubData(SmartPlug.mgetSN(), 1, subDevice.getDeviceType(), subDevice.getIndex() + "",
                    CalrezoCom.getRGBSeting(rgbSet)), null);
        }
        // Closes after either branch, without waiting for the light to answer.
        finish();
    }

    @Override
    public void deviceData(String data) {
    }

    @Override
    public void onClickListener(View v) {
    }
}
