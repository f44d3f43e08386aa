/*
 * Robolectric tests of a home's message board: posting, listing, deleting, and an unreachable
 * cloud. inbox reads page 0, up to 50 messages, straight from the cloud, so the assertions check
 * what was saved. send fills both fields before tapping submit, letting one test try each missing
 * field in turn. The last test stops the cloud before the screen opens and checks that no loading
 * dialog stays up and the empty view shows.
 */
package com.calrezo.home;

import com.calrezo.smarthome.StandIns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.Home;
import com.calrezo.cloud.CloudStandIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeInboxTest {

    private static JSONArray inbox(Home home) throws Exception {
        // The 0 and 50 passed here are the page and its size; 50 is well above the two messages
        // any test posts.
        return StandIns.call(cb -> HttpManage.getInstance().getHomeMessages(null, home.getId(), 0, 50, cb)).getJSONArray("list");
    }

    private static void send(HomeSendMessageActivity screen, String title, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.edit_message_tittle)).setText(title);
        ((EditText) screen.findViewById(R.id.edit_message_content)).setText(text);
        Homes.tap(screen.findViewById(R.id.btn_message_submit));
    }

    @Test
    public void aMessageIsPostedToTheHomeOnlyWithATitleAndAText() throws Exception {
        Home home = Homes.newHome("Flat");
        HomeSendMessageActivity screen = Homes.open(HomeSendMessageActivity.class, Homes.home(home));
        // Without a title the tip asks for one. Without a text the screen stays open and nothing
        // reaches the cloud.
        send(screen, "", "Dinner at 7");
        assertEquals(BaseApplication.getMyApplication().getString(R.string.home_send_message_please_input_message_tittle), Homes.tip());
        send(screen, "Tonight", "");
        assertFalse(screen.isFinishing());
        assertEquals(0, inbox(home).length());

        send(screen, "Tonight", "Dinner at 7");
        assertTrue(screen.isFinishing());
        assertEquals("Tonight", inbox(home).getJSONObject(0).getString("title"));
        assertEquals("Dinner at 7", inbox(home).getJSONObject(0).getString("content"));
    }

    @Test
    public void theHomesMessagesAreListedNewestFirstAndDeleted() throws Exception {
        Home home = Homes.newHome("Flat");
        for (String title : new String[]{"First", "Second"}) {
            StandIns.call(cb -> HttpManage.getInstance().addInboxMessage(null, home.getId(), "1", title, "{\"content\":\"Hi\"}", cb));
            // The 5 ms pause gives the two messages different times; the newest-first assertion on
            // "Second" depends on that gap.
            Thread.sleep(5);
        }
        HomeMessageActivity news = Homes.open(HomeMessageActivity.class, Homes.home(home));
        View first = Homes.row(news, R.id.recycler_diary, 0);
        assertEquals("Second", ((TextView) first.findViewById(R.id.txt_tittle)).getText().toString());
        assertEquals("Hi", ((TextView) first.findViewById(R.id.txt_content)).getText().toString());

        // The title bar's right action comes before the row tap and the delete; after confirming,
        // only "First" is left in the cloud.
        Homes.tap(news.findViewById(R.id.title_tv_Right));
        Homes.tapRow(news, R.id.recycler_diary, 0);
        Homes.tap(news.findViewById(R.id.message_del));
        Homes.tapDialog(R.id.ml_alert_positive);
        assertEquals(1, inbox(home).length());
        assertEquals("First", inbox(home).getJSONObject(0).getString("title"));
    }

    @Test
    public void withTheCloudOutOfReachTheScreenIsNotLeftWaiting() throws Exception {
        Home home = Homes.newHome("Flat");
        CloudStandIn.stop();
        HomeMessageActivity news = Homes.open(HomeMessageActivity.class, Homes.home(home));
        // With the cloud down, the latest dialog must be closed and the no-data view shown rather
        // than an empty list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, news.findViewById(R.id.icl_no_date).getVisibility());
    }
}
