/*
 * Checks the launcher's two paths. With a signed-in account, SplashActivity starts MainActivity
 * and finishes. Once the started services have run, the gateway is in DeviceManage with its type
 * and a positive state, and SubDeviceManage holds its sub-devices. With no account, nothing is
 * started, the launcher stays open, and the not-signed-in view is visible.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedInAccountOpensTheMainScreenWithItsDevices() throws Exception {
        StandIns.startSignedIn();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the intent the launcher started, so whatever extras that
        // intent carries reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Calrezo", ((TextView) main.findViewById(R.id.main_left_user_name)).getText().toString());

        // The gateway and its sub-devices reach the managers only through the started services, so
        // those run before the managers are read.
        StandIns.runStartedServices(1500);
        XlinkDevice gateway = DeviceManage.getInstance().getDevice(StandIns.GATEWAY_MAC);
        assertEquals(StandIns.GATEWAY_TYPE, gateway.getDeviceType());
        assertTrue(gateway.getDeviceState() > 0);
        assertFalse(SubDeviceManage.getInstance().getGwDevices(StandIns.GATEWAY_MAC).isEmpty());
    }

    @Test
    public void withoutAccountTheLauncherStaysAndSaysSo() {
        // startSignedIn is not called here, so the launcher finds no account.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_not_signed_in).getVisibility());
    }
}
