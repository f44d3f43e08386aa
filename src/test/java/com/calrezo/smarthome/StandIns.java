package com.calrezo.smarthome;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.cloud.SignIn;
import com.calrezo.nbiot.NbIotStandIn;
import com.calrezo.nbiot.PayStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.xlink.wifi.sdk.sim.SimulatedDevices;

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
}
