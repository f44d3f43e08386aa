/*
 * Drives the key-learning screen against a simulated IR controller and its cloud. A custom remote
 * is stored in the cloud and in the local device cache, and the screen is opened for it with a key
 * name. Learning is then started and completed through the dialog. The test looks up the remote in
 * the cloud list and checks that the learned key was added to it. The cloud is read only after
 * waitFor sees the screen finishing.
 */
package com.calrezo.remotecontroller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calrezo.baselibrary.utils.Convert;
import com.calrezo.remotecontroller.R;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.manage.SupportedKeyManage;
import com.calrezo.remotecontroller.modle.RcDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.calrezo.remotecontroller.IrRemotes.click;
import static com.calrezo.remotecontroller.IrRemotes.cloudRemotes;
import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.keepRemote;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RCStudyActivityTest {

    @Test
    public void aLearnedKeyIsKeptWithTheRemote() throws Exception {
        controller();
        // Empties the supported-key table before the screen is built, so the screen starts from no
        // supported keys.
        SupportedKeyManage.getInstance().clearSupportedKey();
        // The remote starts with an irData of "[]", so after learning, the first entry of its key
        // array must be the new key.
        JSONObject kept = keepRemote(new JSONObject().put("name", "Heater").put("type", 99).put("zip", 2).put("irData", "[]"));
        RcDeviceManage.getInstance().addRcDeviceNoSync(Convert.fromJson(kept.toString(), RcDevice.class));
        Bundle bundle = extras();
        // OBJID ties the screen to the cloud remote through the objectId that keepRemote's reply
        // carries.
        bundle.putString("OBJID", kept.getString("objectId"));
        bundle.putString("name", "Warm");
        RCStudyActivity screen = Robolectric.buildActivity(RCStudyActivity.class, new Intent().putExtras(bundle)).setup().get();

        screen.findViewById(R.id.irButtonStarStudy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog is searched for a view showing the Completestudy text, and the assertion
        // needs click to report a hit.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.Completestudy)));

        waitFor(screen::isFinishing);
        JSONArray remotes = cloudRemotes();
        for (int i = 0; i < remotes.length(); i++) {
            if (kept.getString("objectId").equals(remotes.getJSONObject(i).getString("objectId"))) {
                // The cloud stores irData as a string holding a JSON array, so it is parsed again;
                // index 0 is the learned key because the remote began with an empty array.
                JSONObject key = new JSONArray(remotes.getJSONObject(i).getString("irData")).getJSONObject(0);
                // The key's label lands in keyLabel7 and its code must be 16 characters long.
                assertTrue("Warm".equals(key.getString("keyLabel7")) && key.getString("irData").length() == 16);
                return;
            }
        }
        // Reached only when no cloud remote has the kept objectId.
        throw new AssertionError("remote not kept");
    }
}
