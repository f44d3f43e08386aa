/*
 * Checks the remote list screen in three cases. On opening, it brings the local cache in line with
 * the cloud, adding what the cloud keeps and dropping a cached remote the cloud lacks. As a link
 * picker, it lists cached remotes and leaves no progress dialog showing. Its static getDiffrent
 * returns the remotes found in only one of two lists.
 */
package com.calrezo.remotecontroller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.calrezo.remotecontroller.IrRemotes.MAC;
import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.keepRemote;
import static com.calrezo.remotecontroller.IrRemotes.texts;
import static com.calrezo.remotecontroller.IrRemotes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RemoteListActivityTest {

    @Test
    public void listsTheRemotesTheCloudKeepsAndForgetsOthers() throws Exception {
        controller();
        // Only Bedroom TV is in the cloud; Old fan, with objectId gone, exists only in the cache.
        JSONObject tv = keepRemote(new JSONObject().put("name", "Bedroom TV").put("type", 1));
        RcDevice stale = new RcDevice();
        stale.setDeviceMac(MAC);
        stale.setObjectId("gone");
        stale.setName("Old fan");
        RcDeviceManage.getInstance().addRcDeviceNoSync(stale);

        RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class, new Intent().putExtras(extras())).setup().get();

        // Waits until some text under the decor view shows the name, meaning the cloud load has
        // reached the screen.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Bedroom TV"));
        assertEquals("Bedroom TV", RcDeviceManage.getInstance().getRcDevice(MAC, tv.getString("objectId")).getName());
        assertNull(RcDeviceManage.getInstance().getRcDevice(MAC, "gone"));
    }

    @Test
    public void aPickerListsTheKeptRemotesWithNoProgressLeftShowing() throws Exception {
        controller();
        RcDevice tv = remote("picked");
        tv.setName("Hall TV");
        tv.setType(1);
        RcDeviceManage.getInstance().addRcDeviceNoSync(tv);
        Bundle bundle = extras();
        bundle.putBoolean("is_rc_link", true);
        RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class, new Intent().putExtras(bundle)).setup().get();

        // Both must hold at once: the remote is listed and every shown dialog is closed.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Hall TV")
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void theDifferenceHoldsWhatOnlyOneListHas() {
        RcDevice a = remote("a"), b = remote("b"), c = remote("c");
        // Trace: [a, b] against [b, c], where the second b is a new object with the same MAC and
        // objectId. That b counts as present in both lists and drops out, leaving a and c, size 2,
        // so matching does not rely on the same instance.
        List<RcDevice> diff = RemoteListActivity.getDiffrent(Arrays.asList(a, b), Arrays.asList(remote("b"), c));
        assertEquals(2, diff.size());
        assertEquals(true, diff.contains(a) && diff.contains(c));
    }

    /**
     * Builds a bare remote on the test controller's MAC with only its objectId set.
     */
    private static RcDevice remote(String id) {
        RcDevice d = new RcDevice();
        d.setDeviceMac(MAC);
        d.setObjectId(id);
        return d;
    }
}
