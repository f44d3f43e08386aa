package com.landalia.entity;

import java.io.Serializable;
import java.net.InetAddress;

/** A camera found near the phone: one that offers its own AP network, named by that network. */
public class LocalDevice implements Serializable {
    public String contactId;
    public String name;
    public InetAddress address;
    public int type;
    public int flag;
    public boolean isEncrypt;
}
