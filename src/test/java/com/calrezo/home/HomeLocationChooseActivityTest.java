/*
 * Robolectric tests of choosing a home's location on the map screen and saving it as home
 * properties. property reads the home's properties from the cloud. Given Lat and Lon extras, those
 * are saved. Without them the phone's last known GPS fix is used, and with no fix the screen
 * closes without saving anything.
 */
package com.calrezo.home;

import com.calrezo.smarthome.StandIns;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.manage.HomeManage;
import com.calrezo.baselibrary.mode.Home;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeLocationChooseActivityTest {

    private static JSONObject property(Home home) throws Exception {
        return StandIns.call(cb -> HttpManage.getInstance().getHomeProperty(null, home.getId(), cb));
    }

    @Test
    public void thePlaceOnTheMapIsKeptAsTheHomesLocation() throws Exception {
        Home home = Homes.newHome("Flat");
        HomeLocationChooseActivity map = Homes.open(HomeLocationChooseActivity.class,
                Homes.home(home).putExtra("location", "Old street").putExtra("Lat", 22.5).putExtra("Lon", 114.25));
        Homes.tap(map.findViewById(R.id.title_tv_Right));
        assertTrue(map.isFinishing());
        // Lat 22.5 and Lon 114.25 are saved as the location "22.500000, 114.250000", six decimals
        // each, while the Lat property itself stays "22.5".
        assertEquals("22.500000, 114.250000", property(home).getJSONObject("location").getString("value"));
        assertEquals("22.5", property(home).getJSONObject("Lat").getString("value"));
        // HomeManage also caches the longitude, and it must equal 114.25 exactly.
        assertEquals(114.25, HomeManage.getInstance().getHomeLon(home.getId()), 0);
    }

    @Test
    public void withoutAPlaceTheHomeIsWhereThePhoneIs() throws Exception {
        Home home = Homes.newHome("Flat");
        HomeLocationChooseActivity map = Homes.open(HomeLocationChooseActivity.class, Homes.home(home));
        Homes.tap(map.findViewById(R.id.title_tv_Right));
        assertTrue("no fix, nothing to keep", map.isFinishing());
        assertFalse(property(home).has("location"));

        // A GPS fix of 31.25, 121.5 is given to the shadow LocationManager, so the reopened screen
        // finds a place without any extras.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        map = Homes.open(HomeLocationChooseActivity.class, Homes.home(home));
        Homes.tap(map.findViewById(R.id.title_tv_Right));
        assertEquals("31.250000, 121.500000", property(home).getJSONObject("location").getString("value"));
        assertEquals("121.5", property(home).getJSONObject("Lon").getString("value"));
    }
}
