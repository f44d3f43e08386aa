/*
 * Tests the chat with one home member. MemberMessageActivity is opened with the member's user id
 * and sends through HttpManage. It shows both sides in recycler_member_messages: the signed-in
 * user's lines use txt_feedback_customer and the member's lines use txt_feedback_customer_service.
 * Incoming lines arrive as a broadcast whose action ends in the sender's id.
 */
package com.calrezo.home;

import com.calrezo.smarthome.StandIns;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.Constant;
import com.calrezo.baselibrary.http.HttpManage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberMessageActivityTest {

    /**
     * Positions count the laid-out children, so position 0 is the first message shown.
     */
    private static String bubble(MemberMessageActivity chat, int position, int textId) {
        View row = Homes.row(chat, R.id.recycler_member_messages, position);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void aMemberIsWrittenToAndTheirAnswerShows() throws Exception {
        int member = Homes.cloud().addUser("chat@calrezo.example", "pw", "Chat");
        Homes.newHome("Flat", member, 3);
        MemberMessageActivity chat = Homes.open(MemberMessageActivity.class, new Intent().putExtra("user_id", member));
        EditText text = chat.findViewById(R.id.edit_message);
        Homes.tap(chat.findViewById(R.id.img_send));
        assertEquals(BaseApplication.getMyApplication().getString(R.string.err_could_not_send_empty_message), Homes.tip());

        text.setText("Are you home?");
        Homes.tap(chat.findViewById(R.id.img_send));
        // The last entry of the returned list is taken as the one just sent, and its text and
        // recipient are checked.
        JSONArray sent = StandIns.call(cb -> HttpManage.getInstance().getMessages(null, "", "$gt", "asc", cb)).getJSONArray("list");
        assertEquals("Are you home?", sent.getJSONObject(sent.length() - 1).getString("content"));
        assertEquals(member, sent.getJSONObject(sent.length() - 1).getInt("to"));
        assertEquals("Are you home?", bubble(chat, 0, R.id.txt_feedback_customer));

        // The action is MEMBER_MESSAGE_COME followed by the member's id, so only this member's
        // chat reacts; setPackage keeps the broadcast inside the app.
        chat.sendBroadcast(new Intent(Constant.MEMBER_MESSAGE_COME + member).setPackage(chat.getPackageName()).putExtra("content", "Yes"));
        Homes.settle(300);
        assertEquals("Yes", bubble(chat, 1, R.id.txt_feedback_customer_service));
    }

    @Test
    public void aMessageLongerThan200BytesIsNotTaken() throws Exception {
        int member = Homes.cloud().addUser("chat2@calrezo.example", "pw", "Chat");
        MemberMessageActivity chat = Homes.open(MemberMessageActivity.class, new Intent().putExtra("user_id", member));
        EditText text = chat.findViewById(R.id.edit_message);
        text.setText("short");
        // Appends 200 'x' characters to the 5 of "short", 205 in all, so the input filter must
        // refuse the whole append and keep the earlier text.
        text.append(new String(new char[200]).replace('\0', 'x'));
        assertEquals("short", text.getText().toString());
        assertEquals(BaseApplication.getMyApplication().getString(R.string.err_message_too_large), Homes.tip());
    }
}
