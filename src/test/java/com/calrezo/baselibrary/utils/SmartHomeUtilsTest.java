/*
 * Checks SmartHomeUtils' lookup tables: sub-device types to gateway address pairs, names, icons
 * and product ids, and message keys to types, string resources and images. It also checks the
 * device sort order, weekday labels, the colour-temperature conversion and the number format.
 * Icons come from the JSON handed to DeviceIconManage, which typeToIcon then reads.
 */
package com.calrezo.baselibrary.utils;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.manage.DeviceIconManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everySubDeviceTypeHasItsOwnGatewayAddress() {
        // the IR controller's screens address it as 2.1.1.0.4.3
        assertEquals(4, SmartHomeUtils.typeToY1(5));
        assertEquals(3, SmartHomeUtils.typeToY2(5));
        // Each of these 33 types must map to a positive Y1.Y2 pair, and no two types may share a
        // pair, so the set must hold 33 entries. A type outside the table, such as 770, gives 0.
        int[] added = {1, 2, 3, 4, 5, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 28,
                29, 30, 31, 32, 49, 50, 67, 68, 69, 70, 71};
        Set<String> addresses = new HashSet<>();
        for (int type : added) {
            assertTrue(type + " has an address", SmartHomeUtils.typeToY1(type) > 0 && SmartHomeUtils.typeToY2(type) > 0);
            addresses.add(SmartHomeUtils.typeToY1(type) + "." + SmartHomeUtils.typeToY2(type));
        }
        assertEquals(added.length, addresses.size());
        assertEquals(0, SmartHomeUtils.typeToY1(770));
    }

    @Test
    public void typesGiveNamesIconsAndProductIds() {
        // The flag chooses the name table: type 2 has a name with true but only the unknown name
        // with false, while 771 is named with false.
        assertEquals(context.getString(R.string.One_ONOFF), SmartHomeUtils.typeToNikeName(true, 2));
        assertEquals(context.getString(R.string.gw_voice_control_device_key_gateway), SmartHomeUtils.typeToNikeName(false, 771));
        assertEquals(context.getString(R.string.device_type_name_unknown), SmartHomeUtils.typeToNikeName(false, 2));

        // Type 17 has icons for numbers 1 and 3. Number 2 falls back to number 1's URL, and type
        // 18, with no icons at all, gives an empty string.
        DeviceIconManage.getInstance().putDeviceIcons("{\"list\":[{\"deviceIcon\":["
                + "{\"id\":1,\"deviceType\":17,\"deviceNumber\":1,\"deviceUrl\":\"http://127.0.0.1/17_1.png\"},"
                + "{\"id\":2,\"deviceType\":17,\"deviceNumber\":3,\"deviceUrl\":\"http://127.0.0.1/17_3.png\"}]}]}");
        assertEquals("http://127.0.0.1/17_3.png", SmartHomeUtils.typeToIcon(17, 3));
        assertEquals("the default look", "http://127.0.0.1/17_1.png", SmartHomeUtils.typeToIcon(17, 2));
        assertEquals("", SmartHomeUtils.typeToIcon(18, 1));

        // getPID and getTypeByProductId invert each other for 770. The Nb tables map a type to a
        // product id and a product id to a type.
        assertEquals(770, SmartHomeUtils.getTypeByProductId(SmartHomeUtils.getPID(770)));
        assertEquals("10018", SmartHomeUtils.getNbTypeToPid(3001));
        assertEquals(3003, SmartHomeUtils.getNbPidToType(10015));
    }

    @Test
    public void messageKeysGiveTheTypeAndItsDiaryImage() {
        // The type is the number after the underscore, and the key itself names the string
        // resource. The alarm key picks the open-door image and the resume text the closed-door
        // image; a key with no local image gives 0.
        assertEquals(17, SmartHomeUtils.getType("ALRMING_17"));
        assertEquals(R.string.ALRMING_17, SmartHomeUtils.getBodyString("ALRMING_17"));
        assertEquals(R.drawable.diary_door_open, SmartHomeUtils.getImageDiary(context, "17", "ALRMING_17"));
        assertEquals(R.drawable.diary_door_closer, SmartHomeUtils.getImageDiary(context, "17",
                context.getString(R.string.ALRM_RESUME_17)));
        assertEquals("no local image: the icon is loaded", 0, SmartHomeUtils.getImageDiary(context, "26", "templow_26"));
    }

    @Test
    public void listsAndLabelsFollowTheirRules() {
        // deviceCompare takes two types, two online flags and two macs. Online status decides
        // before type, and type before mac; a negative result puts the first device first.
        assertTrue("online first", SmartHomeUtils.deviceCompare(70, 2, true, false, "b", "a") < 0);
        assertTrue("then by type", SmartHomeUtils.deviceCompare(2, 70, false, false, "b", "a") < 0);
        assertTrue("then by mac", SmartHomeUtils.deviceCompare(2, 2, true, true, "a", "b") < 0);

        // Two masks give the labels for named sets of days; any other mask lists the short day
        // names.
        assertEquals(context.getString(R.string.monday_to_friday), SmartHomeUtils.getWkString(context, 0x9F));
        assertEquals(context.getString(R.string.everyday), SmartHomeUtils.getWkString(context, 0x7F));
        assertEquals("Mon Sun", SmartHomeUtils.getWkString(context, 0x41));
        // getWeek accepts a date written without zero padding.
        assertEquals("Wednesday", SmartHomeUtils.getWeek(context, "2020-1-1"));

        assertEquals(14, SmartHomeUtils.getTemp(-10, false));
        // For the range 2700 to 6500, each of 0 to 9 comes back unchanged after getColorTemp
        // followed by getColorRgb.
        for (int i = 0; i < 10; i++) {
            assertEquals(i, SmartHomeUtils.getColorRgb(SmartHomeUtils.getColorTemp(i, 2700, 6500), 2700, 6500));
        }
        assertEquals("1234", SmartHomeUtils.numFormat(1234, 0));
    }
}
