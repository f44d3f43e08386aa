package com.calrezo.remotecontroller.modle;

/** The IR code server's clock (function 907), in seconds. */
public class ServerTime {
    private long server_time;

    public long getServer_time() {
        return server_time;
    }
}
