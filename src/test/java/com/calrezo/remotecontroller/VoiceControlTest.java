/*
 * Tests the voice-control screen's example phrases and the Chinese command matcher in
 * DevicesActionUtils. The matcher is observed through a dynamic proxy of RCDevicesActionListener
 * that records the name of each listener method it calls. The recorded names can then be compared
 * in call order.
 */
package com.calrezo.remotecontroller;

import android.content.Intent;
import android.widget.RadioButton;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.remotecontroller.activity.VoiceControlActivity;
import com.calrezo.remotecontroller.listener.RCDevicesActionListener;
import com.calrezo.remotecontroller.modle.RcDevice;
import com.calrezo.remotecontroller.utils.DevicesActionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calrezo.remotecontroller.IrRemotes.controller;
import static com.calrezo.remotecontroller.IrRemotes.extras;
import static com.calrezo.remotecontroller.IrRemotes.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {

    @Test
    public void theScreenShowsWhatCanBeSaidToTheChosenKindOfDevice() throws Exception {
        controller();
        // The screen is built with the controller's extras after controller() has registered the
        // controller.
        VoiceControlActivity voice = Robolectric.buildActivity(VoiceControlActivity.class, new Intent().putExtras(extras())).setup().get();
        // Before any kind of device is chosen, the main notice list already shows an
        // air-conditioner phrase.
        assertTrue(texts(voice.findViewById(R.id.ll_main_notices)).contains("\"Turn on the air conditioner\""));

        voice.findViewById(R.id.img_notice).performClick();
        ((RadioButton) voice.findViewById(R.id.rdo_tv)).setChecked(true);
        assertTrue(texts(voice.findViewById(R.id.ll_selected_notices)).contains("\"TV volume up\""));
    }

    @Test
    public void aCommandActsOnTheRemoteItNamesOrElseOnEveryRemoteOfTheKindItNames() {
        List<String> heard = new ArrayList<>();
        RCDevicesActionListener listener = (RCDevicesActionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{RCDevicesActionListener.class}, (proxy, method, args) -> heard.add(method.getName()));
        RcDevice tv = new RcDevice();
        tv.setName("Hall TV");
        tv.setType(1);
        RcDevice ac = new RcDevice();
        ac.setName("Hall air");
        ac.setType(0);

        // The remote's own name after 打开 matches Hall TV and calls onPowerOnTV.
        DevicesActionUtils.setDevicesActionZh(Arrays.asList(tv, ac), "打开Hall TV", listener);
        String kind = BaseApplication.getMyApplication().obtainString(R.string.txt_air_conditioner);
        // Here no remote is named, so the air-conditioner kind string after 关闭 matches the type 0
        // remote and calls onPowerOffAirConditioner.
        DevicesActionUtils.setDevicesActionZh(Arrays.asList(tv, ac), "关闭" + kind, listener);
        // A phrase that names neither a remote nor a kind calls onNoMatch.
        DevicesActionUtils.setDevicesActionZh(Arrays.asList(tv, ac), "hello", listener);
        assertEquals(Arrays.asList("onPowerOnTV", "onPowerOffAirConditioner", "onNoMatch"), heard);
    }
}
