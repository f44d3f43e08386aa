package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.Json.CalrezoCom;
import com.calrezo.baselibrary.manage.LinkManage;
import com.calrezo.baselibrary.manage.SceneManage;
import com.calrezo.baselibrary.mode.Scene;
import com.calrezo.baselibrary.mode.SceneIcon;
import com.calrezo.smarthome.CalrezoServer;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;

import io.xlink.wifi.sdk.sim.SimulatedGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneManaActivityTest {

    private static final String LIGHT_ON = "{\"TY\":0,\"ZX\":2,\"SE\":{\"OF1\":1}}";

    private static List<String> keptScenes(SimulatedGateway gateway) {
        return gateway.answer(CalrezoCom.getOID(1, 1, Collections.singletonList("2.1.1.2.0")));
    }

    @Test
    public void aSceneMadeOnTheScreenIsKeptByTheGateway() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        SceneManaActivity screen = Gateway.open(SceneManaActivity.class, Gateway.extras(SceneManaActivity.class, null));
        ((EditText) screen.findViewById(R.id.edit_scene_name)).setText("Evening");

        Gateway.tap(screen.findViewById(R.id.img_scene_icon));
        Intent icons = shadowOf(screen).getNextStartedActivity();
        assertEquals(SceneIcon.coffee, icons.getSerializableExtra("selectedSceneIcon"));
        shadowOf(screen).receiveResult(icons, Activity.RESULT_OK, new Intent().putExtra("selectedSceneIcon", SceneIcon.movie));

        Gateway.tap(screen.findViewById(R.id.txt_scene_add_exec));
        Intent actions = shadowOf(screen).getNextStartedActivity();
        assertEquals(LaunchConditionActivity.class.getName(), actions.getComponent().getClassName());
        assertEquals(Gateway.MAC, actions.getStringExtra("device-mac"));
        shadowOf(screen).receiveResult(actions, Activity.RESULT_OK, new Intent().putExtra("exec", LIGHT_ON));
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_scene_execs)).getChildCount());

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        Gateway.settle();

        Scene kept = SceneManage.getInstance().findAllScene(Gateway.MAC).get(0);
        assertEquals("Evening", kept.getPL().getOID().getName());
        assertEquals(SceneIcon.movie.getIconId(), kept.getPL().getOID().getICON());
        assertEquals(2, kept.getPL().getOID().getExecList().get(0).getDeviceId());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<String> answers = keptScenes(gateway);
        assertEquals(2, answers.size());
        assertTrue(answers.get(1).contains("Evening"));
    }

    @Test
    public void aKeptSceneIsShownAndDeletedFromTheGateway() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        String kept = gateway.answer("{\"SN\":7,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Night\",\"ICON\":12,\"EXL\":[" + LIGHT_ON + "]}}}").get(0);
        Scene scene = UsefullUtill.getModelFromJSONStr(kept, Scene.class);
        SceneManage.getInstance().addScene(Gateway.MAC, scene);

        SceneManaActivity screen = Gateway.open(SceneManaActivity.class,
                Gateway.extras(SceneManaActivity.class, null).putExtra("scene", kept));
        assertEquals("Night", ((EditText) screen.findViewById(R.id.edit_scene_name)).getText().toString());
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_scene_execs)).getChildCount());

        Gateway.tap(screen.findViewById(R.id.txt_scene_delete));
        Gateway.settle();

        assertTrue(SceneManage.getInstance().findAllScene(Gateway.MAC).isEmpty());
        assertEquals(1, keptScenes(gateway).size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveNeedsANameAndAnAction() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        SceneManaActivity screen = Gateway.open(SceneManaActivity.class, Gateway.extras(SceneManaActivity.class, null));

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertEquals(screen.getString(R.string.scene_mana_name_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_scene_name)).setText("Empty");
        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        Gateway.settle();
        assertEquals(screen.getString(R.string.toast_do_not_set_operation), ShadowToast.getTextOfLatestToast());
        assertEquals(1, keptScenes(gateway).size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void theIconTappedIsHandedBack() throws Exception {
        Gateway.start();
        SceneIconChooseActivity screen = Gateway.open(SceneIconChooseActivity.class,
                new Intent().putExtra("selectedSceneIcon", SceneIcon.coffee));
        RecyclerView icons = screen.findViewById(R.id.recycler_scene_icons);
        Gateway.tap(icons.getChildAt(2).findViewById(R.id.check_icon_scene));

        Gateway.tap(screen.findViewById(R.id.title_tv_Right));
        assertTrue(screen.isFinishing());
        assertEquals(SceneIcon.home, shadowOf(screen).getResultIntent().getSerializableExtra("selectedSceneIcon"));
    }

    @Test
    public void scenesAndLinkagesTheGatewayKeepsAreKnownOnceTheAppSyncs() throws Exception {
        SimulatedGateway gateway = Gateway.start();
        gateway.answer("{\"SN\":7,\"CID\":30011,\"PL\":{\"2.1.1.2.0\":{\"NA\":\"Morning\",\"EXL\":[]}}}");
        gateway.answer("{\"SN\":8,\"CID\":30011,\"PL\":{\"2.1.1.3.0\":{\"NA\":\"Porch\",\"EXL\":[]}}}");

        CalrezoServer.start(RuntimeEnvironment.getApplication());
        Gateway.settle();

        assertEquals("Morning", SceneManage.getInstance().getScene(1, Gateway.MAC).getPL().getOID().getName());
        assertEquals("Porch", LinkManage.getInstance().findAllLink(Gateway.MAC).get(0).getPL().getOID().getName());
    }
}
