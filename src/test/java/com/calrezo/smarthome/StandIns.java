package com.calrezo.smarthome;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.cloud.SignIn;
import com.calrezo.nbiot.NbIotStandIn;
import com.calrezo.nbiot.PayStandIn;
import com.calrezo.smarthome.fragment.RoomFragment;

import org.apache.http.Header;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.xlink.wifi.sdk.sim.SimulatedDevices;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the app finds at its start: the cloud and NB-IoT cloud stand-ins (with orders), the account's gateway as a simulated device, and the account signed in. */
public final class StandIns {

    public static final String GATEWAY_MAC = "C8934600A001";
    public static final int GATEWAY_TYPE = 770;

    private StandIns() {
    }

    public static void startSignedIn() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        NbIotStandIn.start();
        PayStandIn.start();
        String productId = SmartHomeUtils.getPID(GATEWAY_TYPE);
        int id = cloud.addDevice(cloud.getAccountId(), productId, GATEWAY_MAC, "Gateway");
        SimulatedDevices.add(GATEWAY_MAC, productId, id, GATEWAY_TYPE);
        SignIn.signIn();
    }

    /** Runs the services the app started, as Android would, and lets their answers arrive for up to the given time. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The tile of the main screen's rooms page that shows this name, laid out as a tap would reach it. */
    public static View mainScreenTile(String name) {
        RecyclerView grid = RoomFragment.getInstance().getView().findViewById(R.id.recycler_device);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_txt)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** A cloud call's answer; a list answer comes as {"list":[...]}. */
    public static JSONObject call(java.util.function.Consumer<HttpManage.ResultCallback<String>> job) throws Exception {
        final String[] answer = new String[1];
        job.accept(new HttpManage.ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                answer[0] = response;
            }

            @Override
            public void onError(Header[] headers, HttpManage.Error error) {
                answer[0] = "{\"error\":" + error.getCode() + "}";
            }
        });
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", answer[0] != null);
        return new JSONObject(answer[0].startsWith("[") ? "{\"list\":" + answer[0] + "}" : answer[0]);
    }
}
