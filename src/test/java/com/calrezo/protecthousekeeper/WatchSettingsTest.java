/*
 * Robolectric tests for the watch's SOS contacts, its white list and the rows of the more menu.
 * Each test drives a screen through its dialogs and title buttons, then checks both the cloud
 * record for Watch.IMEI and the contact JSON on the local HmDeviceBase. addContact fills the add
 * dialog's name and number fields. row finds a menu row by the prefix of its label, and rightOf
 * reads the value shown beside that label.
 */
package com.calrezo.protecthousekeeper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SOS numbers, the white list and the more menu's settings, as the watch keeps them. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {

    /** Adds a contact through the add button's dialog. */
    private static void addContact(Activity screen, String name, String number) {
        // The add button must open the dialog before getLatestDialog is read; edit0 takes the name
        // and edit1 takes the number.
        screen.findViewById(R.id.img_add_white_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit0)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit1)).setText(number);
        dialog.findViewById(R.id.md_dialog_positive).performClick();
    }

    @Test
    public void sosNumbersAreSentToTheWatchAndKeptWithTheDevice() throws Exception {
        HmDeviceBase watch = Watch.start();
        SetSOSActivity screen = Watch.open(SetSOSActivity.class);

        addContact(screen, "Anna", "13800000001");
        // Adding one contact puts exactly one row in the list.
        assertEquals(1, ((ListView) screen.findViewById(R.id.list_white_name)).getAdapter().getCount());
        screen.findViewById(R.id.title_tv_Right).performClick();
        Watch.settle();

        // Contacts are sent as name@number, and the same string is kept in the device's contact
        // JSON under the key sos.
        assertEquals("Anna@13800000001", Watch.cloud().getWatch(Watch.IMEI).getString("sos"));
        assertEquals("{\"sos\":\"Anna@13800000001\"}", watch.getContact());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreThanThreeSosNumbersAreRefused() throws Exception {
        // Four comma-separated name@number pairs are preloaded in the contact JSON, and the screen
        // lists all four.
        Watch.start().setContact("{\"sos\":\"A@1,B@2,C@3,D@4\"}");
        SetSOSActivity screen = Watch.open(SetSOSActivity.class);
        assertEquals(4, ((ListView) screen.findViewById(R.id.list_white_name)).getAdapter().getCount());

        screen.findViewById(R.id.title_tv_Right).performClick();
        Watch.settle();

        assertEquals(screen.getString(R.string.tips_exceed_most_sos_contact), ShadowToast.getTextOfLatestToast());
        // The refusal means no sos field is written to the cloud at all.
        assertFalse(Watch.cloud().getWatch(Watch.IMEI).has("sos"));
    }

    @Test
    public void theWhiteListIsSentToTheWatch() throws Exception {
        HmDeviceBase watch = Watch.start();
        // The existing Anna@1 entry comes from the white key of the contact JSON.
        watch.setContact("{\"white\":\"Anna@1\"}");
        WhiteListActivity screen = Watch.open(WhiteListActivity.class);

        addContact(screen, "Ben", "2");
        screen.findViewById(R.id.title_tv_Right).performClick();
        Watch.settle();

        String sent = Watch.cloud().getWatch(Watch.IMEI).getString("whitelist");
        // The order of the two entries is not fixed, so either order passes. The sent string must
        // also appear inside the stored contact JSON.
        assertTrue(sent, sent.equals("Anna@1,Ben@2") || sent.equals("Ben@2,Anna@1"));
        assertTrue(watch.getContact().contains(sent));
    }

    /**
     * Scans only the children the RecyclerView has laid out, so the row must be on screen. A label
     * matches when it starts with the resource text. Throws AssertionError when no row matches.
     */
    private static TextView row(MoreMenuActivity screen, int label) {
        String text = screen.getString(label);
        RecyclerView list = screen.findViewById(R.id.recycler_device);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView left = list.getChildAt(i).findViewById(R.id.tv_Left);
            if (left.getText().toString().startsWith(text)) {
                return left;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String rightOf(TextView left) {
        // The value view is looked up within the label's parent, which is the row.
        return ((TextView) ((View) left.getParent()).findViewById(R.id.tv_Right)).getText().toString();
    }

    @Test
    public void theListenInNumberIsSentToTheWatchAndShown() throws Exception {
        Watch.start();
        MoreMenuActivity screen = Watch.open(MoreMenuActivity.class);
        // 85% is the battery level the more menu shows for this watch.
        assertEquals("85%", rightOf(row(screen, R.string.residual_electricity)));

        ((View) row(screen, R.string.txt_watch_set_listener_phone).getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit0)).setText("13900000002");
        dialog.findViewById(R.id.md_dialog_positive).performClick();
        Watch.settle();

        assertEquals("13900000002", Watch.cloud().getWatch(Watch.IMEI).getString("listenin"));
        assertEquals("13900000002", rightOf(row(screen, R.string.txt_watch_set_listener_phone)));
    }

    @Test
    public void renamingAndDeletingTheWatchReachTheCloud() throws Exception {
        HmDeviceBase watch = Watch.start();
        // The watch screen is opened and its title button pressed first, so that the delete can
        // later be seen to finish this screen too.
        WatchActivity watchScreen = Watch.open(WatchActivity.class);
        watchScreen.findViewById(R.id.title_bar_more).performClick();
        MoreMenuActivity screen = Watch.open(MoreMenuActivity.class);

        ((View) row(screen, R.string.Modify_name).getParent()).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit0)).setText("Grandma");
        rename.findViewById(R.id.md_dialog_positive).performClick();
        Watch.settle();
        // The new name is checked on the cloud's device record, looked up by device id.
        assertEquals("Grandma", Watch.cloud().getCloud().getDevice(watch.getId()).getString("name"));
        assertEquals("Grandma", rightOf(row(screen, R.string.Modify_name)));

        ((View) row(screen, R.string.Delete_device).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ml_alert_positive).performClick();
        Watch.settle();
        // Deleting unsubscribes the account from the device, removes it from HmDeviceBaseManage
        // and finishes both screens.
        assertFalse(Watch.cloud().getCloud().isSubscribed(watch.getId()));
        assertNull(HmDeviceBaseManage.getInstance().getHmDeviceBase(Watch.IMEI));
        assertTrue(screen.isFinishing());
        assertTrue(watchScreen.isFinishing());
    }

    @Test
    public void theDiaryRowOpensTheWatchsAlarms() throws Exception {
        Watch.start();
        MoreMenuActivity screen = Watch.open(MoreMenuActivity.class);

        ((View) row(screen, R.string.devicecommon_device_diary).getParent()).performClick();

        // The diary row starts AlarmDiaryActivity.
        assertEquals(AlarmDiaryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
