/*
 * Checks how ConListBeanUtils turns linkage conditions into display text for a gateway.
 */
package com.calrezo.baselibrary.utils;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.baselibrary.R;
import com.calrezo.baselibrary.mode.XlinkDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConListBeanUtilsTest {

    @Test
    public void linkageConditionsReadAsText() {
        XlinkDevice gateway = new XlinkDevice();
        BaseApplication app = BaseApplication.getMyApplication();

        // The time condition reads back zero-padded as "03-07 09:05". The gateway conditions each
        // give their string resource.
        assertEquals("03-07 09:05", ConListBeanUtils.conListToString(ConListBeanUtils.setTimeConList(3, 7, 9, 5, 0), gateway));
        assertEquals(app.getString(R.string.gateway_at_home),
                ConListBeanUtils.conListToString(ConListBeanUtils.setAlarmGatewayConList(1, 2), gateway));
        assertEquals(app.getString(R.string.gateway_rgb_on),
                ConListBeanUtils.conListToString(ConListBeanUtils.setLOGatewayConList(1, true), gateway));
        // With no gateway the text is empty, even for a condition that has text when a gateway is
        // given.
        assertEquals("", ConListBeanUtils.conListToString(ConListBeanUtils.setLOGatewayConList(1, true), null));
    }
}
