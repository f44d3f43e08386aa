package com.calrezo.remotecontroller;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.DeviceManage;
import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.smarthome.StandIns;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.sim.SimulatedDevice;
import io.xlink.wifi.sdk.sim.SimulatedDevices;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in account with a Wi-Fi IR remote controller (type 100), and helpers for the screens. */
public final class IrRemotes {
    public static final String MAC = "C8934600B100";

    private IrRemotes() {
    }

    /** Starts the stand-ins and the controller; answers the simulated controller. */
    public static SimulatedDevice controller() throws Exception {
        StandIns.startSignedIn();
        CloudStandIn cloud = CloudStandIn.start();
        String pid = SmartHomeUtils.getPID(100);
        int id = cloud.addDevice(cloud.getAccountId(), pid, MAC, "IR controller");
        XlinkDevice device = new XlinkDevice();
        device.setDeviceMac(MAC);
        device.setDeviceType(100);
        device.setProductId(pid);
        device.setDeviceId(id);
        device.setDeviceName("IR controller");
        device.setxDevice(XlinkAgent.deviceToJson(new XDevice(MAC, pid, id, 0, 2)).toString());
        DeviceManage.getInstance().addDevice(device);
        return SimulatedDevices.add(MAC, pid, id, 100);
    }

    /** The extras a screen of the controller is started with. */
    public static Bundle extras() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdevice", true);
        bundle.putString("device-mac", MAC);
        bundle.putBoolean("is-sub", false);
        return bundle;
    }

    /** Runs the main thread (its clock too) until done holds (at most 20 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A cloud call's answer, waited for. */
    public static JSONObject cloud(java.util.function.Consumer<HttpManage.ResultCallback<String>> call) throws Exception {
        final String[] body = new String[1];
        call.accept(new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                body[0] = response;
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                body[0] = "{\"error\":" + error.getCode() + "}";
            }
        });
        waitFor(() -> body[0] != null);
        return new JSONObject(body[0]);
    }

    /** Keeps a remote of the controller in the cloud; answers it as kept. */
    public static JSONObject keepRemote(JSONObject remote) throws Exception {
        String data = remote.put("deviceMac", MAC).toString();
        return cloud(cb -> HttpManage.getInstance().postData(RuntimeEnvironment.getApplication(), data, "RemoteDevices", cb));
    }

    /** The controller's remotes the cloud keeps. */
    public static JSONArray cloudRemotes() throws Exception {
        String query = "{\"limit\":50,\"offset\":0,\"query\":{\"deviceMac\":\"" + MAC + "\"}}";
        return cloud(cb -> HttpManage.getInstance().ckData(RuntimeEnvironment.getApplication(), query, "RemoteDevices", cb))
                .getJSONArray("list");
    }

    /** The texts shown under root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Clicks the view under root that shows text; answers whether there was one. */
    public static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Presses v as a user does: not within half a second of the last press, which AntiShake drops. */
    public static void press(View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
    }

    /** Types name into the name dialog now shown and confirms it. */
    public static void enterName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit0)).setText(name);
        dialog.findViewById(R.id.md_dialog_positive).performClick();
    }
}
