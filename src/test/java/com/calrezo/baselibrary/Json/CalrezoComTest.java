/*
 * Checks CalrezoCom's JSON builders and the DeviceSS parsing done by Convert.fromJson, using
 * org.json to read the results. The cases are a write command built from a PlugSet, a read command
 * listing OIDs, and a report whose first sub-device entry is read back through the nested bean
 * getters.
 */
package com.calrezo.baselibrary.Json;

import com.calrezo.baselibrary.mode.DeviceSS;
import com.calrezo.baselibrary.mode.PlugSet;
import com.calrezo.baselibrary.utils.Convert;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The commands sent to a gateway and the sub-device points read from its report. */
@RunWith(RobolectricTestRunner.class)
public class CalrezoComTest {

    @Test
    public void plugSettingIsWrittenUnderTheSubDeviceOidWithoutUnsetPoints() throws Exception {
        PlugSet set = new PlugSet();
        set.setRelayonoff(1);
        // Only two fields are set: setRelayonoff(1) appears as RO 1, and the list as TSr. The
        // asserts show that unset fields such as UO and WFr are left out.
        set.setTSr(Arrays.asList(1, 2, 8, 30));
        // a two-way switch (type 3: class 2, place 2) at index 5
        JSONObject cmd = new JSONObject(CalrezoCom.setSubData(7, 1, 3, "5", CalrezoCom.getPlugSeting(set)));

        assertEquals(7, cmd.getInt("SN"));
        assertEquals(CalrezoCom.CID_WRITE, cmd.getInt("CID"));
        // The key is built from the type and the index given to setSubData: type 3 with index "5"
        // yields 2.1.1.0.2.2.5.32.
        JSONObject value = cmd.getJSONObject("PL").getJSONObject("2.1.1.0.2.2.5.32");
        assertEquals(1, value.getInt("RO"));
        // TSr keeps the list's order, so index 3 is the fourth entry, 30.
        assertEquals(30, value.getJSONArray("TSr").getInt(3));
        assertFalse(value.has("UO"));
        assertFalse(value.has("WFr"));
    }

    @Test
    public void readListsTheOidsAndAReportGivesTheSubDevicePoints() throws Exception {
        JSONObject read = new JSONObject(CalrezoCom.getOID(9, 1, Arrays.asList("2.1.1.0", "2.1.1.1")));
        assertEquals(CalrezoCom.CID_READ, read.getInt("CID"));
        // The OIDs are written in the order they were given.
        assertEquals("2.1.1.1", read.getJSONObject("PL").getJSONArray("OID").getString(1));

        String report = "{\"SN\":9,\"CID\":30022,\"RC\":1,\"PL\":{\"2.1.1.0\":{\"DEV\":[{\"ZM\":\"00124B00\",\"ZN\":\"Hall\","
                + "\"ZT\":3,\"ZX\":5,\"SS\":{\"OL\":1,\"OF1\":1,\"OF2\":0,\"TP\":\"21.5\"}}]}}}";
        // The report's PL is keyed by the OID string, and the bean reads it back through getOID.
        DeviceSS ss = Convert.fromJson(report, DeviceSS.class);
        DeviceSS.PLBean.OIDBean.DEVBean dev = ss.getPL().getOID().getDEV().get(0);
        assertEquals(1, ss.getRC());
        assertEquals(5, dev.getZX());
        assertEquals(1, dev.getSS().getOF1());
        assertEquals(0, dev.getSS().getOF2());
        // OF3 is absent from the report and reads as Integer.MAX_VALUE, so a missing point can be
        // told apart from 0.
        assertEquals(Integer.MAX_VALUE, dev.getSS().getOF3());
        assertEquals("21.5", dev.getSS().getTP());
    }
}
