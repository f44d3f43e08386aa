/*
 * Robolectric tests that drive a lock's screens through Home's helpers, then check the state Home
 * reports for the lock, the toast shown and the lock screen's text. Each test calls Home.start
 * with the lock's number before it opens a screen for that number, taps views it finds by id or by
 * their text, and asserts only after the taps. keyIn is the shared unlock path: it follows the
 * unlock button to the password screen that button starts, keys in the digits and confirms. The
 * last test goes through a chooser screen and a dialog, then checks the user list kept for the
 * device.
 */
package com.calrezo.onoff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.SubDeviceManage;
import com.calrezo.baselibrary.mode.SubDevice;
import com.calrezo.widget.layout.FingerPrinterView;
import com.calrezo.widget.togglebutton.ToggleButton;

import java.time.Duration;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    /** Opens the lock's password screen from the lock screen and keys in the digits. */
    private static PasswordActivity keyIn(LockActivity lock, String digits) throws Exception {
        Home.tap(lock.findViewById(R.id.btn_unlock));
        // The unlock tap only queues an intent under Robolectric, so the password screen is built
        // by hand from that same intent and gets whatever extras the lock screen put in it.
        Intent next = shadowOf(lock).getNextStartedActivity();
        PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, next).setup().get();
        Home.settle();
        // Each digit is found by its own text on the keypad and tapped once, so "123456" makes six
        // taps before the single confirm tap.
        for (char c : digits.toCharArray()) {
            Home.tap(Home.withText(screen.getWindow().getDecorView(), c + ""));
        }
        Home.tap(screen.findViewById(R.id.tv_confirm));
        return screen;
    }

    @Test
    public void theLocksPasswordOpensItAndTheLockScreenSaysHow() throws Exception {
        Home.start(70);
        LockActivity lock = Home.open(LockActivity.class, 70);

        keyIn(lock, "123456");

        // After the right password OF reads 1 and OT reads 0; the fingerprint test expects OT to
        // read 2 for the same lock.
        assertEquals(1, Home.state(70).getInt("OF"));
        assertEquals(0, Home.state(70).getInt("OT"));
        assertEquals("Onoff Password unlock", ((TextView) lock.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("Gpio success", ShadowToast.getTextOfLatestToast());

        // the lock shuts again on its own
        Home.gateway.event(Home.sub(70).getIndex(), new JSONObject().put("OF", 0));
        Home.settle();
        assertEquals(lock.getString(R.string.Close), ((TextView) lock.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void aWrongPasswordLeavesTheLockShutAndSaysSo() throws Exception {
        Home.start(70);
        LockActivity lock = Home.open(LockActivity.class, 70);

        keyIn(lock, "654321");

        // A wrong password leaves OF at 0, and the latest toast is the error text, not the success
        // text.
        assertEquals(0, Home.state(70).getInt("OF"));
        assertEquals("Operator error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aKnownFingerprintOpensTheLockWithTheSavedPassword() throws Exception {
        Home.start(70);
        // The right password is keyed in first, so the fingerprint screen has a saved password to
        // use.
        keyIn(Home.open(LockActivity.class, 70), "123456");
        FingerPrinterActivity screen = Home.open(FingerPrinterActivity.class, 70);

        // what the screen does when the phone recognised the finger
        ((FingerPrinterView) screen.findViewById(R.id.fpv)).setState(2);
        // The asserts come only after the delayed main-looper work has run, background threads
        // have had time, and settle has run what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        Home.settle();

        assertEquals(2, Home.state(70).getInt("OT"));
        assertEquals(1, Home.state(70).getInt("OF"));
    }

    @Test
    public void remoteUnlockingIsTurnedOnAtTheLock() throws Exception {
        Home.start(70);
        RemoteUnlockSettinsActivity screen = Home.open(RemoteUnlockSettinsActivity.class, 70);

        // One tap on the toggle is enough: afterwards RE in the state and getMA() on the
        // sub-device both read 1.
        Home.tap(screen.findViewById(R.id.toggle_remote_unlock));

        assertEquals(1, Home.state(70).getInt("RE"));
        assertEquals(1, Home.sub(70).getMA());
    }

    @Test
    public void aUserAddedToTheLockIsListedAndKept() throws Exception {
        Home.start(70);
        UserIdentitySettingsActivity screen = Home.open(UserIdentitySettingsActivity.class, 70);

        Home.tap(screen.findViewById(R.id.btn_wifi_list));
        Activity choice = Home.asked(screen);
        ((TextView) choice.findViewById(R.id.et_name)).setText("12");
        Home.tap(choice.findViewById(R.id.txt_lock_type));
        Home.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Home.tap((View) Home.withText(choice.getWindow().getDecorView(), "Onoff Own").getParent());
        Home.tap(choice.findViewById(R.id.title_tv_Right));
        // The chooser's result goes back to the settings screen before the pause and settle; only
        // then is that screen's own save tapped.
        Home.giveBack(screen, choice);
        Thread.sleep(200);
        Home.settle();
        Home.tap(screen.findViewById(R.id.title_tv_Right));

        assertTrue(Home.withText(screen.getWindow().getDecorView(), "Onoff Own") != null);
        SubDevice kept = SubDeviceManage.getInstance().getDevice(Home.sub(70).getDeviceMac(), Home.sub(70).getZigbeeMac());
        // The user list is checked as raw JSON text, and the same text serves as the failure
        // message.
        assertTrue(kept.getUserList(), kept.getUserList().contains("\"userId\":\"12\""));
    }
}
