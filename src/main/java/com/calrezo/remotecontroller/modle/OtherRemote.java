package com.calrezo.remotecontroller.modle;

/** A colour key of a light remote; its key names the colour ("c_ff0000"). */
public class OtherRemote {
    private String key;

    public String getKey() {
        return key;
    }
}
