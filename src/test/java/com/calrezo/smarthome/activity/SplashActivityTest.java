package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.baselibrary.mode.UserInfo;
import com.calrezo.smarthome.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void storedAccountOpensTheMainScreen() {
        UserInfo user = new UserInfo();
        user.setNickname("Ann");
        Hawk.put("UserInfo", user);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Ann", ((TextView) main.findViewById(R.id.main_left_user_name)).getText().toString());
    }

    @Test
    public void withoutAccountTheLauncherStaysAndSaysSo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_not_signed_in).getVisibility());
    }
}
