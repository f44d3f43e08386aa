package com.calrezo.onoff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.StandIns;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedDevices;
import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in account's gateway with the sub-devices of the given types, synced into the app, and a user's taps. */
public final class Home {

    public static SimulatedGateway gateway;

    private Home() {
    }

    public static void start(int... types) throws Exception {
        SimulatedDevices.clear();
        StandIns.startSignedIn();
        gateway = (SimulatedGateway) SimulatedDevices.get(StandIns.GATEWAY_MAC);
        for (int type : types) {
            gateway.addSub(type, "Type " + type);
        }
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        settle();
        for (int i = 0; i < 20 && sub(types.length > 0 ? types[0] : 67) == null; i++) {
            settle();
        }
    }

    /** The app's copy of the (last) sub-device of this type. */
    public static SubDevice sub(int type) {
        SubDevice found = null;
        for (SubDevice d : SubDeviceManage.getInstance().getGwDevices(StandIns.GATEWAY_MAC)) {
            found = d.getDeviceType() == type ? d : found;
        }
        return found;
    }

    /** The state the simulated sub-device keeps. */
    public static JSONObject state(int type) throws Exception {
        return gateway.sub(sub(type).getIndex()).getJSONObject("SS");
    }

    /** Opens a screen of the sub-device of this type as the device list does. */
    public static <T extends Activity> T open(Class<T> screen, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isdevice", true).putExtra("is-sub", true)
                .putExtra("device-mac", StandIns.GATEWAY_MAC).putExtra("zigbee-mac", sub(type).getZigbeeMac());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** A tap after the fast-click guard's time, and the device's answer. */
    public static void tap(View view) throws Exception {
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** The view under root that shows text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent asked;

    /** Starts the screen the given one asked a result of. */
    @SuppressWarnings("unchecked")
    public static Activity asked(Activity asking) throws Exception {
        asked = shadowOf(asking).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(asked.getComponent().getClassName()), asked).setup().get();
        settle();
        return chooser;
    }

    /** Hands the result the chooser set to the screen that asked for it. */
    public static void giveBack(Activity asking, Activity chooser) throws Exception {
        shadowOf(asking).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle();
    }

    public static void settle() throws Exception {
        StandIns.runStartedServices(300);
    }
}
