/*
 * Covers the settings screens. SettingActivity stores its toggles through SettingTool as
 * "on"/"off" strings. MoreLanguageActivity saves the chosen language in shared preferences and
 * restarts the app at SplashActivity. NotifyControlSettingActivity saves a picked gateway control
 * into NotifyControlSettingManage. WeatherActivity shows a report handed to it as an extra. The
 * static layout helper is also used by RoomEditActivityTest, because list rows exist only after a
 * measure and layout pass.
 */
package com.calrezo.smarthome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.manage.NotifyControlSettingManage;
import com.calrezo.greendao.SettingTool;
import com.calrezo.smarthome.R;
import com.calrezo.smarthome.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Lays the screen out so its lists make their rows. */
    static void layout(Activity activity) {
        // Measures the decor view at exactly 1080 by 1920 and lays it out at that size. Until this
        // runs, a RecyclerView has made no rows, and getChildAt returns null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void switchesAndTheTemperatureUnitAreKept() throws Exception {
        StandIns.startSignedIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingTool tool = SettingTool.getInstance(BaseApplication.getMyApplication());

        // Each click flips the stored value. Reading with the default "on" shows that the first
        // click stores "off" and the second brings "on" back.
        setting.findViewById(R.id.toggle_setting_voice).performClick();
        assertEquals("off", tool.getSettingValue("setting_voice", "on"));
        setting.findViewById(R.id.toggle_setting_voice).performClick();
        assertEquals("on", tool.getSettingValue("setting_voice", "on"));

        // One click on the temperature unit row stores "off", and the info text switches to the
        // fCompany string.
        setting.findViewById(R.id.txt_temp_company).performClick();
        assertEquals("off", tool.getSettingValue("setting_temp_company", "on"));
        assertEquals(setting.getString(R.string.fCompany), ((TextView) setting.findViewById(R.id.txt_temp_company_info)).getText().toString());

        setting.findViewById(R.id.noti_language_setting).performClick();
        assertEquals(MoreLanguageActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingALanguageKeepsItAndStartsTheAppAgain() throws Exception {
        StandIns.startSignedIn();
        MoreLanguageActivity language = Robolectric.buildActivity(MoreLanguageActivity.class).setup().get();
        layout(language);
        ((RecyclerView) language.findViewById(R.id.recycler_device)).getChildAt(2).performClick();

        // The row at position 2 must store "en" under "language" in the "language" preferences.
        // The "" default would show that nothing was saved.
        assertEquals("en", BaseApplication.getMyApplication().getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", ""));
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void aGatewayControlPickedForTheNotificationIsSaved() throws Exception {
        StandIns.startSignedIn();
        // MainActivity is set up and its services are run so the gateway's devices are loaded
        // before the notification screen reads them. The saved settings are then reset to an empty
        // list, so the count below starts from zero.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.runStartedServices(1500);
        NotifyControlSettingManage.getInstance().resetNotifyControlSettings(new java.util.ArrayList<>());

        NotifyControlSettingActivity notify = Robolectric.buildActivity(NotifyControlSettingActivity.class).setup().get();
        layout(notify);
        RecyclerView devices = notify.findViewById(R.id.recycler_select_notify_controls);
        // The rows nest: each device row holds its own list of controls, and the test adds the
        // second control of the first device.
        RecyclerView controls = devices.getChildAt(0).findViewById(R.id.recycler_select_device_notify_controls);
        controls.getChildAt(1).findViewById(R.id.img_notify_control_add).performClick();
        notify.findViewById(R.id.title_tv_Right).performClick();
        // Saving goes through the started services, so they are given 800 ms before the asserts.
        StandIns.runStartedServices(800);

        assertTrue(notify.isFinishing());
        assertEquals(1, NotifyControlSettingManage.getInstance().getSettings().size());
        assertEquals(StandIns.GATEWAY_MAC, NotifyControlSettingManage.getInstance().getSettings().get(0).getDeviceMac());
        // The second control row must save control type 1 for the gateway's mac.
        assertEquals(1, NotifyControlSettingManage.getInstance().getSettings().get(0).getControlType());
    }

    @Test
    public void theWeatherScreenShowsTheReportItIsGiven() throws Exception {
        StandIns.startSignedIn();
        // A small report with a city, an update time, a current condition and temperature, an air
        // quality reading and one comfort suggestion.
        String report = "{\"basic\":{\"city\":\"Shenzhen\",\"update\":{\"loc\":\"2017-05-02 14:30\"}},"
                + "\"now\":{\"cond\":{\"txt\":\"Sunny\"},\"tmp\":\"25\"},"
                + "\"aqi\":{\"city\":{\"aqi\":\"42\",\"qlty\":\"Good\"}},\"suggestion\":{\"comf\":{\"brf\":\"Fine\"}}}";
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("HeWeather5", report)).setup().get();
        assertEquals("Shenzhen", ((TextView) weather.findViewById(R.id.tv_city_name)).getText().toString());
        // The screen appends a ℃ sign to the "tmp" text.
        assertEquals("25℃", ((TextView) weather.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals("Good", ((TextView) weather.findViewById(R.id.tv_weather_aqi)).getText().toString());
        // Only the ending "14:30" is checked, which leaves the format of the date part open.
        assertTrue(((TextView) weather.findViewById(R.id.tv_update_time)).getText().toString().endsWith("14:30"));
        // the air quality and the one suggestion given
        assertEquals(2, ((RecyclerView) weather.findViewById(R.id.rvSuggestion)).getAdapter().getItemCount());
    }
}
