/*
 * Sets up one NB gas detector and its screens for the hwnbiot tests. start signs in, registers
 * IMEI with NbIotStandIn and hands the app the same device JSON. open starts a screen with the
 * extras that point at that IMEI, and settle and clickDialog are the waiting and dialog steps the
 * tests share.
 */
package com.calrezo.hwnbiot;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.nbiot.NbIotStandIn;
import com.calrezo.smarthome.StandIns;
import com.calrezo.utils.UsefullUtill;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** The account's NB gas detector on the NB-IoT cloud stand-in, known to the app as its device list gives it. */
final class NbGas {

    static final String IMEI = "864000000000001";

    private NbGas() {
    }

    static HmDeviceBase start() throws Exception {
        StandIns.startSignedIn();
        // The cloud's answer for the new device is converted to HmDeviceBase, so the app's copy
        // carries the id the cloud assigned.
        HmDeviceBase device = Convert.fromJson(cloud().addDevice(IMEI, 10016, "Kitchen gas").toString(), HmDeviceBase.class);
        HmDeviceBaseManage.getInstance().addHmDeviceBase(device);
        // Clears the static map behind the fast-click guard, so clicks remembered from earlier in
        // the run do not suppress this test's first clicks.
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        return device;
    }

    static NbIotStandIn cloud() throws Exception {
        return NbIotStandIn.start();
    }

    static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("isdevice", true)
                .putExtra("is-sub", false).putExtra("device-mac", IMEI)).setup().get();
        settle();
        return activity;
    }

    /** Lets the cloud's answers arrive, and the calls they lead to, until none has been under way twice running. */
    static void settle() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Stops after two quiet rounds in a row or after 200 rounds; a busy round resets quiet to
        // 0. For busy, quiet, busy, quiet, quiet, it ends after five rounds, about 250 ms of
        // services.
        for (int i = 0, quiet = 0; i < 200 && quiet < 2; i++) {
            StandIns.runStartedServices(50);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        // Runs the main-thread callbacks that the answered calls posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void clickDialog(String text) {
        ShownDialogs.click(text);
    }
}
