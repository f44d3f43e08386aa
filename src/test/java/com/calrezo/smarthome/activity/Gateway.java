package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.Link;
import com.calrezo.baselibrary.mode.Scene;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in account's gateway with its sub-devices, as the app knows them once synced, and how a user works the screens. */
final class Gateway {

    static final String MAC = StandIns.GATEWAY_MAC;

    private Gateway() {
    }

    /** Starts the stand-ins, with the gateway holding also the sub-devices of the given types, and syncs the app. */
    static SimulatedGateway start(int... extraTypes) throws Exception {
        // a fresh gateway: nothing an earlier test left on it or in the app counts
        SimulatedDevices.clear();
        SubDeviceManage.getInstance().clearAllDevice(MAC);
        for (Scene scene : SceneManage.getInstance().findAllScene(MAC)) {
            SceneManage.getInstance().removeScene(MAC, scene.getPL().getOID().getSceneID());
        }
        for (Link link : LinkManage.getInstance().findAllLink(MAC)) {
            LinkManage.getInstance().removeLink(MAC, link.getPL().getOID().getLinkID());
        }
        StandIns.startSignedIn();
        SimulatedGateway gateway = (SimulatedGateway) SimulatedDevices.get(MAC);
        for (int type : extraTypes) {
            if (sub(type) == null) {
                gateway.addSub(type, "Type " + type);
            }
        }
        CalrezoServer.start(RuntimeEnvironment.getApplication());
        int subs = new JSONObject(gateway.answer(CalrezoCom.getOID(1, 1, Collections.singletonList("2.1.1.0"))).get(0))
                .getJSONObject("PL").getJSONObject("2.1.1.0").getJSONArray("DEV").length();
        for (long end = System.currentTimeMillis() + 30000; SubDeviceManage.getInstance().getGwDevices(MAC).size() < subs
                && System.currentTimeMillis() < end; ) {
            StandIns.runStartedServices(100);
        }
        Field clicks = UsefullUtill.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        return gateway;
    }

    /** The gateway's sub-device of this type, as the app keeps it. */
    static SubDevice sub(int type) {
        for (SubDevice d : SubDeviceManage.getInstance().getGwDevices(MAC)) {
            if (d.getDeviceType() == type) {
                return d;
            }
        }
        return null;
    }

    /** The extras a caller gives a screen of the gateway (and of one of its sub-devices, when given). */
    static Intent extras(Class<?> screen, SubDevice sub) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isdevice", true).putExtra("device-mac", MAC);
        return sub == null ? intent : intent.putExtra("is-sub", true).putExtra("zigbee-mac", sub.getZigbeeMac());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: pressed, after the fast-click guard's time has passed. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    /** The view under root whose text is text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the view showing text in the screen, scrolling its lists to it when it is further down. */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View view = withText(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                view = withText(root, text);
            }
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        tap(view);
    }

    /** Lets the gateway's answers arrive. */
    static void settle() throws Exception {
        StandIns.runStartedServices(300);
    }
}
