/*
 * Checks that a type 99 remote is left out in two places: the JSON that RcAWSUtils.setRCSubAws
 * builds for a controller, and the list that RcDeviceManage.getRcDevicesNoCustom returns for that
 * controller's MAC.
 */
package com.calrezo.remotecontroller;

import com.calrezo.baselibrary.mode.XlinkDevice;
import com.calrezo.remotecontroller.manage.RcDeviceManage;
import com.calrezo.remotecontroller.modle.RcDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RcAWSUtilsTest {

    @Test
    public void customRemotesAreLeftOutOfTheUploadAndOfTheLinkPicker() throws Exception {
        // Both remotes share the controller's MAC; their object id doubles as their name.
        RcDevice tv = remote("tv", 1), custom = remote("mine", 99);
        XlinkDevice controller = new XlinkDevice();
        controller.setDeviceMac("AABBCCDDEE01");
        controller.setDeviceName("IR");

        // The JSON holds the controller MAC at g.m, and each kept remote under d, keyed by object
        // id, with its type at ex.type.
        JSONObject aws = new JSONObject(RcAWSUtils.setRCSubAws(new ArrayList<>(Arrays.asList(tv, custom)), controller));
        assertEquals("AABBCCDDEE01", aws.getJSONObject("g").getString("m"));
        assertEquals(1, aws.getJSONObject("d").getJSONObject("tv").getJSONObject("ex").getInt("type"));
        assertFalse(aws.getJSONObject("d").has("mine"));

        // Both remotes are added without syncing, and the filtered list for the MAC holds the tv
        // alone.
        RcDeviceManage.getInstance().addRcDeviceNoSync(tv);
        RcDeviceManage.getInstance().addRcDeviceNoSync(custom);
        assertEquals(Arrays.asList(tv), RcDeviceManage.getInstance().getRcDevicesNoCustom("AABBCCDDEE01"));
    }

    private static RcDevice remote(String id, int type) {
        RcDevice d = new RcDevice();
        d.setDeviceMac("AABBCCDDEE01");
        d.setObjectId(id);
        d.setType(type);
        d.setName(id);
        return d;
    }
}
