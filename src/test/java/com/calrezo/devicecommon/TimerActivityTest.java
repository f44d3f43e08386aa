/*
 * Robolectric tests of TimerActivity, which takes a schedule in its intent extras and hands it
 * back as the activity result. The open helpers build the intent a device screen sends, with a
 * start of 07:30, an end of 08:00, a week flag and a one-time month and day. They then clear the
 * click guard so the first tap counts. The tests check the shown times and repeat text, and the
 * result extras after the title's right button is tapped. They also check that the toggle clears
 * the enabled bit, that a dateless one-time timer gets a toast, and that a colour temperature
 * light's end date is kept.
 */
package com.calrezo.devicecommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calrezo.widget.togglebutton.ToggleButton;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

    /** The timer screen as a plug's screen opens it, with the plug's schedule. */
    private static TimerActivity open(int wf, int smm, int sdd) throws Exception {
        // Without a type, the screen opens as type 67, the plug.
        return open(67, wf, smm, sdd);
    }

    /** The timer screen as the screen of a device of this type opens it, with its schedule. */
    private static TimerActivity open(int type, int wf, int smm, int sdd) throws Exception {
        // The end month and day are given the same values as the start. The value 255 for both
        // leaves a one-time timer without a date, as the toast test shows.
        Intent intent = new Intent().putExtra("deviceType", type).putExtra("wf", wf).putExtra("sh", 7).putExtra("sm", 30)
                .putExtra("eh", 8).putExtra("em", 0).putExtra("smm", smm).putExtra("sdd", sdd).putExtra("emm", smm).putExtra("edd", sdd);
        // The click guard is cleared on every open, because one test opens several screens in a
        // row.
        Screens.forgetClicks();
        TimerActivity screen = Robolectric.buildActivity(TimerActivity.class, intent).setup().get();
        Screens.settle();
        return screen;
    }

    @Test
    public void theScheduleShownIsAnsweredToTheDeviceScreen() throws Exception {
        // 0x80 + 0x1F is shown as Monday to Friday and is answered unchanged as weekFalg 0x9F.
        TimerActivity screen = open(0x80 + 0x1F, 255, 255);
        assertEquals("07:30", ((TextView) screen.findViewById(R.id.txt_start_time)).getText().toString());
        assertEquals("08:00", ((TextView) screen.findViewById(R.id.txt_end_time)).getText().toString());
        assertEquals(screen.getString(R.string.monday_to_friday), ((TextView) screen.findViewById(R.id.txt_repeat_times)).getText().toString());

        Screens.tap(screen.findViewById(R.id.title_tv_Right));

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bundle result = shadowOf(screen).getResultIntent().getExtras();
        assertEquals(0x9F, result.getInt("weekFalg"));
        assertEquals(7, result.getInt("startH"));
        assertEquals(30, result.getInt("startM"));
        assertEquals(8, result.getInt("endH"));
        assertEquals(0, result.getInt("endM"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theToggleDisablesTheTimerAndAOneTimeTimerNeedsItsDate() throws Exception {
        TimerActivity weekly = open(0x80 + 0x1F, 255, 255);
        ((ToggleButton) weekly.findViewById(R.id.toggle_enable_timer)).setToggleOff();
        Screens.tap(weekly.findViewById(R.id.title_tv_Right));
        assertEquals(0x1F, shadowOf(weekly).getResultIntent().getIntExtra("weekFalg", -1));

        // 0x80 with no day bits is a one-time timer. With month and day 255, saving is refused
        // with a toast and the screen stays open.
        TimerActivity oneTime = open(0x80, 255, 255);
        Screens.tap(oneTime.findViewById(R.id.title_tv_Right));
        assertEquals(oneTime.getString(R.string.timer_should_set_time), ShadowToast.getTextOfLatestToast());
        assertFalse(oneTime.isFinishing());

        TimerActivity dated = open(0x80, 6, 1);
        // Month 6 and day 1 put the date in front of the time, separated by a tab: "06-01\t07:30".
        assertEquals("06-01\t07:30", ((TextView) dated.findViewById(R.id.txt_start_time)).getText().toString());
        // a new end time of the one-time timer is picked with its date
        Screens.tap(dated.findViewById(R.id.rl_end_time_container));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker with OK gives the end its own date, so endMM becomes the current
        // month while the start keeps 6 and 1.
        Screens.tap(Screens.withText(picker.getWindow().getDecorView(), dated.getString(android.R.string.ok)));
        Screens.tap(dated.findViewById(R.id.title_tv_Right));
        assertEquals(6, shadowOf(dated).getResultIntent().getIntExtra("startMM", -1));
        assertEquals(1, shadowOf(dated).getResultIntent().getIntExtra("startDD", -1));
        // Calendar.MONTH counts from zero, so the +1 matches the month as the screen answers it.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, shadowOf(dated).getResultIntent().getIntExtra("endMM", -1));
    }

    @Test
    public void aColourTemperatureLightsOneTimeTimerShowsItsEndAndIsAnswered() throws Exception {
        // For type 0x0b, a one-time timer on month 6, day 1 shows the end as "06-01\t08:00" and
        // answers endMM 6.
        TimerActivity screen = open(0x0b, 0x80, 6, 1);
        assertEquals("06-01\t08:00", ((TextView) screen.findViewById(R.id.txt_end_time)).getText().toString());

        Screens.tap(screen.findViewById(R.id.title_tv_Right));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(6, shadowOf(screen).getResultIntent().getIntExtra("endMM", -1));
    }
}
