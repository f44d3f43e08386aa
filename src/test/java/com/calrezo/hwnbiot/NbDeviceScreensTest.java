/*
 * Tests the NB gas detector's secondary screens: the menu with rename and delete, the message
 * diary, and adding a detector by its number. NbGas.start puts a detector on NbIotStandIn and into
 * HmDeviceBaseManage, and the screens open with its IMEI. NbGas.settle waits for the resulting
 * cloud calls before each check against the cloud and the app's managers.
 */
package com.calrezo.hwnbiot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.manage.HmDeviceBaseManage;
import com.calrezo.baselibrary.mode.HmDeviceBase;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NbDeviceScreensTest {

    /** The menu row whose left text is label. */
    private static View row(Activity screen, int label) {
        // Rows are found by their label rather than position, so a change in menu order does not
        // break the tests.
        FamiliarRecyclerView list = screen.findViewById(R.id.recycler_device);
        // Measuring with 0 specs, which are UNSPECIFIED, and laying out 4000 pixels tall lets the
        // list bind every menu row as a child before the search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView left = list.getChildAt(i).findViewById(R.id.tv_Left);
            if (screen.getString(label).equals(left.getText().toString())) return list.getChildAt(i);
        }
        // Fails with the label text, so a missing menu entry is easy to tell apart from a wrong
        // click.
        throw new AssertionError("no row " + screen.getString(label));
    }

    @Test
    public void renamingTheDetectorChangesItsNameOnTheCloudAndInTheApp() throws Exception {
        HmDeviceBase gas = NbGas.start();
        NbMoreActivity more = NbGas.open(NbMoreActivity.class);

        // A plain performClick is enough here because NbGas.start cleared UsefullUtill's
        // lastClicks, so the fast-click guard does not hold this first click back.
        row(more, R.string.Modify_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit0)).setText("Boiler room");
        dialog.findViewById(R.id.md_dialog_positive).performClick();
        NbGas.settle();

        // The name is checked on the cloud by device id and in the app by IMEI, the key
        // HmDeviceBaseManage is queried with.
        assertEquals("Boiler room", NbGas.cloud().getDevice(gas.getId()).getString("name"));
        assertEquals("Boiler room", HmDeviceBaseManage.getInstance().getHmDeviceBase(NbGas.IMEI).getName());
    }

    @Test
    public void deletingTheDetectorUnsubscribesItAndClosesItsScreens() throws Exception {
        HmDeviceBase gas = NbGas.start();
        // The main detector screen is opened first so the test can show that deleting from the
        // menu finishes it as well.
        NbGasActivity main = NbGas.open(NbGasActivity.class);
        NbGasActivity.openNbMoreActivity();
        NbMoreActivity more = NbGas.open(NbMoreActivity.class);

        row(more, R.string.Delete_device).performClick();
        // The confirm button is found by its visible OK text through ShownDialogs.
        NbGas.clickDialog(more.getString(R.string.ok_button));
        NbGas.settle();

        assertFalse(NbGas.cloud().isSubscribed(gas.getId()));
        assertNull(HmDeviceBaseManage.getInstance().getHmDeviceBase(NbGas.IMEI));
        assertTrue(more.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDiaryListsTheDetectorsMessagesNewestFirst() throws Exception {
        HmDeviceBase gas = NbGas.start();
        // Alarms are added oldest first, so the expected list below is in the reverse of this
        // order.
        NbGas.cloud().addAlarm(gas.getId(), 32, "Gas leak");
        NbGas.cloud().addAlarm(gas.getId(), 1, "Gas normal");

        NbMessageActivity diary = NbGas.open(NbMessageActivity.class);

        // recycler_diary is a refreshing wrapper; the rows live in its inner list, which is
        // measured and laid out like the menu above.
        androidx.recyclerview.widget.RecyclerView list = ((cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView)
                diary.findViewById(R.id.recycler_diary)).getFamiliarRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.tv_date_ss);
            // Rows without tv_date_ss, such as any header or footer the list adds, are skipped.
            if (message != null) shown.add(message.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Gas normal", "Gas leak"), shown);
        // The icl_no_newe view must be hidden once the diary has entries.
        assertEquals(View.GONE, diary.findViewById(R.id.icl_no_newe).getVisibility());
    }

    @Test
    public void aDeviceAddedByHandIsRegisteredAndSubscribed() throws Exception {
        NbGas.start();
        NbAddDeviceActivity add = Robolectric.buildActivity(NbAddDeviceActivity.class,
                new Intent().putExtra("type", 3001)).setup().get();
        add.findViewById(R.id.txt_add_online_device).performClick();
        Intent byHand = shadowOf(add).getNextStartedActivityForResult().intent;
        NbManuallyAddActivity manual = Robolectric.buildActivity(NbManuallyAddActivity.class, byHand).setup().get();
        ((EditText) manual.findViewById(R.id.input_device_id)).setText("864000000000777");
        ((EditText) manual.findViewById(R.id.input_contact_name)).setText("Hall");
        manual.findViewById(R.id.save).performClick();

        // The result code is passed as RESULT_OK directly, while the manual screen's result intent
        // carries the number and the name.
        shadowOf(add).receiveResult(byHand, Activity.RESULT_OK, shadowOf(manual).getResultIntent());
        NbGas.settle();

        JSONObject added = NbGas.cloud().getDevice("864000000000777");
        assertEquals("Hall", added.getString("name"));
        // Registration must use productId 10018, while the detector from NbGas.start carries
        // 10016.
        assertEquals(10018, added.getInt("productId"));
        assertTrue(NbGas.cloud().isSubscribed(added.getInt("id")));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addingByHandNeedsTheNumberAndTheName() throws Exception {
        NbGas.start();
        NbManuallyAddActivity manual = Robolectric.buildActivity(NbManuallyAddActivity.class).setup().get();
        ((EditText) manual.findViewById(R.id.input_contact_name)).setText("Hall");

        manual.findViewById(R.id.save).performClick();

        // With the device number empty the screen stays open; next a name of one space is tried
        // and must count as missing too.
        assertFalse(manual.isFinishing());
        ((EditText) manual.findViewById(R.id.input_device_id)).setText("864000000000778");
        ((EditText) manual.findViewById(R.id.input_contact_name)).setText(" ");
        manual.findViewById(R.id.save).performClick();
        assertFalse(manual.isFinishing());
    }
}
