package com.calrezo.protecthousekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.nbiot.WatchStandIn;
import com.calrezo.smarthome.StandIns;
import com.calrezo.utils.UsefullUtill;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in account's watch on the cloud stand-in, known to the app as its device list gives it. */
final class Watch {

    /** A new watch for each test, so that what one test sets on the cloud is not another's. */
    private static long count = 865067020000000L;
    static String IMEI;

    private Watch() {
    }

    /** A watch at 39.908/116.397 with 4000 steps, blood pressure 120/80, heart rate 72 and 85 % battery. */
    static HmDeviceBase start() throws Exception {
        StandIns.startSignedIn();
        IMEI = String.valueOf(++count);
        HmDeviceBase device = Convert.fromJson(WatchStandIn.start()
                .addWatch(IMEI, "Grandpa", 39.908, 116.397, 4000, 120, 80, 72, 85).toString(), HmDeviceBase.class);
        HmDeviceBaseManage.getInstance().addHmDeviceBase(device);
        // a click a screen of an earlier test took must not count as this test's second one
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        return device;
    }

    static WatchStandIn cloud() throws Exception {
        return WatchStandIn.start();
    }

    /** The extras the device list and the watch's screens pass on. */
    static Intent intent(Class<?> screen) {
        return new Intent().putExtra("isdevice", true).putExtra("is-sub", false).putExtra("device-mac", IMEI);
    }

    /** Opens the screen; the cloud's answers arrive once it is laid out, as they do on a phone. */
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        ActivityController<T> controller;
        synchronized (cloud().getCloud()) {
            controller = Robolectric.buildActivity(screen, intent(screen)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
        return controller.get();
    }

    /** Lets the cloud's answers and the background queries arrive. */
    static void settle() throws Exception {
        StandIns.runStartedServices(600);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
