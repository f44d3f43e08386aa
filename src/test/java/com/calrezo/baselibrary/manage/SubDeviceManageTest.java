/*
 * Checks SubDeviceManage against its LitePal table and against RoomDeviceManage's room records.
 * Rows written by addDevice and clearAllDevice are awaited through rowsOnceThey, which polls the
 * table. addDeviceNoSycn is used where only the manager's in-memory lists are checked. The manager
 * is emptied after each test.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.mode.RoomDevice;
import com.calrezo.baselibrary.mode.SubDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The gateways' sub-devices: kept by the manager, and stored in the database through LitePal. */
@RunWith(RobolectricTestRunner.class)
public class SubDeviceManageTest {

    /**
     * Every sub-device built here hangs off gateway "GW1" with type 3. Its name holds two parts
     * joined by "&^$", which getSplitName splits apart, so part 1 is "Porch".
     */
    private static SubDevice device(String zigbeeMac, int index, String roomId) {
        SubDevice d = new SubDevice();
        d.setDeviceMac("GW1");
        d.setZigbeeMac(zigbeeMac);
        d.setIndex(index);
        d.setDeviceType(3);
        d.setDeviceName("Hall&^$Porch");
        d.setRoomID(roomId);
        return d;
    }

    /**
     * Reads the rows of GW1 whose index is 5, the index the first test uses.
     */
    private static List<SubDevice> rows() {
        return DataSupport.where("deviceMac = ? and index = ?", "GW1", "5").find(SubDevice.class);
    }

    /** The manager writes on its own thread: waits up to 5 s for the rows to hold what is expected. */
    private static List<SubDevice> rowsOnceThey(java.util.function.Predicate<List<SubDevice>> done) throws InterruptedException {
        List<SubDevice> rows = rows();
        // 100 rounds of 50 ms give the 5 s limit. The last rows read are returned even if done
        // never held, so the following asserts report what was actually in the table.
        for (int i = 0; i < 100 && !done.test(rows); i++) {
            Thread.sleep(50);
            rows = rows();
        }
        return rows;
    }

    @After
    public void tearDown() {
        // Empties the manager so that devices from one test do not show up in the next.
        SubDeviceManage.getInstance().clearAllDevice();
    }

    @Test
    public void addUpdateAndRemoveReachTheDatabase() throws Exception {
        SubDeviceManage manage = SubDeviceManage.getInstance();
        manage.addDevice(device("Z1", 5, "R1"));
        List<SubDevice> rows = rowsOnceThey(r -> r.size() == 1);
        assertEquals(1, rows.size());
        assertEquals("Porch", rows.get(0).getSplitName()[1]);

        // Adding the same gateway, zigbee mac and index again, with a new name and MA 0, must
        // update the one row rather than add a second.
        SubDevice renamed = device("Z1", 5, "R1");
        renamed.setDeviceName("Kitchen");
        renamed.setMA(0);
        manage.addDevice(renamed);
        rows = rowsOnceThey(r -> r.size() == 1 && "Kitchen".equals(r.get(0).getDeviceName()));
        assertEquals(1, rows.size());
        assertEquals("Kitchen", rows.get(0).getDeviceName());
        assertEquals(0, rows.get(0).getMA());

        // Clearing by gateway mac removes both the row and the manager's copy.
        manage.clearAllDevice("GW1");
        assertEquals(0, rowsOnceThey(List::isEmpty).size());
        assertEquals(null, manage.getDevice("GW1", "Z1"));
    }

    @Test
    public void roomFilterTellsAllNoRoomAndOneRoomApartAndSkipsVirtualDevices() {
        SubDeviceManage manage = SubDeviceManage.getInstance();
        manage.addDeviceNoSycn(device("Z1", 1, "R1"));
        manage.addDeviceNoSycn(device("Z2", 2, ""));
        manage.addDeviceNoSycn(device("Z3", 3, "R2"));
        // A device whose zigbee mac equals the virtual-device text is left out of the room
        // filters, so "0" returns 3 of the 4 devices added.
        SubDevice virtual = device(BaseApplication.getMyApplication().obtainString(R.string.txt_virtual_device), 4, "R1");
        manage.addDeviceNoSycn(virtual);

        assertEquals(3, manage.getDevices("0").size());
        assertEquals("Z2", manage.getDevices("1").get(0).getZigbeeMac());
        assertEquals(1, manage.getDevices("1").size());
        assertEquals("Z3", manage.getDevices("R2").get(0).getZigbeeMac());
        assertEquals(1, manage.getDevices("R2").size());
    }

    @Test
    public void aSubDeviceTakesTheRoomOfItsCurrentRoomRecordOnly() {
        RoomDeviceManage rooms = RoomDeviceManage.getInstance();
        // A room record ties gateway GW1 and sub-device Z9 to a room. Updating it under the same
        // objectId "rd9" moves Z9 to R2; once the record is removed, Z9's room is left empty.
        RoomDevice record = new RoomDevice("R1", "GW1", "Z9");
        record.setObjectId("rd9");
        rooms.addHome(record);
        RoomDevice moved = new RoomDevice("R2", "GW1", "Z9");
        moved.setObjectId("rd9");
        rooms.updateHome(moved);
        assertEquals("R2", rooms.syncSubDeviceRoom(device("Z9", 9, "")).getRoomID());

        rooms.removeHome(moved);
        assertEquals("", rooms.syncSubDeviceRoom(device("Z9", 9, "")).getRoomID());
    }
}
