/*
 * Robolectric tests of the watch's main screen: its health and steps pages, the health check it
 * sends, the step target dialog, the more menu, and the watch's tile on the main screen.
 * Watch.start must come first in each test, because Watch.open and the screen intents use the IMEI
 * it sets. page picks a fragment by its type from the screen's fragment manager, and text reads a
 * TextView inside a fragment's view. Readings the cloud holds before Watch.open are what the
 * screen shows on its first load.
 */
package com.calrezo.protecthousekeeper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrezo.baselibrary.mode.HmDeviceBase;
import com.calrezo.greendao.SettingTool;
import com.calrezo.protecthousekeeper.dialog.ResetStepsTargetDialogFragment;
import com.calrezo.protecthousekeeper.fragment.HealthFragment;
import com.calrezo.protecthousekeeper.fragment.StepCountFragment;
import com.calrezo.protecthousekeeper.widget.LineChartView;
import com.calrezo.smarthome.StandIns;
import com.calrezo.smarthome.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {

    /**
     * Returns the first fragment of the given type, or fails with an AssertionError that names the
     * type. It is also used to find ResetStepsTargetDialogFragment, so that dialog must be
     * registered in the same fragment manager by the time of the lookup.
     */
    private static <T extends Fragment> T page(WatchActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Fragment page, int id) {
        // The page must already have a view; getView() before the fragment's view exists would
        // make this call fail.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWatchsHealthStepsAndWhereItIs() throws Exception {
        Watch.start();
        WatchActivity screen = Watch.open(WatchActivity.class);

        // The title is the name given in Watch.start.
        assertEquals("Grandpa", screen.getTitle().toString());
        HealthFragment health = page(screen, HealthFragment.class);
        // These follow from Watch.start's readings: 80 is in the centre slot, 120 on the right and
        // 72 on the left, and with all three in range the status reads normal.
        assertEquals("80", text(health, R.id.txt_middle_center_data));
        assertEquals("120", text(health, R.id.txt_middle_right_data));
        assertEquals("72", text(health, R.id.txt_middle_left_data));
        assertEquals(screen.getString(R.string.txt_watch_blood_pressure_normal), text(health, R.id.txt_center_center));
        // the address of the watch's spot (the map stand-in names a point by its BD-09 coordinates)
        assertTrue(text(health, R.id.txt_watch_location).startsWith("39.91"));
        // the last eight days' heart rate, a day with no readings at 0
        LineChartView rates = health.getView().findViewById(R.id.chart_history_heart_rate);
        // One point for each of the eight days, so the count stays 8 even when days are missing.
        assertEquals(8, rates.getLineChartData().getLines().get(0).getValues().size());
        StepCountFragment steps = page(screen, StepCountFragment.class);
        assertEquals(text(health, R.id.txt_watch_location), text(steps, R.id.txt_watch_location));
        // Grouping commas are removed before the compare, so both "4000" and "4,000" pass.
        assertTrue(text(steps, R.id.txt_center_center).replace(",", "").startsWith("4000"));
    }

    @Test
    public void readingsOutOfRangeShowAsAbnormal() throws Exception {
        HmDeviceBase watch = Watch.start();
        // The report is made before the screen opens, so the first load reads it. Systolic 150
        // shows as high, diastolic 55 as low, heart rate 101 as high on the left, and the overall
        // status as abnormal.
        Watch.cloud().getCloud().report(watch.getId(), new JSONObject()
                .put("bloodpressure", new JSONObject().put("sbp", "150").put("dbp", "55").put("createtime", "1700000000"))
                .put("heartrat", new JSONObject().put("value", "101")));
        HealthFragment health = page(Watch.open(WatchActivity.class), HealthFragment.class);

        assertEquals(health.getString(R.string.txt_watch_blood_pressure_abnormal), text(health, R.id.txt_center_center));
        assertEquals(health.getString(R.string.txt_watch_blood_pressure_high), text(health, R.id.txt_systolic_status));
        assertEquals(health.getString(R.string.txt_watch_blood_pressure_low), text(health, R.id.txt_diastolic_status));
        assertEquals(health.getString(R.string.txt_watch_blood_pressure_high), text(health, R.id.txt_middle_left_status));
    }

    @Test
    public void theHealthCheckIsSentToTheWatch() throws Exception {
        Watch.start();
        HealthFragment health = page(Watch.open(WatchActivity.class), HealthFragment.class);

        health.getView().findViewById(R.id.txt_center_bottom_check).performClick();
        // The click and the settle must both run before the cloud is read. The first command
        // recorded for the watch is setCheck, and the success toast follows.
        Watch.settle();

        assertEquals("setCheck", Watch.cloud().getWatch(Watch.IMEI).getJSONArray("commands").getJSONObject(0).getString("command"));
        assertEquals(health.getString(R.string.gpio_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewStepTargetIsKeptAndTellsWhetherTheWatchReachedIt() throws Exception {
        HmDeviceBase watch = Watch.start();
        WatchActivity screen = Watch.open(WatchActivity.class);
        StepCountFragment steps = page(screen, StepCountFragment.class);

        steps.getView().findViewById(R.id.txt_top_right).performClick();
        // The dialog is looked up only after settle, once the click has added it.
        Watch.settle();
        ResetStepsTargetDialogFragment dialog = page(screen, ResetStepsTargetDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.edit_target_steps)).setText("5000");
        dialog.getView().findViewById(R.id.txt_confirm).performClick();
        Watch.settle();

        // The target is kept under the watch id as a string, with 0 as the default. The watch has
        // 4000 steps, below 5000, so the page shows the unreached text.
        assertEquals(5000, SettingTool.getInstance(screen).getWatchTargetSteps(watch.getId() + "", 0));
        assertEquals(screen.getString(R.string.txt_watch_steps_target_unreach), text(steps, R.id.txt_center_bottom));
    }

    @Test
    public void theMoreButtonOpensTheWatchsMenu() throws Exception {
        Watch.start();
        WatchActivity screen = Watch.open(WatchActivity.class);

        View more = screen.findViewById(R.id.title_bar_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();

        assertEquals(MoreMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWatchsTileOnTheMainScreenOpensTheWatchsScreen() throws Exception {
        Watch.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's services run for 1500 ms before the tile is looked up by its name. It
        // is a long click, not a click, that starts WatchActivity.
        StandIns.runStartedServices(1500);

        StandIns.mainScreenTile("Grandpa").performLongClick();

        assertEquals(WatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
