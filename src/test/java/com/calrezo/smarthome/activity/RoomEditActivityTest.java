/*
 * Drives the room editing screen through Robolectric. A new room is created, reopened by its
 * object id to take a new name and a background picked on ChoicePhotoActivity, then reopened again
 * to be deleted. Each step polls RoomManage until the save arrives. The other tests cover the
 * recommended-name picker, the refusal to save a room with no name, and the key the background
 * picker hands back. Tests that count rooms clear RoomManage's home list first, because that list
 * is held by a shared instance across the screens.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.manage.RoomManage;
import com.calrezo.baselibrary.mode.Room;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomEditActivityTest {

    /**
     * Builds the screen and runs it through its lifecycle with the given id under "room-id". An
     * empty id opens it for a new room, as the first test shows. An existing object id opens that
     * room for editing.
     */
    private static RoomEditActivity open(String roomId) {
        return Robolectric.buildActivity(RoomEditActivity.class,
                new Intent().putExtra("room-id", roomId)).setup().get();
    }

    /** Lets the cloud's answers arrive until done holds, for up to ten seconds (a loaded machine answers slowly). */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        // At most 200 rounds of 50 ms each, which makes the ten seconds. The loop ends early once
        // done holds, but reaching the limit fails silently here, so every caller asserts the same
        // condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            StandIns.runStartedServices(50);
        }
    }

    @Test
    public void aNewRoomIsKeptInTheCloudAndRenamedAndDeleted() throws Exception {
        StandIns.startSignedIn();
        RoomManage.getInstance().clearHome();
        // With an empty id the save below adds a room, so after the clear above the list must hold
        // exactly one.
        RoomEditActivity edit = open("");
        ((EditText) edit.findViewById(R.id.edit_room_name)).setText("Study");
        edit.findViewById(R.id.title_tv_Right).performClick();
        // Saving is asynchronous, so the screen finishes only after the answer has come back.
        waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(1, RoomManage.getInstance().getHome().size());
        Room room = RoomManage.getInstance().getHome().get(0);
        assertEquals("Study", room.getRoom_name());

        // The same room is now opened by its object id, so this save changes that room instead of
        // adding a second one.
        edit = open(room.getObjectId());
        edit.findViewById(R.id.container_room_bg).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(ChoicePhotoActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is never built here; its reply is fed straight back as the result, and the
        // key under "room-bg-url" becomes the room's background url.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("room-bg-url", "bg_3"));
        ((EditText) edit.findViewById(R.id.edit_room_name)).setText("Office");
        edit.findViewById(R.id.title_tv_Right).performClick();
        // The name in RoomManage changes only when the save's answer has arrived, so the test
        // waits on that rather than on the screen finishing.
        waitUntil(() -> "Office".equals(RoomManage.getInstance().getHome(room.getObjectId()).getRoom_name()));
        assertEquals("Office", RoomManage.getInstance().getHome(room.getObjectId()).getRoom_name());
        assertEquals("bg_3", RoomManage.getInstance().getHome(room.getObjectId()).getRoom_bg_url());

        edit = open(room.getObjectId());
        edit.findViewById(R.id.btn_delete_room).performClick();
        // Deletion counts as done once getHome(id) stops finding the room and returns null, which
        // the assert relies on.
        waitUntil(() -> RoomManage.getInstance().getHome(room.getObjectId()) == null);
        assertNull(RoomManage.getInstance().getHome(room.getObjectId()));
    }

    @Test
    public void aRecommendedNameIsPickedAsTheRoomsName() throws Exception {
        StandIns.startSignedIn();
        RoomEditActivity edit = open("");
        edit.findViewById(R.id.txt_room_name_recommended).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        // The name picker is built from the very intent the edit screen started, so it receives
        // the same extras.
        RoomNameRecommendedActivity names = Robolectric.buildActivity(RoomNameRecommendedActivity.class, next).setup().get();
        ((ViewGroup) names.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        assertTrue(names.isFinishing());
        // The two activities are built separately, so the picker's result code and intent are
        // passed back to the edit screen by hand.
        shadowOf(edit).receiveResult(next, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        // The second chip in the flow layout must read "Bedroom", so this check depends on the
        // order of the suggestions.
        assertEquals("Bedroom", ((EditText) edit.findViewById(R.id.edit_room_name)).getText().toString());
    }

    @Test
    public void aRoomNeedsAName() throws Exception {
        StandIns.startSignedIn();
        RoomManage.getInstance().clearHome();
        RoomEditActivity edit = open("");
        edit.findViewById(R.id.title_tv_Right).performClick();
        // Even after 300 ms of started services, a save with an empty name leaves the screen open
        // and adds no room.
        StandIns.runStartedServices(300);
        assertTrue(!edit.isFinishing());
        assertEquals(0, RoomManage.getInstance().getHome().size());
    }

    @Test
    public void aPresetBackgroundIsHandedBackByItsKey() throws Exception {
        StandIns.startSignedIn();
        ChoicePhotoActivity photo = Robolectric.buildActivity(ChoicePhotoActivity.class).setup().get();
        // Without a layout pass the RecyclerView has no child views, so getChildAt(2) would return
        // null.
        SettingActivityTest.layout(photo);
        ((RecyclerView) photo.findViewById(R.id.recycler_photo)).getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals("bg_3", shadowOf(photo).getResultIntent().getStringExtra("room-bg-url"));
        assertTrue(photo.isFinishing());
    }
}
