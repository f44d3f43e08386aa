/*
 * Robolectric tests of the home management screen. Homes.newHome with a guest and role 4 gives a
 * home with two members, the creator and the guest. One subscribed device is then shared into it,
 * and the test checks the counts, the lists, and the screens that member and more taps start. A
 * home id the app does not hold closes the screen at once. The last test only taps through the
 * loading view on HomeManageActivity, a different screen.
 */
package com.calrezo.home;

import com.calrezo.smarthome.StandIns;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.qintong.library.InsLoadingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeManaActivityTest {

    @Test
    public void showsTheHomeItsMembersAndTheDevicesSharedIntoIt() throws Exception {
        int guest = Homes.cloud().addUser("guest@calrezo.example", "pw", "Guest");
        Home home = Homes.newHome("Beach house", guest, 4);
        // The id of the account's first subscribed device is shared into the home with RW, so the
        // shared-device count is 1.
        String deviceId = StandIns.call(cb -> HttpManage.getInstance().getSubscribe(null, cb)).getJSONArray("list").getJSONObject(0).getString("id");
        StandIns.call(cb -> HttpManage.getInstance().addHomeDevice(null, deviceId, "RW", "1", home.getId(), cb));

        HomeManaActivity screen = Homes.open(HomeManaActivity.class, Homes.home(home));
        assertEquals("Beach house", ((TextView) screen.findViewById(R.id.txt_home_name)).getText().toString());
        // Only the endings are checked, so the labels' text before the numbers does not matter.
        assertTrue(((TextView) screen.findViewById(R.id.txt_member_total)).getText().toString().endsWith("2"));
        assertTrue(((TextView) screen.findViewById(R.id.txt_share_devices_total)).getText().toString().endsWith("1"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_home_member)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_shared_devices)).getAdapter().getItemCount());

        // Row 1 is the guest; tapping the account starts MemberMessageActivity with the guest's id
        // as user_id.
        Homes.tap(Homes.row(screen, R.id.recycler_home_member, 1).findViewById(R.id.txt_member_account));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(guest, chat.getIntExtra("user_id", 0));
        Homes.tap(screen.findViewById(R.id.title_bar_more));
        assertEquals(home.getId(), shadowOf(screen).getNextStartedActivity().getStringExtra("home_id"));
    }

    @Test
    public void aHomeTheAppDoesNotHoldClosesTheScreen() throws Exception {
        Homes.cloud();
        // Homes.cloud is started but no home is made, so the id "none" is unknown and the screen
        // finishes.
        HomeManaActivity screen = Homes.open(HomeManaActivity.class, new Intent().putExtra("home_id", "none"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoadingViewGoesThroughItsStatesOnTaps() {
        HomeManageActivity screen = Robolectric.buildActivity(HomeManageActivity.class).setup().get();
        InsLoadingView loading = screen.findViewById(R.id.loading_view);
        // One click sets LOADING; two more clicks end at UNCLICKED.
        loading.performClick();
        assertEquals(InsLoadingView.Status.LOADING, loading.getStatus());
        loading.performClick();
        loading.performClick();
        assertEquals(InsLoadingView.Status.UNCLICKED, loading.getStatus());
    }
}
