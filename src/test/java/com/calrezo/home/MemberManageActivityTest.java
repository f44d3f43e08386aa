/*
 * Exercises the member list of a home: removing a member with a held press, what a plain member is
 * refused, and the creator changing a member's role and opening the invite screen. Each test
 * builds the home in CloudStandIn and opens MemberManageActivity with its id. It checks results
 * through tips, started intents and Homes.roles, which reloads the members from the cloud. Roles
 * are passed as the bare numbers the cloud stores.
 */
package com.calrezo.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.cloud.CloudStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberManageActivityTest {

    /**
     * Rows come from Homes.row, which lays the window out at 1080 by 1920 first; the click and
     * long-click targets are each row's member icon, not the row itself.
     */
    private static View member(Activity screen, int position) throws Exception {
        return Homes.row(screen, R.id.recycler_member, position).findViewById(R.id.img_member_icon);
    }

    /**
     * Resolved through the app's resources so the assertions compare against the same localized
     * text the screen shows as a tip.
     */
    private static String text(int id) {
        return BaseApplication.getMyApplication().getString(id);
    }

    @Test
    public void theCreatorRemovesAMember() throws Exception {
        int guest = Homes.cloud().addUser("guest1@calrezo.example", "pw", "Guest");
        Home home = Homes.newHome("Flat", guest, 3);
        MemberManageActivity members = Homes.open(MemberManageActivity.class, Homes.home(home));
        // a press held on the member: the question only, not the member's settings too
        View icon = member(members, 1);
        // A real press is simulated instead of performLongClick. The down event starts the
        // long-press timer, idling 100 ms past the timeout lets it fire, and the up event then
        // tests that the release does not also count as a click.
        long down = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        icon.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity may have started, so the release did not open the member's settings screen
        // as well.
        assertNull(shadowOf(members).getNextStartedActivity());
        Homes.tapDialog(R.id.ml_alert_positive);
        assertFalse(Homes.roles(home.getId()).containsKey(guest));
        // Only one row remains after the removal, which shows the list was redrawn from the new
        // member list.
        assertEquals(1, ((ViewGroup) members.findViewById(R.id.recycler_member)).getChildCount());
    }

    @Test
    public void aMemberMayNotRemoveOthersNorInvite() throws Exception {
        CloudStandIn cloud = Homes.cloud();
        int owner = cloud.addUser("owner1@calrezo.example", "pw", "Owner");
        int visitor = cloud.addUser("visitor1@calrezo.example", "pw", "Visitor");
        String id = cloud.addHome(owner, "Their home");
        cloud.addHomeMember(id, Homes.me(), 3);
        cloud.addHomeMember(id, visitor, 4);
        MemberManageActivity members = Homes.open(MemberManageActivity.class, Homes.home(Homes.load(id)));
        // The signed-in user holds role 3 here; the long-press question still appears, and
        // confirming it must end in a refusal tip with the other member left in the cloud.
        member(members, 2).performLongClick();
        Homes.tapDialog(R.id.ml_alert_positive);
        assertEquals(text(R.string.home_member_manage_permission_fail_delete_member), Homes.tip());
        assertTrue(Homes.roles(id).containsKey(visitor));

        // Row 0 is the home's creator, whom the screen refuses to reset.
        member(members, 0).performClick();
        assertEquals(text(R.string.home_member_manage_home_creator_can_not_reset), Homes.tip());
        Homes.tap(members.findViewById(R.id.title_bar_more));
        assertEquals(text(R.string.permission_fail_add_member), Homes.tip());
    }

    @Test
    public void theCreatorMakesAMemberAnAdminAndInvitesByAccount() throws Exception {
        int guest = Homes.cloud().addUser("guest2@calrezo.example", "pw", "Guest");
        Home home = Homes.newHome("Flat", guest, 4);
        MemberManageActivity members = Homes.open(MemberManageActivity.class, Homes.home(home));
        member(members, 1).performClick();
        // The click starts the settings screen for a result, passing the member's current role and
        // whether the caller created the home.
        Intent asked = shadowOf(members).getNextStartedActivityForResult().intent;
        assertEquals(4, asked.getIntExtra("member_type", 0));
        assertTrue(asked.getBooleanExtra("is_creator", false));
        HomeMemberSettingActivity setting = Homes.open(HomeMemberSettingActivity.class, asked);
        // admin, member, visitor
        Homes.tap(Homes.row(setting, R.id.recycler_member_types, 0).findViewById(R.id.txt_could_share_device_name));
        Homes.tap(setting.findViewById(R.id.title_tv_Right));
        // The setting screen's result is handed back by hand, because the two activities were
        // built separately; settle then lets the role change reach the cloud.
        shadowOf(members).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        Homes.settle(600);
        // Tapping the first type row stores role 2 for the guest.
        assertEquals(Integer.valueOf(2), Homes.roles(home.getId()).get(guest));

        Homes.tap(members.findViewById(R.id.title_bar_more));
        ViewGroup menu = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        // The menu dialog's content view holds a container whose first child is the entry that
        // opens HomeAddMemberActivity, reached by position.
        Homes.tap(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        assertEquals(HomeAddMemberActivity.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
    }
}
