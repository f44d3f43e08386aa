/*
 * Robolectric tests of inviting accounts into a home, by account name or by QR code. sent gathers
 * the signed-in user's invitations from the cloud, keeping only those for the given home. The
 * member-type screen is driven by hand: the started-for-result intent is opened as its own
 * activity, and its result is handed back through receiveResult. The failure test expects the tip
 * to start with the failure text and no invitation to be saved.
 */
package com.calrezo.home;

import com.calrezo.smarthome.StandIns;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.Home;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeInvitationTest {

    /** The invitations the signed-in user sent into the home. */
    private static JSONArray sent(Home home) throws Exception {
        // The cloud returns invitations across all homes; the loop keeps those whose home_id
        // equals this home's id.
        JSONArray all = StandIns.call(cb -> HttpManage.getInstance().getUserInviterHomeList(null, "" + Homes.me(), cb)).getJSONArray("list");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("home_id").equals(home.getId())) mine.put(all.get(i));
        }
        return mine;
    }

    @Test
    public void anAccountIsInvitedAsTheChosenKindOfMember() throws Exception {
        // addUser returns the new account's id, which the saved invitation must name as invitee.
        int guest = Homes.cloud().addUser("invitee@calrezo.example", "pw", "Invitee");
        Home home = Homes.newHome("Flat");
        HomeAddMemberActivity add = Homes.open(HomeAddMemberActivity.class, Homes.home(home));
        Homes.tap(add.findViewById(R.id.txt_invitation_member_type));
        // The member-type screen is not started on its own; its intent is taken from the shadow
        // and opened with Homes.open.
        Intent asked = shadowOf(add).getNextStartedActivityForResult().intent;
        HomeSelectMemberTypeActivity types = Homes.open(HomeSelectMemberTypeActivity.class, asked);
        // the creator may give admin, member, visitor
        Homes.tap(Homes.row(types, R.id.recycler_member_types, 1).findViewById(R.id.txt_could_share_device_name));
        Homes.tap(types.findViewById(R.id.title_tv_Right));
        // The picked type is handed back by hand, with the types screen's result code and intent.
        shadowOf(add).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(BaseApplication.getMyApplication().getString(R.string.home_manage_member),
                ((TextView) add.findViewById(R.id.txt_invitation_member_type_info)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_invitation_member_account)).setText("invitee@calrezo.example");
        Homes.tap(add.findViewById(R.id.title_tv_Right));
        assertTrue(add.isFinishing());
        JSONObject invitation = sent(home).getJSONObject(0);
        assertEquals(guest, invitation.getInt("invitee"));
        assertEquals(3, invitation.getInt("role"));
    }

    @Test
    public void anInvitationNeedsAnAccountTheCloudKnows() throws Exception {
        Home home = Homes.newHome("Flat");
        HomeAddMemberActivity add = Homes.open(HomeAddMemberActivity.class, Homes.home(home));
        // An empty account shows the can-not-be-empty tip before any cloud call is made.
        Homes.tap(add.findViewById(R.id.title_tv_Right));
        assertEquals(BaseApplication.getMyApplication().getString(R.string.home_member_invitation_account_can_not_empty), Homes.tip());

        ((EditText) add.findViewById(R.id.edit_invitation_member_account)).setText("nobody@calrezo.example");
        Homes.tap(add.findViewById(R.id.title_tv_Right));
        // An account the cloud does not know gives a tip that starts with the send-failed text,
        // possibly followed by more detail.
        assertTrue(Homes.tip().startsWith(BaseApplication.getMyApplication().getString(R.string.home_invitation_send_invitation_fail)));
        assertFalse(add.isFinishing());
        assertEquals(0, sent(home).length());
    }

    @Test
    public void aQrCodeInvitesWhoeverScansIt() throws Exception {
        Home home = Homes.newHome("Flat");
        // member_type_owner 1 and is_creator true are passed as extras; the QR invitation below is
        // saved with role 4.
        Intent intent = Homes.home(home).putExtra("member_type_owner", 1).putExtra("is_creator", true);
        HomeQRCodeInviteMemberActivity qr = Homes.open(HomeQRCodeInviteMemberActivity.class, intent);
        Homes.tap(qr.findViewById(R.id.btn_create_qr_code));
        // 1500 ms of settling lets the invitation be created and the code image drawn.
        Homes.settle(1500);
        JSONObject invitation = sent(home).getJSONObject(0);
        // QR invitations are saved with mode 2, and the share chooser is the next activity
        // started.
        assertEquals(2, invitation.getInt("mode"));
        assertEquals(4, invitation.getInt("role"));
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable());
        Intent share = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }
}
