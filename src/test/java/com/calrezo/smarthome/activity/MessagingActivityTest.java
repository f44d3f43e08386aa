/*
 * Robolectric test of MessagingActivity's share list. A second cloud user shares a plug with the
 * signed-in user, onRefresh pulls the list, and rowOf finds the share's row by the start of its
 * sencenname text. Refusing the share is checked in the cloud, where its state becomes deny, and
 * on the screen, where the row shows textmessaging.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.utils.SmartHomeUtils;
import com.calrezo.cloud.CloudStandIn;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calrezo.smarthome.StandIns.call;
import static com.calrezo.smarthome.activity.MessageActivityTest.list;
import static com.calrezo.smarthome.activity.MessageActivityTest.open;
import static com.calrezo.smarthome.activity.MessageActivityTest.settle;
import static com.calrezo.smarthome.activity.MessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MessagingActivityTest {

    /** The row whose headline starts with the text. */
    private static View rowOf(MessagingActivity screen, String text) {
        // Scans only laid-out children and returns the first whose headline starts with the text,
        // or null when none does; the test asserts non-null before using the row.
        SettingActivityTest.layout(screen);
        ViewGroup rows = list(screen.findViewById(R.id.recycler_diary));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.sencenname).startsWith(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPulledListShowsTheSharesAndOneIsRefused() throws Exception {
        StandIns.startSignedIn();
        CloudStandIn cloud = CloudStandIn.start();
        int pal = cloud.addUser("pal@calrezo.example", "pw", "Pal");
        int lamp = cloud.addDevice(pal, SmartHomeUtils.getPID(1042), "B0B1C2D3E4F5", "Pal's plug");
        cloud.shareDevice(pal, lamp, CloudStandIn.DEFAULT_EMAIL);
        MessagingActivity messages = open(MessagingActivity.class, new Intent());
        messages.onRefresh();
        settle();
        View share = rowOf(messages, "Pal");
        assertNotNull(share);
        share.findViewById(R.id.Refuse).performClick();
        settle();
        JSONArray shares = call(cb -> HttpManage.getInstance().getlistSharedevice(null, cb)).getJSONArray("list");
        String state = null;
        // Keeps the state of the share whose device_id is the plug's. Other shares leave state
        // unchanged, so it stays null if the plug is absent.
        for (int i = 0; i < shares.length(); i++) {
            state = shares.getJSONObject(i).getInt("device_id") == lamp ? shares.getJSONObject(i).getString("state") : state;
        }
        assertEquals("deny", state);
        assertEquals(View.VISIBLE, rowOf(messages, "Pal").findViewById(R.id.textmessaging).getVisibility());
    }
}
