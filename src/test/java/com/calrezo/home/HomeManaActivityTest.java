package com.calrezo.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.http.HttpManage;
import com.calrezo.baselibrary.mode.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeManaActivityTest {

    @Test
    public void showsTheHomeItsMembersAndTheDevicesSharedIntoIt() throws Exception {
        int guest = Homes.cloud().addUser("guest@calrezo.example", "pw", "Guest");
        Home home = Homes.newHome("Beach house", guest, 4);
        String deviceId = Homes.call(cb -> HttpManage.getInstance().getSubscribe(null, cb)).getJSONArray("list").getJSONObject(0).getString("id");
        Homes.call(cb -> HttpManage.getInstance().addHomeDevice(null, deviceId, "RW", "1", home.getId(), cb));

        HomeManaActivity screen = Homes.open(HomeManaActivity.class, Homes.home(home));
        assertEquals("Beach house", ((TextView) screen.findViewById(R.id.txt_home_name)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txt_member_total)).getText().toString().endsWith("2"));
        assertTrue(((TextView) screen.findViewById(R.id.txt_share_devices_total)).getText().toString().endsWith("1"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_home_member)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_shared_devices)).getAdapter().getItemCount());
    }
}
