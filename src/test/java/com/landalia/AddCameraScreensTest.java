/*
 * Robolectric tests that drive the add-a-camera screens through real clicks. Each test starts from
 * Cameras.reset(), builds one screen, follows the intent it starts into the next screen, and then
 * checks two things: the contacts held by the FList singleton and which screens are finishing. A
 * stored password is compared in its P2PHandler.EntryPassword form, never as the typed text. The
 * duplicate test runs two screens inside one test, so the second confirm meets the contact saved
 * by the first.
 */
package com.landalia;

import android.content.Intent;
import android.widget.EditText;

import com.calrezo.ipc.IPCAddDeviceActivity;
import com.calrezo.ipc.NetworkModeActivity;
import com.calrezo.ipc.R;
import com.landalia.activity.AddContactActivity;
import com.landalia.activity.PrepareCameraActivity;
import com.landalia.global.FList;
import com.p2p.core.P2PHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing how a camera is added, and adding one that is already online. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraScreensTest {

    @Before
    public void setUp() throws Exception {
        // Clears the simulated cameras, the WifiUtils singleton and the click throttle, so nothing
        // from an earlier test carries into this one.
        Cameras.reset();
    }

    @Test
    public void aCameraAlreadyOnlineIsAddedByIdAndPasswordAndTheChooserCloses() throws Exception {
        IPCAddDeviceActivity chooser = Robolectric.buildActivity(IPCAddDeviceActivity.class).setup().get();
        chooser.findViewById(R.id.txt_add_online_device).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), next.getComponent().getClassName());

        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.input_device_id)).setText("5550001");
        ((EditText) add.findViewById(R.id.input_contact_pwd)).setText("pass9");
        add.findViewById(R.id.btn_confirm).performClick();
        // The condition never holds, so this only runs the main looper for about 50 ms. That lets
        // posted work, such as saving the contact and finishing screens, happen before the
        // asserts.
        Cameras.runUntil(() -> false, 50);

        // isContact returns the saved Contact, whose password must equal the EntryPassword form of
        // "pass9".
        assertEquals(P2PHandler.getInstance().EntryPassword("pass9"), FList.getInstance().isContact("5550001").contactPassword);
        assertTrue(add.isFinishing());
        // The chooser is finishing as well, which shows that a confirmed add on the second screen
        // also closes the screen that opened it.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void aSecondCameraWithTheSameIdIsRefused() throws Exception {
        for (int i = 0; i < 2; i++) {
            AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.input_device_id)).setText("5550002");
            ((EditText) add.findViewById(R.id.input_contact_pwd)).setText("pass9");
            add.findViewById(R.id.btn_confirm).performClick();
            // On the first pass (i == 0) the screen saves the camera and finishes. On the second
            // pass the same id "5550002" is refused, so the screen stays open.
            assertEquals(i == 0, add.isFinishing());
        }
        // Only one contact exists after both passes, so the refused add stored nothing.
        assertEquals(1, FList.getInstance().size());
    }

    @Test
    public void theWiredWayGetsTheCameraReadyAndTheApWayWantsTheCamerasNetwork() throws Exception {
        Cameras.onWifi("Home");
        NetworkModeActivity mode = Robolectric.buildActivity(NetworkModeActivity.class).setup().get();
        mode.findViewById(R.id.txt_wire_connect).performClick();
        Intent next = shadowOf(mode).getNextStartedActivity();
        assertEquals(PrepareCameraActivity.class.getName(), next.getComponent().getClassName());
        // The wired choice passes connect_mode 1. The default of 0 means this check also fails if
        // the extra is missing.
        assertEquals(1, next.getIntExtra("connect_mode", 0));

        Cameras.runUntil(() -> false, 150);
        mode.findViewById(R.id.txt_ap_connect).performClick();
        // The phone is on "Home", not a camera's network, so tapping the AP choice starts no
        // screen and shows a dialog instead.
        assertNull(shadowOf(mode).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
