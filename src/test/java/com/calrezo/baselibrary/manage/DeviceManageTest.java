/*
 * Checks that DeviceManage keys devices by mac, keeping the last object added for a mac. It also
 * checks that each device's xDevice JSON is parsed into a handle, and that devices can be filtered
 * by room and by role.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.mode.XlinkDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {

    /**
     * Builds a device whose xDevice JSON carries the same mac and an accessKey of 8888, so the
     * parsed handle can be checked against it.
     */
    private static XlinkDevice device(String mac, String room, String role) {
        XlinkDevice d = new XlinkDevice();
        d.setDeviceMac(mac);
        d.setRoomID(room);
        d.setRole(role);
        d.setxDevice("{\"macAddress\":\"" + mac + "\",\"productId\":\"p\",\"deviceId\":3,\"accessKey\":8888}");
        return d;
    }

    @Test
    public void aDeviceIsKeptByMacWithItsHandleAndPickedByRoomAndRole() {
        DeviceManage manage = DeviceManage.getInstance();
        // deviceMap is static, so it is emptied first to drop devices left behind by other tests.
        DeviceManage.deviceMap.clear();
        manage.addDevice(device("M1", "", "0"));
        XlinkDevice again = device("M1", "R9", "0");
        manage.addDevice(again);
        manage.addDevice(device("M2", "", "1"));

        assertSame(again, manage.getDevice("M1"));
        assertEquals(8888, again.getxLinkDevice().getAccessKey());
        assertEquals(2, DeviceManage.listDev.size());
        // Here "1" selects devices with an empty room, a room id selects that room and "0" selects
        // every device. Only the role "0" device is among the owner's devices.
        List<XlinkDevice> noRoom = manage.getDevices("1");
        assertEquals(1, noRoom.size());
        assertEquals("M2", noRoom.get(0).getDeviceMac());
        assertEquals("M1", manage.getDevices("R9").get(0).getDeviceMac());
        assertEquals(2, manage.getDevices("0").size());
        assertEquals("M1", manage.getOwnerDevices().get(0).getDeviceMac());
        assertEquals(1, manage.getOwnerDevices().size());
    }
}
