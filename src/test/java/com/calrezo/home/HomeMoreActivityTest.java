/*
 * Drives the home settings screen through Homes. Each test makes a home in CloudStandIn and opens
 * HomeMoreActivity with that home's id. It then taps a settings row and the dialog that row shows,
 * and checks both the app's HomeManage copy and a fresh reload from the cloud. Rows are picked by
 * position, so the tests depend on the order of the settings list.
 */
package com.calrezo.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    /**
     * Types into the edit0 field of the dialog shown last and confirms, so it must be called while
     * the rename dialog is the latest one shown.
     */
    private static void rename(String name) throws Exception {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit0)).setText(name);
        Homes.tapDialog(R.id.md_dialog_positive);
    }

    @Test
    public void theHomeIsRenamedButNotToNothing() throws Exception {
        Home home = Homes.newHome("Flat");
        HomeMoreActivity more = Homes.open(HomeMoreActivity.class, Homes.home(home));
        Homes.tapRow(more, R.id.recycler_home_setting, 1);
        // An empty name must leave the stored name alone; the reload on the next line reads the
        // name back from the cloud, not from the screen.
        rename("");
        assertEquals("Flat", Homes.load(home.getId()).getName());

        rename("Loft");
        // Checked before the reload below, because Homes.load clears HomeManage and refills it
        // from the cloud, which would hide whether the screen updated the app's own copy.
        assertEquals("Loft", HomeManage.getInstance().getHome(home.getId()).getName());
        assertEquals("Loft", Homes.load(home.getId()).getName());
    }

    @Test
    public void theCreatorDeletesTheHome() throws Exception {
        Home home = Homes.newHome("Old flat");
        HomeMoreActivity more = Homes.open(HomeMoreActivity.class, Homes.home(home));
        // photo, name, location, send message, news, members, devices, delete
        Homes.tapRow(more, R.id.recycler_home_setting, 7);
        Homes.tapDialog(R.id.ml_alert_positive);
        assertTrue(more.isFinishing());
        // Same order as above: the in-memory HomeManage is checked first, then the cloud's list,
        // which must no longer hold the home.
        assertNull(HomeManage.getInstance().getHome(home.getId()));
        assertNull(Homes.load(home.getId()));
    }

    @Test
    public void aMemberQuitsAHomeSomeoneElseMade() throws Exception {
        CloudStandIn cloud = Homes.cloud();
        String id = cloud.addHome(cloud.addUser("owner@calrezo.example", "pw", "Owner"), "Their home");
        // The signed-in user joins someone else's home in role 3 instead of creating it, so the
        // same last row and confirm must take the home off this account's list.
        cloud.addHomeMember(id, Homes.me(), 3);
        HomeMoreActivity more = Homes.open(HomeMoreActivity.class, Homes.home(Homes.load(id)));
        Homes.tapRow(more, R.id.recycler_home_setting, 7);
        Homes.tapDialog(R.id.ml_alert_positive);
        assertTrue(more.isFinishing());
        assertNull(Homes.load(id));
    }

    @Test
    public void aPhotoForTheHomeIsTakenIntoAFileTheAppShares() throws Exception {
        Home home = Homes.newHome("Flat");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeMoreActivity more = Homes.open(HomeMoreActivity.class, Homes.home(home));
        Homes.tapRow(more, R.id.recycler_home_setting, 0);
        Homes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_phone_takephoto));
        Intent camera = shadowOf(more).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write into a Uri under the app's file provider authority, which is
        // the shared file the test name refers to.
        assertEquals("com.calrezo.smarthome.fileProvider", photo.getAuthority());
    }
}
