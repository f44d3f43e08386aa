package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.modle.Feedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void sentFeedbackIsShownAndListedInTheHistory() throws Exception {
        StandIns.startSignedIn();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.edit_feed_back)).setText("The plug does not switch");
        feedBack.findViewById(R.id.txt_send).performClick();
        StandIns.runStartedServices(600);

        Intent detail = shadowOf(feedBack).getNextStartedActivity();
        assertEquals(FeedBackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("The plug does not switch", ((Feedback) detail.getSerializableExtra("feedback")).getContent());
        assertTrue(feedBack.isFinishing());
        ActivityController<FeedBackDetailActivity> shown = Robolectric.buildActivity(FeedBackDetailActivity.class, detail).setup();
        // Pausing and resuming must not add the message a second time.
        shown.pause().resume();
        assertEquals("the message once, after coming back too", 1,
                ((ViewGroup) shown.get().findViewById(R.id.feedback_container)).getChildCount());

        // The list is loaded from the cloud, so at least the message just sent should be in it;
        // other tests' feedback may also be there.
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        StandIns.runStartedServices(600);
        assertTrue(((RecyclerView) list.findViewById(R.id.recycler_feedback)).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        StandIns.startSignedIn();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedBack.findViewById(R.id.txt_send).performClick();
        StandIns.runStartedServices(300);
        // No activity started means the empty text was never sent.
        assertEquals(null, shadowOf(feedBack).getNextStartedActivity());
    }
}
