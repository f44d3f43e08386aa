package com.calrezo.baselibrary.smartlink.esptochsdk;

/**
 * Hears each device that answered a Wi-Fi configuration.
 */
public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
