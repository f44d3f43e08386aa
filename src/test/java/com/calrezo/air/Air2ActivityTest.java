package com.calrezo.air;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calrezo.baselibrary.utils.SingleThreadUtils;
import com.calrezo.gas.WifiDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Air2ActivityTest {

    @Test
    public void theScreenShowsWhatTheAirDetectorMeasures() throws Exception {
        WifiDevices.add("D0BAE4000043", 1043, "Living room air");
        ActivityController<Air2Activity> controller = Robolectric.buildActivity(Air2Activity.class, new Intent()
                .putExtra("isdevice", true).putExtra("is-sub", false).putExtra("device-mac", "D0BAE4000043")).create().start();
        // the readings kept from before are shown first; then the screen asks the detector
        CountDownLatch stored = new CountDownLatch(1);
        SingleThreadUtils.getIntance().execute(stored::countDown);
        stored.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Air2Activity screen = controller.resume().visible().get();
        WifiDevices.settle(1500);

        assertEquals("35", ((TextView) screen.findViewById(R.id.pm25)).getText().toString());
        assertEquals("50", ((TextView) screen.findViewById(R.id.pm10)).getText().toString());
        assertEquals("25", ((TextView) screen.findViewById(R.id.temp)).getText().toString());
        assertEquals(screen.getString(R.string.excellents), ((TextView) screen.findViewById(R.id.airtips)).getText().toString());
    }
}
