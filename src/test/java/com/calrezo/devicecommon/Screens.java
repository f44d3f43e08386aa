package com.calrezo.devicecommon;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in account's gateway, synced into the app, and a user's taps on the device screens. */
public final class Screens {

    public static final String MAC = StandIns.GATEWAY_MAC;

    private Screens() {
    }

    /** Starts the stand-ins, the gateway holding also sub-devices of the given types, and syncs the app. */
    public static SimulatedGateway start(int... extraTypes) throws Exception {
        StandIns.startSignedIn();
        for (int type : extraTypes) {
            ((SimulatedGateway) SimulatedDevices.get(MAC)).addSub(type, "Type " + type);
        }
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        StandIns.runStartedServices(800);
        forgetClicks();
        return (SimulatedGateway) SimulatedDevices.get(MAC);
    }

    /** Forgets the clicks of earlier tests, whose clock ran ahead of this one's. */
    public static void forgetClicks() throws Exception {
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
    }

    /** The gateway's sub-device of this type, as the app keeps it. */
    public static SubDevice sub(int type) {
        for (SubDevice d : SubDeviceManage.getInstance().getGwDevices(MAC)) {
            if (d.getDeviceType() == type) {
                return d;
            }
        }
        return null;
    }

    /** The extras the app gives a screen of the gateway, or of its sub-device when one is given. */
    public static Intent extras(SubDevice sub) {
        Intent intent = new Intent().putExtra("isdevice", true).putExtra("device-mac", MAC);
        return sub == null ? intent.putExtra("is-sub", false) : intent.putExtra("is-sub", true).putExtra("zigbee-mac", sub.getZigbeeMac());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the device's and the cloud's answers arrive. */
    public static void settle() throws Exception {
        StandIns.runStartedServices(400);
    }

    /** A user's tap, after the fast-click guard's time has passed. */
    public static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        settle();
    }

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

    /** Taps the row (or view) of the window root that shows text. */
    public static void tap(View root, String text) throws Exception {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }
}
