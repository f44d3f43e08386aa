package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;

import com.calrezo.baselibrary.mode.link.plBean.linkBean.ExecBean;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing what a linkage does: a device's action, all lights, or running one of the gateway's scenes. */
@RunWith(RobolectricTestRunner.class)
public class LinkExecAddActivityTest {

    private static final String LINK = "{\"PL\":{\"2.1.1.3.0\":{\"EXL\":[]}}}";

    private static ExecBean result(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return UsefullUtill.getModelFromJSONStr(shadowOf(screen).getResultIntent().getStringExtra("execBean"), ExecBean.class);
    }

    @Test
    public void allLightsOnIsAnActionOfItsOwn() throws Exception {
        Gateway.start();
        LinkExecAddActivity screen = Gateway.open(LinkExecAddActivity.class,
                Gateway.extras(LinkExecAddActivity.class, null).putExtra("link", LINK));
        Gateway.tap(screen.findViewById(R.id.rl_all_light_on));

        ExecBean exec = result(screen);
        assertEquals(6, exec.getType());
        assertEquals(1, exec.getZLO());
    }

    @Test
    public void aDeviceOrTheScenesOpenTheirOwnScreens() throws Exception {
        Gateway.start();
        LinkExecAddActivity screen = Gateway.open(LinkExecAddActivity.class,
                Gateway.extras(LinkExecAddActivity.class, null).putExtra("link", LINK));

        Gateway.tap(screen, Gateway.sub(67).getDeviceName());
        Intent plug = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkUSBPluginExecActivity.class.getName(), plug.getComponent().getClassName());
        assertEquals(Gateway.sub(67).getZigbeeMac(), plug.getStringExtra("zigbee-mac"));

        Gateway.tap(screen.findViewById(R.id.rl_exec_scene_container));
        Intent scenes = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkAddExecSceneActivity.class.getName(), scenes.getComponent().getClassName());
        assertEquals(Gateway.MAC, scenes.getStringExtra("device-mac"));
    }

    @Test
    public void aSceneTheGatewayKeepsIsPickedToRun() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        gateway.answer("{\"SN\":5,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Movie\",\"ICON\":11,\"EXL\":[]}}}");
        LinkAddExecSceneActivity screen = Gateway.open(LinkAddExecSceneActivity.class,
                Gateway.extras(LinkAddExecSceneActivity.class, null).putExtra("link", LINK));
        Gateway.settle();

        Gateway.tap(screen, "Movie");
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        ExecBean exec = result(screen);
        assertEquals(3, exec.getType());
        assertEquals(1, exec.getSceneID());
    }

    @Test
    public void aSceneSwitchGetsTheIdOfTheSceneItHad() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        JSONObject kept = new JSONObject(gateway.answer("{\"SN\":5,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Away\",\"ICON\":8,\"EXL\":[]}}}").get(0));
        int sceneId = kept.getJSONObject("PL").getJSONObject("2.1.1.2.0").getInt("SD");
        LinkAddExecSceneActivity screen = Gateway.open(LinkAddExecSceneActivity.class,
                Gateway.extras(LinkAddExecSceneActivity.class, null).putExtra("sceneId", sceneId).putExtra("isSituationSwitch", true));
        Gateway.settle();

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(sceneId, shadowOf(screen).getResultIntent().getIntExtra("sceneId", 0));
    }
}
